/*
 * Starts the game's activity with its two ad managers and the in-app store, and keeps them in step
 * with the activity's life. The Chartboost manager hears of start, resume, pause, stop and
 * destroy, the Unity manager only of resume, and the Back key goes to Chartboost first. A
 * broadcast receiver forwards purchase changes to INAPP from creation until destroy, and the
 * static app holds the last created activity.
 */
package org.cocos2dx.javascript;

import android.content.IntentFilter;
import android.os.Bundle;

import org.cocos2dx.javascript.util.IabBroadcastReceiver;
import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
	static AppActivity app;
	UnityAdsManager unityAdsManager;
	ChartboostAdsManager chartboostAdsManager;
	INAPP inapp;
	IabBroadcastReceiver mBroadcastReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate, so anything the engine's start-up runs already finds this
		// activity in app.
		app = this;
		super.onCreate(savedInstanceState);
		unityAdsManager = new UnityAdsManager(this);
		chartboostAdsManager = new ChartboostAdsManager(this);
		inapp = new INAPP();
		inapp.initInAppLoad();
		// Tell INAPP when the buyer's purchases change outside the app
		mBroadcastReceiver = new IabBroadcastReceiver(inapp);
		registerReceiver(mBroadcastReceiver, new IntentFilter(IabBroadcastReceiver.ACTION));
	}

	/** The JS statement that tells the game a rewarded video was watched to the end. */
	public String getJSAds() {
		return "BridgeAndroid.onRewardedVideoCompleted();";
	}

	@Override
	protected void onStart() {
		super.onStart();
		chartboostAdsManager.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		chartboostAdsManager.onResume();
		unityAdsManager.onResume();
	}

	@Override
	protected void onPause() {
		chartboostAdsManager.onPause();
		super.onPause();
	}

	@Override
	protected void onStop() {
		chartboostAdsManager.onStop();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		chartboostAdsManager.onDestroy();
		// Unregistered before DestroyInApp, so no purchases-changed broadcast can reach INAPP once
		// it has been torn down.
		unregisterReceiver(mBroadcastReceiver);
		inapp.DestroyInApp();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Only when no ad was on screen to close
		if (chartboostAdsManager.onBackPressed()) {
			super.onBackPressed();
		}
	}
}
