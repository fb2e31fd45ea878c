/*
 * The course home screen shows the total training time and tag filters from the home data, plus a
 * paged course list filtered by the chosen tags and the course type. Loading depends on page and
 * screenParams. A filter change or reset puts page back to 1 and reloads, pull-up asks for the
 * next page, and each response containing "rows" moves page forward. A response is dropped if page
 * or the filter changed after its request was sent. EventBus events for a user reset or a
 * successful course report reload the home data. Visitors get click listeners that ask them to log
 * in first.
 */
package com.fenvatia.scale.ui.activity.course.home;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.BaseObserver;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.common.log.LogUtil;
import com.fenvatia.scale.lib.util.VisitorInterceptClickListener;
import com.fenvatia.scale.logic.bean.VisitorInterceptType;
import com.fenvatia.scale.modules.events.UserResetEvent;
import com.fenvatia.scale.modules.statistics.tracker.EventTracker;
import com.fenvatia.scale.ui.AppManager;
import com.fenvatia.scale.ui.activity.YmBasicActivity;
import com.fenvatia.scale.ui.activity.course.CourseCollectActivity;
import com.fenvatia.scale.ui.activity.course.CourseEvents;
import com.fenvatia.scale.ui.activity.course.CourseLatelyActivity;
import com.fenvatia.scale.ui.activity.course.CourseModel;
import com.fenvatia.scale.ui.activity.course.CourseUtils;
import com.fenvatia.scale.ui.activity.course.bean.CourseBean;
import com.fenvatia.scale.ui.activity.course.bean.CourseHomeBean;
import com.fenvatia.scale.ui.activity.course.bean.CourseHomeItem;
import com.fenvatia.scale.ui.activity.course.complete.CourseHistoryActivity;
import com.fenvatia.scale.ui.activity.course.search.CourseSearchActivity;
import com.fenvatia.scale.ui.base.BaseFragment;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.scale.ui.pulltorefresh.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseHomeOuterFragment extends BaseFragment implements CourseScreenAdapter.OnScreenChangeListener {

    @BindView(R.id.tv_total_time)
    TextView mTotalTimeTv;
    @BindView(R.id.recycleview_course)
    RecyclerView mCourseRecycle;
    @BindView(R.id.recycleview_select)
    RecyclerView mScreenRecycle;
    @BindView(R.id.scrollView)
    PullToRefreshScrollView refreshScrollView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.iv_clear_screen)
    ImageView mClearIv;
    @BindView(R.id.tv_nodata)
    TextView mNoDataTv;
    @BindView(R.id.cl_total)
    View mCourseTotalLayout;
    @BindView(R.id.fl_collect)
    View mCourseCollectLayout;
    @BindView(R.id.fl_lately)
    View mCourseLatelyLayout;

    /**
     * The annotated fields above are filled by CourseHomeOuterFragment_ViewBinding through
     * bindButterknife.
     */
    private CourseModel courseModel;

    //筛选条件适配器
    private CourseScreenAdapter screenAdapter;
    private CourseListAdapter courseAdapter;

    private CourseHomeBean homeBean;

    /**
     * The next page to request, starting at 1. It moves forward only after a response that
     * contains "rows".
     */
    private int page = 1;

    //课程类型
    private float courseType = 0;
    //筛选的参数
    private String screenParams = "";

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindClickListeners();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        // The view is inflated and bound only once and then reused. init still runs on every call,
        // so the adapters and model are rebuilt and the data reloaded each time.
        if (mainView == null) {
            mainView = inflater.inflate(R.layout.course_home_outer_fragment, container, false);
            bindButterknife(mainView);
        }
        init();
        return mainView;
    }

    private void init() {
        StatusBarUtil.setStatusBarMode(getActivity(), true);
        //注册eventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Only pull-up is enabled, and it loads the next page. The pull-down callback is empty.
        refreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        courseModel = new CourseModel();
        screenAdapter = new CourseScreenAdapter(getActivity());
        mScreenRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        mScreenRecycle.setAdapter(screenAdapter);
        // Nested scrolling is off for both lists, so they scroll with the outer pull-to-refresh
        // scroll view.
        mScreenRecycle.setNestedScrollingEnabled(false);

        courseAdapter = new CourseListAdapter(getActivity());
        mCourseRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        mCourseRecycle.setNestedScrollingEnabled(false);
        mCourseRecycle.setAdapter(courseAdapter);

        mTotalTimeTv.setTypeface(FontUtils.getTypeface(getActivity()));

        screenAdapter.setOnScreenChangeListener(this);

        courseType = CourseUtils.getCourseType(getActivity());

        refreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<NestedScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<NestedScrollView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<NestedScrollView> refreshView) {
                loadCourseList();
            }
        });
        //添加埋点
        EventTracker.onEvent("s_course_homepage_show");

        loadHomeData(true);
        // Page is set to 1 before the first list request so the list starts from the top.
        page = 1;
        loadCourseList();
    }

    /**
     * 重置筛选条件
     */
    private void resetFilter() {
        // Returns to the unfiltered first page and reloads it.
        page = 1;
        screenParams = "";
        mClearIv.setVisibility(View.GONE);
        screenAdapter.clearSelection();
        loadCourseList();
    }

    /**
     * 加载课程列表
     */
    private void loadCourseList() {
        // The progress bar is shown only for a first-page load, not for a pull-up.
        if (page == 1) {
            progressBar.setVisibility(View.VISIBLE);
        }
        LogUtil.log("wenny","getSreeenList = " + screenParams);
        // The page and filter at request time are captured so a late response can be checked
        // against the current state.
        final int requestPage = page;
        final String requestParams = screenParams;
        courseModel.getCourseList(screenParams, courseType, page).subscribe(new BaseObserver<HttpResponse<JSONObject>>(getActivity()) {
            @Override
            public void onNext(HttpResponse<JSONObject> baseDataHttpResponse) {
                super.onNext(baseDataHttpResponse);
                // Drops stale responses. For example, if page 2 was requested with filter A and
                // the user then picks filter B, page is back at 1, so the page-2 response no
                // longer matches and is ignored.
                if (requestPage != page || !requestParams.equals(screenParams)) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                refreshScrollView.onRefreshComplete();
                // With no data or no "rows" key, page stays the same, so the next pull-up asks for
                // the same page again.
                if (baseDataHttpResponse != null && baseDataHttpResponse.getData() != null) {
                    JSONObject data = baseDataHttpResponse.getData();
                    if (data.containsKey("rows")) {
                        JSONArray rows = data.getJSONArray("rows");
                        List<CourseBean> courseList = JSON.parseArray(rows.toJSONString(), CourseBean.class);
                        List<CourseHomeItem<CourseBean>> courseHomeItems = new ArrayList<>();
                        for (CourseBean bean : courseList) {
                            CourseHomeItem<CourseBean> courseBeanCourseHomeItem = new CourseHomeItem<>();
                            courseBeanCourseHomeItem.setDataSource(bean);
                            courseHomeItems.add(courseBeanCourseHomeItem);
                        }
                        // An empty first page shows the no-data text and clears the list. An empty
                        // later page only shows a toast, and only while the fragment is resumed.
                        if (courseList == null || courseList.size() == 0) {
                            if (page == 1) {
                                mNoDataTv.setVisibility(View.VISIBLE);
                                courseAdapter.setData(new ArrayList<>(), page == 1);
                            } else if(isResumed()){
                                showToast(getString(R.string.hotgroup_no_newest_cards));
                            }
                        } else {
                            mNoDataTv.setVisibility(View.GONE);
                            // The flag passed to the adapter is true only for the first page.
                            courseAdapter.setData(courseHomeItems, page == 1);
                        }
                        // Page moves forward even when the returned page is empty.
                        page += 1;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                progressBar.setVisibility(View.GONE);
                refreshScrollView.onRefreshComplete();
            }
        });
    }

    /**
     * The outer catch covers a null or non-YmBasicActivity current activity and any failure while
     * showing the dialog or subscribing; such failures are only logged.
     */
    private void loadHomeData(final boolean showLoadingDialog) {
        try {
            final YmBasicActivity activity = (YmBasicActivity) AppManager.getInstance().getCurrentActivity();
            if (showLoadingDialog) {
                activity.showLoadDialog(false);
            }
            courseModel.getHomeData(2).subscribe(new BaseObserver<HttpResponse<CourseHomeBean>>(activity) {
                @Override
                public void onNext(HttpResponse<CourseHomeBean> courseHomeBeanHttpResponse) {
                    super.onNext(courseHomeBeanHttpResponse);
                    if (courseHomeBeanHttpResponse != null && courseHomeBeanHttpResponse.getData() != null) {
                        homeBean = courseHomeBeanHttpResponse.getData();
                        showHomeData(homeBean);
                    }
                    // The loading dialog is hidden whether or not data arrived.
                    if (showLoadingDialog) {
                        activity.hideLoadDialog();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (showLoadingDialog) {
                        activity.hideLoadDialog();
                    }
                }
            });
        } catch (Exception e) {
            Log.e("error", "getHomeData error:" + e.getLocalizedMessage());
            e.printStackTrace();
        }

    }

    private void showHomeData(CourseHomeBean homeBean) {
        // Fills the total time and gives the tag types to the filter list.
        mTotalTimeTv.setText(CourseUtils.formatDuration(homeBean.getTotalDuration()));
        screenAdapter.setTagTypes(homeBean.getTagTypeList());
    }

    @OnClick({R.id.iv_search, R.id.iv_clear_screen, R.id.fl_search_layout})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
            case R.id.fl_search_layout:
                // The search icon and the search bar open the same search screen for the current
                // course type.
                CourseSearchActivity.goActivity(getActivity(), courseType);
                break;
            case R.id.iv_clear_screen:
                //清除筛选条件
                resetFilter();
                break;
            default:
                break;
        }
    }

    @Override
    public void onScreenChange(List<CourseScreenAdapter.SelectTagBean> selectTagBeanList) {
        page = 1;
        screenParams = JSON.toJSONString(selectTagBeanList);
        // An empty selection serializes to "[]", so it is replaced by "" to match the no-filter
        // state that resetFilter uses.
        if (selectTagBeanList.size() == 0) {
            mClearIv.setVisibility(View.GONE);
            screenParams = "";
        } else {
            mClearIv.setVisibility(View.VISIBLE);
        }
        loadCourseList();
    }

    /**
     * Picks the interception type from the current user id and sets it on the three entry views.
     * It runs again after a user reset so the behavior follows the new user.
     */
    private void bindClickListeners(){
        //默认不拦截点击事件
        VisitorInterceptType visitorInterceptType = VisitorInterceptType.NOT_INTERCEPT;
        if (UserManager.getInstance().getUserId() == 199999999) {//如果是游客，则拦截点击事件，弹出登录框
            visitorInterceptType = VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT;
        }
        mCourseTotalLayout.setOnClickListener(new VisitorInterceptClickListener(visitorInterceptType) {
            @Override
            public void onValidClick(View v) {
                // homeBean stays null until home data has loaded, and until then the click does
                // nothing.
                if(homeBean!=null){
                    CourseHistoryActivity.goActivity(getActivity(), homeBean);
                }
            }
        });
        mCourseCollectLayout.setOnClickListener(new VisitorInterceptClickListener(visitorInterceptType) {
            @Override
            public void onValidClick(View v) {
                CourseCollectActivity.goActivity(getActivity(), courseType);
            }
        });

        mCourseLatelyLayout.setOnClickListener(new VisitorInterceptClickListener(visitorInterceptType) {
            @Override
            public void onValidClick(View v) {
                CourseLatelyActivity.goActivity(getActivity(), courseType);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in init.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnUserResetEvent(UserResetEvent eventHolder) {
        loadHomeData(true);
        resetFilter();
        bindClickListeners();
    }

    /**
     * 课程汇报成功刷新界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseReportSuccess(CourseEvents.CourseReportSuccessEvent eventHolder) {
        // Refreshes the home data without the loading dialog, so the total time reflects the new
        // report.
        loadHomeData(false);
    }
}
