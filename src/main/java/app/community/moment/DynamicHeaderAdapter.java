/*
 * Shows the feed header as a banner that mixes ask cards and ad cards. Each item's own viewType
 * picks the layout, and data is bound only when the payload class matches the holder. The adapter
 * registers itself on the default EventBus when it is built. It passes health-ask refresh events
 * (sticky) and login-switch events to the ask holder it bound most recently, and owners call
 * unregisterEventBus to detach it.
 */
package app.community.moment;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;
import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.community.bean.AskBean;
import com.fenvatia.haoqing.community.bean.RecommendTabBannerBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.event.AppEvents;
import logging.Logger;

public class DynamicHeaderAdapter extends BannerAdapter<BannerItem, RecyclerView.ViewHolder> {
    public static final int VIEW_TYPE_ASK = 1;
    public static final int VIEW_TYPE_AD = 2;

    /**
     * Set on each bind of an ask item and never cleared; the event handlers drop events while it
     * is still null.
     */
    private AskHolder askHolder;

    public DynamicHeaderAdapter(Context context, List<BannerItem> mDatas) {
        super(mDatas);
        // EventBus throws when a subscriber registers twice, so the check lets the constructor run
        // safely for an already registered instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // getRealData turns the banner's looping position into the backing list item, so the type
        // always follows the data.
        return getRealData(position).viewType;
    }


    @Override
    public void onBindView(RecyclerView.ViewHolder holder, BannerItem data, int position, int size) {
        if (holder instanceof AskHolder) {
            askHolder = (AskHolder) holder;
            // A payload that does not match the holder leaves the holder unbound, keeping whatever
            // it showed before.
            if (data.data instanceof AskBean) {
                askHolder.bindAsk((AskBean) data.data);
            }
        } else if (holder instanceof BannerAdHolder) {
            BannerAdHolder bannerAdHolder = (BannerAdHolder) holder;
            if (data.data instanceof RecommendTabBannerBean) {
                bannerAdHolder.bind((RecommendTabBannerBean) data.data);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ASK) {
            return new AskHolder(BannerUtils.getView(parent, R.layout.item_bbs_dynamic_header_ask_layout));
        } else if (viewType == VIEW_TYPE_AD) {
            return new BannerAdHolder(BannerUtils.getView(parent, R.layout.item_bbs_dynamic_header_ad_layout));
        } else {
            return new BannerAdHolder(BannerUtils.getView(parent, R.layout.item_bbs_dynamic_header_ad_layout));
        }
    }

    public void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefreshHealthAskEvent(AppEvents.HealthAskRefreshEvent event) {
        // The sticky flag means the latest refresh event is delivered again on registration.
        if (event != null && askHolder != null) {
            Logger.error("marlo:hearderholder !!! OnRefreshHealthAskEvent!!!!");
            askHolder.onRefreshHealthAsk(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginSwitchEvent(com.fenvatia.haoqing.account.export.AccountEvents.UserLoginSwitchEvent event) {
        if (event != null && askHolder != null) {
            Logger.error("marlo:hearderholder !!! OnUserLoginSwitchEvent!!!!");
            askHolder.onUserLoginSwitch(event);
        }
    }
}
