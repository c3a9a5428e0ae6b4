/* Stand-in for the Unity Ads SDK (an ad service, not rebuilt): only the members that UnityAdsManager calls. */
package com.unity3d.services.monetization.placementcontent.ads;

import com.unity3d.ads.UnityAds;

public interface IShowAdListener {
    void onAdStarted(String placementId);

    void onAdFinished(String placementId, UnityAds.FinishState result);
}
