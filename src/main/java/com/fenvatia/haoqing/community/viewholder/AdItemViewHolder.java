/*
 * Shows one ad banner in the recommendation feed. bind loads the bean's image at screen width and
 * reports an ad impression. It then sets a click listener that opens the bean's link through the
 * Scheme router and reports the click. The listener captures the bean passed to that bind call, so
 * each rebind replaces it.
 */
package com.fenvatia.haoqing.community.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.community.bean.RecommendTabBannerBean;
import com.fenvatia.haoqing.export.SchemeExtKt;
import com.fenvatia.haoqing.export.scheme.Scheme;
import com.fenvatia.haoqing.logic.appImage.AppImageLoader;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.utils.common.DensityUtils;

public class AdItemViewHolder extends RecyclerView.ViewHolder {

    private ImageDraweeView bannerView;
    private int imageWidth;
    private RecommendTabBannerBean banner;

    public AdItemViewHolder(@NonNull View itemView) {
        super(itemView);
        // Screen width in pixels, read once per holder and passed to the image loader as the
        // target width.
        imageWidth = DensityUtils.getScreenWidth(itemView.getContext());
        bannerView = itemView.findViewById(R.id.iv_bbs_ad_banner);
    }

    public void bind(RecommendTabBannerBean bean) {
        banner = bean;
        // A null bean only clears the stored field; the image and click listener from the previous
        // bind stay on the view.
        if (bean == null) {
            return;
        }
        AppImageLoader.getInstance().loadImage(bean.getImgUrl(), bannerView, imageWidth, R.drawable.hotgroup_img_default
                , R.drawable.hotgroup_img_default);
        // An impression is reported on every bind, so a recycled holder bound again reports again.
        SensorsTracker.getInstance().trackAdShow(bean.getName(), "推荐广告位");

        bannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (bean == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                SchemeExtKt.getInstance(Scheme.Companion).open(bean.getLinkUrl());
                SensorsTracker.getInstance().trackAdClick(bean.getName(), "推荐广告位");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }
}
