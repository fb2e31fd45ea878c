/*
 * Shows a pager of body-composition detail pages for one measurement and requests a body
 * recommendation from the server. start() packs origin, starting page, chart, last weight and time
 * string into the intent. onCreate binds views, registers with EventBus, marks the screen as
 * opened and completes the unlock task, then initData unpacks the extras, builds adapter and tabs
 * and sends the first request. A successful result is saved to preferences and posted as a
 * BodyRecommendEvent; each TrainReportEvent repeats the request. onDestroy cancels pending
 * requests, unregisters and stores the close time.
 */
package com.fenvatia.scale.ui.activity.main.body;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.scale.common.ActivityTransitionUtil;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.logic.bean.UserBase;
import com.fenvatia.scale.logic.bean.WeightChart;
import com.fenvatia.scale.logic.bean.WeightInfo;
import com.fenvatia.scale.logic.http.app.AppHttpService;
import com.fenvatia.scale.ui.base.BaseModel;
import com.fenvatia.scale.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.scale.ui.integral.EnumIntegralTask;
import com.fenvatia.scale.ui.integral.IntegralTaskHelper;
import com.fenvatia.scale.ui.view.EnhanceTabLayout;
import com.fenvatia.scale.ui.view.ViewPageFix;
import com.fenvatia.utils.common.DateUtils2;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AnalyticsTracker;
import unnamed.BodyDetailPagerAdapter;
import unnamed.BodyRecommendJson;
import unnamed.EventMessages;
import logging.Logger;
import unnamed.IoScheduler;
import unnamed.AppPreferences;
import unnamed.MainScheduler;

public class BodyDetailActivity extends FenvatiaBaseActivity {

    /**
     * These keys are shared by start() and initData, which must use the same strings or initData
     * reads null and 0.
     */
    private static final String FROM_ACTIVITY = "from_activity";
    /**
     * When the origin extra equals this value, onBackPressed applies the custom transition.
     */
    public static final String FROM_MESSAGE_FLOW = "from_message_flow";
    public static final String EXTRA_LAST_WEIGHT = "lastWeight";
    public static final String EXTRA_TIME_STRING = "timeString";

    private static final String CURRENT_PAGE = "currentPage";
    private static final String WEIGHT_CHART = "weightChart";

    private ViewPageFix viewPager;
    private BodyDetailPagerAdapter pagerAdapter;
    private WeightChart weightChart;
    private WeightInfo lastWeight;
    private String timeString;
    private UserBase userBase;

    private String[] titles;

    private EnhanceTabLayout bodyDetailTabLayout;

    private String fromActivity = "";
    private final String TAG = "BodyDetailActivity";

    /**
     * Tab position last seen by onTabSelected; it is compared there so that setSelectedPage runs
     * only when the position actually changes.
     */
    private int currentPage = 0;

    /**
     * Collects the subscription of every recommendation request so onDestroy can cancel them all;
     * RxJava disposes at once any subscription added after that.
     */
    private final CompositeDisposable recommendDisposables = new CompositeDisposable();
    /**
     * Fifteen pages are passed to the adapter, and tab positions are reduced modulo this count:
     * position 3 stays 3, while a tab at position 15 would map to page 0.
     */
    int pageCount = 7 * 2 + 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.applyStatusBar(this, true);
        setContentView(R.layout.activity_new_main_list);
        // Paired with the unregister in onDestroy; without this call TrainStatusEvent is never
        // delivered.
        EventBus.getDefault().register(this);
        viewPager = findViewById(R.id.mainviewpager);
        bodyDetailTabLayout = findViewById(R.id.body_detail_tab_ll);
        AppPreferences.markBodyDetailOpened();
        IntegralTaskHelper.completeTask(this, EnumIntegralTask.TASK_UNLOCK_BODY_DETAIL);

        initData();
    }

    private void loadBodyRecommend() {

        // The request body is built from the chart and user held at call time, so a reload after a
        // TrainReportEvent reuses the chart set in initData.
        String json = BodyRecommendJson.toJson(weightChart, userBase);
        Logger.debug("wenny", " getBodyRecommend json = " + json);
        new BaseModel() {
            public void getBodyRecommend() {
                // The call runs on the IO scheduler and its callbacks on the main thread, so
                // saving preferences and posting the event happen on the UI thread.
                getRetrofitService(AppHttpService.class).getBodyRecommend(json, 2)
                        .subscribeOn(IoScheduler.io())
                        .observeOn(MainScheduler.mainThread())
                        .subscribe(new Observer<HttpResponse<BodyRecommendBean>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                recommendDisposables.add(d);
                            }

                            @Override
                            public void onNext(HttpResponse<BodyRecommendBean> httpResponse) {
                                Logger.debug("wenny", " getBodyRecommend onNext = " + httpResponse.toString());
                                // Only a response carrying both a result and data is stored and
                                // posted; any other response is dropped.
                                if (httpResponse != null && httpResponse.getResult() != null && httpResponse.getData() != null) {
                                    AppPreferences.saveBodyRecommend(httpResponse.getData());
                                    // Saving before posting means the stored copy is already up to
                                    // date when subscribers receive the same data.
                                    EventBus.getDefault().post(new EventMessages.BodyRecommendEvent(httpResponse.getData()));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Failures are logged only, with no retry and no change to the
                                // screen.
                                Logger.error("wenny", " getBodyRecommend throwable = " + e.toString());
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }

            ;
        }.getBodyRecommend();
    }

    private void initData() {
        userBase = UserManager.getInstance().getCurrentUser();
        Bundle bundle = getIntent().getExtras();
        // Without extras the method returns before titles, adapter, tabs and the first request are
        // set up, which leaves the pager empty.
        if (bundle == null) {
            return;
        }
        titles = getResources().getStringArray(R.array.message_flow_body_detail);
        fromActivity = bundle.getString(FROM_ACTIVITY);
        int page = bundle.getInt(CURRENT_PAGE);
        weightChart = (WeightChart) bundle.getSerializable(WEIGHT_CHART);
        lastWeight = (WeightInfo) bundle.getSerializable(EXTRA_LAST_WEIGHT);
        timeString = bundle.getString(EXTRA_TIME_STRING);
        // If no chart was passed, an all-zero chart for the current user is built with today's
        // date and the user's height and age, so both the adapter and the request JSON get a
        // non-null chart.
        if (weightChart == null) {
            weightChart = new WeightChart(userBase.getUserId(), 0L, 0L, 0L,
                    0f, 0, 0f, 0f, 0f, 0f, 0f, 0, 0f, 0, 0,
                    DateUtils2.currentDate(), "", userBase.getHeight(), userBase.getAge());
        }

        pagerAdapter = new BodyDetailPagerAdapter(getSupportFragmentManager(), BodyDetailActivity.this, weightChart, pageCount, lastWeight, timeString);
        // 设置多个标签
        for (int i = 0; i < titles.length; i++) {
            bodyDetailTabLayout.addTab(titles[i]);
        }
        bodyDetailTabLayout.setupWithViewPager(viewPager);
        // Passes page swipes to the inner TabLayout so that its selected tab follows the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(bodyDetailTabLayout.getTabLayout()));
        viewPager.setAdapter(pagerAdapter);
        // The page is selected before the tab listener below is attached, so this first selection
        // never reaches that listener; setSelectedPage is called directly for it instead.
        viewPager.setCurrentItem(page);
        pagerAdapter.setSelectedPage(page);
        bodyDetailTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                int newPage = tab.getPosition();
                if (currentPage != newPage) {
                    currentPage = newPage;
                    pagerAdapter.setSelectedPage(currentPage % pageCount);
                }
                // titles is indexed by tab position, so each tab needs a matching entry in the
                // string array.
                AnalyticsTracker.onEvent("s_newelement_share", titles[newPage]);
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Keeps currentPage in step with the starting page. Example: with page 2 and currentPage
        // left at 0, a later tap on tab 0 would match the stale value and skip setSelectedPage,
        // leaving the adapter on page 2.
        currentPage = page;
        loadBodyRecommend();
    }

    public static void start(Context context, String from, int currentPage, WeightChart weightChart,
                             WeightInfo lastWeight, String timeString) {
        Intent intent = new Intent(context, BodyDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(FROM_ACTIVITY, from);
        bundle.putInt(CURRENT_PAGE, currentPage);
        bundle.putSerializable(WEIGHT_CHART, weightChart);
        bundle.putSerializable(EXTRA_LAST_WEIGHT, lastWeight);
        bundle.putString(EXTRA_TIME_STRING, timeString);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Runs on the main thread; each train report repeats the recommendation request, and every new
     * subscription is added to recommendDisposables.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void TrainStatusEvent(EventMessages.TrainReportEvent event) {
        Logger.debug("wenny", "main TrainStatusEvent = " + event.getStatus());
        loadBodyRecommend();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (FROM_MESSAGE_FLOW.equals(fromActivity)) {
            ActivityTransitionUtil.applyTransition(this, 4);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests still in flight so their callbacks neither save nor post after the
        // screen is gone.
        recommendDisposables.dispose();
        EventBus.getDefault().unregister(this);
        AppPreferences.saveBodyDetailCloseTime(System.currentTimeMillis());
    }
}
