/*
 * Runs the points screen: a ball view of collectable bubbles and the total score, a sign-in
 * calendar, three collapsible task lists, and banners for goods, a draw and a flash sale. The
 * presenter created in createPresenter is driven from onCreate and onResume and fills the screen
 * through the view-contract callbacks below. showEden routes each banner by its id, and a
 * flash-sale banner is built into tabs and pager fragments by setupSeckill. setupSeckill then
 * starts a one-second tick that advances a seconds timestamp taken from the banner and updates
 * countdowns and tab statuses. The tick shares seckillBanner, seckillFragments, seckillStatuses
 * and seckillTimestamp with setupSeckill, and onPause and onDestroy remove it.
 */
package com.fenvatia.scale.ui.integral;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.ui.activity.newtarge.home.NewThemeTipDialog;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.scale.ui.dialog.BaseDialogFragment;
import com.fenvatia.scale.ui.dialog.ConfirmDialog;
import com.fenvatia.scale.ui.integral.seckill.SeckillBean;
import com.fenvatia.scale.ui.integral.seckill.SeckillCommodityBean;
import com.fenvatia.scale.ui.integral.seckill.SeckillPagerAdapter;
import com.fenvatia.scale.ui.integral.seckill.SeckillPagerFragment;
import com.fenvatia.scale.ui.integral.seckill.SeckillTabLayout;
import com.fenvatia.scale.ui.integral.seckill.SeckillViewPager;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.AnalyticsTracker;
import app.registry.ServiceRegistry;
import logging.Logger;

/**
 * Implements the ball view's collect and tip listeners as well as the view contract, so taps on
 * the ball view come back to onCollect and onShowIntegralTip.
 */
public class MyIntegralActivity extends BaseMVPActivity implements IntegralContract.IntegralView, IntegralBallView.CollectClickListener, IntegralBallView.TipClickListener {

    @BindView(R.id.title_bar)
    CustomTitleView mTitleView;
    @BindView(R.id.integral_view)
    IntegralBallView integralBallView;
    @BindView(R.id.iv_draw_cover)
    ImageDraweeView mDrawCoverIv;
    @BindView(R.id.tv_more_commodity)
    TextView mMoreCommodityTv;
    @BindView(R.id.ll_integral_new_task)
    LinearLayout mNewTaskLl;
    @BindView(R.id.ll_integral_bonus_task)
    LinearLayout mLlBonusTask;
    @BindView(R.id.tv_expand_new_task)
    TextView mTvExpandNewTask;
    @BindView(R.id.tv_expand_daily_task)
    TextView mTvExpandDailyTask;
    @BindView(R.id.tv_expand_bonus_task)
    TextView mTvExpandBonusTask;

    /**
     * Only createPresenter assigns this, and onCreate dereferences it right after super.onCreate,
     * so it must already be set by then.
     */
    private IntegralContract.IntegralPresenter presenter;
    @BindView(R.id.recycle_new)
    RecyclerView mNewTaskRecycle;
    @BindView(R.id.ll_integral_daily_task)
    LinearLayout mDailyTaskLl;
    @BindView(R.id.recycle_daily)
    RecyclerView mDailyTaskRecycle;
    @BindView(R.id.recycle_bonus)
    RecyclerView mRvBonusTask;
    /**
     * All three adapters are built with the same preview count and start expanded, matching the
     * three expanded flags below.
     */
    TaskAdapter newTaskAdapter;
    TaskAdapter bonusTaskAdapter;
    TaskAdapter dailyTaskAdapter;
    @BindView(R.id.ll_commodity)
    LinearLayout mCommodityLl;
    @BindView(R.id.commodity_recycle)
    RecyclerView mCommodityRecycle;
    CommodityAdapter commodityAdapter;
    @BindView(R.id.signCalendar)
    IntegralSignCalendar mSignCalendar;
    @BindView(R.id.tv_commodity_title)
    TextView mCommodityTitleTv;
    @BindView(R.id.tv_draw_title)
    TextView mDrawTitleTv;
    @BindView(R.id.ll_draw)
    LinearLayout mDrawLl;

    /**
     * Each banner holds the last banner of its id from showEden; the click handlers read their
     * target URLs and return early while they are still null.
     */
    IntegranBannerBean commodityBanner;
    IntegranBannerBean drawBanner;
    IntegranBannerBean seckillBanner;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.ll_seckill)
    LinearLayout mSeckillLayout;
    @BindView(R.id.iv_title)
    ImageDraweeView mSeckillTitleIv;
    @BindView(R.id.tabLayout)
    SeckillTabLayout mSeckillTabLayout;
    @BindView(R.id.viewPager)
    SeckillViewPager mSeckillViewPager;

    private SeckillPagerAdapter seckillAdapter;
    private TabLayout.TabLayoutOnPageChangeListener seckillPageChangeListener;
    private List<SeckillPagerFragment> seckillFragments;
    /**
     * Server time in seconds, seeded from the flash-sale banner and then advanced by one on each
     * tick.
     */
    private long seckillTimestamp;
    /**
     * One entry per sale item, indexed like the tabs and fragments; refreshSeckillStatus compares
     * against it so a tab is updated only when its status changes.
     */
    private Integer[] seckillStatuses;  // 秒杀状态  1 未开始 2秒杀中 3结束
    /**
     * Stays -1 until setupSeckill picks a tab; on a later setup it is reused while it is still a
     * valid tab index.
     */
    private int seckillTabPosition = -1;
    /**
     * Limits the delayed requestLayout to the first flash-sale setup.
     */
    private boolean firstLayout = true;

    /**
     * A list longer than this shows its expand toggle: with 6 tasks the toggle is visible, with 5
     * it is hidden.
     */
    private int previewCount = 5;
    private boolean newTaskExpanded = true;
    private boolean dailyTaskExpanded = true;
    private boolean bonusTaskExpanded = true;

    // 每秒刷新秒杀状态
    private final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            // The next tick is posted before the null check, so the one-second chain keeps running
            // even while there is no seckill banner. onPause, onDestroy and setupSeckill remove it.
            handler.postDelayed(tickRunnable, 1000);
            if (seckillBanner == null) {
                return;
            }
            // The clock moves forward locally, for example from 1000 to 1001 seconds, so
            // countdowns and statuses move on without a new banner.
            seckillTimestamp = seckillTimestamp + 1;
            refreshSeckillStatus(seckillTimestamp);
        }
    };

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * tickRunnable runs there and can touch views; the runnable reads this field only when it
     * runs, after the field is set.
     */
    private final Handler handler = new Handler();

    /**
     * Last total from sycnTotalScore; seckillClick checks a product's credit against it, and it
     * stays 0 until the first total arrives.
     */
    private int userIntegral;

    /**
     * Text for the tip dialog, kept from showIntegralTip; the ball view shows its tip icon only
     * when this is non-empty.
     */
    private String integralTip;

    /**
     * Starts the screen with an explicit intent that carries no extras.
     */
    public static void to(Context context) {
        Intent intent = new Intent(context, MyIntegralActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_integral;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public BasePresenter createPresenter() {
        presenter = new MyIntegralPresenter(this);
        // The contract type is cast to BasePresenter, so MyIntegralPresenter has to extend it or
        // this throws ClassCastException.
        return (BasePresenter) presenter;
    }


    @Override
    protected void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsTracker.trackEvent("c_mypoints_show");
        StatusBarUtil.setStatusBarTextDark(this, true);
        // Adapters and listeners are set up before the presenter is asked for data, so any
        // callback finds them in place.
        init();
        presenter.init();
        presenter.getFamily();
        // Records the visit time in epoch milliseconds.
        ServiceRegistry.getInstance().getIntegralPreferences().setLastVisitTime(System.currentTimeMillis());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Home data is requested again on every resume, not only on the first one.
        presenter.getHomeData();
        // Until a flash-sale banner with items has arrived this is false, so the first resume does
        // not repeat the getFamily call made in onCreate.
        if (hasSeckillItems(seckillBanner)) {
            presenter.getFamily();
        }
        // Whenever the check reports notifications enabled, the open-notification task is
        // completed again on each resume.
        if (OnTargetSelectedListener.isNotificationEnabled(this)) {
            IntegralTaskHelper.completeTask(this, EnumIntegralTask.TASK_OPEN_NOTIFICATION);
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the presenter, the ball view's updates and the tick chain, so nothing keeps
        // posting work to the destroyed screen.
        presenter.clear();
        integralBallView.stopUpdates();
        handler.removeCallbacks(tickRunnable);
    }

    /**
     * 获取当前秒杀状态
     *
     * @return 1 未开始 2秒杀中 3 结束
     */
    private int seckillStatus(long nowTimestamp, Date startTime, Date endTime) {
        int status = 0;

        if (nowTimestamp < startTime.getTime() / 1000) {
            status = 1;
        } else if (nowTimestamp > endTime.getTime() / 1000) {
            status = 3;
        } else {
            status = 2;
        }

        return status;
    }

    /**
     * True only when the stored flash-sale banner exists and has a non-empty item list.
     */
    private boolean hasSeckillItems(IntegranBannerBean seckillBean) {
        return !(seckillBanner == null || seckillBanner.getItem() == null || seckillBanner.getItem().size()<=0);
    }

    /**
     * 刷新秒杀状态
     *
     * @param nowTimestamp 当前服务器时间戳 秒
     */
    private void refreshSeckillStatus(long nowTimestamp) {
        if (!hasSeckillItems(seckillBanner)) {
            return;
        }
        for (int i = 0; i < seckillBanner.getItem().size(); i++) {
            SeckillBean item = seckillBanner.getItem().get(i);
            Date startTime = DateUtils2.parseDate(item.getStartTime(), EnumDateFormatter.DATE_TIME_STR.getFormatter());
            Date endTime = DateUtils2.parseDate(item.getEndTime(), EnumDateFormatter.DATE_TIME_STR.getFormatter());
            int status = seckillStatus(nowTimestamp, startTime, endTime);
            if (status == 1) {
                // Countdown from now to the item's start, pushed to its page on every tick until
                // the sale begins.
                String timeStr = DateUtils2.getCountdown(nowTimestamp, startTime);
                if (seckillFragments != null && seckillFragments.size() > i && seckillFragments.get(i) != null) {
                    seckillFragments.get(i).setStatusText(timeStr);
                }
            }
            if (seckillStatuses != null && seckillStatuses[i] != status) {
                // 更新tap
                if (seckillFragments != null && seckillFragments.size() > i && seckillFragments.get(i) != null) {
                    seckillFragments.get(i).setSelectedIndex(status);
                    mSeckillTabLayout.setTabStatus(i, seckillStatusText(status, startTime, nowTimestamp));
                    // Written only after the fragment was updated, so a tick that finds no
                    // fragment tries the same change again on the next tick.
                    seckillStatuses[i] = status;
                }
            }
        }
    }

    /**
     * 设置秒杀
     */
    private void setupSeckill() {
        if (seckillBanner == null || seckillBanner.getItem() == null || seckillBanner.getItem().size() == 0) {
            return;
        }
        mSeckillLayout.setVisibility(View.VISIBLE);
        List<SeckillBean> seckillBeans = seckillBanner.getItem();
        seckillFragments = new ArrayList<>();
        seckillAdapter = new SeckillPagerAdapter(getSupportFragmentManager());

        mSeckillTitleIv.setImageUrl(seckillBanner.getImgUrl());
        seckillTimestamp = seckillBanner.getTimestamp();
        int tabCount = seckillBeans.size();
        String[] tabTitles = new String[tabCount];
        String[] tabSubStatus = new String[seckillBeans.size()];
        // Starting statuses come from each item's server status; the first ticks then recompute
        // them locally and update any tab that differs.
        seckillStatuses = new Integer[seckillBeans.size()];
        for (int i = 0; i < tabCount; i++) {
            SeckillBean item = seckillBeans.get(i);
            tabTitles[i] = item.getTitle();
            Date startTime = DateUtils2.parseDate(item.getStartTime(), EnumDateFormatter.DATE_TIME_STR.getFormatter());
            Date endTime = DateUtils2.parseDate(item.getStartTime(), EnumDateFormatter.DATE_TIME_STR.getFormatter());
            int status = item.getStatus();
            seckillStatuses[i] = status;
            tabSubStatus[i] = seckillStatusText(status, startTime, seckillTimestamp);
        }

        // Keeps every page within the offscreen limit, so the pages are not torn down while the
        // user switches tabs.
        mSeckillViewPager.setOffscreenPageLimit(tabCount);
        // 设置tabLayout 名称
        mSeckillTabLayout.getTabLayout().removeAllTabs();

        for (int i = 0; i < tabCount; i++) {
            mSeckillTabLayout.addTab(tabTitles[i], tabSubStatus[i]);
        }

        mSeckillTabLayout.setupWithViewPager(mSeckillViewPager);

        for (int i = 0; i < tabCount; i++) {
            seckillFragments.add(SeckillPagerFragment.newInstance(seckillBeans.get(i), seckillTimestamp));
        }

        seckillAdapter.setFragments(seckillFragments);
        mSeckillViewPager.setAdapter(seckillAdapter);

        // The previous listener is removed so repeated setups do not pile up listeners on the
        // pager.
        if (seckillPageChangeListener != null) {
            mSeckillViewPager.removeOnPageChangeListener(seckillPageChangeListener);
        }
        seckillPageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(mSeckillTabLayout.getTabLayout());
        mSeckillViewPager.addOnPageChangeListener(seckillPageChangeListener);
        mSeckillTabLayout.setupWithViewPager(mSeckillViewPager);

        // 查找距离当前最近的秒杀位置
        int index = -1;
        for (int i = 0; i < tabCount; i++) {
            if (seckillBeans.get(i).getStatus() == 2) {
                index = i;
                break;
            }
        }

        if (index == -1) {
            for (int i = 0; i < tabCount; i++) {
                if (seckillBeans.get(i).getStatus() == 1) {
                    index = i;
                    break;
                }
            }
        }

        // 刚进来时，现默认选中一个
        if (index == -1) {
            index = tabCount - 1;
        }
        // 当有位置变化时，以当前位置为准
        if (seckillTabPosition != -1 && seckillTabPosition < tabCount) {
            index = seckillTabPosition;
        }

        seckillTabPosition = index;
        Logger.debug("robin", " mNowSeckillTabPosition = " + seckillTabPosition);

        mSeckillViewPager.setCurrentItem(seckillTabPosition);

        // 强制刷新布局
        if (firstLayout) {
            firstLayout = false;
            mSeckillViewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mSeckillViewPager.requestLayout();
                }
            }, 100);
        }

        // Removing before posting leaves exactly one tick chain, however many times setup runs.
        handler.removeCallbacks(tickRunnable);
        handler.postDelayed(tickRunnable, 1000);
    }

    /**
     * Null-tolerant; true sets the down-arrow icon with the expand text, and false sets the up
     * arrow with the pack text.
     */
    private void updateExpandArrow(TextView textView, boolean isExpanded) {
        if (null == textView) return;
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, isExpanded ? R.drawable.common_nav_arrow_down : R.drawable.common_nav_arrow_up, 0);
        textView.setText(getText(isExpanded ? R.string.expand : R.string.pack));
    }

    /**
     * The time is in seconds and is multiplied by 1000 for the Date. For status 1, a start day
     * later than today gives the formatted text with the start date, for example a start tomorrow,
     * and the same day gives the starts-now text. Statuses other than 1, 2 and 3, such as 0, give
     * an empty string.
     */
    private String seckillStatusText(int status, Date startTime, long nowTimestamp) {
        String subStatus = "";
        if (status == 1) {
            // 看是否是今日，今日成立时显示今日才开始，过期显示"dd.MM才开始"；
            String string;
            if (DateUtils2.toDayNumber(startTime) > DateUtils2.toDayNumber(new Date(nowTimestamp * 1000))) {
                string = String.format(getResources().getString(R.string.integrall_seckill_tab_today_before),
                        DateUtils2.formatDate(startTime, EnumDateFormatter.DATE_DOT_MONTH.getFormatter()));
            } else {
                string = getResources().getString(R.string.integrall_seckill_tab_at_onece);
            }
            subStatus = string;
        } else if (status == 3) {
            subStatus = getResources().getString(R.string.integrall_seckill_tab_over);
        } else if (status == 2) {
            subStatus = getResources().getString(R.string.integrall_seckill_tab_underway);
        }
        return subStatus;
    }



    private void initTitleBar() {
        //设置标题文字的颜色
        mTitleView.setTitleColor(getResources().getColor(R.color.black));
        // The title bar's right text logs an event and opens the points detail screen.
        mTitleView.getRightTextView().setOnClickListener(v -> {
            AnalyticsTracker.trackEvent("c_credit_records_click");
            IntegralDetailActivity.to(getContext());
        });

    }

    /**
     * Each task list and the goods grid have focus and nested scrolling turned off, so the outer
     * NestedScrollView does all the scrolling. Goods are laid out in a three-column grid.
     */
    private void init() {
        initTitleBar();

        newTaskAdapter = new TaskAdapter(this, true, previewCount);
        dailyTaskAdapter = new TaskAdapter(this, true, previewCount);
        bonusTaskAdapter = new TaskAdapter(this, true, previewCount);
        mNewTaskRecycle.setFocusable(false);
        mNewTaskRecycle.setLayoutManager(new LinearLayoutManager(this));
        mNewTaskRecycle.setNestedScrollingEnabled(false);
        mNewTaskRecycle.setAdapter(newTaskAdapter);
        mDailyTaskRecycle.setFocusable(false);
        mDailyTaskRecycle.setLayoutManager(new LinearLayoutManager(this));
        mDailyTaskRecycle.setNestedScrollingEnabled(false);
        mDailyTaskRecycle.setAdapter(dailyTaskAdapter);

        mRvBonusTask.setFocusable(false);
        mRvBonusTask.setLayoutManager(new LinearLayoutManager(this));
        mRvBonusTask.setNestedScrollingEnabled(false);
        mRvBonusTask.setAdapter(bonusTaskAdapter);

        mCommodityRecycle.setFocusable(false);
        mCommodityRecycle.setLayoutManager(new GridLayoutManager(this, 3));
        mCommodityRecycle.setNestedScrollingEnabled(false);
        commodityAdapter = new CommodityAdapter(this);
        mCommodityRecycle.setAdapter(commodityAdapter);
        integralBallView.setOnCollectClickListener(this);
        integralBallView.setOnTipClickListener(this);
        mSeckillViewPager.setFocusable(false);
    }

    @OnClick({R.id.iv_draw_cover, R.id.tv_more_commodity, R.id.iv_rule, R.id.tv_expand_new_task, R.id.tv_expand_daily_task, R.id.tv_expand_bonus_task})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_draw_cover:
                // No draw banner has arrived yet, so the tap does nothing.
                if (drawBanner == null) {
                    return;
                }
                // The event is logged only when the target URL contains one fixed lottery address;
                // the target URL must be non-null here.
                if (drawBanner.getTargetUrl().contains("https://h5.youzan.com/wscump/lottery/scene?alias=LOTTERY_ALIAS&kdtId=SHOP_ID")) {
                    AnalyticsTracker.trackEvent("c_mypoints_lottery_click");
                }
                // URLs containing this marker open in the in-app sign web screen with a fixed
                // title, and all others go through openWebUrl; the goods link below uses the same
                // rule.
                if (drawBanner.getTargetUrl().contains("qianDaoLingJiFen_v2")) {
                    HealthSignWebActivitynew.toActivity(this, drawBanner.getTargetUrl(), getString(R.string.setting_integral_detail1));
                } else {
                    DensityUtil2.openWebUrl(this, drawBanner.getTargetUrl(), 0);
                }
                break;
            case R.id.tv_more_commodity:
                if (commodityBanner == null) {
                    return;
                }
                AnalyticsTracker.trackEvent("c_mypoint_goodschange_more_click");
                if (commodityBanner.getTargetUrl().contains("qianDaoLingJiFen_v2")) {
                    HealthSignWebActivitynew.toActivity(this, commodityBanner.getTargetUrl(), getString(R.string.setting_integral_detail1));
                } else {
                    DensityUtil2.openWebUrl(this, commodityBanner.getTargetUrl(), 0);
                }
                break;
            case R.id.iv_rule:
                // The rule page is a fixed address opened through the same web helper.
                DensityUtil2.openWebUrl(this, "https://www.scale-vendor.example/others/changeRule/", 0);
                break;
            case R.id.tv_expand_new_task:
                // Each toggle flips its flag, passes it to its adapter and redraws its arrow and
                // text; the daily and bonus toggles below do the same.
                newTaskExpanded = !newTaskExpanded;
                newTaskAdapter.setExpanded(newTaskExpanded);
                updateExpandArrow(mTvExpandNewTask, newTaskExpanded);
                break;
            case R.id.tv_expand_daily_task:
                dailyTaskExpanded = !dailyTaskExpanded;
                dailyTaskAdapter.setExpanded(dailyTaskExpanded);
                updateExpandArrow(mTvExpandDailyTask, dailyTaskExpanded);
                break;
            case R.id.tv_expand_bonus_task:
                bonusTaskExpanded = !bonusTaskExpanded;
                bonusTaskAdapter.setExpanded(bonusTaskExpanded);
                updateExpandArrow(mTvExpandBonusTask, bonusTaskExpanded);
                break;
        }
    }

    @Override
    public void showHubble(List<HubbleBean> list) {
        integralBallView.setHubbleBeans(list);
    }

    @Override
    public void showSiginCalendar(List<Integer> list) {
        mSignCalendar.setSignDate(list);
    }

    /**
     * An empty or null list hides the section and its toggle, and a longer list shows the toggle
     * only past previewCount, so 7 tasks show it. The adapter gets the list either way, null
     * included, and the daily and bonus lists follow the same rule.
     */
    @Override
    public void showNewTask(List<TaskListBean> list) {
        if (list == null || list.size() == 0) {
            mNewTaskLl.setVisibility(View.GONE);
            mTvExpandNewTask.setVisibility(View.GONE);
        } else {
            mNewTaskLl.setVisibility(View.VISIBLE);
            mTvExpandNewTask.setVisibility(list.size() > previewCount ? View.VISIBLE : View.GONE);
        }
        newTaskAdapter.setData(list);
    }

    @Override
    public void showIntegralTip(String str) {
        this.integralTip = str;
        // The tip icon shows only for a non-empty string, and the text is kept for
        // showIntegralTipDialog.
        integralBallView.setTipVisible(StringUtils.isNotEmpty(str));
    }

    @Override
    public void sycnTotalScore(int score) {
        // Kept so seckillClick can compare a product's credit with the current total.
        this.userIntegral = score;
        integralBallView.setTotalScore(score);
    }

    @Override
    public void showDailyTask(List<TaskListBean> list) {
        if (list == null || list.size() == 0) {
            mDailyTaskLl.setVisibility(View.GONE);
            mTvExpandDailyTask.setVisibility(View.GONE);
        } else {
            mDailyTaskLl.setVisibility(View.VISIBLE);
            mTvExpandDailyTask.setVisibility(list.size() > previewCount ? View.VISIBLE : View.GONE);
        }
        dailyTaskAdapter.setData(list);
    }

    @Override
    public void showBonusTask(List<TaskListBean> list) {
        if (list == null || list.size() == 0) {
            mLlBonusTask.setVisibility(View.GONE);
            mTvExpandBonusTask.setVisibility(View.GONE);
        } else {
            mLlBonusTask.setVisibility(View.VISIBLE);
            mTvExpandBonusTask.setVisibility(list.size() > previewCount ? View.VISIBLE : View.GONE);
        }
        bonusTaskAdapter.setData(list);
    }


    @Override
    public void showLoading(boolean isLoading) {
        if (isLoading) {
            showLoadDialog(false);
        } else {
            hideLoadDialog();
        }
    }

    @Override
    public void showEden(List<IntegranBannerBean> list) {
        if (mCommodityLl == null || mCommodityRecycle == null || list == null || list.size() <= 0) {
            return;
        }

        for (IntegranBannerBean integranBannerBean : list) {
            if (integranBannerBean.getId() == 1) {
                commodityBanner = integranBannerBean;
                List<IntegranBannerBean.CreditGoodsBean> creditGoods = integranBannerBean.getCreditGoods();
                // The goods banner is stored even when it has no goods, but the grid is shown and
                // filled only when goods exist.
                if (creditGoods != null && creditGoods.size() > 0) {
                    mCommodityLl.setVisibility(View.VISIBLE);
                    commodityAdapter.setData(creditGoods);
                    mCommodityTitleTv.setText(integranBannerBean.getTitle());
                }

            } else if (integranBannerBean.getId() == 2) {
                drawBanner = integranBannerBean;
                mDrawLl.setVisibility(View.VISIBLE);
                mDrawTitleTv.setText(integranBannerBean.getTitle());
                mDrawCoverIv.setFailureImageRes(R.drawable.hotgroup_clock_list_default_img);
                mDrawCoverIv.setImageUrl(integranBannerBean.getImgUrl());

            } else if (integranBannerBean.getId() == 3) {
                integranBannerBean.getItem();
                seckillBanner = integranBannerBean;
                // Each flash-sale banner rebuilds the whole flash-sale block and restarts its
                // clock.
                setupSeckill();
            }

        }


    }

    /**
     * Tells the user they lack points: a cancelable dialog with only a confirm button, which just
     * dismisses it, and a message padded by 10 dp above and below.
     */
    public void showNoenoughIntegralDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this, getString(R.string.integrall_noenouge_dg_title),
                getString(R.string.integrall_noenouge_dg_message), R.layout.integral_ymdialog_yesorno);
        dialog.setDialogCancelable(true).setOutsideCancelable(true)
                .setShowCancelButton(false);

        dialog.setShowTitle(true);
        dialog.setTitleColor(R.color.integrall_dg_title);
        dialog.setMessageColor(R.color.integrall_dg_title);
        dialog.setConfirmTextColor(R.color.integrall_dg_btn);
        dialog.setConfirmButton(R.string.integrall_noenouge_dg_btntext, new DialogInterface.OnClickListener()

        {
            public void onClick(DialogInterface arg0, int arg1) {
                arg0.dismiss();
            }
        });
        dialog.getMessageView().setPadding(0, DensityUtil2.dp2px(10.0F), 0, DensityUtil2.dp2px(10.0F));
        dialog.show();
    }

    @Override
    public void onCollect(List<HubbleBean> list) {
        presenter.collectHubble(list);
    }

    @Override
    public void onShowIntegralTip() {
        showIntegralTipDialog();
    }

    @Override
    public void seckillClick(SeckillCommodityBean commodityBean, int type, int status) {
        if (status == 1) {
            DensityUtil2.openWebUrl(this, commodityBean.getUrl(), 0);
        } else {
            if (type == 1) {
                showToast(R.string.integrall_seckill_tips_not_start);
            } else if (type == 3) {
                showToast(R.string.integrall_seckill_tips_over);
            } else if (commodityBean.getQuantity() == 0) {
                showToast(R.string.integrall_seckill_tips_sell_out);
            } else if (commodityBean.getCredit() > userIntegral) {
                showNoenoughIntegralDialog();
            } else {
                DensityUtil2.openWebUrl(this, commodityBean.getUrl(), 0);
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // The tick is not restarted in onResume; only a new setupSeckill, through a later
        // flash-sale banner, posts it again.
        if (handler != null && null != tickRunnable)
            handler.removeCallbacks(tickRunnable);
    }

    public void showIntegralTipDialog() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment prev = fm.findFragmentByTag("integralDialog");
        if (prev != null) {
            ft.remove(prev);
        }
        String str= getString(R.string.recipe_effect_confirm);

        // The dialog shows the tip saved by showIntegralTip, start-aligned, with a confirm label
        // from resources.
        BaseDialogFragment dialog = NewThemeTipDialog.newInstance(null, false,
                integralTip, str, null, Gravity.START, true, false);

        // Nothing is shown while the activity is finishing.
        if (!isFinishing()) {
            if (!dialog.isShowing()) {
                dialog.show(fm, "integralDialog");
            }
        }
    }
}
