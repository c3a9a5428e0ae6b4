/*
 * Stand-in for the Unity Ads SDK (an ad service, not rebuilt): the kind of content that a promotion would be.
 * The stand-in serves no promotions, so nothing makes one.
 */
package com.unity3d.services.monetization.placementcontent.purchasing;

import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

public abstract class PromoAdPlacementContent extends PlacementContent {
    protected PromoAdPlacementContent(String placementId) {
        super(placementId);
    }
}
