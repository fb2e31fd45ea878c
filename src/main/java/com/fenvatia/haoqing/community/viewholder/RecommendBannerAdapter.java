/*
 * Feeds a banner carousel with ask pages and ad pages, chosen by each model's viewType.
 * onCreateHolder picks the layout from that type, and onBindView binds the bean only when its
 * runtime class matches the holder. The adapter subscribes itself to the default EventBus when it
 * is built and keeps the last bound ask holder, so account events are forwarded to that holder.
 * unregisterEventBus ends the subscription, and the isRegistered checks make repeated registration
 * or unregistration harmless.
 */
package com.fenvatia.haoqing.community.viewholder;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;
import com.fenvatia.haoqing.account.export.AccountEvents;
import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.community.bean.AskBean;
import com.fenvatia.haoqing.community.bean.RecommendTabBannerBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class RecommendBannerAdapter extends BannerAdapter<GardaNiaMuscleModel, RecyclerView.ViewHolder> {

    public final static int TYPE_ASK = 1;

    public final static int TYPE_AD = 2;

    private AskItemViewHolder askHolder;

    public RecommendBannerAdapter(Context context, List<GardaNiaMuscleModel> datas) {
        super(datas);
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this); // 注册 EventBus
        }
    }

    @Override
    public int getItemViewType(int position) {
        GardaNiaMuscleModel model = getRealData(position);
        // getRealData maps the carousel position to the data index, so the viewType comes from the
        // real model.
        return model.viewType;
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, GardaNiaMuscleModel data, int position, int size) {
        if (holder instanceof AskItemViewHolder) {
            // Only the most recently bound ask holder is kept, and only it receives forwarded
            // events.
            askHolder = (AskItemViewHolder) holder;
            if (data.bean instanceof AskBean) {
                askHolder.bindAskData((AskBean) data.bean);
            }
        } else if (holder instanceof AdItemViewHolder) {
            AdItemViewHolder adHolder = (AdItemViewHolder) holder;
            if (data.bean instanceof RecommendTabBannerBean) {
                adHolder.bind((RecommendTabBannerBean) data.bean);
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ASK) {
            return new AskItemViewHolder(BannerUtils.getView(parent, R.layout.item_bbs_dynamic_header_ask_layout));
        } else if (viewType == TYPE_AD) {
            return new AdItemViewHolder(BannerUtils.getView(parent, R.layout.item_bbs_dynamic_header_ad_layout));
        }
        // Any viewType other than 1 or 2 falls back to the ad layout.
        return new AdItemViewHolder(BannerUtils.getView(parent, R.layout.item_bbs_dynamic_header_ad_layout));
    }


    public void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this); // 解注册 EventBus
        }
    }

    /**
     * 健康问答相关刷新事件
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefreshHealthAskEvent(AccountEvents.RefreshHealthAskEvent event) {
        // Because the subscription is sticky, an event posted before registration is delivered
        // when the adapter registers. Events that arrive while no ask holder is bound are dropped.
        if (event != null && askHolder != null) {
            Timber.e("tubage:hearderholder !!! OnRefreshHealthAskEvent!!!!");
            askHolder.onRefreshHealthAskEvent(event);
        }
    }

    /**
     * 用户登录相关事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginSwitchEvent(AccountEvents.UserLoginSwitchEvent event) {
        // Not sticky, so only login switches posted after registration arrive here.
        if (event != null && askHolder != null) {
            Timber.e("tubage:hearderholder !!! OnUserLoginSwitchEvent!!!!");
            askHolder.onUserLoginSwitchEvent(event);
        }
    }

}
