/*
 * Stand-in for the Unity Ads SDK (an ad service, not rebuilt): only the members that UnityAdsManager calls.
 * Showing an ad starts it and plays it to the end.
 */
package com.unity3d.services.monetization.placementcontent.ads;

import android.app.Activity;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

public class ShowAdPlacementContent extends PlacementContent {
    private final boolean rewarded;

    public ShowAdPlacementContent(String placementId, boolean rewarded) {
        super(placementId);
        this.rewarded = rewarded;
    }

    @Override
    public String getType() {
        return "SHOW_AD";
    }

    public boolean isRewarded() {
        return rewarded;
    }

    /**
     * Ignores activity and reports COMPLETED at once, unlike the SDK, which plays the ad.
     */
    public void show(Activity activity, IShowAdListener listener) {
        listener.onAdStarted(getPlacementId());
        listener.onAdFinished(getPlacementId(), UnityAds.FinishState.COMPLETED);
    }
}
