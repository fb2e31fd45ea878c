package com.fenvatia.scale.dralerex.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.ble.core.BleManager;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.ClickUtils;
import app.date.DensityUtils;
import com.fenvatia.utils.common.StatusBarUtil;
import com.fenvatia.scale.common.log.LogUtils;
import com.fenvatia.scale.lib.util.ByteUtils;
import com.fenvatia.scale.logic.ropeble.RopeDataPacket;
import com.fenvatia.scale.logic.ropeble.RopeDataParser;
import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance;
import com.fenvatia.scale.permission.PermissionUtils;
import com.fenvatia.scale.permission.RxPermissions;
import com.fenvatia.scale.dralerex.bean.RopeV2CourseBean;
import com.fenvatia.scale.dralerex.bean.RopeV2StatisticPageBean;
import com.fenvatia.scale.dralerex.bind.main.RopeV2BindActivity;
import com.fenvatia.scale.dralerex.main.adapter.CourseAdapter;
import com.fenvatia.scale.dralerex.main.adapter.RecentTrainAdapter;
import com.fenvatia.scale.dralerex.main.adapter.RopePagerAdapter;
import com.fenvatia.scale.dralerex.main.adapter.RopeV2MainCallback;
import com.fenvatia.scale.dralerex.main.helper.online.OnlineTrainHandler;
import com.fenvatia.haoqing.dralerex.main.offline.RopeV2OfflineActivity;
import com.fenvatia.haoqing.dralerex.main.train.challenge.chooselevel.RopeV2ChallengeLevelActivity;
import com.fenvatia.haoqing.dralerex.main.train.group.choose.RopeV2CombinationChooseActivity;
import com.fenvatia.scale.dralerex.main.train.mode.RopeV2TrainModeActivity;
import com.fenvatia.scale.dralerex.report.RopeV2ReportActivity;
import com.fenvatia.scale.dralerex.setting.RopeV2SettingActivity;
import com.fenvatia.scale.ui.AppTaskManager;
import com.fenvatia.haoqing.course.detail.CourseDetailActivity;
import com.fenvatia.haoqing.ui.base.BaseMVPActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter;
import com.fenvatia.scale.ui.dialog.TipsDialog;
import com.fenvatia.haoqing.integral.seckill.SeckillViewPager;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshScrollView;
import com.fenvatia.scale.ui.view.rope.RopeV2Enums;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能简述
 * 跳绳v2主页
 */

@RequiresApi(Build.VERSION_CODES.KITKAT)
public class RopeV2MainActivity extends BaseMVPActivity implements RopeV2MainContract.RopeV2MainView, RopeV2MainCallback {

    private static final int EXIT_INTERVAL = 2 * 1000;
    //滚动视图
    private PullToRefreshScrollView scrollView;
    //标题栏
    private RelativeLayout titleLayout;
    //返回
    private ImageView backView;
    //标题
    private TextView titleText;
    //报告图标
    private ImageView reportView;
    //设置图标
    private ImageView settingView;
    //挑战
    private RelativeLayout challengeBtn;
    //计次
    private RelativeLayout countBtn;
    //计时
    private RelativeLayout timingBtn;
    //最近训练layout
    private LinearLayout recentLayout;
    private RelativeLayout combinationBtn;
    private RelativeLayout freedomBtn;
    //蓝牙连接提示
    private TextView bleStatusView;
    private ProgressBar batteryProgress;
    //待同步统计&使用指南
    private LinearLayout tipsLayout;
    //待同步
    private RelativeLayout synchronizeLayout;
    private TextView synchronizeText;
    //x
    private ImageView synchronizeImg;
    //使用指南
    private RelativeLayout guideLayout;
    //x
    private ImageView guideImg;
    //tablayout
    private TabLayout tabLayout;
    //viewpager
    private SeckillViewPager viewPager;
    //最近训练列表
    private RecyclerView recentRecycler;
    //课程列表
    private RecyclerView courseRecycler;
    //pager的两个fragement
    private RopeV2StatisticFragment dayFragment;
    private RopeV2StatisticFragment totalFragment;
    //tablayout名称集合
    private java.util.List<Pair<String, Fragment>> tabList;
    private long lastBackTime = 0;
    private Toast exitToast;
    //viewpager适配器
    private RopePagerAdapter pagerAdapter;
    //最近训练列表适配器
    private RecentTrainAdapter recentAdapter;
    //课程列表适配器
    private CourseAdapter courseAdapter;
    //主界面未绑定跳绳时布局
    private androidx.constraintlayout.widget.ConstraintLayout bindLayout;
    private TextView bindStartBtn;
    private TextView bindLearnBtn;
    /**
     * This counter is static, so it is shared by all instances in the process and only ever grows.
     */
    private static int pageCount = 0;
    //presenter
    private RopeV2MainPresenter presenter;

    private ImageView redDot;

    /**
     * This flag controls whether live rope data may start a training handoff.
     */
    private Boolean onlineEnabled = true;

    public static void gotoActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, RopeV2MainActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void addRopeCoursesData(List<RopeV2CourseBean.CourseInfoBean> courseList) {
        courseAdapter.setData(courseList);
    }

    @Override
    public void isHideRed(boolean isShow) {
        // A true argument hides the dot and false shows it.
        if (this.redDot != null) {
            this.redDot.setVisibility(isShow ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The training buttons are gated on this check. It shows a prompt to connect and returns false
     * when no rope is connected.
     */
    public boolean checkBleConnected() {
        if (RopeLocalBluetoothInstance.Companion.isConnected()) {
            return true;
        }
        showToast(getString(R.string.dralerex_please_connect));
        return false;
    }

    @Override
    public void hasBindedBle() {
        settingView.setVisibility(View.VISIBLE);
        backView.setVisibility(View.VISIBLE);
        reportView.setVisibility(View.VISIBLE);
        // INVISIBLE hides the bind layout but keeps its space in the layout.
        bindLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initBleStatus() {
        // With a bound rope, the app either asks for location and then scans, or shows the
        // tap-to-connect state. With no bound rope, the status text is hidden and the bind layout
        // is shown.
        if (!presenter.isBindListEmpty()) {
            if (presenter.isReadyToScan()) {
                requestLocationThen(1);
            } else {
                onBleStateNoConn();
            }
        } else {
            bleStatusView.setVisibility(View.INVISIBLE);
            needBindBle();
        }
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dralerex_main;
    }

    public void initData() {
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setLightStatusBar(this, true);
        // The check stops a second register from running, because EventBus throws when a
        // subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        recentAdapter = new RecentTrainAdapter(this);
        courseAdapter = new CourseAdapter(this);
        // Vertical scrolling is turned off for the course list, so the outer scroll view does all
        // the scrolling.
        courseRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recentRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        courseRecycler.setAdapter(courseAdapter);
        recentRecycler.setAdapter(recentAdapter);
        // Only the pull-from-end gesture is enabled, and onPullUpToRefresh does nothing with it.
        scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        tabList = new ArrayList<>();
        dayFragment = RopeV2StatisticFragment.newInstance(RopeV2Enums.DateType.DAY);
        totalFragment = RopeV2StatisticFragment.newInstance(RopeV2Enums.DateType.TOTAL);
        tabList.add(new Pair<>(getResources().getString(R.string.this_day), dayFragment));
        tabList.add(new Pair<>(getResources().getString(R.string.dralerex_total_count), totalFragment));
        pagerAdapter = new RopePagerAdapter(getSupportFragmentManager(), tabList);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCanScroll(false);
        tabLayout.setupWithViewPager(viewPager);
        recentAdapter.setOnItemClickListener(this);
        courseAdapter.setOnItemClickListener(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void initListener() {
        // This runs on every layout pass. It hides the tips container whenever its layout height
        // is 0, so a container sized to nothing takes no space.
        tipsLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            int h = tipsLayout.getLayoutParams().height;
            if (h == 0) {
                tipsLayout.setVisibility(View.GONE);
            }
        });
        guideImg.setOnClickListener(view -> {

        });
        findViewById(R.id.dralerex_main_title_text).setOnClickListener(view -> {
            RopeV2BindActivity.startActivity(getContext());
        });
        settingView.setOnClickListener(view -> {
            RopeV2SettingActivity.gotoActivity(this);
        });
        reportView.setOnClickListener(view -> {
            RopeV2ReportActivity.startActivity(this);
        });

        challengeBtn.setOnClickListener(view -> {
            if (!checkBleConnected()) return;
            RopeV2ChallengeLevelActivity.startActivity(this, RopeV2Enums.ChallengeFromType.DraleRex);
        });
        countBtn.setOnClickListener(view -> {
            if (!checkBleConnected()) return;
            RopeV2TrainModeActivity.gotoActivity(getContext(), RopeV2Enums.TrainMode.COUNT, null);
        });
        timingBtn.setOnClickListener(view -> {
            if (!checkBleConnected()) return;
            RopeV2TrainModeActivity.gotoActivity(getContext(), RopeV2Enums.TrainMode.TIME, null);
        });
        freedomBtn.setOnClickListener(view -> {
            if (!checkBleConnected()) return;
            RopeV2TrainModeActivity.gotoActivity(getContext(), RopeV2Enums.TrainMode.FREEDOM, null);
        });
        combinationBtn.setOnClickListener(view -> {
            if( !checkBleConnected()) return;
            RopeV2CombinationChooseActivity.gotoActivity(getContext());
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        scrollView.getRefreshableView().setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Fades the title background in over the first 60 dp of scroll, with the rate capped
            // at 1. For example, scrollY of 30 dp gives a rate of 0.5 and an alpha of 127, and 90
            // dp gives an alpha of 255.
            float rate = (float) scrollY / DensityUtils.dpToPx(60.0F);
            if (rate > 1) {
                rate = 1;
            }
            // The white background is set again on every scroll event before its alpha is changed.
            int bgMadeH = getResources().getColor(R.color.white);
            if (titleLayout != null) {
                titleLayout.setBackgroundColor(bgMadeH);
                titleLayout.getBackground().setAlpha((int) (rate * 255));
            }
        });
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<NestedScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<NestedScrollView> refreshView) {
                // A pull-down ends at once, since there is nothing to reload here.
                scrollView.onRefreshComplete();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<NestedScrollView> refreshView) {
            }
        });
        bindStartBtn.setOnClickListener(view -> {
            // Without location permission, binding first goes through the permission dialog using
            // type 2.
            if (!PermissionUtils.hasLocationPermission(getContext())) {
                showOpenPermissionDialog(2);
            } else {
                RopeV2BindActivity.startActivity(getContext());
            }

        });
        bindLearnBtn.setOnClickListener(view -> {

        });
        backView.setOnClickListener(view -> {
            // The first tap, or any tap more than EXIT_INTERVAL after the last prompt, shows the
            // exit toast and records the time. A second tap within 2000 ms cancels that toast and
            // finishes. This matches onBackPressed.
            if (System.currentTimeMillis() - lastBackTime > EXIT_INTERVAL) {
                String str = getString(R.string.dralerex_exit);
                exitToast = Toast.makeText(getApplicationContext(), str, Toast.LENGTH_LONG);
                exitToast.show();
                lastBackTime = System.currentTimeMillis();
            } else {
                if (exitToast != null) exitToast.cancel();
                finish();
            }
        });
        bleStatusView.setOnClickListener(view -> {//重新连接
            if (ClickUtils.isFastClick(view.getId())) {
                return;
            }
            // Reconnecting needs location permission. Without it, the dialog path with type 1 runs
            // first; with it, the scan starts straight away.
            if (!PermissionUtils.hasLocationPermission(getContext())) {
                showOpenPermissionDialog(1);
            } else {
                requestLocationThen(1);
            }

        });
    }

    public void initView() {
        scrollView = findViewById(R.id.dralerex_main_scrollview);
        titleLayout = findViewById(R.id.dralerex_main_title_layout);
        backView = findViewById(R.id.dralerex_main_title_back);
        titleText = findViewById(R.id.dralerex_main_title_text);
        reportView = findViewById(R.id.dralerex_main_title_report);
        settingView = findViewById(R.id.dralerex_main_title_setting);
        challengeBtn = findViewById(R.id.dralerex_main_train_challenge_btn);
        countBtn = findViewById(R.id.dralerex_main_train_count_btn);
        timingBtn = findViewById(R.id.dralerex_main_train_timing_btn);
        recentLayout = findViewById(R.id.dralerex_main_course_recent_layout);
        combinationBtn = findViewById(R.id.dralerex_main_train_combination_btn);
        freedomBtn = findViewById(R.id.dralerex_main_train_freedom_btn);
        bleStatusView = findViewById(R.id.dralerex_main_maincard_ble_status);
        batteryProgress = findViewById(R.id.dralerex_battery_pb);
        tipsLayout = findViewById(R.id.dralerex_main_tips_layout);
        synchronizeLayout = findViewById(R.id.dralerex_main_tips_synchronize_layout);
        synchronizeText = findViewById(R.id.dralerex_main_tips_synchronize_tv);
        synchronizeImg = findViewById(R.id.dralerex_main_tips_synchronize_img);
        guideLayout = findViewById(R.id.dralerex_main_tips_guide_layout);
        guideImg = findViewById(R.id.dralerex_main_tips_guide_img);
        tabLayout = findViewById(R.id.dralerex_main_maincard_tab);
        viewPager = findViewById(R.id.dralerex_main_viewpager);
        recentRecycler = findViewById(R.id.dralerex_main_course_recent_rv);
        courseRecycler = findViewById(R.id.dralerex_main_course_rv);
        bindLayout = findViewById(R.id.dralerex_main_bind_layout);
        bindStartBtn = findViewById(R.id.dralerex_main_bind_start_btn);
        bindLearnBtn = findViewById(R.id.dralerex_main_bind_learn_btn);
    }

    @Override
    public BasePresenter createPresenter() {
        presenter = new RopeV2MainPresenter(this);
        return presenter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void nothing(Object data) {
        //空订阅方法，保证注册EventBus时至少有一个订阅方法
    }

    @Override
    public void needBindBle() {
        settingView.setVisibility(View.INVISIBLE);
        reportView.setVisibility(View.INVISIBLE);
        bindLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void needGuideTips() {
    }

    @Override
    public void needSynchronizeTips(int counts) {
    }

    @Override
    public void onBackPressed() {
        // Same two-press exit rule as the title back button. Since lastBackTime starts at 0, the
        // first press always prompts.
        if (System.currentTimeMillis() - lastBackTime > EXIT_INTERVAL) {
            String str = getString(R.string.dralerex_exit);
            exitToast = Toast.makeText(getApplicationContext(), str, Toast.LENGTH_LONG);
            exitToast.show();
            lastBackTime = System.currentTimeMillis();
        } else {
            if (exitToast != null) exitToast.cancel();
            finish();
        }
    }

    @Override
    public void onBleStateConned() {
        bleStatusView.setVisibility(View.VISIBLE);
        bleStatusView.setText(getString(R.string.connected));
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.dralerex_main_ble_connected);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            bleStatusView.setCompoundDrawables(drawable, null, null, null);
        }

        bleStatusView.setBackgroundResource(R.color.transparent);
        // A connection shows a bar at 1 until refreshBattery reports a real level.
        batteryProgress.setProgress(1);
        batteryProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBleStateConning() {
        bleStatusView.setVisibility(View.VISIBLE);
        bleStatusView.setText(getString(R.string.connecting));
        bleStatusView.setCompoundDrawables(null, null, null, null);
        bleStatusView.setBackgroundResource(R.color.transparent);
    }

    @Override
    public void onBleStateNoConn() {
        bleStatusView.setVisibility(View.VISIBLE);
        bleStatusView.setText(getString(R.string.dralerex_click_connect));
        bleStatusView.setCompoundDrawables(null, null, null, null);
        bleStatusView.setBackgroundResource(R.drawable.shape_green_10_bg);
        batteryProgress.setVisibility(View.GONE);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView must run first, because initListener, initBleStatus and initData all use the
        // views it looks up. initBleStatus runs before the adapters and fragments from initData
        // exist, so it may only touch the title, status, battery and bind views.
        initView();
        initListener();
        initBleStatus();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released, and EventBus is unregistered only if this instance is still
        // registered.
        presenter.release();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    /**
     * The item comes from whichever adapter reported the click. Other adapters, or a null item,
     * are ignored, and repeat clicks are filtered by isValidClick.
     */
    @Override
    public void onItemClick(View view, int position, RecyclerView.Adapter adapter) {
        RopeV2CourseBean.CourseInfoBean courseBean = null;
        if (adapter instanceof RecentTrainAdapter) {
            courseBean = ((RecentTrainAdapter) adapter).getItem(position);
        } else if (adapter instanceof CourseAdapter) {
            courseBean = ((CourseAdapter) adapter).getItem(position);
        }

        if (courseBean == null) {
            return;
        }

        if (ClickUtils.isValidClick(view.getId())) {
            CourseDetailActivity.goActivity(this, courseBean.getCourseNo(), 1012);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setOnlineDataListener(true);
        }
        // Loading runs 100 ms after resume on the task manager; the presenter check keeps a late
        // run from acting on a missing presenter.
        AppTaskManager.getInstance().postDelayed(() -> {
            if (presenter != null) {
                presenter.loadRecentTrains();
                presenter.loadTodayData();
                presenter.loadTotalData();
                presenter.onStart();
                presenter.onStop();
            }

        }, 100);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The listener is removed on stop so that no training starts from live data while the page
        // is not visible.
        setOnlineDataListener(false);
    }

    /**
     * Power is clamped to 0..100 first, so 150 shows as 100 and -5 is treated as 0. A value of 20
     * or less shows an empty bar and keeps whatever drawable was set before; only values above 20
     * set the battery drawable.
     */
    @Override
    public void refreshBattery(int power) {
        if (power < 0) {
            power = 0;
        }
        if (power > 100) {
            power = 100;
        }
        batteryProgress.setVisibility(View.VISIBLE);
        if (power <= 20) {
            batteryProgress.setProgress(0);
        } else {
            batteryProgress.setProgress(power);
            batteryProgress.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_rope_battery));
        }
    }

    /**
     * A count of 0 hides both the tips container and the sync row. Any other count shows them with
     * the count in the text. Both click listeners are set again on each call, and the close icon
     * hides the row by calling this method again with 0.
     */
    @Override
    public void refreshOfflineTips(int counts) {
        if (counts == 0) {
            tipsLayout.setVisibility(View.GONE);
            synchronizeLayout.setVisibility(View.GONE);
        } else {
            tipsLayout.setVisibility(View.VISIBLE);
            synchronizeLayout.setVisibility(View.VISIBLE);
            synchronizeText.setText(getString(R.string.dralerex_main_data_synchronize, counts));
            synchronizeLayout.setOnClickListener(view -> {
                RopeV2OfflineActivity.toActivity(this);
            });
            synchronizeImg.setOnClickListener(view -> {

                refreshOfflineTips(0);
            });
        }
    }

    @Override
    public void refreshPageCounts() {
        pageCount++;
    }

    @Override
    public void refreshRopeName(String name) {
        if (titleText != null) {
            titleText.setText(name);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void setOnlineDataListener(boolean isOpen) {
        LogUtils.d(getTag(), "注册在线数据监听:" + isOpen);

        if (isOpen) {
            onlineEnabled = true;
            RopeLocalBluetoothInstance.Companion.getBleClient().addResponseListener(onlineDataListener);
        } else {
            onlineEnabled = false;
            RopeLocalBluetoothInstance.Companion.getBleClient().removeResponseListener(onlineDataListener);
        }
    }

    /**
     * Takes only successful responses with a non-null characteristic, turns the value into hex,
     * and acts only on data type 5 while onlineEnabled is set. Of that data, only COUNT, TIME and
     * FREEDOM train modes are handed on; any other mode is logged and dropped.
     */
    private final BleManager.ResponseListener onlineDataListener = rsp -> {
        if (BleResponse.BleResponseCode.SUCCESS != rsp.getCode()) {
            return;
        }
        if (rsp.getResult() == null || rsp.getResult().getCharacteristic() == null) {
            return;
        }

        // 跳绳实时数据
        String data = ByteUtils.bytesToHex(Objects.requireNonNull(rsp.getResult().getCharacteristic()).getValue());

        RopeDataPacket ropeData;
        if (5 == RopeDataParser.getDataType(data)) {
            if (onlineEnabled) {
                ropeData = RopeDataParser.parseOnlineData(data);
                LogUtils.d(getTag(), "接收到在线数据：" + ropeData.toString());
                if( ropeData.getTrainMode() == RopeV2Enums.TrainMode.COUNT.getValue() ||
                        ropeData.getTrainMode() == RopeV2Enums.TrainMode.TIME.getValue() ||
                        ropeData.getTrainMode() == RopeV2Enums.TrainMode.FREEDOM.getValue() ) {
                    // The flag is cleared before the handoff so that only one training packet per
                    // registration starts an OnlineTrainHandler; later packets are ignored until
                    // onResume calls setOnlineDataListener(true) again.
                    onlineEnabled = false;
                    new OnlineTrainHandler(this).handle(ropeData);
                }
            }
        }
    };


    @Override
    public void setRecentTrainsData(List<RopeV2CourseBean.CourseInfoBean> recentTrains) {
        recentAdapter.setData(recentTrains);
        if (recentAdapter.getItemCount() > 0) {
            recentLayout.setVisibility(View.VISIBLE);
        } else {
            recentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setRopeData(RopeV2StatisticPageBean.RopeStatisticBean ropeStatisticBean, RopeV2Enums.DateType dateType) {
        // Null data, or a fragment that does not exist yet, ends the call. A fragment not yet
        // added is also skipped, so that update is dropped rather than held back.
        if (ropeStatisticBean == null || totalFragment == null || dayFragment == null) {
            return;
        }
        switch (dateType) {
            case DAY:
                if (dayFragment.isAdded()) {
                    dayFragment.refreshData(ropeStatisticBean);
                }
                break;
            case TOTAL:
                if (totalFragment.isAdded()) {
                    totalFragment.refreshData(ropeStatisticBean);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Type 1 asks for permission and then scans; type 2 asks and then opens binding. Nothing is
     * shown once the activity is finishing.
     */
    public void showOpenPermissionDialog(int type) {
        if (getActivity().isFinishing()) {
            return;
        }

        TipsDialog.create(getContext(), getResources().getString(R.string.permission_dialog_title_rope),
                getResources().getString(R.string.permission_dialog_desc))
                .setPositiveButton(getResources().getString(R.string.permission_dialog_go_permiss), (dialog, which) -> {
                    requestLocationThen(type);
                    dialog.dismiss();
                })
                .setCancelable(true)
                .show();
    }

    /**
     * @param type 类型 1、扫描 2、绑定跳绳
     */
    private void requestLocationThen(int type) {
        new RxPermissions(getActivity()).request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            if (type == 1) {
                                presenter.checkBleAndScan();
                            } else if (type == 2) {
                                RopeV2BindActivity.startActivity(getContext());
                            }
                        } else {
                            PermissionUtils.openPermissionSetting(getActivity());
                        }
                    }
                });
    }

}
