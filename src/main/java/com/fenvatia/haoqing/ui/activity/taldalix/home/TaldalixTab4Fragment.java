/*
 * Counts four-finger grip repetitions for the home tab at index 3, driven by BLE data events. Each
 * press is tracked through bleDateEvent. A sub-flag of 1 hides the tip animation. The next
 * sub-flag of 0 counts the rep if the peak grip reached 5, adding to the per-mode A/B increments
 * in IncrementCache.incrementBean and refreshing the numbers. Mode 1 (A) or 2 (B) is chosen
 * through the select view, and every mode start clears the session count and restarts the matching
 * tip animation. When the tab becomes visible, tab type 4 and the mode are stored in
 * IncrementCache. A home tab index 0 event stores them too and sends the finger-pressure command.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.home;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.home2.BaseHomeTabFragment;

import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.taldalix.R;
import com.fenvatia.haoqing.ui.activity.taldalix.bluetooth.TaldalixBleDataBean;
import com.fenvatia.haoqing.ui.activity.taldalix.db.TaldalixIncrementBean;

import app.logging.FileLogger;
import app.util7.FontCache;
import app.device.DeviceStatusUtils;
import taldalix.bluetooth.BluetoothSender;
import taldalix.bluetooth.PressureBleManager;
import cache.IncrementCache;
import display.DensityUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.device2.BindEvents;

// 四指
public class TaldalixTab4Fragment extends BaseHomeTabFragment implements TaldalixABSelectView.OnSelectChangeListener {

    public TextView numberText;
    public TaldalixABSelectView selectView;
    public ImageView tipImage;
    public TaldalixPowerTextView powerText;

    public AnimationDrawable tipAnimA;
    public AnimationDrawable tipAnimB;

    public boolean userVisible;     // 是否可见

    public int mode = 1;               // 模式  1：A   2：B

    /**
     * Session count shown in powerText; startTipA and startTipB reset it to 0, while the per-mode
     * counts in the cached bean keep growing.
     */
    public int count = 0;               // 计数 次数

    /**
     * Highest getGripNum seen since the last press ended; every BLE event updates it, even while
     * the tab is hidden, and it goes back to 0 when a press ends.
     */
    public float maxGrip;
    /**
     * True from an event with getGripNumSub 1 until the next one with 0, so each press is judged
     * for counting only once.
     */
    public boolean gripHeld = false;

    // 保存 四指 记录
    private void saveTab4Mode() {
        // Tab type 4 marks this tab; tabMode carries the current mode, 1 or 2.
        IncrementCache.tabType = 4;
        IncrementCache.tabMode = mode;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_taldalix_home_tab4;
    }

    @Override
    public int getTabIndex() {
        return 3;
    }

    @Override
    public void sendBleData() {
        super.sendBleData();
        // Sends the finger-pressure payload with 100 as the second argument; a failure is only
        // logged.
        new BluetoothSender().sendData(PressureBleManager.Companion.getFingerPressureData(), 100).subscribe(new SimpleDisposableObserver<String>(getContext()) {
            @Override
            public void onError(Throwable e) {
                FileLogger.error("acme", "tabfragment4 sendBleDate error:" + e.getMessage());
            }
        });
    }

    // 手指数增加（计数）
    private void incrementCount() {
        TaldalixIncrementBean bean = IncrementCache.incrementBean;
        // Without a cached bean nothing is counted, so count and the display stay unchanged.
        if (bean == null) {
            return;
        }
        count++;
        // Only the current mode's stored counter grows; a mode other than 1 or 2 still raises
        // count.
        if (mode == 1) {
            bean.setFingerIncrementCountA(bean.getFingerIncrementCountA() + 1);
        } else if (mode == 2) {
            bean.setFingerIncrementCountB(bean.getFingerIncrementCountB() + 1);
        }
        refreshNumber();
    }

    // 停止 tip 动画  显示 power 数值
    private void stopTipAnim() {
        // tipAnimA is set only in init, so this does nothing before the views exist.
        if (tipAnimA != null) {
            powerText.setVisibility(View.VISIBLE);
            tipImage.setVisibility(View.GONE);
            tipAnimA.stop();
            tipAnimB.stop();
        }
    }

    // 刷新四指 数字
    private void refreshNumber() {
        TaldalixIncrementBean bean = IncrementCache.incrementBean;
        if (bean == null) {
            return;
        }

        // powerText shows the session count, while numberText shows the stored total plus the
        // increments for the current mode, e.g. total A 10 and increment A 3 display 13.
        powerText.setPowerText(String.valueOf(count));  // 功率显示
        if (mode == 1) {
            numberText.setText(String.valueOf(bean.getFingerIncrementCountA() + bean.getFingerTotalCountA()));
        } else if (mode == 2) {
            numberText.setText(String.valueOf(bean.getFingerIncrementCountB() + bean.getFingerTotalCountB()));
        }
    }

    /**
     * Needs rootView2 to be inflated and runs from onCreate; until then the view fields are null,
     * which is why other methods check them.
     */
    private void init() {
        numberText = rootView2.findViewById(R.id.tv_number);
        selectView = rootView2.findViewById(R.id.kg_select_view);
        tipImage = rootView2.findViewById(R.id.iv_tip_anim);
        powerText = rootView2.findViewById(R.id.power_text);

        Typeface typeface = FontCache.getBoldTypeface(getContext());
        numberText.setTypeface(typeface);

        selectView.setSelectChangeListener(this);
        // The A drawable is set first so the tip shows mode A by default.
        tipAnimA = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_taldalix_tab4_tip_a);
        tipAnimB = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_taldalix_tab4_tip_b);
        tipImage.setImageDrawable(tipAnimA);

        //  渐变字体 + 阴影
        powerText.setGradientColors(
                Color.parseColor("#FFDDEFFF"),
                Color.parseColor("#FFF3F9FF")
        );
        powerText.enableShadow(true);
        powerText.setUnitIcon(R.drawable.nn_speed_number,
                DensityUtil.dpToPx(45f),
                DensityUtil.dpToPx(43f), 0);    // 图标
    }

    @Override
    public void onCreate() {
        init();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (isVisibleToUser) {
            // setUserVisibleHint can arrive before init, so the refresh waits until the views
            // exist; startTipA has its own guard.
            if (powerText != null && numberText != null) {
                refreshNumber();
            }
            startTipA();

            //  保存四指 记录
            saveTab4Mode();
        } else {
            if (tipAnimA == null || tipImage == null) {
                return;
            }
            // Leaving the tab resets to mode A with the tip shown and both animations stopped;
            // count is cleared by the next startTipA.
            mode = 1;
            tipImage.setVisibility(View.VISIBLE);
            powerText.setVisibility(View.GONE);
            selectView.updateBackgrounds(1);
            tipAnimA.stop();
            tipAnimB.stop();
        }
    }

    // 开始 tip 动画 A
    public final void startTipA() {
        if (tipAnimA == null) {
            return;
        }
        mode = 1;
        tipImage.setVisibility(View.VISIBLE);   // show tip
        powerText.setVisibility(View.GONE);     // hide power
        tipImage.setImageDrawable(tipAnimA);
        tipAnimA.start();
        count = 0;  // 清空计数
        tipAnimB.stop();
    }

    // 开始 tip 动画 B
    public final void startTipB() {
        if (tipAnimB == null) {
            return;
        }
        mode = 2;
        tipImage.setVisibility(View.VISIBLE);   // show tip
        powerText.setVisibility(View.GONE);     // hide power
        count = 0;  // 清空计数
        tipImage.setImageDrawable(tipAnimB);
        tipAnimB.start();
        tipAnimA.stop();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bleDateEvent(BindEvents.BleDataEvent event) {
        TaldalixBleDataBean bean = event.getBean();
        // The peak is taken before the visibility and workout checks, so a peak seen while hidden
        // can still count at the next visible release.
        maxGrip = bean.getGripNum() > maxGrip ? (float) bean.getGripNum() : maxGrip;
        if (!userVisible)
            return;
        // Only a workout state of 0 lets the event reach the counter.
        int workoutState = DeviceStatusUtils.getWorkoutState();
        if (workoutState != 0)
            return;

        // 是否 在 运动中、并且当前可见..
        if (!isResumed) {
            return;
        }
        // 开始握压时隐藏 tip，显示数值
        if (bean.getGripNumSub() == 1) {
            stopTipAnim();
            gripHeld = true;
        }
        // A release counts only when the peak reached 5; e.g. readings 3, 7, 4 during one press
        // leave maxGrip 7, so count rises by one, while a press peaking at 4 is dropped. Either
        // way the peak restarts at 0.
        if (gripHeld && bean.getGripNumSub() == 0) {
            gripHeld = false;
            if (maxGrip >= 5) {
                incrementCount();
            }
            maxGrip = 0;
        }

    }

    // 模式变化
    @Override
    public void onSelect(int modeSelft) {
        // Any value other than 1 selects mode B.
        if (modeSelft == 1) {
            startTipA();
        } else {
            startTipB();
        }

        // Stores the mode just set by startTipA or startTipB, then shows that mode's totals.
        IncrementCache.tabMode = mode;

        refreshNumber();
    }


    // 退出 状态： 保存四指记录
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homeTabChangeEvent(BindEvents.HomeTabChangeEvent event) {
        // Index 0 is posted when the home tab is chosen; only the visible tab saves its record and
        // sends its command.
        if (event.getIndex() == 0) {
            if (!userVisible) {
                return;
            }
            saveTab4Mode();
            sendBleData();
        }
    }
}
