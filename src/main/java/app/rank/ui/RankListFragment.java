/*
 * Shows one ranking list as a web page and keeps it in step with the day/week filter, the province
 * filter and the tab's visibility. The arguments from newInstance give page type (all or
 * province), sport type and date type; initView2 reads them, binds the views and loads the page.
 * The page URL carries the user's encoded avatar and name, while the full user record goes into a
 * cookie. Filter changes arrive over EventBus, and every refresh calls the page's web.getList with
 * page, date, sport and province code, waiting one second if the page is still loading.
 */
package app.rank.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.main.ActivityCommomJs;
import com.fenvatia.haoqing.ui.activity.rank.bean.ProvinceBean;
import com.fenvatia.lib.application.BaseApplication;

import domain.DomainChecker;
import app.ui.ViewClickKt;
import app.link.LinkRouter;
import app.util6.RankFilter;
import app.util7.StatusBarUtils;
import app.util7.UserInfoUtil;
import app.date.CookieHelper;
import app.date.DensityUtils;
import app.location.event.LocationEvents;
import rank.filter.ProvincePicker;
import rank.filter.RankFilterPopup;
import rank.mvp.RankContract;
import rank.mvp.RankPresenterImpl;

import display.DensityUtil;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.async.executor.TaskExecutor;

import logging.Logger;

/**
 * 排行榜子tab
 */
public class RankListFragment extends LazyFragment implements RankContract.RankView {
    public LinearLayout llSetArea;
    public LinearLayout llSelectTime;
    public TextView tvArea;
    public LinearLayout llNoSetArea;
    public TextView tvTime;
    public TextView tvRankDescribe;

    public static final int PAGE_TYPE_ALL = 0;
    public static final int PAGE_TYPE_PROVINCE = 1;

    public UserBase userBase;
    /**
     * Null until the time chip is first tapped; showTimePopup replaces it with a new popup each
     * time it opens one.
     */
    @Nullable
    public RankFilterPopup areaPopup;   // 时间筛选弹窗
    public int pageType; // 0-全国 1-本省
    public int sportType; // 1-课时，2-跳绳，3-跑步里程，4-走路步数
    /**
     * Overwritten by initArguments and by each SizePair event for this page type.
     */
    public int dateType = 0; // 0-本日，其他-本周
    public RankPresenterImpl presenter4;

    public WebView webView;
    /**
     * Set in onPageFinished and not cleared afterwards; refreshList calls the page at once only
     * when this is true.
     */
    public boolean webLoaded = false;


    /**
     * The page loads only when DomainChecker accepts the URL; the user-info cookie is written
     * first, so it is in place when the page is requested.
     */
    private void loadRankUrl(String webUrl ) {
        Logger.log(RankListFragment.class.getSimpleName() + " webUrl:" + webUrl);

        if (DomainChecker.check(getContext(), webUrl)) {
            syncUserInfo(webUrl);

            JSHookAop.loadUrl(webView, webUrl);

            webView.loadUrl(webUrl);
            return;
        }
        Logger.log(RankListFragment.class.getSimpleName() + " webUrl checkDomain ok!" + webUrl);
    }
    /**
     * On the province page this returns the parent's selected province, which stays null until one
     * is set, so callers treat null as "no province yet". On the all-country page, or with no
     * parent, it returns an empty ProvinceBean so a code can still be sent.
     */
    private ProvinceBean findProvince(){
        if(this.getParentFragment() != null ){
            if(pageType==PAGE_TYPE_PROVINCE){
                return ((RankTabFragment)this.getParentFragment()).getSelectedProvince();
            } else {
                return new ProvinceBean();
            }

        }

        return new ProvinceBean();
    }


    private void bindClickListeners() {
        // Both chips share one handler throttled to 1000 ms, so a quick double tap opens only one
        // popup or picker; the lambda returns null as the listener's result.
        ViewClickKt.setThrottledClickListeners(new View[]{
                llSelectTime, llSetArea
        }, 1000L, v -> {
            int id = v.getId();

            if (id == R.id.ll_select_time) {
                showTimePopup();

            } else if (id == R.id.ll_set_area) {
                ArrayList<ProvinceBean> pl=  ((RankTabFragment) getParentFragment()).getProvinceListOf();
                // The parent fills its province list on a background thread after it first becomes
                // visible; until then a tap only logs.
                if(pl == null){
                    Logger.log(RankListFragment.class.getSimpleName() + " onClickEvent() 设定区域-provinceLis还未赋值,暂不处理" );
                }else{
                    ProvincePicker.show(getActivity(), pl,findProvince());
                }
            }

            return null;
        });
    }

    private void loadRankPage() {
           // Reads the current user each time. String.valueOf turns a null avatar into the text
           // "null", but a null real name makes encode throw, which the catch below logs.
           userBase = UserInfoUtil.getInstance().getCurrentUser();
            try {
                // The avatar URL and the name are URL-encoded. Any exception
                // while building the URL is logged and no page is loaded.
                String webUrl = "https://rank.example/rank/?img=" + URLEncoder.encode(String.valueOf(userBase.getAvatarUrl()), "UTF-8") + "&name=" + URLEncoder.encode(userBase.getRealName(), "UTF-8");
                loadRankUrl(webUrl);
            } catch (Exception e) {
                Logger.errorTagged(RankListFragment.class.getSimpleName(),"============加载排行榜链接异常");
            }
    }

    /**
     * The area chip is shown only on the province page (pageType 1); pageType must already be
     * read, so this runs after initArguments.
     */
    private void init(){
        if(pageType==0 ){
            llSetArea.setVisibility(View.GONE);
        }else if(pageType==1){
            llSetArea.setVisibility(View.VISIBLE);
        }
     setupWebView();
    }

    /**
     * JavaScript must be enabled for the page to call the object registered here under the given
     * name.
     */
    private void initWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        ActivityCommomJs commomJs = new ActivityCommomJs(getActivity() ,webView);
      webView.addJavascriptInterface(commomJs, "fenvatia_activity");
    }

    /**
     * Writes the current user as JSON into a userInfo cookie for the page URL, along with
     * getKgPrecision, the status bar height in dp and a value derived from 50 dp.
     */
    private void syncUserInfo(String webUrl) {
        CookieHelper.setCookie(getContext(), webUrl, "userInfo", JSON.toJSONString(UserInfoUtil.getInstance().getCurrentUser()), UserInfoUtil.getInstance().getKgPrecision(), DensityUtil.px2dp(StatusBarUtils.getStatusBarHeight(BaseApplication.mContext)), 0, DensityUtil.px2dp(DensityUtil.dp2px(50.0F)));
    }

    /**
     * 筛选排行榜：
     * 推送 SizePair（日期类型，页面类型）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnRankFilterEvent(LocationEvents.SizePair event) {
        if (event != null ) {
            int date = event.getFirst();
            int pageType = event.getSecond();
            // The popup posts to the bus, so every list receives this event; only lists of the
            // same page type take the date, so all sport tabs of one page switch together. Tabs
            // that are not visible only update their titles and fetch later through onVisible.
            if(this.pageType==pageType) {
                // 更新时间和描述文字
                dateType =date;
                updateTitleText();
                if (isLazyVisible()) {
                    refreshList();
                }
            }
        }
    }
    /**
     * 筛选排行榜：
     * 推送 ProvinceBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnSelectProvinceEvent(LocationEvents.ProvinceSelectedEvent event) {
        //本省排行列表;
        if (event != null  ) {
            if(pageType!=PAGE_TYPE_PROVINCE){
                return;
            }
            ProvinceBean province = event.getProvince();
            // Null means the user has no province: the "not set" hint is shown and the list is
            // left unchanged.
            if (province == null) {
                llNoSetArea.setVisibility(View.VISIBLE);
           }else{
                tvArea.setText(province.getName());
                llNoSetArea.setVisibility(View.GONE);
                if(isLazyVisible()) {
                    refreshList();
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rank_list_page;
    }

    /**
     * LazyFragment calls this from every onCreateView, so each new view re-binds the views and
     * reloads the page.
     */
    @Override
    public void initView2(View rootView3) {
        Logger.log(RankListFragment.class.getSimpleName() + " initView()" );
        llSetArea = rootView3.findViewById(R.id.ll_set_area);
        llSelectTime = rootView3.findViewById(R.id.ll_select_time);
        tvArea = rootView3.findViewById(R.id.tv_area);
        llNoSetArea = rootView3.findViewById(R.id.ll_no_set_area);
        tvTime = rootView3.findViewById(R.id.tv_time);
        tvRankDescribe = rootView3.findViewById(R.id.rankDescribeTv);
        webView = rootView3.findViewById(R.id.webView);
        // Order matters: initArguments sets pageType before init decides the area chip, and its
        // updateTitleText needs the text views found above.
        bindClickListeners();
        initArguments();
        init();

    }


    @Override
    public void onFirstVisible() {
        Logger.log(RankListFragment.class.getSimpleName() + " " + sportType + " fragment real onFragmentFirstVisible");


    }

    @Override
    public void onInvisible() {
        super.onInvisible();

        Logger.log(RankListFragment.class.getSimpleName() + " " + sportType + " fragment 暂停一切操作 pause");

    }

    @Override
    public void onVisible() {
        super.onVisible();
        Logger.log(RankListFragment.class.getSimpleName() + " " + sportType + " fragment 更新界面");
        // Every time the tab becomes visible, the list is fetched again with the current filters
        // and the filter state is reported to RankFilter.
        refreshList();
        RankFilter.trackRankFilter(pageType, sportType, findProvince());
    }

    /**
     * Builds a call such as web.getList(1,0,2,11) for page 1, day, sport 2 and province code 11;
     * the returned value is ignored, and nothing is sent while webView is null.
     */
    public void callWebGetList(int pageType, int dateType, int sportType, int provinceCode){
        Logger.log(RankListFragment.class.getSimpleName() + " getList()" );
        if (webView != null) {
            try {
                webView.evaluateJavascript("javascript:web.getList(" + pageType + "," + dateType + "," + sportType + "," + provinceCode + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public void setupWebView() {
        //网页加载

        initWebView();

        // Links inside the page never navigate this WebView: every URL goes to LinkRouter, and
        // returning true cancels the load.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A page that finishes while this tab is visible fetches at once; tabs that become
                // visible later fetch through onVisible.
                webLoaded = true;
                if (isLazyVisible()) {
                    refreshList();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LinkRouter.INSTANCE.openUrl(getContext(), url,  0);
                return true;
            }
        });

        loadRankPage();
    }
    /**
     * Any dateType other than 0 is treated as a week for both texts.
     */
    public final void updateTitleText() {

        String timeText;
        timeText = (dateType == 0)
                ? getString(R.string.this_day)
                : getString(R.string.this_week);

        tvTime.setText(timeText);

        String describeText = (dateType == 0)
                ? getString(R.string.calculate_day_rank)
                : getString(R.string.calculate_week_rank);

        tvRankDescribe.setText(describeText);
    }



    /**
     * 点击“本日”，打开日期筛选弹窗
     */
    public final void showTimePopup() {
        // A tap while the popup is open just closes it, so the chip toggles.
        if (areaPopup != null && areaPopup.isShowing()) {
            areaPopup.dismiss();
            return;
        }
        // The choice is not applied here; it is posted as a SizePair and handled in
        // OnRankFilterEvent by every list of this page type, this one included.
        areaPopup = new RankFilterPopup(
                getContext(),
                dateType,
                selection -> {
                    EventBus.getDefault().post(new LocationEvents.SizePair(selection, pageType));
                });
        // The popup opens under llSelectTime, raised by 10 dp.
        if (llSelectTime != null) {
            // 切换显示/隐藏
            if (areaPopup.isShowing()) {
                areaPopup.dismiss();
                return;
            }
            // 与 llSelectTime 左对齐
            areaPopup.showAsDropDown(
                    llSelectTime,
                    0,
                    -DensityUtils.dp2px(getContext(), 10.0F)
            );
        }
    }

    public final void refreshList(){
        // A null province (province page with nothing selected) skips the fetch.
        if(findProvince() ==null){
           return;
        }
        if(webLoaded){
            callWebGetList(pageType, dateType, sportType, findProvince().getCode());
        }else{
            // Before the page has loaded, the call is retried once after 1000 ms, reading the
            // filters current at that moment; onPageFinished also refreshes when the page is
            // ready.
            TaskExecutor.getInstance().postDelayed(new TaskExecutor.TaskRunnable(new Runnable() {
                @Override
                public void run() {

                    if (findProvince() == null) {
                        return;
                    }
                    callWebGetList(pageType, dateType, sportType, findProvince().getCode());
                }
            }), 1000L);
        }
    }

    /**
     * 请使用newInstance 构造Fragment
     */
    public static RankListFragment newInstance(int pageType, int sportType,int dateType) {

        // The keys must match those read in initArguments, which runs during initView2.
        Bundle bundle = new Bundle();
        bundle.putInt("pageType", pageType);
        bundle.putSerializable("sportType", sportType);
        bundle.putInt("dateType", dateType);
        RankListFragment fgt = new RankListFragment();
        fgt.setArguments(bundle);
        return fgt;
    }

    private void initArguments() {
      Bundle arguments = getArguments();
        if (arguments != null) {
            pageType = arguments.getInt("pageType");
            sportType = arguments.getInt("sportType");
            // A missing dateType means 0, the day view; the title texts are refreshed even without
            // arguments.
            dateType = arguments.getInt("dateType", 0);

        }
        updateTitleText();


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Logger.log(RankListFragment.class.getSimpleName() + " " + sportType + " fragment onAttach: ");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setPresenter(presenter4 = new RankPresenterImpl(this));
        super.onCreate(savedInstanceState);

        // Configuration of EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter4.onDestroy();
        // Configuration of EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        Logger.log(RankListFragment.class.getSimpleName() + " " + sportType + " fragment onDestroy: ");
    }

    @Override
    public void onDetach() {
        super.onDetach();

        Logger.log(RankListFragment.class.getSimpleName() + " " + sportType + " fragment onDetach: ");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.log(RankListFragment.class.getSimpleName() + " " + sportType + " fragment setUserVisibleHint: " + isVisibleToUser);
    }
}
