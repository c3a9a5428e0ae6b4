/*
 * Initialises Unity Monetization with the game id from string resources and test mode off. It
 * shows ads from two fixed placements: "rewardedVideo" for rewarded play and "video" for
 * full-screen ads. MonetizationListener records the ids of ready placements into the interstitial
 * and incentivized fields as content arrives. Both show methods pass this object as the show
 * listener, so a completed rewarded view ends in onAdFinished, which runs the reward script on the
 * GL thread. AppActivity.app must be set before construction, because both the game id and the
 * initialize call use it.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.match3d.objects.pair.connect.game.free.R;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.IUnityServicesListener;
import com.unity3d.services.UnityServices;
import com.unity3d.services.monetization.IUnityMonetizationListener;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.ads.IShowAdListener;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;
import com.unity3d.services.monetization.placementcontent.purchasing.PromoAdPlacementContent;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class UnityAdsManager implements IUnityServicesListener, IShowAdListener{
    private String incentivizedPlacementId;
    private String interstitialPlacementId;
    private final String defaultGameId = AppActivity.app.getResources().getString(R.string.unity_appid);
    private static int ordinal = 1;
    private String bannerPlacementId = "bannerads";
    private String placementId = "InterstitialAds";


    UnityAdsManager(Context context){
        MonetizationListener mListener=new MonetizationListener();
        UnityMonetization.initialize(AppActivity.app, defaultGameId, mListener,false);
    }

    private class MonetizationListener implements IUnityMonetizationListener {
        public void onPlacementContentReady(String placementId, PlacementContent placementContent) {
            Log.d("-----FFF", "---fff  placementId------"+placementId);
            // Placement ids are matched literally and any id not listed is ignored; the show
            // methods use fixed ids and never read the fields stored here.
            switch (placementId) {
                case "video":
                case "singlePlacement":
                case "mixedPlacement": {
                    interstitialPlacementId = placementId;
                    if (placementContent instanceof PromoAdPlacementContent) {
                    } else if (placementContent instanceof ShowAdPlacementContent) {
                        boolean isRewarded = ((ShowAdPlacementContent) placementContent).isRewarded();
                        if (isRewarded) {
                            String displayString = "Show Ad" + " (Rewarded)";
                        }
                    }
                    break;
                }
                // A "rewardedVideoZone" placement shows a toast and then, with no break, also runs
                // the "incentivizedZone" branch, storing its id in incentivizedPlacementId.
                case "rewardedVideoZone":
                    Toast.makeText(AppActivity.app, "rewardedVideoZone finish play", Toast.LENGTH_SHORT).show();

                case "incentivizedZone": {
                    incentivizedPlacementId = placementId;
                    if (placementContent instanceof ShowAdPlacementContent) {
                        boolean isRewarded = ((ShowAdPlacementContent) placementContent).isRewarded();
                        if (isRewarded) {
                            String displayString = "Show Ad" + " (Rewarded)";
                        }
                    }
                    break;
                }
            }
        }

        public void onUnityServicesError(UnityServices.UnityServicesError error, String message) {
            toast("Error", String.format("%s - %s", error, message));
        }

        public void onPlacementContentStateChange(String placementId, PlacementContent placementContent, UnityMonetization.PlacementContentState previousState, UnityMonetization.PlacementContentState newState) {

        }
    }
    /**
     * Returns true only when "rewardedVideo" is ready and its content type is SHOW_AD, compared
     * case-insensitively; the reward itself comes later through onAdFinished.
     */
    public boolean showVideoRewarded(){
        if(UnityMonetization.isReady("rewardedVideo")) {
            PlacementContent placementContent=UnityMonetization.getPlacementContent("rewardedVideo");
            if(placementContent.getType().equalsIgnoreCase("SHOW_AD")) {
                ShowAdPlacementContent showAdPlacementContent = (ShowAdPlacementContent) placementContent;
                showAdPlacementContent.show(AppActivity.app, this);
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false when "video" is not ready or its content is not a ShowAdPlacementContent; true
     * means the show was started.
     */
    public boolean showFullSC(){
        if(UnityMonetization.isReady("video")){
            PlacementContent placementContent=UnityMonetization.getPlacementContent("video");
            if(placementContent instanceof  ShowAdPlacementContent){
                ShowAdPlacementContent showAdPlacementContent = (ShowAdPlacementContent) placementContent;
                showAdPlacementContent.show(AppActivity.app, this);
                return true;
            }
        }else{
            Log.d("-----FFF", "---khong the show video fullsc-----");
            return false;
        }
        return false;

    }

    public void onResume() {

    }

    public void onUnityServicesError(UnityServices.UnityServicesError error, String message) {

    }

    public void onAdStarted(String placementId) {

    }

    /**
     * Credits only a COMPLETED view of "rewardedVideo"; skipped or failed views and "video" ads
     * grant nothing. The script run is the same one the Chartboost reward path uses.
     */
    public void onAdFinished(String placementId, UnityAds.FinishState result) {
        if (result == UnityAds.FinishState.COMPLETED && placementId.equals("rewardedVideo")) {
            // Grant the reward on the GL thread
            Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString(AppActivity.app.getJSAds());
                }
            });
        }
    }

    private void toast(String title, String message) {

    }
}
