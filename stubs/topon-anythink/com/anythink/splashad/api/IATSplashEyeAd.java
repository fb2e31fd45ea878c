// Stand-in for the TopOn (AnyThink) ad SDK interface com.anythink.splashad.api.IATSplashEyeAd (the small
// ad left on screen after a splash ad).
package com.anythink.splashad.api;

public interface IATSplashEyeAd {
    void destroy();
}
