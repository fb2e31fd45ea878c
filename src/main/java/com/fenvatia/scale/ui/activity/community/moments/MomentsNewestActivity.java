/*
 * Shows a paged list of moment posts with pull-to-refresh, and tracks which visible video item is
 * active. init sets up the adapter, the visibility calculator and the listeners, then loads page
 * 1. getDataList fetches the current page and parses its "rows" array into items. Page 1 replaces
 * the list and later pages are appended; then page advances. Scroll callbacks and
 * notifyVisibleItems pass the visible positions to the calculator. Lifecycle methods pause and
 * stop the adapter's video controller, and onDestroy cancels pending requests and releases the
 * adapter.
 */
package com.fenvatia.scale.ui.activity.community.moments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.volokh.danylo.visibility_utils.calculator.ListItemsVisibilityCalculator;
import com.volokh.danylo.visibility_utils.calculator.SingleListViewItemActiveCalculator;
import com.volokh.danylo.video_player_manager.meta.MetaData;
import com.volokh.danylo.visibility_utils.scroll_utils.RecyclerViewItemPositionGetter;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.utils.common.StatusBarUtil;
import com.fenvatia.haoqing.community.export.bean.MomentBean;
import com.fenvatia.haoqing.community.CommunityRepository;
import app.community.moment.FeedItemFactory;
import app.video.ActiveVideoItem;
import app.video.BaseVideoItem;
import com.fenvatia.haoqing.community.moments.MomentListAdapter;
import com.fenvatia.haoqing.ui.base.BaseMVPActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.haoqing.ui.view.CustomListNoDataLayout;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 新签约动态
 */
public class MomentsNewestActivity extends BaseMVPActivity<BasePresenter2> {
    @BindView(R.id.title)
    CustomTitleView customTitleView;
    @BindView(R.id.recyclerView)
    PullToRefreshRecyclerView recyclerView;
    @BindView(R.id.no_data_layout)
    CustomListNoDataLayout mNoDataLayout;
    private BaseVideoItem<MetaData> videoController;
    private RecyclerViewItemPositionGetter scrollUtils;
    private ListItemsVisibilityCalculator visibilityHandler = null;
    private MomentListAdapter adapter;
    /**
     * Holds the last state from onScrollStateChanged, which is passed on to each onScroll
     * calculation.
     */
    private int scrollState;
    private LinearLayoutManager layoutManager;
    /**
     * The next page to request: it starts at 1, is reset to 1 on pull-down, and goes up by one
     * after each response that has rows.
     */
    private int page = 1;
    /**
     * Holds each request's subscription so that onDestroy can cancel any still pending.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static void goActivity(Context context) {
        Intent intent = new Intent(context, MomentsNewestActivity.class);
        context.startActivity(intent);
    }

    @Override
    public BasePresenter2 createPresenter() {
        // There is no presenter: this screen loads its data directly through CommunityRepository.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_history;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before init, which uses every bound view.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        StatusBarUtil.setStatusBarMode(this, true);
        customTitleView.setTitleText(getResources().getString(R.string.hotgroup_newest_sign));
        adapter = new MomentListAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.getRecyclerView().setLayoutManager(layoutManager);
        recyclerView.getRecyclerView().setAdapter(adapter);
        // Both pull directions are handled: pulling down reloads from page 1 and pulling up
        // fetches the next page.
        recyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        // Items are built with this controller, and onPause and onStop act on it.
        this.videoController = adapter.getHelper();
        // This must run after the layout manager and adapter are set, because it captures both of
        // them.
        initVisibilityHelpers();
        //添加下拉刷新事件的监听
        recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // The previous response has already advanced page, so this requests the following
                // page.
                getDataList();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                refreshView.setRefreshing(true);
                page = 1;
                getDataList();
            }
        });
        // The dialog shown here is hidden in onNext, onError or onComplete.
        showLoadDialog(false);
        getDataList();

        // Double-tapping the title jumps the list back to its first item.
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (recyclerView != null && adapter.getItemCount() > 0) {
                    recyclerView.getRecyclerView().scrollToPosition(0);
                }

                return super.onDoubleTap(e);
            }
        });
        customTitleView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                // Returning true consumes each touch, so the detector receives the whole gesture,
                // which it needs to recognise a double tap.
                return true;
            }
        });
    }

    private void getDataList() {
        new CommunityRepository().loadNewDynamicList(page).subscribe(new Observer<HttpResponse<JSONObject>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(HttpResponse<JSONObject> s) {
                // A null response or null data is ignored, and page stays the same.
                if (s == null || s.getData() == null) {
                    return;
                }
                JSONObject jsonObject = s.getData();
                // A response without a rows key does not advance page.
                if (jsonObject.containsKey("rows")) {
                    List<MomentBean> data = JSON.parseArray(jsonObject.getJSONArray("rows").toJSONString(), MomentBean.class);
                    // An empty first page swaps the list for the no-data view. An empty later page
                    // changes nothing visible but still advances page, so with page at 3 the next
                    // request is for page 4.
                    if (data == null || data.size() == 0) {
                        if (page == 1) {
                            mNoDataLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        mNoDataLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        if (page == 1) {
                            // Page 1 replaces the items (true) and then asks the calculator to
                            // choose the active item; later pages are appended (false).
                            adapter.refreshItems(FeedItemFactory.buildItems(videoController, data, 2), true);
                            notifyVisibleItems();
                        } else {
                            adapter.refreshItems(FeedItemFactory.buildItems(videoController, data, 2), false);
                        }
                    }

                    // For example, after page 1 loads, page becomes 2, so the next pull-up
                    // requests page 2.
                    page++;
                }
                recyclerView.onRefreshComplete();
                hideLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                // A failure leaves page unchanged, so pulling up again retries the same page.
                recyclerView.onRefreshComplete();
                hideLoadDialog();
                showToast(R.string.request_fail_check_network);
            }

            @Override
            public void onComplete() {
                recyclerView.onRefreshComplete();
                hideLoadDialog();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear disposes pending requests, so their callbacks no longer reach the views.
        disposables.clear();
        this.adapter.release();

    }

    @Override
    public void onPause() {
        super.onPause();
        this.videoController.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Works out the active item again when the screen returns.
        notifyVisibleItems();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.videoController.stop();
    }

    GestureDetector gestureDetector;

    private void notifyVisibleItems() {
        // This runs only when there are items and a calculator, and the check is posted so that it
        // runs after the layout work already queued, when the visible positions reflect the new
        // items.
        if (!adapter.getItems().isEmpty() && visibilityHandler != null &&
                adapter.getItems().size() > 0) {
            recyclerView.getRecyclerView().post(new Runnable() {
                @Override
                public void run() {
                    // Exceptions from the calculator are printed and not rethrown.
                    try {
                        visibilityHandler.onScrollStateIdle(scrollUtils,
                                layoutManager.findFirstVisibleItemPosition(),
                                layoutManager.findLastVisibleItemPosition());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    private void initVisibilityHelpers() {
        // The calculator is built over the adapter's item list, using ActiveVideoItem.
        visibilityHandler = new SingleListViewItemActiveCalculator(new ActiveVideoItem(), adapter.getItems());
        recyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Kept so that onScrolled can report the current state.
                scrollState = newState;
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (adapter.getItemCount() > 0) {
                        // -1 means no item is laid out. The check also requires the last visible
                        // index to be below the item count.
                        if (layoutManager.findFirstVisibleItemPosition() != -1
                                && layoutManager.findLastVisibleItemPosition() < adapter.getItemCount()) {
                            visibilityHandler.onScrollStateIdle(scrollUtils,
                                    layoutManager.findFirstVisibleItemPosition(),
                                    layoutManager.findLastVisibleItemPosition());
                        }
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The visible count is last minus first plus one: with positions 3 to 6 visible, 4
                // is passed.
                if (!adapter.getItems().isEmpty() && adapter.getItemCount() > 0) {
                    visibilityHandler.onScroll(scrollUtils,
                            layoutManager.findFirstVisibleItemPosition(),
                            layoutManager.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition() + 1,
                            scrollState);
                }
            }
        });
        // Lets the calculator map positions to views through the layout manager for the calls
        // above.
        scrollUtils = new RecyclerViewItemPositionGetter(layoutManager, recyclerView.getRecyclerView());
    }
}
