/*
 * Shows live grip-strength readings from a BLE device, with a background gradient that tracks the
 * reading's level, plus last, today-count and max figures taken from the shared IncrementCache
 * bean. EventBus delivers each BLE sample to bleDateEvent. While a squeeze is in progress the
 * readout follows the sample. When the squeeze ends, its peak is buffered as a TaldalixGripBean
 * and applied to the cached increment bean. onCreate must run init first, because init builds the
 * views, the grip buffer and incrementDao. onPause writes the buffer to the database, and the
 * userVisible flag gates display updates and command resends.
 */
package app.home2;

import observer.HttpObserver;
import app.logging.FileLogger;
import app.util7.AppInstallChecker;
import app.util7.FontCache;
import utils.UserSession;
import app.device2.BindEvents;
import schedulers.RxSchedulers;
import io.reactivex.functions.Consumer;
import firmware.WeightColorUtils;
import io.reactivex.disposables.Disposable;
import taldalix.bluetooth.BluetoothSender;
import taldalix.bluetooth.PressureBleManager;
import cache.IncrementCache;
import org.greenrobot.eventbus.Subscribe;
import display.DensityUtil;
import com.fenvatia.haoqing.ui.ActivityStack;

import android.content.ComponentName;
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
import com.fenvatia.haoqing.common.BlePermissionUtils;
import com.fenvatia.haoqing.common.EnumDevicePermission;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.ems.db.EmsSimpleDbManager;
import com.fenvatia.haoqing.taldalix.R;
import com.fenvatia.haoqing.ui.activity.taldalix.bind.BindTaldalixActivity;
import com.fenvatia.haoqing.ui.activity.taldalix.bluetooth.TaldalixBleDataBean;
import com.fenvatia.haoqing.ui.activity.taldalix.db.TaldalixGripBean;
import com.fenvatia.haoqing.ui.activity.taldalix.db.TaldalixIncrementBean;
import com.fenvatia.haoqing.ui.activity.taldalix.db.TaldalixModel;
import com.fenvatia.haoqing.ui.activity.taldalix.home.HomeGradientBgView;
import com.fenvatia.haoqing.ui.activity.taldalix.home.TaldalixPowerTextView;
import com.fenvatia.haoqing.ui.activity.taldalix.main.EnumTaldalixWeightUnit;
import com.fenvatia.lib.application.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class PowerHomeTabFragment extends BaseHomeTabFragment {
    public static final String TAG = "HomeTabFragment1 + alex";
    public TaldalixPowerTextView powerText;

    public TextView tv_last_power;

    public TextView tv_today_number;

    public TextView tv_max_power;
    public TextView tv_bind;
    public HomeGradientBgView gradient_bg_view;
    public TextView tv_max_unit;
    public CardView card_bind;
    public ImageView iv_arrow;
    public LinearLayout ll_not_bind;
    /**
     * Peak reading of the current squeeze; bleDateEvent raises it sample by sample and sets it
     * back to 0 once the squeeze ends.
     */
    public float maxGrip;
    public List<TaldalixGripBean> gripBeans;  //BLE测试数据缓存

    public TaldalixModel incrementDao;
    /**
     * Mirrors setUserVisibleHint; while false, updatePowerDisplay returns early and
     * homeTabChangeEvent sends no command.
     */
    public boolean userVisible;

    /**
     * Gradient start colours per level; index i pairs with levelThresholds[i], so all three arrays
     * must keep the same length (7).
     */
    public int[] startColors = new int[]{Color.parseColor("#7DC7F2"),
            Color.parseColor("#006ad7"), Color.parseColor("#c648ea"),
            Color.parseColor("#db378c"), Color.parseColor("#f15252"),
            Color.parseColor("#353e51"), Color.parseColor("#3f3939")};
    /**
     * Gradient end colours, indexed like startColors; updatePowerDisplay blends entry level-1 into
     * entry level.
     */
    public int[] endColors = new int[]{Color.parseColor("#2D81DF"),
            Color.parseColor("#2d81df"), Color.parseColor("#006ad7"),
            Color.parseColor("#c648ea"), Color.parseColor("#db378c"),
            Color.parseColor("#f15252"), Color.parseColor("#353e51")};
    /**
     * Ascending upper bounds of each level used by findLevelIndex and calcFraction; the order must
     * stay ascending or the range checks stop matching.
     */
    public int[] levelThresholds = new int[]{
            16, 30, 42, 52, 60, 68, 76};

    public boolean gripFinished = false;
    /**
     * Last value shown by updatePowerDisplay; hidden-tab calls return before this is written.
     */
    public double lastGripValue = 0;

    @Override
    public int getTabIndex() {
        return 0;
    }

    /**
     * Lets the observer in loadIncrementBean refresh the counters through the fragment instance
     * once the bean arrives.
     */
    public static void onIncrementLoaded(PowerHomeTabFragment fragment) {
        fragment.refreshIncrementViews();
    }

    @Override
    public void onBindStateChanged(boolean isBindSuccess) {
        super.onBindStateChanged(isBindSuccess);
        // Bind state can arrive before onCreate has run init; powerText is null until then, and
        // updateBindViews would dereference the unset views.
        if (powerText != null) {
            updateBindViews(isBindSuccess);
        }
    }

    private void init() {
        tv_last_power = (TextView) rootView.findViewById(R.id.tv_last_power);
        tv_today_number = (TextView) rootView.findViewById(R.id.tv_today_number);
        tv_max_power = (TextView) rootView.findViewById(R.id.tv_max_power);
        tv_bind = (TextView) rootView.findViewById(R.id.tv_bind);
        powerText = (TaldalixPowerTextView) rootView.findViewById(R.id.power_text);
        gradient_bg_view = (HomeGradientBgView) rootView.findViewById(R.id.gradient_bg_view);
        tv_max_unit = (TextView) rootView.findViewById(R.id.tv_max_unit);
        card_bind = (CardView) rootView.findViewById(R.id.card_bind);
        iv_arrow = (ImageView) rootView.findViewById(R.id.iv_arrow);
        ll_not_bind = (LinearLayout) rootView.findViewById(R.id.ll_not_bind);
        ll_not_bind.setOnClickListener(this::onNotBindClick);
        tv_bind.setOnClickListener(this::onBindClick);
        Typeface typeface = FontCache.getBoldTypeface(getContext());
        tv_last_power.setTypeface(typeface);
        tv_today_number.setTypeface(typeface);
        tv_max_power.setTypeface(typeface);
        powerText.setTextColor(Color.WHITE);
        powerText.enableShadow(false);
        // The current user's unit picks the unit icon with sizes given in dp; a unit matching none
        // of the three values leaves the icon unset.
        short unitValue = UserSession.getInstance().getCurrentUser().getUnit();
        if (unitValue == EnumTaldalixWeightUnit.UNIT_KG.getVal()) {
            powerText.setUnitIcon(R.drawable.nn_home_kg, DensityUtil.dpToPx(41.0F), DensityUtil.dpToPx(22.0F), DensityUtil.dpToPx(0.0F));
        } else if (unitValue == EnumTaldalixWeightUnit.UNIT_JING.getVal()) {
            powerText.setUnitIcon(R.drawable.nn_home_jin, DensityUtil.dpToPx(27.0F), DensityUtil.dpToPx(24.0F), DensityUtil.dpToPx(1.0F));
        } else if (unitValue == EnumTaldalixWeightUnit.UNIT_LB.getVal()) {
            powerText.setUnitIcon(R.drawable.nn_home_bang, DensityUtil.dpToPx(27.0F), DensityUtil.dpToPx(25.0F), DensityUtil.dpToPx(0.0F));
        }
        // Fills the max label's format string with the display name of the user's unit.
        tv_max_unit.setText(String.format(getResources().getString(R.string.taldalix_home_last_power), getResources().getString(EnumTaldalixWeightUnit.get(unitValue).getName())));
        gripBeans = new ArrayList<>();
        incrementDao = new TaldalixModel();
        iv_arrow.setColorFilter(Color.WHITE);
        // Started last so the counters fill once the bean is delivered; refreshIncrementViews
        // needs the text views found above.
        loadIncrementBean();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_taldalix_home_tab1;
    }

    @Override
    public void sendBleData() {
        super.sendBleData();
        BluetoothSender sender = new BluetoothSender();
        // Sends the normal-pressure command with the argument 100; failures are only logged, and
        // nothing retries them.
        sender.sendData(PressureBleManager.Companion.getNormalPressureData(), 100)
                .subscribe(new SimpleDisposableObserver<String>(getContext()) {
                    @Override
                    public void onError(Throwable e) {
                        FileLogger.error("acmefit", "tabfragment1 sendBleDate error:" + e.getMessage());
                    }
                });
    }

    /**
     * Buffers one completed grip in memory, stamped with the current time, isSync 0, the current
     * user and the IncrementCache type and subType. A value of exactly 0 is dropped. Nothing
     * reaches the database until saveGripBeans runs.
     */
    public final void addGripBean(double x,String macNo) {
        FileLogger.debug(TAG, "addTaldalixGripBean  type = "+ IncrementCache.type + "  subType = "+ IncrementCache.subType);
        if (x == 0) {
            return;
        }
        TaldalixGripBean gripBean = new TaldalixGripBean();
        gripBean.setCreateTime(System.currentTimeMillis());
        gripBean.setGripValue((float) x);
        gripBean.setIsSync(0);
        gripBean.setType(IncrementCache.type);
        gripBean.setSubType(IncrementCache.subType);
        gripBean.setUserId(UserSession.getInstance().getStoredUId());
        gripBean.setMacNo(macNo);
        gripBeans.add(gripBean);
    }

    /**
     * Writes type 1 and subType 0 into the shared cache, so grips buffered afterwards carry this
     * tab's tagging instead of the values another tab left there.
     */
    public final void resetTypeState() {
        IncrementCache.type = 1;
        IncrementCache.subType = 0;
    }

    // ==================== Grip Recording ====================

    public final void onGripRecorded(float gripValue) {
        // Ignored until the bean has loaded and for peaks of 5 or less. For example, a peak of 4.8
        // is still buffered by addGripBean but changes no counters here.
        if (IncrementCache.incrementBean == null || gripValue <= 5) {
            return;
        }
        IncrementCache.incrementBean.setLastGripValue(gripValue);
        IncrementCache.incrementBean.setLastGripUpdateTime(System.currentTimeMillis());
        IncrementCache.incrementBean.setMaxGripValue(
                gripValue > IncrementCache.incrementBean.getMaxGripValue() ? gripValue : IncrementCache.incrementBean.getMaxGripValue()
        );
        // Counts grips added since the bean loaded; refreshIncrementViews shows totalCount plus
        // this value as today's number.
        IncrementCache.incrementBean.setIncrementCount(IncrementCache.incrementBean.getIncrementCount() + 1);
        refreshIncrementViews();
        // Puts the readout and gradient back to the zero state after the grip has been counted.
        updatePowerDisplay(0);
    }

    public final void loadIncrementBean() {
        // Uses its own TaldalixModel rather than incrementDao. onNext replaces the shared cached
        // bean and refreshes the counters. Errors are swallowed, which leaves the previous bean
        // and views as they were.
        new TaldalixModel().syncAndLoadIncrement().subscribe(new HttpObserver<TaldalixIncrementBean>() {
            public void onSubscribe(Disposable d) {
            }

            public void onNext(TaldalixIncrementBean bean) {
                IncrementCache.incrementBean = bean;
                PowerHomeTabFragment.onIncrementLoaded(PowerHomeTabFragment.this);
            }

            public void onError(Throwable e) {
            }

            public void onComplete() {
            }
        });
    }

    /**
     * Maps a reading to its level. For example, 35 is above 30 and at most 42, so it returns 2.
     * Readings at or below 16 return 0 and readings above 76 return the top level.
     */
    public final int findLevelIndex(double grip) {
        for (int i = 0; i < levelThresholds.length; i++) {
            if (i == 0) {
                if (grip <= levelThresholds[i]) {
                    return i;
                }
            } else {
                if (grip <= levelThresholds[i] && grip > levelThresholds[i - 1]) {
                    return i;
                }
            }
        }
        return levelThresholds.length - 1;
    }

    /**
     * Returns how far x lies from leftBound toward rightBound, capped at 1; updatePowerDisplay
     * passes the upper threshold as rightBound. Example: x 35 with bounds 42 and 30 gives 5 / 12 ≈
     * 0.417. Equal bounds return 1 to avoid dividing by zero.
     */
    public final float calcFraction(double x, int rightBound, int leftBound) {
        if (rightBound == leftBound) {
            return 1.f;
        }
        float result = (float) (x - leftBound) / (float) (rightBound - leftBound);
        FileLogger.debug(TAG, "getFraction " +
                "gripValue  = " +x +
                " startValue = " +rightBound+
                " endValue = " +leftBound+
                " fraction = " +result);
        // For readings above the last threshold, findLevelIndex returns the top level. Example: x
        // 90 with bounds 76 and 68 gives 22 / 8 = 2.75, which is capped to 1.
        return Math.min(1f, Math.abs(result));
    }

    private void refreshIncrementViews() {
        // The bean can arrive after the host activity starts finishing or before init has found
        // the views, so either case is skipped.
        if (getLifecycleActivity() != null && getLifecycleActivity().isFinishing()) {
            return;
        }
        if (IncrementCache.incrementBean == null || tv_last_power == null || tv_today_number == null || tv_max_power == null) {
            return;
        }
        FileLogger.debug(TAG, "refreshUit incrementBean= " + IncrementCache.incrementBean.toString());
        tv_last_power.setText(String.valueOf(WeightColorUtils.toDisplayWeight(IncrementCache.incrementBean.getLastGripValue())));
        // Today's total is the loaded totalCount plus grips counted locally since the load.
        tv_today_number.setText(String.valueOf(IncrementCache.incrementBean.getTotalCount() + IncrementCache.incrementBean.getIncrementCount()));
        tv_max_power.setText(String.valueOf(WeightColorUtils.toDisplayWeight(IncrementCache.incrementBean.getMaxGripValue())));
    }

    // ==================== BLE ====================

    public final void onRawGrip(double gripValue) {
    }

    /**
     * Runs on the main thread. Every sample first raises maxGrip. A getGripNumSub of 0 marks the
     * end of a squeeze. Example: samples 12, 30, 25 and then an end sample record a peak of 30.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bleDateEvent(BindEvents.BleDataEvent event) {
        TaldalixBleDataBean bean = event.getBean();
        FileLogger.debug(TAG,"acmefit: hometab bleDateEvent = " + bean.toString());
        double gripNum = bean.getGripNum();
        maxGrip = gripNum > maxGrip ? (float) bean.getGripNum() : maxGrip;
        if (bean.getGripNumSub() == 0) {
            // 握力结束
            gripFinished = true;
            // maxGrip=0 会影响 onGripRecorded 里 >5 判断的,只统计大于5的次数
            float refreshGrip = maxGrip;
            onRawGrip(bean.getGripNum());

            // The bean is buffered before onGripRecorded, so a peak of 5 or less is still saved
            // even though it is not counted.
            addGripBean(refreshGrip, bean.getMacNo());
            onGripRecorded(refreshGrip);

            // Cleared so the next squeeze starts its peak from zero.
            maxGrip = 0;
            updatePowerDisplay(0);
        } else {
            // 握力过程中
            gripFinished = false;
            updatePowerDisplay(bean.getGripNum());
        }
    }

    /**
     * Launches the URL in a fixed external component only when AppInstallChecker reports that app
     * as installed. Returns true only when the activity was started. It returns false when the app
     * is absent or any exception is thrown.
     */
    public boolean openTaobaoLink(Context context, String taobaoUrl) {
        try {
            if (AppInstallChecker.isTaobaoInstalled(context)) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // NEW_TASK is needed when the context is not an Activity; CLEAR_TOP reuses an
                // existing instance of the target in that task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setData(Uri.parse(taobaoUrl));
                ComponentName component = new ComponentName("com.taobao.taobao",
                        "com.taobao.browser.BrowserActivity");
                intent.setComponent(component);
                context.startActivity(intent);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Opens a fixed URL; the boolean result is ignored, so nothing happens when the app is not
     * installed.
     */
    public void onNotBindClick(View view) {
        if (view.getId() == R.id.ll_not_bind) {
            openTaobaoLink(getContext(),"https://h5.m.taobao.com/awp/core/detail.htm?id=607329739322");
        }
    }

    /**
     * Requests the device's BLE permissions and opens the bind screen only when the result is
     * true. The analytics click is tracked for every click.
     */
    @SensorsDataInstrumented
    public void onBindClick(View view ) {
        if (view.getId() == R.id.tv_bind) {
            BlePermissionUtils.Companion.requestPermission(
                    this.getLifecycleActivity(),
                    EnumDevicePermission.PERMISSION_TALDALIX
            ).observeOn(RxSchedulers.mainThread())
             .subscribe(new Consumer<Boolean>() {
                 @Override
                 public void accept(Boolean result) throws Exception
                 {
                     if (result) {
                         BindTaldalixActivity.to(getLifecycleActivity());
                     }
                 }
             });
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    /**
     * A bound device shows the live readout and hides every bind prompt; an unbound one shows the
     * reverse.
     */
    public final void updateBindViews(boolean isBindSuccess) {
        if (isBindSuccess) {
            powerText.setVisibility(View.VISIBLE);
            tv_bind.setVisibility(View.GONE);
            card_bind.setVisibility(View.GONE);
            ll_not_bind.setVisibility(View.GONE);
        } else {
            powerText.setVisibility(View.GONE);
            tv_bind.setVisibility(View.VISIBLE);
            card_bind.setVisibility(View.VISIBLE);
            ll_not_bind.setVisibility(View.VISIBLE);
        }
    }
    // ==================== Gradient Colors ====================
    public final void updatePowerDisplay(double gripValue) {
        // A hidden tab changes neither the views nor lastGripValue.
        if (!userVisible) {
            return;
        }
        powerText.setPowerText(String.valueOf(WeightColorUtils.toDisplayWeight((float) gripValue)));

        int startColor = startColors[0];
        int endColor = endColors[0];

        int level = findLevelIndex(gripValue);
        if (level > 0) {
            float fraction = calcFraction(gripValue, levelThresholds[level], levelThresholds[level - 1]);
            startColor = WeightColorUtils.blendColor(fraction, startColors[level - 1], startColors[level]);
            fraction = calcFraction(gripValue, levelThresholds[level], levelThresholds[level - 1]);
            endColor = WeightColorUtils.blendColor(fraction, endColors[level - 1], endColors[level]);
        }
        lastGripValue = gripValue;
        gradient_bg_view.setGradientColors(startColor, endColor);
    }

    // ==================== Data Saving ====================
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homeTabChangeEvent(BindEvents.HomeTabChangeEvent event) {
        // When tab index 0 is selected and this tab is visible, the type tagging is restored and
        // the normal-pressure command is resent.
        if (event.getIndex() == 0 && userVisible) {
            resetTypeState();
            sendBleData();
        }
    }

    /**
     * Writes buffered grips to the database through the application-wide context; the argument is
     * only checked for null. An empty or null buffer writes nothing.
     */
    public final void saveGripBeans(final Context context) {
        if (gripBeans == null || gripBeans.size() == 0 || context == null) {
            return;
        }
        // Snapshot of what is being written; removeAll later takes out only these beans, so grips
        // added during the delay stay buffered for the next save.
        final List<TaldalixGripBean> savedBeans = new ArrayList<>(gripBeans);
        EmsSimpleDbManager mdbManager = new EmsSimpleDbManager(BaseApplication.mContext);
        mdbManager.createOrUpdate(savedBeans, TaldalixGripBean.class);
        // Removing the written grips from the buffer and syncing wait 1000 ms after the write.
        ActivityStack.getInstance().runDelayed(new Runnable()
        {
            public void run() {
                gripBeans.removeAll(savedBeans);
                // Uploads the stored grips through the TaldalixModel created in init.
                incrementDao.syncGripData();
            }
        }, 1000L);
    }

    // ==================== Lifecycle ====================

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
        // Flushes buffered grips every time the fragment pauses, so they are written before the
        // user leaves the screen.
        saveGripBeans(getContext().getApplicationContext());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // Becoming visible restores this tab's type and subType, which other tabs may have
        // overwritten.
        if (isVisibleToUser) resetTypeState();
    }
}
