/*
 * Shows a pull-to-refresh list of moments fed by a MomentsPresenter. lazyLoad, pull-down and
 * pull-up send requests tagged with the current filterType, and the presenter reports back through
 * showMoments and refreshComplete. Items are built by MomentItemFactory around one playbackManager
 * taken from the adapter. A scroll listener passes the visible range to activeItemTracker.
 * Lifecycle callbacks and a bus event pause, resume and stop the adapter and playback, and a
 * filter event opens a popup that changes filterType and reloads.
 */
package com.fenvatia.scale.ui.activity.community.moments;

import android.app.Activity;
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
import app.date.DensityUtils;
import com.fenvatia.scale.common.event.CommonEvents;
import logging.AppLogger;
import com.fenvatia.scale.ui.ActivityStackManager;
import com.fenvatia.scale.ui.activity.community.BaseCommunityFragment;
import com.fenvatia.scale.ui.activity.community.CommunityEvents;
import com.fenvatia.scale.ui.activity.community.bean.MomentBean;
import com.fenvatia.scale.ui.activity.community.video.DefaultItemsProvider;
import com.fenvatia.scale.ui.activity.community.video.ItemStateHolder;
import com.fenvatia.scale.ui.activity.community.viewholder.MomentItemFactory;
import com.fenvatia.scale.ui.activity.community.viewholder.VideoVisibilityItem;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe 朋友圈
 */
public class MomentsFragment extends BaseCommunityFragment<MomentsPresenter> implements MomentsContract.MomentsView {

    @BindView(R.id.recycler_view)
    PullToRefreshRecyclerView recyclerView;
    @BindView(R.id.loading_view)
    ProgressBar mLoadingView;

    /**
     * Created in initScrollListener over the adapter's item list; it stays null until then, which
     * refreshVisibleItems checks for.
     */
    protected com.volokh.danylo.b.a.c_2 activeItemTracker = null;
    private c_2 visibilityCalculator;
    private LinearLayoutManager layoutManager;
    /**
     * Taken from the current adapter in init and handed to the first VideoVisibilityItem and to
     * every item showMoments builds; onPause and onStop use it without a null check, so init must
     * have run first.
     */
    private ItemStateHolder<com.volokh.danylo.video_player_manager.g.b_2> playbackManager;

    private MomentsAdapter adapter;
    private static final int FIRST_BID_FILTER_TYPE = 1;
    private DynamicFilterPopup filterPopup;
    /**
     * Sent with every list and page request; 1 selects the composite label and item type 1, any
     * other value the time label and item type 2.
     */
    private int filterType = FIRST_BID_FILTER_TYPE;

    /**
     * True until onResume and again from onPause, so a visibility event arriving while the
     * fragment is not resumed pauses the adapter instead of resuming it.
     */
    private boolean paused = true;///默认获取刷新是停止状态
    /**
     * Last state from onScrollStateChanged, forwarded with each onScrolled call.
     */
    private int scrollState;
    private RecyclerView.OnScrollListener scrollListener;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        setPresenter(new MomentsPresenter(this));
        super.onCreate(savedInstanceState);

        if (!EventBus.getDefault().b(this)) {
            EventBus.getDefault().e(this);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is inflated and bound once, but init runs on every onCreateView, so the
        // adapter, layout manager and listeners are rebuilt each time the view is recreated.
        if (null == mainView) {
            mainView = inflater.inflate(R.layout.fragment_bbs_knowledge_page, container, false);
            bindButterknife(mainView);
        }

        init();

        return mainView;
    }

    private void init() {

        // A recreated view replaces the adapter, so the old one is released first.
        if (adapter != null) {
            adapter.release();
        }
        adapter = new MomentsAdapter(getContext());
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.getRecyclerView().setLayoutManager(layoutManager);
        recyclerView.getRecyclerView().setAdapter(adapter);
        recyclerView.setMode(PullToRefreshBase.Mode.BOTH);

        playbackManager = adapter.getItemStateHolder();
        // Added at position 0, the position that the pull-up and filter handlers send payload
        // updates to.
        adapter.getItems().add(new VideoVisibilityItem(playbackManager));

        recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                //下拉刷新
                ///获取推荐朋友圈动态
                mPresenter.requestList(2, filterType);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                //上拉加载
                ///加载朋友圈动态列表
                mPresenter.requestPage(3, filterType);
                // An empty adapter gets no change notice; the payload lets position 0 take a
                // partial update instead of a full rebind.
                if (adapter != null && adapter.getItemCount() > 0) {
                    adapter.notifyItemChanged(0, "refresh");
                }
            }
        });


        initScrollListener();


    }

    /**
     * Builds a new activeItemTracker over the adapter's items and swaps any earlier scroll
     * listener for a fresh one, so listeners do not pile up across recreated views.
     * visibilityCalculator is assigned last, and the listener reads it only when scroll callbacks
     * arrive.
     */
    private void initScrollListener() {

        activeItemTracker = new com.volokh.danylo.b.a.d_2(new DefaultItemsProvider(), adapter.getItems());
        if (scrollListener != null) {
            recyclerView.getRecyclerView().removeOnScrollListener(scrollListener);
        }
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                AppLogger.log("jdoe" , " recyclerView  onScrollStateChanged = " + newState);
                scrollState = newState;

                // Only when scrolling stops and items exist is the full first-to-last visible
                // range passed on; the bus event then reports whether the list is idle.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !adapter.getItems().isEmpty()) {
                    activeItemTracker.a(visibilityCalculator, layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition());
                }

                EventBus.getDefault().c(new CommunityEvents.ScrollStateEvent(newState == RecyclerView.SCROLL_STATE_IDLE));
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!adapter.getItems().isEmpty()) {
                    // The second range value is a count of visible rows: first visible 3 and last
                    // visible 6 give 6 - 3 + 1 = 4.
                    activeItemTracker.a(visibilityCalculator, layoutManager.findFirstVisibleItemPosition(),
                            layoutManager.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition() + 1
                            , scrollState);
                }
            }
        };
        recyclerView.getRecyclerView().addOnScrollListener(scrollListener);

        visibilityCalculator = new c_2(layoutManager, recyclerView.getRecyclerView());
    }

    private void resumeAdapter() {
        if (adapter != null) {
            adapter.resume();
        }
    }

    /**
     * Posts the visibility pass so it runs after the pending layout, when the first and last
     * visible positions reflect newly set items; exceptions in that pass are swallowed.
     */
    private void refreshVisibleItems() {
        if (!adapter.getItems().isEmpty() &&  activeItemTracker != null && adapter.getItems().size() > 0) {
            ///界面渲染完
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    try {

                        activeItemTracker.a(visibilityCalculator, layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition());
                    }catch (Exception e){
                        ////忽略异常
                    }
                }
            });
        }
    }

    private void pauseAdapter() {
        if (adapter != null) {
            adapter.pause();
        }
    }

    /**
     * Acts only when this fragment's activity is the top one, compared by simple class name
     * ignoring case, so instances lower in the stack ignore the event. With an anchor and a popup
     * already showing, the event just closes it; otherwise a new popup is built. Picking a type
     * stores it, sends its label to position 0 and requests a page with code 4.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFilterTypeEvent(CommunityEvents.FilterTypeEvent event) {
        Activity topActivity = ActivityStackManager.getInstance().getTopActivity();
        Activity activity = getActivity();
        if (topActivity == null || topActivity.isFinishing() || activity == null || activity.isFinishing()) {
            return;
        }
        String topActivityName = topActivity.getClass().getSimpleName();
        String currentActivityName = activity.getClass().getSimpleName();
        if (!topActivityName.equalsIgnoreCase(currentActivityName)) {
            return;
        }
        View anchor = event.anchor;
        if (anchor != null && filterPopup != null && filterPopup.isShowing()) {
            filterPopup.dismiss();
            return;
        }

        filterPopup = new DynamicFilterPopup(getContext(), filterType, type -> {
            filterType = type;
            String selectDynamic = filterType == FIRST_BID_FILTER_TYPE ? getString(R.string.recommend_dynamic_filter_composite) : getString(R.string.recommend_dynamic_filter_time);
            if (adapter != null && adapter.getItemCount() > 0) {
                adapter.notifyItemChanged(0, selectDynamic);
            }

            mPresenter.requestPage(4, filterType);

        });
        if (filterPopup != null && anchor != null) {
            if (filterPopup.isShowing()) {
                filterPopup.dismiss();
            } else {
                // The negative y offset lifts the popup 10 dp toward the anchor.
                filterPopup.showAsDropDown(anchor, 0, -DensityUtils.dp2px(10.0F));
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        resumeAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        refreshVisibleItems();
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        // Playback is paused here and stopped in onStop, which also pauses the adapter that
        // onStart resumes.
        playbackManager.pausePlayback();
    }

    @Override
    public void onStop() {
        super.onStop();
        playbackManager.stopPlayback();
        pauseAdapter();

    }

    @Override
    public void lazyLoad() {
        // The spinner shown here is hidden by refreshComplete; presenter data is reset before the
        // first list request.
        mLoadingView.setVisibility(View.VISIBLE);
        mPresenter.resetData();
        ////获取朋友圈动态列表
        mPresenter.requestList(1, filterType);
    }

    @Override
    public void refreshComplete() {
        // Both views are null-checked since the binding may have cleared them before the presenter
        // reports back.
        if (mLoadingView != null){ mLoadingView.setVisibility(View.GONE);}
        if (recyclerView != null) recyclerView.onRefreshComplete();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBBSHomeLifeChangeEvent(CommonEvents.BBSHomeLifeChangeEvent event) {

        // Resumes only when the event says visible and the fragment is resumed; otherwise the
        // adapter is paused.
        if (event.visible && !paused) {
            resumeAdapter();
        } else {
            pauseAdapter();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (adapter != null) {
            adapter.release();
        }

        if (filterPopup != null) {
            if (filterPopup.isShowing()) {
                filterPopup.dismiss();
            }
        }

        if (EventBus.getDefault().b(this)) {
            EventBus.getDefault().g(this);
        }

    }

    @Override
    public void showMoments(List<MomentBean> beans , int filterType , boolean isRefresh) {

        // A null list is ignored, while an empty one still replaces or appends. The filterType
        // parameter shadows the field. A refresh replaces the items and reruns the visibility
        // pass; otherwise items are appended.
        if (null == beans) {
            return;
        }
        boolean isFirstTypePopu = filterType == FIRST_BID_FILTER_TYPE ;
        if (isRefresh) {
            adapter.setItems(MomentItemFactory.create(playbackManager, beans, isFirstTypePopu ? 1 : 2), isFirstTypePopu);
            refreshVisibleItems();
        } else {
            adapter.addItems(MomentItemFactory.create(playbackManager, beans, isFirstTypePopu ? 1 : 2), false);
        }
    }

}
