/*
 * Counts wrist-band repetitions from BLE data in groups of 30 and tracks how long each group
 * takes. An event counts when the direction flag is set and its max acceleration is nonzero and
 * differs from the last accepted value, while the tab is visible, active and
 * MenstrualDbHelper.getState() is 0. Every 30th repetition adds a group to the shared
 * MainApplication.taldalixIncrementBean, saves a record through TaldalixCollectApi with the
 * accumulated duration, and restarts the in-group count. Group duration is the bean's stored
 * duration plus the milliseconds since the group's start time. It is written back to the bean when
 * the tab is hidden and reloaded when it is shown.
 */
package com.fenvatia.scale.ui.activity.taldalix.home;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BatteryEvents;
import logging.Logger;

public class HomeTabFragment5 extends BaseTabFragment {     // 手环手套 计组数

    @BindView(R.id.tv_now_number)
    TextView mNowNumberTv;
    @BindView(R.id.tv_group_number)
    TextView mGroupNumberTv;

    @BindView(R.id.iv_tip_anim)
    ImageView mTipAnimIv;
    private AnimationDrawable tipAnim;

    @BindView(R.id.power_text)
    TaldalixPowerTextView mPowerTextView;

    @Override
    public int getTabType() {
        return 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_taldalix_home_tab5;
    }

    private void applyWristType() {
        MainApplication.type = 1;
        MainApplication.subType = 0;
    }

    /**
     * Repetitions in the current group, 0 to 29 after each event. It is mirrored into the bean as
     * the training grip count.
     */
    private int gripCount;
    /**
     * Milliseconds spent on the current group, including time carried over through the bean.
     */
    private int groupDuration;
    private long groupStartTime;

    /**
     * Set when the tab becomes visible, so the next counted repetition restarts the group clock.
     */
    private boolean groupStartPending;
    private boolean userVisible;

    /**
     * Max acceleration of the last accepted event. An event repeating it is not counted again.
     */
    private int lastMaxAcc;
    /**
     * Repetitions since the tab was last shown, displayed in the power text. Group boundaries do
     * not reset it.
     */
    private int sessionCount;

    /**
     * Created in init. saveGroupRecord needs init to have run.
     */
    TaldalixCollectApi trainingRecorder;

    /**
     * 计算每组数据的时长
     */
    private void updateGroupDuration() {
        // Expects the bean to be set. Example: a stored 12000 ms with a group started 8000 ms ago
        // gives 20000. Each call adds to the stored base, not to the previous groupDuration, so
        // repeated calls do not add the same time twice.
        groupDuration = MainApplication.taldalixIncrementBean.getWristGroupDuration() +
                (int) (System.currentTimeMillis() - groupStartTime);
    }

    /**
     * 计算组数
     */
    private void incrementGroupCount() {
        if (MainApplication.taldalixIncrementBean == null) {
            return;
        }
        MainApplication.taldalixIncrementBean.setWristIntrementGroupCount(MainApplication.taldalixIncrementBean.getWristIntrementGroupCount() + 1);
        // Called before the reset, so gripCount is 30 here. The event handler then overwrites it
        // with 0.
        MainApplication.taldalixIncrementBean.setWristTrainingGripCount(gripCount);
    }

    /**
     * 存储一组数据
     */
    private void saveGroupRecord() {
        // 存储每组数据
        trainingRecorder.saveRecord(2, 30, 30, groupDuration);
        // Cleared only after the record is saved, so the saved value is the finished group's
        // duration.
        groupDuration = 0;
    }

    private void init() {
        Typeface typeface = FontUtils.getTypeface(getContext());
        mNowNumberTv.setTypeface(typeface);
        mGroupNumberTv.setTypeface(typeface);

        tipAnim = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_taldalix_tab5_tip);
        mTipAnimIv.setImageDrawable(tipAnim);

        mPowerTextView.setGradientColors(Color.parseColor("#FFDDEFFF"), Color.parseColor("#FFF3F9FF"));
        mPowerTextView.enableShadow(true);
        mPowerTextView.setUnitImage(R.drawable.nn_speed_number, DensityUtil2.dpToPx(45.0F), DensityUtil2.dpToPx(43.0F), DensityUtil2.dpToPx(0.0F));

        // Shows "0/30" on a fresh fragment.
        mNowNumberTv.setText(gripCount + "" + "/" + 30);//30个数一组

        // 实例化存储每组数据
        trainingRecorder = new TaldalixCollectApi();
    }

    /**
     * 停止提示动画
     */
    private void showPowerHideTip() {
        if (tipAnim != null) {
            mTipAnimIv.setVisibility(View.GONE);
            mPowerTextView.setVisibility(View.VISIBLE);
            tipAnim.stop();
        }
    }

    private void refreshDisplay() {
        // Also returns if the views are not bound yet, because the visible hint can arrive early.
        if (MainApplication.taldalixIncrementBean == null || mPowerTextView == null) {
            return;
        }
        mPowerTextView.setPowerText(String.valueOf(sessionCount));
        mNowNumberTv.setText(gripCount + "" + "/30");
        // The two counts are added before the empty string is appended. Example: 5 stored groups
        // plus 2 new ones shows "7", not "52".
        mGroupNumberTv.setText(MainApplication.taldalixIncrementBean.getWristTrainingGroupCount() + MainApplication.taldalixIncrementBean.getWristIntrementGroupCount() + "");

        // Also reloads groupDuration from the bean; the event handler keeps the value it
        // computed.
        groupDuration = MainApplication.taldalixIncrementBean.getWristGroupDuration();
    }

    /**
     * 显示提示动画
     */
    private void showTipAnim() {
        if (tipAnim != null && mTipAnimIv != null) {
            mTipAnimIv.setVisibility(View.VISIBLE);
            mPowerTextView.setVisibility(View.GONE);
            tipAnim.start();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bleDateEvent(BatteryEvents.BleDataEvent event) {
        final TaldalixBleDataBean bleDataBean = event.getBean();

        // Example: max acceleration values 12, 12, 0, 15 count the first 12 and the 15. The
        // repeated 12 and the 0 are skipped.
        if (bleDataBean.isDirection() && userVisible && MenstrualDbHelper.getState() == 0 && isActive && lastMaxAcc != bleDataBean.getMaxAccV() && bleDataBean.getMaxAccV() != 0) {//有完成动作
            showPowerHideTip();
            // Updated before counting, so a saved group includes the time up to its 30th
            // repetition.
            updateGroupDuration();
            lastMaxAcc = bleDataBean.getMaxAccV();
            gripCount++;
            sessionCount++;

            // Example: the 30th repetition adds one group, resets the count to 0 and saves the
            // duration just computed.
            if (gripCount > 0 && gripCount % 30 == 0) {/*每30次算1组*/
                incrementGroupCount();
                gripCount = 0;
                saveGroupRecord();//保存当前30个数计时数据
            }

            // Restarts the clock on the first repetition of a group, or on the first one after the
            // tab is shown.
            if (gripCount == 1 || groupStartPending) {
                groupStartTime = System.currentTimeMillis();
                groupStartPending = false;
            }

            MainApplication.taldalixIncrementBean.setWristTrainingGripCount(gripCount);

            // Kept aside because refreshDisplay reloads groupDuration from the bean. Restoring it
            // keeps this event's value.
            int computedDuration = groupDuration;
            refreshDisplay();
            groupDuration = computedDuration;
        }
    }

    @Override
    public void initView() {
        init();
    }

    @Override
    public void onTabShown() {
        super.onTabShown();
        new BatteryRequest().sendCommand(BleCommands.commands.getWristCommand(), 100)
                .subscribe(new ContextSubscriber<String>(getContext()) {
                    @Override
                    public void onError(Throwable e) {
                        Logger.error("fenvatia", "tabfragment5 sendBleDate error:" + e.getMessage());
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homeTabChangeEvent(BatteryEvents.HomeTabChangeEvent event) {
        if (event.getTabIndex() == 0 && userVisible) {
            applyWristType();
            onTabShown();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        userVisible = visible;
        Logger.debug("devlog", "HomeTabFragment2 isVisibleToUser = " + visible);

        if (visible) {
            // Only the session counter resets on showing. The in-group count keeps its progress.
            sessionCount = 0;
            showTipAnim();
            groupStartPending = true;//切换页面开始计完成时长
            // refreshDisplay also reloads groupDuration from the bean, picking up the value stored
            // when the tab was hidden.
            refreshDisplay();
            applyWristType();
        } else {
            if (tipAnim != null && mTipAnimIv != null) {

                // The duration is written back only when the bean exists and the tip views are
                // bound.
                if (MainApplication.taldalixIncrementBean != null) {
                    // 记录当前累积的时间
                    MainApplication.taldalixIncrementBean.setWristGroupDuration(groupDuration);
                    mTipAnimIv.setVisibility(View.VISIBLE);
                    mPowerTextView.setVisibility(View.GONE);
                    tipAnim.stop();
                }

            }
        }
    }
}
