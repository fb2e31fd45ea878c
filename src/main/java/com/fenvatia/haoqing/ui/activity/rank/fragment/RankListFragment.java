/*
 * Shows one ranking list, for a single page type (personal or area) and sport type, inside an
 * embedded WebView. onInitView finds the views, reads the arguments and loads a ranking web page
 * whose URL carries the user's avatar and name. Once onPageFinished sets pageLoaded, each resume
 * or filter change calls the page's web.getList script with the current filters; before that, the
 * first call is put off by one second. Date choices come back as EventBus events tagged with the
 * page type. Area pages read the chosen province from the parent RankTabListFragment and refresh
 * when a province-select event arrives.
 */
package com.fenvatia.haoqing.ui.activity.rank.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import task.TaskExecutor;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.expendfunction.ViewClickUtils;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.main.ActivityCommomJs;
import com.fenvatia.haoqing.ui.activity.rank.bean.ProvinceBean;
import com.fenvatia.haoqing.ui.activity.rank.dialog.DateTypePopup;
import com.fenvatia.haoqing.ui.activity.rank.dialog.SelectProvinceDialog;
import com.fenvatia.haoqing.ui.activity.rank.presenter.RankContract;
import com.fenvatia.haoqing.ui.activity.rank.presenter.RankPresenter;
import com.fenvatia.haoqing.ui.activity.rank.presenter.RankViewHelper;
import com.fenvatia.haoqing.ui.activity.rank.utils.RankStatistics;
import com.fenvatia.haoqing.webview.export.WebExportRouter;
import com.fenvatia.scale.lib.util.DomainChecker;
import com.fenvatia.utils.common.DensityUtils;
import com.fenvatia.utils.common.ShareDataUtils;

import java.net.URLEncoder;
import java.util.ArrayList;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.RankEvents;
import timber.log.Timber;

public class RankListFragment extends LazyFragment implements RankContract.View2 {
    /**
     * These values are compared with pageType and with the page type carried by events; a personal
     * page hides the area button, and an area page shows it.
     */
    public static final int PAGE_TYPE_PERSONAL = 0;
    public static final int PAGE_TYPE_AREA = 1;

    /**
     * Read from the arguments, and used to ignore filter events meant for the other page type.
     */
    public int pageType;
    private int sportType;

    private com.fenvatia.haoqing.ui.activity.rank.dialog.DateTypePopup timePopup;

    /**
     * 0 selects the day ranking; any other value selects the week ranking in updateDateText.
     */
    private int dateType = 0;

    private RankPresenter presenter;

    private UserBase user;

    /**
     * Only ever set to true, by onPageFinished; until then refreshRankList defers its first script
     * call.
     */
    private boolean pageLoaded = false;

    /************************
     ******************* View ***********************************
     ************************/

    LinearLayout setAreaLayout;  //设置区域按钮
    LinearLayout selectTimeLayout;//选择时间区域按钮
    TextView areaText;
    LinearLayout noAreaLayout;
    TextView timeText;
    TextView describeText;
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank_list_page;
    }

    /**
     * The views must be looked up first because bindClickListeners, updateDateText and init use
     * them. initArguments must run before init, which branches on pageType.
     */
    @Override
    protected void onInitView(View view) {
        Timber.e(RankListFragment.class.getSimpleName() + " initView()");
        setAreaLayout = view.findViewById(R.id.ll_set_area);
        selectTimeLayout = view.findViewById(R.id.ll_select_time);
        areaText = view.findViewById(R.id.tv_area);
        noAreaLayout = view.findViewById(R.id.ll_no_set_area);
        timeText = view.findViewById(R.id.tv_time);
        describeText = view.findViewById(R.id.rankDescribeTv);
        webView = view.findViewById(R.id.webView);

        bindClickListeners();
        initArguments();
        init();
    }

    @Override
    protected void onFragmentFirstVisible() {
        Timber.e(RankListFragment.class.getSimpleName() + " " + sportType + " fragment real onFragmentFirstVisible");
    }

    @Override
    protected void onFragmentPause() {
        super.onFragmentPause();
        Timber.e(RankListFragment.class.getSimpleName() + " " + sportType + " fragment 暂停一切操作 pause");
    }

    @Override
    protected void onFragmentResume() {
        // Refreshing on every resume lets a hidden page catch up on date or province changes it
        // only recorded while it was not visible.
        super.onFragmentResume();
        Timber.e(RankListFragment.class.getSimpleName() + " " + sportType + " fragment 更新界面");

        refreshRankList();

        //上报排行榜数据
        RankStatistics.report(pageType, sportType, getProvinceBean());
    }

    /**
     * Personal pages get an empty ProvinceBean, so their refresh still goes ahead. Area pages get
     * the parent's selection, which is null until a province is loaded or chosen, and in that case
     * refreshRankList does nothing. The cast assumes the parent is a RankTabListFragment.
     */
    private ProvinceBean getProvinceBean() {
        if (getParentFragment() != null && pageType == PAGE_TYPE_AREA) {
            return ((RankTabListFragment) getParentFragment()).getSelectedProvince();
        } else {
            return new ProvinceBean();
        }
    }


    /**
     * 绑定点击监听器
     */
    private void bindClickListeners() {
        ViewClickUtils.setOnClickListeners(new View[]{selectTimeLayout, setAreaLayout}, 1000,
                this::onClickEvent2);
    }

    /**
     * 处理点击事件
     */
    private Unit onClickEvent2(View v) {
        // Both buttons share this handler, which branches on the clicked view's id.
        int id = v.getId();
        if (id == R.id.ll_select_time) {
            showTimePopup();
        } else if (id == R.id.ll_set_area) {
            ArrayList<ProvinceBean> provinceList = ((RankTabListFragment)getParentFragment()).getProvinceList();
            // The parent fills its province list on a worker thread when it first becomes visible,
            // so a tap before that finishes is only logged.
            if (provinceList == null) {
                Timber.e(RankListFragment.class.getSimpleName() + " onClickEvent() 设定区域-provinceLis还未赋值,暂不处理");
            } else {
                SelectProvinceDialog.showDialog(getLifecycleActivity(), provinceList, getProvinceBean());
            }
        }
        return null;
    }

    private void postRankFilterEvent(int newDateType) {
        // The page type goes into the event so only fragments of the same type act on it in
        // OnRankFilterEvent.
        EventBus.getDefault().post(new RankEvents.RankFilterEvent(newDateType, pageType));
    }

    /**
     * The avatar URL and the real name are URL-encoded as UTF-8. A null user or null name throws,
     * the catch logs it, and the page is not loaded.
     */
    private void loadRankUrl() {
        //带上检测，对url拼接正常操作
        user = UserManager.getInstance().getUser();
        try {
            // String.valueOf turns a null avatar into the text "null" before encoding, but the
            // real name is passed as it is.
            String webUrl = "https://rank-web.example/rank/?img="
                    + URLEncoder.encode(String.valueOf(user.getAvatarUrl()), "UTF-8") + "&name="
                    + URLEncoder.encode(user.getRealName(), "UTF-8");
            loadWebUrl(webUrl);
        } catch (Exception e) {
            Timber.e(RankListFragment.class.getSimpleName(), "============加载排行榜链接异常");
        }
    }

    /**
     * 新建fragment
     *
     * @return RankListFragment
     */
    public static RankListFragment newInstance(int pageType, int sportType, int dateType) {
        RankListFragment f = new RankListFragment();
        Bundle args = new Bundle();
        args.putInt("pageType", pageType);
        args.putSerializable("sportType", sportType);
        args.putInt("dateType", dateType);
        f.setArguments(args);
        return f;
    }

    /**
     * 当前时间显示更新
     */
    private void updateDateText() {
        // For example, dateType 1 shows the this_week label and the calculate_week_rank
        // description.
        String text = dateType == 0 ?
                getString(R.string.this_day) : getString(R.string.this_week);
        timeText.setText(text);
        describeText.setText(dateType == 0 ?
                getString(R.string.calculate_day_rank) : getString(R.string.calculate_week_rank));
    }

    /**
     * JavaScript must be on for the page and for the web.getList calls in loadRankList. Page
     * scripts reach the bridge object under the name "fenvatia_activity".
     */
    private void initJsBridge() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        ActivityCommomJs activityCommomJs = new ActivityCommomJs(getLifecycleActivity(), webView);
        webView.addJavascriptInterface(activityCommomJs, "fenvatia_activity");
    }

    /**
     * 显示time弹窗
     */
    private void showTimePopup() {
        // A new popup, built with the current dateType, is made only when none is showing. A tap
        // while it is open reuses it and dismisses it, so the button toggles the popup.
        if (timePopup == null || !timePopup.isShowing()) {
            timePopup = new DateTypePopup(getContext(), dateType, this::postRankFilterEvent);
        }
        if (selectTimeLayout != null) {
            if (timePopup.isShowing()) {
                timePopup.dismiss();
            } else {
                // The popup drops 10 dp (converted to pixels) higher than the button's bottom
                // edge.
                timePopup.showAsDropDown(selectTimeLayout, 0, -DensityUtils.dip2px(getContext(), 10f));
            }
        }
    }

    /**
     * 保存用户信息到缓存信息中
     */
    private void saveUserInfo(String url) {
        // The user object as fastjson text and the token are stored against the page URL before
        // that URL loads.
        ShareDataUtils.saveWebUserData(getContext(), url, "userInfo",
                JSON.toJSONString(UserManager.getInstance().getUser()),
                UserManager.getInstance().getToken());

    }

    private void refreshRankList() {
        // A null province means an area page has no selection yet, so no list is requested.
        if (getProvinceBean() == null) {
            return;
        }
        if (pageLoaded) {
            loadRankList(pageType, dateType, sportType, getProvinceBean().getCode());
        } else {//首屏延迟加载列表
            // On the first screen the page may not have finished loading, so the call waits 1000
            // ms and reads the province again in case it is null by then.
            TaskExecutor.getInstance().postDelayed(new TaskExecutor.TaskRunnable(new Runnable() {
                @Override
                public void run() {
                    if (RankListFragment.this.getProvinceBean() == null) {
                        return;
                    }
                    loadRankList(pageType, dateType, sportType, RankListFragment.this.getProvinceBean().getCode());
                }
            }), 1000);
        }
    }

    private void init() {
        //个人排行
        if (pageType == PAGE_TYPE_PERSONAL) {
            setAreaLayout.setVisibility(View.GONE);
        } else if (pageType == PAGE_TYPE_AREA) {
            setAreaLayout.setVisibility(View.VISIBLE);
        }

        initWebView();
    }

    /**
     * 解析参数
     */
    private void initArguments() {
        // Without arguments the fields keep their defaults: pageType 0 (personal), sportType 0 and
        // dateType 0.
        Bundle arguments = getArguments();
        if (arguments != null) {
            pageType = arguments.getInt("pageType");
            sportType = arguments.getInt("sportType");
            dateType = arguments.getInt("dateType", 0);
        }

        updateDateText();
    }

    private void loadWebUrl(String webUrl) {
        Timber.e(RankListFragment.class.getSimpleName() + " webUrl:" + webUrl);
        //url加载前，要全面检测
        if (DomainChecker.checkDomain(getContext(), webUrl)) {
            saveUserInfo(webUrl);
            JSHookAop.loadUrl(webView, webUrl);
            webView.loadUrl(webUrl);
        } else {
            Timber.e(RankListFragment.class.getSimpleName() + " webUrl checkDomain ok!" + webUrl);
        }

    }

    public void loadRankList(int pageType, int sportType, int dateType, int province) {
        Timber.e(RankListFragment.class.getSimpleName() + " getList()");
        if (webView != null) {
            try {
                // Builds a call such as "javascript:web.getList(1,2,0,44)" from the four
                // parameters in their declared order. The script's return value is ignored.
                String exJs = "javascript:web.getList(" + pageType + "," + sportType + "," + dateType + "," + province + ")";
                webView.evaluateJavascript(exJs, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        //此处为 js 返回的结果
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnRankFilterEvent(RankEvents.RankFilterEvent rankEvent) {
        // Every registered list fragment gets this event. Pages of the matching type all take the
        // new dateType and label, but only the visible one reloads now; the others reload on
        // resume.
        if(rankEvent != null){
            int type = rankEvent.getType();
            int pageType = rankEvent.getPageType();
            //只处理与本页面类型相同的事件
            if (RankListFragment.this.pageType == pageType) {
                dateType = type;
                updateDateText();
                if(isFragmentVisible()){
                    refreshRankList();
                }
            }
        }
    }

    /**
     * 当用户选择省份事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnSelectProvinceEvent(RankEvents.ProvinceSelectEvent selectEvent) {
        if (selectEvent != null) {
            if(pageType == PAGE_TYPE_AREA){
                ProvinceBean provinceBean = selectEvent.getProvince();
                // A null province shows the no-area hint, keeps the old area text and does not
                // refresh.
                if (provinceBean == null) {
                    noAreaLayout.setVisibility(View.VISIBLE);
                } else {
                    areaText.setText(provinceBean.getName());
                    noAreaLayout.setVisibility(View.GONE);
                    //区域选择后更新列表
                    if(isFragmentVisible()){
                        refreshRankList();
                    }
                }
            }
        }
    }

    protected void initWebView() {
        // The bridge and the client are set up before loadRankUrl, so the first page load already
        // sees the JavaScript interface and the link routing.
        initJsBridge();
        //页面内的链接交给路由打开，不在当前WebView中加载
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Marks the page ready, so later refreshes call web.getList straight away instead
                // of waiting.
                pageLoaded = true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                WebExportRouter.UrlRouter.openUrl(getContext(), url, 0);
                // Returning true stops the WebView from navigating itself after the URL is handed
                // to the router.
                return true;
            }

        });

        loadRankUrl();

    }

    @Override
    public void onUserProvinceLoaded(ProvinceBean provinceBean) {
        // The province and permission callbacks are passed to RankViewHelper along with this
        // fragment.
        RankViewHelper.onUserProvinceLoaded(this, provinceBean);
    }

    @Override
    public void onUserProvinceSaved(ProvinceBean provinceBean, boolean success) {
        RankViewHelper.onUserProvinceSaved(this, provinceBean, success);
    }

    @Override
    public void onLocationPermissionGranted() {
        RankViewHelper.onLocationPermissionGranted(this);
    }


    /****************** 生命周期 ***************************/
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Timber.e(RankListFragment.class.getSimpleName() + " " + sportType + " fragment onAttach: ");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter is created and handed to the base class before super.onCreate runs.
        presenter = new RankPresenter(this);
        setPresenter(presenter);
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册eventbus
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering on destroy stops further filter and province events from reaching this
        // fragment after its views are gone.
        presenter.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);//销毁eventbus
        }
        Timber.e(RankListFragment.class.getSimpleName() + " " + sportType + " fragment onDestroy: ");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Timber.e(RankListFragment.class.getSimpleName() + " " + sportType + " fragment onDetach: ");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Timber.e(RankListFragment.class.getSimpleName() + " " + sportType + " fragment setUserVisibleHint: " + isVisibleToUser);
    }

}
