/*
 * Shows a course home screen as one pull-to-refresh list, fed by a CourseHomePresenter that the
 * fragment creates in init and calls for each data set. Each presenter result arrives through an
 * on...Loaded callback that hands a list of CourseHomeItem to the LesmillsAdapter. pageIndex and
 * screenJson are shared state: filter events reset them, and every delivered course page advances
 * pageIndex. EventBus events for user reset, membership change and filter changes trigger reloads.
 * The fragment registers with EventBus when its view is created and unregisters in onDestroy.
 */
package course.home;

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
import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.course.adapter.CourseScreenAdapter;
import com.fenvatia.haoqing.course.bean.CourseHomeItem;
import com.fenvatia.haoqing.course.databinding.CourseHomeLesmillsFragmentBinding;
import com.fenvatia.haoqing.course.home.outer.LesmillsAdapter;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.share.ShareHolders;
import flags.AppFlags;
import course.download.CourseFilterModels;
import app.util7.StatusBarUtils;
import app.util7.UserInfoUtil;
import common.Containers;

public class LesmillsFragment extends BaseMVPViewBindingFragment<BasePresenter2, CourseHomeLesmillsFragmentBinding> {

    public static final String EMPTY_STRING = "";

    /**
     * Next page to request, starting at 1; filter changes set it back to 1, and a delivered page
     * in onCourseListLoaded or onTopBeanLoaded adds one.
     */
    public int pageIndex = 1;
    public LesmillsAdapter adapter;

    //用来记录筛选条件
    public String screenJson = "";
    public CourseHomePresenter presenter;

    public static LesmillsFragment newInstance() {
        return new LesmillsFragment();
    }

    private void getHomeData() {
        // Only builds with AppFlags.isDomesticBuild set load membership status and the header; in
        // other builds this does nothing.
        if (!AppFlags.isDomesticBuild) return;

        // 拉取会员权益
        presenter.loadVipStatus();

        // 获取 HOME 头部数据
        presenter.loadTopHome();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init() {
        StatusBarUtils.setFullScreenTransparent(getActivity(), true);

        // EventBus throws if an already registered subscriber is registered again, so a repeated
        // init is guarded here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Must exist before reloadAllData below, which calls straight into it.
        presenter = new CourseHomePresenter(this);

        // Only pulling from the end fires a refresh, which is why onPullDownToRefresh can stay
        // empty.
        getBinding().recycleviewCourse.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        adapter = new LesmillsAdapter(getActivity());

        getBinding().recycleviewCourse.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        getBinding().recycleviewCourse.getRecyclerView().setAdapter(adapter);
        getBinding().recycleviewCourse.getRecyclerView().setNestedScrollingEnabled(false);
        //加载更多
        getBinding().recycleviewCourse.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Load more always asks for the current pageIndex with the isFirstPage flag false.
                requestCourseList(false);
            }
        });

        // 重置所有数据集
        reloadAllData();
    }

    private void reloadAllData() {
        presenter.loadHomeCourses();

        getHomeData();

        presenter.observeVipChanges();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnUserResetEvent(ShareHolders.Sentinel sentinel) {
        //重置数据
        reloadAllData();
    }

    /**
     * With no threadMode, EventBus delivers this on the posting thread, not necessarily the main
     * thread.
     */
    @Subscribe
    public void OnVipLesmillsStatusChangeEvent(Containers.Payload event) {
        presenter.loadVipStatus();
    }

    public final void showAgreementDialog() {
        getBinding().dialogInstructions.getRoot().setVisibility(View.VISIBLE);
        // 消费点击，避免穿透到下层
        getBinding().dialogInstructions.getRoot().setOnClickListener(v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));
        // 不可见用户协议
        getBinding().dialogInstructions.tvUsageAgreement.setVisibility(View.GONE);
        // 设置文字
        getBinding().dialogInstructions.tvConfirm.setText(R.string.course_agree_and_continue_to_use);
        // 同意并使用按钮
        getBinding().dialogInstructions.tvConfirm.setOnClickListener(v -> {
            // Users whose id equals this fixed value go through LoginInterceptListener; all others
            // start observing login and the dialog is hidden. Either way, the click is tracked
            // afterwards.
            if (UserInfoUtil.getInstance().getCurrentUser().getUserId() == 199999999) {
                new LoginInterceptListener(this, VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT).onClick(null);
            } else {
                presenter.observeLogin();
                getBinding().dialogInstructions.getRoot().setVisibility(View.GONE);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        final WebView mWebView = getBinding().dialogInstructions.webView;

        // H5 配置
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // 得到设置
        WebSettings webSettings = mWebView.getSettings();
        // 允许访问文件内容
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setDomStorageEnabled(true);//开启DOM缓存
        webSettings.setUseWideViewPort(true); // 将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        //排版适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptEnabled(true);
        // 允许 http 和 https 混合内容
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        mWebView.setFocusable(false);

        // 加载用户协议
        JSHookAop.loadUrl(mWebView, "https://www.vendor.example/others/currency-agreement/?id=74");
        mWebView.loadUrl("https://www.vendor.example/others/currency-agreement/?id=74");
    }

    /**
     * Replaces the list content with a single type 1 item whose data source is the isCleared flag;
     * it does nothing before init has created the adapter.
     */
    public void showPlaceholder(boolean isCleared) {

        if (adapter == null) return;
        List<CourseHomeItem> list = new ArrayList<>();


        CourseHomeItem headItem = new CourseHomeItem<>();
        headItem.setDataSource(isCleared);
        headItem.setItemType(1);
        list.add(headItem);
        adapter.updateItems(list, false);
    }

    /**
     * 更新课程相关推荐数据
     */
    public void onCourseListLoaded(List<CourseHomeItem> listCourse, boolean isFirstPage, boolean isNoNewest) {
        // The refresh indicator is stopped before any early return, so a null list still ends the
        // pull animation.
        getBinding().recycleviewCourse.onRefreshComplete();
        if (listCourse == null) {
            return;
        }

        // 非首次加载且没有新内容时,提示已经是最新的内容
        if (pageIndex > 1 && isResumed() && isNoNewest) {
            showToast(getString(R.string.hotgroup_no_newest_cards));
            return;
        }

        //刷新新的列表
        adapter.updateItems(listCourse, isFirstPage);
        pageIndex++;
    }

    /**
     * 添加 HOME 数据
     */
    public void onHomeBeanLoaded(List<CourseHomeItem> courseList) {
        if (adapter == null) return;

        //添加新的列表数据
        adapter.updateItems(courseList, false);

    }

    /**
     * 添加 TAG 和课程数据
     */
    public void onMergedItemsLoaded(List<CourseHomeItem> courseList) {
        if (adapter == null) return;

        //添加新的列表数据
        adapter.updateItems(courseList, false);

    }

    /**
     * 更新课程 TOP 数据
     */
    public void onTopBeanLoaded(List<CourseHomeItem> courseList, boolean isFirstPage) {
        if (getBinding().recycleviewCourse != null) {
            getBinding().recycleviewCourse.onRefreshComplete();
            // Only non-first pages reach the adapter; on a first page this just stops the refresh
            // indicator.
            if (isFirstPage) return;

            //刷新并添加新的列表数据
            adapter.updateItems(courseList, true);
            pageIndex++;
        }
    }

    public void onBannerLoaded(List<CourseHomeItem> courseList) {
        if (adapter == null) return;

        //添加新的列表数据
        adapter.updateItems(courseList, false);
    }

    public void onRecommendLoaded(List<CourseHomeItem> courseList) {
        if (adapter == null) return;

        //添加新的列表数据
        adapter.updateItems(courseList, false);
    }

    public void showAgreement() {
        showAgreementDialog();
    }

    private void requestCourseList(boolean isFirstPage) {
        // Sends the current filter JSON and page index, so callers set both before calling.
        presenter.loadCourses(screenJson, pageIndex, isFirstPage);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    // 接收筛选过滤条件列表后的事件方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLesmillsScreenChange(CourseFilterModels.SelectedTagsHolder holders) {
        if (holders == null) return;

        List<CourseScreenAdapter.SelectTagBean> screens = holders.getSelectedTags();
        // Reset before serialising so that the request below starts from page 1 with the new
        // filter.
        pageIndex = 1;
        screenJson = JSON.toJSONString(screens);
        // fastjson serialises an empty list as "[]", so an empty selection is turned into the
        // empty string, the same value a cleared filter uses.
        if (screens.size() == 0) {
            screenJson = EMPTY_STRING;
        }
        // The adapter gets the same filter string that is sent with the request.
        adapter.setFilterKey(screenJson);
        requestCourseList(true);
    }

    // 清除所有筛选条件后的事件方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClearLesmiilsScreen(CourseFilterModels.FilterDivider divider) {
        if (divider == null) return;

        pageIndex = 1;
        screenJson = EMPTY_STRING;
        adapter.setFilterKey(screenJson);
        requestCourseList(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        // Unregistering here stops bus events from reaching a fragment whose adapter has been
        // cleared.
        if (adapter != null) adapter.clear();
    }

    @Override
    public void resetScreenLayoutParams(boolean isParentInit) {
        super.resetScreenLayoutParams(isParentInit);
        if (adapter == null) return;

        // Rebinds every row after the base class resets layout parameters, so rows are laid out
        // again with the new screen values.
        adapter.notifyDataSetChanged();
    }
}
