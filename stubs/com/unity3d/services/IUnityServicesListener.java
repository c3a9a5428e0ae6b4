/* Stand-in for the Unity Ads SDK (an ad service, not rebuilt): only the members that UnityAdsManager calls. */
package com.unity3d.services;

public interface IUnityServicesListener {
    void onUnityServicesError(UnityServices.UnityServicesError error, String message);
}
