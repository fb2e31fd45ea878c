/*
 * Callback contract for ad click, exposure, error, close and reward events.
 */
package cn.zallazo.admin;

import cn.zallazo.admin.exception.JZAdError;

public interface AdEventListener {
    void onAdClick();

    void onAdExpose();

    void onAdError(JZAdError jzAdError);

    void onAdClose();

    void onAdReward();
}
