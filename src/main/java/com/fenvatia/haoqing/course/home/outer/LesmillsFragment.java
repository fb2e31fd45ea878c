/*
 * Shows a paged, filterable course list driven by the GardaNiaSceneModel presenter, together with
 * an in-page agreement panel that holds a web view. init wires the list, registers for EventBus
 * events, creates the presenter and calls resetAndLoad. resetAndLoad resets the presenter,
 * requests home data when AppConfig.enabled is set, and asks the presenter to check the agreement
 * status. The page and screenJson fields are shared between the load path and the result
 * callbacks: filter events reset page to 1 and reload, and each accepted result moves page
 * forward. Confirming the agreement hands off to the presenter and hides the panel, except for the
 * fixed user id checked in onConfirmClick.
 */
package com.fenvatia.haoqing.course.home.outer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import app.util7.StatusBarUtils;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.course.CourseEvents;
import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.course.adapter.CourseScreenAdapter;
import com.fenvatia.haoqing.course.bean.CourseHomeItem;
import com.fenvatia.haoqing.course.databinding.CourseHomeLesmillsFragmentBinding;
import com.fenvatia.haoqing.logic.LogicEvents;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.haoqing.ui.base.IBasePresenter;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.community.publish.topic.detail.VisitorInterceptClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import settings.AppConfig;
import vip.VipEvents;

public class LesmillsFragment extends BaseMVPViewBindingFragment<IBasePresenter, CourseHomeLesmillsFragmentBinding> {
    /**
     * Next page to request. It is reset to 1 by the filter events and raised by one each time
     * showPageResult or showRefreshResult adds items.
     */
    private int page = 1;
    private static final String EMPTY ="";
    /**
     * Filter JSON sent with every list load, or EMPTY when no tags are selected.
     */
    private String screenJson = EMPTY;

    private void loadData(boolean resetPage) {
        presenter.loadCourseList(screenJson, page, resetPage);
    }

    private GardaNiaSceneModel presenter;

    public static LesmillsFragment newInstance() {
        return new LesmillsFragment();
    }

    private void getHomeData() {
        // The home requests are skipped when AppConfig.enabled is false;
        // OnVipLesmillsStatusChangeEvent calls requestHomeData without this check.
        if (AppConfig.enabled) {
            presenter.requestHomeData();
            presenter.requestHomeExtras();
        }
    }

    private LesmillsAdapter adapter;

    @SuppressLint("ClickableViewAccessibility")
    private void init() {
        StatusBarUtils.setLightStatusBar(getLifecycleActivity(), true);
        // The guard keeps a recreated view from registering the same subscriber twice, which
        // EventBus rejects; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The presenter must exist before resetAndLoad at the end of init and before the pull
        // callback can fire.
        presenter = new GardaNiaSceneModel(this);
        getBinding().recycleviewCourse.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

        adapter = new LesmillsAdapter(getLifecycleActivity());
        getBinding().recycleviewCourse.getRecyclerView().setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        getBinding().recycleviewCourse.getRecyclerView().setAdapter(adapter);

        getBinding().recycleviewCourse.getRecyclerView().setNestedScrollingEnabled(false);
        getBinding().recycleviewCourse.setOnRefreshListener(new PullToRefreshBase.g_2<RecyclerView>() {
            @Override
            public void a(PullToRefreshBase<RecyclerView> refreshView) {
            }

            // Only b does work: it loads the current page with the current filter and resetPage
            // false, which makes the pull-from-end gesture a load-more.
            @Override
            public void b(PullToRefreshBase<RecyclerView> refreshView) {
                loadData(false);
            }
        });

        resetAndLoad();

    }

    // 添加数据源标识 item
    public void addDataSourceItem(boolean isCloudTencent) {
        // Before init creates the adapter this does nothing. Otherwise it builds a one-item list
        // with item type 1 and the given data-source flag, and appends it with false like the
        // other append methods.
        if (adapter == null) return;

        List<CourseHomeItem> items = new ArrayList<>();
        CourseHomeItem<Boolean> item = new CourseHomeItem<>();
        item.setDataSource(isCloudTencent);
        item.setItemType(1);
        items.add(item);

        adapter.addItems(items, false);
    }

    public void showPageResult(List<CourseHomeItem> list, boolean isLoop, boolean showNewest) {
        // The indicator is stopped even for a null list. Past page 1, while resumed, showNewest
        // shows a toast and skips both adding and paging.
        getBinding().recycleviewCourse.onRefreshComplete();
        if (list == null) {
            return;
        }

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
        if (adapter == null) return;
        adapter.addItems(list, false);
    }

    public void showRefreshResult(List<CourseHomeItem> list, boolean isLoop) {
        // A looped result only stops the indicator. Otherwise the items are added with true and
        // page advances.
        if (getBinding().recycleviewCourse == null) return;
        getBinding().recycleviewCourse.onRefreshComplete();
        if (isLoop) {
            return;
        }
        adapter.addItems(list, true);
        ++page;
    }

    public void appendItemsAgain(List<CourseHomeItem> list) {
        if (adapter == null) return;
        adapter.addItems(list, false);
    }

    public void appendItemsExtra(List<CourseHomeItem> list) {
        if (adapter == null) return;

        adapter.addItems(list, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnUserResetEvent(LogicEvents.UserResetEvent event) {
        resetAndLoad();
    }

    /**
     * With no thread mode given, EventBus runs this on the posting thread, unlike the other
     * handlers here, which run on the main thread.
     */
    @Subscribe
    public void OnVipLesmillsStatusChangeEvent(VipEvents.VipLesmillsStatusChangeEvent event) {
        presenter.requestHomeData();
    }

    private void resetAndLoad() {
        // The presenter reset comes first, then the home requests, then the agreement check.
        presenter.resetData();
        getHomeData();
        presenter.checkAgreementStatus();
    }

    public void reopenAgreement() {
        showAgreementDialog();
    }

    private void showAgreementDialog() {
        // The panel is a view in the fragment's layout, not a Dialog. Its usage-agreement text is
        // hidden, its confirm button runs onConfirmClick, and the web view is set up and loaded
        // again each time the panel is shown.
        getBinding().dialogInstructions.getRoot().setVisibility(View.VISIBLE);
        getBinding().dialogInstructions.getRoot().setOnClickListener(v -> {
            // 拦截点击，避免穿透到下层
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        getBinding().dialogInstructions.tvUsageAgreement.setVisibility(View.GONE);
        getBinding().dialogInstructions.tvConfirm.setText(R.string.course_agree_and_continue_to_use);
        getBinding().dialogInstructions.tvConfirm.setOnClickListener(v -> {
            // 用户点击继续使用
            onConfirmClick(v);
        });
        setWebView(getBinding().dialogInstructions.webView);
    }

    private void setWebView(WebView webView) {

        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);


        WebSettings setting = webView.getSettings();
        setting.setAllowFileAccess(true);
        //设置在WebView内部是否允许访问Content URL，Content Provider 是Android中的四大组件之一，它是不同应用程序之间进行数据交互的标准API。
        setting.setAllowContentAccess(true);
        setting.setDomStorageEnabled(true); // 设置支持DomStorage

        // A wide viewport with overview mode and a single-column layout fits the page to the panel
        // width.
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // 设置支持JavaScript
        setting.setJavaScriptEnabled(true);
        setting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        // The web view is made non-focusable.
        webView.setFocusable(false);


        String url = "https://www.agreements.example/others/currency-agreement/?id=74";
        JSHookAop.loadUrl(webView, url);
        // 加载URL .
        webView.loadUrl(url);
    }

    private void onConfirmClick(View view) {
        // 游客账号需先登录
        if (UserManager.getInstance().getCurrentUser().getUserId() == 199999999) {
            VisitorInterceptClickListener clickListener = new VisitorInterceptClickListener(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                @Override
                public void onAllowedClick(View view1) {
                }
            };
            clickListener.checkAndClick(null);
        } else {
            presenter.confirmAgreement();
            getBinding().dialogInstructions.getRoot().setVisibility(View.GONE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClearLesmiilsScreen(CourseEvents.ClearLesmillsScreenEvent event) {
        if (event != null) {
            // Clearing goes back to page 1 with EMPTY, passes it to the adapter through
            // setFilterKey, and reloads with resetPage true.
            page = 1;
            screenJson = EMPTY;
            adapter.setFilterKey(screenJson);
            loadData(true);
        }
    }

    @Override
    public void resetScreenLayoutParams(boolean isTopScreen) {
        // After the base class handles isTopScreen, the whole list is rebound.
        super.resetScreenLayoutParams(isTopScreen);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering stops events from reaching a destroyed fragment; the adapter is cleared
        // afterward.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (adapter != null) adapter.clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLesmillsScreenChange(CourseEvents.LesmillsScreenChangeEvent event) {
        if (event != null) {
            List<CourseScreenAdapter.SelectTagBean> screenTags = event.getSelectTags();
            page = 1;
            // For example, two selected tags give their JSON array, while an empty selection gives
            // EMPTY instead of "[]", the same value a clear event sets; page is back at 1 before
            // the reload.
            screenJson = JSON.toJSONString(screenTags);
            if (screenTags.size() == 0) {
                screenJson = EMPTY;
            }
            adapter.setScreenJson(screenJson);
            loadData(true);
        }
    }
}
