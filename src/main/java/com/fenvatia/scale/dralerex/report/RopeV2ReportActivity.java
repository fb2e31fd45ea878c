/*
 * Hosts the exercise report as four tabs (day, week, month and total), each a ReportFragment
 * sharing one presenter. onCreate calls findView, which calls initListener, which calls initData,
 * which builds the pager and starts loadAllData. The presenter must already exist from
 * createPresenter, because initData hands it to the fragments. Results come back through the
 * ReportView callbacks, which pick the fragment by the date type's value minus one. Share data
 * arrives separately as an EventBus event and is held until the share button is pressed.
 */
package com.fenvatia.scale.dralerex.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fenvatia.scale.R;
import app.util7.StatusBarUtils;
import com.fenvatia.scale.dralerex.RopeV2ShareEvents;
import com.fenvatia.scale.dralerex.bean.RopeV2RecordDetailDownloadBean;
import com.fenvatia.scale.dralerex.bean.RopeV2RecordPageBean;
import com.fenvatia.scale.dralerex.bean.RopeV2StatisticPageBean;
import com.fenvatia.scale.dralerex.report.adapter.ReportPagerAdapter;
import com.fenvatia.scale.dralerex.share.RopeV2ShareActivity;
import com.fenvatia.haoqing.ui.base.BaseMVPActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.scale.ui.view.MainTitleLayout;
import com.fenvatia.scale.ui.view.rope.RopeV2AutoMeasureViewPager;
import com.fenvatia.scale.ui.view.rope.RopeV2Enums;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 运动报告页面
 */
public class RopeV2ReportActivity extends BaseMVPActivity implements RopeV2ReportContract.ReportView {

    /**
     * 标题栏
     */
    private MainTitleLayout titleLayout;

    /**
     * 标签栏
     */
    private TabLayout tabLayout;

    /**
     * 滚动栏
     */
    private RopeV2AutoMeasureViewPager viewPager;

    /**
     * 标题栏返回按钮
     */
    private ImageView backButton;

    /**
     * 标题栏分享按钮
     */
    private ImageView shareButton;

    /**
     * tab页
     */
    private List<Pair<String, Fragment>> pagerItems;

    /**
     * 当前显示的fragment
     */
    private ReportFragment currentFragment;

    /**
     * 页面适配器
     */
    private ReportPagerAdapter pagerAdapter;

    /**
     * presenter
     */
    private RopeV2ReportPresenter presenter;

    /**
     * Set only by onReceiveShareDara; it stays null until a share event arrives.
     */
    private RopeV2RecordDetailDownloadBean shareBean;

    public void findView() {
        StatusBarUtils.setStatusBarTransparent(this);
        titleLayout = findViewById(R.id.id_title_layout);
        tabLayout = findViewById(R.id.rope_history_tab);
        viewPager = findViewById(R.id.rope_history_viewpager);
        backButton = findViewById(R.id.id_left_iv);
        shareButton = findViewById(R.id.id_right_iv);


        // initData and the first data loads also run from here, through initListener.
        initListener();
    }


    private void initListener() {
        backButton.setOnClickListener(v -> {
            finish();
        });

        shareButton.setOnClickListener(v -> {
            // A missing bean or a count of zero or less shows a toast instead of opening the share
            // page.
            if (null == shareBean || shareBean.getCount() <= 0) {
                showToast("无可分享数据");
                return;
            }

            RopeV2ShareActivity.start(getContext(), shareBean, 2);
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The cast holds because initData puts only ReportFragment pages into the adapter.
                currentFragment = (ReportFragment) pagerAdapter.getItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //按当前页的高度调整ViewPager高度
                int height = viewPager.getChildAt(position).getMeasuredHeight();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
                layoutParams.height = height;

                viewPager.setLayoutParams(layoutParams);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        initData();
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, RopeV2ReportActivity.class);
        context.startActivity(intent);
    }


    @Override
    public BasePresenter2 createPresenter() {
        // Keeps the presenter in a field so that initData and loadAllData can use it.
        presenter = new RopeV2ReportPresenter(this);
        return presenter;
    }


    public RopeV2ReportPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dralerex_report;
    }

    public void initData() {
        // Registration is guarded because EventBus rejects registering the same subscriber twice;
        // onDestroy undoes it with the same check.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        titleLayout.setTitleRes(R.string.taldalix_tab_report);
        titleLayout.setRightImageResource(R.drawable.common_nav_share_3);
        titleLayout.setLeftImageResource(R.drawable.btn_title_back);
        // INVISIBLE still reserves the icon's space, unlike GONE.
        titleLayout.setRightImageVisibility(View.INVISIBLE);

        pagerItems = new ArrayList<>();
        // Pages are added in the order day, week, month, total; the refresh callbacks rely on this
        // order when they turn a date type into an index.
        pagerItems.add(new Pair<>(getResources().getString(R.string.day_of_month), ReportFragment.newInstance(RopeV2Enums.DateType.DAY, presenter)));
        pagerItems.add(new Pair<>(getResources().getString(R.string.week), ReportFragment.newInstance(RopeV2Enums.DateType.WEEK, presenter)));
        pagerItems.add(new Pair<>(getResources().getString(R.string.month), ReportFragment.newInstance(RopeV2Enums.DateType.MONTH, presenter)));
        pagerItems.add(new Pair<>(getResources().getString(R.string.word_total), ReportFragment.newInstance(RopeV2Enums.DateType.TOTAL, presenter)));

        pagerAdapter = new ReportPagerAdapter(getSupportFragmentManager(), pagerItems);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCanScroll(false);
        tabLayout.setupWithViewPager(viewPager);
        // With four pages, a limit of 3 keeps every page alive, so fragments that are off screen
        // still get their data.
        viewPager.setOffscreenPageLimit(3);

        loadAllData();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread, the same thread on which the share click reads shareBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveShareDara(RopeV2ShareEvents.ShareDataEvent event) {
        shareBean = event.getShareBean();
    }

    @Override
    public void refreshRopeData(RopeV2RecordPageBean data, RopeV2Enums.DateType type) {
        // The index is the type's value minus one, so a type with value 1 updates the first tab.
        // The null check covers calls that arrive before initData has built the adapter.
        if (null == pagerAdapter || type.getValue() - 1 > pagerAdapter.getCount()) {
            return;
        }
        ReportFragment reportFragment = (ReportFragment) pagerAdapter.getItem(type.getValue() - 1);
        reportFragment.setRopeData(data);
    }

    @Override
    public void refreshStaticsData(RopeV2StatisticPageBean.RopeStatisticBean statistic, RopeV2Enums.DateType type) {
        if (type.getValue() - 1 > pagerAdapter.getCount()) {
            return;
        }
        ReportFragment reportFragment = (ReportFragment) pagerAdapter.getItem(type.getValue() - 1);
        reportFragment.setStatisticsData(statistic);
    }

    @Override
    public void refreshStaticsPageData(RopeV2StatisticPageBean pageData, RopeV2Enums.DateType type) {
        // Responses with no page data or no rows are dropped, and the fragment keeps what it
        // showed before.
        if (type.getValue() - 1 > pagerAdapter.getCount() || null == pageData || null == pageData.getRows()) {
            return;
        }
        ReportFragment reportFragment = (ReportFragment) pagerAdapter.getItem(type.getValue() - 1);
        reportFragment.setStatisticsPageData(pageData);
    }


    //加载所有数据
    private void loadAllData() {
        // Each of the four periods is requested once with 0 as its count; the answers come back
        // through refreshStaticsPageData.
        presenter.loadStatisticsPageData(RopeV2Enums.DateType.DAY, 0);
        presenter.loadStatisticsPageData(RopeV2Enums.DateType.WEEK, 0);
        presenter.loadStatisticsPageData(RopeV2Enums.DateType.MONTH, 0);
        presenter.loadStatisticsPageData(RopeV2Enums.DateType.TOTAL, 0);
    }

    @Override
    public Context getContext() {
        // The activity is its own context, which the presenter reads in its constructor.
        return this;
    }
}
