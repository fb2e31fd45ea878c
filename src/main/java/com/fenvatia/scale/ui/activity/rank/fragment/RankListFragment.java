/*
 * One tab page of the ranking screen. It shows a ranking web page in a WebView and asks that page
 * for list data by calling the page's JavaScript function with the page type, date type, sport
 * type and area code. initView2 binds the views, reads the arguments from newInstance, and then
 * initWebView installs the JS bridge and client and loads the page. EventBus events for the date
 * filter and for province updates change this state and call refreshList while the page is
 * visible. For province pages, the province comes from the parent RankTabListFragment.
 */
package com.fenvatia.scale.ui.activity.rank.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.scale.lib.util.NetworkUtils;
import com.fenvatia.scale.logic.bean.UserBase;
import com.fenvatia.scale.ui.activity.rank.bean.ProvinceBean;
import com.fenvatia.scale.ui.activity.rank.dialog.SelectProvinceDialog;
import com.fenvatia.scale.ui.activity.rank.dialog.TimeSelectDialog;
import com.fenvatia.scale.ui.activity.rank.presenter.RankContract;
import com.fenvatia.scale.ui.activity.rank.presenter.RankPresenter;
import com.fenvatia.scale.ui.activity.rank.presenter.RankViewDispatcher;
import com.fenvatia.utils.common.FileUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

import unnamed.LocationEvents;
import unnamed.JsBridge;
import app.async.executor.TaskExecutor;
import unnamed.TrackUtil;

/**
 * 分页fragment
 */

public class RankListFragment extends LazyLoadFragment implements RankContract.View{

    /**
     * Page type values: 0 hides the area bar and uses an empty ProvinceBean, and 1 shows the area
     * bar and reads the province from the parent.
     */
    public static final int TYPE_NATIONAL = 0;//全国
    public static final int TYPE_PROVINCE = 1;//省份

    /**
     * These fields are filled by RankListFragment_ViewBinding during bindViews and set back to
     * null by its unbind.
     */
    @BindView(R.id.ll_set_area)    LinearLayout mLinearLayoutSetArea;
    @BindView(R.id.ll_select_time)  LinearLayout mLinearLayoutSelectTime;
    @BindView(R.id.tv_area)        TextView mTextViewArea;
    @BindView(R.id.ll_no_set_area) LinearLayout mLinearLayoutNoSetArea;
    @BindView(R.id.tv_time)        TextView mTextViewTime;
    @BindView(R.id.rankDescribeTv)  TextView mDescribeTv;
    @BindView(R.id.webView)         WebView mWebView;

    /**
     * Events carry a page type, and the handlers compare it with this value, so only pages of the
     * same type react to them.
     */
    public int pageType = 0; //0全国，1省份
    /**
     * The sport category from newInstance, passed to the web page as the third getList argument.
     */
    private int sportType = 0;
    /**
     * The dialog is kept so that a second tap on the time bar closes the open dropdown instead of
     * opening another one.
     */
    private TimeSelectDialog timeSelectDialog;
    private UserBase userBase;
    private RankPresenter presenter;
    /**
     * Set to true only in onPageFinished; refreshList uses it to decide whether to call the page
     * now or after a delay.
     */
    private boolean pageLoaded = false;
    private int dateType = 0;

    /**
     * Must run after bindViews, because it touches bound views. A pageType other than 0 or 1
     * leaves the area bar as the layout declares it.
     */
    private void init(){
        if (pageType == 0) {
            mLinearLayoutSetArea.setVisibility(View.GONE);
        } else if (pageType == 1) {
            mLinearLayoutSetArea.setVisibility(View.VISIBLE);
        }
        initWebView();
    }

    /**
     * With no arguments the defaults stay in place, and updateTimeText still runs so the labels
     * match dateType 0.
     */
    private void initArguments(){
        Bundle args = getArguments();
        if(args != null){
            pageType = args.getInt("pageType");
            sportType = args.getInt("sportType");
            dateType = args.getInt("dateType", 0);
        }
        updateTimeText();
    }

    /**
     * On a province page this returns the parent's selected province, which is null until one is
     * loaded or chosen, and the cast requires the parent to be a RankTabListFragment. Other pages
     * get a new, empty ProvinceBean.
     */
    private ProvinceBean getProvince(){
        if(getParentFragment() != null && pageType == 1){
            return ((RankTabListFragment)getParentFragment()).getSelectedProvince();
        }
        return new ProvinceBean();
    }

    private void loadRankPage(){
        userBase = UserManager.getInstance().getUserBase();
        // Uri.encode percent-escapes the avatar URL and the name, so characters such as "&" or
        // spaces cannot break the query string.
        String webUrl = "https://sq.scale-app.example/rank/?img=" + Uri.encode(userBase.getAvatarUrl()) + "&name=" + Uri.encode(userBase.getRealName());
        loadUrl(webUrl);
    }


    /**
     * The catalog value is boxed into an Integer by putSerializable, and getInt in initArguments
     * reads it back as sportType.
     */
    public static RankListFragment newInstance( int pageType,int catalog,int dateType){
        Bundle args = new Bundle();
        args.putInt("pageType", pageType);
        args.putSerializable("sportType", catalog);
        args.putInt("dateType", dateType);

        RankListFragment fragment = new RankListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * dateType 0 selects the day label and day description; any other value, for example 1,
     * selects the week versions.
     */
    private void updateTimeText(){
        String day = getString(R.string.this_day);
        String week = getString(R.string.this_week);
        String time = dateType == 0 ? day : week;
        mTextViewTime.setText(time);
        mDescribeTv.setText(dateType == 0 ? getString(R.string.calculate_day_rank) : getString(R.string.calculate_week_rank));
    }

    private void initJsBridge(){
        // JavaScript must be on both for the bridge and for evaluateJavascript in loadListData.
        mWebView.getSettings().setJavaScriptEnabled(true);
        JsBridge jsBridge = new JsBridge(getActivity(), mWebView);
        // The bridge is added before loadRankPage in initWebView, so the first page load can
        // already see "fenvatia_activity".
        mWebView.addJavascriptInterface(jsBridge, "fenvatia_activity");
    }

    private void loadUrl(String webUrl){
        Timber.e(RankListFragment.class.getSimpleName() + " webUrl:" + webUrl);

        // The URL is loaded only when NetworkUtils.checkDomain accepts it. In that case the
        // current user is written out first and the tracking helper is told about the load.
        // Otherwise the method only logs.
        if(NetworkUtils.checkDomain(getContext(), webUrl)){
            saveUserInfo(webUrl);
            mWebView.loadUrl(webUrl);
            SensorsDataAutoTrackHelper.loadUrl2(mWebView, webUrl);
        }else{
            Timber.e(RankListFragment.class.getSimpleName() + " webUrl checkDomain ok!" + webUrl);
        }
    }

    /**
     * The selection callback posts a RankFilterEvent with this pageType, so every page of that
     * type, this one included, takes the new dateType through OnRankFilterEvent.
     */
    private void showTimeSelector(){
        if (timeSelectDialog == null || !timeSelectDialog.isShowing()) {
            // A new dialog is created whenever none is showing, so it opens at the current
            // dateType.
            timeSelectDialog = new TimeSelectDialog(getContext(), dateType,
                    selectedDateType -> EventBus.getDefault().post(new LocationEvents.RankFilterEvent(selectedDateType, pageType)));
        }
        if (timeSelectDialog != null && mLinearLayoutSelectTime != null) {
            if (timeSelectDialog.isShowing()) {
                timeSelectDialog.dismiss();
            } else {
                // Shows the dropdown under the time bar, shifted up by 10 dp converted to pixels.
                timeSelectDialog.showAsDropDown(mLinearLayoutSelectTime, 0, -DensityUtil2.dp2px(10.0F));
            }
        }
    }

    private void saveUserInfo(String url){
        // Stores the current UserBase, serialised as JSON, through FileUtils under the page URL
        // and the name "userInfo".
        FileUtils.writeString(getContext(), url, "userInfo", JSON.toJSONString(UserManager.getInstance().getUserBase()));
    }


    /**
     * A null province (a province page with no selection yet) skips the refresh. Before the page
     * has finished loading, one call is scheduled 1000 ms later instead.
     */
    private void refreshList(){
        if(getProvince() == null){
            return;
        }
        if (pageLoaded ) {
            loadListData(pageType, dateType, sportType, getProvince().getCode());
        } else {
            TaskExecutor.getInstance().postDelayed(new TaskExecutor.TaskRunnable(new Runnable() {
                @Override
                public void run() {
                    // The province is read again when the delayed task runs, because it can change
                    // during the delay.
                    if(getProvince() == null){
                        return;
                    }
                    loadListData(pageType, dateType, sportType, getProvince().getCode());
                }
            }), 1000L);
        }
    }

    /**
     * The date label updates even while hidden. A hidden page keeps the new dateType and uses it
     * on its next refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnRankFilterEvent(LocationEvents.RankFilterEvent event){
        if(event != null){
            int currentDateType = event.getDateType();
            int currentPageType = event.getPageType();
            if(pageType == currentPageType){ // 如果所发送页面和本页面一致，则更新本页数据。
                dateType = currentDateType;
                updateTimeText();
                if (isFragmentVisible()) {
                    refreshList();
                }
            }
        }
    }


    /**
     * Only province pages react. A null province shows the "no area set" hint without reloading.
     * Otherwise the name is shown, the hint is hidden and the list reloads if the page is visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnSelectProvinceEvent(LocationEvents.ProvinceUpdatedEvent event){
        if (event == null) return;
        if (pageType != 1) return;
        ProvinceBean province = event.getProvince();
        if(province == null){
            mLinearLayoutNoSetArea.setVisibility(View.VISIBLE);
        }else{
            mTextViewArea.setText(province.getName());
            mLinearLayoutNoSetArea.setVisibility(View.GONE);
            if(isFragmentVisible()){
                refreshList();
            }
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank_list_page;
    }

    /**
     * Order matters: updateTimeText in initArguments needs the bound text views, and init loads
     * the web page, which needs the WebView.
     */
    @Override
    protected void initView2(View view) {
        Timber.e(RankListFragment.class.getSimpleName() + " initView()");
        bindViews(view);
        initArguments();
        init();
    }

    @Override
    protected void onFragmentFirstVisible() {
        Timber.e( RankListFragment.class.getSimpleName() + " " + sportType + " fragment real onFragmentFirstVisible");
    }

    @Override
    protected void onFragmentPause() {
        super.onFragmentPause();
        Timber.e(RankListFragment.class.getSimpleName() + " " + sportType + " fragment 暂停一切操作 pause");
    }

    @Override
    protected void onFragmentUpdate() {
        super.onFragmentUpdate();
        Timber.e(RankListFragment.class.getSimpleName() + " " + sportType + " fragment 更新界面");
        // Reloads the list each time the fragment is updated, then records a page-view event with
        // the current province, which may be null on province pages.
        refreshList();
        // 页面埋点
        TrackUtil.track(pageType, sportType, getProvince());
    }

    /**
     * Builds the script call from the four numbers. For example, type 1, dateType 1, sportType 3
     * and areaCode 11 give "javascript:web.getList(1,1,3,11)". The returned value is ignored.
     */
    public void loadListData(int type, int dateType, int sportType, int areaCode) {
        Timber.e(RankListFragment.class.getSimpleName() + " getList()");
        // evaluateJavascript exists only from KITKAT, and a null WebView (after unbind) is
        // skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            if (mWebView != null) {
                try {
                    mWebView.evaluateJavascript("javascript:web.getList(" + type + "," + dateType + "," + sportType + "," + areaCode + ")", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Timber.e(RankListFragment.class.getSimpleName() + " " + sportType + " fragment onAttach: ");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter is created and handed to the base class before super.onCreate runs.
        presenter = new RankPresenter(this);
        this.setPresenter(presenter);
        super.onCreate(savedInstanceState);
        // The isRegistered check prevents a second registration, which EventBus rejects.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter and stops event delivery, so no handler runs on a destroyed
        // fragment.
        presenter.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        Timber.e(RankListFragment.class.getSimpleName() + " " + sportType + " fragment onDestroy: ");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Timber.e(RankListFragment.class.getSimpleName() + " " + sportType + " fragment onDetach: ");
    }

    /**
     * Sets pageLoaded when a page finishes. Every link the page tries to open goes to
     * DensityUtil2.openUrl, and returning true stops the WebView from loading it itself.
     */
    protected void initWebView() {
        initJsBridge();
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                pageLoaded = true;
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                DensityUtil2.openUrl(getContext(), url, 0);
                return true;
            }
        });
        loadRankPage();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Timber.e(RankListFragment.class.getSimpleName() + " " + sportType + " fragment setUserVisibleHint: " + isVisibleToUser);
    }

    @Override
    public void onProvinceChanged(ProvinceBean province) {
        RankViewDispatcher.onProvinceChanged(this, province);
    }

    @Override
    public void onProvinceLoaded(ProvinceBean province,boolean isFirstFragment) {
        RankViewDispatcher.onProvinceLoaded(this, province, isFirstFragment);
    }

    @Override
    public void onLocationUpdated() {
        RankViewDispatcher.onLocationUpdated(this);
    }

    /**
     * Setting the area needs the parent's province list. The list stays null until its background
     * load finishes, and a click before that is only logged.
     */
    @OnClick({R.id.ll_set_area,R.id.ll_select_time})
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.ll_set_area:
                ArrayList<ProvinceBean> provinceList = ((RankTabListFragment)getParentFragment()).getProvinceList();
                if(provinceList == null){
                    Timber.e(RankListFragment.class.getSimpleName() + " onClickEvent() 设定区域-provinceLis还未赋值,暂不处理");
                }else{
                    SelectProvinceDialog.show2(getActivity(), provinceList, getProvince());
                }
                break;
            case R.id.ll_select_time:
                showTimeSelector();
                break;
        }
    }

}
