/*
 * Counts finger-rubbing repetitions from BLE grip data in one of two modes, A or B, chosen with a
 * two-option selector. Each BLE data event first raises the peak grip value. Only while the tab is
 * visible and active and MenstrualDbHelper.getState() is 0 does a sub flag of 1 start a repetition
 * and a later sub flag of 0 end it. An ended repetition counts only if the peak reached 5. Counts
 * go both to a session counter and to the mode's counter in the shared
 * MainApplication.taldalixIncrementBean, and the screen shows the bean's increment plus stored
 * total for that mode. Showing the tab returns to mode A and restarts the tip animation, and
 * onTabShown sends the grip command to the device.
 */
package com.fenvatia.scale.ui.activity.taldalix.home;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BatteryEvents;
import logging.Logger;

public class HomeTabFragment4 extends BaseTabFragment implements TaldalixABSelectView.OnSelectChangeListener {   // 搓手指

    @BindView(R.id.tv_number)
    TextView mNumberTv;

    @BindView(R.id.kg_select_view)
    TaldalixABSelectView mSelectView;

    @BindView(R.id.iv_tip_anim)
    ImageView mTipAnimIv;
    /**
     * Loaded together in init, so null-checking one of them stands for both. Before init, the tip
     * methods do nothing.
     */
    private AnimationDrawable tipAnimA;
    private AnimationDrawable tipAnimB;

    @BindView(R.id.power_text)
    TaldalixPowerTextView mPowerTextView;

    /**
     * 1 means mode A and 2 means mode B. It is also published as MainApplication.subType by
     * applyTabType and onSelectChanged.
     */
    private int selectedMode = 1;

    @Override
    public int getTabType() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_taldalix_home_tab4;
    }

    private void applyTabType() {
        // Publishes this tab's type and the current mode globally. It runs when the tab becomes
        // visible and when tab index 0 is announced while visible.
        MainApplication.type = 4;
        MainApplication.subType = selectedMode;
    }

    /**
     * Repetitions in this showing of the tab, displayed in the power text. It is reset whenever
     * tip A or B is shown, and it is separate from the bean's stored counters.
     */
    private int gripCount = 0;
    /**
     * Peak grip since the last repetition ended. It is updated on every BLE event, even while
     * hidden or inactive, and is zeroed only when a repetition ends.
     */
    float maxGripValue;
    private boolean userVisible;

    /**
     * 计算搓手指的数量
     */
    private void countGrip() {
        if (MainApplication.taldalixIncrementBean == null) {
            return;
        }
        // The session count goes up in any mode, but only modes 1 and 2 have a bean counter.
        gripCount++;
        if (selectedMode == 1) {
            MainApplication.taldalixIncrementBean.setFingerIncrementCountA(MainApplication.taldalixIncrementBean.getFingerIncrementCountA() + 1);
        } else if (selectedMode == 2) {
            MainApplication.taldalixIncrementBean.setFingerIncrementCountB(MainApplication.taldalixIncrementBean.getFingerIncrementCountB() + 1);
        }
        refreshNumber();
    }

    private void stopTipAnim() {
        if (tipAnimA != null) {
            mPowerTextView.setVisibility(View.VISIBLE);
            mTipAnimIv.setVisibility(View.GONE);
            tipAnimA.stop();
            tipAnimB.stop();
        }
    }

    private void refreshNumber() {
        if (MainApplication.taldalixIncrementBean == null) {
            return;
        }
        mPowerTextView.setPowerText(String.valueOf(gripCount));
        // Example: a stored total of 120 plus an increment of 3 displays "123".
        if (selectedMode == 1) {
            mNumberTv.setText(String.valueOf(MainApplication.taldalixIncrementBean.getFingerIncrementCountA() + MainApplication.taldalixIncrementBean.getFingerTotalCountA()));
        } else if (selectedMode == 2) {
            mNumberTv.setText(String.valueOf(MainApplication.taldalixIncrementBean.getFingerIncrementCountB() + MainApplication.taldalixIncrementBean.getFingerTotalCountB()));
        }
    }

    private void init() {
        Typeface typeface = FontUtils.getTypeface(getContext());
        mNumberTv.setTypeface(typeface);
        mSelectView.setSelectChangeListener(this);

        // The cast needs the drawable resource to be an animation-list, or it throws
        // ClassCastException.
        tipAnimA = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_taldalix_tab4_tip_a);
        tipAnimB = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_taldalix_tab4_tip_b);
        mTipAnimIv.setImageDrawable(tipAnimA);

        mPowerTextView.setGradientColors(Color.parseColor("#FFDDEFFF"), Color.parseColor("#FFF3F9FF"));
        mPowerTextView.enableShadow(true);
        mPowerTextView.setUnitImage(R.drawable.nn_speed_number, DensityUtil2.dpToPx(45.0F), DensityUtil2.dpToPx(43.0F), DensityUtil2.dpToPx(0.0F));

    }

    private void showTipA() {
        if (tipAnimA != null) {
            // Resets the session count and stops the other animation, so only one tip plays at a
            // time.
            selectedMode = 1;
            mTipAnimIv.setVisibility(View.VISIBLE);
            mPowerTextView.setVisibility(View.GONE);
            mTipAnimIv.setImageDrawable(tipAnimA);
            tipAnimA.start();
            gripCount = 0;
            tipAnimB.stop();
        }
    }

    private void showTipB() {
        if (tipAnimB != null) {
            selectedMode = 2;
            mTipAnimIv.setVisibility(View.VISIBLE);
            mPowerTextView.setVisibility(View.GONE);
            gripCount = 0;
            mTipAnimIv.setImageDrawable(tipAnimB);
            tipAnimB.start();
            tipAnimA.stop();
        }
    }

    @Override
    public void onSelectChanged(int selectIndex) {
        // Any index other than 1 selects mode B. subType is republished after the switch, and
        // refreshNumber then shows the new mode's total.
        if (selectIndex == 1) {
            showTipA();
        } else {
            showTipB();
        }
        MainApplication.subType = selectedMode;
        refreshNumber();
    }

    /**
     * Stays true across events from a start flag until the next end flag.
     */
    boolean gripHeld = false;   // 是否已开始搓手指

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bleDateEvent(BatteryEvents.BleDataEvent event) {
        final TaldalixBleDataBean bleDataBean = event.getBean();

        if (bleDataBean.getGripNum() > maxGripValue) {
            maxGripValue = (float) bleDataBean.getGripNum();
        }

        // Counting needs all three: the tab is visible, the base fragment is active, and the state
        // is 0.
        if (userVisible && MenstrualDbHelper.getState() == 0 && isActive) {

            if (bleDataBean.getGripNumSub() == 1) {     // 开始搓手指
                stopTipAnim();
                gripHeld = true;
            }

            if (gripHeld) {

                // An end flag with no start flag before it is ignored.
                if (bleDataBean.getGripNumSub() == 0) {    // 结束搓手指

                    gripHeld = false;

                    // Example: grip values 3, 6, 4 followed by an end flag give a peak of 6, which
                    // counts. Values 3 then 4 give a peak of 4, which does not count.
                    if (maxGripValue >= 5) {     // 搓手指力度大于等于5才计一个数

                        countGrip();

                    }

                    // The peak is zeroed whether or not the repetition counted, so the next
                    // repetition starts fresh.
                    maxGripValue = 0;

                }

            }

        }
    }

    @Override
    public void initView() {
        init();
    }

    @Override
    public void onTabShown() {
        super.onTabShown();
        // Failures are only logged, and a successful reply is ignored.
        new BatteryRequest().sendCommand(BleCommands.commands.getGripCommand(), 100)
                .subscribe(new ContextSubscriber<String>(getContext()) {
                    @Override
                    public void onError(Throwable e) {
                        Logger.error("fenvatia", "tabfragment4 sendBleDate error:" + e.getMessage());
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homeTabChangeEvent(BatteryEvents.HomeTabChangeEvent event) {
        if (event.getTabIndex() == 0 && userVisible) {
            applyTabType();
            onTabShown();
        }
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        userVisible = visible;

        if (visible) {
            // The visible hint can arrive before the views are bound, so numbers refresh only once
            // both text views exist.
            if (mPowerTextView != null && mNumberTv != null) {
                refreshNumber();    // 切换页面刷新数值
            }
            showTipA();
            applyTabType();
        } else {    // 切换页面停止计数

            // Hiding resets the mode to A and redraws the selector without going through its
            // listener. gripCount is left as it is until the next showTipA.
            if (tipAnimA != null && mTipAnimIv != null) {
                selectedMode = 1;
                mTipAnimIv.setVisibility(View.VISIBLE);
                mPowerTextView.setVisibility(View.GONE);
                mSelectView.updateSelection(1);
                tipAnimA.stop();
                tipAnimB.stop();
            }

        }
    }
}
