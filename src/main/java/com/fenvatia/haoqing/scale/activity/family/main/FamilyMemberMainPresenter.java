/*
 * Drives the family member's main page: it loads the member's latest weight chart, keeps it
 * current from database listeners, and writes the member's profile to a connected scale. The
 * constructor registers this presenter with EventBus, calls loadData, adds the chart and info
 * database listeners, registers the two BLE handlers and may send the member to the scale; release
 * undoes each of these registrations, so the two must be paired. The chart callback shares
 * lastChart and view through the static accessors, while EventBus events drive manual weight
 * saving, chart reloads and baby mode checks. On release the main user is written back to the
 * scale.
 */
package com.fenvatia.haoqing.scale.activity.family.main;

import api.AccountApi;

import androidx.annotation.NonNull;

import app.ble.ScaleConnectDispatcher;

import app.ble.packet.ScaleBleInstance;

import app.date.NumberUtils;

import app.devicecontrol.BleDeviceHelper;

import app.devicecontrol.FullUserDialogHelper;

import app.devicecontrol.ScaleCheckLogger;

import app.logging.FileLogger;

import app.scale.config.ScaleModels;

import app.storage.DatabaseConfig;

import app.util7.UserInfoUtil;

import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.haoqing.WeightBaseService;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.device.bean.DeviceCommonBean;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.logic.db.EntityClassHolder;
import com.fenvatia.haoqing.logic.db.WeightChartDBManager;
import com.fenvatia.haoqing.logic.weight.WeightInfoService;
import com.fenvatia.haoqing.scale.api.ble.scale.EnumBleCheckState;
import com.fenvatia.haoqing.ui.activity.loginusermanager.scale.bean.ScaleFamilyListBean;
import com.fenvatia.lib.application.BaseApplication;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;

import scale.callback.DefaultScaleCallback;

import scale.callback.UserbaseCallback;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import com.fenvatia.haoqing.ui.ActivityStack;

/**
 * @Desc :  家庭成员详情 管理页
 */
public class FamilyMemberMainPresenter implements FamilyMemberMainContract.Presenter {
    /**
     * Log tag for the error paths of saveWeight and saveBasisWeight.
     */
    private static final String TAG = "b";
    private final FamilyMemberMainContract.FamilyMemberMainView view;
    // 最新数据模型
    private WeightChart lastChart;

    /**
     * Created with this presenter in field initializers, so they exist before the constructor adds
     * them as DAO listeners; release removes them again.
     */
    private final EntityClassHolder<WeightChart> chartDbCallback = new ChartDbCallback(this);
    private final EntityClassHolder<WeightInfo> infoDbCallback = new WeightInfoDbCallback(this);
    /**
     * Tracks whether the scale was discovered. On disconnect it posts a TYPE_DEFAULT
     * BleCheckResult, which startNewScaleConnect in this class receives but ignores, since it
     * reacts only to TYPE_DEVICE_SWITCH.
     */
    private DefaultScaleCallback bleStateCallback = new DefaultScaleCallback() {
        @Override
        public void onResponseCode2(@NonNull String mac, @NonNull String bleName, @NonNull BleResponse.BleResponseCode code) {
            switch (code) {
                case BLEDISCOVERED:
                    bleDiscovered = true;
                    break;
                case DISCONNECT:
                    bleDiscovered = false;
                    EventBus.getDefault().post(new ScaleModels.BleCheckResult(EnumBleCheckState.TYPE_DEFAULT));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Works in two steps: onUserBaseRequested sets waitingForScale, then the next user id list
     * shows the full-user dialog once and clears the flag. A list that arrives without that
     * request shows nothing.
     */
    private UserbaseCallback bleDataCallback = new UserbaseCallback() {
        @Override
        public void onUserIdListReceived(@NonNull String mac, @NonNull ArrayList<Integer> userIds) {
            if (view != null && waitingForScale) {
                FullUserDialogHelper.showFullUserDialogForCurrent(view.getActivity(), userIds);
                waitingForScale = false;
            }
        }

        @Override
        public void onUserBaseRequested(@NonNull String mac) {
            waitingForScale = true;
            BleDeviceHelper.setScaleCallback(null);
        }

    };
    // 标记 ble 是否接近过
    private boolean bleDiscovered = false;
    // 标记 是否正在等待蓝牙数据回调
    private boolean waitingForScale = false;
    // 数据刷新中
    private boolean needsRefresh = false;
    /**
     * Refresh modes passed to updateChartWithMode: refreshLastWeight passes INIT, ChartDbCallback
     * passes CREATE and UPDATE.
     */
    public static final int REFRESH_INIT = 100;
    public static final int REFRESH_CREATE = 101;
    public static final int REFRESH_UPDATE = 102;


    public FamilyMemberMainPresenter(@NonNull FamilyMemberMainContract.FamilyMemberMainView view) {
        this.view = view;
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Starts an asynchronous query for the latest chart, whose result reaches the view through
        // a task posted to ActivityStack.
        loadData();


        // Each listener and handler added here is removed in release; without that call they stay
        // registered with this presenter.
        DatabaseConfig.getInstance(this.view.getContext()).addDaoListener(chartDbCallback);
        DatabaseConfig.getInstance(this.view.getContext()).addDaoListener(infoDbCallback);
        ScaleConnectDispatcher.Companion.getInstance().registerHandler(bleDataCallback);
        ScaleConnectDispatcher.Companion.getInstance().registerHandler(bleStateCallback);
        // The scale write below needs a current device whose MAC is set and connected; the member
        // is sent with the device's weight unit.
        UserBase userBase = getUserBase();
        if (userBase != null) {
            DeviceCommonBean deviceCommonBean = BleDeviceHelper.getCurrentDevice();
            String mac = deviceCommonBean.getMacNo();
            if (mac != null) {
                // 如果是连接的蓝牙设备,发送用户信息
                if (BleDeviceHelper.isMacConnected(mac)) {
                    if (!ScaleBleInstance.Companion.isAuthorized()) {
                        ScaleCheckLogger.INSTANCE.logInfo(
                                "进入家庭模式，写入用户信息: " + "未鉴权 " + "return");
                        // Only the write to the device is skipped here; the family data sync at
                        // the end of the constructor still runs.
                    } else {
                        try {
                            // Cloned so that setting the device's weight unit changes only the
                            // copy sent to the scale, not the stored family user.
                            UserBase sendBean = (UserBase) userBase.clone();
                            sendBean.setUnit((short) deviceCommonBean.getWeightUnit());
                            ScaleCheckLogger.INSTANCE.logInfo(
                                    "进入家庭模式，写入用户信息: " + sendBean.getUserId()
                                            + " unit:" + (int) sendBean.getUnit() + " height:" + sendBean.getHeight()
                            );
                            BleDeviceHelper.addOrQueryUser(sendBean, mac, null);
                        } catch (CloneNotSupportedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        new WeightBaseService(this.view.getContext()).syncFamilyMemberData(getUserBase().getUserId());
    }

    /**
     * Static accessors give ChartDbCallback access to the private lastChart and view.
     * onBeforeInsert writes lastChart directly inside the database callback, postLastChartChange
     * inside a posted task.
     */
    public static WeightChart getLastChart(FamilyMemberMainPresenter presenter) {
        return presenter.lastChart;
    }

    public static void setLastChart(FamilyMemberMainPresenter presenter, WeightChart chart) {
        presenter.lastChart = chart;
    }

    public static FamilyMemberMainContract.FamilyMemberMainView getView(FamilyMemberMainPresenter presenter) {
        return presenter.view;
    }

    /**
     * Called from the constructor, from ChartDbCallback when a chart is not dated today, and from
     * WeightInfoDbCallback after a batch insert.
     */
    @Override
    public void loadData() {
        if (view == null) {
            return;
        }
        UserBase userBase = getUserBase();
        // A member with exitDevice 0 who already has weight records is switched to 1 on the
        // UserBase object returned by getUserBase, before the latest chart is queried.
        if (userBase.getExitDevice() == 0) {
            WeightBaseService weightBaseService = new WeightBaseService(view.getContext());
            if (weightBaseService.hasWeightInfo(userBase.getUserId(), 0f)) {
                userBase.setExitDevice((short) 1);
            }
        }
        refreshLastWeight();
    }


    /**
     * Queries the member's latest chart asynchronously and hands it to the view in INIT mode;
     * lastChart is not touched here.
     */
    private void refreshLastWeight() {
        UserBase userBase = getUserBase();
        // 查询该成员最近一条称重记录
        new WeightChartDBManager(view.getContext(), 4, new Object[]{userBase.getUserId()})
                .asyncQueryOne(WeightChart.class, data -> {
                    ActivityStack.getInstance().post(() -> {
                        WeightChart chart = null;
                        // When there is no record, the view is still refreshed, with a null chart.
                        if (data != null) {
                            chart = (WeightChart) data;
                            FileLogger.debug("scale", "ScaleFamilyMemberMainPresenter!!1 getLastWeight....." + chart);
                        }
                        updateChartWithMode(chart, REFRESH_INIT);
                    });
                });
    }

    @Override
    public void updateChartWithMode(WeightChart chart, int mode) {
        if (view == null) return;
        view.refreshView(chart);
    }


    /**
     * 显示 model
     */
    @Override
    public void showChart(WeightChart chart) {
        if (view != null) {
            view.preRefresh(chart);
        }
    }

    /**
     * Reads the family user on each call. Without one it finishes the view and returns a fresh
     * UserBase, so callers never get null but may work on an empty user.
     */
    @Override
    public UserBase getUserBase() {
        UserBase userbase = UserInfoUtil.getInstance().getFamilyUser();
        if (userbase == null) {
            if (view != null) {
                view.finish();
            }
            userbase = new UserBase();
        }
        return userbase;
    }

    /**
     * Fills in the member's user id and basal metabolic rate from height, age and sex, then saves
     * with isModify false, so the basis weight changes only when it is still 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickInputWeightSuccess(ScaleModels.WeightRecord event) {
        if (event.getWeightInfo() != null) {
            WeightInfo info = event.getWeightInfo();
            UserBase userBase = getUserBase();
            info.setUserId(userBase.getUserId());
            float height = userBase.getHeight();
            float age = userBase.getAge();
            info.setBmr(NumberUtils.calcBasalMetabolicRate(info.getWeight(), height, age, userBase.getSex()));
            saveWeight(userBase, info, false);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeightChangeEvent(ScaleModels.ChartDisplayState event) {
        if (event.isRefresh()) {
            refreshLastWeight();
        }
    }

    /**
     * Unregisters from EventBus, the BLE dispatcher and, when a view exists, the database, then
     * clears the current user. Unlike the constructor, the write of the main user to a connected
     * scale does not check authorization.
     */
    @Override
    public void release() {
        bleDiscovered = false;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ScaleConnectDispatcher.Companion.getInstance().unregisterHandler(bleDataCallback);
        ScaleConnectDispatcher.Companion.getInstance().unregisterHandler(bleStateCallback);
        if (view != null) {
            DatabaseConfig.getInstance(view.getContext()).removeDaoListener(chartDbCallback);
            DatabaseConfig.getInstance(view.getContext()).removeDaoListener(infoDbCallback);
        }
        UserInfoUtil.getInstance().clearCurrentUser();
        // 退出家庭模式时重写主用户信息到蓝牙设备
        DeviceCommonBean deviceCommonBean = BleDeviceHelper.getCurrentDevice();
        String mac = deviceCommonBean.getMacNo();
        if (mac != null) {
            if (BleDeviceHelper.isMacConnected(mac)) {
                UserBase activeUser = UserInfoUtil.getInstance().getActiveUser();
                try {
                    // Cloned so the unit set for the scale does not change the stored active user.
                    UserBase user = (UserBase) activeUser.clone();
                    user.setUnit((short) deviceCommonBean.getWeightUnit());
                    ScaleCheckLogger.INSTANCE.logInfo(
                            "退出家庭模式，重写主用户信息: " + user.getUserId() + "unit:" + (int) user.getUnit()
                                    + " height:" + user.getHeight()
                    );
                    BleDeviceHelper.addOrQueryUser(user, mac, null);
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startNewScaleConnect(ScaleModels.BleCheckResult event) {
        // 接收到切换新设备型号广播后需要再次校验婴儿模式
        if (event.getCheckState() == EnumBleCheckState.TYPE_DEVICE_SWITCH) {
            view.checkBabyMode();
        }
    }

    /**
     * saveHomeChar is passed on as isModify. saveBasisWeight catches its own exceptions, so a
     * failure there does not stop the record save; only records with a weight above 0 are saved,
     * stamped with the member's current age and height.
     */
    private void saveWeight(UserBase userBase, WeightInfo weightInfo, boolean saveHomeChar) {
        try {
            saveBasisWeight(userBase, weightInfo, saveHomeChar);
            if (weightInfo.getWeight() > 0) {
                weightInfo.setUserAge(getUserBase().getAge());
                weightInfo.setUserHeight(getUserBase().getHeight());
                FileLogger.debug("tubage3333", "finishWeight weigth:" + weightInfo);

                WeightInfoService weightInfoService = new WeightInfoService(view.getContext());
                weightInfoService.save(weightInfo, true);
            }
        } catch (Exception e) {
            FileLogger.error(TAG, "处理体重信息异常 : " + e.getMessage());
        }
    }

    /**
     * 保存基准体重 判断是否需要保存成基准体重并替换
     *
     * @param userBase 用户
     * @param weight   体重
     * @param isModify 是否是修改基准值
     */
    private void saveBasisWeight(UserBase userBase, WeightInfo weight, boolean isModify) {
        try {
            //基准体重为0,表示之前没有体重信息, 肯定需要重新设置
            //或者isModify=true，修改基准体重的场景
            if (userBase.getBasisWeight() == 0 || isModify) {
                // setSyncBle(false) comes before the clone, so the copy sent to the scale carries
                // it too. Example: with basis 0 and a 60.5 kg record, basis and first weight
                // become 60.5 and first fat takes the record's fat.
                userBase.setSyncBle(false);
                userBase.setBasisWeight(weight.getWeight());
                userBase.setFirstWeight(weight.getWeight());
                userBase.setFirstFat(weight.getFat());
                // Cloned so the unit set for the scale stays off the userBase that is later
                // stored.
                UserBase userBaseSend = (UserBase) userBase.clone();
                DeviceCommonBean deviceCommonBean = BleDeviceHelper.getCurrentDevice();
                userBaseSend.setUnit((short) deviceCommonBean.getWeightUnit());
                ScaleCheckLogger.INSTANCE.logInfo(
                        "家庭模式，写入用户基准信息: " + userBaseSend.getUserId() + " unit:" + (int) userBaseSend.getUnit()
                        + " basisWeight:" + userBaseSend.getBasisWeight() + " height:" + userBaseSend.getHeight());
                BleDeviceHelper.addOrQueryUser(userBaseSend, deviceCommonBean.getMacNo(), null);
                //保存用户基准体重到后台
                new AccountApi()
                        .editScaleFamilyChild2(userBase.getUserId(), userBase.getRealName(), userBase.getRelevanceTxt(),
                                userBase.getSex(), userBase.getHeight(), userBase.getBirthday(), userBase.getAvatarUrl(), userBase.getBasisWeight(), userBase.getPetMark())
                        .subscribe(new SimpleDisposableObserver<HttpResponse<ScaleFamilyListBean.ScaleFamilyChildBean>>(BaseApplication.mContext) {
                            @Override
                            public void onNext(HttpResponse<ScaleFamilyListBean.ScaleFamilyChildBean> response) {
                                // Only a result code of 0 stores the changed userBase as the
                                // family user; onError only logs.
                                if (response.getResult().getCode() == 0) {
                                    //当前操作【家庭模式】,更新当前用户为最新数据
                                    UserInfoUtil.getInstance().setFamilyUser(userBase);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                FileLogger.error(TAG, "上传子用户信息修改异常" + e.getMessage());
                            }
                        });
            }
        } catch (Exception e) {
            FileLogger.error(TAG, "处理体重信息异常 : " + e.getMessage());
        }
    }

}
