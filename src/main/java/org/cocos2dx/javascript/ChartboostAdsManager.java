package org.cocos2dx.javascript;

import android.content.Context;
import android.util.Log;

import com.chartboost.sdk.a_2;
import com.chartboost.sdk.b.a;
import com.chartboost.sdk.b_2;
import com.match3d.objects.pair.connect.game.free.R;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class ChartboostAdsManager{
	ChartboostAdsManager(Context context){
		String app_id=AppActivity.app.getResources().getString(R.string.chartboost_appid);
		String app_signature=AppActivity.app.getResources().getString(R.string.chartboost_appSignature);
		a_2.a(AppActivity.app, app_id, app_signature);
		a_2.a(AppActivity.app);
		a_2.e("Default");
		a_2.b("Game Over");

		a_2.a(new b_2() {
			@Override
			public boolean a(String location) {
				return super.a(location);
			}

			@Override
			public void e(String location) {
				a_2.e("Default");
			}

			@Override
			public void c(String location) {
				Log.d("---FFF----F", "--------finish cache interstital");
			}

			@Override
			public void a(String location, a.b error) {
				Log.d("---FFF----F", "--------didFailToLoadInterstitial");
			}

			@Override
			public void k(String location) {
				a_2.b("Game Over");
			}
			@Override
			public void a(String location, int reward) {
				Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
					@Override
					public void run() {
						Cocos2dxJavascriptJavaBridge.evalString(AppActivity.app.getJSAds());
					}
				});
			}

			@Override
			public void j(String location) {
				Log.d("---FFF----F", "--------finish cache  RewardedVideo");
			}

			@Override
			public void c(String location, a.b error) {
				Log.d("---FFF----F", "--------didFailToLoadRewardedVideo");
			}
		});
	}
	public void onStart() {
		a_2.b(AppActivity.app);
	}
	public void onResume() {
		a_2.c(AppActivity.app);
	}

	public void onPause() {
		a_2.d(AppActivity.app);
	}

	public void onStop() {
		a_2.e(AppActivity.app);
	}

	public void onDestroy() {
		a_2.f(AppActivity.app);
	}
	public boolean onBackPressed() {
		// If an interstitial is on screen, close it. Otherwise continue as normal.
		return !a_2.a();
	}
	public boolean showInterstitial(){
		if (a_2.d("Default")) {
			a_2.f("Default");
			return true;
		}else{
			return false;
		}
	}
	public boolean showRewardedVideo(){
		if(a_2.a("Game Over")){
			a_2.c("Game Over");
			return true;
		
		}else{
			return  false;
		}
	}
}
