/*
 * Drives ChartboostAdsManager through a launched AppActivity and the Chartboost SDK's static
 * state. It checks what is cached at start-up, when an interstitial or a rewarded video shows, how
 * Back closes an ad, and that nothing shows without a started session.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.chartboost.sdk.Chartboost;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ChartboostAdsManagerTest {
	private AppActivity activity;
	private ChartboostAdsManager chartboost;

	@Before
	public void launch() {
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		chartboost = activity.chartboostAdsManager;
	}

	@Test
	public void startUpCachesAnInterstitialAndARewardedVideo() {
		assertTrue(Chartboost.hasInterstitial("Default"));
		assertTrue(Chartboost.hasRewardedVideo("Game Over"));
	}

	@Test
	public void interstitialShowsOnlyWhenCached() {
		assertTrue(chartboost.showInterstitial());
		// On screen, so no longer cached
		assertFalse(chartboost.showInterstitial());
	}

	@Test
	public void backClosesTheAdOnScreenAndTheNextIsCached() {
		chartboost.showInterstitial();
		// Back closes the interstitial, so the activity stays open, and a new one has been cached
		// by the time the next show is tried.
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		assertTrue(chartboost.showInterstitial());
	}

	@Test
	public void backWithNoAdOnScreenFinishesTheActivity() {
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void completedRewardedVideoRewardsTheGameAndTheNextIsCached() {
		// Clears the start-up logs, so only the show's own script is counted.
		ShadowLog.clear();
		assertTrue(chartboost.showRewardedVideo());
		assertEquals(Collections.singletonList(activity.getJSAds()), GameJs.scripts());
		// True again, so a new rewarded video was cached after the first one closed.
		assertTrue(chartboost.showRewardedVideo());
	}

	@Test
	public void nothingShowsWhenTheSessionCachedNothing() {
		// A new session with no app id has nothing cached and caches nothing
		Chartboost.startWithAppId(activity, "", "");
		assertFalse(chartboost.showInterstitial());
		assertFalse(chartboost.showRewardedVideo());
	}
}
