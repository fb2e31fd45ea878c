/*
 * Shows the followed-users moment feed in a pull-to-refresh list and keeps one list item active
 * based on what is visible on screen. onCreate installs the presenter and registers with EventBus
 * and the account notifier. onViewCreated binds the views and init builds the adapter, layout
 * manager, refresh callbacks and scroll listener. The presenter answers initData and loadMore
 * through displayMoments, displayMoreMoments, insertMoments and onRefreshComplete. Publish and
 * follow events reload at once, while user changes reload after a 300 ms delay through the shared
 * refreshRunnable, which onDestroy cancels.
 */
package app.community.follow;

import account.AccountChangeNotifier;
import account.UserChangeListener;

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
import com.fenvatia.haoqing.base.view.databinding.FragmentBbsKnowledgePageBinding;
import com.fenvatia.haoqing.community.CommunityDataHolder;
import com.fenvatia.haoqing.community.export.bean.MomentBean;
import com.fenvatia.haoqing.community.moments.MomentListAdapter;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

import com.fenvatia.haoqing.ui.ActivityStack;

import dagger.hilt.android.AndroidEntryPoint;

import com.volokh.danylo.video_player_manager.meta.MetaData;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.ThreadMode;

import app.community.moment.FeedItemFactory;
import app.util7.UserInfoUtil;
import app.logging.FileLogger;
import app.video.ActiveVideoItem;
import app.video.BaseVideoItem;
import com.volokh.danylo.visibility_utils.scroll_utils.RecyclerViewItemPositionGetter;
import com.volokh.danylo.visibility_utils.calculator.ListItemsVisibilityCalculator;
import com.volokh.danylo.visibility_utils.calculator.SingleListViewItemActiveCalculator;

@AndroidEntryPoint
public class BBSFollowFragment extends HiltBaseFragment<MomentListPresenter, FragmentBbsKnowledgePageBinding> implements FollowContract.FollowView, UserChangeListener {

    /**
     * Set by FollowFragmentMembersInjector from HiltBaseFragment's onAttach, which runs before
     * onCreate, so it is ready where the listener is added in onCreate and removed in onDestroy.
     */
    @Inject
    public AccountChangeNotifier accountManager;
    public PullToRefreshRecyclerView recyclerView;

    public ProgressBar progressBar;
    public MomentListAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Taken from adapter.getHelper() in init and passed to FeedItemFactory.buildItems for every
     * list built here; paused in onPause and stopped in onStop, and null until init runs.
     */
    public BaseVideoItem<MetaData> exposureTracker;

    /**
     * Null until the end of initScrollListener; it is passed to visibilityHelper on every idle and
     * scroll callback and on resume.
     */
    public RecyclerViewItemPositionGetter visibilityCalculator;

    /**
     * Stays null until initScrollListener runs, which is why startVisibilityCalculator checks it
     * before use.
     */
    public ListItemsVisibilityCalculator visibilityHelper = null;
    /**
     * Updated on every scroll state change and handed to visibilityHelper.onScroll, so each scroll
     * delta is reported together with the current state.
     */
    public int scrollState; //滑动状态
    private void initScrollListener() {
        // Needs adapter and layoutManager from init; the calculator is given an ActiveVideoItem
        // and the adapter's item list.
        visibilityHelper = new SingleListViewItemActiveCalculator(new ActiveVideoItem(), adapter.getItems());
        recyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            /**
             * 滑动状态改变时回调
             */
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                scrollState = newState;
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!adapter.getItems().isEmpty()) {
                        // Once scrolling settles, the visible range first..last is re-evaluated;
                        // an empty list is skipped so the calculator never gets positions of -1.
                        visibilityHelper.onScrollStateIdle(visibilityCalculator, layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition());
                    }
                }

                // Every state change posts a flag that is true only when the list is idle, so
                // subscribers can tell when scrolling has stopped.
                org.greenrobot.eventbus.EventBus.getDefault().post(new CommunityDataHolder.EnabledFlag(newState == RecyclerView.SCROLL_STATE_IDLE));
            }

            /**
             * 滑动时回调
             * @param dx 左右滑动的距离
             * @param dy 上下滑动的距离
             */
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                try {
                    if (!adapter.getItems().isEmpty()) {
                        // The third argument is the count of visible items, for example first 3
                        // and last 7 give 7 - 3 + 1 = 5. Any exception is printed rather than
                        // thrown out of the scroll callback.
                        visibilityHelper.onScroll(visibilityCalculator, layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition()+1, scrollState);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Assigned after the listener is registered; scroll callbacks arrive later on the main
        // thread, so it is set by the time they read it.
        visibilityCalculator = new RecyclerViewItemPositionGetter(layoutManager, recyclerView.getRecyclerView());
    }

    private void startVisibilityCalculator() {
        FileLogger.debug("devuser","followFlag startVideoVisibilityCalculator=======");
        // Runs only with a non-empty list, a built helper and a host activity that is not
        // finishing.
        if (!adapter.getItems().isEmpty() &&visibilityHelper != null && adapter.getItems().size() > 0 && !getActivity().isFinishing()) {
            // Posted so the positions are read after the pending layout pass, because before
            // layout the find methods return -1, which the next check filters out.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (layoutManager.findFirstVisibleItemPosition() >= 0 && layoutManager.findLastVisibleItemPosition() >= 0) {
                        // Rechecked because the items may have been cleared between posting and
                        // running.
                        if (adapter.getItems() != null && adapter.getItems().size() == 0) {
                            return;
                        }

                        try {
                            visibilityHelper.onScrollStateIdle(visibilityCalculator, layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    private void init() {

        adapter = new MomentListAdapter(getContext());
        adapter.setSource("关注");
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.getRecyclerView().setLayoutManager(layoutManager);
        recyclerView.getRecyclerView().setAdapter(adapter);
        this.exposureTracker = adapter.getHelper();
        // BOTH enables both refresh callbacks: a restarts loading through initData and b asks for
        // more through loadMore.
        recyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        recyclerView.setOnRefreshListener(new PullToRefreshBase.g<RecyclerView>() {
            @Override
            public void a(PullToRefreshBase<RecyclerView> refreshView) {
                mPresenter.initData();
            }

            @Override
            public void b(PullToRefreshBase<RecyclerView> refreshView) {
                mPresenter.loadMore();
            }
        });
        // Must come last, because initScrollListener reads adapter, layoutManager and
        // recyclerView.
        initScrollListener();
    }

    @Override
    public void insertMoments(@Nullable List<MomentBean> mMoments, @Nullable MomentBean moment) {
        // For a non-empty list, the extra moment is put at index 0 of the caller's own list and
        // the whole adapter content is replaced. A null or empty list clears the adapter, and the
        // extra moment is then dropped.
        if (mMoments != null && mMoments.size() > 0) {
            if (moment != null) {
                mMoments.add(0, moment);
            }
            adapter.showItems(FeedItemFactory.buildItems(this.exposureTracker,mMoments, 0));
        } else {
            adapter.clearItems();
        }
    }


    @Override
    public void loadData() {
        // The spinner shown here is hidden again in onRefreshComplete.
        progressBar.setVisibility(View.VISIBLE);
        mPresenter.initData();
    }

    @Override
    public void onRefreshComplete() {
        // progressBar and recyclerView are both set in onViewCreated, so a callback that arrives
        // before the view exists does nothing.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
            recyclerView.onRefreshComplete();
        }
    }


    @Override
    public void displayMoments(@Nullable List<MomentBean> momentList, int requestPage) {
        if (momentList != null && momentList.size() > 0) {
            // The flag is true only for page 1; for example, page 2 with ten moments calls
            // refreshItems(items, false). An empty result clears the list only on page 1, so a
            // blank later page leaves the shown items in place.
            adapter.refreshItems(FeedItemFactory.buildItems(this.exposureTracker,momentList, 0), requestPage == 1 ? true : false);
        } else {
            if (requestPage == 1) {
                adapter.clearItems();
            }
        }
    }

    @Override
    public void displayMoreMoments(@Nullable List<MomentBean> momentList, int requestPage) {
        if (momentList != null && momentList.size() > 0) {
            // Handled exactly like displayMoments, for the results of loadMore.
            adapter.refreshItems(FeedItemFactory.buildItems(this.exposureTracker,momentList, 0), requestPage == 1 ? true : false);
        } else {
            if (requestPage == 1) {
                adapter.clearItems();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter is installed before super.onCreate runs.
        setPresenter(new MomentListPresenter(this));

        super.onCreate(savedInstanceState);
        // EventBus throws if an object registers twice, hence the check; it pairs with the
        // unregister call in onDestroy.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        // Matched by removeAccountListener in onDestroy so resetUser is no longer called after
        // destroy.
        accountManager.addAccountListener(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding views must be assigned before init, which uses both of them.
        recyclerView = getBinding().recycleview;
        progressBar = getBinding().pdLoading;
        init();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-evaluates the active item when the page returns to the foreground, without waiting
        // for a scroll.
        startVisibilityCalculator();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * With no thread mode, EventBus delivers on the poster's thread, so the reload starts on
     * whatever thread posted the event.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onFollowUserEvent(final CommunityDataHolder.ResultItem event) {
        mPresenter.initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.clearItems();
        }
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        accountManager.removeAccountListener(this);
        // Drops a pending delayed reload from resetUser so it cannot run after the fragment is
        // gone.
        ActivityStack.getInstance().getHandler().removeCallbacks(refreshRunnable);
    }



    @Override
    public void onStop() {
        super.onStop();
        // Null until init has run, for example if the fragment stops before its view was created.
        if (this.exposureTracker != null) {
            this.exposureTracker.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.exposureTracker != null) {
            this.exposureTracker.pause();
        }
    }

    /**
     * Delivered on the main thread; a published item reloads the feed from the start.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishCommentEvent(CommunityDataHolder.PublishItem publishItem) {
        mPresenter.initData();
    }


    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void resetScreenLayoutParams(boolean isScreenWidthChanged) {
        super.resetScreenLayoutParams(isScreenWidthChanged);
        if (checkStateInvalid()) {
            return;
        }
        // Skips the update unless the list, its layout manager and its adapter are all attached,
        // and otherwise rebinds every item.
        if (recyclerView==null || adapter==null || recyclerView.getRecyclerView()==null || recyclerView.getRecyclerView().getLayoutManager()==null||recyclerView.getRecyclerView().getAdapter()==null){
            return;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * A single shared instance, so removeCallbacks in resetUser and onDestroy can find the one
     * already posted.
     */
    public Runnable refreshRunnable = () ->
            mPresenter.initData();

    @Override
    public void resetUser(UserBase userBase, USER_ACTION_TYPE userActionType) {
        // A null user, or a host that is missing or finishing, causes no reload.
        if (userBase == null||getActivity()==null||getActivity().isFinishing()) {
            return;
        }
        try {
            // No reload while hosted by the visitor activity, which is looked up by name; if that
            // class cannot be loaded, the stack trace is printed and the check is skipped.
            if (ActivityStack.getInstance().isActivityOfClass(getActivity(), Class.forName("com.fenvatia.haoqing.ui.activity.main.visitor.NewVisitorActivity"))) {
                return;
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // Only changes to the user stored by UserInfoUtil matter here.
        if (userBase.getUserId() != UserInfoUtil.getInstance().getStoredUId()) {
            return;
        }
        // Only ADD, RESET and UPDATE reload; any other type, including RESET_PRECISION, is
        // ignored. For example, ADD events at 0, 100 and 200 ms each cancel the previous post,
        // leaving one reload at 500 ms.
        if (userActionType!= USER_ACTION_TYPE.RESET_PRECISION && (userActionType== USER_ACTION_TYPE.ADD || userActionType== USER_ACTION_TYPE.RESET || userActionType== USER_ACTION_TYPE.UPDATE)) {
            // Only the last user change within 300 ms triggers a reload
            ActivityStack.getInstance().getHandler().removeCallbacks(refreshRunnable);
            ActivityStack.getInstance().getHandler().postDelayed(refreshRunnable, 300);
        }
    }
}
