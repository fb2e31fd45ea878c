/*
 * Appends pages of card data that arrive over EventBus to the list adapter, and scrolls the list
 * to a requested card position. The fragment registers on the default bus in onCreate and
 * unregisters in onDestroy, so it receives events only between those two calls. Each event carries
 * a user id, and needUpdateData drops events meant for a different target user.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.myinfo;

import android.os.Bundle;
import androidx.annotation.Nullable;

import com.fenvatia.haoqing.common.UserManager;
import unnamed.EventMessages.MyCardMoreEvent;
import unnamed.EventMessages.ScrollToCardEvent;
import logging.Logger;
import com.fenvatia.scale.logic.bean.weightcard.CardsDetailBean;
import com.fenvatia.haoqing.ui.activity.main.AbstractBaseFragment;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BaseCardListFragment extends AbstractBaseFragment {

    /**
     * Page number from the last appended MyCardMoreEvent; it stays 0 until one is handled.
     */
    public int mShowingPages = 0;

    /**
     * 0 means no particular user, so events for any user are accepted; a positive value limits
     * updates to that user.
     */
    protected int targetUserId = 0;

    protected PullToRefreshRecyclerView refreshRecyclerView;
    protected CardListAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onOnHandlerMyCardMore(MyCardMoreEvent<CardsDetailBean> event) {
        if (event == null || event.getData() == null || !needUpdateData(event.getUserId())) {
            return;
        }
        // Events can arrive before the list view and adapter are set up.
        if (adapter == null) {
            return;
        }
        adapter.addData(event.getData());
        mShowingPages = event.getPage();
    }

    @Subscribe
    public void onScrollToMyCardEvent(ScrollToCardEvent event) {
        if (!needUpdateData(event.getUserId())) {
            return;
        }
        if (refreshRecyclerView == null) {
            return;
        }
        int position = event.getPosition();
        int adapterSize = adapter.getItemCount();
        Logger.debug("owen1", " 我的卡片 位置 :" + position + " adapterSize:" + adapterSize);
        // Scrolls only when the requested position does not exceed the adapter's item count.
        if (position <= adapterSize) {
            refreshRecyclerView.getRecyclerView().smoothScrollToPosition(position);
        }
    }

    public boolean isOtherInfo() {
        return targetUserId > 0 && targetUserId != UserManager.getInstance().getUserId();
    }

    /**
     * Returns false only when a target user is set and differs from userId. Example: target 0
     * accepts any id; target 5 accepts 5 and rejects 7.
     */
    public boolean needUpdateData(int userId) {
        if (targetUserId != 0 && targetUserId != userId) {
            return targetUserId != 0 && targetUserId == userId;
        }

        return true;
    }
}
