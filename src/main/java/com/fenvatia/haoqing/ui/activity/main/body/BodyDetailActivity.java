/*
 * Shows a tabbed pager of body-composition pages for one weight record and asks the server for
 * body recommendations. start() packs the origin, the page to open, the weight chart, the last
 * weight and a time string into the Intent; onCreate binds the views, counts the visit, shows a
 * task dialog, then initData() reads those extras, builds one tab and one pager page per
 * composition item, selects the requested page and calls loadBodyRecommend(). The request runs on
 * the IO scheduler, and a usable result is stored through UserDataFacade and announced with an
 * EventBus ChartEvent; its subscriptions stay in recommendDisposables until onDestroy disposes
 * them.
 */
package com.fenvatia.haoqing.ui.activity.main.body;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.biz.config.EnumIntegralTaskV2;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.logic.http.body.IBodyHttpService;
import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.ui.base.BaseModel;
import com.fenvatia.haoqing.ui.view.EnhanceTabLayout;
import com.fenvatia.haoqing.ui.view.ViewPageFix;

import app.storage.UserDataFacade;
import app.date.DateUtils2;
import app.util7.ActivityTransitions;
import app.util7.ResourceUtils;
import app.util7.StatusBarUtils;
import app.util7.UserInfoUtil;
import app.logging.FileLogger;
import app.scale.config.ScaleModels;
import app.locator.Wrappers;
import device.export.AppConstants;
import device.export.DeviceServicesKt;
import core.di.IntegralTaskListener;
import core.di.ServiceLocatorKt;
import weight.WeightChartJson;
import ui.BodyCompositionPagerAdapter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 身体详情
 *
 */
@Route(path = "/scale/activity/bodydetail")
@dagger.hilt.android.AndroidEntryPoint
public class BodyDetailActivity extends Hilt_BodyDetailActivity {

    /**
     * Value of the from_activity extra that makes onBackPressed apply the extra exit transition.
     */
    public static final String FROM_MESSAGE_FLOW = "from_message_flow";

    public ViewPageFix viewPager;
    public EnhanceTabLayout tabLayout;

    public BodyCompositionPagerAdapter adapter;

    public UserBase userInfo;
    public WeightChart weightChart;
    public WeightInfo lastWeight;
    public int compositionCount;
    public String fromActivity = "";
    public String timeString;

    @Inject
    public IntegralTaskListener integralManager;

    /**
     * @param context 上下文
     */
    public static void start(final Context context,
                             String fromActivity,
                             EnumBodyComposition currentPage,
                             WeightChart weightChart,
                             WeightInfo lastWeight,
                             String timeString) {
        // Extra keys here must match those read in initData(); the enum and both weight objects
        // travel as Serializable, and a null weightChart is replaced there by a placeholder.
        Intent intent = new Intent(context,
                BodyDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("from_activity", fromActivity);
        bundle.putSerializable("currentPage", currentPage);
        bundle.putSerializable("weightChart", weightChart);
        bundle.putSerializable("lastWeight", lastWeight);
        bundle.putString("timeString", timeString);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public final String logTag = "BodyDetailActivity";

    public int currentTab = 0;

    /**
     * Holds the subscription of each recommendation request; disposing it in onDestroy stops
     * callbacks from reaching a destroyed activity.
     */
    private final CompositeDisposable recommendDisposables = new CompositeDisposable();
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void TrainStatusEvent(final Wrappers.Counter trainStatusInfo) {
        FileLogger.debug("rowan", "main TrainStatusEvent = "+trainStatusInfo.getBase());
        loadBodyRecommend();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setFullScreenTransparent(this, true);
        setContentView(R.layout.activity_new_main_list);
        viewPager = (ViewPageFix) findViewById(R.id.mainviewpager);
        tabLayout = (EnhanceTabLayout) findViewById(R.id.body_detail_tab_ll);

        // Counts each entry to this screen; onDestroy pairs it by recording the time of leaving.
        UserDataFacade.increaseBodyEnterNumber();

        ServiceLocatorKt.resolveInstance(IntegralTaskListener.Companion).showTaskDialog(this, EnumIntegralTaskV2.TASK_UNLOCK_BODY_DETAIL, true);

        // Runs after the views are found, because initData fills tabLayout and viewPager.
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        recommendDisposables.dispose();
        UserDataFacade.setBodyLastEnterTime(System.currentTimeMillis());
    }

    /**
     * 初始化数据
     */
    private void initData() {
        userInfo = UserInfoUtil.getInstance().getCurrentUser();
        Bundle extras = getIntent().getExtras();
        // Without extras the method returns before the adapter and tabs are built, so the pager
        // stays empty and no recommendation is requested.
        if (extras == null) {
            return;
        }
        fromActivity = extras.getString("from_activity");
        // Falls back to BMI when the currentPage extra is missing or is not an
        // EnumBodyComposition.
        EnumBodyComposition currentPage = EnumBodyComposition.BMI;
        Serializable tempSerializable = extras.getSerializable("currentPage");
        if (tempSerializable instanceof EnumBodyComposition) {
            currentPage = (EnumBodyComposition) tempSerializable;
        }
        weightChart = (WeightChart) extras.getSerializable("weightChart");
        lastWeight = (WeightInfo) extras.getSerializable("lastWeight");
        timeString = extras.getString("timeString");

        // A missing chart becomes a zero-valued placeholder carrying the current user's id,
        // height, age and the current time, so getDeviceVersion() and the JSON built later have an
        // object to work on.
        if (weightChart == null) {
            weightChart = new WeightChart(userInfo.getUserId(), 0, 0, 0, 0.0f, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, 0.0f, 0, 0, DateUtils2.now(), "", userInfo.getHeight(), userInfo.getAge(), 0);
        }
        String deviceVersion = weightChart.getDeviceVersion();
        // A device version equal to "35" selects the alternate composition list; tabs, pages and
        // compositionCount all follow this list in its order.
        List<EnumBodyComposition> mS1BodyList = EnumBodyComposition.getBodyCompositionList("35".equals(deviceVersion));
        int tempIndex = 0;
        compositionCount = mS1BodyList.size();
        // indexOf yields -1 when the requested page is not in the chosen list.
        tempIndex = mS1BodyList.indexOf(currentPage);

        adapter = new BodyCompositionPagerAdapter(getSupportFragmentManager(), weightChart, mS1BodyList, lastWeight, timeString);
        for (int i = 0; i < mS1BodyList.size(); i++) {
            tabLayout.addTab(ResourceUtils.getString(mS1BodyList.get(i).getCompositionName()));
        }

        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()));
        // The adapter is attached before setCurrentItem so the requested index refers to existing
        // pages.
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(tempIndex);
        
        // Only records the selected position in currentTab and reports the selection to Sensors
        // analytics; switching pages is left to the tab and pager linkage set up above.
        tabLayout.addTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                final int position = tab.getPosition();
                if (currentTab != position) {
                    currentTab = position;
                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Starts currentTab at the page selected above, since the listener only updates it on
        // later selections.
        currentTab = tempIndex;
        loadBodyRecommend();
    }


    public void onBackClick(View view) {
        onBackPressed();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The exit transition is applied after super.onBackPressed(), and only when the screen was
        // opened from the message flow.
        if (FROM_MESSAGE_FLOW.equals(fromActivity)) {
            ActivityTransitions.applyTransition(this, 4);
        }
    }


    public final void loadBodyRecommend() {
        // The weight chart and user are serialized with WeightChartJson as the request body; the
        // second request argument is 2.
        String entity = WeightChartJson.toJson(weightChart, userInfo);
        FileLogger.debug("rowan", " getBodyRecommend json = "+entity);
        new BaseModel() {}.getRetrofitService(IBodyHttpService.class)
                .getBodyRecommend(entity, 2)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<HttpResponse<BodyRecommendBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so onDestroy can cancel a request still in flight.
                        recommendDisposables.add(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; previously stored recommendation data is left
                        // as it was.
                        FileLogger.error("rowan", " getBodyRecommend throwable = "+e.toString());
                    }

                    @Override
                    public void onNext(HttpResponse<BodyRecommendBean> result) {
                        FileLogger.debug("rowan", " getBodyRecommend onNext = "+result.toString());
                        // Only a response with both a result and data overwrites the stored
                        // recommendation JSON and posts a ChartEvent for subscribers.
                        if (result.getResult() != null && result.getData() != null) {
                            UserDataFacade.setBodyRecommendData(JSON.toJSONString(result.getData()));
                            org.greenrobot.eventbus.EventBus.getDefault().post(new ScaleModels.ChartEvent());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }


}
