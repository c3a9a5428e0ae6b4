/* Stand-in for the Chartboost SDK (an ad service, not rebuilt), under the short name its build gave the error holder. */
package com.chartboost.sdk.b;

public final class a {
    /** Why an ad could not be cached. */
    public enum b { SESSION_NOT_STARTED }
}
