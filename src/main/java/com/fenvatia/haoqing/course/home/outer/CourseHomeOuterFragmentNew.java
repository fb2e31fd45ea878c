/*
 * Shows the paged, filterable course home list and drives it through the ChatHeadViewApi
 * presenter. init wires the list and the filter button, registers for EventBus events, creates the
 * presenter and calls resetAndLoad. The page and screenJson fields are shared between the load
 * path and the result callbacks the presenter calls back into. Filter events reset page to 1 and
 * reload, pulls from the end load the current page, and each accepted result moves page forward.
 * Other events reload home data, refresh device data after a delay, or show a one-time sport plan
 * reminder.
 */
package com.fenvatia.haoqing.course.home.outer;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.common.AnimationUtils2;
import app.util7.StatusBarUtils;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.course.CourseEvents;
import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.course.adapter.CourseScreenAdapter;
import com.fenvatia.haoqing.course.bean.CourseHomeItem;
import com.fenvatia.haoqing.course.databinding.CourseHomeOuterFragmentnewBinding;
import app.device2.BindEvents;
import com.fenvatia.haoqing.export.AppEvents;
import com.fenvatia.haoqing.logic.LogicEvents;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.haoqing.ui.base.IBasePresenter;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.registry.ServiceRegistry;
import preferences.SportPlanConfig;

public class CourseHomeOuterFragmentNew extends BaseMVPViewBindingFragment<IBasePresenter, CourseHomeOuterFragmentnewBinding> {
    /**
     * Next page to ask the presenter for. It starts at 1, the filter events reset it to 1, and it
     * rises by one each time showPageResult or showRefreshResult adds items.
     */
    private int page = 1;
    private static final String EMPTY ="";
    /**
     * Current filter as JSON, or EMPTY when no tags are selected; it is passed to every list load
     * and mirrored to the adapter.
     */
    private String screenJson = EMPTY;

    /**
     * resetPage is true only for the filter events, which have already put page back to 1; the
     * pull-from-end callback passes false and continues from the current page.
     */
    private void loadData(boolean resetPage) {
        presenter.loadCourseList(screenJson, page, resetPage);
    }

    public static CourseHomeOuterFragmentNew newInstance() {
        return new CourseHomeOuterFragmentNew();
    }

    private ChatHeadViewApi presenter;

    /**
     * Both home requests go out at once, and the device refresh is posted 500 ms later through
     * ActivityStack instead of running inline.
     */
    private void getHomeData() {
        presenter.requestHomeData();
        presenter.requestHomeExtras();
        ActivityStack.getInstance().postDelayed(this::reloadScreen, 500);
    }

    private void reloadScreen() {
        presenter.refreshDeviceData();
    }

    /**
     * Makes the same presenter call as reloadScreen; onDeviceChange schedules it 200 ms after a
     * bind request.
     */
    private void reloadOnDeviceChange() {
        presenter.refreshDeviceData();
    }

    private CourseHomeOuterAdapter adapter;

    @SuppressLint("ClickableViewAccessibility")
    private void init() {
        StatusBarUtils.setLightStatusBar(getActivity(), true);
        // init runs on every onViewCreated, and EventBus rejects a second registration of the same
        // subscriber, so registration is guarded when the view is recreated; onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The presenter must exist before the listeners below can fire and before resetAndLoad at
        // the end of init uses it.
        presenter = new ChatHeadViewApi(this);

        // Only the pull-from-end gesture is enabled, and it serves as load-more.
        getBinding().recycleviewCourse.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        adapter = new CourseHomeOuterAdapter(getActivity());
        ((CourseHomeOuterFragmentnewBinding) getBinding()).recycleviewCourse.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        ((CourseHomeOuterFragmentnewBinding) getBinding()).recycleviewCourse.getRecyclerView().setAdapter(adapter);

        ((CourseHomeOuterFragmentnewBinding) getBinding()).recycleviewCourse.getRecyclerView().setNestedScrollingEnabled(false);
        ((CourseHomeOuterFragmentnewBinding) getBinding()).recycleviewCourse.setOnRefreshListener(new PullToRefreshBase.g_2<RecyclerView>() {
            @Override
            public void a(PullToRefreshBase<RecyclerView> refreshView) {
            }

            // Of the two callbacks only b does any work: it loads the current page with the
            // current filter, without asking for a reset.
            @Override
            public void b(PullToRefreshBase<RecyclerView> refreshView) {
                loadData(false);
            }
        });
        // On vertical scrolls the floating filter button is hidden while the activity's filter
        // title view is on screen. It is shown when the title is off screen or cannot be found,
        // and nothing changes while item animations run.
        getBinding().recycleviewCourse.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (getActivity() == null || getActivity().isFinishing() || getBinding().recycleviewCourse == null) {
                    return;
                }
                if (null != getBinding().recycleviewCourse.getRecyclerView() && !getBinding().recycleviewCourse.getRecyclerView().isAnimating()) {//列表没有在执行 item 动画
                    if (Math.abs(dy) > 0) {//y轴方向滑动了
                        if (getActivity() == null) return;
                        TextView titleView = (TextView) getActivity().findViewById(R.id.filterTitleTv);
                        if (titleView == null) {
                            if (getBinding().filterBtn != null) {
                                AnimationUtils2.showWithAnimation(getBinding().filterBtn, null);
                            }
                            return;
                        }
                        //判断是否真正处于屏幕可视区域
                        Rect rect = new Rect();
                        // getGlobalVisibleRect returns true when any part of the view is visible,
                        // so a title that is partly scrolled off still hides the button.
                        boolean local = titleView.getGlobalVisibleRect(rect);
                        if (local) {
                            getBinding().filterBtn.setVisibility(View.GONE);
                        } else {
                            if (getBinding().filterBtn != null) {
                                AnimationUtils2.showWithAnimation(getBinding().filterBtn, null);
                            }
                        }
                    }
                }
            }

        });

        getBinding().filterBtn.setOnClickListener(view -> {
            // Position 2 exists only when the adapter holds at least three items; with fewer, the
            // click only reports the tap to analytics.
            if (adapter.getItemCount() >= 3) {
                ((CourseHomeOuterFragmentnewBinding) getBinding()).recycleviewCourse.getRecyclerView().smoothScrollToPosition(2);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        resetAndLoad();
    }

    public void showPageResult(List<CourseHomeItem> list, boolean isLoop, boolean showNewest) {
        // The refresh indicator is stopped first so it never keeps spinning, even when list is
        // null.
        getBinding().recycleviewCourse.onRefreshComplete();
        if (list == null) {
            return;
        }

        // When page is past 1, the fragment is resumed and showNewest is set, a toast is shown and
        // nothing is added. For example, page 3 with showNewest true leaves page at 3.
        if (page > 1 && isResumed() && showNewest) {
            showToast(getString(R.string.hotgroup_no_newest_cards));
            return;
        }
        adapter.addItems(list, isLoop);
        page++;
    }

    public void appendItems(List<CourseHomeItem> list) {
        if (adapter == null) return;
        adapter.addItems(list, false);
    }

    public void appendItemsQuietly(List<CourseHomeItem> list) {
        adapter.addItems(list, false);
    }

    /**
     * When isLoop is set, only the indicator is stopped. Otherwise the items are added with true
     * as the second flag and page advances.
     */
    public void showRefreshResult(List<CourseHomeItem> list, boolean isLoop) {
        if (getBinding().recycleviewCourse == null) return;
        getBinding().recycleviewCourse.onRefreshComplete();
        if (isLoop) {
            return;
        }
        adapter.addItems(list, true);
        ++page;
    }

    public void appendRefreshItems(List<CourseHomeItem> list) {
        adapter.addItems(list, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnUserResetEvent(LogicEvents.UserResetEvent event) {
        // Runs the same reset and home requests as the first load in init.
        resetAndLoad();
    }

    private void resetAndLoad() {
        // presenter.resetData always runs before the home requests and the delayed device refresh
        // are issued.
        presenter.resetData();
        getHomeData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClearScreen(CourseEvents.ClearScreenEvent event) {
        if (event != null) {
            // Clearing the filter returns to page 1 with EMPTY, tells the adapter, then reloads
            // with resetPage true.
            page = 1;
            screenJson = EMPTY;
            adapter.setScreenJson(screenJson);
            loadData(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseReportSuccess(AppEvents.CourseReportSuccessEvent event) {
        // Home data is reloaded first. The reminder dialog is shown at most once per user id, and
        // the shown flag is stored only when the dialog was actually shown, so a finishing
        // activity leaves it unset for the next report.
        getHomeData();
        SportPlanConfig sportPlanConfig = ServiceRegistry.getInstance().getSportPlanConfig();
        int userId = UserManager.getInstance().getCurrentUser().getUserId();
        if (!sportPlanConfig.hasShownSportPlanRemind(userId)) {
            if (getActivity() == null) return;
            Dialog fastingAlertDialog = new SportPlanAlertRemindDialog(getActivity());
            if (!getActivity().isFinishing()) {
                fastingAlertDialog.show();
                sportPlanConfig.setSportPlanRemindShown(userId, true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed fragment; the adapter is cleared
        // afterward.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (adapter != null) adapter.clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceChange(BindEvents.BindRequest event) {
        ActivityStack.getInstance().postDelayed(this::reloadOnDeviceChange, 200);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScreenChange(CourseEvents.ScreenChangeEvent event) {
        if (event != null) {
            List<CourseScreenAdapter.SelectTagBean> screenTags = event.getSelectTags();
            page = 1;
            // For example, two selected tags give their JSON array as screenJson, while an empty
            // selection gives EMPTY rather than "[]", which matches the cleared state set by
            // onClearScreen.
            screenJson = JSON.toJSONString(screenTags);
            if (screenTags.size() == 0) {
                screenJson = EMPTY;
            }
            adapter.setScreenJson(screenJson);
            loadData(true);
        }
    }
}
