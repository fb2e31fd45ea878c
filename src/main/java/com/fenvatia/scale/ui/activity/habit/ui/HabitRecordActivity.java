/*
 * Screen that lists the card records of one habit task item page by page, with pull-up loading of
 * further pages. onCreate reads the task item from the Intent and asks HabitRecordPresenter for
 * page 1. The presenter calls back refreshUi with cards, isShowNoRecordView when the first page is
 * empty, and loadComplete when a request ends. pageIndex holds the last page whose records arrived
 * and loadingPage the one being requested, so a page counts as loaded only after refreshUi runs.
 */
package com.fenvatia.scale.ui.activity.habit.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvatia.scale.R;
import logging.Logger;
import com.fenvatia.scale.logic.bean.weightcard.CardsDetailBean;
import com.fenvatia.scale.ui.activity.habit.bean.HabitPlanBean;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.newcardflow.CardFlowAdapter;
import com.fenvatia.haoqing.ui.base.BaseMVPActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.RotationLoadingView;
import unnamed.AnalyticsTracker;

import java.util.List;

public class HabitRecordActivity extends BaseMVPActivity implements HabitRecordContract.HabitRecordView {

    @BindView(R.id.title)
    CustomTitleView titleView;

    @BindView(R.id.follow_recyclerview)
    PullToRefreshRecyclerView recyclerView;

    @BindView(R.id.follow_loadingview)
    RotationLoadingView loadingView;

    @BindView(R.id.fl_not_record)
    LinearLayout mNoRecordLayout;

    public CardFlowAdapter followAdapter;

    private LinearLayoutManager layoutManager;

    /**
     * Assigned in createPresenter; it must already be set when onCreate reaches loadRecords.
     */
    private HabitRecordContract.Presenter presenter;

    private String logTag = "HabitRecordActivity";

    /**
     * Last page whose records arrived; starts at 1, the page requested in onCreate.
     */
    private int pageIndex = 1;

    /**
     * The page of the request in flight. It becomes pageIndex only once its records arrive.
     */
    private int loadingPage = 1;

    private HabitPlanBean.UserTasksListBean.TaskItemListBean taskItem;

    public static void to(Context context, HabitPlanBean.UserTasksListBean.TaskItemListBean taskItemListBean) {
        Intent intent = new Intent(context, HabitRecordActivity.class);
        intent.putExtra("taskItemListBean", taskItemListBean);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        AnalyticsTracker.track("s_details_recordpage_share");

        // Null when the activity was started without the extra; onCreate then makes no first
        // request.
        taskItem = (HabitPlanBean.UserTasksListBean.TaskItemListBean) getIntent().getSerializableExtra("taskItemListBean");

        if (taskItem != null) {
            // Page 1 is requested with pageIndex while loadingPage also equals 1, so refreshUi
            // leaves both at 1.
            presenter.loadRecords(taskItem.getId(), taskItem.getUserTaskId(), pageIndex);
        }

        layoutManager = new LinearLayoutManager(this);
        recyclerView.getRecyclerView().setLayoutManager(layoutManager);
        // Only pulling from the end is enabled, which is why onPullDownToRefresh is empty.
        recyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // The adapter starts with null cards; updateCards fills it as pages arrive.
        followAdapter = new CardFlowAdapter(null);
        recyclerView.getRecyclerView().setAdapter(followAdapter);

        recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // The page is advanced only when its records arrive, so after a failed load the
                // next pull asks for the same page again.
                loadingPage = pageIndex + 1;
                // Shows the spinner; loadComplete hides it when the request ends, whether it
                // succeeded or failed.
                startLoad();
                presenter.loadRecords(taskItem.getId(), taskItem.getUserTaskId(), loadingPage );
            }
        });
    }

    @Override
    public BasePresenter2 createPresenter() {
        presenter = new HabitRecordPresenter(this);
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_habit_task_record;
    }

    @Override
    public void refreshUi(List<CardsDetailBean> cardsDetailBeans) {
        // Example: with pageIndex 2 a pull sets loadingPage to 3; when page 3 arrives pageIndex
        // becomes 3, but if it fails pageIndex stays 2 and the next pull asks for 3 again.
        pageIndex = loadingPage;
        // Any arriving page hides the empty layout and shows the list.
        isShowNoRecordView(false);
        Logger.info(logTag, "refreshUi  cardsDetailBeans = " + cardsDetailBeans.toString());
        followAdapter.updateCards(cardsDetailBeans);
    }

    @Override
    public void isShowNoRecordView(boolean show) {
        // The empty layout and the list are toggled in opposite directions, so exactly one of them
        // is visible.
        mNoRecordLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void loadComplete() {
        recyclerView.onRefreshComplete();
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void startLoad() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
