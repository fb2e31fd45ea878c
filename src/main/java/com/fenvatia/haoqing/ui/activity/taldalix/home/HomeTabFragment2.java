/*
 * Shows live grip force from BLE data events and counts repetitions that reach a selected
 * threshold of 10, 20 or 40. TaldalixWeightSelectView reports a choice through onSelect, which
 * sets threshold. That value picks which of the A/B/C counter pairs in the shared IncrementCache
 * bean is shown and incremented. Each main-thread BLE event updates the power text and its colors.
 * A repetition counts only after the sub-zone has reached 1 and the raw grip value then meets the
 * threshold. setUserVisibleHint sets the visible flag that gates event handling, and hiding the
 * tab resets the threshold, the armed state and the tip animation.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.home;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.taldalix.R;
import com.fenvatia.haoqing.ui.activity.taldalix.bluetooth.TaldalixBleDataBean;
import com.fenvatia.haoqing.ui.activity.taldalix.db.TaldalixIncrementBean;
import com.fenvatia.haoqing.ui.activity.taldalix.main.EnumTaldalixWeightUnit;

import app.home2.BaseHomeTabFragment;
import taldalix.bluetooth.BluetoothSender;
import taldalix.bluetooth.PressureBleManager;
import cache.IncrementCache;
import app.device.DeviceStatusUtils;
import display.DensityUtil;
import app.device2.BindEvents;
import app.logging.FileLogger;
import app.util7.FontCache;
import app.util7.UserInfoUtil;
import firmware.WeightColorUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 力量 tab 页
 */
public class HomeTabFragment2 extends BaseHomeTabFragment implements TaldalixWeightSelectView.OnSelectChangeListener {
    public TextView tvNumber;
    public TaldalixWeightSelectView weightSelectView;
    public TaldalixPowerTextView powerTextView;
    public ImageView tipImage;
    public AnimationDrawable tipAnimation;
    /**
     * Written only by setUserVisibleHint. Both EventBus handlers return early while it is false.
     */
    public boolean visible;

    /**
     * Only 10, 20 and 40 map to counters A, B and C. Any other value leaves the display and the
     * counts untouched.
     */
    public int threshold = 10; //增量计数最低触发值


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_taldalix_home_tab2;
    }

    @Override
    public int getTabIndex() {
        return 1;
    }

    /**
     * Publishes this tab as 2 and the current threshold as the level, for other readers of
     * IncrementCache. It runs when the tab becomes visible and when a tab-change event with index
     * 0 arrives while visible.
     */
    private void syncSharedState() {
        IncrementCache.currentTab = 2;
        IncrementCache.currentLevel = threshold;
    }

    /**
     * Shows the stored total plus the unsaved increment for the active threshold. For example,
     * threshold 20 with totalB 5 and incrementB 2 shows "7". It returns quietly if the bean is not
     * loaded yet or init has not bound tvNumber.
     */
    private void refreshNumberText() {
        TaldalixIncrementBean b = IncrementCache.incrementBean;
        if (b == null || tvNumber == null) return;

        // 按档位显示：total + inc
        if (threshold == 10) {
            tvNumber.setText(String.valueOf(b.getPowerTotalCountA() + b.getPowerIncrementCountA()));
        } else if (threshold == 20) {
            tvNumber.setText(String.valueOf(b.getPowerTotalCountB() + b.getPowerIncrementCountB()));
        } else if (threshold == 40) {
            tvNumber.setText(String.valueOf(b.getPowerTotalCountC() + b.getPowerIncrementCountC()));
        }
    }

    @Override
    public void onCreate() {
        init();
    }

    /**
     * Needs rootView2 to be inflated already, because every view here is looked up from it.
     */
    private void init() {

        tvNumber = rootView2.findViewById(R.id.tv_number);
        weightSelectView = rootView2.findViewById(R.id.kg_select_view);

        powerTextView = rootView2.findViewById(R.id.power_text);

        tipImage = rootView2.findViewById(R.id.iv_tip_anim);

        Typeface tf = FontCache.getBoldTypeface(getContext());
        tvNumber.setTypeface(tf);

        weightSelectView.setSelectChangeListener(this);

        powerTextView.setTextColor(Color.WHITE);
        powerTextView.enableShadow(true);


        // Icon sizes are converted from dp to pixels before they are passed on. A unit that
        // matches none of the three branches leaves the icon as the layout set it.
        short unit = UserInfoUtil.getInstance().getCurrentUser().getUnit();
        if (unit == EnumTaldalixWeightUnit.UNIT_KG.getVal()) {
            powerTextView.setUnitIcon(R.drawable.nn_power_kg, DensityUtil.dp2px(55f), DensityUtil.dp2px(37f), DensityUtil.dp2px(0f));
        } else if (unit == EnumTaldalixWeightUnit.UNIT_JING.getVal()) {
            powerTextView.setUnitIcon(R.drawable.nn_power_jin, DensityUtil.dp2px(41f), DensityUtil.dp2px(39f), DensityUtil.dp2px(0f));
        } else if (unit == EnumTaldalixWeightUnit.UNIT_LB.getVal()) {
            powerTextView.setUnitIcon(R.drawable.nn_power_bang, DensityUtil.dp2px(42f), DensityUtil.dp2px(40f), DensityUtil.dp2px(0f));
        }


        // The power text starts with the high gradient until the first BLE value picks the colors.
        applyHighColors();

        //选择提示动画图片
        tipAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_taldalix_tab2_tip);
        // The cast above needs the drawable to be an AnimationDrawable. Any other drawable type
        // throws ClassCastException.
        tipImage.setImageDrawable(tipAnimation);

        weightSelectView.setSetSelectDrawable(R.drawable.shape_taldalix_weight_circle_yes);

    }

    @Override
    public void sendBleData() {
        super.sendBleData();

        // Sends the power pressure payload, with 100 passed through to BluetoothSender. Failures
        // are only logged, and nothing is retried.
        new BluetoothSender().sendData(PressureBleManager.Companion.getPowerPressureData(), 100)
                .subscribe(new SimpleDisposableObserver<String>(getContext()) {
                    @Override
                    public void onError(Throwable e) {
                        FileLogger.error("fenvatia", "tabfragment2 sendBleDate error:" + e.getMessage());
                    }
                });
    }

    /**
     * Raises only the increment counter of the active threshold and leaves the totals alone. For
     * example, with threshold 10 and incrementA 3, incrementA becomes 4, and the display shows
     * totalA + 4.
     */
    public final void incrementPowerCount() {
        TaldalixIncrementBean b = IncrementCache.incrementBean;
        if (b == null) return;

        if (threshold == 10) {
            b.setPowerIncrementCountA(b.getPowerIncrementCountA() + 1);
        } else if (threshold == 20) {
            b.setPowerIncrementCountB(b.getPowerIncrementCountB() + 1);
        } else if (threshold == 40) {
            b.setPowerIncrementCountC(b.getPowerIncrementCountC() + 1);
        }

        refreshNumberText();
    }

    private void updatePowerText(double gripNum) {
        FileLogger.error("wenny", "showGripText: " + gripNum);

        // The shown number goes through the display-unit conversion, but the threshold check below
        // uses the raw gripNum. For example, a raw 12 against threshold 10 turns the text yellow
        // whatever the display unit is.
        powerTextView.setPowerText(String.valueOf(WeightColorUtils.toDisplayWeight((float) gripNum)));

        // 当前值达到阈值时，显示为黄颜色
        if (gripNum >= threshold) {
            applyHighColors();
        } else {
            applyNormalColors();
        }
    }

    public final void applyNormalColors() {
        powerTextView.setGradientColors(Color.parseColor("#FFDDEFFF"), Color.parseColor("#FFF3F9FF"));
    }

    public final void applyHighColors() {

        powerTextView.setGradientColors(Color.parseColor("#FFFFEC96"), Color.parseColor("#FFFFC600"));
    }

    /**
     * Does nothing until init has created tipAnimation. After that, it swaps the tip image for the
     * power text and stops the animation if it is running.
     */
    public final void stopTipAnimation() {
        if (tipAnimation != null) {
            if (powerTextView != null) {
                powerTextView.setVisibility(View.VISIBLE);
            }
            if (tipImage != null) {
                tipImage.setVisibility(View.GONE);
            }
            if (tipAnimation.isRunning()) {
                tipAnimation.stop();
            }
        }

    }

    /**
     * The reverse of stopTipAnimation: it hides the power text, shows the tip image and starts the
     * animation.
     */
    private void startTipAnimation() {
        if (tipAnimation != null) {
            if (powerTextView != null) {
                powerTextView.setVisibility(View.GONE);
            }
            if (tipImage != null) {
                tipImage.setVisibility(View.VISIBLE);
            }
            tipAnimation.start();
        }
    }

    /**
     * Arms the counter. It is set when the sub-zone reaches 1 and cleared as soon as a repetition
     * is counted, so the grip must pass through sub-zone 1 again before the next one counts.
     */
    public boolean reachedTarget = false;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bleDateEvent(BindEvents.BleDataEvent bleDataEvent) {
        TaldalixBleDataBean bleDataBean = bleDataEvent.getBean();
        if (!visible)
            return;

        // Events are also ignored unless the device status is 0 and the fragment is resumed.
        if (DeviceStatusUtils.getStatus() != 0 || !isResumed) return;

        //触达 1 分区时，停止动画
        if (bleDataBean.getGripNumSub() == 1) {
            stopTipAnimation();
            reachedTarget = true;
        }

        // Sub-zone 0 always shows 0, even if gripNum is not zero.
        if (bleDataBean.getGripNumSub() == 0) {
            updatePowerText(0);
        } else {
            updatePowerText(bleDataBean.getGripNum());
        }

        // 只有触达过 1 分区，并且触达目标值才统计 ,并重置状态
        if (reachedTarget && bleDataBean.getGripNum() >= threshold) {
            reachedTarget = false;//重置状态
            incrementPowerCount(); // ✅ 只增量
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homeTabChangeEvent(BindEvents.HomeTabChangeEvent event) {
        int index = event.getIndex();
        // Re-syncs shared state and resends BLE data only for event index 0 while this fragment is
        // visible.
        if (index == 0 && visible) {
            syncSharedState();
            sendBleData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visible = isVisibleToUser;
        FileLogger.debug("wenny", "HomeTabFragment2 isVisibleToUser = " + isVisibleToUser);
        // When shown, it publishes its state, redraws the count from the cache and starts the
        // selection tip animation.
        if (isVisibleToUser) {
            syncSharedState();
            refreshNumberText();
            startTipAnimation();
        } else {
            // The reset is skipped while the views are still unbound. Otherwise threshold goes
            // back to 10 and the first option's background is repainted. The selector's own
            // selectedIndex is not changed here.
            if (tipAnimation != null && tipImage != null) {
                threshold = 10; // 默认值
                //恢复动画
                powerTextView.setVisibility(View.GONE);
                tipImage.setVisibility(View.VISIBLE);
                tipAnimation.stop();
                //状态重置
                reachedTarget = false;
                weightSelectView.updateBackgrounds(1);
            }
        }
    }

    @Override
    public void onSelect(int index) {
        //数值变化时，变化一次开始show 动画
        startTipAnimation();
        // index：1~3 对应阈值：10、20、40
        if (index == 1) {
            threshold = 10;
        } else if (index == 2) {
            threshold = 20;
        } else if (index == 3) {
            threshold = 40;
        }
        // ✅ 切档要立刻刷新显示（读本地缓存）
        refreshNumberText();
        // ✅ 同步共享状态
        IncrementCache.currentLevel = threshold;
    }
}
