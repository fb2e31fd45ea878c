/*
 * Shows a paged course list that loads more rows when the user pulls up. The fragment gets its
 * data from a presenter and listens on the EventBus for events that reset the filter, reload
 * sections or react to a device binding. init runs from onViewCreated: it registers on the bus,
 * creates the presenter and adapter, wires up the list and the filter button, and then calls
 * refreshData. Paging depends on two fields, page and filter. A filter change resets page to 1 and
 * requests a first page, each pull-up requests the current page, and the show methods advance page
 * after they add rows. The presenter calls back into the show and append methods, and all of them
 * write into the shared courseAdapter.
 */
package course.home;

import android.annotation.SuppressLint;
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
import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.course.adapter.CourseScreenAdapter;
import com.fenvatia.haoqing.course.bean.CourseHomeItem;
import com.fenvatia.haoqing.course.databinding.CourseHomeOuterFragmentnewBinding;
import com.fenvatia.haoqing.course.home.outer.CourseHomeOuterAdapter;
import com.fenvatia.haoqing.course.home.outer.SportPlanAlertRemindDialog;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import com.fenvatia.haoqing.ui.ActivityStack;
import app.device2.BindEvents;
import course.download.CourseFilterModels;
import app.registry.ServiceRegistry;
import app.locator.Wrappers;
import preferences.KeyVauePreferences;
import app.share.ShareHolders;
import app.util7.StatusBarUtils;
import app.util7.UserInfoUtil;
import app.util7.ViewAnimationHelper;

import org.greenrobot.eventbus.EventBus;

public class CourseHomeOuterFragment extends BaseMVPViewBindingFragment<BasePresenter2, CourseHomeOuterFragmentnewBinding> {
    /**
     * Created in init, so it stays null until onViewCreated has run; every load method depends on
     * it.
     */
    public LesmillsPresenter presenter;
    /**
     * Shared by every show method. Only appendCourses and onDestroy check it for null.
     */
    public CourseHomeOuterAdapter courseAdapter;
    /**
     * Next page to request. It starts at 1, goes up by one after each accepted delivery, and goes
     * back to 1 whenever the filter changes.
     */
    public int page = 1;
    /**
     * An empty string means no filter. Otherwise it holds the JSON array of the selected tags,
     * which is sent with every course-row request.
     */
    public String filter = "";
    public static final String DEFAULT_FILTER = "";

    /**
     * Static entry point so the anonymous refresh listener can reach `loadCourses`; `firstPage` is
     * passed through.
     */
    public static void reloadData(CourseHomeOuterFragment instance, boolean firstPage) {
        instance.loadCourses(firstPage);
    }

    public static CourseHomeOuterFragment newInstance() {
        return new CourseHomeOuterFragment();
    }

    /**
     * The exclusive-courses load is posted 500 ms after the other two requests rather than sent
     * together with them.
     */
    private void getHomeData() {
        this.presenter.loadTopSection();
        this.presenter.loadHomeHeader();
        ActivityStack.getInstance().postDelayed(() -> {
            presenter.loadExclusiveCourses();
        }, 500);
    }

    @SuppressLint({"ClickableViewAccessibility"})
    private void init() {
        StatusBarUtils.setStatusBarStyle(getActivity(), true);
        // EventBus rejects a second registration of the same subscriber, and init can run again
        // when the view is recreated, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.presenter = new LesmillsPresenter(this);
        ((CourseHomeOuterFragmentnewBinding) getBinding()).recycleviewCourse.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        this.courseAdapter = new CourseHomeOuterAdapter(getActivity());
        ((CourseHomeOuterFragmentnewBinding) getBinding()).recycleviewCourse.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        ((CourseHomeOuterFragmentnewBinding) getBinding()).recycleviewCourse.getRecyclerView().setAdapter(this.courseAdapter);
        ((CourseHomeOuterFragmentnewBinding) getBinding()).recycleviewCourse.getRecyclerView().setNestedScrollingEnabled(false);
        ((CourseHomeOuterFragmentnewBinding) getBinding()).recycleviewCourse.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // A pull-up asks for the current page and filter with firstPage false, so the rows
                // are added instead of replacing the list.
                CourseHomeOuterFragment.reloadData(CourseHomeOuterFragment.this, false);
            }
        });
        ((CourseHomeOuterFragmentnewBinding) getBinding()).recycleviewCourse.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            /**
             * \u6ed1\u52a8\u7684\u65f6\u5019 \u9876\u90e8title\u79fb\u52a8\u51fa\u6765 \u7b5b\u9009\u6309\u94ae\u518d\u51fa\u73b0\u5728title\u7684\u4f4d\u7f6e
             * @param recyclerView recyclerview
             * @param dy \u6eda\u52a8Y\u8fdb\u884c\u5224\u65ad
             */
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);
                // Ignores scroll events once the activity is gone or finishing, or while the list
                // is animating, because those states would make the view lookups below unreliable.
                if (getActivity() == null||getActivity().isFinishing() || ((CourseHomeOuterFragmentnewBinding) getBinding()).recycleviewCourse == null || ((CourseHomeOuterFragmentnewBinding) getBinding()).recycleviewCourse.getRecyclerView() == null || ((CourseHomeOuterFragmentnewBinding) getBinding()).recycleviewCourse.getRecyclerView().isAnimating())
                    return;
                // Any vertical movement in either direction, even one pixel, triggers the
                // visibility check for the filter button.
                if (Math.abs(dy) > 0) {
                    if (getActivity() == null) {
                        return;
                    } else {
                        // The title is looked up in the activity's view hierarchy, not in this
                        // fragment's binding, so it can be missing.
                        TextView title = getActivity().findViewById(R.id.filterTitleTv);
                        if (title == null) {
                            if (((CourseHomeOuterFragmentnewBinding) getBinding()).filterBtn != null) {
                                ViewAnimationHelper.fadeInView(((CourseHomeOuterFragmentnewBinding) getBinding()).filterBtn, null);
                            }
                        } else {
                            Rect rect = new Rect();
                            // If any part of the title is visible on screen, the floating filter
                            // button is hidden. If the title is scrolled fully off screen, or
                            // missing, the button fades in.
                            if (title.getGlobalVisibleRect(rect)) {
                                ((CourseHomeOuterFragmentnewBinding) getBinding()).filterBtn.setVisibility(View.GONE);
                            } else {
                                if (((CourseHomeOuterFragmentnewBinding) getBinding()).filterBtn != null) {
                                    ViewAnimationHelper.fadeInView(((CourseHomeOuterFragmentnewBinding) getBinding()).filterBtn, null);
                                }
                            }
                        }
                    }
                }
            }
        });
        ((CourseHomeOuterFragmentnewBinding) getBinding()).filterBtn.setOnClickListener(v -> {
            // The list scrolls to the third row only when at least three rows exist; with fewer
            // rows the tap only records the click.
            if (CourseHomeOuterFragment.this.courseAdapter.getItemCount() >= 3) {
                ((CourseHomeOuterFragmentnewBinding) CourseHomeOuterFragment.this.getBinding()).recycleviewCourse.getRecyclerView().smoothScrollToPosition(2);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Makes the first full load once the listeners are in place.
        refreshData();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void OnUserResetEvent(ShareHolders.Sentinel refreshCourseHomeEvent) {
        // A reset event reloads both the merged course list and the top sections.
        refreshData();
    }

    public final void loadCourses(boolean firstPage) {
        // Sends the current filter and page to the presenter; the caller decides whether the
        // response replaces the list (firstPage true) or adds to it.
        this.presenter.loadCourseRows(this.filter, this.page, firstPage);
    }

    public final void refreshData() {
        // Requests the merged course list first, then the top sections and the delayed
        // exclusive-courses load.
        this.presenter.loadMergedCourses();
        getHomeData();
    }

    public void showCourseList(List<CourseHomeItem> items, boolean firstPage, boolean emptyResult) {
        ((CourseHomeOuterFragmentnewBinding) getBinding()).recycleviewCourse.onRefreshComplete();
        if (items == null) {
            return;
        }
        // Rows are accepted unless all three conditions hold: page is past 1, the fragment is
        // resumed, and the result is empty. For example, page 3 with a resumed fragment and an
        // empty result shows the toast and leaves page at 3, so the next pull-up asks for page 3
        // again.
        if (this.page <= 1 || !isResumed() || !emptyResult) {
            this.courseAdapter.updateItems(items, firstPage);
            this.page++;
        } else {
            showToast(getString(R.string.hotgroup_no_newest_cards));
        }
    }

    public void appendCourses(List<CourseHomeItem> items) {
        // Guards calls that arrive before init has created the adapter.
        if (this.courseAdapter == null) {
            return;
        }
        this.courseAdapter.updateItems(items, false);
    }

    public void showEquipmentList(List<CourseHomeItem> items) {
        // Unlike appendCourses, this expects the adapter to exist already.
        this.courseAdapter.updateItems(items, false);
    }

    public void showTagList(List<CourseHomeItem> tagList, boolean clearData) {
        // When the list view is missing, neither the refresh indicator nor the rows are touched.
        if (((CourseHomeOuterFragmentnewBinding) getBinding()).recycleviewCourse != null) {
            ((CourseHomeOuterFragmentnewBinding) getBinding()).recycleviewCourse.onRefreshComplete();
            // With clearData true, only the refresh indicator stops; no rows are added and page
            // does not advance.
            if (!clearData) {
                this.courseAdapter.updateItems(tagList, true);
                this.page++;
            }
        }
    }

    public void showCourses(List<CourseHomeItem> courses) {
        this.courseAdapter.updateItems(courses, false);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onClearScreen(CourseFilterModels.FilterFooter tag) {
        // Clearing resets paging to page 1 with no filter, tells the adapter about the empty key,
        // and loads a fresh first page.
        if (tag != null) {
            this.page = 1;
            this.filter = "";
            this.courseAdapter.setFilterKey(this.filter);
            loadCourses(true);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseReportSuccess(Wrappers.EmptyHolderAlt event) {
        getHomeData();
        // The reminder dialog is shown at most once per user while the store reports it as not yet
        // shown today.
        KeyVauePreferences sharedPreferenceService = ServiceRegistry.getInstance().getKeyValueStore();
        int currentUserId = UserInfoUtil.getInstance().getCurrentUser().getUserId();
        if (!sharedPreferenceService.isTodaySportPlanRemindDialogShown(currentUserId) && getActivity() != null) {
            SportPlanAlertRemindDialog dialog = new SportPlanAlertRemindDialog(getActivity());
            // The shown flag is stored only after the dialog has actually been displayed, so a
            // finishing activity leaves it unset for the next attempt.
            if (!getActivity().isFinishing()) {
                dialog.show();
                sharedPreferenceService.setTodaySportPlanRemindDialogShown(currentUserId, true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the guarded registration in init, so the subscriber stops getting events after
        // destruction.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (this.courseAdapter != null) {
            this.courseAdapter.clear();
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceChange(BindEvents.BindRequest request) {
        // After a device binding event, the exclusive-courses load waits 200 ms before it runs.
        ActivityStack.getInstance().postDelayed(() -> {
            presenter.loadExclusiveCourses();
        }, 200);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onScreenChange(CourseFilterModels.CategoryTagsHolder tagBean) {
        if (tagBean != null) {
            List<CourseScreenAdapter.SelectTagBean> selectTagBeans = tagBean.getCategoryTags();
            this.page = 1;
            // The selected tags are serialized with fastjson. An empty selection would serialize
            // to "[]", so the next check replaces it with the empty no-filter value.
            this.filter = JSON.toJSONString(selectTagBeans);
            if (selectTagBeans.size() == 0) {
                this.filter = "";
            }
            this.courseAdapter.setFilterKey(this.filter);
            loadCourses(true);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init needs the view binding, so it runs only after the view exists.
        init();
    }
}
