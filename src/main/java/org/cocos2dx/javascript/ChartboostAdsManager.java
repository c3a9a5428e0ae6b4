/*
 * Starts the Chartboost SDK with an app id and signature read from string resources. It pre-caches
 * one interstitial at location "Default" and one rewarded video at "Game Over", and registers a
 * delegate that re-caches each ad after it is dismissed. When a rewarded video completes, the
 * delegate runs the script from AppActivity.app.getJSAds() on the Cocos2d-x GL thread. The
 * lifecycle methods forward to the SDK with AppActivity.app and are meant to be called from the
 * matching activity callbacks. AppActivity.app must already be set when the constructor runs,
 * because the Context argument is never used.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.match3d.objects.pair.connect.game.free.R;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class ChartboostAdsManager{
	ChartboostAdsManager(Context context){
		String app_id=AppActivity.app.getResources().getString(R.string.chartboost_appid);
		String app_signature=AppActivity.app.getResources().getString(R.string.chartboost_appSignature);
		Chartboost.startWithAppId(AppActivity.app, app_id, app_signature);
		Chartboost.onCreate(AppActivity.app);
		// Caching here is what lets the has* checks in showInterstitial and showRewardedVideo
		// succeed on the first request, so these location strings must match those checks exactly.
		Chartboost.cacheInterstitial("Default");
		Chartboost.cacheRewardedVideo("Game Over");

		Chartboost.setDelegate(new ChartboostDelegate() {
			@Override
			public boolean shouldDisplayInterstitial(String location) {
				return super.shouldDisplayInterstitial(location);
			}

			@Override
			public void didDismissInterstitial(String location) {
				Chartboost.cacheInterstitial("Default");
			}

			@Override
			public void didCacheInterstitial(String location) {
				Log.d("---FFF----F", "--------finish cache interstital");
			}

			@Override
			public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
				Log.d("---FFF----F", "--------didFailToLoadInterstitial");
			}

			@Override
			public void didDismissRewardedVideo(String location) {
				// Re-caching on dismiss keeps the next showRewardedVideo call from returning false
				// for lack of a cached video.
				Chartboost.cacheRewardedVideo("Game Over");
			}
			@Override
			public void didCompleteRewardedVideo(String location, int reward) {
				// The reward script is queued onto the GL surface thread rather than evaluated
				// inside the SDK callback, so it runs on the thread that drives the JavaScript
				// bridge.
				Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
					@Override
					public void run() {
						Cocos2dxJavascriptJavaBridge.evalString(AppActivity.app.getJSAds());
					}
				});
			}

			@Override
			public void didCacheRewardedVideo(String location) {
				Log.d("---FFF----F", "--------finish cache  RewardedVideo");
			}

			@Override
			public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
				Log.d("---FFF----F", "--------didFailToLoadRewardedVideo");
			}
		});
	}
	public void onStart() {
		Chartboost.onStart(AppActivity.app);
	}
	public void onResume() {
		Chartboost.onResume(AppActivity.app);
	}

	public void onPause() {
		Chartboost.onPause(AppActivity.app);
	}

	public void onStop() {
		Chartboost.onStop(AppActivity.app);
	}

	public void onDestroy() {
		Chartboost.onDestroy(AppActivity.app);
	}
	/**
	 * Chartboost.onBackPressed returns true when it closed an ad, so this returns false in that
	 * case and true when the caller should handle Back normally.
	 */
	public boolean onBackPressed() {
		// If an interstitial is on screen, close it. Otherwise continue as normal.
		return !Chartboost.onBackPressed();
	}
	public boolean showInterstitial(){
		if (Chartboost.hasInterstitial("Default")) {
			Chartboost.showInterstitial("Default");
			return true;
		}else{
			return false;
		}
	}
	public boolean showRewardedVideo(){
		if(Chartboost.hasRewardedVideo("Game Over")){
			Chartboost.showRewardedVideo("Game Over");
			return true;
		
		}else{
			return  false;
		}
	}
}
