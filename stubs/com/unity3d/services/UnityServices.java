/* Stand-in for the Unity Ads SDK (an ad service, not rebuilt): only the members that UnityAdsManager calls. */
package com.unity3d.services;

public class UnityServices {
    /** Why the services could not start. */
    public enum UnityServicesError { INVALID_ARGUMENT }
}
