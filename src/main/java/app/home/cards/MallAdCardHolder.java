/*
 * Shows a mall advertising card: a title bar taken from the page item and a sliding banner filled
 * from a network request. onCreateHolder inflates the layout, reads the page item from getData2
 * and calls bindAdData. bindAdData sets the titles, wires the clicks and starts loadBanners. The
 * banner response is pushed into the slide view only when the response check passes. Exposure
 * changes start or stop the slide view's auto scroll, and onUnbind disposes the pending request
 * and releases the slide view.
 */
package app.home.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.logic.advertisement.bean.MallAdBean;
import com.fenvatia.haoqing.logic.advertisement.bean.MallAdListBean;
import com.fenvatia.scale.R;

import advertisement.AdvertisementModel;
import app.extras2.MallRouter;
import app.list.holder.ExposureViewHolder;
import app.viewholder.MallViewHolder;
import data.page.PageData;
import app.date.StringUtil;

import java.util.List;

public class MallAdCardHolder extends ExposureViewHolder implements View.OnClickListener {

   public MallViewHolder mallViewHolder;
   public Context     context;
   public PageData adItem;
   /**
    * Held so onUnbind can dispose the request; once disposed, a late response no longer reaches
    * setBanners.
    */
   private SimpleDisposableObserver<HttpResponse<MallAdListBean>> bannerObserver;

   public MallAdCardHolder(View itemView) {
      super(itemView);
   }

   @Override
   public void onExposureChanged(boolean isExposure) {
      super.onExposureChanged(isExposure);
      // Auto scroll restarts on exposure only when the slide view reports auto play; losing
      // exposure always stops it.
      if (mallViewHolder != null && mallViewHolder.mallSlideView != null) {
         if (isExposure) {
            if (mallViewHolder.mallSlideView.isAutoPlay()) {
               mallViewHolder.mallSlideView.startAutoScroll();
            }
         }
         else {
            mallViewHolder.mallSlideView.stopAutoScroll();
         }
      }
   }

   public final void loadBanners() {
      bannerObserver = new AdvertisementModel().fetchMallBannerAd(1)
                              .subscribeWith(new SimpleDisposableObserver<HttpResponse<MallAdListBean>>(BaseApplication.mContext) {

                                 @Override
                                 public void onNext(HttpResponse<MallAdListBean> mallBeanHttpResponse) {
                                    super.onNext(mallBeanHttpResponse);
                                    // Banners are applied only when checkIsAskSuccess passes for
                                    // this response; otherwise setBanners is not called and the
                                    // slide view keeps what it had.
                                    if (mallBeanHttpResponse.checkIsAskSuccess(Boolean.FALSE)) {
                                       setBanners(mallBeanHttpResponse.getData().getBanners());
                                    }
                                 }
                              });
   }

   private void setBanners(List<MallAdBean> banners) {
      mallViewHolder.mallSlideView.bindAds(banners);
   }

   public final void bindAdData() {

      // An empty subtitle hides the left title. An empty title leaves the right text as the layout
      // set it, but its click listener is still attached below.
      if (StringUtil.hasValue(adItem.getSubTitle())) {
         mallViewHolder.titleText.setText(adItem.getSubTitle());
         mallViewHolder.titleText.setVisibility(View.VISIBLE);
      }
      else {
         mallViewHolder.titleText.setVisibility(View.GONE);
      }
      if (StringUtil.hasValue(adItem.getTitle())) {
         mallViewHolder.titleRightText.setText(adItem.getTitle());
      }
      mallViewHolder.titleRightIcon.setOnClickListener(this);
      mallViewHolder.titleRightText.setOnClickListener(this);
      mallViewHolder.titleLayout.setOnClickListener(this);
      loadBanners();
   }

   @Override
   public int getViewType() {
      return 210;
   }

   @Override
   public int getLayoutId() {
      return R.layout.item_ad_mall;
   }

   @Override
   public boolean hasData() {
      return true;
   }

   @Override
   public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
      context = parent.getContext();
      LayoutInflater inflater = LayoutInflater.from(context);
      View mallView = inflater.inflate(getLayoutId(), parent, false);
      mallViewHolder = new MallViewHolder(mallView);
      mallViewHolder.bindViews();
      // adItem must be set before bindAdData, which reads its titles without a null check.
      adItem = (PageData) getData2();
      bindAdData();
      return mallViewHolder;
   }

   @SensorsDataInstrumented
   @Override
   public void onClick(View v) {
      // All three title views open the same mall page; any other view gets only the analytics
      // tracking after the switch.
      switch (v.getId()) {
         case R.id.item_title_layout:
         case R.id.id_title_right_tv:
         case R.id.id_title_right_icon:
            String mallUrl = "https://shop.example/v2/showcase/homepage?alias=ALIAS_PLACEHOLDER";
            MallRouter.startHomeFromContext(context, mallUrl, 21);
            break;
         default:
            break;
      }
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
   }

   @Override
   public void onUnbind() {
      super.onUnbind();
      // Cleared after dispose, so a second onUnbind does nothing to it.
      if (bannerObserver != null) {
         bannerObserver.dispose();
         bannerObserver = null;
      }
      if (mallViewHolder != null && mallViewHolder.mallSlideView != null) {
         mallViewHolder.mallSlideView.release();
      }
   }
}
