/* Stand-in for the Unity Ads SDK (an ad service, not rebuilt): only the members that UnityAdsManager calls. */
package com.unity3d.ads;

public class UnityAds {
    /** How a shown ad ended. */
    public enum FinishState { ERROR, SKIPPED, COMPLETED }
}
