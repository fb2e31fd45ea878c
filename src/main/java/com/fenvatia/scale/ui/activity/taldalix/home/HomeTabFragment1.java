/*
 * Shows the home tab for a grip-strength device. It receives Bluetooth readings through EventBus
 * and tracks the peak of each squeeze. On the final reading of a squeeze it queues a record, adds
 * to the shared increment totals in MainApplication and refreshes the statistic texts. While a
 * squeeze is in progress, the big number and the two-colour background follow the live value
 * across seven threshold bands. Queued records stay in memory until onPause writes them to the
 * database; one second later they are cleared and the stored increment is reset.
 */
package com.fenvatia.scale.ui.activity.taldalix.home;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.emsmodule.db.EmsSimpleDbManager;
import com.fenvatia.scale.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.scale.common.JumpRouter;
import com.fenvatia.scale.common.ContextSubscriber;
import com.fenvatia.scale.ui.activity.taldalix.bind.BindTaldalixActivity;
import com.fenvatia.scale.ui.activity.taldalix.bluetooth.BatteryRequest;
import com.fenvatia.scale.ui.activity.taldalix.bluetooth.BleCommands;
import com.fenvatia.scale.ui.activity.taldalix.bluetooth.TaldalixBleDataBean;
import com.fenvatia.scale.ui.activity.taldalix.db.TaldalixCollectApi;
import com.fenvatia.scale.ui.activity.taldalix.db.TaldalixGripBean;
import com.fenvatia.scale.ui.activity.taldalix.db.TaldalixIncrementBean;
import com.fenvatia.scale.ui.activity.taldalix.main.EnumTaldalixWeightUnit;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.dialog.PermissionDialogBuilder;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

import unnamed.BatteryEvents;
import unnamed.RxConsumer;
import logging.Logger;
import unnamed.PermissionHelper;
import unnamed.LocationUtils;

public class HomeTabFragment1 extends BaseTabFragment {

    private static final String TAG = "HomeTabFragment1 + robin";
    // 进度条起始颜色和终点颜色
    private int[] startColors = {Color.parseColor("#7DC7F2"), Color.parseColor("#006ad7"), Color.parseColor("#c648ea"), Color.parseColor("#db378c"), Color.parseColor("#f15252"), Color.parseColor("#353e51"), Color.parseColor("#3f3939")};
    private int[] endColors = {Color.parseColor("#2D81DF"), Color.parseColor("#2d81df"), Color.parseColor("#006ad7"), Color.parseColor("#c648ea"), Color.parseColor("#db378c"), Color.parseColor("#f15252"), Color.parseColor("#353e51")};
    /**
     * The three arrays line up by index: a value in band i (above thresholds[i-1], up to
     * thresholds[i]) blends from startColors[i-1]/endColors[i-1] toward
     * startColors[i]/endColors[i], while band 0 keeps the first pair unchanged.
     */
    private int[] thresholds = {16, 30, 42, 52, 60, 68, 76};  // 进度条阈值，最大值区间76

    // 目前fragment是否Visible
    private boolean userVisible;
    // 握力增量接口
    TaldalixCollectApi incrementDb;
    /**
     * 握力数据记录
     */
    private List<TaldalixGripBean> gripBeans;
    /**
     * 本次握力的最大值
     */
    float pendingGripValue;
    /**
     * 握力是否结束
     */
    boolean gripFinished = false;
    /**
     * 最近一次更新渐变背景时的握力值
     */
    double lastGripValue = 0;

    @BindView(R.id.tv_last_power)
    TextView mLastPowerTv;
    @BindView(R.id.tv_today_number)
    TextView mTodayNumberTv;
    @BindView(R.id.tv_max_power)
    TextView mMaxPowerTv;
    @BindView(R.id.tv_bind)
    TextView mBindTv;
    @BindView(R.id.power_text)
    TaldalixPowerTextView mPowerTextView;
    @BindView(R.id.gradient_bg_view)
    HomeGradientBgView mGradientBgView;
    @BindView(R.id.tv_max_unit)
    TextView mMaxUnit;
    @BindView(R.id.card_bind)
    CardView mBindCard;
    @BindView(R.id.iv_arrow)
    ImageView mNoBindArror;
    @BindView(R.id.ll_not_bind)
    LinearLayout mNoBindLayout;

    // 将握力数据添加到 gripBeans 中，存储的工作在 onPause 调用的 saveGripBeans 中完成
    private void addGripBean(double gripNum,String macNo) {
        Logger.debug(TAG, "addTaldalixGripBean  type = " + MainApplication.type + "  subType = " + MainApplication.subType);
        // Zero readings are dropped; any other value is queued, even one at or below 5 that
        // updateIncrement ignores.
        if (gripNum == 0) {
            return;
        }
        TaldalixGripBean taldalixGripBean = new TaldalixGripBean();
        taldalixGripBean.setCreateTime(System.currentTimeMillis());
        taldalixGripBean.setGripValue((float) gripNum);
        taldalixGripBean.setIsSync(0);
        // Type and subType are copied from the global MainApplication fields at this moment;
        // setUserVisibleHint and homeTabChangeEvent reset them to 1/0.
        taldalixGripBean.setType(MainApplication.type);
        taldalixGripBean.setSubType(MainApplication.subType);
        taldalixGripBean.setUserId(UserManager.getInstance().getUserId());
        taldalixGripBean.setMacNo(macNo);
        // Only memory is touched here, and gripBeans is created in init, so this must not run
        // before initData.
        gripBeans.add(taldalixGripBean);
    }

    /**
     * 申请定位权限
     */
    private void grantedPermission() {
        // The callback runs once the location permission request resolves: if granted, it opens
        // the bind screen; if denied, it shows a tip instead.
        PermissionHelper helper = new PermissionHelper(getActivity());
        helper.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new RxConsumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    BindTaldalixActivity.to(getActivity());
                } else {
                    LocationUtils.showPermissionDeniedTip(getActivity());
                }
            }
        });
    }


    // 重置握力类型为默认值：type 1，subType 0
    private void resetDefaultType() {
        // These globals are copied into every record by addGripBean.
        MainApplication.type = 1;
        MainApplication.subType = 0;
    }

    /******************************************************握力开始************************************************************/

    /**
     * 1.获取具体的数字后进行增量计算。主要是 TaldalixIncrementBean 这个bean对象
     * 2.更新OrioriIncrementBean bean对象所有的数值，以及ui相关
     * 3. GradientBgView 设置定格
     *
     * 任务:
     * 更新OrioriIncrementBean 全局变量
     *
     * @param pendingGripForce 握力值
     */
    private void updateIncrement(float pendingGripForce) {
        // Nothing is updated until loadIncrementBean has stored a bean. Readings of 5 or less
        // count toward neither the increment nor the max; for example, a 4.2 squeeze is still
        // queued by addGripBean but leaves the statistics unchanged.
        if (MainApplication.taldalixIncrementBean != null) {
            if (pendingGripForce > 5) {//判断握力是否大于5, 更新 增量和最大值，更新 GradientBgView
                MainApplication.taldalixIncrementBean.setLastGripValue(pendingGripForce);
                MainApplication.taldalixIncrementBean.setLastGripUpdateTime(System.currentTimeMillis());
                // Keeps the larger of the new value and the stored max; for example, a stored 35.0
                // and a new 38.5 give 38.5.
                float maxValue = pendingGripForce > MainApplication.taldalixIncrementBean.getMaxGripValue()
                        ? pendingGripForce : MainApplication.taldalixIncrementBean.getMaxGripValue();
                MainApplication.taldalixIncrementBean.setMaxGripValue(maxValue);
                // Each accepted squeeze adds one, which refreshUi shows as totalCount +
                // incrementCount.
                MainApplication.taldalixIncrementBean.setIncrementCount(MainApplication.taldalixIncrementBean.getIncrementCount() + 1);
                refreshUi();
                // 重置渐变背景
                updateGradient(0);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bleDateEvent(BatteryEvents.BleDataEvent event) {
        // Runs on the main thread for every Bluetooth reading. The peak is kept in
        // pendingGripValue across the readings of one squeeze, so readings 12, 27 and 24 followed
        // by a final one leave 27 as the recorded value.
        TaldalixBleDataBean bleDataBean = event.getData();
        Logger.debug(TAG, "brightco: hometab bleDateEvent = " + bleDataBean.toString());
        // 蓝牙上报的数据组成了OrioriBleDataBean，通过事件分发到这里

        if (bleDataBean.getGripNum() > pendingGripValue) { // 握力上升的时候，最大值赋值为它的值
            pendingGripValue = (float) bleDataBean.getGripNum();
        }
        // A zero getGripNumSub marks the final reading. The peak is copied before pendingGripValue
        // is cleared, so both the queued record and the increment use it, and the background
        // returns to 0.
        if (bleDataBean.getGripNumSub() == 0) {  // 如果是终值的话，此时握力是完全结束了。
            gripFinished = true;
            float tempGripValue = pendingGripValue;
            onGripFinished(bleDataBean.getGripNum());
            addGripBean(tempGripValue,bleDataBean.getMacNo());
            updateIncrement(tempGripValue);
            // Reset so the next squeeze builds its peak from scratch.
            pendingGripValue = 0;
            updateGradient(0); // 重置渐变背景
        } else {
            gripFinished = false;
            // Between readings, the display follows the live value, not the peak.
            updateGradient(bleDataBean.getGripNum()); // 实时更新渐变背景
        }
    }

    private void onGripFinished(double gripNum) {
    }

    /**
     * 与数据库交互的接口, 赋值给MainApplication.taldalixIncrementBean，刷新UI
     */
    private void loadIncrementBean() {
        // 获取增量 Observable流 包括握力最大值，最新值，增量 统计数据
        new TaldalixCollectApi().queryIncrement().subscribe(new Observer<TaldalixIncrementBean>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(TaldalixIncrementBean incrementBean) {
                // Stored globally so that updateIncrement and refreshUi read the same bean; errors
                // are ignored, leaving the previous value (or null) in place.
                MainApplication.taldalixIncrementBean = incrementBean;
                refreshUi();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    // 返回握力值所在的阈值区间下标
    private int findThresholdIndex(double gripValue) {
        // Defaults to the last band, so any value above 76 (for example 90) falls there. The loop
        // takes the first band whose upper bound is at least the value: 36 is above 30 and at most
        // 42, giving index 2; anything at or below 16, including negatives, gives index 0.
        int value = thresholds.length - 1;
        for (int i = 0; i < thresholds.length; i++) {
            if (i == 0) {
                if (gripValue <= thresholds[i]) {
                    value = i;
                    break;
                }
            } else {
                if (gripValue <= thresholds[i] && gripValue > thresholds[i - 1]) {
                    value = i;
                    break;
                }
            }
        }
        return value;
    }

    // 从start到end的百分比，gripValue是中间数值
    private float computeFraction(double gripValue, int startValue, int endValue) {
        // Equal bounds give a full fraction instead of dividing by zero.
        if (startValue == endValue) {
            return 1;
        }// 当前grip - 结束end --之后，根据间隔求出百分比
        // Called with startValue as the band's upper bound and endValue as its lower, so this
        // computes (value - lower) / (upper - lower): 36 in band 30..42 gives 6 / 12 = 0.5. Values
        // above the last bound exceed 1 and are capped; for example, 90 in 68..76 gives 2.75,
        // returned as 1.
        float fraction = (float) (gripValue - endValue) / (startValue - endValue);
        Logger.debug(TAG, "getFraction gripValue  = " + gripValue + " startValue = " + startValue + " endValue = " + endValue + " fraction = " + fraction);
        return Math.min(1f, Math.abs(fraction));
    }


    /**
     * 更新主页握力统计的文字
     */

    private void refreshUi() {
        // Returns early while the activity is finishing; the null checks on the views below also
        // cover calls made after unbind has cleared the fields.
        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }
        final TaldalixIncrementBean taldalixIncrementBean = MainApplication.taldalixIncrementBean;
        if (taldalixIncrementBean != null
                && mLastPowerTv!= null && mTodayNumberTv!= null && mMaxPowerTv!= null) {
            Logger.debug(TAG, "refreshUit incrementBean= " + taldalixIncrementBean.toString());
            mLastPowerTv.setText(String.valueOf(DensityUtil2.roundValue(taldalixIncrementBean.getLastGripValue())));
            // Today's count adds the stored total to the squeezes counted since the last reset.
            mTodayNumberTv.setText(String.valueOf(taldalixIncrementBean.getTotalCount() + taldalixIncrementBean.getIncrementCount()));
            mMaxPowerTv.setText(String.valueOf(DensityUtil2.roundValue(taldalixIncrementBean.getMaxGripValue())));
        }
    }

    /**
     * 初始化视图数据 与 主要变量的赋值
     */
    private void init() {
        // Must run before any reading arrives, because it creates the gripBeans and incrementDb
        // that addGripBean and saveGripBeans use.
        Typeface typeface = FontUtils.getTypeface(getContext());
        mLastPowerTv.setTypeface(typeface);
        mTodayNumberTv.setTypeface(typeface);
        mMaxPowerTv.setTypeface(typeface);
        mPowerTextView.setTextColor(Color.WHITE);
        mPowerTextView.enableShadow(false);

        // init unit 初始化状态
        short weightUnit = UserManager.getInstance().getCurrentUser().getUnit();
        // A unit other than kg, jin or lb leaves the unit image unset.
        if (weightUnit == EnumTaldalixWeightUnit.UNIT_KG.getVal()) {
            mPowerTextView.setUnitImage(R.drawable.nn_home_kg, DensityUtil2.dip2px(41), DensityUtil2.dip2px(22), DensityUtil2.dip2px(0));
        } else if (weightUnit == EnumTaldalixWeightUnit.UNIT_JING.getVal()) {
            mPowerTextView.setUnitImage(R.drawable.nn_home_jin, DensityUtil2.dip2px(27), DensityUtil2.dip2px(24), DensityUtil2.dip2px(1));
        } else if (weightUnit == EnumTaldalixWeightUnit.UNIT_LB.getVal()) {
            mPowerTextView.setUnitImage(R.drawable.nn_home_bang, DensityUtil2.dip2px(27), DensityUtil2.dip2px(25), DensityUtil2.dip2px(0));
        }

        // 初始化单位
        mMaxUnit.setText(String.format(getResources().getString(R.string.taldalix_home_last_power), getResources().getString(EnumTaldalixWeightUnit.get(weightUnit).getName())));
        gripBeans = new ArrayList<>();
        incrementDb = new TaldalixCollectApi();
        mNoBindArror.setColorFilter(Color.WHITE);
        // The statistic texts are filled asynchronously when the query emits.
        loadIncrementBean();
    }

    /**
     * 设置视图的显示与隐藏
     */
    private void setBindViewsVisible(boolean visible) {
        // true shows the power number and hides every bind prompt; false does the reverse.
        if (visible) {
            mPowerTextView.setVisibility(View.VISIBLE);
            mBindTv.setVisibility(View.GONE);
            mBindCard.setVisibility(View.GONE);
            mNoBindLayout.setVisibility(View.GONE);
        } else {
            mPowerTextView.setVisibility(View.GONE);
            mBindTv.setVisibility(View.VISIBLE);
            mBindCard.setVisibility(View.VISIBLE);
            mNoBindLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新握力数值和渐变背景颜色
     *
     * @param gripNum 握力值
     */
    private void updateGradient(double gripNum) {
        // Skipped while the tab is hidden, so lastGripValue and the shown number keep their last
        // visible state.
        if (userVisible == false) {
            return;
        }
        mPowerTextView.setPowerText(String.valueOf(DensityUtil2.roundValue((float) gripNum)));
        int start;
        int end;
        start = startColors[0];
        end = endColors[0];
        // Band 0 keeps the first colour pair. In higher bands, each end of the gradient is mixed
        // from the previous band's colour toward this band's by the same fraction; for example, 36
        // uses fraction 0.5 between the index 1 and index 2 colours.
        int thresholdIndex = findThresholdIndex(gripNum);
        if (thresholdIndex > 0) {
            // fraction是握力值在当前区间中的百分比
            float fraction = computeFraction(gripNum, thresholds[thresholdIndex], thresholds[thresholdIndex - 1]);
            start = DensityUtil2.evaluateColor(fraction, startColors[thresholdIndex - 1], startColors[thresholdIndex]);
            fraction = computeFraction(gripNum, thresholds[thresholdIndex], thresholds[thresholdIndex - 1]);
            end = DensityUtil2.evaluateColor(fraction, endColors[thresholdIndex - 1], endColors[thresholdIndex]);
        }
        lastGripValue = gripNum;
        mGradientBgView.setGradientColors(start, end);
    }

    /**
     * 握力结束后的存储工作，保存握力记录，延时1s清除记录并且重设一次增量
     */
    private void saveGripBeans(Context context) {
        // Does nothing when no records are queued or the context is null.
        if (gripBeans == null || gripBeans.size() == 0 || context == null) {
            return;
        }
        // Records are written first. The written records leave the list and the increment is reset
        // 1 s later on the UI thread, so the same records are not written twice by the next pause.
        final List<TaldalixGripBean> savedBeans = new ArrayList<>(gripBeans);
        EmsSimpleDbManager dbManager = new EmsSimpleDbManager(MainApplication.mContext);
        dbManager.createOrUpdate(savedBeans, TaldalixGripBean.class);

        ActivityStack.getInstance().runOnUiThreadDelayed(() -> {
                    // Records queued during the one-second wait are not in savedBeans, so
                    // removeAll leaves them for the next pause.
                    gripBeans.removeAll(savedBeans);
                    incrementDb.resetIncrement();
                },
                1000);
    }


    /******************************************************握力结束************************************************************/

    @Override
    public int getLayoutId() {
        return R.layout.fragment_taldalix_home_tab1;
    }

    @Override
    public int getMenuResId() {
        return 0;
    }

    @Override
    public void initData() {
        init();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Before the views are bound, mPowerTextView is null, so visibility changes are ignored
        // until then.
        if (mPowerTextView != null) {
            setBindViewsVisible(visible);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each pause flushes the queued records through saveGripBeans.
        saveGripBeans(getContext().getApplicationContext());

    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // Sends the query command to the device; failures are only logged.
        BatteryRequest mRequest = new BatteryRequest();
        mRequest.sendBleData(BleCommands.instance.getQueryCommand(), 100).subscribe(new ContextSubscriber<String>(getContext()) {

            @Override
            public void onError(Throwable e) {
                Logger.error("brightco","tabfragment1 sendBleDate error:"+e.getMessage());
            }
        });
    }

    @OnClick(R.id.tv_bind)
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.tv_bind:
                // Without location permission, an explanation dialog comes first; its button then
                // requests the permission before the bind screen opens.
                final boolean permiss = LocationUtils.isLocationPermissionGranted(view.getContext());
                if (!permiss) {
                    showOpenPermissDialog();
                } else {
                    BindTaldalixActivity.to(getActivity());
                }
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.ll_not_bind)
    public void noBindClick(View view){
        switch (view.getId()){
            case R.id.ll_not_bind:
                String externalTaobao = "https://h5.m.taobao.com/awp/core/detail.htm?id=607329739322";
                // Opens an external web page through JumpRouter.
                JumpRouter.openUrl(getContext(), "A_Taobao", externalTaobao,null);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homeTabChangeEvent(BatteryEvents.HomeTabChangeEvent event) {
        // Acts only when tab 0 is selected and this fragment is visible: the record type is reset
        // and the device is queried again.
        if (event.getTabIndex() == 0 && userVisible) {
            resetDefaultType();
            onLazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The visibility flag gates updateGradient and homeTabChangeEvent; becoming visible also
        // resets the record type to 1/0.
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (isVisibleToUser) {
            resetDefaultType();
        }
    }


    public void showOpenPermissDialog() {
        // No dialog is built once the activity is finishing.
        if (getActivity().isFinishing())return;
        PermissionDialogBuilder.newInstance(getContext(),
                getResources().getString(R.string.permission_dialog_title_taldalix),
                getResources().getString(R.string.permission_dialog_desc))
                .setPositiveButton(getResources().getString(R.string.permission_dialog_go_permiss), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The permission request starts before the dialog closes; the last call
                        // passes the dialog and the button index to the analytics helper.
                        grantedPermission();
                        dialogInterface.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                    }
                })
                .setCancelable(true).show();
    }
}
