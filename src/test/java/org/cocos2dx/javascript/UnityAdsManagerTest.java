/*
 * Checks UnityAdsManager in a launched AppActivity: the placements it hears of at start-up, which
 * shows reward the game, and that nothing shows when no placement is ready.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.monetization.UnityMonetization;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityAdsManagerTest {
	private AppActivity activity;
	private UnityAdsManager unityAds;

	@Before
	public void launch() {
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		unityAds = activity.unityAdsManager;
	}

	@Test
	public void startUpTellsTheListenerOfTheReadyPlacements() {
		List<String> told = new ArrayList<>();
		// The manager logs each placement it hears of under the tag -----FFF.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("-----FFF")) {
			told.add(item.msg);
		}
		assertTrue(told.contains("---fff  placementId------video"));
		assertTrue(told.contains("---fff  placementId------rewardedVideo"));
	}

	@Test
	public void completedRewardedVideoRewardsTheGame() {
		ShadowLog.clear();
		assertTrue(unityAds.showVideoRewarded());
		// One script, the same getJSAds statement that a completed Chartboost rewarded video
		// sends.
		assertEquals(Collections.singletonList(activity.getJSAds()), GameJs.scripts());
	}

	@Test
	public void interstitialShowsAndGrantsNothing() {
		ShadowLog.clear();
		assertTrue(unityAds.showFullSC());
		assertTrue(GameJs.scripts().isEmpty());
	}

	@Test
	public void skippedRewardedVideoGrantsNothing() {
		ShadowLog.clear();
		// Called directly with SKIPPED for the rewarded placement; no script may follow.
		unityAds.onAdFinished("rewardedVideo", UnityAds.FinishState.SKIPPED);
		assertTrue(GameJs.scripts().isEmpty());
	}

	@Test
	public void nothingShowsWhenNoPlacementIsReady() {
		// Initializing again with an empty game id clears the ready placements, and the null
		// listener means the manager hears nothing of it.
		UnityMonetization.initialize(activity, "", null, false);
		assertFalse(unityAds.showVideoRewarded());
		assertFalse(unityAds.showFullSC());
	}
}
