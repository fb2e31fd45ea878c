// Stand-in for the TopOn (AnyThink) ad SDK class com.anythink.core.api.AdError (why a load failed).
package com.anythink.core.api;

public class AdError {
    /** The only error the stand-ins report: no ad source filled the request. */
    public static AdError noFill() {
        return new AdError("4001", "no fill: no ad source is available");
    }

    private final String code;
    private final String desc;

    AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getFullErrorInfo() {
        return "code:[ " + code + " ]desc:[ " + desc + " ]";
    }

    @Override
    public String toString() {
        return getFullErrorInfo();
    }
}
