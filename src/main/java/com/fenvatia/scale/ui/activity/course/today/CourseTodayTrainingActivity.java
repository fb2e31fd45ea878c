/*
 * Shows the list of courses people are training in today, one page at a time, and adds a page each
 * time the user pulls at the end of the list. onCreate runs init, which builds the presenter,
 * title bar, status bar and list, then asks the presenter for page pageIndex. The presenter
 * answers through refreshTodayTrainingList, which appends the rows and then advances pageIndex.
 * pageIndex is the only paging state and moves only when rows are actually appended.
 */
package com.fenvatia.scale.ui.activity.course.today;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.ui.activity.course.adapter.CourseTodayTrainAdapter;
import com.fenvatia.scale.ui.activity.course.bean.TodayTrainRowBean;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.MainTitleLayout;

import java.util.List;

/**
 * 课程中心 -- 今日在练
 */
public class CourseTodayTrainingActivity extends BaseMVPActivity
    implements CourseTodayTrainingContract.CourseTodayTrainingView {

  @BindView(R.id.id_title_layout)
  MainTitleLayout          mMainTitleLayout;

  @BindView(R.id.today_training_rv)
  PullToRefreshRecyclerView refreshRv;
  private CourseTodayTrainAdapter    mAdapter;
  /**
   * Next page to request, counting from 1; after page 1 is appended it becomes 2, after page 2 it
   * becomes 3.
   */
  private int                        pageIndex = 1;
  private CourseTodayTrainingPresenter  presenter;
  public static void to(@NonNull Context context) {
    context.startActivity(new Intent(context, CourseTodayTrainingActivity.class));
  }
  @Override
  public Context getContext() {
    return this;
  }

  @Override
  public BasePresenter createPresenter() {
    // No presenter is given to the base class; this screen keeps its own in the presenter field,
    // created in init.
    return null;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_course_today_training;
  }


  private void init(){
    // Created first because getCourseList at the end of init calls straight into it.
    presenter = new CourseTodayTrainingPresenter(this);
    //标题
    mMainTitleLayout.setLeftImageResource(R.drawable.btn_title_b_back)
        .setRightTextVisibility(View.VISIBLE)
        .setTitleRes(R.string.which_they_are_training)
        .setTitleColor(ContextCompat.getColor(this, R.color.guide_text_black))
        .setOnClickListener(v -> {
          if (v.getId() == R.id.id_left_iv) {
            finish();
          }
          SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    StatusBarUtil.initStatusBar(this);
    StatusBarUtil.setStatusBarDarkMode(this, true);
    mAdapter = new CourseTodayTrainAdapter(this);
    // Only pulling from the end is enabled, so the list grows by appending pages and is never
    // reloaded from the top.
    refreshRv.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
    refreshRv.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
    refreshRv.getRecyclerView().setNestedScrollingEnabled(false);
    refreshRv.getRecyclerView().setAdapter(mAdapter);
    refreshRv.setOnRefreshListener(new PullToRefreshBase.g<RecyclerView>() {
      @Override
      public void a(PullToRefreshBase<RecyclerView> refreshView) {
        // Each pull asks for pageIndex, which already points one past the last page appended.
        getCourseList();
      }
      @Override
      public void b(PullToRefreshBase<RecyclerView> refreshView) {
      }
    });
    getCourseList();
  }

    /**
     * Requests the current page without touching pageIndex; the index moves only when rows come
     * back.
     */
    public void getCourseList(){
      presenter.getTodayTrainingList(pageIndex);
    }
  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    init();
  }

  @Override
  public void refreshTodayTrainingList(List<TodayTrainRowBean> courseList, boolean nomore,
      boolean isRefesh) {
    // Called before any early return, so it happens on every answer.
    refreshRv.d();
    if (mAdapter == null) {
      return;
    }
    if (isRefesh) {
      return;
    }
    // On a no-more answer nothing is appended and pageIndex stays the same, so the next pull asks
    // for that page again and shows the toast again.
    if (nomore) {
      showToast(R.string.hotgroup_no_newest_cards);
      return;
    }
    mAdapter.addData(courseList);
    // E.g. page 1 arrives with rows: they are appended and pageIndex becomes 2 for the next pull.
    pageIndex += 1;
  }

}
