/*
 * Shows a paged list of today training rows that only grows when the user pulls up at the end of
 * the list. init creates the presenter and adapter, sets up the title bar and list, then requests
 * the current page. Every pull-up asks the presenter for pageIndex again. refreshTodayTrainingList
 * appends rows and advances pageIndex only when a non-empty page arrives, so an empty or failed
 * load leaves the same page to be requested next time. createPresenter returns null; the presenter
 * actually used is the one built in init and held in its own field.
 */
package com.fenvatia.haoqing.course.today;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.course.adapter.CourseTodayTrainAdapter;
import com.fenvatia.haoqing.course.bean.TodayTrainRowBean;
import com.fenvatia.haoqing.course.databinding.ActivityCourseTodayTrainingBinding;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;

import java.util.List;

import app.util7.StatusBarUtils;

/**
 * Description : 他们都正在训练列表页
 */
public class CourseTodayTrainingActivity extends BaseMVPViewBindingActivity<BasePresenter2, ActivityCourseTodayTrainingBinding>
        implements TodayTrainingContract.TodayTrainingView {

    /**
     * Next page to request; it only moves forward after a successful, non-empty page.
     */
    public int pageIndex = 1;

    public TodayTrainingPresenter presenter;

    public CourseTodayTrainAdapter adapter;

    /**
     * Starts the screen with no extras, since nothing in it reads the intent.
     */
    public static void to(@NonNull Context context) {
        Intent intent = new Intent(context, CourseTodayTrainingActivity.class);
        context.startActivity(intent);
    }

    /**
     * Needs presenter to be set, so it is valid only once init has run.
     */
    public void getCourseList() {
        presenter.loadPage(pageIndex);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        presenter = new TodayTrainingPresenter(this);
        // Visibility 4 and 0 are the values of View.INVISIBLE and View.VISIBLE, so the right icon
        // is hidden and the back icon is shown.
        getBinding().idTitleLayout.idTitleLayout.setRightIconVisibility(4)
                .setLeftIconResource(com.fenvatia.haoqing.base.view.R.drawable.btn_title_b_back).setLeftIconVisibility(0)
                .setTitleResource(com.fenvatia.haoqing.course.R.string.which_they_are_training)
                .setTitleColor(ContextCompat.getColor(this, com.fenvatia.haoqing.res.common.R.color.theme_text_color))
                .setOnClickListener(v -> {
                    // Only the left icon closes the screen; other clicks on the title bar are just
                    // tracked.
                    if (v.getId() == com.fenvatia.haoqing.base.view.R.ViewIds.id_left_iv) {
                        finish();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setLightStatusBarMode(this, true);
        adapter = new CourseTodayTrainAdapter(this);
        // PULL_FROM_END enables only the pull-up gesture, which is why the pull-down handler is
        // left empty.
        getBinding().todayTrainingRv.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        getBinding().todayTrainingRv.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        getBinding().todayTrainingRv.getRecyclerView().setNestedScrollingEnabled(false);
        getBinding().todayTrainingRv.getRecyclerView().setAdapter(adapter);
        getBinding().todayTrainingRv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                getCourseList();
            }
        });
        // First request runs after the adapter is attached, so the first result has a list to
        // append to.
        getCourseList();
    }

    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public void refreshTodayTrainingList(List<TodayTrainRowBean> list, boolean isEmpty, boolean isError) {
        // The refresh indicator is stopped before any early return, so it stops on error and empty
        // results as well.
        getBinding().todayTrainingRv.onRefreshComplete();
        if (adapter == null) {
            return;
        }
        if (isError) {
            return;
        }
        // An empty page means no more data; a toast is shown and pageIndex is kept, so a later
        // pull-up asks for the same page again.
        if (isEmpty) {
            showToast(com.fenvatia.haoqing.course.R.string.hotgroup_no_newest_cards);
            return;
        }
        adapter.addRows(list);
        // For example, after pages 1 and 2 both succeed, pageIndex is 3.
        pageIndex++;
    }
}
