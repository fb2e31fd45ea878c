/*
 * Shows a pull-to-refresh feed of cards assembled from two paged server lists, with video items
 * that play as they scroll into view. A first-page load goes through refreshCallback, which holds
 * page one in cachedCards and then asks for the second list. loadMoreCallback adds the held cards
 * to the adapter as follow cards before setting or appending the extra cards. A pull-up either
 * fetches the next page of the second list, when the adapter has no follow cards, or the next page
 * of the first list. The page counters, the refreshing flag and pendingRefresh are shared by these
 * paths, and a visibility calculator picks the active video after scrolling stops or data arrives.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.follow;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.scale.yunmaihttpsdk.CacheType;
import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse2;
import com.scale.yunmaihttpsdk.ResponseCode;
import com.volokh.danylo.video_player_manager.manager.PlayerItemChangeListener;
import com.volokh.danylo.video_player_manager.meta.MetaData;
import com.volokh.danylo.visibility_utils.calculator.ListItemsVisibilityCalculator;
import com.volokh.danylo.visibility_utils.calculator.SingleListViewItemActiveCalculator;
import com.volokh.danylo.visibility_utils.scroll_utils.ItemsPositionGetter;
import com.volokh.danylo.visibility_utils.scroll_utils.RecyclerViewItemPositionGetter;
import com.fenvatia.scale.R;
import app.util2.NetworkUtil;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.common.event.BbsEvents;
import logging.Logger;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.scale.logic.bean.weightcard.CardsDetailBean;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import account.AccountModule;
import account.AccountModuleKt;
import app.player.BasePlayerItem;
import app.video.ActiveVideoItem;
import com.fenvatia.haoqing.account.export.USER_ACTION_TYPE;
import unnamed.AnalyticsTracker;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.activity.main.AbstractBaseFragment;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.RotationLoadingView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FollowFragment extends AbstractBaseFragment {

    public static final String TAG = "CardFlowFragment";
    /**
     * Sent as the second request parameter for both lists.
     */
    private static final int PAGE_SIZE = 20;

    private PullToRefreshRecyclerView refreshView;
    private FollowAdapter adapter;
    private RotationLoadingView loadingView;
    private LinearLayoutManager layoutManager;
    /**
     * Set by refreshIfNeed so that the next non-empty first page clears the adapter before it is
     * shown.
     */
    private boolean pendingRefresh;
    /**
     * Set in onPause and cleared in onResume; the delayed visibility check in refreshData does
     * nothing while it is true.
     */
    private boolean paused;
    /**
     * Next page of the first list, reset to 1 before every first-page load and raised after each
     * successful refreshCallback; after page 1 succeeds it is 2, so a pull-up then asks for page
     * 2.
     */
    private int page = 1;
    /**
     * Next page of the second list, reset to 1 whenever the first page arrives and raised after
     * each successful loadMoreCallback; a value above 1 means results are appended rather than
     * set.
     */
    private int loadMorePage = 1;
    /**
     * True from the start of a first-page reload until loadMoreCallback finishes; while set,
     * loadMoreCallback clears the adapter, refreshData skips its check and the empty-page toast in
     * refreshCallback is suppressed.
     */
    private boolean refreshing = false;
    /**
     * Set once refreshCallback gets any success call with views present, whatever the response
     * code; refreshIfNeed waits for it.
     */
    private boolean initialized;
    /**
     * Holds the first list's page one until the second list answers, on success or failure.
     */
    private ArrayList<CardsDetailBean> cachedCards;

    protected ItemsPositionGetter scrollListener;
    protected ListItemsVisibilityCalculator itemsVisibilityCalculator = null;

    /**
     * Shared with the adapter so that stopVideo can halt whichever item is playing.
     */
    protected final BasePlayerItem videoPlayerManager = new BasePlayerItem(new PlayerItemChangeListener() {
        @Override
        public void onPlayerItemChanged(MetaData currentItem) {
        }
    });

    /**
     * Last state from onScrollStateChanged, passed on to the calculator's onScroll.
     */
    protected int scrollState = 0;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check avoids registering twice; registration is undone in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Makes this fragment receive resetUser calls until onDestroy removes it.
        AccountModuleKt.userChangeNotifier(AccountModule.INSTANCE).addAccountListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The inflated view is kept across view recreation, so setup and the first load happen
        // only once per inflation.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_follow, null);
            initViews();
            setupRefreshAndLoad();
        }

        return rootView;
    }

    private void initViews() {
        refreshView = (PullToRefreshRecyclerView) rootView.findViewById(R.id.follow_recyclerview);
        loadingView = (RotationLoadingView) rootView.findViewById(R.id.follow_loadingview);

        layoutManager = new LinearLayoutManager(getActivity());
        refreshView.getRecyclerView().setLayoutManager(layoutManager);
        // Both directions are enabled: pull-down reloads page one and pull-up goes to
        // handlePullUp.
        refreshView.setMode(PullToRefreshBase.Mode.BOTH);

        adapter = new FollowAdapter(videoPlayerManager);
        refreshView.getRecyclerView().setAdapter(adapter);

        // The calculator asks the adapter's items provider which item becomes active when
        // positions settle.
        itemsVisibilityCalculator = new SingleListViewItemActiveCalculator(new ActiveVideoItem(), adapter.getItemsProvider());

        refreshView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                // Tab event 2 is posted on every idle, before the empty-list and position checks
                // below.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    postTabEvent(2);
                }

                scrollState = newState;
                if (newState == RecyclerView.SCROLL_STATE_IDLE && adapter.getItemCount() > 0) {
                    // Skips the calculator when no item is visible or the last visible adapter
                    // position is not below the number of attached children.
                    if(layoutManager.findFirstVisibleItemPosition() == RecyclerView.NO_POSITION
                        || layoutManager.findLastVisibleItemPosition() >= layoutManager.getChildCount()) {
                        return;
                    }
                    itemsVisibilityCalculator.onScrollStateIdle(scrollListener, layoutManager.findFirstVisibleItemPosition(),
                            layoutManager.findLastVisibleItemPosition());
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (adapter.getItemCount() > 0) {
                    // The visible count is last minus first plus one; first 3 and last 6 give 4.
                    itemsVisibilityCalculator.onScroll(scrollListener, layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition() + 1, scrollState);
                }
            }
        });

        scrollListener = new RecyclerViewItemPositionGetter(layoutManager, refreshView.getRecyclerView());
    }

    private void setupRefreshAndLoad() {
        // A sticky event can arrive in onCreate, before onCreateView has built the views; then
        // nothing is loaded here.
        if (refreshView == null) {
            return;
        }

        refreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                reloadFirstPage();
                AnalyticsTracker.track("c_community_followpage_refresh");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                handlePullUp();
            }
        });

        // Marks this as a fresh first-page load, so the following loadMoreCallback replaces the
        // list.
        page = 1;
        refreshing = true;
        int netType = NetworkUtil.getNetworkType(getActivity());
        loadingView.setVisibility(View.VISIBLE);
        // Without a network connection the cached first page is shown
        if (netType == 0 || netType == 5) {
            loadingView.setVisibility(View.GONE);
            // This branch hides the spinner at once and always asks for page "1" from the cache
            // instead of the network.
            AppOkHttpManager.getInstance().send(
                    278, refreshCallback, 524,
                    new String[]{"1", "" + PAGE_SIZE}, CacheType.forcecache);
        } else {
            AppOkHttpManager.getInstance().send(
                    278, refreshCallback, 524,
                    new String[]{"" + page, "" + PAGE_SIZE}, CacheType.forcenetwork);
        }
    }

    /**
     * Being sticky, an event posted before registration is still delivered when onCreate
     * registers.
     */
    @Subscribe(sticky = true)
    public void onBBSRefreshEvent(BbsEvents.RefreshEvent event) {
        setupRefreshAndLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    public void toTop() {
        if (refreshView != null && adapter.getItemCount() > 0) {
            refreshView.getRecyclerView().scrollToPosition(0);
        }
    }

    /**
     * Positions used here are 1 after a successful first-list response, 2 on scroll idle and 3 on
     * destroy.
     */
    private void postTabEvent(int position) {
        EventBus.getDefault().post(new BbsEvents.TabEvent(position));
    }

    public void refreshIfNeed() {
        // Runs only once views exist, no spinner is showing and a first response has come in.
        if (refreshView != null && loadingView != null && loadingView.getVisibility() == View.GONE && isInit()) {
            page = 1;
            refreshing = true;
            pendingRefresh = true;
            refreshView.getRecyclerView().scrollToPosition(0);
            // After 600 ms the list is shown in its refreshing state; pendingRefresh makes the
            // next first page replace the list.
            ActivityStack.getInstance().getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // onDestroy may have cleared refreshView before the delay ends.
                    if (refreshView != null) {
                        refreshView.setRefreshing(true);
                    }
                }
            }, 600);
        }
    }

    public boolean isInit() {
        return initialized;
    }

    private void reloadFirstPage() {
        refreshing = true;
        page = 1;
        requestFirstPage();
    }

    /**
     * Uses the current page value, so callers set page first.
     */
    private void requestFirstPage() {
        AppOkHttpManager.getInstance().send(
                278, refreshCallback, 524,
                new String[]{"" + page, "" + PAGE_SIZE}, CacheType.forcenetwork);

    }

    private void requestLoadMore() {
        AppOkHttpManager.getInstance().send(
                278, loadMoreCallback, 525,
                new String[]{"" + loadMorePage, "" + PAGE_SIZE}, CacheType.forcenetwork);
    }

    /**
     * With no follow cards only the second list pages on; otherwise the first list's next page is
     * requested, and offline the pull just ends.
     */
    private void handlePullUp() {
        if (adapter != null && !adapter.hasFollowCards()) {
            requestLoadMore();
        } else {
            int netType = NetworkUtil.getNetworkType(getActivity());
            if (netType == 0 || netType == 5) {
                loadingView.setVisibility(View.GONE);
                refreshView.onRefreshComplete();
            } else {
                AppOkHttpManager.getInstance().send(
                        278, refreshCallback, 524,
                        new String[]{"" + page, "" + PAGE_SIZE}, CacheType.forcenetwork);
            }
        }
    }

    /**
     * Receives the second list and merges the held first page into the adapter before the extra
     * cards.
     */
    private HttpCallback<List<CardsDetailBean>> loadMoreCallback = new HttpCallback<List<CardsDetailBean>>() {
        @Override
        protected void onSuccess(List<CardsDetailBean> value, HttpResponse2 response) {
            // After onDestroy refreshView is null, so late responses change nothing.
            if (loadingView == null || refreshView == null) {
                return;
            }
            if (response.getCode() == ResponseCode.Succeed) {
                // On a reload the old cards go before anything is added, so results replace rather
                // than append.
                if (refreshing) {
                    adapter.clearCards();
                }

                loadingView.setVisibility(View.GONE);

                if (cachedCards != null && cachedCards.size() > 0) {
                    // A copy is handed over because cachedCards is cleared on the next line.
                    adapter.addFollowCards((List) cachedCards.clone());
                    cachedCards.clear();
                }
                // Later pages append and show a toast when the page comes back empty; page one
                // sets the extra cards instead.
                if (loadMorePage > 1) {
                    refreshView.onRefreshComplete();
                    adapter.addExtraCards(value);
                    if (null != value && value.size() == 0 && getActivity() != null) {
                        Toast toast = Toast.makeText(getActivity(), R.string.hotgroup_no_newest_cards, Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }
                } else {
                    adapter.setExtraCards(value, true);
                    refreshView.onRefreshComplete();
                }

                // Raised only for a success code, so a failed page is asked for again on the next
                // pull-up.
                loadMorePage++;
            }

            // Cleared whatever the response code, which lets refreshData run its visibility check.
            refreshing = false;
            refreshData(1);
        }

        @Override
        protected void onFailure(IOException e) {
            super.onFailure(e);
            if (loadingView == null || refreshView == null) {
                return;
            }
            // Even when the second list fails, the held first page is still shown, replacing the
            // old list during a reload.
            if (cachedCards != null && cachedCards.size() > 0) {
                if (refreshing) {
                    adapter.clearCards();
                }
                adapter.addFollowCards((List) cachedCards.clone());
                cachedCards.clear();
            }
            refreshView.onRefreshComplete();
            loadingView.setVisibility(View.GONE);
            refreshing = false;
        }
    };

    /**
     * Receives the first list; page one is held in cachedCards and chains into the second list,
     * later pages are appended directly.
     */
    private HttpCallback<List<CardsDetailBean>> refreshCallback = new HttpCallback<List<CardsDetailBean>>() {
        @Override
        protected void onSuccess(List<CardsDetailBean> value, HttpResponse2 response) {
            if (loadingView == null || refreshView == null || adapter == null) {
                return;
            }
            initialized = true;
            refreshView.onRefreshComplete();
            if (response.getCode() == ResponseCode.Succeed) {

                // The empty-page toast is only for pull-up pages, never for a first-page reload.
                if (null != value && value.size() == 0 && getActivity() != null
                        && page > 1 && !refreshing) {
                    Toast toast = Toast.makeText(getActivity(), R.string.hotgroup_no_newest_cards, Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }

                if (page == 1) {
                    // The first page is kept until the second list has loaded
                    cachedCards = (ArrayList) value;
                    // With pendingRefresh set, the old list is dropped only when the new first
                    // page has cards.
                    if (cachedCards != null && cachedCards.size() > 0 && pendingRefresh) {
                        adapter.clearCards();
                        pendingRefresh = false;
                    }
                    // Restarts the second list at page 1; its callback adds cachedCards to the
                    // adapter.
                    loadMorePage = 1;
                    requestLoadMore();
                } else {
                    // Later first-list pages skip the holding step and go straight into the
                    // adapter.
                    if (value != null && value.size() > 0) {
                        adapter.addFollowCards(value);
                        refreshData(2);
                    }
                }

                postTabEvent(1);
                // Raised only on a success code; a failure leaves page unchanged, so the same page
                // is asked for again.
                page++;
            }

            // The spinner is hidden even when the response code is not a success.
            loadingView.setVisibility(View.GONE);
        }

        @Override
        protected void onFailure(IOException e) {
            super.onFailure(e);

            if (refreshView != null) {
                refreshView.onRefreshComplete();
            }

            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posts tab event 3, then releases the adapter and drops refreshView so pending callbacks
        // return early.
        postTabEvent(3);

        if (adapter != null) {
            adapter.release();
        }

        if (refreshView != null) {
            refreshView.removeAllViews();
            refreshView = null;
        }
        EventBus.getDefault().unregister(this);
        AccountModuleKt.userChangeNotifier(AccountModule.INSTANCE).removeAccountListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        // Rebinds every item on return to the foreground.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        // Playback is stopped so that video does not keep playing while the fragment is paused.
        stopVideo();
        Logger.debug("","followfragment onpause");
    }

    /**
     * Tracks the page-view events, marks the adapter visible and schedules a visibility check so a
     * video can start.
     */
    public void beVisibleUmengReport() {
        Logger.info(TAG, "上报关注页面 c_hg_follow");
        AnalyticsTracker.track("c_hg_follow");
        if (adapter != null) {
            adapter.setPageVisible(true);
        }
        refreshData(3);
        AnalyticsTracker.track("c_hg_follow_pv");
    }

    public void InVisibleUmengReport() {
        Logger.debug("","followfragment InVisibleUmengReport");
        stopVideo();
    }

    public void stopVideo() {
        videoPlayerManager.stopAnyPlayback();
    }

    /**
     * The source number only labels log lines: 1 after loadMoreCallback, 2 after an appended
     * first-list page and 3 when the page becomes visible.
     */
    public void refreshData(int source) {
        try {
            if (adapter != null && adapter.getItemCount() > 0 && !refreshing) {
                Logger.debug("devtag", "来来啦 持续刷新 在非刷新时候时：" + source);
                // The 300 ms delay gives the list time to lay out new items before the calculator
                // measures them.
                ActivityStack.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (paused) {
                            return;
                        }
                        // Both visible positions must be below the attached child count; e.g.
                        // first 2 and last 5 with 4 children attached means no check.
                        if (layoutManager.findFirstVisibleItemPosition() != RecyclerView.NO_POSITION
                                && layoutManager.findLastVisibleItemPosition() < scrollListener.getChildCount()
                                && layoutManager.findFirstVisibleItemPosition() < scrollListener.getChildCount()) {
                            try {
                                itemsVisibilityCalculator.onScrollStateIdle(scrollListener,
                                        layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, 300);

            }
        } catch (Exception e) {
            Log.e("devtag", "error from:" + source + " " + String.valueOf(e.getCause()));
            e.printStackTrace();
        }
    }

    @Override
    public void resetUser(UserBase userBase, USER_ACTION_TYPE type) {
        // Only a RESET action for the user who is currently signed in reloads the list.
        if (type == USER_ACTION_TYPE.RESET && userBase != null &&
                userBase.getUserId() == UserManager.getInstance().getUser().getUserId()) {
            // The reload is posted through ActivityStack instead of run directly inside the
            // listener call.
            ActivityStack.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    if (adapter != null) {
                        reloadFirstPage();
                    }
                }
            });
        }
    }
}
