/*
 * Stand-in for the Chartboost SDK (an ad service, not rebuilt), under the short name its build gave the delegate:
 * a(String) is asked before an interstitial shows; c / j: an interstitial / a rewarded video was cached;
 * a(String, error) / c(String, error): caching one failed; e / k: one was dismissed; a(String, int): a rewarded video
 * was watched to the end, with its reward.
 */
package com.chartboost.sdk;

import com.chartboost.sdk.b.a;

public abstract class b_2 {
    public boolean a(String location) {
        return true;
    }

    public void c(String location) {
    }

    public void j(String location) {
    }

    public void a(String location, a.b error) {
    }

    public void c(String location, a.b error) {
    }

    public void e(String location) {
    }

    public void k(String location) {
    }

    public void a(String location, int reward) {
    }
}
