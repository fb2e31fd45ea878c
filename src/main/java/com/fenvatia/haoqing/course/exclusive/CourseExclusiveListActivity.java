/*
 * Shows a paged list of exclusive courses for the type passed in the launching Intent. init reads
 * the title and type, builds the presenter and adapter, and requests page 1. Each later pull-up at
 * the end of the scroll view asks the presenter for the current page. The presenter answers
 * through refresh, which stops the refresh animation and, only for a non-empty batch, appends the
 * items and advances page.
 */
package com.fenvatia.haoqing.course.exclusive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.course.adapter.CourseExclusiveListAdapter;
import com.fenvatia.haoqing.course.bean.CourseTopCommonBean;
import com.fenvatia.haoqing.course.databinding.ActivityCourseExclusiveListBinding;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;

import java.util.List;

import app.util7.StatusBarUtils;

public class CourseExclusiveListActivity extends BaseMVPViewBindingActivity<BasePresenter2, ActivityCourseExclusiveListBinding> implements CourseExclusiveContract.ExclusiveListView {

    /**
     * Extra keys shared by gotoActivity, which writes them, and init, which reads them.
     */
    public static final String EXTRA_TITLE = "exclusive_title";
    public static final String EXTRA_TYPE = "exclusive_type";

    public CourseExclusiveContract.ExclusiveListPresenter presenter;
    public CourseExclusiveListAdapter adapter;
    /**
     * Next page to request, starting at 1; only a non-empty batch advances it, so an empty or
     * failed load retries the same page.
     */
    public int page = 1;
    public int exclusiveType = 0;

    /**
     * A negative type makes init finish the screen before anything loads.
     */
    public static void gotoActivity(@NonNull Context context, String title, int type) {
        Intent intent = new Intent(context, CourseExclusiveListActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public Context getConText() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        StatusBarUtils.setStatusBarColorWithDarkText(this, getResources().getColor(com.fenvatia.haoqing.resource.skin.R.color.white), true);

        getBinding().idTitleLayout.idTitleLayout.setLeftIconVisibility(View.GONE).setRightIconVisibility(View.GONE)
                .setLeftIconResource(com.fenvatia.haoqing.base.view.R.drawable.btn_title_b_back).setLeftIconVisibility(View.VISIBLE).setRightTextVisibility(View.INVISIBLE)
                .setTitleColor(ContextCompat.getColor(this, com.fenvatia.haoqing.res.common.R.color.theme_text_color)).setBottomLineVisibility(View.INVISIBLE)
                .setOnClickListener(v -> {
                    // Only the left back icon closes the screen; every click on the title bar is
                    // still reported to click tracking.
                    if (v.getId() == com.fenvatia.haoqing.base.view.R.ViewIds.id_left_iv) {
                        finish();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        // A missing extra reads as -1; returning early skips presenter creation, so no load is
        // ever requested.
        exclusiveType = getIntent().getIntExtra(EXTRA_TYPE, -1);
        if (exclusiveType < 0) {
            finish();
            return;
        }
        getBinding().idTitleLayout.idTitleLayout.setTitleText(TextUtils.isEmpty(title) ? getString(com.fenvatia.haoqing.course.R.string.exclusive_course) : title);
        presenter = new CourseExclusivePresenter(this);
        getBinding().courseExclusiveListRv.setLayoutManager(new LinearLayoutManager(getConText(), LinearLayoutManager.VERTICAL, false));
        getBinding().courseExclusiveListRv.setNestedScrollingEnabled(false);
        adapter = new CourseExclusiveListAdapter(getConText());
        getBinding().courseExclusiveListRv.setAdapter(adapter);

        // Loading is triggered only by pulling at the end, which is why the pull-down callback
        // does nothing.
        getBinding().courseExclusiveListSv.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        getBinding().courseExclusiveListSv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<NestedScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<NestedScrollView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<NestedScrollView> refreshView) {
                // refresh stops this spinner, and the presenter calls it for data, empty replies
                // and errors alike.
                refreshView.setRefreshing(true);
                presenter.loadPage(page, exclusiveType);
            }
        });
        presenter.loadPage(page, exclusiveType);
    }


    @Override
    public void refresh(List<CourseTopCommonBean> list) {
        // Done before the empty check so the spinner stops even when nothing new arrives.
        getBinding().courseExclusiveListSv.onRefreshComplete();
        if (list == null || list.size() == 0 || adapter == null) return;
        // Example: page 1 returning 10 items makes page 2, so the next pull-up asks for page 2; an
        // empty reply leaves it at 2.
        page++;
        adapter.addItems(list);
    }
}
