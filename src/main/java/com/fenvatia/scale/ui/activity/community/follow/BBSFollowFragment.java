/*
 * Shows a paged feed of moments in a pull-to-refresh list. A presenter loads the data and calls
 * back into the show methods, which replace, append or clear adapter items. Pull-down, follow and
 * comment events, and account changes for the current user all lead to the presenter's initData,
 * while pull-up calls loadMore. A scroll listener, and a post made from onResume, pass the visible
 * position range to a visibility helper built over the adapter's items. The adapter's item state
 * holder is paused and stopped along with the fragment, and the listeners registered in onCreate
 * are removed in onDestroy, together with any pending delayed refresh.
 */
package com.fenvatia.scale.ui.activity.community.follow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.volokh.danylo.visibility_utils.scroll_utils.c_2;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.UserManager;
import logging.AppLogger;
import com.fenvatia.scale.logic.bean.UserBase;
import com.fenvatia.scale.logic.login.AccountLogicManager;
import com.fenvatia.scale.logic.login.WeightType;
import com.fenvatia.scale.ui.ActivityStackManager;
import com.fenvatia.scale.ui.activity.community.BaseCommunityFragment;
import com.fenvatia.scale.ui.activity.community.CommunityEvents;
import com.fenvatia.scale.ui.activity.community.bean.MomentBean;
import com.fenvatia.scale.ui.activity.community.video.DefaultItemsProvider;
import com.fenvatia.scale.ui.activity.community.video.ItemStateHolder;
import com.fenvatia.scale.ui.activity.community.moments.MomentsAdapter;
import com.fenvatia.scale.ui.activity.community.viewholder.MomentItemFactory;
import com.fenvatia.scale.ui.activity.main.visitor.NewVisitorActivity;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BBSFollowFragment extends BaseCommunityFragment<BBSFollowPresenter> implements
        BBSFollowContract.BBSFollowView, AccountLogicManager.UserChangeListener {

    @BindView(R.id.listview)
    PullToRefreshRecyclerView recyclerView;
    @BindView(R.id.loading_view)
    ProgressBar mLoadingView;
    private MomentsAdapter momentsAdapter;
    /**
     * Created at the end of setupScrollListener from the layout manager and the inner
     * RecyclerView; the scroll listener reads this field when events arrive, not when the listener
     * is built.
     */
    private c_2 visibilityCalculator;
    protected com.volokh.danylo.b.a.c_2 visibilityHelper = null;
    private LinearLayoutManager layoutManager;
    /**
     * Last state received in onScrollStateChanged, one of RecyclerView's SCROLL_STATE constants,
     * which onScrolled passes along.
     */
    private int scrollState;
    /**
     * The adapter's item state holder; MomentItemFactory receives it for each batch of items, and
     * it is paused in onPause and stopped in onStop.
     */
    private ItemStateHolder<com.volokh.danylo.video_player_manager.g.b_2> videoManager;
    private RecyclerView.OnScrollListener scrollListener;


    /**
     * Runs on every onCreateView, even when the view is reused, so each call builds a new adapter
     * and layout manager; setupScrollListener comes last because it needs both.
     */
    private void init() {
        momentsAdapter = new MomentsAdapter(getContext());
        momentsAdapter.setPageName("\u5173\u6ce8");
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.getRecyclerView().setLayoutManager(layoutManager);
        recyclerView.getRecyclerView().setAdapter(momentsAdapter);
        videoManager = momentsAdapter.getItemStateHolder();
        // BOTH enables pull-down, which reloads from the first page, and pull-up, which asks the
        // presenter for the next page.
        recyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                mPresenter.loadMore();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                mPresenter.initData();
            }
        });
        setupScrollListener();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter is set before super.onCreate, so it already exists when the base class
        // runs its own onCreate.
        setPresenter(new BBSFollowPresenter(this));
        super.onCreate(savedInstanceState);

        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // it has already been done.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        AccountLogicManager.getInstance().addUserChangeListener(this);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mainView == null) {
            mainView = inflater.inflate(R.layout.fragment_bbs_knowledge_page, container, false);
            bindButterknife(mainView);
        }
        init();
        return mainView;
    }

    @Override
    public void showMomentList(@Nullable List<MomentBean> data, int page) {
        // Non-empty data goes to updateItems with true as the second argument only for page 1;
        // empty data clears the list on page 1 and leaves it unchanged on later pages, so an empty
        // page 3 changes nothing.
        if (data != null && data.size() > 0) {
            momentsAdapter.updateItems(MomentItemFactory.createItems(videoManager, data, 0), page == 1);
        } else if (page == 1) {
            momentsAdapter.clear();
        }
    }

    @Override
    public void showMomentListWithTop(@Nullable List<MomentBean> data, @Nullable MomentBean usersBean) {
        if (data != null && data.size() > 0) {
            if (usersBean != null) {
                // The top item is inserted into the caller's list at index 0, so it is shown
                // first; when data is null or empty the list is cleared and the top item is not
                // shown either.
                data.add(0, usersBean);
            }
            momentsAdapter.replaceItems(MomentItemFactory.createItems(videoManager, data, 0));
        } else {
            momentsAdapter.clear();
        }
    }

    @Override
    public void onWeightTypeChanged(WeightType type) {

    }

    @Override
    public void hideLoading() {
        // mLoadingView is null before binding and after the view binding's unbind, and in that
        // case the pull indicator is not ended either.
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
            recyclerView.onRefreshComplete();
        }
    }

    @Override
    public void refreshData() {
        mLoadingView.setVisibility(View.VISIBLE);
        mPresenter.initData();
    }

    @Override
    public void showMomentPage(@Nullable List<MomentBean> data, int page) {
        if (data != null && data.size() > 0) {
            momentsAdapter.updateItems(MomentItemFactory.createItems(videoManager, data, 0), page == 1);
        } else if (page == 1) {
            momentsAdapter.clear();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (momentsAdapter != null) {
            momentsAdapter.clear();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        AccountLogicManager.getInstance().removeUserChangeListener(this);
        // Drops a refresh still queued by onUserChanged, so initData does not run after destroy.
        ActivityStackManager.getInstance().getHandler().removeCallbacks(refreshRunnable);
    }

    /**
     * With the default thread mode this runs on the thread that posted the event, unlike
     * onPublishCommentEvent, which is delivered on the main thread.
     */
    @Subscribe
    public void onFollowUserEvent(CommunityEvents.FollowUserEvent event) {
        mPresenter.initData();
    }

    /**
     * Posted with a delay by onUserChanged and removed in onDestroy; because it is one shared
     * instance, removeCallbacks can cancel an earlier post.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            mPresenter.initData();
        }
    };

    @Override
    public void onUserChanged(UserBase usersBean, AccountLogicManager.USER_ACTION_TYPE type) {
        // Returns early when there is no user, no activity, or a finishing activity, and also when
        // a NewVisitorActivity is in the stack.
        if (usersBean == null || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (ActivityStackManager.getInstance().containsActivity(getActivity(), NewVisitorActivity.class)) {
            return;
        }
        /**
         * 不是当前登录用户 不需要刷新
         */
        if (usersBean.getUserId() != UserManager.getInstance().getUserId()) {
            return;
        }
        if (type == AccountLogicManager.USER_ACTION_TYPE.ADD || type == AccountLogicManager.USER_ACTION_TYPE.RESET) {
            // Removing before posting collapses bursts: ADD then RESET 100 ms apart give a single
            // initData about 300 ms after the second event.
            ActivityStackManager.getInstance().getHandler().removeCallbacks(refreshRunnable);
            ActivityStackManager.getInstance().getHandler().postDelayed(refreshRunnable, 300);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishCommentEvent(CommunityEvents.PublishCommentEvent event) {
        mPresenter.initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Visibility is recomputed on each resume, because returning to the screen fires no scroll
        // event.
        startVisibilityCalculator();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoManager.pause();
    }

    @Override
    public void onStop() {
        super.onStop();
        videoManager.stop();
    }

    private void setupScrollListener() {
        // Built over the list that momentsAdapter.getItems() returns at this point, so it follows
        // the adapter created in the same init call.
        visibilityHelper = new com.volokh.danylo.b.a.d_2(new DefaultItemsProvider(), momentsAdapter.getItems());
        // Removing the old listener keeps repeated init calls from stacking listeners on the inner
        // RecyclerView.
        if (scrollListener != null) {
            recyclerView.getRecyclerView().removeOnScrollListener(scrollListener);
        }
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                BBSFollowFragment.this.scrollState = newState;
                // On reaching idle with items present, the helper gets the first and last visible
                // positions.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && !momentsAdapter.getItems().isEmpty()) {
                    visibilityHelper.a(
                            visibilityCalculator, layoutManager.findFirstVisibleItemPosition(),
                            layoutManager.findLastVisibleItemPosition());
                }

                // Posted on every state change, carrying true only when the list has become idle.
                EventBus.getDefault().post(new CommunityEvents.ScrollStateEvent(newState == RecyclerView.SCROLL_STATE_IDLE));
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!momentsAdapter.getItems().isEmpty()) {
                    // Here the third argument is a count: first 2 and last 5 give 5 - 2 + 1 = 4
                    // visible items.
                    visibilityHelper.a(
                            visibilityCalculator,
                            layoutManager.findFirstVisibleItemPosition(),
                            (layoutManager.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition() + 1), scrollState);
                }
            }
        };
        recyclerView.getRecyclerView().addOnScrollListener(scrollListener);

        // The listener reads this field only when it is called, so it uses this calculator even
        // though it was attached first.
        visibilityCalculator = new c_2(layoutManager, recyclerView.getRecyclerView());
    }

    private void startVisibilityCalculator() {
        AppLogger.log("bbsdebug","followFlag startVideoVisibilityCalculator=======");
        if (!momentsAdapter.getItems().isEmpty() && visibilityHelper != null &&
                momentsAdapter.getItems().size() > 0 && !getActivity().isFinishing()) {
            // The check runs later on the main thread, after the work now in progress has
            // finished.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    // findFirst/LastVisibleItemPosition return RecyclerView.NO_POSITION (-1) when
                    // nothing is laid out, so the helper is called only with real positions.
                    if (layoutManager.findFirstVisibleItemPosition() >= 0
                            && layoutManager.findLastVisibleItemPosition() >= 0) {
                        if (momentsAdapter.getItems() == null || momentsAdapter.getItems().size() != 0) {
                            visibilityHelper.a(
                                    visibilityCalculator, layoutManager.findFirstVisibleItemPosition(),
                                    layoutManager.findLastVisibleItemPosition());
                        }
                    }
                }
            });
        }
    }
}
