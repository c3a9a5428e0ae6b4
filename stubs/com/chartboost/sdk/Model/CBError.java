/* Stand-in for the Chartboost SDK (an ad service, not rebuilt): its error holder. */
package com.chartboost.sdk.Model;

public final class CBError {
    /** Why an ad could not be cached. */
    public enum CBImpressionError { SESSION_NOT_STARTED }
}
