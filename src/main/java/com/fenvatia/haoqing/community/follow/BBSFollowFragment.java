/*
 * A fragment that shows a followed feed in a pull-to-refresh list and lets the presenter drive its
 * loading. Pulling down calls initData and pulling up calls loadMore. Lists the presenter returns
 * are turned into feed items by FeedItemFactory and shown by MomentListAdapter. A scroll listener
 * feeds visible positions to a visibility calculator that picks the active video item, and it
 * broadcasts idle or moving state over EventBus. The lifecycle sets a strict order. onCreate
 * installs the presenter and registers with EventBus and the account source. onViewCreated binds
 * the views and builds the adapter before the scroll listener. onDestroy undoes the registrations
 * and cancels any pending delayed reload.
 */
package com.fenvatia.haoqing.community.follow;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.account.export.USER_ACTION_TYPE;
import com.fenvatia.haoqing.account.export.AccountMonitorSource;
import com.fenvatia.haoqing.account.export.AccountChangeListener;
import com.fenvatia.haoqing.common.UserManager;
import events.CommunityEvents;
import com.fenvatia.haoqing.community.export.bean.MomentBean;
import com.fenvatia.haoqing.community.moments.MomentListAdapter;
import app.community.moment.FeedItemFactory;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.haoqing.base.view.databinding.FragmentBbsKnowledgePageBinding;

import dagger.hilt.android.AndroidEntryPoint;

import com.volokh.danylo.visibility_utils.scroll_utils.RecyclerViewItemPositionGetter;

import logging.LogUtil;

import com.volokh.danylo.video_player_manager.meta.MetaData;

import app.video.ActiveVideoItem;
import app.video.BaseVideoItem;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@AndroidEntryPoint
public class BBSFollowFragment extends BaseMvpFragment<BBSFollowPresenter, FragmentBbsKnowledgePageBinding> implements BBSFollowContract.View2, AccountChangeListener {
    /**
     * Injected by Hilt. It is registered in onCreate and removed in onDestroy.
     */
    @Inject
    AccountMonitorSource userActionRegistry;
    PullToRefreshRecyclerView refreshView;
    ProgressBar loadingBar;
    private MomentListAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Video helper taken from the adapter. It is passed to FeedItemFactory for every list, paused
     * in onPause and stopped in onStop.
     */
    private BaseVideoItem<MetaData> videoPlayerManager;

    protected com.volokh.danylo.visibility_utils.calculator.ListItemsVisibilityCalculator visibilityCalculator = null;
    private RecyclerViewItemPositionGetter listItemsGetter;
    /**
     * The last state seen by onScrollStateChanged, which onScrolled passes on to the calculator.
     */
    private int scrollState;
    /**
     * A single Runnable instance, so that removeCallbacks can cancel a reload that is already
     * queued.
     */
    private Runnable refreshRunnable = () -> reloadData();

    private void initScrollListener() {
        // The calculator is built over the list that adapter.getItems() returns at this point.
        visibilityCalculator = new com.volokh.danylo.visibility_utils.calculator.SingleListViewItemActiveCalculator(new ActiveVideoItem(), adapter.getItems());
        refreshView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                scrollState = newState;
                // State 0 is RecyclerView's idle state. Once scrolling stops with items present,
                // the calculator gets the first and last visible positions to settle the active
                // item.
                if (newState == 0 && !adapter.getItems().isEmpty()) {
                    visibilityCalculator.onScrollStateIdle(listItemsGetter, layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition());
                }
                // Posted on every state change, with true only when the list is idle.
                EventBus.getDefault().post(new CommunityEvents.ScrollStateEvent(newState == 0));
            }

            @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                try {
                    if (!adapter.getItems().isEmpty()) {
                        // The third argument is the number of visible rows. For example, a first
                        // position of 3 and a last of 6 gives 4. Exceptions are printed rather
                        // than allowed to break scrolling.
                        visibilityCalculator.onScroll(listItemsGetter, layoutManager.findFirstVisibleItemPosition(), (layoutManager.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition()) + 1, scrollState);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Built from the same layout manager and RecyclerView that supply the positions above.
        listItemsGetter = new RecyclerViewItemPositionGetter(layoutManager, refreshView.getRecyclerView());
    }

    private void reloadData() {
        mPresenter.initData();
    }

    private void startVisibilityCalculator() {
        LogUtil.debug("devlog", "followFlag startVideoVisibilityCalculator=======");
        // Runs only with items present, a calculator built and the activity not finishing. The
        // work is posted so it runs after pending layout, when visible positions are known.
        if (!this.adapter.getItems().isEmpty() && this.visibilityCalculator != null && this.adapter.getItems().size() > 0 && !getActivity().isFinishing()) {
            this.refreshView.post(new Runnable() {

                @Override // java.lang.Runnable
                public void run() {
                    // The layout manager reports -1 before any rows are laid out, so both
                    // positions must be non-negative.
                    if (layoutManager.findFirstVisibleItemPosition() >= 0 && layoutManager.findLastVisibleItemPosition() >= 0 && (adapter.getItems() == null || adapter.getItems().size() != 0)) {
                        try {
                            visibilityCalculator.onScrollStateIdle(listItemsGetter, layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    private void init() {
        this.adapter = new MomentListAdapter(getContext());
        this.adapter.setSource("关注");
        this.layoutManager = new LinearLayoutManager(getContext());
        this.refreshView.getRecyclerView().setLayoutManager(this.layoutManager);
        this.refreshView.getRecyclerView().setAdapter(this.adapter);
        this.videoPlayerManager = this.adapter.getHelper();
        // BOTH turns on pull-down refresh and pull-up load-more.
        this.refreshView.setMode(PullToRefreshBase.Mode.BOTH);
        this.refreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {

            @Override // com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase.OnRefreshListener
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> pullToRefreshBase) {
                mPresenter.initData();
            }

            @Override // com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase.OnRefreshListener
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> pullToRefreshBase) {
                mPresenter.loadMore();
            }
        });
        // Must come after adapter and layoutManager are assigned, because the listener and
        // calculator read both.
        initScrollListener();
    }

    @Override
    public void showMomentsWithHeader(@Nullable List<MomentBean> list, @Nullable MomentBean momentBean) {
        // A null or empty list clears the feed and ignores the header.
        if (list == null || list.size() <= 0) {
            this.adapter.clearItems();
            return;
        }
        if (momentBean != null) {
            // The header is inserted at the front of the caller's own list before items are built.
            list.add(0, momentBean);
        }

        this.adapter.showItems(FeedItemFactory.buildItems(this.videoPlayerManager, list, 0));
    }

    @Override // com.fenvatia.haoqing.account.export.AccountChangeListener
    public void onUserStateChanged(UserBase userBase, USER_ACTION_TYPE actionType) {
        if (userBase != null && getActivity() != null && !getActivity().isFinishing()) {
            try {
                // The visitor activity is looked up by class name. If it is on the stack, no
                // reload happens. If the class is missing, the trace is printed and the user
                // checks still run.
                if (ActivityStack.getInstance().containsActivity(getActivity(), Class.forName("com.fenvatia.haoqing.ui.activity.main.visitor.NewVisitorActivity"))) {
                    return;
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            // Only events for the signed-in user matter. RESET_PRECISION is ignored.
            if (userBase.getUserId() == UserManager.getInstance().getUserId()) {
                if (actionType != USER_ACTION_TYPE.RESET_PRECISION) {
                    if (actionType == USER_ACTION_TYPE.ADD || actionType == USER_ACTION_TYPE.RESET) {
                        // The earlier queued reload is cancelled first, so bursts collapse into
                        // one. For example, events 100 ms apart trigger a single initData 300 ms
                        // after the last one.
                        ActivityStack.getInstance().getHandler().removeCallbacks(refreshRunnable);
                        ActivityStack.getInstance().getHandler().postDelayed(refreshRunnable, 300);
                    }
                }
            }
        }
    }

    @Override
    public void showMoments(@Nullable List<MomentBean> list, int page) {
        // An empty first page clears the feed, while an empty later page keeps what is shown.
        // Non-empty data is passed with page == 1 as the flag.
        if (list == null || list.size() <= 0) {
            if (page == 1) {
                this.adapter.clearItems();
            }
        } else {
            this.adapter.refreshItems(FeedItemFactory.buildItems(this.videoPlayerManager, list, 0), page == 1);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(@Nullable Bundle bundle) {
        // The presenter is set before super.onCreate, so it is in place when the base class's
        // onCreate runs.
        setPresenter(new BBSFollowPresenter(this));
        super.onCreate(bundle);
        // The check avoids registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        userActionRegistry.addListener(this);
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Delegates entirely to the base class.
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        // The adapter is null if the view was never created, hence the check.
        MomentListAdapter momentListAdapter = this.adapter;
        if (momentListAdapter != null) {
            momentListAdapter.clearItems();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        userActionRegistry.removeListener(this);
        // Drops any queued reload so the presenter is not called after destroy.
        ActivityStack.getInstance().getHandler().removeCallbacks(refreshRunnable);
    }

    @Subscribe
    public void onFollowUserEvent(CommunityEvents.HomeEvent homeEvent) {
        mPresenter.initData();
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        super.onPause();
        BaseVideoItem<MetaData> manager = this.videoPlayerManager;
        if (manager != null) {
            manager.pause();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishCommentEvent(CommunityEvents.PublishCommentEvent publishCommentEvent) {
        mPresenter.initData();
    }

    @Override
    public void onRefreshComplete() {
        // The loading bar is null until onViewCreated. 8 is View.GONE, and the refresh view is
        // completed only inside this branch.
        View view = this.loadingBar;
        if (view != null) {
            view.setVisibility(8);
            this.refreshView.onRefreshComplete();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // Recomputes the active video once the fragment is visible again.
        startVisibilityCalculator();
    }

    @Override // androidx.fragment.app.Fragment
    public void onStop() {
        super.onStop();
        BaseVideoItem<MetaData> manager = this.videoPlayerManager;
        if (manager != null) {
            // Pause happens in onPause, while the full stop waits for onStop.
            manager.stop();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Views come from the base class's binding and must be set before init uses them.
        this.refreshView = ((FragmentBbsKnowledgePageBinding) getBinding()).recycleview;
        this.loadingBar = ((FragmentBbsKnowledgePageBinding) getBinding()).pdLoading;
        init();
    }

    @Override
    public void showRecommendCards(@Nullable List<MomentBean> list, int page) {
        if (list == null || list.size() <= 0) {
            if (page == 1) {
                this.adapter.clearItems();
            }
        } else {
            // The same empty and page-1 rules as showMoments.
            this.adapter.refreshItems(FeedItemFactory.buildItems(this.videoPlayerManager, list, 0), page == 1);
        }
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public void resetScreenLayoutParams(boolean flag) {
        super.resetScreenLayoutParams(flag);
        // Rebinds every row after a layout change, but only when the state is valid and the list,
        // adapter and layout manager are all attached.
        if (!checkStateInvalid()) {
            PullToRefreshRecyclerView pullToRefreshRecyclerView = this.refreshView;
            if (pullToRefreshRecyclerView != null && this.adapter != null && pullToRefreshRecyclerView.getRecyclerView() != null && this.refreshView.getRecyclerView().getLayoutManager() != null && this.refreshView.getRecyclerView().getAdapter() != null) {
                this.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showLoading() {
        // 0 is View.VISIBLE. The bar is shown and then a full reload starts; onRefreshComplete
        // hides it again.
        this.loadingBar.setVisibility(0);
        mPresenter.initData();
    }
}
