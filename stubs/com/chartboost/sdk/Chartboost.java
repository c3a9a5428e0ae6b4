/*
 * Stand-in for the Chartboost SDK (an ad service, not rebuilt): its entry point.
 * startWithAppId starts a session (an empty id or signature starts none); ads cache at a location only after a start;
 * an interstitial stays on screen until onBackPressed (the Back key) closes it; a rewarded video plays to the end and
 * closes. The lifecycle calls do nothing here.
 */
package com.chartboost.sdk;

import android.app.Activity;

import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

public final class Chartboost {
    private static final int REWARD = 1;
    private static final Set<String> interstitials = new HashSet<>();
    private static final Set<String> rewardedVideos = new HashSet<>();
    private static boolean started;
    private static ChartboostDelegate delegate;
    private static String interstitialOnScreen;

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        started = appId != null && !appId.isEmpty() && appSignature != null && !appSignature.isEmpty();
        interstitials.clear();
        rewardedVideos.clear();
        interstitialOnScreen = null;
    }

    public static void onCreate(Activity activity) {
    }

    public static void setDelegate(ChartboostDelegate newDelegate) {
        delegate = newDelegate;
    }

    /**
     * Caches at once and tells the delegate within the call in this stub, unlike Chartboost, which
     * fetches the ad over the network and tells the delegate later.
     */
    public static void cacheInterstitial(String location) {
        if (!started) {
            if (delegate != null) delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.SESSION_NOT_STARTED);
            return;
        }
        interstitials.add(location);
        if (delegate != null) delegate.didCacheInterstitial(location);
    }

    public static void cacheRewardedVideo(String location) {
        if (!started) {
            if (delegate != null) delegate.didFailToLoadRewardedVideo(location, CBError.CBImpressionError.SESSION_NOT_STARTED);
            return;
        }
        rewardedVideos.add(location);
        if (delegate != null) delegate.didCacheRewardedVideo(location);
    }

    public static boolean hasInterstitial(String location) {
        return interstitials.contains(location);
    }

    public static boolean hasRewardedVideo(String location) {
        return rewardedVideos.contains(location);
    }

    public static void showInterstitial(String location) {
        if (interstitials.contains(location) && (delegate == null || delegate.shouldDisplayInterstitial(location))) {
            interstitials.remove(location);
            interstitialOnScreen = location;
        }
    }

    /**
     * Completes and dismisses the video within the call, with a reward of 1, in this stub;
     * Chartboost shows the video and tells the delegate only when the viewer finishes or closes
     * it.
     */
    public static void showRewardedVideo(String location) {
        if (rewardedVideos.remove(location) && delegate != null) {
            delegate.didCompleteRewardedVideo(location, REWARD);
            delegate.didDismissRewardedVideo(location);
        }
    }

    public static boolean onBackPressed() {
        String location = interstitialOnScreen;
        if (location == null) return false;
        interstitialOnScreen = null;
        if (delegate != null) delegate.didDismissInterstitial(location);
        return true;
    }

    public static void onStart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }
}
