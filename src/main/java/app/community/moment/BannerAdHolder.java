/*
 * Shows one recommend-tab banner image ad and records its show and click. bind stores the bean,
 * loads the image scaled to the full screen width, records a show, and attaches a click listener.
 * That listener reports the link URL to the sink resolved through ProfileLocator and records an ad
 * click.
 */
package app.community.moment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.community.bean.RecommendTabBannerBean;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

import analytics2.SensorsTracker;
import app.image.AppImageManager;
import app.locator.ProfileLocator;
import report.ReportSink;
import app.date.DensityUtils;

/**
 * 推荐tab的banner广告，实现曝光和点击统计
 */
public class BannerAdHolder extends RecyclerView.ViewHolder {
  public ImageDraweeView bannerImage;

  /**
   * Read once per holder, at construction time.
   */
  public int imageWidth = DensityUtils.getScreenWidth(itemView.getContext());

  public RecommendTabBannerBean banner;
  public BannerAdHolder(@NonNull View view) {
    super(view);
    bannerImage = view.findViewById(R.id.iv_bbs_ad_banner);
  }

  public void bind(RecommendTabBannerBean bannerBean) {
    this.banner = bannerBean;
    // A null bean clears banner but leaves the previous image and click listener in place.
    if (bannerBean == null) return;
    AppImageManager.getInstance().displayImageScaled(bannerBean.getImgUrl(), bannerImage, imageWidth, com.fenvatia.haoqing.res.common.R.drawable.hotgroup_img_default,
        com.fenvatia.haoqing.res.common.R.drawable.hotgroup_img_default);
    // Counted on every bind, so a recycled holder that is bound again records another show.
    SensorsTracker.getInstance().trackAdShow(bannerBean.getName(), "推荐广告位");

    bannerImage.setOnClickListener(new View.OnClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onClick(View view) {
        if (bannerBean == null) {
          SensorsDataAutoTrackHelper.trackViewOnClick(view);
          return;
        }
        // The reported event carries the banner's link URL.
        ProfileLocator.resolve(ReportSink.DEFAULT).reportEvent(bannerBean.getLinkUrl());
        SensorsTracker.getInstance().trackAdClick(bannerBean.getName(), "推荐广告位");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
      }
    });
  }
}
