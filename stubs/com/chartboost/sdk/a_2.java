/*
 * Stand-in for the Chartboost SDK (an ad service, not rebuilt), under the short name its build gave the entry point.
 * a(Activity, appId, appSignature) starts a session (an empty id or signature starts none); e / b cache an
 * interstitial / a rewarded video at a location, which fails before a start; d / a(String) say whether one is cached;
 * f shows an interstitial, which stays on screen until a() (the Back key) closes it; c shows a rewarded video, which
 * plays to the end and closes. The lifecycle calls b..f(Activity) and a(Activity) do nothing here.
 */
package com.chartboost.sdk;

import android.app.Activity;

import com.chartboost.sdk.b.a;

import java.util.HashSet;
import java.util.Set;

public final class a_2 {
    private static final int REWARD = 1;
    private static final Set<String> interstitials = new HashSet<>();
    private static final Set<String> rewardedVideos = new HashSet<>();
    private static boolean started;
    private static b_2 delegate;
    private static String interstitialOnScreen;

    public static void a(Activity activity, String appId, String appSignature) {
        started = appId != null && !appId.isEmpty() && appSignature != null && !appSignature.isEmpty();
        interstitials.clear();
        rewardedVideos.clear();
        interstitialOnScreen = null;
    }

    public static void a(Activity activity) {
    }

    public static void a(b_2 newDelegate) {
        delegate = newDelegate;
    }

    public static void e(String location) {
        if (!started) {
            if (delegate != null) delegate.a(location, a.b.SESSION_NOT_STARTED);
            return;
        }
        interstitials.add(location);
        if (delegate != null) delegate.c(location);
    }

    public static void b(String location) {
        if (!started) {
            if (delegate != null) delegate.c(location, a.b.SESSION_NOT_STARTED);
            return;
        }
        rewardedVideos.add(location);
        if (delegate != null) delegate.j(location);
    }

    public static boolean d(String location) {
        return interstitials.contains(location);
    }

    public static boolean a(String location) {
        return rewardedVideos.contains(location);
    }

    public static void f(String location) {
        if (interstitials.contains(location) && (delegate == null || delegate.a(location))) {
            interstitials.remove(location);
            interstitialOnScreen = location;
        }
    }

    public static void c(String location) {
        if (rewardedVideos.remove(location) && delegate != null) {
            delegate.a(location, REWARD);
            delegate.k(location);
        }
    }

    public static boolean a() {
        String location = interstitialOnScreen;
        if (location == null) return false;
        interstitialOnScreen = null;
        if (delegate != null) delegate.e(location);
        return true;
    }

    public static void b(Activity activity) {
    }

    public static void c(Activity activity) {
    }

    public static void d(Activity activity) {
    }

    public static void e(Activity activity) {
    }

    public static void f(Activity activity) {
    }
}
