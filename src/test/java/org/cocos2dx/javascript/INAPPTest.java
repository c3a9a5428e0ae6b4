/*
 * Runs INAPP against the process-wide billing store. Each test puts products on sale, lets chosen
 * SKUs be paid, launches the activity and clicks, then runs the main looper so IabHelper's posted
 * results arrive. It then reads the scripts sent to the game and what the store still owns.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.android.vending.billing.InAppBillingService;

import java.util.Arrays;
import java.util.Collections;

import org.cocos2dx.javascript.util.IabBroadcastReceiver;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class INAPPTest {
	/**
	 * bind ignores its context and returns the one shared service, the same one any IabHelper
	 * binds, so the test can seed and inspect it.
	 */
	private final InAppBillingService store = InAppBillingService.bind(null);
	private ActivityController<AppActivity> controller;
	private INAPP inapp;

	@Before
	public void openTheStore() {
		InAppBillingService.reset();
		// Puts the five products on sale at $1.99 to $5.99 in this order; for i = 4, removead gets
		// $5.99. Nothing is payable yet.
		String[] skus = {"pack1", "pack2", "pack3", "pack4", "removead"};
		for (int i = 0; i < skus.length; i++) {
			InAppBillingService.addProduct(skus[i], "$" + (i + 1) + ".99");
		}
	}

	private void launch() {
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		inapp = controller.get().inapp;
		// Drops the start-up logs, price script included, so GameJs.scripts sees only what the
		// test causes.
		ShadowLog.clear();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startUpListsThePricesConsumesOwnedPacksAndSeesRemovedAds() {
		InAppBillingService.allowPayment("pack3");
		InAppBillingService.allowPayment("removead");
		// Bought before launch, so both are owned when the activity starts.
		store.buy("pack3", "p");
		store.buy("removead", "p");
		ShadowLog.clear();
		controller = Robolectric.buildActivity(AppActivity.class).setup();

		// Only pack1 to pack4 are listed, each followed by [sp], and removead's price is not. The
		// store keeps only removead, so pack3 was consumed at start-up, yet the lone script shows
		// that no coins were sent for it.
		assertEquals(Collections.singletonList(
				"BridgeAndroid.updateCostCurrency(\"pack1:$1.99[sp]pack2:$2.99[sp]pack3:$3.99[sp]pack4:$4.99[sp]\");"),
				GameJs.scripts());
		assertTrue(controller.get().inapp.misRemoveAds);
		assertEquals(1, store.getPurchases().size());
		assertEquals("removead", store.getPurchases().get(0).sku);
	}

	@Test
	public void paidPacksAreConsumedAndTheGameGetsItsCoins() {
		for (String sku : new String[] {"pack1", "pack2", "pack3", "pack4"}) {
			InAppBillingService.allowPayment(sku);
		}
		launch();
		inapp.ClickToBuyCoinsPack1();
		// Each idle lets the consume finish; without it the next click would be refused, as the
		// next test shows.
		idle();
		inapp.ClickToBuyCoinsPack2();
		idle();
		inapp.ClickToBuyCoinsPack3();
		idle();
		inapp.ClickToBuyCoinsPack4();
		idle();

		assertEquals(Arrays.asList("BridgeAndroid.addCoinp1();", "BridgeAndroid.addCoinp2();",
				"BridgeAndroid.addCoinp3();", "BridgeAndroid.addCoinp4();"), GameJs.scripts());
		assertTrue(store.getPurchases().isEmpty());
	}

	@Test
	public void unpaidPackOnlyComplains() {
		launch();
		inapp.ClickToBuyCoinsPack1();
		idle();

		assertTrue(GameJs.scripts().isEmpty());
		assertTrue(store.getPurchases().isEmpty());
	}

	@Test
	public void aSecondOperationWhileOneIsUnderWayIsRefused() {
		InAppBillingService.allowPayment("pack1");
		InAppBillingService.allowPayment("pack2");
		launch();
		inapp.ClickToBuyCoinsPack1();
		// pack1 is still being consumed
		inapp.ClickToBuyCoinsPack2();
		// pack2's click failed at startAsync, before buy, so pack2 was never bought: only pack1's
		// coins arrive and the store owns nothing.
		idle();

		assertEquals(Collections.singletonList("BridgeAndroid.addCoinp1();"), GameJs.scripts());
		assertTrue(store.getPurchases().isEmpty());
	}

	@Test
	public void removedAdsAreSeenOnceThePurchasesChange() {
		InAppBillingService.allowPayment("removead");
		launch();
		inapp.ClickToRemoveAds();
		// Still false after the click; it turns true only after the purchases-changed broadcast
		// and the main-looper work that follows it.
		assertFalse(inapp.misRemoveAds);

		controller.get().sendBroadcast(new Intent(IabBroadcastReceiver.ACTION));
		idle();
		assertTrue(inapp.misRemoveAds);

		ShadowLog.clear();
		inapp.ClickToRemoveAds();
		assertEquals("---- da mua quang cao roi --- go bo quang cao luon",
				ShadowLog.getLogsForTag("LOG ---FFF").get(0).msg);
	}

	@Test
	public void destroyDropsTheHelperAndIgnoresLaterResults() {
		launch();
		// Queues main-looper work that is still pending when the activity is destroyed; running it
		// afterwards sends the game nothing.
		inapp.receivedBroadcast();
		controller.pause().stop().destroy();
		idle();

		assertNull(INAPP.mHelper);
		assertTrue(GameJs.scripts().isEmpty());
	}
}
