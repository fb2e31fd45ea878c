/*
 * Runs the third home tab, a timed speed exercise. Tapping the start area, allowed only when a
 * device is bound and connected, shows a 3-2-1 countdown and then a 30-second phase in which each
 * grip release can add a rep. Both phases are Handler loops that repost themselves every second
 * and share the countdown field. sessionActive is true only during the timed phase and gates rep
 * counting in the BLE handler. At the end, reps are saved through TaldalixCollectApi and added to
 * MainApplication.taldalixIncrementBean as one more group and a possible new best. Hiding, pausing
 * or a tab change that does not re-apply the mode cancels both loops and resets the view.
 */
package com.fenvatia.scale.ui.activity.taldalix.home;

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

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.scale.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.ContextSubscriber;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.scale.ui.activity.menstruation.db.MenstrualDbHelper;
import com.fenvatia.scale.ui.activity.taldalix.bluetooth.BatteryRequest;
import com.fenvatia.scale.ui.activity.taldalix.bluetooth.BleCommands;
import com.fenvatia.scale.ui.activity.taldalix.bluetooth.TaldalixBleDataBean;
import com.fenvatia.scale.ui.activity.taldalix.db.TaldalixCollectApi;
import com.fenvatia.scale.ui.activity.taldalix.db.TaldalixIncrementBean;
import com.fenvatia.scale.ui.view.GradientColorTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BatteryEvents;
import logging.Logger;

public class HomeTabFragment3 extends BaseTabFragment {

    @BindView(R.id.tv_number) TextView mNumberTv;
    @BindView(R.id.tv_group) TextView mGroupTv;
    @BindView(R.id.fl_start) FrameLayout mStartLayout;
    @BindView(R.id.iv_tip_anim) ImageView mTipAnimIv;
    @BindView(R.id.tv_countdown) GradientColorTextView mCountdownTv;
    @BindView(R.id.iv_countdown_go) ImageView mCountdownGoIv;
    @BindView(R.id.power_text) TaldalixPowerTextView mPowerTextView;
    @BindView(R.id.progress_bar) ProgressBar mProgressBar;
    @BindView(R.id.ll_group) LinearLayout mGroupLayout;
    @BindView(R.id.ll_number) LinearLayout mNumberLayout;
    @BindView(R.id.ll_now_time) LinearLayout mNowTimeLayout;
    @BindView(R.id.tv_now_time) TextView mNowTimeTv;

    /**
     * True from startTimerPhase until finishSession or resetCountdown; BLE samples outside that
     * span add no reps.
     */
    private boolean sessionActive;

    private boolean isVisibleToUser;

    private AnimationDrawable tipAnimation;

    private Handler handler;

    /**
     * countdown first holds the pre-start seconds (from initialCountdown) and then the remaining
     * timed seconds (from timerSeconds); each tick method reads and decrements it.
     */
    private final int initialCountdown = 3;
    private final int timerSeconds = 30;
    private int countdown = initialCountdown;

    /**
     * Both runnables live as long as the fragment, so removeCallbacks can cancel whichever one is
     * pending.
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            tickCountdown();
        }
    };

    private Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            tickTimer();
        }
    };

    @Override
    public void initView() {
        init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_taldalix_home_tab3;
    }

    @Override
    public int getTabIndex() {
        return 2;
    }

    private void init() {
        Typeface typeface = FontUtils.getTypeface(getContext());
        mNumberTv.setTypeface(typeface);
        mGroupTv.setTypeface(typeface);
        mCountdownTv.setTypeface(typeface);
        mNowTimeTv.setTypeface(typeface);

        mCountdownTv.setmTextStartColor(Color.WHITE);
        mCountdownTv.setmTextEndColor(Color.WHITE);

        // Matches timerSeconds, so setting progress to the remaining seconds drains the bar from
        // full to empty.
        mProgressBar.setMax(30);

        mPowerTextView.setGradientColors(Color.parseColor("#FFDDEFFF"), Color.parseColor("#FFF3F9FF"));
        mPowerTextView.setUnitVisible(true);
        mPowerTextView.setUnitDrawable(R.drawable.nn_speed_number,
                DensityUtil2.dpToPx(45.0F), DensityUtil2.dpToPx(43.0F), DensityUtil2.dpToPx(-5.0F));

        tipAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_taldalix_tab2_tip);
        mTipAnimIv.setImageDrawable(tipAnimation);

        // Posts to the looper of the thread that runs init; every tick of both phases runs through
        // it.
        handler = new Handler();

        dbHelper = new TaldalixCollectApi();
    }

    private void applyModeSettings() {
        MainApplication.type = 3;
        MainApplication.subType = 0;
    }

    TaldalixCollectApi dbHelper;

    /**
     * Nothing is written for a session with zero reps; otherwise the count is stored together with
     * the 30-second duration.
     */
    private void saveRepCount() {
        if (repCount > 0) {
            dbHelper.saveRecord(1, 0, repCount, timerSeconds);
        }
    }

    /**
     * Resets the UI only once init has created the animation and image, then cancels both loops. A
     * session cut short this way is neither saved nor counted as a group.
     */
    private void stopTimers() {
        if (tipAnimation != null && mTipAnimIv != null) {
            resetCountdown();
            tipAnimation.stop();
        }
        if (handler != null && countdownTask != null && timerTask != null) {
            handler.removeCallbacks(countdownTask);
            handler.removeCallbacks(timerTask);
        }
    }

    private void resetCountdown() {
        countdown = initialCountdown;
        sessionActive = false;
        mTipAnimIv.setVisibility(View.VISIBLE);
        mCountdownTv.setVisibility(View.GONE);
        mCountdownGoIv.setVisibility(View.GONE);
        mPowerTextView.setVisibility(View.GONE);

        setStartEnabled(true);
        setLayoutsVisible(false);
    }

    /**
     * true switches to the in-session view (timer and progress bar); false switches back to the
     * group and number layouts.
     */
    private void setLayoutsVisible(boolean show) {
        mGroupLayout.setVisibility(show ? View.GONE : View.VISIBLE);
        mNumberLayout.setVisibility(show ? View.GONE : View.VISIBLE);

        mNowTimeLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        mProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Disabled and dimmed to half opacity during a run; re-enabled by resetCountdown and
     * finishSession.
     */
    private void setStartEnabled(boolean enabled) {
        mStartLayout.setEnabled(enabled);
        mStartLayout.setAlpha(enabled ? 1.0f : 0.5f);
    }

    /**
     * The number view shows the best rep count; the group view shows stored groups plus the groups
     * added this session.
     */
    private void refreshResultTexts() {
        TaldalixIncrementBean bean = MainApplication.taldalixIncrementBean;
        if (bean == null || mNumberTv == null) return;
        mNumberTv.setText(String.valueOf(bean.getSpeedTrainingMaxCount()));
        mGroupTv.setText(String.valueOf(bean.getSpeedTrainingGroupCount() + bean.getSpeedIntrementGroupCount()));
    }

    /**
     * Trace from beginCountdown: ticks show 3, 2 and 1 one second apart. The next tick sees 0,
     * swaps the text for the go image and starts the timed phase. The next tick is posted before
     * the text is set.
     */
    private void tickCountdown() {
        if (countdown == 0) {
            mCountdownTv.setVisibility(View.GONE);
            mCountdownGoIv.setVisibility(View.VISIBLE);
            startTimerPhase();
        } else {
            handler.postDelayed(countdownTask, 1000);
            mCountdownTv.setText(countdown + "");
            countdown--;
        }
    }

    /**
     * countdown now counts timed seconds. The first timer tick comes a second later, and the go
     * image stays visible until then.
     */
    private void startTimerPhase() {
        sessionActive = true;
        countdown = timerSeconds;
        repCount = 0;
        mPowerTextView.setPowerText(String.valueOf(repCount));

        handler.postDelayed(timerTask, 1000);
    }

    /**
     * The first tick sees 30; it hides the go image and reveals the live rep count and timer
     * layouts. Ticks then show 30 down to 0. The 0 tick ends the session without reposting, about
     * 31 seconds after the go image appears.
     */
    private void tickTimer() {
        mProgressBar.setProgress(countdown);
        mNowTimeTv.setText(countdown + "");
        if (countdown == 0) {
            finishSession();
        } else {
            handler.postDelayed(timerTask, 1000);
            // 显示力量值
            if (countdown == 30) {
                mCountdownGoIv.setVisibility(View.GONE);
                mPowerTextView.setVisibility(View.VISIBLE);

                setLayoutsVisible(true);

            }
            countdown--;
        }
    }

    private void finishSession() {
        sessionActive = false;
        saveRepCount();
        updateSpeedIncrement();
        refreshResultTexts();
        setLayoutsVisible(false);
        setStartEnabled(true);
    }

    /**
     * Adds one group and keeps the larger of this session's reps and the stored best: a best of 18
     * with 22 reps gives 22, while 15 reps keeps 18.
     */
    private void updateSpeedIncrement() {
        TaldalixIncrementBean bean = MainApplication.taldalixIncrementBean;
        if (bean == null) return;

        bean.setSpeedIntrementGroupCount(bean.getSpeedIntrementGroupCount() + 1);
        bean.setSpeedTrainingMaxCount(repCount >= bean.getSpeedTrainingMaxCount() ? repCount : MainApplication.taldalixIncrementBean.getSpeedTrainingMaxCount());
    }

    private void startTipAnimation() {
        if (tipAnimation != null) {
            tipAnimation.start();
        }
    }

    private void stopTipAnimation() {
        if (tipAnimation != null) {
            mTipAnimIv.setVisibility(View.GONE);
            tipAnimation.stop();
        }
    }

    /**
     * Resets countdown to 3 and posts the first tick with no delay, so 3 appears at once. The
     * start area stays disabled until the session ends or is reset.
     */
    private void beginCountdown() {
        mCountdownTv.setVisibility(View.VISIBLE);
        mCountdownGoIv.setVisibility(View.GONE);
        mPowerTextView.setVisibility(View.GONE);

        countdown = initialCountdown;
        stopTipAnimation();
        setStartEnabled(false);
        handler.postDelayed(countdownTask, 0);
    }

    @OnClick({R.id.fl_start})
    public void onClickEvent(View v) {
        if (v.getId() == R.id.fl_start) {

            // isBound and bleState are inherited. The tap is refused with a toast unless the
            // device is bound and the state is SUCCESS or CONNECTED.
            if (!isBound) {
                showToast(getResources().getString(R.string.orioir_unbind_tips));
                return;
            }
            if (bleState != BleResponse.BleResponseCode.SUCCESS && bleState != BleResponse.BleResponseCode.CONNECTED) {
                showToast(getResources().getString(R.string.orioir_disconnect_tips));
                return;
            }

            // start countdown preparation
            beginCountdown();
        }
    }

    boolean wasGripped = false;
    /**
     * Peak grip since the last release sample, compared against 5 when a release arrives.
     */
    float maxGrip = 0;

    private int repCount = 0;

    // A rep counts when the grip is released after a peak above 5
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bleDateEvent(BatteryEvents.BleDataEvent event) {
        TaldalixBleDataBean bean = event.getBean();
        // The peak is tracked before the visibility and session checks, so samples from before
        // start can raise it.
        if (bean.getGripNum() > maxGrip) {
            maxGrip = (float) bean.getGripNum();
        }
        if (isVisibleToUser) {
            if (!sessionActive) return;
            if (MenstrualDbHelper.getState() != 0) return;
            if (!isShowing) return;

            // Trace: samples 3, 7 and 4 followed by a sub value 0 give a peak of 7, so repCount
            // rises by one and the peak resets to 0. A peak of exactly 5 adds nothing.
            if (bean.getGripNumSub() == 0) {
                stopTipAnimation();
                wasGripped = true;

                if (maxGrip > 5) {
                    ++repCount;
                    mPowerTextView.setPowerText(String.valueOf(repCount));
                }
                maxGrip = 0;
            } else {
                wasGripped = false;
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homeTabChangeEvent(BatteryEvents.HomeTabChangeEvent event) {
        // Tab 0 while visible re-applies mode 3 and resends the command; any other tab change
        // event cancels both loops.
        if (event.getTab() == 0 && isVisibleToUser) {
            applyModeSettings();
            sendBleCommand();
        } else {
            stopTimers();
        }
    }

    @Override
    public void sendBleCommand() {
        super.sendBleCommand();

        new BatteryRequest().send(BleCommands.INSTANCE.modeCommand(), 100)
                .subscribe(new ContextSubscriber<String>(getContext()) {
                    @Override
                    public void onError(Throwable e) {
                        Logger.e("northwind", "tabfragment3 sendBleDate error:" + e.getMessage());
                    }
                });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;

        // Becoming visible refreshes the results and restarts the hint, but does not start a
        // session; that waits for a tap.
        if (isVisibleToUser) {
            refreshResultTexts();
            startTipAnimation();
            applyModeSettings();
        } else {
            stopTimers();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels pending ticks so they do not run against this fragment after it is destroyed.
        if (handler != null && countdownTask != null && timerTask != null) {
            handler.removeCallbacks(countdownTask);
            handler.removeCallbacks(timerTask);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing ends any run in progress without saving it.
        stopTimers();
    }
}
