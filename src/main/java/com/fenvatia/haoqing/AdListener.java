package com.fenvatia.haoqing;

/**
 * What a page hears about the banner ad it hosts.
 */
public interface AdListener {

    void onAdLoaded();

    void onAdLoadFailed();

    void onAdRenderFailed();

    void onAdExpose();

    void onAdClick();

    void onAdClose();
}
