/*
 * Fills a native ad layout from an ATNativeMaterial and records in an ATNativePrepareInfo which
 * views show the title, description, icon, call to action, main media and logo, plus the close
 * view, the choice-view placement and the list of clickable views. render looks up the layout's
 * fixed child views by id and then handles each asset in turn: an asset that is present is bound
 * and shown, and most are registered, while an absent one is hidden. describeMaterial builds the
 * multi-line dump that render logs first. dp2px converts the choice-view size and margin to
 * pixels.
 */
package com.fenvatia.haoqing.community.moments;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.fenvatia.haoqing.ThirdAdLogger;
import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

import app.logging.FileLogger;

import display.DensityUtil;

import app.date.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NativeAdRenderer {
    public static final String TAG = "y";

    /**
     * Binds the native ad material to the given ad layout and registers the clickable views.
     */
    public static void render(Context mContext, ATNativeMaterial nativeMaterial, View view, ATNativePrepareInfo aTNativePrepareInfo) {
        // The two timestamps bracket only the material dump and its log call, so the logged
        // duration is the cost of describeMaterial; for example, 1000 and 1004 log a duration of 4
        // ms.
        long currentTimeMillis = System.currentTimeMillis();
        FileLogger.logDebug("————————————————开始渲染打印信息————————————————" + currentTimeMillis);
        ThirdAdLogger.INSTANCE.logDebug(describeMaterial(nativeMaterial));
        long currentTimeMillis2 = System.currentTimeMillis();
        FileLogger.logDebug("————————————————开始渲染结束打印————————————————" + currentTimeMillis2 + " 用时 = " + (currentTimeMillis2 - currentTimeMillis));
        // Each id lookup is cast straight to its widget type, so the view passed in must contain
        // all eight ids with these types; the close view may be any View.
        TextView titleView = (TextView) view.findViewById(R.id.native_ad_title);
        TextView descView = (TextView) view.findViewById(R.id.native_ad_desc);
        TextView ctaView = (TextView) view.findViewById(R.id.native_ad_call_action);
        FrameLayout iconContainer = (FrameLayout) view.findViewById(R.id.native_ad_image);
        FrameLayout contentImageArea = (FrameLayout) view.findViewById(R.id.native_ad_content_image_area);
        View closeView = view.findViewById(R.id.native_ad_close);
        ImageDraweeView logoView = (ImageDraweeView) view.findViewById(R.id.native_ad_logo);
        FrameLayout logoContainer = (FrameLayout) view.findViewById(R.id.native_ad_logo_container);
        // A null argument is replaced by a local instance, which is not returned, so the
        // registrations below reach the caller only when a non-null object is passed in.
        if (aTNativePrepareInfo == null) {
            aTNativePrepareInfo = new ATNativePrepareInfo();
        }
        // views that react to ad clicks
        List<View> clickViews = new ArrayList<>();
        // An empty or null title hides the view and leaves it out of the click list.
        String title = nativeMaterial.getTitle();
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            aTNativePrepareInfo.setTitleView(titleView);
            clickViews.add(titleView);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
        String descriptionText = nativeMaterial.getDescriptionText();
        if (!TextUtils.isEmpty(descriptionText)) {
            descView.setText(descriptionText);
            aTNativePrepareInfo.setDescView(descView);
            clickViews.add(descView);
            descView.setVisibility(View.VISIBLE);
        } else {
            descView.setVisibility(View.GONE);
        }
        // An icon view supplied by the SDK wins over the icon URL; the URL is loaded into a fresh
        // ImageDraweeView resized for 36 dp.
        View adIconView = nativeMaterial.getAdIconView();
        String iconImageUrl = nativeMaterial.getIconImageUrl();
        // Clearing first keeps an icon from a previous bind from staying next to the new one.
        iconContainer.removeAllViews();
        // Created on every call, but added to the container only in the URL branch.
        ImageDraweeView iconImageView = new ImageDraweeView(mContext);
        if (adIconView != null) {
            iconContainer.addView(adIconView);
            aTNativePrepareInfo.setIconView(adIconView);
            clickViews.add(adIconView);
            iconContainer.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(iconImageUrl)) {
            iconContainer.addView(iconImageView);
            iconImageView.loadImageResized(iconImageUrl, DensityUtil.dpToPx(36.0f));
            aTNativePrepareInfo.setIconView(iconImageView);
            clickViews.add(iconImageView);
            iconContainer.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, so the icon slot keeps its space, unlike the GONE text views.
            iconContainer.setVisibility(View.INVISIBLE);
        }
        String callToActionText = nativeMaterial.getCallToActionText();
        if (!TextUtils.isEmpty(callToActionText)) {
            ctaView.setText(callToActionText);
            aTNativePrepareInfo.setCtaView(ctaView);
            clickViews.add(ctaView);
            ctaView.setVisibility(View.VISIBLE);
        } else {
            ctaView.setVisibility(View.GONE);
        }
        // The media view is requested with the content area as its container argument. It takes
        // precedence over the image list, which takes precedence over the single main image URL.
        View adMediaView = nativeMaterial.getAdMediaView(contentImageArea);
        nativeMaterial.getMainImageHeight();
        nativeMaterial.getMainImageWidth();
        // The media view and image views share this instance.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        List<String> imageUrlList = nativeMaterial.getImageUrlList();
        // Clearing before adding keeps a previous media view or image from staying alongside the
        // new one.
        contentImageArea.removeAllViews();
        if (adMediaView != null) {
            // A View can have only one parent and addView throws if the child already has one, so
            // the media view is detached from any earlier container first.
            if (adMediaView.getParent() != null) {
                ((ViewGroup) adMediaView.getParent()).removeView(adMediaView);
            }
            layoutParams.gravity = Gravity.CENTER;
            adMediaView.setLayoutParams(layoutParams);
            contentImageArea.addView(adMediaView, layoutParams);
            contentImageArea.setVisibility(View.VISIBLE);
        } else if (imageUrlList != null && !imageUrlList.isEmpty()) {
            // show the first usable image of the list
            Iterator<String> it = imageUrlList.iterator();
            // Entries failing StringUtil.hasValue are skipped, and the loop stops at the first one
            // that passes; if none passes, the area stays empty and its visibility is left as it
            // was.
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                String imageUrl = it.next();
                if (StringUtil.hasValue(imageUrl)) {
                    ImageDraweeView mainImageView = new ImageDraweeView(mContext);
                    // Resized for 360 dp, as is the single-URL fallback below, while icons and the
                    // logo use 36 dp.
                    mainImageView.loadImageResized(imageUrl, DensityUtil.dpToPx(360.0f));
                    mainImageView.setLayoutParams(layoutParams);
                    contentImageArea.addView(mainImageView, layoutParams);
                    aTNativePrepareInfo.setMainImageView(mainImageView);
                    clickViews.add(mainImageView);
                    contentImageArea.setVisibility(View.VISIBLE);
                    break;
                }
            }
        } else if (!TextUtils.isEmpty(nativeMaterial.getMainImageUrl())) {
            // Reached only when there is no media view and the image list is null or empty; a
            // non-empty list of blank URLs never gets here.
            ImageDraweeView mainImageView = new ImageDraweeView(mContext);
            mainImageView.loadImageResized(nativeMaterial.getMainImageUrl(), DensityUtil.dpToPx(360.0f));
            mainImageView.setLayoutParams(layoutParams);
            contentImageArea.addView(mainImageView, layoutParams);
            aTNativePrepareInfo.setMainImageView(mainImageView);
            clickViews.add(mainImageView);
            contentImageArea.setVisibility(View.VISIBLE);
        } else {
            contentImageArea.removeAllViews();
            contentImageArea.setVisibility(View.GONE);
        }
        // A logo view from the SDK goes into its container and leaves logoView untouched.
        // Otherwise the container is hidden and logoView shows the ad-choice icon URL or, failing
        // that, the bitmap logo.
        View adLogoView = nativeMaterial.getAdLogoView();
        if (adLogoView != null) {
            logoContainer.setVisibility(View.VISIBLE);
            logoContainer.removeAllViews();
            logoContainer.addView(adLogoView);
        } else {
            logoContainer.setVisibility(View.GONE);
            String adChoiceIconUrl = nativeMaterial.getAdChoiceIconUrl();
            Bitmap adLogo = nativeMaterial.getAdLogo();
            if (!TextUtils.isEmpty(adChoiceIconUrl)) {
                logoView.loadImageResized(adChoiceIconUrl, DensityUtil.dpToPx(36.0f));
                // Only the URL-loaded logo is registered with the prepare info; the bitmap logo is
                // shown but not registered.
                aTNativePrepareInfo.setAdLogoView(logoView);
                logoView.setVisibility(View.VISIBLE);
            } else if (adLogo != null) {
                logoView.setImageBitmap(adLogo);
                logoView.setVisibility(View.VISIBLE);
            } else {
                // Clearing the bitmap drops any logo left from an earlier bind before the view is
                // hidden.
                logoView.setImageBitmap(null);
                logoView.setVisibility(View.GONE);
            }
        }
        nativeMaterial.getAdFrom();
        // ad choice view: 40x10 dp in the top right corner
        FrameLayout.LayoutParams choiceLayoutParams = new FrameLayout.LayoutParams(dp2px(mContext, 40.0f), dp2px(mContext, 10.0f));
        choiceLayoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
        choiceLayoutParams.topMargin = dp2px(mContext, 12.0f);
        aTNativePrepareInfo.setChoiceViewLayoutParams(choiceLayoutParams);
        // The close view is shown and registered on every call, whatever assets the material has.
        closeView.setVisibility(View.VISIBLE);
        aTNativePrepareInfo.setCloseView(closeView);
        // Set last, after every branch above has had its chance to add to clickViews, so the list
        // holds only views for assets that were present.
        aTNativePrepareInfo.setClickViewList(clickViews);
    }

    /**
     * Scales dp by the display density and rounds half up by adding 0.5 before the int cast. For
     * example, 12 dp at density 2.625 is 31.5, plus 0.5 gives 32 px; at density 3.0, 40 x 10 dp
     * gives 120 x 30 px.
     */
    public static int dp2px(Context context, float f) {
        return (int) ((f * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Builds a readable dump of the material for logging.
     */
    public static String describeMaterial(ATNativeMaterial aTNativeMaterial) {
        // A null material yields null rather than an empty string.
        if (aTNativeMaterial == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        int adTypeIndex = -1;
        String adType = aTNativeMaterial.getAdType();
        // The ad type is matched by hash first and then confirmed with equals: "1" hashes to 49
        // and "2" to 50. Any other value, or a hash match that fails equals, leaves the index at
        // -1.
        int hashCode = adType.hashCode();
        if (hashCode != 49) {
            if (hashCode == 50 && adType.equals("2")) {
                adTypeIndex = 1;
            }
        } else if (adType.equals("1")) {
            adTypeIndex = 0;
        }
        // Index 0 reports a video with its duration, 1 an image, and -1 an unknown type.
        switch (adTypeIndex) {
            case 0:
                sb.append("Ad source type: Video, video duration: ");
                sb.append(aTNativeMaterial.getVideoDuration());
                break;
            case 1:
                sb.append("Ad source type: Image");
                break;
            default:
                sb.append("Ad source type: Unknown");
                break;
        }
        // Native type 1 reads as Feed and 2 as Patch; other values add nothing here.
        int nativeType = aTNativeMaterial.getNativeType();
        if (nativeType != 1) {
            if (nativeType == 2) {
                sb.append("Native type: Patch");
            }
        } else {
            sb.append("Native type: Feed");
        }
        sb.append("show native material:\n");
        sb.append("adMaterial: ");
        sb.append(aTNativeMaterial);
        sb.append("\n");
        sb.append("getTitle:");
        sb.append(aTNativeMaterial.getTitle());
        sb.append("\n");
        sb.append("getDescriptionText:");
        sb.append(aTNativeMaterial.getDescriptionText());
        sb.append("\n");
        sb.append("getNativeType:");
        sb.append(aTNativeMaterial.getNativeType());
        sb.append("\n");
        sb.append("getAdMediaView:");
        // Called with no container here, unlike render, which passes the content area.
        sb.append(aTNativeMaterial.getAdMediaView());
        sb.append("\n");
        sb.append("getAdIconView:");
        sb.append(aTNativeMaterial.getAdIconView());
        sb.append("\n");
        sb.append("getIconImageUrl:");
        sb.append(aTNativeMaterial.getIconImageUrl());
        sb.append("\n");
        sb.append("getMainImageUrl:");
        sb.append(aTNativeMaterial.getMainImageUrl());
        sb.append("\n");
        sb.append("getMainImageWidth:");
        sb.append(aTNativeMaterial.getMainImageWidth());
        sb.append("\n");
        sb.append("getMainImageHeight:");
        sb.append(aTNativeMaterial.getMainImageHeight());
        sb.append("\n");
        sb.append("getVideoWidth:");
        sb.append(aTNativeMaterial.getVideoWidth());
        sb.append("\n");
        sb.append("getVideoHeight:");
        sb.append(aTNativeMaterial.getVideoHeight());
        sb.append("\n");
        sb.append("getAppPrice:");
        sb.append(aTNativeMaterial.getAppPrice());
        sb.append("\n");
        sb.append("getAppCommentNum:");
        sb.append(aTNativeMaterial.getAppCommentNum());
        sb.append("\n");
        sb.append("getCallToActionText:");
        sb.append(aTNativeMaterial.getCallToActionText());
        sb.append("\n");
        sb.append("getStarRating:");
        sb.append(aTNativeMaterial.getStarRating());
        sb.append("\n");
        sb.append("getVideoUrl:");
        sb.append(aTNativeMaterial.getVideoUrl());
        sb.append("\n");
        sb.append("getAdChoiceIconUrl:");
        sb.append(aTNativeMaterial.getAdChoiceIconUrl());
        sb.append("\n");
        sb.append("getAdFrom:");
        sb.append(aTNativeMaterial.getAdFrom());
        sb.append("\n");
        sb.append("getImageUrlList:");
        sb.append(aTNativeMaterial.getImageUrlList());
        sb.append("\n");
        sb.append("getNetworkInfoMap:");
        sb.append(aTNativeMaterial.getNetworkInfoMap());
        sb.append("\n");
        sb.append("getAdAppInfo:");
        sb.append(aTNativeMaterial.getAdAppInfo());
        sb.append("\n");
        sb.append("getNativeAdInteractionType:");
        sb.append(aTNativeMaterial.getNativeAdInteractionType());
        sb.append("\n");
        sb.append("getVideoDuration:");
        sb.append(aTNativeMaterial.getVideoDuration());
        sb.append("\n");
        sb.append("getAdvertiserName:");
        sb.append(aTNativeMaterial.getAdvertiserName());
        sb.append("\n");
        sb.append("getNativeType:");
        sb.append(aTNativeMaterial.getNativeType());
        sb.append("\n");
        sb.append("getAdType:");
        sb.append(aTNativeMaterial.getAdType());
        sb.append("\n");
        sb.append("getNativeCustomVideo:");
        sb.append(aTNativeMaterial.getNativeCustomVideo());
        sb.append("\n");
        sb.append("getAdLogo:");
        sb.append(aTNativeMaterial.getAdLogo());
        sb.append("\n");
        sb.append("getNativeExpressWidth:");
        sb.append(aTNativeMaterial.getNativeExpressWidth());
        sb.append("\n");
        sb.append("getNativeExpressHeight");
        sb.append(aTNativeMaterial.getNativeExpressHeight());
        sb.append("\n");
        return sb.toString();
    }
}
