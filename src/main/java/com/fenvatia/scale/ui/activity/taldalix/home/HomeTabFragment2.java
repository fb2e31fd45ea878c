/*
 * Runs the second home tab, a grip-strength exercise. The user picks a target level of 10, 20 or
 * 40 in the select view. Grip samples arrive as BleDataEvent on the main thread and show as a
 * number whose gradient switches once a sample reaches that level. A press counts when a sample
 * with sub value 1 has armed incrementPending and a sample at or above the level then arrives;
 * this may be the same sample. The count goes into the per-level increment counters on the shared
 * MainApplication.taldalixIncrementBean. Becoming visible writes the mode into MainApplication's
 * static type fields, and a tab change event for tab 0 also sends the device mode command.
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
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.ui.activity.menstruation.db.MenstrualDbHelper;
import com.fenvatia.scale.ui.activity.taldalix.bluetooth.BatteryRequest;
import com.fenvatia.scale.ui.activity.taldalix.bluetooth.BleCommands;
import com.fenvatia.scale.ui.activity.taldalix.bluetooth.TaldalixBleDataBean;
import com.fenvatia.scale.ui.activity.taldalix.db.TaldalixIncrementBean;
import com.fenvatia.scale.ui.activity.taldalix.main.EnumTaldalixWeightUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BatteryEvents;
import logging.Logger;

public class HomeTabFragment2 extends BaseTabFragment implements TaldalixWeightSelectView.OnWeightSelectChangeListener {

    // 力量的级别 10,20,40
    private int weightLevel = 10;

    /**
     * Mirrors the last value passed to setUserVisibleHint; the BLE and tab-change handlers do
     * nothing while it is false.
     */
    private boolean isVisibleToUser;

    @BindView(R.id.tv_number) TextView mNumberTv;
    @BindView(R.id.kg_select_view) TaldalixWeightSelectView mSelectView;
    @BindView(R.id.power_text) TaldalixPowerTextView mPowerTextView;
    @BindView(R.id.iv_tip_anim) ImageView mTipAnimIv;

    /**
     * Frame animation created in init and used by the start and stop methods; their null checks
     * cover calls made before init has run.
     */
    private AnimationDrawable tipAnimation;

    @Override
    public void initView() {
        init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_taldalix_home_tab2;
    }

    @Override
    public int getTabIndex() {
        return 1;
    }

    /**
     * Runs once views are bound: it sets the custom font, registers this fragment for selection
     * changes and picks the unit image from the current user's unit. If the unit matches none of
     * UNIT_KG, UNIT_JING or UNIT_LB, no unit image is set. The power text starts in the active
     * gradient.
     */
    private void init() {
        Typeface typeface = FontUtils.getTypeface(getContext());
        mNumberTv.setTypeface(typeface);

        mSelectView.setSelectChangeListener(this);

        mPowerTextView.setTextColor(Color.WHITE);
        mPowerTextView.setUnitVisible(true);
        short unit = UserManager.getInstance().getCurrentUser().getUnit();
        if (unit == EnumTaldalixWeightUnit.UNIT_KG.getVal()) {
            mPowerTextView.setUnitDrawable(R.drawable.nn_power_kg, DensityUtil2.dpToPx(55.0F), DensityUtil2.dpToPx(37.0F), DensityUtil2.dpToPx(0.0F));
        } else if (unit == EnumTaldalixWeightUnit.UNIT_JING.getVal()) {
            mPowerTextView.setUnitDrawable(R.drawable.nn_power_jin, DensityUtil2.dpToPx(41.0F), DensityUtil2.dpToPx(39.0F), DensityUtil2.dpToPx(0.0F));
        } else if (unit == EnumTaldalixWeightUnit.UNIT_LB.getVal()) {
            mPowerTextView.setUnitDrawable(R.drawable.nn_power_bang, DensityUtil2.dpToPx(42.0F), DensityUtil2.dpToPx(40.0F), DensityUtil2.dpToPx(0.0F));
        }
        showActiveStyle();

        tipAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_taldalix_tab2_tip);
        mTipAnimIv.setImageDrawable(tipAnimation);

        mSelectView.setSetSelectDrawable(R.drawable.shape_taldalix_weight_circle_yes);
    }

    /**
     * Hides the live value and shows the looping hint image; used when the level changes and when
     * the tab becomes visible, and undone by stopTipAnimation once a sample with sub value 1
     * arrives.
     */
    private void startTipAnimation() {
        if (tipAnimation != null) {
            if (mPowerTextView != null) {
                mPowerTextView.setVisibility(View.GONE);
            }
            mTipAnimIv.setVisibility(View.VISIBLE);
            tipAnimation.start();
        }
    }

    /**
     * Reverses startTipAnimation, null-guarding the views because it runs from a BLE event; stop
     * is called only while the animation is running.
     */
    private void stopTipAnimation() {
        if (tipAnimation != null) {
            if (mPowerTextView != null) {
                mPowerTextView.setVisibility(View.VISIBLE);
            }
            if (mTipAnimIv != null) {
                mTipAnimIv.setVisibility(View.GONE);
            }
            if (tipAnimation.isRunning()) {
                tipAnimation.stop();
            }
        }
    }

    /**
     * Writes exercise mode 2 and the current level into MainApplication's static fields;
     * onSelectChanged keeps subType in step when the level changes later.
     */
    private void applyModeSettings() {
        MainApplication.type = 2;
        MainApplication.subType = weightLevel;
    }


    private void showInactiveStyle() {
        mPowerTextView.setGradientColors(Color.parseColor("#FFDDEFFF"), Color.parseColor("#FFF3F9FF"));
    }

    private void showActiveStyle() {
        mPowerTextView.setGradientColors(Color.parseColor("#FFFFEC96"), Color.parseColor("#FFFFC600"));
    }

    /**
     * Rounds the value through DensityUtil2.roundValue for display, but picks the gradient by
     * comparing the unrounded value with the level: at level 20, 19.6 gets the inactive style and
     * 20.0 the active one.
     */
    private void showGripText(double gripNum) {
        Logger.e("kerry", "showGripText: " + gripNum);
        mPowerTextView.setPowerText(String.valueOf(DensityUtil2.roundValue((float) gripNum)));
        if (gripNum >= weightLevel) {
            showActiveStyle();
        } else {
            showInactiveStyle();
        }
    }

    @Override
    public void onSelectChanged(int select) {
        startTipAnimation();
        // Maps positions 1, 2 and 3 to levels 10, 20 and 40; any other position keeps the current
        // level. The refresh then shows the tally for the new level, so position 3 shows total C
        // plus increment C.
        weightLevel = select == 1 ? 10 : (select == 2 ? 20 : (select == 3 ? 40 : weightLevel));
        refreshPowerNumber();
        // Only subType is updated here; type stays as applyModeSettings left it.
        MainApplication.subType = weightLevel;
    }

    /**
     * Armed by a sample with sub value 1, cleared when a count is taken or the tab is hidden.
     * Without it set, samples that pass the level do not count.
     */
    boolean incrementPending = false;

    /**
     * Adds one to the increment counter for the current level (A for 10, B for 20, C for 40) and
     * redraws the tally; without the shared bean nothing changes.
     */
    private void incrementCount() {
        TaldalixIncrementBean bean = MainApplication.taldalixIncrementBean;
        if (bean == null) return;
        if (weightLevel == 10) {
            bean.setPowerIncrementCountA(bean.getPowerIncrementCountA() + 1);
        } else if (weightLevel == 20) {
            bean.setPowerIncrementCountB(bean.getPowerIncrementCountB() + 1);
        } else if (weightLevel == 40) {
            bean.setPowerIncrementCountC(bean.getPowerIncrementCountC() + 1);
        }
        refreshPowerNumber();
    }

    /**
     * Shows the stored total plus this session's increment for the current level. For example,
     * level 10 with total A 12 and increment A 3 shows 15. Skipped if the bean or the text view is
     * missing.
     */
    private void refreshPowerNumber() {
        TaldalixIncrementBean bean = MainApplication.taldalixIncrementBean;
        if (bean == null) return;
        if (mNumberTv != null) {
            if (weightLevel == 10) {
                mNumberTv.setText(String.valueOf(bean.getPowerTotalCountA() + bean.getPowerIncrementCountA()));
            } else if (weightLevel == 20) {
                mNumberTv.setText(String.valueOf(bean.getPowerTotalCountB() + bean.getPowerIncrementCountB()));
            } else if (weightLevel == 40) {
                mNumberTv.setText(String.valueOf(bean.getPowerTotalCountC() + bean.getPowerIncrementCountC()));
            }
        }
    }

    @Override
    public void sendBleCommand() {
        super.sendBleCommand();

        // Sends the mode command through BatteryRequest with argument 100; only failures are
        // handled, by logging them.
        new BatteryRequest().send(BleCommands.INSTANCE.modeCommand(), 100)
                .subscribe(new ContextSubscriber<String>(getContext()) {
                    @Override
                    public void onError(Throwable e) {
                        Logger.e("northwind", "tabfragment2 sendBleDate error:" + e.getMessage());
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homeTabChangeEvent(BatteryEvents.HomeTabChangeEvent event) {
        // Re-applies the mode and resends the command only when tab 0 is reported while this tab
        // is visible.
        if (event.getTab() == 0 && isVisibleToUser) {
            applyModeSettings();
            sendBleCommand();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;

        Logger.debug("kerry", "HomeTabFragment2 isVisibleToUser = " + isVisibleToUser);
        if (isVisibleToUser) {
            applyModeSettings();
            refreshPowerNumber();
            startTipAnimation();
        } else {
            // Leaving the tab resets it to level 10 and selection 1, shows the hint image over a
            // hidden value with the animation stopped, and drops any armed count. The early return
            // skips all of this before init has created the animation.
            if (tipAnimation == null || mTipAnimIv == null) return;
            weightLevel = 10;
            mPowerTextView.setVisibility(View.GONE);
            mTipAnimIv.setVisibility(View.VISIBLE);
            tipAnimation.stop();
            incrementPending = false;
            mSelectView.updateSelection(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bleDateEvent(BatteryEvents.BleDataEvent event) {
        TaldalixBleDataBean bean = event.getBean();
        if (isVisibleToUser) {
            // Samples are ignored while MenstrualDbHelper reports a non-zero state or the
            // inherited isShowing flag is false.
            if (MenstrualDbHelper.getState() != 0) return;
            // 当前页面已经显示
            if (!isShowing) return;

            // Arming comes before the level check, so one sample can both arm and count. At level
            // 20, a sample of 25 with sub value 1 shows 25 in the active style and adds one.
            if (bean.getGripNumSub() == 1) {
                stopTipAnimation();
                incrementPending = true;
            }
            // A sub value of 0 displays 0 whatever grip value is reported.
            if (bean.getGripNumSub() == 0) {
                showGripText(0);
            } else {
                showGripText(bean.getGripNum());
            }
            if (incrementPending && (bean.getGripNum() >= weightLevel)) {
                incrementPending = false;
                incrementCount();
            }
        }
    }
}
