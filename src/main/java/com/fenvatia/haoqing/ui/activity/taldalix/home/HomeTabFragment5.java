/*
 * Runs the wrist mode, counting reps from BLE events that carry the direction flag and a new
 * non-zero maximum acceleration value. Reps fill groups of 30. The thirtieth rep adds a group to
 * the shared session bean, saves it through the recorder with its duration, and restarts the
 * per-group count. The duration is the value stored in the session bean plus the milliseconds
 * since the group's first rep; it is written back into the bean when the page is hidden, and
 * refreshCounts reloads it from there. powerText shows all reps since the page last became
 * visible, and numberText the progress toward 30.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.home;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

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
import app.date.DensityUtils;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

import appstate.AppStateUtil;
import logging.Logger;

/**
 * 手腕模式
 */

public class HomeTabFragment5 extends BaseHomeTabFragment {

    TextView numberText;
    TextView groupText;
    ImageView tipImage;
    TaldalixPowerTextView powerText;
    private AnimationDrawable tipAnimation;
    //可见状态
    private boolean visible;
    /**
     * 手腕累计数
     */
    private int repCount;
    /**
     * Reps since the page last became visible; unlike repCount, it is not reset at each group.
     */
    private int totalCount;
    /**
     * Last maxAccV that produced a rep; an event repeating that value is not counted again.
     */
    private int lastMaxAcc;
    /**
     * Forces the next rep to restart groupStartTime, even if it is not the first rep of a group.
     */
    private boolean firstRep;
    private long groupStartTime;
    /**
     * Duration of the current group in milliseconds: the value carried over from the bean plus the
     * time since groupStartTime.
     */
    private int groupDuration;
    TaldalixDataRecorder recorder;

    /**
     * Records the finished group with its duration, then zeroes the duration so the next group
     * starts from nothing.
     */
    private void saveWristGroup() {
        recorder.saveGroup(2, 30, 30, groupDuration);
        groupDuration = 0;
    }

    private void setWristMode() {
        TaldalixSession.currentTab = 1;
        TaldalixSession.currentMode = 0;
    }

    private void updateGroupDuration() {
        // Example: a stored 5000 and a group started 2000 ms ago give 7000.
        groupDuration = TaldalixSession.incrementBean.getWristGroupDuration() + (int) (System.currentTimeMillis() - groupStartTime);
    }

    private void updateGroupData() {
        TaldalixIncrementBean bean = TaldalixSession.incrementBean;
        if (bean == null) {
            return;
        }
        // Called at the thirtieth rep, before repCount is reset, so the bean holds 30 here until
        // the handler writes 0.
        bean.setWristIntrementGroupCount(bean.getWristIntrementGroupCount() + 1);
        TaldalixSession.incrementBean.setWristTrainingGripCount(repCount);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_taldalix_home_tab5;
    }

    @Override
    public int getTabIndex() {
        return 4;
    }


    @Override
    public void sendBleData() {
        super.sendBleData();
        new BluetoothSender().sendData(PressureBleManager.Companion.getWristPressureData(), 100).subscribe(new SimpleDisposableObserver<String>(getContext()) {
            @Override
            public void onError(Throwable e) {
                Logger.error("fitapp", "tabfragment5 sendBleDate error:" + e.getMessage());
            }
        });
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visible = isVisibleToUser;
        Logger.d("tester", "HomeTabFragment2 isVisibleToUser = " + isVisibleToUser);
        // Becoming visible restarts the on-screen total and makes the next rep restart the group
        // timer; the per-group count and duration carry over.
        if (isVisibleToUser) {
            totalCount = 0;
            startTipAnimation();
            firstRep = true;
            refreshCounts();
            setWristMode();
        } else {
            // Hiding stores the current duration in the bean, where refreshCounts later reads it
            // back; without a bean, the UI is left unchanged.
            if (tipAnimation != null && tipImage != null) {
                TaldalixIncrementBean bean = TaldalixSession.incrementBean;
                if (bean == null) {
                    return;
                }
                bean.setWristGroupDuration(groupDuration);
                tipImage.setVisibility(View.VISIBLE);
                powerText.setVisibility(View.GONE);
                tipAnimation.stop();
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bleDateEvent(EventBusEvents.BleDataEvent bleDataEvent) {
        TaldalixBleDataBean bleDataBean = bleDataEvent.getBleData();
        if (bleDataBean.isDirection()) {
            if (visible) {
                //应用状态非0或页面未恢复时不计数
                if (AppStateUtil.getState() != 0 || !resumed) {
                    return;
                }
                // Only a changed, non-zero maxAccV counts, so the sequence 0, 12, 12, 15 gives two
                // reps. The duration is updated before the counters so it covers the time up to
                // this rep.
                if (lastMaxAcc != bleDataBean.getMaxAccV() && bleDataBean.getMaxAccV() != 0) {
                    stopTipAnimation();
                    updateGroupDuration();
                    lastMaxAcc = bleDataBean.getMaxAccV();
                    repCount++;
                    totalCount++;

                    // At the thirtieth rep the group is counted, the count restarts at 0 and the
                    // group is saved; the next rep then makes repCount 1 and restarts the timer.
                    if (repCount > 0 && repCount % 30 == 0) {
                        updateGroupData();
                        repCount = 0;
                        saveWristGroup();
                    }
                    if (repCount == 1 || firstRep) {
                        groupStartTime = System.currentTimeMillis();
                        firstRep = false;
                    }

                    TaldalixSession.incrementBean.setWristTrainingGripCount(repCount);
                    // Until the page is hidden the bean still holds the older duration, so without
                    // this the value computed above would be lost.
                    int computedDuration = groupDuration;
                    refreshCounts();
                    groupDuration = computedDuration;

                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homeTabChangeEvent(EventBusEvents.HomeTabChangeEvent homeTabChangeEvent) {
        if (homeTabChangeEvent.getTabIndex() == 0 && visible) {
            setWristMode();
            sendBleData();
        }
    }

    @Override
    public void onCreate() {
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        numberText = rootView3.findViewById(R.id.tv_now_number);
        groupText = rootView3.findViewById(R.id.tv_group_number);
        tipImage = rootView3.findViewById(R.id.iv_tip_anim);
        powerText = rootView3.findViewById(R.id.power_text);

        Typeface typeface = FontUtils.getTypeface(getContext());
        numberText.setTypeface(typeface);
        groupText.setTypeface(typeface);

        tipAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_taldalix_tab5_tip);
        tipImage.setImageDrawable(tipAnimation);
        powerText.setGradientColors(Color.parseColor("#FFDDEFFF"), Color.parseColor("#FFF3F9FF"));
        powerText.setShadowEnabled(true);
        powerText.setNumberImage(R.drawable.nn_speed_number, DensityUtils.dp(45), DensityUtils.dp(43), 0);
        // Shows the per-group progress as reps over 30 before any event arrives.
        numberText.setText(String.valueOf(repCount) + "/30");
        recorder = new TaldalixDataRecorder();
    }

    /**
     * 停止动画
     */
    private void stopTipAnimation() {
        // Called on each counted rep: the counter replaces the hint animation.
        if (tipAnimation != null) {
            tipImage.setVisibility(View.GONE);
            powerText.setVisibility(View.VISIBLE);
            tipAnimation.stop();
        }
    }

    /**
     * 刷新数据
     */
    private void refreshCounts() {
        TaldalixIncrementBean bean = TaldalixSession.incrementBean;
        // powerText is null until init binds it; returning here lets setUserVisibleHint call this
        // earlier.
        if (bean == null || powerText == null) {
            return;
        }
        powerText.setPowerText(String.valueOf(totalCount));
        numberText.setText(String.valueOf(repCount) + "/30");
        // The group text is the stored group total plus the groups completed this session.
        groupText.setText(String.valueOf(bean.getWristTrainingGroupCount() + bean.getWristIntrementGroupCount()));
        // groupDuration is reloaded from the bean; the event handler keeps the value it computed.
        groupDuration = bean.getWristGroupDuration();
    }


    /**
     * Shows the hint instead of the counter; the counter returns at the next rep.
     */
    private void startTipAnimation() {
        if (tipAnimation != null) {
            tipImage.setVisibility(View.VISIBLE);
            powerText.setVisibility(View.GONE);
            tipAnimation.start();
        }
    }
}
