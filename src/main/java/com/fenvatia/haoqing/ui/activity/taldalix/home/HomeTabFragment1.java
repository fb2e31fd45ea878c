/*
 * Turns BLE grip packets into what the home grip tab shows. bleDateEvent tracks the running peak
 * and shows each live reading through updatePowerView. When a packet marks the grip as ended, it
 * buffers the peak, adds it to the shared TaldalixSession.incrementBean and redraws the summary
 * texts. updatePowerView places the reading among seven thresholds and blends two colours for the
 * background. Showing the tab resets the session grip type to 1/0, and a matching tab event also
 * re-sends the BLE request.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.common.CommonUtils;
import com.fenvatia.haoqing.common.EnumDevicePermission;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.haoqing.common.PermissionHelper;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.common.eventbus.EventBusEvents;
import com.fenvatia.haoqing.ems.db.EmsSimpleDbManager;
import com.fenvatia.haoqing.taldalix.R;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.activity.taldalix.TaldalixUtils;
import com.fenvatia.haoqing.ui.activity.taldalix.bind.BindTaldalixActivity;
import taldalix.bluetooth.PressureBleManager;
import taldalix.bluetooth.BluetoothSender;
import com.fenvatia.haoqing.ui.activity.taldalix.bluetooth.TaldalixBleDataBean;
import com.fenvatia.haoqing.ui.activity.taldalix.db.TaldalixDataRecorder;
import com.fenvatia.haoqing.ui.activity.taldalix.db.TaldalixGripBean;
import com.fenvatia.haoqing.ui.activity.taldalix.db.TaldalixIncrementBean;
import com.fenvatia.haoqing.ui.activity.taldalix.main.EnumTaldalixWeightUnit;
import com.fenvatia.haoqing.ui.activity.taldalix.main.TaldalixSession;
import com.fenvatia.lib.application.BaseApplication;
import app.date.DensityUtils;

import logging.Logger;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import callbacks.Consumer;

/**
 * Grip tab of the home screen. It shows the live grip value over a background whose colour follows
 * the value, and summary figures from TaldalixSession.incrementBean. Finished grips are buffered in
 * gripBeans and written to the database on pause.
 */
public class HomeTabFragment1 extends BaseHomeTabFragment {

    /**
     * Log tag for every Logger.debug call in this fragment; the error log in sendBleData uses its
     * own tag.
     */
    private static final String TAG = "HomeTabFragment1 + mira";

    HomeGradientBgView gradientBgView;
    TextView lastPowerText;
    TextView todayCountText;
    TextView maxPowerText;
    TaldalixPowerTextView powerTextView;
    TextView bindText;
    CardView bindCard;
    LinearLayout notBindLayout;
    ImageView arrowIcon;
    TextView maxUnitText;

    /**
     * Filled by saveGrip, written out by persistGripBeans on pause, and trimmed by clearGripBeans
     * once the write is done.
     */
    private List<TaldalixGripBean> gripBeans; // 待保存的握力数据
    private boolean visibleToUser;          // fragment可见
    TaldalixDataRecorder gripRepository;
    boolean gripFinished;                   // 本次握力测量是否已经结束
    /**
     * Highest reading seen since the last end-of-grip packet; bleDateEvent resets it to 0 after
     * each finished grip.
     */
    float peakGrip;                         // 本次握力测量的峰值
    double lastGripValue;                   // 上次握力值

    // 背景色渐变值
    private int[] gradientColorsA = {Color.parseColor("#7DC7F2"), Color.parseColor("#006ad7"),
            Color.parseColor("#c648ea"), Color.parseColor("#db378c"),
            Color.parseColor("#f15252"), Color.parseColor("#353e51"),
            Color.parseColor("#3f3939")
    };
    /**
     * Parallel to gradientColorsA and levelThresholds: all three have seven entries, and index i
     * of each describes the same band.
     */
    private int[] gradientColorsB = {Color.parseColor("#2D81DF"), Color.parseColor("#2d81df"),
            Color.parseColor("#006ad7"), Color.parseColor("#c648ea"),
            Color.parseColor("#db378c"), Color.parseColor("#f15252"),
            Color.parseColor("#353e51")
    };

    // 背景色渐变值设定，色值的起始值
    private int[] levelThresholds = {16, 30, 42, 52, 60, 68, 76};

    /**
     * Static entry point so the anonymous observer in loadIncrementBean can redraw the summary of
     * the fragment that started the query.
     */
    static void refreshFragment(HomeTabFragment1 fragment) {
        fragment.refreshSummary();
    }

    /**
     * Looks up every view first, because the listeners, fonts and unit icon below all use them.
     */
    private void init() {
        lastPowerText = rootView.findViewById(R.id.tv_last_power);
        todayCountText = rootView.findViewById(R.id.tv_today_number);
        maxPowerText = rootView.findViewById(R.id.tv_max_power);
        bindText = rootView.findViewById(R.id.tv_bind);
        powerTextView = rootView.findViewById(R.id.power_text);
        gradientBgView = rootView.findViewById(R.id.gradient_bg_view);
        maxUnitText = rootView.findViewById(R.id.tv_max_unit);
        bindCard = rootView.findViewById(R.id.card_bind);
        arrowIcon = rootView.findViewById(R.id.iv_arrow);
        notBindLayout = rootView.findViewById(R.id.ll_not_bind);

        notBindLayout.setOnClickListener(this::onNotBindClick);
        bindText.setOnClickListener(this::onBindClick);

        Typeface typeface = FontUtils.getAppTypeface(getContext());
        lastPowerText.setTypeface(typeface);
        todayCountText.setTypeface(typeface);
        maxPowerText.setTypeface(typeface);

        powerTextView.setTextColor(Color.WHITE);
        powerTextView.setCompact(false);
        // Only the three known unit values pick an icon; any other value leaves the unit icon
        // unset.
        short unit = UserManager.getInstance().getCurrentUser().getUnit();
        if (unit == EnumTaldalixWeightUnit.UNIT_KG.getVal()) {
            powerTextView.setUnitIcon(R.drawable.nn_home_kg, DensityUtils.dp(41.0f), DensityUtils.dp(22.0f),
                    DensityUtils.dp(0.0f));
        } else if (unit == EnumTaldalixWeightUnit.UNIT_JING.getVal()) {
            powerTextView.setUnitIcon(R.drawable.nn_home_jin, DensityUtils.dp(27.0f), DensityUtils.dp(24.0f),
                    DensityUtils.dp(1.0f));
        } else if (unit == EnumTaldalixWeightUnit.UNIT_LB.getVal()) {
            powerTextView.setUnitIcon(R.drawable.nn_home_bang, DensityUtils.dp(27.0f), DensityUtils.dp(25.0f),
                    DensityUtils.dp(0.0f));
        }
        maxUnitText.setText(String.format(getResources().getString(R.string.taldalix_home_last_power),
            getResources().getString(EnumTaldalixWeightUnit.get(unit).getName())));

        gripBeans = new ArrayList<>();
        gripRepository = new TaldalixDataRecorder();
        arrowIcon.setColorFilter(Color.WHITE);

        // Called last, so the summary views already exist when the loaded incrementBean is drawn.
        loadIncrementBean();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_taldalix_home_tab1;
    }

    @Override
    public int getTabIndex() {
        return 0;
    }

    @Override
    public void sendBleData() {
        // After the base class work, requests normal pressure data with an argument of 100. The
        // SimpleDisposableObserver only adds logging when the request fails.
        super.sendBleData();

        BluetoothSender requestSender = new BluetoothSender();
        requestSender.sendData(PressureBleManager.Companion.getNormalPressureData(), 100)
            .subscribe(new SimpleDisposableObserver<String>(getContext()) {
                @Override
                public void onError(Throwable e) {
                    Logger.error("acme", "tabfragment1 sendBleDate error:" + e.getMessage());
                }
            });
    }

    /**
     * 跳转至 tb
     *
     * @param targetUrl
     */
    public boolean openTaobaoUrl(Context context, String targetUrl) {
        // Returns true only if the install check passes and startActivity does not throw. Any
        // exception is printed and the method returns false.
        try {
            if (CommonUtils.isInstalled(context)) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // NEW_TASK lets the intent start from a Context that is not an Activity; CLEAR_TOP
                // brings an existing instance of the target to the front.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri content_url = Uri.parse(targetUrl);
                intent.setData(content_url);
                intent.setClassName("com.taobao.taobao", "com.taobao.browser.BrowserActivity");
                context.startActivity(intent);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void onNotBindClick(View view) {
        // Opens a fixed product URL in the browser activity named in openTaobaoUrl; nothing
        // happens if that check fails.
        if (view.getId() == R.id.ll_not_bind) {
            openTaobaoUrl(getContext(), "https://h5.m.taobao.com/awp/core/detail.htm?id" +
                "=607329739322");
        }
    }

    @SensorsDataInstrumented
    public void onBindClick(View view) {
        if (view.getId() == R.id.tv_bind) {
            // The bind screen opens only after the device permission is granted; a refusal does
            // nothing. The result is handled on the main thread because it starts an activity.
            PermissionHelper.instance.requestPermission(getLifecycleActivity(), EnumDevicePermission.PERMISSION_TALDALIX)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            BindTaldalixActivity.to(getLifecycleActivity());
                        }
                    }
                });
        }
        // The analytics click is recorded for any view passed in, even when the id does not match.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * ble回调
     *
     * @param event3
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bleDateEvent(EventBusEvents.BleDataEvent event3) {
        //解析数据
        TaldalixBleDataBean gripBean = event3.getBleData();

        Logger.debug(TAG, "acme: hometab" +
            " bleDateEvent = " + gripBean.toString());

        // The peak is tracked even while the tab is hidden, because only updatePowerView checks
        // visibility.
        if (gripBean.getGripNum() > peakGrip) {
            peakGrip = (float) gripBean.getGripNum();
        }

        // A gripNumSub of 0 ends the grip. The stored peak, not the final reading, is the value
        // that is saved and counted.
        if (gripBean.getGripNumSub() == 0) {    // 握力结束
            gripFinished = true;
            // Takes a copy before peakGrip is reset at the end of this branch, so saving and
            // counting both use the peak of this grip.
            float tempPeak = peakGrip;
            onGripReported(gripBean.getGripNum());
            saveGrip(tempPeak, gripBean.getMacNo());

            updateIncrement(tempPeak);

            peakGrip = 0;
            // Resets the display to 0 so the next grip starts from the base colour.
            updatePowerView(0);
        } else {  //握力中
            gripFinished = false;
            updatePowerView(gripBean.getGripNum());
        }

    }

    private void onGripReported(double value) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homeTabChangeEvent(EventBusEvents.HomeTabChangeEvent event) {
        // Resets the type and re-sends the request only when tab 0 is chosen while this fragment
        // is visible.
        if (event.getTabIndex() == 0 && visibleToUser) {
            resetGripType();
            sendBleData();
        }
    }

    private void saveGrip(double gripValue, String macNo) {
        Logger.debug(TAG, "addTaldalixGripBean " +
            " type = " + TaldalixSession.type +
            "  subType = " + TaldalixSession.subType);
        // A grip whose peak stayed at 0 is not buffered. Any non-zero peak is buffered, even one
        // that updateIncrement will not count.
        if (gripValue == 0) {
            return;
        }
        TaldalixGripBean gripBean = new TaldalixGripBean();
        gripBean.setCreateTime(System.currentTimeMillis());
        gripBean.setGripValue((float) gripValue);
        // Marked with isSync 0 and stamped with the session type and subType in force at the
        // moment the grip ends.
        gripBean.setIsSync(0);
        gripBean.setType(TaldalixSession.type);
        gripBean.setSubType(TaldalixSession.subType);
        gripBean.setUserId(UserManager.getInstance().getUserId());
        gripBean.setMacNo(macNo);
        gripBeans.add(gripBean);
    }

    private void resetGripType() {
        // Type 1 and subType 0 are written whenever the tab becomes visible, overwriting whatever
        // another screen set in the shared session.
        TaldalixSession.type = 1;
        TaldalixSession.subType = 0;
    }

    private void updateIncrement(float gripValue) {
        TaldalixIncrementBean incrementBean = TaldalixSession.incrementBean;
        // Nothing is counted until loadIncrementBean has filled the shared bean.
        if(incrementBean == null) {
            return;
        }
        // Only peaks above 5.0 count. For example, a peak of 4.8 is still buffered by saveGrip,
        // but the last value, the max and the count stay as they were.
        if (gripValue > 5.0f) {
            incrementBean.setLastGripValue(gripValue);
            incrementBean.setLastGripUpdateTime(System.currentTimeMillis());
            incrementBean.setMaxGripValue(gripValue > incrementBean.getMaxGripValue() ? gripValue :
                TaldalixSession.incrementBean.getMaxGripValue());
            // The screen shows totalCount plus incrementCount, so each counted grip raises the
            // today figure by one.
            incrementBean.setIncrementCount(incrementBean.getIncrementCount() + 1);
            refreshSummary();
            updatePowerView(0);
        }
    }

    private void loadIncrementBean() {
        TaldalixDataRecorder taldalixDataRecorder = new TaldalixDataRecorder();
        // Subscribes without a scheduler and ignores errors. If the query fails, incrementBean
        // stays null and the summary and increments are skipped.
        taldalixDataRecorder.queryIncrementBean()
            .subscribe(new Observer<TaldalixIncrementBean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(TaldalixIncrementBean taldalixIncrementBean) {
                    // Stores the result in the static session, where updateIncrement and
                    // refreshSummary read and change it.
                    TaldalixSession.incrementBean = taldalixIncrementBean;
                    refreshFragment(HomeTabFragment1.this);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
    }

    private void refreshSummary() {
        // Skips the redraw while the hosting activity is finishing; a null activity does not stop
        // it here.
        if (getLifecycleActivity() != null && getLifecycleActivity().isFinishing()) {
            return;
        }
        TaldalixIncrementBean incrementBean = TaldalixSession.incrementBean;
        // The view checks cover a result that arrives before init has found the views.
        if (incrementBean == null
            || lastPowerText == null || todayCountText == null || maxPowerText == null) {
            return;
        }

        Logger.debug(TAG, "refreshUit " +
            "incrementBean= " + incrementBean.toString());

        lastPowerText.setText(String.valueOf(TaldalixUtils.formatValue(incrementBean.getLastGripValue())));
        todayCountText.setText(String.valueOf(incrementBean.getTotalCount() + incrementBean.getIncrementCount()));
        maxPowerText.setText(String.valueOf(TaldalixUtils.formatValue(incrementBean.getMaxGripValue())));
    }

    /**
     * 绑定状态改变
     *
     * @param isBind
     */
    @Override
    public void onBleBindChanged(boolean isBind) {
        super.onBleBindChanged(isBind);
        // Bind changes that arrive before init has run are ignored, because the views are not
        // looked up yet.
        if (powerTextView == null) return;
        showBindState(isBind);
    }

    private void showBindState(boolean isBind) {
        if(isBind) {
            powerTextView.setVisibility(View.VISIBLE);
            bindText.setVisibility(View.GONE);
            bindCard.setVisibility(View.GONE);
            notBindLayout.setVisibility(View.GONE);
        } else {
            powerTextView.setVisibility(View.GONE);
            bindText.setVisibility(View.VISIBLE);
            bindCard.setVisibility(View.VISIBLE);
            notBindLayout.setVisibility(View.VISIBLE);
        }
    }

    private void updatePowerView(double gripValue) {
        // A hidden tab keeps its last text and colour, and lastGripValue is not changed.
        if(!visibleToUser) {
            return;
        }

        powerTextView.setPowerText(String.valueOf(TaldalixUtils.formatValue((float) gripValue)));
        //  更换背景色
        int startColorA = gradientColorsA[0];
        int startColorB = gradientColorsB[0];
        int endColorA = startColorA;
        int endColorB = startColorB;
        // Readings at or below 16 give level 0 and keep the first colour of each array without
        // blending.
        int level = findLevelIndex(gripValue);
        if(level > 0) {
            // For a reading of 35 the level is 2, so this is computeFraction(35, 42, 30) = 5/12 ≈
            // 0.42. That value blends gradientColorsA[1] with [2], and gradientColorsB[1] with
            // [2].
            float percent = computeFraction(gripValue, levelThresholds[level], levelThresholds[level - 1]);
            startColorA = gradientColorsA[level - 1];
            endColorA = gradientColorsA[level];
            endColorA = TaldalixUtils.blendColor(percent, startColorA, endColorA);

            percent = computeFraction(gripValue, levelThresholds[level], levelThresholds[level - 1]);
            startColorB = gradientColorsB[level - 1];
            endColorB = gradientColorsB[level];
            endColorB = TaldalixUtils.blendColor(percent, startColorB, endColorB);
        }

        lastGripValue = gripValue;
        gradientBgView.setGradient(endColorA, endColorB);
    }

    /**
     * Returns the first index whose threshold is at least the value, above the previous one. For
     * example, 30 gives 1, 35 gives 2 and 16 gives 0.
     */
    private int findLevelIndex(double gripValue) {
        for (int i = 0; i < levelThresholds.length; i++) {
            // 查找握力值所在的区间
            if (i == 0 && gripValue <= levelThresholds[i]) {
                return i;
            } else if(gripValue <= levelThresholds[i] && gripValue > levelThresholds[i - 1])
                return i;
        }
        // Values above 76 fall back to the top band, index 6.
        return levelThresholds.length - 1;
    }

    private float computeFraction(double gripValue, int startValue, int endValue) {
        // Equal bounds would divide by zero, so the full fraction 1 is returned instead.
        if(startValue == endValue) {
            return 1;
        }
        // This is the position of the value between endValue and startValue. For example, (35 -
        // 30) / (42 - 30) ≈ 0.42.
        float fraction = (float)(gripValue - endValue) / (float)(startValue - endValue);
        Logger.debug(TAG, "getFraction " +
            "gripValue  = " + gripValue
            + " startValue = " + startValue + " endValue = " + endValue
            + " fraction = " + fraction);
        // The result is clamped to 1 with its sign removed. For example, 80 in the top band gives
        // (80 - 68) / (76 - 68) = 1.5, which becomes 1.
        return java.lang.Math.min(1f, java.lang.Math.abs(fraction));
    }

    /**
     * create
     */
    @Override
    public void onCreate() {
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Writes the buffered grips whenever the fragment pauses, so finished grips are stored
        // before it goes away.
        persistGripBeans(getContext().getApplicationContext());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This flag gates updatePowerView and homeTabChangeEvent.
        this.visibleToUser = isVisibleToUser;
        if(isVisibleToUser) {
            resetGripType();
        }
    }

    private void persistGripBeans(Context context) {
        if (gripBeans == null || gripBeans.size() == 0 || context == null) {
            return;
        }
        // The copy is a fixed snapshot for both the write and the later removal, so grips buffered
        // in the meantime are not part of either.
        final List<TaldalixGripBean> savedBeans = new ArrayList<>(gripBeans);
        EmsSimpleDbManager emsSimpleDbManager = new EmsSimpleDbManager(BaseApplication.mContext);
        emsSimpleDbManager.createOrUpdate(savedBeans, TaldalixGripBean.class);

        // The written grips are removed from the buffer one second after the write, not at once.
        ActivityStack.getInstance().postDelayed(() -> clearGripBeans(savedBeans), 1000L);
    }

    /**
     * Removes only the written snapshot from gripBeans, then flushes the recorder created in init.
     */
    private void clearGripBeans(List<TaldalixGripBean> savedBeans) {
        gripBeans.removeAll(savedBeans);
        gripRepository.flush();
    }
}
