/*
 * Runs the finger grip mode, with an A or B variant chosen in the select view, each with its own
 * hint animation. BLE events count a rep for a press that reports a sub value of 1 and then 0,
 * with a peak grip of at least 5. Each rep raises the visible count and that variant's increment
 * count in the shared session bean. The visible count restarts at zero whenever a variant's
 * animation starts, which happens on each selection and each time the page becomes visible. The
 * total shown beside it is the stored total plus the increment for that variant.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.home;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.common.eventbus.EventBusEvents;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.haoqing.taldalix.R;
import com.fenvatia.haoqing.ui.activity.taldalix.bluetooth.TaldalixBleDataBean;
import taldalix.bluetooth.BluetoothSender;
import taldalix.bluetooth.PressureBleManager;
import com.fenvatia.haoqing.ui.activity.taldalix.db.TaldalixIncrementBean;
import com.fenvatia.haoqing.ui.activity.taldalix.main.TaldalixSession;
import app.date.DensityUtils;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

import appstate.AppStateUtil;
import logging.Logger;

/**
 * 手指模式
 */

public class HomeTabFragment4 extends BaseHomeTabFragment implements TaldalixABSelectView.OnSelectChangeListener {

    TextView numberText;

    TaldalixABSelectView selectView;

    ImageView tipImage;

    TaldalixPowerTextView powerText;

    //A模式的捏的动画
    private AnimationDrawable animA;
    //B模式的捏的动画
    private AnimationDrawable animB;
    //当前模式-默认是A
    private int mode = 1;
    /**
     * Reps since the current variant's animation was last started; shown in powerText.
     */
    private int count = 0;
    //可见状态
    private boolean visible;
    /**
     * Set when a press begins, that is, on a sub value of 1, and cleared when the following 0
     * arrives; a 0 without it counts nothing.
     */
    boolean released = false;
    /**
     * Highest grip seen, updated on every event and cleared only after a finished press.
     */
    float peakGrip;

    private void setFingerMode() {
        TaldalixSession.currentTab = 4;
        TaldalixSession.currentMode = mode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_taldalix_home_tab4;
    }

    @Override
    public int getTabIndex() {
        return 3;
    }

    @Override
    public void sendBleData() {
        super.sendBleData();
        new BluetoothSender().sendData(PressureBleManager.Companion.getFingerPressureData(), 100).subscribe(new SimpleDisposableObserver<String>(getContext()) {
            @Override
            public void onError(Throwable e) {
                Logger.error("fitapp", "tabfragment4 sendBleDate error:" + e.getMessage());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bleDateEvent(EventBusEvents.BleDataEvent bleDataEvent) {
        TaldalixBleDataBean bleDataBean = bleDataEvent.getBleData();
        peakGrip = bleDataBean.getGripNum() > peakGrip ? (float) bleDataBean.getGripNum() : peakGrip;
        if (visible) {
            //应用状态非0或页面未恢复时不计数
            if (AppStateUtil.getState() != 0 || !resumed) {
                return;
            }
            // A sub value of 1 starts a press: the hint is swapped for the counter and the press
            // is armed. For example, sub 1 at grips 4 and 7, then sub 0, gives a peak of 7 and one
            // rep; a peak of exactly 5 also counts.
            if (visible && resumed && bleDataBean.getGripNumSub() == 1) {
                stopFingerAnimation();
                released = true;
            }
            if (released) {
                if (visible && resumed && bleDataBean.getGripNumSub() == 0) {
                    released = false;
                    if (peakGrip >= 5f) {
                        addFingerRep();
                    }
                    peakGrip = 0;
                }
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homeTabChangeEvent(EventBusEvents.HomeTabChangeEvent homeTabChangeEvent) {
        // Only republishes the mode and resends the finger settings; other tab indexes are
        // ignored.
        if (homeTabChangeEvent.getTabIndex() == 0 && visible) {
            setFingerMode();
            sendBleData();
        }
    }

    @Override
    public void onCreate() {
        init();
    }


    @Override
    public void onSelect(int select) {
        // Any select value other than 1 is treated as B. startAnimA or startAnimB sets mode before
        // it is copied to the session and zeroes count, so the refresh shows 0 reps and that
        // variant's total.
        if (select == 1) {
            //A模式
            startAnimA();
        } else {
            //B模式
            startAnimB();
        }
        TaldalixSession.currentMode = mode;
        refreshFingerCount();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visible = isVisibleToUser;
        if (isVisibleToUser) {
            // The view check lets this run before init; startAnimA checks animA itself.
            if (powerText != null && numberText != null) {
                refreshFingerCount();
            }
            startAnimA();
            // setFingerMode runs after startAnimA, so the session receives variant A.
            setFingerMode();
        } else {
            // On hiding, once init has run, the page returns to variant A with the hint shown and
            // both animations stopped.
            if (animA != null && tipImage != null) {
                mode = 1;
                tipImage.setVisibility(View.VISIBLE);
                powerText.setVisibility(View.GONE);
                selectView.select(1);
                animA.stop();
                animB.stop();
            }
        }

    }

    /**
     * 初始化
     */
    private void init() {
        numberText = rootView3.findViewById(R.id.tv_number);
        selectView = rootView3.findViewById(R.id.kg_select_view);
        tipImage = rootView3.findViewById(R.id.iv_tip_anim);
        powerText = rootView3.findViewById(R.id.power_text);

        Typeface typeface = FontUtils.getTypeface(getContext());
        numberText.setTypeface(typeface);
        selectView.setSelectChangeListener(this);

        animA = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_taldalix_tab4_tip_a);
        animB = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_taldalix_tab4_tip_b);
        tipImage.setImageDrawable(animA);
        powerText.setGradientColors(Color.parseColor("#FFDDEFFF"), Color.parseColor("#FFF3F9FF"));
        powerText.setShadowEnabled(true);
        powerText.setNumberImage(R.drawable.nn_speed_number, DensityUtils.dp(45), DensityUtils.dp(43), 0);
    }

    /**
     * 训练完成一次
     */
    private void addFingerRep() {
        // Without a session bean the rep is dropped entirely, including the visible count; a mode
        // other than 1 or 2 would raise only the visible count.
        TaldalixIncrementBean bean = TaldalixSession.incrementBean;
        if (bean == null) {
            return;
        }
        count++;
        if (mode == 1) {
            bean.setFingerIncrementCountA(bean.getFingerIncrementCountA() + 1);
        } else if (mode == 2) {
            bean.setFingerIncrementCountB(bean.getFingerIncrementCountB() + 1);
        }
        refreshFingerCount();
    }

    /**
     * 开始A模式动画
     */
    private void startAnimA() {
        // Does nothing before init; switching to A stops B's animation and restarts count at 0.
        if (animA != null) {
            mode = 1;
            tipImage.setVisibility(View.VISIBLE);
            powerText.setVisibility(View.GONE);
            tipImage.setImageDrawable(animA);
            animA.start();
            count = 0;
            animB.stop();
        }
    }

    /**
     * 开始B模式动画
     */
    private void startAnimB() {
        // Mirror of startAnimA: mode becomes 2, count restarts and A's animation stops.
        if (animB != null) {
            mode = 2;
            tipImage.setVisibility(View.VISIBLE);
            powerText.setVisibility(View.GONE);
            count = 0;
            tipImage.setImageDrawable(animB);
            animB.start();
            animA.stop();
        }
    }

    /**
     * 停止动画
     */
    private void stopFingerAnimation() {
        // Called when a press begins: the counter replaces the hint and both animations stop,
        // whichever variant is active.
        if (animA != null) {
            powerText.setVisibility(View.VISIBLE);
            tipImage.setVisibility(View.GONE);
            animA.stop();
            animB.stop();
        }
    }

    /**
     * 刷新数据
     */
    private void refreshFingerCount() {
        TaldalixIncrementBean bean = TaldalixSession.incrementBean;
        if (bean == null) {
            return;
        }
        // The large number is the visible count; the total is the variant's stored total plus this
        // session's increment, so 40 stored and 3 new shows 43.
        powerText.setPowerText(String.valueOf(count));
        if (mode == 1) {
            numberText.setText(String.valueOf(bean.getFingerIncrementCountA() + bean.getFingerTotalCountA()));
        } else if (mode == 2) {
            numberText.setText(String.valueOf(bean.getFingerIncrementCountB() + bean.getFingerTotalCountB()));
        }
    }
}
