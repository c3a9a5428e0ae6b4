/*
 * Stand-in for the Unity Ads SDK (an ad service, not rebuilt): only the members that UnityAdsManager calls.
 * An empty game id is an error told to the listener; any other makes the placements "video" (not rewarded) and
 * "rewardedVideo" (rewarded) ready, each told to the listener. A null listener is told nothing.
 */
package com.unity3d.services.monetization;

import android.app.Activity;

import com.unity3d.services.UnityServices;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

import java.util.HashMap;
import java.util.Map;

public class UnityMonetization {
    /** Where a placement's content stands. */
    public enum PlacementContentState { READY, NOT_AVAILABLE }

    private static final Map<String, PlacementContent> readyPlacements = new HashMap<>();

    public static void initialize(Activity activity, String gameId, IUnityMonetizationListener listener,
            boolean testMode) {
        readyPlacements.clear();
        if (gameId == null || gameId.isEmpty()) {
            if (listener != null) {
                listener.onUnityServicesError(UnityServices.UnityServicesError.INVALID_ARGUMENT, "game id is empty");
            }
            return;
        }
        // Placements are ready and told to the listener within initialize in this stub, unlike
        // Unity Ads, which loads their content in the background and tells the listener later.
        for (PlacementContent content : new PlacementContent[] {
                new ShowAdPlacementContent("video", false), new ShowAdPlacementContent("rewardedVideo", true) }) {
            readyPlacements.put(content.getPlacementId(), content);
            if (listener != null) {
                listener.onPlacementContentReady(content.getPlacementId(), content);
            }
        }
    }

    public static boolean isReady(String placementId) {
        return readyPlacements.containsKey(placementId);
    }

    public static PlacementContent getPlacementContent(String placementId) {
        return readyPlacements.get(placementId);
    }
}
