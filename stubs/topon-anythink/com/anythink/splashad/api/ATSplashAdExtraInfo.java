// Stand-in for the TopOn (AnyThink) ad SDK class com.anythink.splashad.api.ATSplashAdExtraInfo.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
    private IATSplashEyeAd splashEyeAd;

    public IATSplashEyeAd getAtSplashEyeAd() {
        return splashEyeAd;
    }
}
