/*
 * Runs the speed grip mode. A tap on the start button, once the base class reports a bound and
 * connected device, starts a three-step countdown and then a 30-step timed set. Both are driven by
 * Runnables that one Handler re-posts once a second. While the set runs, BLE grip events add a rep
 * each time the grip is let go after a peak above 5. When the set ends, the group is saved through
 * the recorder, the shared session increment bean is updated and the summary texts are refreshed.
 * Hiding the page, pausing, or a tab-change event other than index 0 while visible cancels both
 * Runnables and restores the idle layout.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.home;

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
import com.fenvatia.haoqing.common.eventbus.EventBusEvents;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.haoqing.taldalix.R;
import com.fenvatia.haoqing.ui.activity.taldalix.bluetooth.TaldalixBleDataBean;
import taldalix.bluetooth.BluetoothSender;
import taldalix.bluetooth.PressureBleManager;
import com.fenvatia.haoqing.ui.activity.taldalix.db.TaldalixIncrementBean;
import com.fenvatia.haoqing.ui.activity.taldalix.db.TaldalixDataRecorder;
import com.fenvatia.haoqing.ui.activity.taldalix.main.TaldalixSession;
import com.fenvatia.haoqing.ui.view.GradientColorTextView;
import app.date.DensityUtils;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

import appstate.AppStateUtil;
import logging.Logger;

/**
 * 速力模式
 */

public class HomeTabFragment3 extends BaseHomeTabFragment {

    //倒计时时间
    private final int START_COUNT = 3;
    //训练时间
    private final int TARGET_COUNT = 30;
    //倒计时剩余时间
    private int countdownLeft = START_COUNT;
    //可见状态
    private boolean visible;
    /**
     * 计时Handler
     */
    private Handler handler;
    /**
     * Looping hint animation shown in tipImage while idle; it is stopped and hidden once a
     * countdown starts or the grip is released.
     */
    private AnimationDrawable tipAnimation;
    /**
     * 倒计时Runnable
     */
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            countdownTick();
        }
    };
    /**
     * 训练Runnable
     */
    private Runnable trainingRunnable = new Runnable() {
        @Override
        public void run() {
            trainingTick();
        }
    };

    boolean released;
    TextView numberText;
    TextView groupText;
    FrameLayout startButton;
    ImageView tipImage;
    GradientColorTextView countdownText;
    ImageView countdownGoImage;
    TaldalixPowerTextView powerText;
    ProgressBar progressBar;
    LinearLayout groupLayout;
    LinearLayout numberLayout;
    LinearLayout nowTimeLayout;
    TextView nowTimeText;

    /**
     * True only between the end of the countdown and finishGroup or resetState; BLE events count
     * reps only while it is set.
     */
    private boolean training;
    /**
     * Reps in the current set; beginTraining zeroes it, and saveSpeedGroup and
     * updateSpeedIncrement read it when the set ends.
     */
    private int repCount;

    TaldalixDataRecorder recorder;


    /**
     * Highest grip value seen since the last release; it is updated on every BLE event, even
     * outside a set, and cleared after each release during a set.
     */
    float peakGrip;

    /**
     * A set with no reps is not recorded, although finishGroup still counts it in
     * updateSpeedIncrement.
     */
    private void saveSpeedGroup() {
        if (repCount > 0) {
            recorder.saveGroup(1, 0, repCount, TARGET_COUNT);
        }
    }

    /**
     * Writes this page's tab and mode into the shared static session.
     */
    private void setSpeedMode() {
        TaldalixSession.currentTab = 3;
        TaldalixSession.currentMode = 0;
    }

    /**
     * Adds one group and keeps the larger of the set's reps and the stored best: with a best of
     * 12, a set of 15 leaves 15 and a set of 9 leaves 12. Does nothing when the session has no
     * increment bean.
     */
    private void updateSpeedIncrement() {
        TaldalixIncrementBean bean = TaldalixSession.incrementBean;
        if (bean == null) {
            return;
        }
        bean.setSpeedIntrementGroupCount(bean.getSpeedIntrementGroupCount() + 1);
        bean.setSpeedTrainingMaxCount(repCount >= bean.getSpeedTrainingMaxCount() ? repCount : bean.getSpeedTrainingMaxCount());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_taldalix_home_tab3;
    }

    @Override
    public int getTabIndex() {
        return 2;
    }

    @Override
    public void sendBleData() {
        super.sendBleData();
        // onError is overridden without calling super, so the base observer's error handling is
        // replaced by a log line.
        new BluetoothSender().sendData(PressureBleManager.Companion.getPowerPressureData(), 100).subscribe(new SimpleDisposableObserver<String>(getContext()) {
            @Override
            public void onError(Throwable e) {
                Logger.error("fitapp", "tabfragment3 sendBleDate error:" + e.getMessage());
            }
        });
    }

    /**
     * 控制按钮点击时
     */
    @SensorsDataInstrumented
    public void onStartClick(View view) {
        //开始训练
        if (view.getId() == R.id.fl_start) {
            // bleBound and bleResponseCode come from the base class; the click is tracked before
            // each early return, so every path reports it once.
            if (!bleBound) {
                showToast(getResources().getString(R.string.orioir_unbind_tips));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Only SUCCESS or CONNECTED counts as a usable link; any other code shows the
            // disconnect hint and no countdown starts.
            if (this.bleResponseCode != BleResponse.BleResponseCode.SUCCESS && this.bleResponseCode != BleResponse.BleResponseCode.CONNECTED) {
                showToast(getResources().getString(R.string.orioir_disconnect_tips));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            startCountdown();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bleDateEvent(EventBusEvents.BleDataEvent bleDataEvent) {
        TaldalixBleDataBean bleDataBean = bleDataEvent.getBleData();
        peakGrip = bleDataBean.getGripNum() > peakGrip ? (float) bleDataBean.getGripNum() : peakGrip;
        if (visible && training) {
            //应用状态非0或页面未恢复时不计数
            if (AppStateUtil.getState() != 0 || !resumed) {
                return;
            }
            // A zero sub value is treated as the release. A rep counts only when the peak since
            // the last release is strictly above 5, so peaks of 3 then 8 give one rep, while a
            // peak of exactly 5 gives none; the peak resets either way.
            if (bleDataBean.getGripNumSub() == 0) {
                //放手
                hideTipAnimation();
                released = true;
                if (peakGrip > 5) {
                    repCount++;
                    powerText.setPowerText(String.valueOf(repCount));
                }
                peakGrip = 0;
            } else {
                released = false;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homeTabChangeEvent(EventBusEvents.HomeTabChangeEvent homeTabChangeEvent) {
        // Only an index-0 change while this page is visible re-sends the speed settings; any other
        // change, including index 0 while hidden, stops a running countdown or set without saving
        // it.
        if (homeTabChangeEvent.getTabIndex() == 0 && visible) {
            setSpeedMode();
            sendBleData();
        } else {
            stopTraining();
        }
    }

    @Override
    public void onCreate() {
        init();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending ticks so no Runnable touches the views after destruction.
        if (handler != null && countdownRunnable != null && trainingRunnable != null) {
            handler.removeCallbacks(countdownRunnable);
            handler.removeCallbacks(trainingRunnable);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing abandons the current set; stopTraining does not save reps already counted.
        stopTraining();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visible = isVisibleToUser;
        // Each call here can run before init: refreshCounts and startTipAnimation check for
        // unbound fields.
        if (isVisibleToUser) {
            refreshCounts();
            startTipAnimation();
            setSpeedMode();
        } else {
            stopTraining();
        }
    }

    /**
     * 初始化
     */
    private void init() {
        numberText = rootView3.findViewById(R.id.tv_number);
        groupText = rootView3.findViewById(R.id.tv_group);
        startButton = rootView3.findViewById(R.id.fl_start);
        tipImage = rootView3.findViewById(R.id.iv_tip_anim);
        countdownText = rootView3.findViewById(R.id.tv_countdown);
        countdownGoImage = rootView3.findViewById(R.id.iv_countdown_go);
        powerText = rootView3.findViewById(R.id.power_text);
        progressBar = rootView3.findViewById(R.id.progress_bar);
        groupLayout = rootView3.findViewById(R.id.ll_group);
        numberLayout = rootView3.findViewById(R.id.ll_number);
        nowTimeLayout = rootView3.findViewById(R.id.ll_now_time);
        nowTimeText = rootView3.findViewById(R.id.tv_now_time);

        startButton.setOnClickListener(this::onStartClick);

        Typeface typeface = FontUtils.getTypeface(getContext());
        numberText.setTypeface(typeface);
        groupText.setTypeface(typeface);
        countdownText.setTypeface(typeface);
        nowTimeText.setTypeface(typeface);
        countdownText.setmTextStartColor(0xFFFFFFFF);
        countdownText.setmTextEndColor(0xFFFFFFFF);

        // The bar's maximum equals the set length, so the seconds left map directly to progress,
        // from 30 down to 0.
        progressBar.setMax(TARGET_COUNT);
        powerText.setGradientColors(Color.parseColor("#FFDDEFFF"), Color.parseColor("#FFF3F9FF"));
        powerText.setShadowEnabled(true);
        powerText.setNumberImage(R.drawable.nn_speed_number, DensityUtils.dp(45), DensityUtils.dp(43), DensityUtils.dp(-5));
        tipAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_taldalix_tab2_tip);
        tipImage.setImageDrawable(tipAnimation);
        // A no-argument Handler binds to the looper of the thread running init, so both Runnables
        // run on that thread and can update views.
        handler = new Handler();
        recorder = new TaldalixDataRecorder();
    }

    /**
     * 开始倒计时
     */
    private void startCountdown() {
        countdownText.setVisibility(View.VISIBLE);
        countdownGoImage.setVisibility(View.GONE);
        powerText.setVisibility(View.GONE);
        countdownLeft = START_COUNT;
        hideTipAnimation();
        // Disabling the button before posting keeps a second tap from queueing a duplicate
        // countdown Runnable.
        setStartEnabled(false);
        //开始倒计时
        handler.postDelayed(countdownRunnable, 0);
    }

    /**
     * 倒计时tick
     */
    private void countdownTick() {
        // countdownLeft runs 3, 2, 1: each tick shows the number and schedules the next a second
        // later. The tick that finds 0 swaps the number for the go image and starts the set, about
        // three seconds after the tap.
        if (countdownLeft == 0) {
            countdownText.setVisibility(View.GONE);
            countdownGoImage.setVisibility(View.VISIBLE);
            //开始训练
            beginTraining();
        } else {
            handler.postDelayed(countdownRunnable, 1000);
            countdownText.setText(countdownLeft + "");
            countdownLeft--;
        }
    }

    /**
     * 开始训练流程
     */
    private void beginTraining() {
        // countdownLeft is reused here as the seconds left in the set, starting from TARGET_COUNT.
        // The first training tick comes a second later, so the go image stays up meanwhile.
        training = true;
        countdownLeft = TARGET_COUNT;
        repCount = 0;
        powerText.setPowerText(String.valueOf(repCount));
        //开始计时
        handler.postDelayed(trainingRunnable, 1000);
    }

    private void trainingTick() {
        // Each tick shows the seconds left before deciding: starting at 30, ticks show 30 down to
        // 0, thirty-one ticks in all, and the tick showing 0 ends the group.
        progressBar.setProgress(countdownLeft);
        nowTimeText.setText(countdownLeft + "");
        if (countdownLeft == 0) {
            //一组结束
            finishGroup();
        } else {
            handler.postDelayed(trainingRunnable, 1000);
            // The first tick, seeing 30, swaps the go image for the rep counter and switches to
            // the timer layout.
            if (countdownLeft == 30) {
                countdownGoImage.setVisibility(View.GONE);
                powerText.setVisibility(View.VISIBLE);
                toggleLayouts(true);
            }
            //计时-1
            countdownLeft--;
        }
    }

    /**
     * 本组结束
     */
    private void finishGroup() {
        // updateSpeedIncrement must run before refreshCounts so the summary already includes this
        // set.
        training = false;
        saveSpeedGroup();
        updateSpeedIncrement();
        refreshCounts();
        toggleLayouts(false);
        setStartEnabled(true);
    }

    /**
     * 刷新数据
     */
    private void refreshCounts() {
        TaldalixIncrementBean bean = TaldalixSession.incrementBean;
        // numberText stays null until init binds the views; returning here lets this run before
        // that.
        if (bean == null || numberText == null) {
            return;
        }
        numberText.setText(String.valueOf(bean.getSpeedTrainingMaxCount()));
        // The group text is the stored group total plus the groups added this session.
        groupText.setText(String.valueOf((bean.getSpeedTrainingGroupCount() + bean.getSpeedIntrementGroupCount())));
    }

    private void stopTraining() {
        // The null checks make the reset a no-op before init; the pending Runnables are then
        // removed so no further tick runs.
        if (tipAnimation != null && tipImage != null) {
            resetState();
            tipAnimation.stop();
        }
        if (handler != null && countdownRunnable != null && trainingRunnable != null) {
            handler.removeCallbacks(countdownRunnable);
            handler.removeCallbacks(trainingRunnable);
        }
    }

    /**
     * Returns to the idle screen: hint visible, countdown and counter hidden, button enabled and
     * summary layouts shown.
     */
    private void resetState() {
        countdownLeft = START_COUNT;
        training = false;
        tipImage.setVisibility(View.VISIBLE);
        countdownText.setVisibility(View.GONE);
        countdownGoImage.setVisibility(View.GONE);
        powerText.setVisibility(View.GONE);
        setStartEnabled(true);
        toggleLayouts(false);
    }

    private void startTipAnimation() {
        if (tipAnimation != null) {
            tipAnimation.start();
        }
    }

    private void hideTipAnimation() {
        if (tipAnimation != null) {
            tipImage.setVisibility(View.GONE);
            tipAnimation.stop();
        }
    }

    /**
     * true shows the timer and progress bar in place of the group and best-count summary; false
     * reverses it.
     */
    private void toggleLayouts(boolean isTraining) {
        groupLayout.setVisibility(isTraining ? View.GONE : View.VISIBLE);
        numberLayout.setVisibility(isTraining ? View.GONE : View.VISIBLE);
        nowTimeLayout.setVisibility(isTraining ? View.VISIBLE : View.GONE);
        progressBar.setVisibility(isTraining ? View.VISIBLE : View.GONE);
    }

    private void setStartEnabled(boolean enabled) {
        startButton.setEnabled(enabled);
        // The button is dimmed to half opacity while disabled, so the locked state can be seen.
        startButton.setAlpha(enabled ? 1.0f : 0.5f);
    }
}
