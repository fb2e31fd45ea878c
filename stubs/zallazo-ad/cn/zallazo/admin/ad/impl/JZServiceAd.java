// Stand-in for the JZ ad SDK's banner ad (cn.zallazo.admin.ad.impl.JZServiceAd): there is no ad
// network, so loading reports "no ad" to the listener and leaves the container empty.
package cn.zallazo.admin.ad.impl;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.Map;

import cn.zallazo.admin.ad.listener.JZBannerAdListener;
import cn.zallazo.admin.exception.JZAdError;

public class JZServiceAd {

    private final Activity activity;
    private final ViewGroup container;
    private String adId;
    private Map<String, String> scenes;
    private String channel;
    private boolean fullLandingPage;
    private boolean landingPageDirection;
    private JZBannerAdListener listener;

    public JZServiceAd(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    public void setJZAdId(String adId) {
        this.adId = adId;
    }

    public void setJZScenes(Map<String, String> scenes) {
        this.scenes = scenes;
    }

    public void setToggleFullLandingPage(boolean fullLandingPage) {
        this.fullLandingPage = fullLandingPage;
    }

    public void setLandingPageDirection(boolean landingPageDirection) {
        this.landingPageDirection = landingPageDirection;
    }

    public void setJZChannel(String channel) {
        this.channel = channel;
    }

    public void setJZAdListener(JZBannerAdListener listener) {
        this.listener = listener;
    }

    /**
     * Reads none of the settings above, unlike the real SDK, which requests a banner for the set
     * ad id; the failure comes at once.
     */
    public void loadJZAd() {
        if (listener != null) {
            listener.onAdFailed(new JZAdError(204, "no ad"));
        }
    }
}
