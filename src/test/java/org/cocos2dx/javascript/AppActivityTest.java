/*
 * Launches the activity through create, start and resume, then checks the static app, the three
 * managers and the single price script sent at start-up.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.android.vending.billing.InAppBillingService;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	@Test
	public void startCreatesTheManagersAndTellsTheGameThePrices() {
		ShadowLog.stream = System.out;
		// The store is one for the whole process; reset leaves no products, so the price list sent
		// is empty and the script carries an empty string.
		InAppBillingService.reset();
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

		assertSame(activity, AppActivity.app);
		assertNotNull(activity.unityAdsManager);
		assertNotNull(activity.chartboostAdsManager);
		assertNotNull(activity.inapp);
		assertEquals(Collections.singletonList("BridgeAndroid.updateCostCurrency(\"\");"), GameJs.scripts());
	}
}
