/*
 * Shows the user's training history: totals for duration, burn and count from a CourseHomeBean,
 * above a paged list of records that CourseRepository fetches directly. The activity has no
 * presenter. Pages load one at a time from 1, and a pull-up from the end requests the next one.
 * Page 1 replaces the adapter contents and later pages append. EventBus events either flag the
 * list to reload from page 1 on the next resume, or refetch the totals on the main thread.
 */
package com.fenvatia.haoqing.course.complete;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.course.bean.CourseHomeBean;
import com.fenvatia.haoqing.course.databinding.CourseHistoryActivityBinding;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseRecordBean;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.locator.SportTextUtils;
import app.locator.Wrappers;

import course.download.CourseRepository;

import app.util7.FontCache;
import app.util7.StatusBarUtils;

/**
 * 运动历史记录
 */
public class CourseHistoryActivity extends BaseMVPViewBindingActivity<BasePresenter2, CourseHistoryActivityBinding> {

    public CourseHistoryAdapter adapter;
    public CourseRepository courseService;

    /**
     * Next page to request; it resets to 1 on a flagged resume and advances after any response
     * whose data holds "rows", even an empty one.
     */
    public int page =1;
    /**
     * Set by trainComplete and cleared in onResume, so a burst of events causes only one reload.
     */
    public boolean needsRefresh; // 是否需要刷新页面

    /**
     * May be null if the launching Intent lacked the extra; updateSummary then leaves the totals
     * untouched.
     */
    public CourseHomeBean courseHome;


    @Override
    public BasePresenter2 createPresenter() {
        // No presenter; the activity subscribes to CourseRepository itself.
        return null;
    }


    public static void goActivity(Context context, CourseHomeBean courseHomeBean) {
        Intent intent = new Intent(context, CourseHistoryActivity.class);
        // The key "homeBean" must match the one init reads with getSerializableExtra.
        intent.putExtra("homeBean",courseHomeBean);
        context.startActivity(intent);
    }

    /**
     * 初始化
     */
    private void init() {
        StatusBarUtils.setFullScreenTransparent(this,true);

        courseService = new CourseRepository();

        courseHome = (CourseHomeBean) getIntent().getSerializableExtra("homeBean");

        adapter = new CourseHistoryAdapter(this);

        getBinding().recycleview.setLayoutManager(new LinearLayoutManager(this));
        // Disabled so the surrounding pull-to-refresh NestedScrollView does all scrolling and
        // detects the pull at the end.
        getBinding().recycleview.setNestedScrollingEnabled(false);
        getBinding().recycleview.setAdapter(adapter);

        Typeface typeface = FontCache.getRegularTypeface(this);
        getBinding().tvDuration.setTypeface(typeface);
        getBinding().tvTotalNumber.setTypeface(typeface);
        getBinding().tvBurn.setTypeface(typeface);

        updateSummary();

        // Only pull-up is enabled, which is why the pull-down callback is empty.
        getBinding().scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        getBinding().scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<NestedScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<NestedScrollView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<NestedScrollView> refreshView) {
                loadHistoryPage();
            }
        });

        // Both the success and error paths of loadHistoryPage hide this dialog again.
        showLoadDialog(false);
        loadHistoryPage();
    }

    /**
     * Replaces the totals only when the response carries data, so a failed or empty reply keeps
     * the previous figures.
     */
    private void fetchCourseHome() {
        courseService.fetchCourseHome()
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<CourseHomeBean>>(this) {
                    @Override
                    public void onNext(HttpResponse<CourseHomeBean> response) {
                        super.onNext(response);
                        if (response != null && response.getData() != null) {
                            courseHome = response.getData();
                            updateSummary();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void loadHistoryPage(){

        courseService.fetchTrainRecords(page).subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<JSONObject>>(this){
            @Override
            public void onNext(HttpResponse<JSONObject> response) {
                super.onNext(response);
                // Hiding the dialog and ending the refresh come before the early returns, so no
                // exit leaves the spinner showing.
                hideLoadDialog();
                getBinding().scrollView.onRefreshComplete();
                if(response == null || response.getData() == null){
                    return;
                }
                JSONObject json = response.getData();

                // A response without "rows" returns before the page advances, so the same page is
                // requested again next time.
                if(!json.containsKey("rows")){
                    return;
                }

                JSONArray dataArray = json.getJSONArray("rows");
                // Serialises the array back to text and parses it into typed beans with fastjson.
                List<CourseRecordBean> recordList = JSON.parseArray(dataArray.toJSONString(),CourseRecordBean.class);
                if(recordList == null || recordList.size() == 0){
                    // An empty first page swaps the list for the no-data layout, while an empty
                    // later page only shows a toast.
                    if(page == 1){
                        getBinding().nodataLayout.setVisibility(View.VISIBLE);
                        getBinding().recycleview.setVisibility(View.GONE);
                    }else {
                        showToast(getString(R.string.hotgroup_no_newest_cards));
                    }
                }else {
                    getBinding().nodataLayout.setVisibility(View.GONE);
                    getBinding().recycleview.setVisibility(View.VISIBLE);
                    // For example, page 1 with 10 records replaces the list and sets page to 2; a
                    // pull-up that returns 5 records appends them and sets page to 3.
                    adapter.updateRecords(recordList,page == 1);
                }

                page = page + 1;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadDialog();
                getBinding().scrollView.onRefreshComplete();
            }
        });


    }

    public final void updateSummary() {
        if (courseHome != null) {
            getBinding().tvDuration.setText(SportTextUtils.formatMinutes(courseHome.getTotalDuration()));
            // Concatenating with "" turns the numeric totals into text.
            getBinding().tvBurn.setText("" + courseHome.getTotalBurn());
            getBinding().tvTotalNumber.setText("" + courseHome.getTotalCount());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guards against registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting page to 1 makes the reload replace the list rather than append to it.
        if (needsRefresh && getBinding().recycleview != null) {
            page = 1;
            needsRefresh = false;
            loadHistoryPage();
        }
    }

    @Subscribe
    public void trainComplete(Wrappers.StringHolderAlt event) {
        needsRefresh = true;
    }

    /**
     * Runs on the main thread because the fetch it starts ends by writing to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseReportSuccess(Wrappers.EmptyHolderAlt event) {
        fetchCourseHome();
    }
}
