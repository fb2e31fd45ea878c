/*
 * Shows the home mall advertising card. onCreateHolder inflates the layout, fills the title row
 * from the card data, wires the title row to open the mall web page and requests mall banners for
 * the slide view. The request's observer is kept, so onRelease can dispose of it together with the
 * slide view. Focus changes pause or resume the banner auto scroll.
 */
package com.fenvatia.haoqing.logic.bean.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import maincard.CardInfo;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.logic.advertisement.AdvertisementService;
import com.fenvatia.haoqing.logic.advertisement.bean.MallAdBean;
import com.fenvatia.haoqing.logic.advertisement.bean.MallAdListBean;
import com.fenvatia.haoqing.ui.activity.main.measure.view.MallSlideView;
import com.fenvatia.haoqing.ui.activity.main.measure.viewholder.MallAdHolder;
import com.fenvatia.haoqing.ui.activity.main.msgadapter.AbstractMainCard;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.StringUtils;

import web.WebOpener;

import java.util.List;

public class MallAdItem extends AbstractMainCard implements View.OnClickListener {
    protected CardInfo cardData;
    private Context context;
    private MallAdHolder holder4;
    /**
     * Disposed and cleared in onRelease, so a reply arriving after release does not reach
     * showBanners.
     */
    private SimpleDisposableObserver<HttpResponse<MallAdListBean>> mallAdsObserver;

    public MallAdItem(View itemView) {
        super(itemView);
    }

    @Override
    public int getCardType() {
        // Card type 210 identifies this card to the main card base.
        return 210;
    }

    @Override
    public int getPriority() {
        return R.layout.item_ad_mall;
    }

    @Override
    public boolean hasItem() {
        return true;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View mallAdCard = LayoutInflater.from(context).inflate(getPriority(), parent, false);
        holder4 = new MallAdHolder(mallAdCard);
        // findViews must run before bindAdContent, which writes to the holder's views; the card
        // item is cast to CardInfo and read there.
        holder4.findViews();
        cardData = (CardInfo) getItem2();
        bindAdContent();

        return holder4;
    }

    @Override
    public void onRelease() {
        super.onRelease();
        if (mallAdsObserver != null) {
            mallAdsObserver.dispose();
            mallAdsObserver = null;
        }
        if (holder4 != null && holder4.slideView != null) {
            holder4.slideView.release();
        }
    }

    private void bindAdContent() {
        // An empty title hides the title view. The more text is replaced only when it is
        // non-empty, otherwise the layout's own text stays.
        if (StringUtils.isNotEmpty(cardData.getTitle())) {
            holder4.titleTv.setText(cardData.getTitle());
            holder4.titleTv.setVisibility(View.VISIBLE);
        } else {
            holder4.titleTv.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(cardData.getMoreText())) {
            holder4.titleRightTv.setText(cardData.getMoreText());
        }
        // All three title-row views share this card as their listener, and onClick tells them
        // apart by id.
        holder4.titleRightIcon.setOnClickListener(this);
        holder4.titleRightTv.setOnClickListener(this);
        holder4.itemTitleLayout.setOnClickListener(this);

        loadMallAds();
    }

    /**
     * 加载商城广告
     */
    private void loadMallAds() {
        AdvertisementService advertisementService = new AdvertisementService();

        // subscribeWith returns the observer itself, so the field holds this request's disposable;
        // the observer uses the application context rather than the card's.
        mallAdsObserver = advertisementService.getMallAds(1)
                .subscribeWith(new SimpleDisposableObserver<HttpResponse<MallAdListBean>>(BaseApplication.mContext) {
                    @Override
                    public void onNext(HttpResponse<MallAdListBean> response) {
                        super.onNext(response);
                        // Banners are passed to the slide view only when this response check
                        // passes; otherwise the slide view keeps what it had.
                        if (response.checkIsAskSuccess(Boolean.FALSE)) {
                            showBanners(response.getData().getBanners());
                        }
                    }
                });
    }

    private void showBanners(List<MallAdBean> banners) {
        holder4.slideView.setBanners(banners);
    }

    @Override
    public void onFocusChanged(boolean isFirstFocused) {
        super.onFocusChanged(isFirstFocused);
        if (holder4 != null && holder4.slideView != null) {
            // Losing focus stops auto scroll. Regaining focus restarts it only if it is paused, so
            // a running scroll is not started twice.
            if (!isFirstFocused) {
                holder4.slideView.stopAutoScroll();
            } else {
                if (holder4.slideView.isAutoScrollPaused()) {
                    holder4.slideView.startAutoScroll();
                }
            }
        }
    }

    /**
     * 点击标题跳转到商城页面
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Any of the three title-row ids opens the mall page with code 21; other views do nothing,
        // yet every click still reaches analytics tracking after the switch.
        switch (v.getId()) {
            case R.id.id_title_right_icon:
            case R.id.id_title_right_tv:
            case R.id.item_title_layout:
                WebOpener.open(
                        context,
                        "https://mall.example/v2/showcase/homepage",
                        21);
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
