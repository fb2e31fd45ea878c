// Stand-in for the JZ ad SDK's banner listener (cn.zallazo.admin.ad.listener.JZBannerAdListener):
// every callback does nothing unless overridden.
package cn.zallazo.admin.ad.listener;

import cn.zallazo.admin.ad.bean.JZAdInfo;
import cn.zallazo.admin.exception.JZAdError;

public abstract class JZBannerAdListener {

    public void onAdFailed(JZAdError adError) {
    }

    public void onAdReceive(JZAdInfo info) {
    }

    public void onAdExpose(JZAdInfo info) {
    }

    public void onAdClick(JZAdInfo ad) {
    }

    public void onAdClick(JZAdInfo ad, String skipUrl) {
    }

    public void onAdClose(JZAdInfo ad) {
    }
}
