/*
 * Counts grip repetitions pushed over Bluetooth and shows the running total, the progress toward
 * 30 and the number of groups. Each accepted BLE event raises both counters and folds the elapsed
 * time into the group duration. Every thirtieth grip adds a group to the static IncrementCache
 * bean and stores a record. Visibility changes copy the duration into and out of that shared bean.
 * init must run before events touch the views or the record store.
 */
package app.home2;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.logging.FileLogger;
import app.util7.FontCache;

import org.greenrobot.eventbus.Subscribe;

import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.taldalix.R;
import com.fenvatia.haoqing.ui.activity.taldalix.bluetooth.TaldalixBleDataBean;
import com.fenvatia.haoqing.ui.activity.taldalix.db.TaldalixIncrementBean;
import com.fenvatia.haoqing.ui.activity.taldalix.db.TaldalixModel;
import com.fenvatia.haoqing.ui.activity.taldalix.home.TaldalixPowerTextView;

import app.device.DeviceStatusUtils;

import display.DensityUtil;

import app.device2.BindEvents;

import taldalix.bluetooth.BluetoothSender;
import taldalix.bluetooth.PressureBleManager;

import cache.IncrementCache;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 握力计数页：根据蓝牙推送累计计数，每满30次记为一组。
 */
public class TaldalixHomeTabFragment extends BaseHomeTabFragment {

    public TextView tvNowNumber;
    public TextView tvGroupNumber;

    public ImageView tipImageView;

    public TaldalixPowerTextView powerTextView;

    public AnimationDrawable tipAnimation;

    /**
     * Last accepted peak value; the same reading arriving twice in a row counts only once.
     */
    public int lastMaxAccV; // 上一次的数据

    /**
     * 计数总次数
     */
    public int powerCount = 0;

    /**
     * 一组的次数
     */
    public int wristGripCount = 0;

    public boolean isVisibleToUser;// 当前Fragment是否可见

    public long startTime = 0L; //开始训练的时间
    /**
     * Milliseconds accumulated for the current group, copied to and from the cached bean.
     */
    public int wristDuration = 0;// 时长累计
    /**
     * Set when the page becomes visible, so the next counted grip restarts the timer even when the
     * count is not 1.
     */
    public boolean resetStartTime = false;  //用于标记 开始训练

    public TaldalixModel incrementStore;  //存储需要的

    /**
     * Stores one finished group, then clears both the local and the cached duration so the next
     * group starts from 0.
     */
    private void saveGroup() {
        int frequency = 30;
        incrementStore.addRecord(2, 30, frequency, wristDuration);
        wristDuration = 0;
        if (IncrementCache.incrementBean != null) IncrementCache.incrementBean.setWristGroupDuration(0);
    }

    /**
     * Called on becoming visible and when tab index 0 is selected; it touches only the shared
     * cache, not the local counters.
     */
    private void resetWristState() {
        IncrementCache.state = 1;
        IncrementCache.count = 0;
    }

    /**
     * 只增加 组数
     */
    private void increaseGroupCount() {
        TaldalixIncrementBean bean = IncrementCache.incrementBean;
        if (bean == null) return;
        bean.setWristIntrementGroupCount(bean.getWristIntrementGroupCount() + 1); //需要往缓存的实体类赋值组数
        // At this point the grip count is still 30; the caller writes 0 to the cache right after
        // the rollover.
        IncrementCache.incrementBean.setWristTrainingGripCount(wristGripCount);
    }

    /**
     * Skips the whole display update while no cached bean exists or the views are not created yet.
     */
    private void refreshCounters() {
        TaldalixIncrementBean bean = IncrementCache.incrementBean;
        if (bean == null || powerTextView == null) return;

        powerTextView.setPowerText(String.valueOf(this.powerCount));
        tvNowNumber.setText(String.valueOf(this.wristGripCount) + "/30");
        // The group display sums stored and newly added groups: 4 stored plus 1 added shows 5.
        tvGroupNumber.setText(String.valueOf(bean.getWristTrainingGroupCount() + bean.getWristIntrementGroupCount()));
    }

    /**
     * 开始提示动画
     */
    private void startTipAnimation() {
        // tipAnimation is set only in init, so a non-null animation means the views used here
        // exist.
        if (tipAnimation != null ) {
            tipImageView.setVisibility(View.VISIBLE);
            powerTextView.setVisibility(View.GONE);
            tipAnimation.start();
        }
    }

    private void init() {
        this.tvNowNumber = rootView2.findViewById(R.id.tv_now_number);
        this.tvGroupNumber = rootView2.findViewById(R.id.tv_group_number);
        this.tipImageView = rootView2.findViewById(R.id.iv_tip_anim);
        this.powerTextView = (TaldalixPowerTextView)rootView2.findViewById(R.id.power_text);

        Typeface bold = FontCache.getBoldTypeface(getContext());
        tvNowNumber.setTypeface(bold);
        tvGroupNumber.setTypeface(bold);


        this.tipAnimation = (AnimationDrawable)getResources().getDrawable(R.drawable.anim_taldalix_tab5_tip);

        tipImageView.setImageDrawable(this.tipAnimation);

        powerTextView.setGradientColors(Color.parseColor("#FFDDEFFF"), Color.parseColor("#FFF3F9FF"));
        powerTextView.enableShadow(true);
        powerTextView.setUnitIcon(R.drawable.nn_speed_number,
                DensityUtil.dp2px(45.0F), DensityUtil.dp2px(43.0F), 0);

        tvNowNumber.setText(String.valueOf(this.wristGripCount)+ "/30");

        // Created last; saveGroup depends on it.
        incrementStore = new TaldalixModel();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_taldalix_home_tab5;
    }

    @Override
    public int getTabIndex() {
        return 4;
    }



    @Override
    public void sendBleData() {
        super.sendBleData();

        BluetoothSender sender = new BluetoothSender();
        // Errors are only logged; the other callbacks are left to SimpleDisposableObserver.
        sender.sendData(PressureBleManager.Companion.getWristPressureData(), 100)
                .subscribe(new SimpleDisposableObserver<String>(getContext()) {
                    @Override
                    public void onError(Throwable e) {
                        FileLogger.error("acmefit", "tabfragment5 sendBleDate error:" + e.getMessage());
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bleDateEvent(BindEvents.BleDataEvent event) {
        TaldalixBleDataBean bean = event.getBean();

        // Counts only when the direction flag is set, the page is visible and resumed, device
        // status is 0, and the peak is nonzero and differs from the last accepted one.
        if (bean.isDirection() && isVisibleToUser && DeviceStatusUtils.getStatus() == 0 && isResumed && this.lastMaxAccV != bean.getMaxAccV() && bean.getMaxAccV() != 0) {
            stopTipAnimation();

            // Must run before startTime is updated below, because it measures the time since the
            // previous start.
            accumulateDuration();

            this.lastMaxAccV = bean.getMaxAccV();

            wristGripCount++;
            powerCount++;

            //满30，数量组数也+1
            if (wristGripCount > 0 && wristGripCount % 30 == 0) {
                increaseGroupCount();
                wristGripCount = 0;

                saveGroup();
            }

            //wristGripCount == 1 表示第一次，或者 重置了计数才设置开始时间
            if (wristGripCount == 1 || this.resetStartTime) {
                startTime = System.currentTimeMillis();
                resetStartTime = false;
            }

            if (IncrementCache.incrementBean != null) IncrementCache.incrementBean.setWristTrainingGripCount(wristGripCount);
            refreshCounters();
        }
    }

    /**
     * 累计时长
     */
    public final void accumulateDuration() {
        //取出之前累计的
        TaldalixIncrementBean bean = IncrementCache.incrementBean;
        // Starts from the duration cached in the bean, or 0 without one, and adds the time since
        // startTime: 5000 cached plus 2000 elapsed gives 7000. The sum stays local until the page
        // is hidden.
        wristDuration = bean != null ? bean.getWristGroupDuration() : 0;

        //叠加上
        wristDuration += (int) (System.currentTimeMillis() - startTime);


    }

    public final void stopTipAnimation() {
        if (tipAnimation != null) {
            tipImageView.setVisibility(View.GONE);
            powerTextView.setVisibility(View.VISIBLE);
            tipAnimation.stop();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homeTabChangeEvent(BindEvents.HomeTabChangeEvent event) {
        // Reacts only while visible: clears the shared state and resends the wrist request.
        if (event.getIndex() == 0 && isVisibleToUser) {
            resetWristState();
            sendBleData();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * No-argument hook overridden from the base class; all view lookup and setup happen here.
     */
    @Override
    public void onCreate() {
        init();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        this.isVisibleToUser = isVisibleToUser;
        FileLogger.debug("morgan", "HomeTabFragment2 isVisibleToUser = " + isVisibleToUser);
        // Each visit starts a fresh total and restarts timing on the next grip, but keeps the
        // group progress and duration held in the cached bean.
        if (isVisibleToUser) {// 切换到首页
            powerCount = 0;
            startTipAnimation();

            this.resetStartTime = true;
            refreshCounters();
            if (IncrementCache.incrementBean != null) wristDuration = IncrementCache.incrementBean.getWristGroupDuration();
            resetWristState();

        } else { // 切换到其它页
            // The null checks skip this until init has run; the duration is saved to the bean so
            // the next visit resumes from it.
            if (this.tipAnimation != null && this.tipImageView != null) {
                TaldalixIncrementBean bean = IncrementCache.incrementBean;
                if (bean != null) {
                    bean.setWristGroupDuration(wristDuration);
                    tipImageView.setVisibility(View.VISIBLE);
                    powerTextView.setVisibility(View.GONE);
                    tipAnimation.stop();
                }
            }
        }
    }

}
