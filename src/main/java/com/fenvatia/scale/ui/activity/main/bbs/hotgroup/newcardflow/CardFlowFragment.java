/*
 * Shows a card feed in a pull-to-refresh RecyclerView and keeps one video item active as the list
 * scrolls. The host calls either showMyCards or loadFromClickItem. Each one fills the
 * CardFlowAdapter with a copy of the starting cards when there are any, scrolls to the chosen
 * card, and replaces the current CardFlowLoader with a MyCardLoader or a HotGroupCardLoader.
 * Pulling the list then asks that loader for its next page. A scroll listener feeds visible
 * positions to a SingleListViewItemActiveCalculator, and checkVisibilityDelayed repeats that check
 * 200 ms after a resume or a hot-group refresh unless the fragment is paused.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.newcardflow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.scale.R;
import logging.AppLogger;
import com.fenvatia.scale.logic.bean.weightcard.CardsDetailBean;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.activity.main.AbstractBaseFragment;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.newcardflow.loader.CardFlowLoader;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.newcardflow.loader.HotGroupCardLoader;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.newcardflow.loader.MyCardLoader;
import app.player.BasePlayerItem;
import app.video.ActiveVideoItem;
import com.volokh.danylo.video_player_manager.manager.PlayerItemChangeListener;
import com.volokh.danylo.video_player_manager.meta.MetaData;
import com.volokh.danylo.visibility_utils.calculator.ListItemsVisibilityCalculator;
import com.volokh.danylo.visibility_utils.calculator.SingleListViewItemActiveCalculator;
import com.volokh.danylo.visibility_utils.scroll_utils.ItemsPositionGetter;
import com.volokh.danylo.visibility_utils.scroll_utils.RecyclerViewItemPositionGetter;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.RotationLoadingView;

import java.util.ArrayList;
import java.util.List;

public class CardFlowFragment extends AbstractBaseFragment {

    public static final String TAG = "CardFlowFragment";

    public static final int TYPE_REFRESH = 1;
    public static final int TYPE_LOAD_MORE = 2;

    public PullToRefreshRecyclerView refreshRecyclerView;
    public CardFlowAdapter adapter;
    private RotationLoadingView loadingView;
    private LinearLayoutManager layoutManager;

    /**
     * Id the feed was opened with. Only showMyCards sets it, and the host activity reports it back
     * on back.
     */
    public int clickItemId;

    protected ItemsPositionGetter scrollHelper;
    protected ListItemsVisibilityCalculator visibilityPresenter = null;
    /**
     * Its change listener does nothing; the item is handed to the adapter and used here only to
     * stop playback in onStop.
     */
    protected final BasePlayerItem playerHolder = new BasePlayerItem(new PlayerItemChangeListener() {
        @Override
        public void onPlayerItemChanged(MetaData item) {
        }
    });
    /**
     * Last state seen by onScrollStateChanged, passed to the visibility calculator on each scroll.
     */
    protected int scrollState = RecyclerView.SCROLL_STATE_IDLE;
    /**
     * True between onPause and onResume, so that a delayed visibility check posted earlier does
     * nothing while paused.
     */
    private boolean paused;

    /**
     * Null until showMyCards or loadFromClickItem runs. Each entry point releases the previous
     * loader before replacing it, and the pull listeners in initData call whichever loader is
     * current.
     */
    public CardFlowLoader loader;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is kept across view recreation, so views and listeners are set up only on the
        // first call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_follow, null);
            initView();
            initData();
        }
        return rootView;
    }

    private void initData() {

        // Both pull directions load the next page, but with PULL_FROM_END set in initView only
        // pull-up is offered. loader must be assigned by one of the entry points before the user
        // pulls.
        refreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                loader.loadNextPage();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                loader.loadNextPage();
            }
        });
    }

    private void initView() {
        refreshRecyclerView = rootView.findViewById(R.id.follow_recyclerview);
        loadingView = rootView.findViewById(R.id.follow_loadingview);

        layoutManager = new LinearLayoutManager(getActivity());
        refreshRecyclerView.getRecyclerView().setLayoutManager(layoutManager);
        refreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        adapter = new CardFlowAdapter(playerHolder);
        refreshRecyclerView.getRecyclerView().setAdapter(adapter);
        visibilityPresenter = new SingleListViewItemActiveCalculator(new ActiveVideoItem(), adapter.getItems());

        refreshRecyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                scrollState = newState;
                // When scrolling stops with items present, the active item is recomputed if
                // nothing is visible or if the last visible position has reached scrollHelper's
                // last visible position.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && adapter.getItemCount() > 0 &&
                        (layoutManager.findFirstVisibleItemPosition() == -1 || layoutManager.findLastVisibleItemPosition() >= scrollHelper.getLastVisiblePosition())) {
                    visibilityPresenter.onScrollStateIdle(scrollHelper, layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition());
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (adapter.getItemCount() > 0) {
                    // The third argument is the visible item count: first visible 3 and last
                    // visible 5 give 5 - 3 + 1 = 3.
                    visibilityPresenter.onScroll(scrollHelper, layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition() -
                            layoutManager.findFirstVisibleItemPosition() + 1, scrollState);
                }
            }
        });
        // Created after the listener is added; the listener reads it only when a scroll event
        // fires, which comes later.
        scrollHelper = new RecyclerViewItemPositionGetter(layoutManager, refreshRecyclerView.getRecyclerView());
    }

    public void scrollToTop() {
        if (refreshRecyclerView != null && adapter.getItemCount() > 0) {
            refreshRecyclerView.getRecyclerView().scrollToPosition(0);
        }
    }

    public void checkVisibilityDelayed() {
        try {
            if (adapter != null && adapter.getItemCount() > 0) {
                // The recompute runs 200 ms later through ActivityStack. paused is read when the
                // task runs, so a pause during the delay skips it. Exceptions while posting are
                // only printed.
                ActivityStack.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!paused) {
                            visibilityPresenter.onScrollStateIdle(scrollHelper, layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition());
                        }
                    }
                }, 200);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void beVisibleUmengReport() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseLoader();
        if (adapter != null) {
            adapter.release();
        }
    }

    /**
     * Cancels the current loader's requests and drops its listener, so a replaced or destroyed
     * loader reports nothing more.
     */
    private void releaseLoader() {
        if (loader != null) {
            loader.cancel();
            loader.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        if (adapter != null) {
            // Rebinds every item on return, then rechecks which item should be active.
            adapter.notifyDataSetChanged();
        }
        checkVisibilityDelayed();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops any playing video once the fragment is no longer visible.
        playerHolder.stopAnyPlayback();
    }

    /**
     * 渲染我的卡片数据
     */
    public void showMyCards(boolean isMyCard, int clickItemId, int clickItemPosition, int curPage, ArrayList<CardsDetailBean> cards) {
        // Cards are shown only when the list is non-empty. The adapter gets a shallow clone, so
        // later changes to the caller's list do not reach it. The scroll happens only when the
        // position is below the new item count.
        if (cards != null && cards.size() > 0) {
            adapter.setMyCard(isMyCard);
            adapter.setData((List) cards.clone());

            if (clickItemPosition < adapter.getItemCount()) {
                refreshRecyclerView.getRecyclerView().scrollToPosition(clickItemPosition);
            }

        }
        this.clickItemId = clickItemId;
        // The old loader is cancelled before the new one replaces it; the new loader is created
        // even when no cards were given.
        releaseLoader();
        loader = new MyCardLoader(clickItemId, clickItemPosition, curPage, refreshRecyclerView.getRecyclerView());

        loader.setOnLoadListener(new CardFlowLoader.OnLoadListener() {
            @Override
            public void onLoaded(boolean refresh, boolean hasMore) {
                refreshRecyclerView.onRefreshComplete();
                loadingView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 渲染点击item数据
     *
     * @param clickItemId             选择的item id
     * @param clickItemType           选择的item 类型
     * @param recommendIds            推荐 (+9) 列表
     * @param peopleIds                  大家关注 (+9 ) 列表
     * @param weekIds            一周减肥清单 （列表形式）
     */
    public void loadFromClickItem(int clickItemId, int clickItemType, int categoryId, int orderType,
                                  int curPage,
                                  ArrayList<Integer> recommendIds,
                                  ArrayList<Integer> peopleIds,
                                  ArrayList<Integer> weekIds,
                                  ArrayList<CardsDetailBean> cards) {
        // Maps the clicked id onto a feed position, with week-list ids counted from 9. With
        // recommendIds [5, 7, 9], a click on 7 gives 1. With weekIds [20, 21], a click on 21 that
        // is not in recommendIds gives 1 + 9 = 10. An id in neither list gives -1 + 9 = 8, or
        // stays -1 when weekIds is null. When recommendIds is null, the position stays 0.
        int position = 0;
        if (recommendIds != null) {
            position = recommendIds.indexOf(clickItemId);
            if (position == -1) {
                if (weekIds != null) {
                    position = weekIds.indexOf(clickItemId);
                    position += 9;
                }
            } else {
                // Type 1008 takes the week-list position even when the id is also found in
                // recommendIds.
                if (clickItemType == 1008 && weekIds != null) {
                    position = weekIds.indexOf(clickItemId);
                    position += 9;
                }
            }

            // cardIndex is only a consistency check. It ends as cards.indexOf of the last card
            // whose id matches, or 0 if none matches. A mismatch is only logged, and position is
            // used either way.
            int cardIndex = 0;

            AppLogger.debug("kim", "获取到的位置1 ：" + position + " itemid:" + (weekIds != null ? weekIds.indexOf(clickItemId) : -1) + " clickItemType:" + clickItemType);
            if (cards != null) {
                for (CardsDetailBean card : cards) {
                    if (clickItemId == card.getId()) {
                        cardIndex = cards.indexOf(card);
                        AppLogger.debug("kim", "获取在总总总 列表中的的位置：" + cardIndex);
                    }
                }
            }

            if (cardIndex != position) {
                AppLogger.info("kim", "id 下标不一致！");
            }
        }
        loadAtPosition(clickItemId, clickItemType, categoryId, orderType, curPage, position, cards);
    }

    private void loadAtPosition(int clickItemId, int clickItemType, int categoryId, int orderType,
                                int curPage,
                                int clickItemPosition,
                                ArrayList<CardsDetailBean> cards) {

        // Fills the adapter the same way as showMyCards, but with my-card mode turned off.
        if (cards != null && cards.size() > 0) {
            adapter.setMyCard(false);
            adapter.setData((List) cards.clone());

            if (clickItemPosition < adapter.getItemCount()) {
                refreshRecyclerView.getRecyclerView().scrollToPosition(clickItemPosition);
            }
        }

        // Replaces any earlier loader. setCards hands the new loader the caller's list, not the
        // adapter's clone.
        releaseLoader();
        loader = new HotGroupCardLoader(clickItemType, clickItemId, categoryId, orderType, curPage,
                refreshRecyclerView.getRecyclerView());
        loader.setCards(cards);
        loader.setOnLoadListener(new CardFlowLoader.OnLoadListener() {
            @Override
            public void onLoaded(boolean refresh, boolean hasMore) {
                refreshRecyclerView.onRefreshComplete();
                loadingView.setVisibility(View.GONE);
                // After a refresh, the new items may change which video should be active, so the
                // delayed check runs again.
                if (refresh) {
                    checkVisibilityDelayed();
                    AppLogger.info("kim", "直接刷新 成功！！" + adapter.getItemCount());
                }
            }
        });
    }

}
