/*
 * Runs the points page: a bubble panel showing the total score, task lists, a sign-in calendar,
 * banner sections for goods, a draw and a flash sale, a notification prompt and a new-user gift
 * countdown. The presenter made in createPresenter drives the page by calling the show* and sync
 * methods, while user taps and bubble collects are forwarded back to it. For the flash sale,
 * setupSeckill builds tabs and one fragment per sale slot from the banner's server timestamp, then
 * a one-second Handler timer advances that timestamp locally and recomputes each slot's state.
 * Lifecycle callbacks start the data loads, stop the timer on pause and destroy, and register this
 * page as the countdown listener for the whole time it exists.
 */
package com.fenvatia.haoqing.integral;

import com.fenvatia.scale.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.biz.config.EnumIntegralTask;
import com.fenvatia.biz.config.EnumIntegralTaskV2;
import com.fenvatia.haoqing.common.CountdownCalculator;
import app.util7.StatusBarUtils;
import app.ui.ViewClickKt;
import app.util7.SchemeRouter;
import com.fenvatia.haoqing.export.newuser.NewUserActivityBean;
import com.fenvatia.haoqing.export.newuser.TaskTypeEnum;
import app.util2.NetworkUtil;
import com.fenvatia.haoqing.integral.bean.IntegralNotificationBean;
import com.fenvatia.haoqing.integral.databinding.ActivityMyIntegralBinding;
import com.fenvatia.haoqing.integral.export.CountdownListener;
import com.fenvatia.haoqing.integral.export.IntegralExports;
import com.fenvatia.haoqing.integral.export.IntegralReportExtKt;
import com.fenvatia.haoqing.integral.seckill.SeckillBean;
import com.fenvatia.haoqing.integral.seckill.SeckillCommodityBean;
import com.fenvatia.haoqing.integral.seckill.SeckillPagerFragment;
import com.fenvatia.haoqing.integral.seckill.SeckillViewPagerAdapter;
import com.fenvatia.haoqing.mall.export.YouzanConfig;
import com.fenvatia.haoqing.mall.export.YouzanManagerExtKt;
import com.fenvatia.haoqing.ui.activity.WebViewEventBusIds;
import com.fenvatia.haoqing.ui.activity.newtarge.home.NewThemeTipDialog;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment;
import app.routing.WebViewNavigator;
import app.date.DensityUtils;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;
import app.storage.UserPrefs;
import com.fenvatia.utils.common.DateUtils;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.registry.ServiceRegistry;
import kotlin.Unit;
import logging.Logger;

/**
 * 我的积分页面
 */
@Route(path = "/integralmodule/activity/myintegral")
public class MyIntegralActivity
        extends BaseMVPViewBindingActivity<MyIntegralContract.Presenter, ActivityMyIntegralBinding>
        implements MyIntegralContract.IntegralView, IntegralBallView.CollectListener,
        IntegralBallView.TipListener, CountdownListener {

    /**
     * Log tag, used only by onTick.
     */
    private static final String TAG = "MyIntegralActivity";

    /**
     * 服务器时间
     */
    private long serverTime;

    /**
     * 秒杀每个状态的数据,1:未开始,2:进行中,3:已结束
     */
    private Integer[] seckillStatuses;

    /**
     * Banner with id 1 from showEden; supplies the goods grid and the target of the "more goods"
     * tap, which does nothing while this is null.
     */
    IntegranBannerBean creditBanner;

    /**
     * Banner with id 2 from showEden; its image is the draw cover and its URL is opened when the
     * cover is tapped.
     */
    IntegranBannerBean drawBanner;

    /**
     * Banner with id 3 from showEden; once it is non-null the timer advances serverTime, and
     * hasSeckill on it decides whether onResume refreshes tasks.
     */
    IntegranBannerBean seckillBanner;

    /**
     * Feeds the three-column goods grid; its items are replaced on each showEden that carries
     * goods.
     */
    IntegralCommodityAdapter commodityAdapter;

    /**
     * Assigned in createPresenter; onCreate and the click handlers dereference it, so it has to be
     * set before onCreate makes its calls.
     */
    private MyIntegralContract.Presenter presenter;

    /**
     * Latest score from sycnTotalScore, compared against a sale item's credit in seckillClick; it
     * stays 0 until the first sync, so every item that costs credit counts as too expensive.
     */
    private int totalScore;


    /**
     * 秒杀列表
     */
    private List<SeckillPagerFragment> seckillFragments;
    /**
     * Rebuilt on every setupSeckill with the current fragment list.
     */
    private SeckillViewPagerAdapter seckillAdapter;
    /**
     * Kept so the next setupSeckill can remove it before adding a new one; otherwise listeners
     * would stack on the pager.
     */
    private TabLayout.TabLayoutOnPageChangeListener seckillPageChangeListener;

    /**
     * 此次秒杀所在tab
     */
    private int seckillTabPosition = -1;

    /**
     * Makes the delayed relayout in setupSeckill happen only on the first setup for this activity.
     */
    private boolean firstLoad = true;
    private TaskTypeEnum taskType;
    private NewUserActivityBean newUserActivity;

    /**
     * Wires the views that have no data yet; it must run before any show* call because those use
     * commodityAdapter and the listeners set here. Turning off focus and nested scrolling lets the
     * grid and pager scroll with the page instead of taking focus or scrolling on their own.
     */
    private void init() {
        initTitleBar();
        binding.commodityRecycle.setFocusable(false);
        binding.commodityRecycle.setLayoutManager(new GridLayoutManager(this, 3));
        binding.commodityRecycle.setNestedScrollingEnabled(false);
        commodityAdapter = new IntegralCommodityAdapter(this);
        binding.commodityRecycle.setAdapter(commodityAdapter);
        binding.integralView.setOnCollectClickListener(this);
        binding.integralView.setOnTipClickListener(this);
        binding.idSeckill.viewPager.setFocusable(false);
    }


    /**
     * serverTime is in seconds and the Dates are in milliseconds, so both dates are divided by
     * 1000 first. Both ends count as running: with a start of 1,000,000 ms (1000 s) and an end of
     * 2000 s, 999 gives 1, 1000 and 2000 give 2, and 2001 gives 3.
     */
    private int getSeckillStatus(long serverTime, Date startTime, Date endTime) {
        // 更新秒杀的tab，开始时间以前没开始：status==1，开始时间到结束时间中间：status==2，结束时间之后就结束了：status==3
        if (serverTime < startTime.getTime() / 1000) {
            return 1;
        } else if (serverTime > endTime.getTime() / 1000) {
            return 3;
        } else {
            return 2;
        }
    }

    /**
     * Status 1 gets a dated title when the start falls on a later calendar day than the server
     * time (converted back to ms), and the same-day title otherwise. Statuses 2 and 3 get fixed
     * titles, and any other value gives an empty string.
     */
    private String getSeckillTabTitle(int nowStatus, Date startTime, long serverTime) {
        if (nowStatus == 1) {
            if (DateUtils.startOfDay(startTime) > DateUtils.startOfDay(new Date(serverTime * 1000))) {
                return String.format(getResources().getString(R.string.integrall_seckill_tab_today_before), DateUtils.formatDate(startTime, EnumDateFormatter.DATE_DOT_MONTH.getFormatter()));
            } else {
                return getResources().getString(R.string.integrall_seckill_tab_at_onece);
            }
        } else if (nowStatus == 3) {
            return getResources().getString(R.string.integrall_seckill_tab_over);
        } else if (nowStatus == 2) {
            return getResources().getString(R.string.integrall_seckill_tab_underway);
        }
        return "";
    }

    /**
     * Every listed view reaches onClick through onViewClicked, and repeat taps within 1000 ms are
     * dropped; the title bar's right text is wired separately in initTitleBar.
     */
    private void initClickListeners() {
        ViewClickKt.setThrottledClickListeners(new View[]{
                binding.tvMoreCommodity,
                binding.ivDrawCover,
                binding.idSeckill.ivRule,
                binding.llNewUserGift,
                binding.tipsLayout.tvSystemNotificationOpen,
                },
                1000L,
                this::onViewClicked);
    }

    private void initTitleBar() {
        binding.titleBar.setTitleColor(getResources().getColor(R.color.black));
        // The right-hand title text opens the points detail page.
        binding.titleBar.getRightTextView().setOnClickListener(v -> openIntegralDetail(v));
    }

    /**
     * True only for a non-null banner whose item list exists and has at least one slot.
     */
    private boolean hasSeckill(IntegranBannerBean seckillBanner) {
        return seckillBanner != null
                && seckillBanner.getItem() != null
                && seckillBanner.getItem().size() > 0;
    }

    public static void to(Context context) {
        Intent intent = new Intent(context, MyIntegralActivity.class);
        context.startActivity(intent);
    }

    /**
     * Adapts onClick to the Kotlin callback shape that the throttled-listener helper expects.
     */
    private Unit onViewClicked(View view) {
        onClick(view);
        return null;
    }

    @SensorsDataInstrumented
    private void openIntegralDetail(View view) {
        IntegralDetailActivity.to(getContext());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public Context getContext() {
        return this;
    }


    /**
     * Each branch ends by recording the click once: the early returns record it before leaving,
     * and every other path reaches the final call. For the two banner targets, URLs containing the
     * v2 sign-in marker open the dedicated sign web page with a fixed title, and all others go
     * through openUrl.
     */
    @SuppressLint("NonConstantResourceId")
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.tv_more_commodity) {
            if (creditBanner == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (creditBanner.getTargetUrl().contains("qianDaoLingJiFen_v2")) {
                HealthSignWebActivitynew.toActivity(this,
                        creditBanner.getTargetUrl(),
                        getString(R.string.setting_integral_detail1));

            } else {
                openUrl(this, creditBanner.getTargetUrl(), 0);
            }

        } else if (v.getId() == R.id.iv_draw_cover) {
            if (drawBanner == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (drawBanner.getTargetUrl().contains("qianDaoLingJiFen_v2")) {
                HealthSignWebActivitynew.toActivity(this,
                        drawBanner.getTargetUrl(),
                        getString(R.string.setting_integral_detail1));

            } else {
                openUrl(this, drawBanner.getTargetUrl(), 0);
            }

        } else if (v.getId() == R.id.iv_rule) {
            // The rule icon always opens the same fixed rules page.
            WebViewNavigator.openMainWithType(this, "https://www.points-app.example/others/changeRule/", 0);

        } else if (v.getId() == R.id.ll_new_user_gift) {
            // The link comes from whatever gift data the presenter currently holds.
            SchemeRouter.handleSchemeUrl(presenter.getNewUserGift().getLinkUrl());
        } else if (v.getId() == R.id.tv_system_notification_open) {
            // jumpLink is filled only by showNotificationConfig, so taps before that config
            // arrives, or when it has no link, do nothing beyond tracking.
            if (StringUtils.isEmpty(jumpLink)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            SchemeRouter.handleSchemeUrl(jumpLink);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Links containing "youzan.com" open through the Youzan mall manager; all others, null
     * included, go to the in-app web view with the same source value.
     */
    private void openUrl(MyIntegralActivity activity, String link, int source) {
        if (link != null && link.contains("youzan.com")) {
            YouzanManagerExtKt.getInstance(YouzanConfig.Companion).open(activity, link, source);
        } else {
            WebViewNavigator.openMainWithType(activity, link, source);
        }
    }

    /**
     * Hands the bubbles the user collected to the presenter, which reports them.
     */
    @Override
    public void onCollect(List<HubbleBean> hubbleBeans) {
        //收集汇报
        presenter.loadHubbleGroups(hubbleBeans);
    }

    /**
     * init and initClickListeners run first so views are wired before the presenter starts pushing
     * data back. The last-open time is then stored, and the page registers as a countdown listener
     * so onTick and onFinish can reach it until onDestroy unregisters it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setLightMode(this, true);
        init();
        initClickListeners();
        presenter.init();
        presenter.refreshTasks();
        presenter.loadNotificationConfig();

        UserPrefs.setLastTime(System.currentTimeMillis());
        IntegralReportExtKt.getInstance(IntegralExports.Companion).register(this);
    }

    /**
     * The habit-card refresh event is posted before teardown. Removing the timer here keeps a
     * pending tick from touching views after destruction.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().post(new WebViewEventBusIds.HabitCardRefreshEvent());
        super.onDestroy();
        presenter.clear();
        binding.integralView.clearFrames();
        handler.removeCallbacks(timerRunnable);
        IntegralReportExtKt.getInstance(IntegralExports.Companion).unregister(this);
    }

    /**
     * Hides the gift row when the countdown ends; a later onTick would show it again, because
     * onTick reopens the row whenever it is hidden.
     */
    @Override
    public void onFinish() {
        binding.llNewUserGift.setVisibility(View.GONE);
    }

    /**
     * Reschedules itself before doing any work, so it keeps firing every second until
     * removeCallbacks runs. Each tick adds one second to the local server clock; for example, a
     * timestamp of 1000 at setup becomes 1003 after three ticks.
     */
    private final Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(timerRunnable, 1000);
            if (seckillBanner != null) {
                serverTime++;
                updateSeckill(serverTime);
            }
        }
    };
    /**
     * Created with no Looper argument, so it posts to the thread that constructs the activity.
     */
    private final Handler handler = new Handler();


    /**
     * Reparses each slot's start and end every tick. Slots that have not started get a countdown
     * from server time (in ms) to the start. When the computed status differs from the stored one,
     * the fragment and tab are updated and the new status is stored, but only if a fragment exists
     * at that index; otherwise the change is retried on the next tick. It indexes seckillStatuses
     * by the banner's slot order, so the array must come from the same item list, as setupSeckill
     * builds it.
     */
    private void updateSeckill(long serverTime) {
        if (hasSeckill(seckillBanner)) {
            for (int i = 0; i < seckillBanner.getItem().size(); i++) {
                SeckillBean seckillBean = seckillBanner.getItem().get(i);
                Date startTime = DateUtils.parseDate(seckillBean.getStartTime(), EnumDateFormatter.DATE_TIME_STR.getFormatter());
                Date endTime = DateUtils.parseDate(seckillBean.getEndTime(), EnumDateFormatter.DATE_TIME_STR.getFormatter());
                int nowStatus = getSeckillStatus(serverTime, startTime, endTime);
                if (nowStatus == 1) {
                    String formattedDuration = DateUtils.formatRemaining(serverTime * 1000, startTime.getTime());
                    if (seckillFragments != null && seckillFragments.size() > i && seckillFragments.get(i) != null) {
                        seckillFragments.get(i).updateCountdown(formattedDuration);
                    }
                }
                if (seckillStatuses != null && seckillStatuses[i] != nowStatus) {
                    if (seckillFragments != null && seckillFragments.size() > i && seckillFragments.get(i) != null) {
                        //状态有变化，重新渲染列表
                        seckillFragments.get(i).updateStatus(nowStatus);
                        // tab改变
                        binding.idSeckill.tabLayout.setTabStatus(i, getSeckillTabTitle(nowStatus, startTime, serverTime));
                        seckillStatuses[i] = nowStatus;
                    }
                }

            }
        }

    }


    /**
     * Rebuilds the whole flash-sale section from scratch on every call: the fragments, adapter,
     * tabs and timer. It returns without showing the section when there are no slots.
     */
    private void setupSeckill() {
        IntegranBannerBean seckillEden = this.seckillBanner;
        if (seckillEden == null || seckillEden.getItem() == null || seckillEden.getItem().size() == 0) {
            return;
        }
        binding.idSeckill.llSeckill.setVisibility(View.VISIBLE);
        List<SeckillBean> items = seckillEden.getItem();
        seckillFragments = new ArrayList<>();
        seckillAdapter = new SeckillViewPagerAdapter(getSupportFragmentManager());
        // 秒杀Title加载图片
        binding.idSeckill.ivTitle.loadImage(seckillEden.getImgUrl());
        // 取到服务器时间
        serverTime = seckillEden.getTimestamp();
        // All per-slot arrays are sized from the same item list, so index i means the same slot
        // everywhere.
        int itemNumbers = items.size();
        String[] taskTitles = new String[itemNumbers];
        String[] taskSubTitles = new String[items.size()];
        seckillStatuses = new Integer[items.size()];
        for (int i = 0; i < itemNumbers; i++) {
            SeckillBean bean = items.get(i);
            taskTitles[i] = bean.getTitle();
            Date startTime = DateUtils.parseDate(items.get(i).getStartTime(), EnumDateFormatter.DATE_TIME_STR.getFormatter());
            Date endTime = DateUtils.parseDate(items.get(i).getStartTime(), EnumDateFormatter.DATE_TIME_STR.getFormatter());
            // The starting statuses come from the server's own field, not from getSeckillStatus;
            // the first timer tick compares its computed status with these and corrects any tab
            // that disagrees.
            int nowStatus = bean.getStatus();
            seckillStatuses[i] = nowStatus;
            taskSubTitles[i] = getSeckillTabTitle(nowStatus, startTime, serverTime);
        }
        // 设置预加载数量
        binding.idSeckill.viewPager.setOffscreenPageLimit(itemNumbers);

        // Clears tabs left from a previous setup before adding one tab per slot.
        binding.idSeckill.tabLayout.getTabLayout().removeAllTabs();
        for (int i = 0; i < itemNumbers; i++) {
            binding.idSeckill.tabLayout.addTab(taskTitles[i], taskSubTitles[i]);
        }
        binding.idSeckill.tabLayout.setupWithViewPager(binding.idSeckill.viewPager);
        // 创建所有得fragment
        for (int i = 0; i < itemNumbers; i++) {
            // Each fragment gets its slot and a snapshot of the server time at setup.
            seckillFragments.add(SeckillPagerFragment.newInstance(items.get(i), serverTime));
        }
        seckillAdapter.setFragments(seckillFragments);
        binding.idSeckill.viewPager.setAdapter(seckillAdapter);

        // 默认选中状态：0，进行中：2，未开始最靠前的：1，全结束了：最后一个
        if (seckillPageChangeListener != null) {
            binding.idSeckill.viewPager.removeOnPageChangeListener(seckillPageChangeListener);
        }
        seckillPageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(binding.idSeckill.tabLayout.getTabLayout());
        binding.idSeckill.viewPager.addOnPageChangeListener(seckillPageChangeListener);
        binding.idSeckill.tabLayout.setupWithViewPager(binding.idSeckill.viewPager);
        // 找到进行中的位置
        int nowSeckillIndex = -1;
        // Picks the default tab: the first running slot, otherwise the first slot not yet started,
        // otherwise the last one. For example, statuses [3,1,1] select index 1, and [3,3,3] select
        // index 2.
        for (int i = 0; i < itemNumbers; i++) {
            if (items.get(i).getStatus() == 2) {
                nowSeckillIndex = i;
                break;
            }
        }
        if (nowSeckillIndex == -1) {
            for (int i = 0; i < itemNumbers; i++) {
                if (items.get(i).getStatus() == 1) {
                    nowSeckillIndex = i;
                    break;
                }
            }
        }
        if (nowSeckillIndex == -1) {
            nowSeckillIndex = itemNumbers - 1;
        }

        // A tab position from an earlier setup is kept; the computed default is used only on the
        // first setup (-1) or when the new list is too short for the old position, for example an
        // old position of 4 with 3 slots.
        seckillTabPosition = (seckillTabPosition == -1 || seckillTabPosition >= itemNumbers) ? nowSeckillIndex : seckillTabPosition; //这次秒杀所在tab位置
        Logger.log("robin", " mNowSeckillTabPosition = " + seckillTabPosition);
        binding.idSeckill.viewPager.setCurrentItem(seckillTabPosition);

        // A single 100 ms delayed relayout of the pager, done only the first time the section is
        // built.
        if (firstLoad) {
            firstLoad = false;
            binding.idSeckill.viewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.idSeckill.viewPager.requestLayout();
                }
            }, 100);
        }

        // Removing the callback before posting leaves exactly one pending timer, which first fires
        // one second after setup.
        handler.removeCallbacks(timerRunnable);
        handler.postDelayed(timerRunnable, 1000);

    }

    /**
     * Stops the flash-sale timer while the page is hidden; onResume does not restart it directly,
     * and it starts again only when setupSeckill runs.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (handler != null && timerRunnable != null) {
            handler.removeCallbacks(timerRunnable);
        }
    }

    /**
     * Reloads the home data on every resume, and refreshes tasks only when a flash-sale banner
     * with slots is already held. While system notifications are enabled, both notification tasks
     * are reported on each resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.getHomeData();
        if (hasSeckill(seckillBanner)) {
            //秒杀
            presenter.refreshTasks();
        }

        boolean status = NetworkUtil.isNotificationEnabled(MyIntegralActivity.this);
        if (status) {
            IntegralTaskHelper.completeTask(MyIntegralActivity.this, EnumIntegralTask.TASK_OPEN_NOTIFICATION);
            IntegralTaskHelper.reportTask(MyIntegralActivity.this, EnumIntegralTaskV2.TASK_UNLOCK_OPEN_NOTIFICATION);
        }
    }

    /**
     * Opens the tip dialog with the most recent text from showIntegralTip.
     */
    @Override
    public void onTip() {
        showIntegralTipDialog();
    }

    /**
     * The calculator's list is read by position. With at least three values, the first three fill
     * the day, hour and minute fields. With four or more values and zero days, each field shifts
     * one unit down and its label changes; for example, [0,5,12,30] shows 5 under the hour label,
     * 12 under the minute label and 30 under the second label. The gift row is then shown and
     * filled from the presenter if it was hidden.
     */
    @Override
    public void onTick(long millis) {
        Logger.log(TAG, "onTick" + millis / 1000);
        ArrayList<Long> longs = CountdownCalculator.instance.calculate(millis);
        if (longs.size() >= 3) {
            binding.tvDay.setText(longs.get(0).toString());
            binding.tvHour.setText(longs.get(1).toString());
            binding.tvMinute.setText(longs.get(2).toString());
        }

        if (longs.size() >= 4) {

            if (longs.get(0) > 0) {
                binding.tvDay.setText(longs.get(0).toString());
                binding.tvHour.setText(longs.get(1).toString());
                binding.tvMinute.setText(longs.get(2).toString());
            } else {
                binding.tvDay.setText(longs.get(1).toString());
                binding.tvDayUnit.setText(getString(R.string.integral_hour));
                binding.tvHour.setText(longs.get(2).toString());
                binding.tvHourUnit.setText(getString(R.string.integral_minute));
                binding.tvMinute.setText(longs.get(3).toString());
                binding.tvMinuteUnit.setText(getString(R.string.integral_second));
            }
        }

        if(binding.llNewUserGift.getVisibility() == View.GONE){
            binding.llNewUserGift.setVisibility(View.VISIBLE);
            binding.tvNewUserGiftTitle.setText(presenter.getNewUserGift().getTitle());
            binding.tvNewUserGiftSubtitle.setText(presenter.getNewUserGift().getSubTitle());
        }
    }

    /**
     * locationType 1 opens the item's URL whatever the sale state is. Otherwise the checks run in
     * order: not started, ended, sold out, then too few points; for example, in state 2 with
     * quantity 5, credit 300 and a score of 200, the shortage dialog appears instead of the item
     * page.
     */
    @Override
    public void seckillClick(SeckillCommodityBean commodityBean, int seckillState, int locationType) {
        if (locationType == 1) {
            openUrl(this, commodityBean.getUrl(), 0);
        } else if (seckillState == 1) {
            // 没开始
            showToast(R.string.integrall_seckill_tips_not_start);
        } else if (seckillState == 3) {
            // 活动结束
            showToast(R.string.integrall_seckill_tips_over);
        } else {
            //活动开始中
            if (commodityBean.getQuantity() == 0) {
                showToast(R.string.integrall_seckill_tips_sell_out);
            } else if (commodityBean.getCredit() > totalScore) {
                //点击秒杀商品时积分不足
                showNoenoughIntegralDialog();
            } else {
                //满足所有条件当前可兑换
                openUrl(this, commodityBean.getUrl(), 0);
            }

        }
    }

    /**
     * Each task-list callback passes its list straight to the matching section of the task view.
     */
    @Override
    public void showBonusTask(List<TaskListBean> bonusTaskList) {
        binding.myIntegralList.setBonusTasks(bonusTaskList);
    }

    @Override
    public void showDailyTask(List<TaskListBean> dailyTaskList) {
        binding.myIntegralList.setDailyTasks(dailyTaskList);
    }

    /**
     * Returns early if either goods view is missing. Each banner is routed by id: 1 for goods, 2
     * for the draw, 3 for the flash sale, and other ids are ignored. Banners missing from a new
     * list keep the value they had before.
     */
    @Override
    public void showEden(List<IntegranBannerBean> integranBeans) {
        if (binding.llCommodity == null || binding.commodityRecycle == null) {
            return;
        }
        if (integranBeans != null && integranBeans.size() > 0) {
            for (IntegranBannerBean bannerBean : integranBeans) {
                if (bannerBean.getId() == 1) {
                    creditBanner = bannerBean;
                    List<IntegranBannerBean.CreditGoodsBean> creditBeans = bannerBean.getCreditGoods();
                    if (creditBeans != null && creditBeans.size() > 0) {
                        // The goods section becomes visible only when the banner actually has
                        // goods, although the banner is stored either way.
                        binding.llCommodity.setVisibility(View.VISIBLE);
                        commodityAdapter.setItems(creditBeans);
                        binding.tvCommodityTitle.setText(bannerBean.getTitle());
                    }

                } else if (bannerBean.getId() == 2) {
                    drawBanner = bannerBean;
                    binding.llDraw.setVisibility(View.VISIBLE);
                    binding.tvDrawTitle.setText(bannerBean.getTitle());
                    binding.ivDrawCover.setPlaceholderRes(R.drawable.hotgroup_clock_list_default_img);
                    binding.ivDrawCover.loadImage(bannerBean.getImgUrl());

                } else if (bannerBean.getId() == 3) {
                    // The field has to be set before setupSeckill, because setupSeckill reads the
                    // field rather than taking a parameter.
                    seckillBanner = bannerBean;
                    List<SeckillBean> seckillBeans = bannerBean.getItem();
                    setupSeckill();

                }
            }
        }

    }

    @Override
    public void showHubble(List<HubbleBean> hubbleBeans) {
        binding.integralView.setHubbleBeans(hubbleBeans);
    }

    /**
     * Latest tip text, kept for showIntegralTipDialog.
     */
    private String integralTip;

    @Override
    public void showIntegralTip(String tip) {
        integralTip = tip;
        binding.integralView.tipText.setText(StringUtils.toDisplay(tip));
    }

    /**
     * Builds a new dialog on every call and shows it only while the activity is not finishing.
     */
    public void showIntegralTipDialog() {
        FragmentManager manager = getSupportFragmentManager();
        BaseDialogFragment dialog = NewThemeTipDialog.newInstanceWithCancelEnable(null, false,
                0, false, integralTip,
                null,
                getString(R.string.iknow),
                null, Gravity.START, true, false);
        if (!isFinishing() && !dialog.isShowing()) {
            dialog.show(manager, "integralDialog");
        }
    }

    /**
     * true shows a loading dialog, created with false as its argument, and false hides it.
     */
    @Override
    public void showLoading(boolean status) {
        if (status) {
            showLoadDialog(false);
        } else {
            hideLoadDialog();
        }
    }

    @Override
    public void showMultiTask(List<TaskListBean> multiTaskList) {
        binding.myIntegralList.setMultiTask(multiTaskList);
    }

    @Override
    public void showNewTask(List<TaskListBean> newTaskList) {
        binding.myIntegralList.setNewTasks(newTaskList);
    }

    /**
     * Shown when a running sale item costs more than totalScore; its confirm button dismisses the
     * dialog and records the click.
     */
    public void showNoenoughIntegralDialog() {
        YmDialogYesNo dlg = new YmDialogYesNo(MyIntegralActivity.this,
                getString(R.string.integrall_noenouge_dg_title),
                getString(R.string.integrall_noenouge_dg_message),
                R.layout.integral_ymdialog_yesorno);
        dlg.setCancelable(true);
        dlg.setCanceledOnTouchOutside(true);
        dlg.setTitleVisible(true);
        dlg.setTitleColor(getResources().getColor(R.color.integrall_dg_title));
        dlg.setMessageColor(getResources().getColor(R.color.integrall_dg_title));
        dlg.setBtnYesTextColor(getResources().getColor(R.color.integrall_dg_btn));
        // One-button notice: only the confirm button shows.
        dlg.setBtnNoVisible(false);
        dlg.setBtnYesText(R.string.integrall_noenouge_dg_btntext, (dialog, which) -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });
        // Adds 10 dp of padding above and below the message.
        dlg.getContentView().setPadding(0, DensityUtils.dpToPx(10.0F), 0, DensityUtils.dpToPx(10.0F));
        dlg.show();
    }

    /**
     * Link used by the notification prompt's "open" button; it is empty until
     * showNotificationConfig provides it.
     */
    private String jumpLink;

    /**
     * A null config leaves the prompt untouched. Otherwise the close icon is always hidden, and
     * the prompt's visibility comes from showNotification().
     */
    @Override
    public void showNotificationConfig(IntegralNotificationBean notificationBean) {
        if (notificationBean == null) return;
        jumpLink = notificationBean.getJumpLink();
        binding.tipsLayout.ivSystemNotificationClose.setVisibility(View.GONE);
        binding.flSystemNotificationTip.setVisibility(notificationBean.showNotification() ? View.VISIBLE : View.GONE);
        binding.tipsLayout.tvSystemNotificationTitle.setText(notificationBean.getContent());
        binding.tipsLayout.tvSystemNotificationOpen.setText(notificationBean.getJumpContent());
    }

    /**
     * Passes the signed dates straight to the calendar view.
     */
    @Override
    public void showSiginCalendar(List<Integer> signDate) {
        binding.signCalendar.setSignDate(signDate);
    }

    /**
     * Keeps the score for the affordability check in seckillClick and shows it in the bubble
     * panel.
     */
    @Override
    public void sycnTotalScore(int totalScore) {
        this.totalScore = totalScore;
        binding.integralView.setTotalScore(totalScore);
    }

    /**
     * Stores the new presenter in the field and also returns it, so the activity's own calls use
     * the same instance it hands back.
     */
    @Override
    public MyIntegralContract.Presenter createPresenter() {
        presenter = new MyIntegralPresenter(this);
        return presenter;
    }
}
