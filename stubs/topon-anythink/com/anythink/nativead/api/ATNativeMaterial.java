// Stand-in for the TopOn (AnyThink) ad SDK interface com.anythink.nativead.api.ATNativeMaterial (the
// content of a native ad; the stand-in serves none).
package com.anythink.nativead.api;

import android.graphics.Bitmap;
import android.view.View;

import java.util.List;
import java.util.Map;

public interface ATNativeMaterial {
    String getTitle();

    String getDescriptionText();

    View getAdIconView();

    String getIconImageUrl();

    String getMainImageUrl();

    int getMainImageWidth();

    int getMainImageHeight();

    List<String> getImageUrlList();

    View getAdMediaView(Object... objects);

    View getAdLogoView();

    String getAdChoiceIconUrl();

    Bitmap getAdLogo();

    String getAdFrom();

    String getCallToActionText();

    Double getStarRating();

    String getAdType();

    int getNativeType();

    double getVideoDuration();

    int getVideoWidth();

    int getVideoHeight();

    String getVideoUrl();

    double getAppPrice();

    int getAppCommentNum();

    Map<String, Object> getNetworkInfoMap();

    Object getAdAppInfo();

    int getNativeAdInteractionType();

    String getAdvertiserName();

    Object getNativeCustomVideo();

    int getNativeExpressWidth();

    int getNativeExpressHeight();
}
