/*
 * Runs a timed speed-grip session: a 3-second countdown, then a 30-second window in which
 * completed squeezes peaking above 5 are counted. One Handler drives two Runnables. countdownTick
 * and trainingTick each repost themselves every 1000 ms until the shared remainingSeconds reaches
 * 0. BLE samples arrive through EventBus and are counted only while the training window is active
 * and the tab is visible and resumed. When the window ends, the count is saved through
 * TaldalixModel and folded into the cached IncrementCache bean. Losing visibility, pausing or
 * switching tabs cancels both ticks and resets the panel without saving.
 */
package app.home2;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.taldalix.R;
import com.fenvatia.haoqing.ui.activity.taldalix.bluetooth.TaldalixBleDataBean;
import com.fenvatia.haoqing.ui.activity.taldalix.db.TaldalixModel;
import com.fenvatia.haoqing.ui.activity.taldalix.home.TaldalixPowerTextView;
import com.fenvatia.haoqing.ui.view.GradientColorTextView;

import app.logging.FileLogger;
import app.util7.FontCache;
import app.device2.BindEvents;
import app.device.DeviceStatusUtils;
import taldalix.bluetooth.BluetoothSender;
import taldalix.bluetooth.PressureBleManager;
import cache.IncrementCache;
import org.greenrobot.eventbus.Subscribe;
import display.DensityUtil;

import org.greenrobot.eventbus.ThreadMode;

public  class SpeedTrainingTabFragment extends BaseHomeTabFragment {
    public TextView tv_number;
    public TextView tv_group;
    public FrameLayout fl_start;
    public ImageView iv_tip_anim;
    public GradientColorTextView tv_countdown;
    public ImageView iv_countdown_go;
    public TaldalixPowerTextView power_text;
    public ProgressBar progress_bar;
    public LinearLayout ll_group;
    public LinearLayout ll_number;
    public LinearLayout ll_now_time;
    public TextView tv_now_time;

    public TaldalixModel trainingDao;

    /**
     * Created in init with the no-argument constructor, so it posts to the looper of the thread
     * that ran init.
     */
    public Handler handler;

    public final int countdownStart = 3;
    public final int trainingSeconds = 30;
    /**
     * Shared by both phases: it counts 3 down to 0 for the countdown, then 30 down to 0 for
     * training.
     */
    public int remainingSeconds = countdownStart;

    /**
     * True only between beginTraining and finishTraining or resetState; bleDateEvent counts
     * nothing outside that window.
     */
    public boolean countingDown;
    public boolean visibleToUser;
    /**
     * Peak of the current squeeze. It is raised before the gating checks, so ignored samples also
     * raise it. Only an end sample that passes the checks clears it.
     */
    public float maxGripSpeed;

    public AnimationDrawable tipAnimation;

    public Runnable countdownTick = new Runnable() {
        @Override
        public void run() {
            countdownStep();
        }
    };

    public Runnable trainingTick = new Runnable() {
        @Override
        public void run() {
            trainingStep();
        }
    };

    /**
     * Squeezes counted in the current session; beginTraining sets it back to 0.
     */
    public int trainingCount = 0;
    public boolean hasGrip = false;

    @Override
    public int getTabIndex() {
        return 2;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_taldalix_home_tab3;
    }

    @Override
    public void sendBleData() {
        super.sendBleData();
        BluetoothSender sender = new BluetoothSender();
        sender.sendData(PressureBleManager.Companion.getPowerPressureData(), 100)
                .subscribe(new SimpleDisposableObserver<String>(getContext()) {
                    @Override
                    public void onError(Throwable e) {
                        FileLogger.error("acmefit", "tabfragment3 sendBleDate error:" + e.getMessage());
                    }
                });
    }

    private void init() {
        tv_number = (TextView) rootView.findViewById(R.id.tv_number);
        tv_group = (TextView) rootView.findViewById(R.id.tv_group);
        fl_start = (FrameLayout) rootView.findViewById(R.id.fl_start);
        iv_tip_anim = (ImageView) rootView.findViewById(R.id.iv_tip_anim);
        tv_countdown = (GradientColorTextView) rootView.findViewById(R.id.tv_countdown);
        iv_countdown_go = (ImageView) rootView.findViewById(R.id.iv_countdown_go);
        power_text = (TaldalixPowerTextView) rootView.findViewById(R.id.power_text);
        progress_bar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
        ll_group = (LinearLayout) rootView.findViewById(R.id.ll_group);
        ll_number = (LinearLayout) rootView.findViewById(R.id.ll_number);
        ll_now_time = (LinearLayout) rootView.findViewById(R.id.ll_now_time);
        tv_now_time = (TextView) rootView.findViewById(R.id.tv_now_time);
        fl_start.setOnClickListener(this::onStartClick);
        Typeface typeface = FontCache.getBoldTypeface(getContext());
        tv_number.setTypeface(typeface);
        tv_group.setTypeface(typeface);
        tv_countdown.setTypeface(typeface);
        tv_now_time.setTypeface(typeface);
        tv_countdown.setmTextStartColor(Color.WHITE);
        tv_countdown.setmTextEndColor(Color.WHITE);
        // The bar's range matches the 30-second window, so trainingStep's progress runs from full
        // down to empty.
        progress_bar.setMax(trainingSeconds);
        power_text.setGradientColors(Color.parseColor("#FFDDEFFF"),Color.parseColor("#FFF3F9FF"));
        power_text.enableShadow(true);
        power_text.setUnitIcon(R.drawable.nn_speed_number, DensityUtil.dpToPx(45.0F), DensityUtil.dpToPx(43.0F), DensityUtil.dpToPx(-5.0F));
        // The cast requires this drawable to be an animation list.
        tipAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_taldalix_tab2_tip);
        iv_tip_anim.setImageDrawable(tipAnimation);
        handler = new Handler();
        trainingDao = new TaldalixModel();
    }
    @Override
    public void onCreate() {
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes pending ticks so neither Runnable touches views after teardown.
        if (handler != null && countdownTick != null && trainingTick != null) {
            handler.removeCallbacks(countdownTick);
            handler.removeCallbacks(trainingTick);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing abandons a running session; stopTimers saves nothing.
        stopTimers();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visibleToUser = isVisibleToUser;
        // Becoming visible refreshes the stats, restarts the hint animation and tags grips with
        // the speed type; hiding the tab stops everything.
        if (isVisibleToUser) {
            refreshSpeedViews();
            startTipAnimation();
            setTypeSpeed();
        } else {
            stopTimers();
        }
    }

    // ==================== Training Timer ====================
    private void setTypeSpeed() {
        // Type 3 marks grips as coming from this tab in the shared cache that other tabs also
        // write.
        IncrementCache.type = 3;
        IncrementCache.subType = 0;
    }

    public final void saveTrainingResult() {
        if (trainingCount > 0) {
            // Saves only sessions with at least one counted squeeze, passing the count and 30
            // along with the fixed arguments 1 and 0.
            trainingDao.addRecord(1,0,trainingCount,30);
        }
    }

    private void recordSpeedResult() {
        if (IncrementCache.incrementBean == null) {
            return;
        }
        // Every finished session adds one group, even with a count of 0. The stored best is
        // replaced when the count is equal or higher.
        IncrementCache.incrementBean.setSpeedIntrementGroupCount(IncrementCache.incrementBean.getSpeedIntrementGroupCount() + 1);
        IncrementCache.incrementBean.setSpeedTrainingMaxCount(trainingCount>=IncrementCache.incrementBean.getSpeedTrainingMaxCount()?trainingCount:IncrementCache.incrementBean.getSpeedTrainingMaxCount());
    }

    private void refreshSpeedViews() {
        if (IncrementCache.incrementBean == null || tv_number == null) {
            return;
        }
        tv_number.setText(String.valueOf(IncrementCache.incrementBean.getSpeedTrainingMaxCount()));
        // Groups shown are the loaded group count plus groups finished locally.
        tv_group.setText(String.valueOf(IncrementCache.incrementBean.getSpeedTrainingGroupCount()+IncrementCache.incrementBean.getSpeedIntrementGroupCount()));
    }

    private void startTipAnimation() {
        if (tipAnimation != null) {
            tipAnimation.start();
        }
    }

    private void stopTipAnimation() {
        if (tipAnimation != null) {
            // Hides the hint image; resetState makes it visible again.
            iv_tip_anim.setVisibility(View.GONE);
            tipAnimation.stop();
        }
    }

    // ==================== Countdown ====================

    private void startCountdown() {
        tv_countdown.setVisibility(View.VISIBLE);
        iv_countdown_go.setVisibility(View.GONE);
        power_text.setVisibility(View.GONE);
        remainingSeconds = countdownStart;
        stopTipAnimation();
        setStartEnabled(false);
        // The first tick runs on the next loop pass. It shows 3, 2 and 1 one second apart. About 3
        // seconds after the tap, it finds 0 and starts training.
        handler.postDelayed(countdownTick, 0);
    }

    private void countdownStep() {
        if (remainingSeconds == 0) {
            tv_countdown.setVisibility(View.GONE);
            iv_countdown_go.setVisibility(View.VISIBLE);
            beginTraining();
        } else {
            handler.postDelayed(countdownTick, 1000);
            tv_countdown.setText("" + remainingSeconds);
            remainingSeconds--;
        }
    }

    /**
     * Counting starts at once, while the go image is still showing; the first training tick
     * follows 1 second later.
     */
    public final void beginTraining() {
        countingDown = true;
        remainingSeconds = trainingSeconds;
        trainingCount = 0;
        power_text.setPowerText(String.valueOf(0));
        handler.postDelayed(trainingTick, 1000);
    }

    /**
     * Ticks arrive with 30 down to 0, a second apart, so the session finishes about 31 seconds
     * after beginTraining. The tick at 30 swaps the go image for the count and shows the timer
     * panel.
     */
    public final void trainingStep() {
        progress_bar.setProgress(remainingSeconds);
        tv_now_time.setText("" + remainingSeconds);

        if (remainingSeconds == 0) {
            finishTraining();
        } else {
            handler.postDelayed(trainingTick, 1000);
            if (remainingSeconds == trainingSeconds) {
                iv_countdown_go.setVisibility(View.GONE);
                power_text.setVisibility(View.VISIBLE);
                setPanelVisible(true);
            }
            remainingSeconds--;
        }
    }

    /**
     * countingDown is cleared first so no late sample is counted. The result is saved and the
     * cache updated before refreshSpeedViews reads the new values.
     */
    public final void finishTraining() {
        countingDown = false;
        saveTrainingResult();
        recordSpeedResult();
        refreshSpeedViews();
        setPanelVisible(false);
        setStartEnabled(true);
    }

    private void resetState() {
        remainingSeconds = countdownStart;
        countingDown = false;
        iv_tip_anim.setVisibility(View.VISIBLE);
        tv_countdown.setVisibility(View.GONE);
        iv_countdown_go.setVisibility(View.GONE);
        power_text.setVisibility(View.GONE);
        setStartEnabled(true);
        setPanelVisible(false);
    }

    /**
     * The view reset runs only once init has created the animation and its view; the pending ticks
     * are then removed either way.
     */
    public final void stopTimers() {
        if (tipAnimation != null && iv_tip_anim != null) {
            resetState();
            tipAnimation.stop();
        }
        if (handler != null && countdownTick != null && trainingTick != null) {
            handler.removeCallbacks(countdownTick);
            handler.removeCallbacks(trainingTick);
        }
    }

    // ==================== UI State ====================

    public final void setPanelVisible(boolean trainingActive) {
        ll_group.setVisibility(trainingActive ? View.GONE : View.VISIBLE);
        ll_number.setVisibility(trainingActive ? View.GONE : View.VISIBLE);
        ll_now_time.setVisibility(trainingActive ? View.VISIBLE : View.GONE);
        progress_bar.setVisibility(trainingActive ? View.VISIBLE : View.GONE);
    }

    public final void setStartEnabled(boolean enabled) {
        fl_start.setEnabled(enabled);
        // Disabled while a session runs so a second tap cannot start a second countdown; the half
        // alpha marks it as disabled.
        fl_start.setAlpha(enabled ? 1f : 0.5f);
    }

    // ==================== BLE ====================
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bleDateEvent(BindEvents.BleDataEvent event) {
        TaldalixBleDataBean bean = event.getBean();
        double gripNum = bean.getGripNum();
        maxGripSpeed = gripNum > maxGripSpeed ? (float)bean.getGripNum() : maxGripSpeed;
        // Samples count only while the tab is visible, a session is running, DeviceStatusUtils
        // reports 0 and the fragment is resumed.
        if (!visibleToUser || !countingDown || DeviceStatusUtils.getStatus() != 0 || !isResumed) {
            return;
        }

        // 本次握力结束
        if (bean.getGripNumSub() == 0) {
            stopTipAnimation();
            hasGrip = true;
            // Only peaks above 5 count. For example, squeezes peaking at 4 and 12 add one to the
            // count.
            if (maxGripSpeed > 5) {
                trainingCount++;
                power_text.setPowerText(String.valueOf(trainingCount));
            }
            maxGripSpeed = 0;
        } else {
            hasGrip = false;
        }
    }

    @SensorsDataInstrumented
    public void onStartClick(View view) {
        if (view.getId() == R.id.fl_start) {
            // An unbound device or a BLE state other than SUCCESS or CONNECTED shows a toast and
            // skips the countdown; the click is tracked on each path.
            if (!isBound) {
                showToast(getResources().getString(R.string.orioir_unbind_tips));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (bleState != BleResponse.BleResponseCode.SUCCESS && bleState != BleResponse.BleResponseCode.CONNECTED) {
                showToast(getResources().getString(R.string.orioir_disconnect_tips));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            startCountdown();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homeTabChangeEvent(BindEvents.HomeTabChangeEvent event) {
        // Event index 0 while visible restores the speed type and sends the power-pressure
        // command. Every other case, including index 0 while hidden, stops the timers.
        if (event.getIndex() == 0 && visibleToUser) {
            setTypeSpeed();
            sendBleData();
        } else {
            stopTimers();
        }
    }
}
