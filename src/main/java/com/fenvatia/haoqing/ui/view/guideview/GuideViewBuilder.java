/*
 * Configures a GuideHightLightView for an Activity and attaches it, with any extra views, to the
 * window's decor view. The overlay is created in the constructor, and most setters forward
 * straight to it. Padding, lightType, the target list and the extra-view map stay here until
 * attachViews reads them. Target bounds come from setTargetInfo if it was called, otherwise from
 * the screen position and size of the first target view added. The showOnLayout variants wait for
 * the next global layout pass, so the target has been measured first.
 */
package com.fenvatia.haoqing.ui.view.guideview;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.geometry.Bounds;

public class GuideViewBuilder {
    public int padding;
    public Context context;
    public Bounds targetInfo;
    public List<View> targetViews;
    public LightType lightType = LightType.Rectangle;
    public GuideHightLightView highLightView;
    public ViewGroup decorView;
    public Map<View, FrameLayout.LayoutParams> layoutOthers;

    public GuideViewBuilder(Activity context) {
        // Needs an Activity for its window; the decor view becomes the parent of the overlay and
        // of the extra views.
        decorView = (ViewGroup) context.getWindow().getDecorView();
        this.context = context;
        highLightView = new GuideHightLightView(this.context);
        targetViews = new ArrayList<>();
        layoutOthers = new HashMap<>();
    }

    public GuideViewBuilder setTargetInfo(Bounds targetInfo) {
        this.targetInfo = targetInfo;
        return this;
    }

    public GuideViewBuilder addTargetById(int resId, LayoutStyle style) {
        // The lookup runs now, not at show time, so the view must already be in the decor view's
        // tree. A missing id stores null, which computeTargetInfo would then read.
        targetViews.add(decorView.findViewById(resId));
        return this;
    }

    public GuideViewBuilder addTarget(View target) {
        targetViews.add(target);
        return this;
    }

    public GuideViewBuilder addTargetWithStyle(View target, LayoutStyle style) {
        targetViews.add(target);
        return this;
    }

    public GuideViewBuilder setDecorView(ViewGroup decorView) {
        this.decorView = decorView;
        return this;
    }

    public GuideViewBuilder setLightType(LightType lightType) {
        this.lightType = lightType;
        // Kept in both places because computeTargetInfo chooses its bounds formula from the
        // builder's own copy.
        this.highLightView.setLightType(lightType);
        return this;
    }

    public GuideViewBuilder setAlpha(int alpha) {
        this.highLightView.setAlpha(alpha);
        return this;
    }

    public GuideViewBuilder setRoundCorner(float roundCorner) {
        this.highLightView.setRoundCorner(roundCorner);
        return this;
    }

    public GuideViewBuilder setLayoutStyle(LayoutStyle layoutStyle) {
        this.highLightView.setLayoutStyle(layoutStyle);
        return this;
    }

    public GuideViewBuilder setTipsImage(int res) {
        this.highLightView.setTipsImage(res);
        return this;
    }

    public GuideViewBuilder setTipsPaddingX(float paddingX) {
        this.highLightView.setTipsPaddingX(paddingX);
        return this;
    }

    public GuideViewBuilder setTipsPaddingY(float paddingY) {
        this.highLightView.setTipsPaddingY(paddingY);
        return this;
    }

    public GuideViewBuilder setTipsStrings(List<String> tipsStrings) {
        this.highLightView.setTipsString(tipsStrings);
        return this;
    }

    public GuideViewBuilder addOtherView(View view, FrameLayout.LayoutParams layoutParams) {
        // Keyed by the view, so adding the same view again replaces its layout params.
        layoutOthers.put(view, layoutParams);
        return this;
    }

    public GuideViewBuilder build() {
        return this;
    }

    public void show() {
        attachViews(false);
    }

    public void showWithTips() {
        attachViews(true);
    }

    public void dismiss() {
        // Removes the overlay and extra views without calling the DismissListener.
        if (highLightView != null) {
            highLightView.dismiss();
        }
    }

    public GuideViewBuilder setOnDismissListener(GuideHightLightView.DismissListener dismissListener) {
        this.highLightView.setOnDismissListener(dismissListener);
        return this;
    }

    public void showOnLayout() {
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first, so the overlay is attached once, on the first layout pass after
                // this call.
                decorView.getViewTreeObserver()
                        .removeOnGlobalLayoutListener(this);
                show();
            }
        });
    }

    public void showOnLayoutWithTips() {
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                decorView.getViewTreeObserver()
                        .removeOnGlobalLayoutListener(this);
                showWithTips();
            }
        });
    }

    public final void attachViews(boolean showTips) {
        // An explicit targetInfo wins over target views. With neither, the overlay keeps whatever
        // bounds it had, and it needs bounds before it draws.
        if (targetInfo != null) {
            this.highLightView.setViewInfo(targetInfo);
        } else if (targetViews != null && targetViews.size() > 0) {
            Bounds info = computeTargetInfo(targetViews.get(0));
            this.highLightView.setViewInfo(info);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The overlay fills the decor view. Adding a view that already has a parent throws, so
        // show again only after a dismiss.
        decorView.addView(highLightView, params);
        if (layoutOthers != null && layoutOthers.size() > 0) {
            // Passed to the overlay so its dismiss removes these views too. They are added after
            // the overlay, so they are drawn above it.
            highLightView.setLayoutOther(layoutOthers);
            for (View view : layoutOthers.keySet()) {
                decorView.addView(view, layoutOthers.get(view));
            }
        }
    }

    public final Bounds computeTargetInfo(View view) {
        int[] position = new int[2];
        // These are screen coordinates, and the overlay draws and hit-tests with them as its own
        // coordinates. The two match when the decor view sits at the screen origin.
        view.getLocationOnScreen(position);
        Bounds info = new Bounds();
        switch (lightType) {
            case Rectangle:
            case Oval:
                // Grows the view by padding on every side: a 200 by 80 view at (100, 300) with
                // padding 10 gives x 90, y 290, width 220 and height 100.
                info.right = position[0] - padding;
                info.bottom = position[1] - padding;
                info.left = view.getWidth() + padding * 2;
                info.top = view.getHeight() + padding * 2;
                break;
            case Circle:
                // A square with the longer padded side. For the same 200 by 80 view this is 220,
                // with y = 300 - 10 - (110 - 40 - 10) = 230, so the circle's centre (200, 340)
                // matches the view's centre.
                int longestSide = Math.max(view.getWidth() + padding * 2, view.getHeight() + padding * 2);
                info.left = longestSide;
                info.top = longestSide;
                info.right = position[0] - padding;
                info.bottom = position[1] - padding - (longestSide / 2 - view.getHeight() / 2 - padding);
                break;
        }
        return info;
    }

    public GuideViewBuilder setPadding(int padding) {
        // Read only inside computeTargetInfo, so it must be set before show runs or the
        // showOnLayout callback fires.
        this.padding = padding;
        return this;
    }

}
