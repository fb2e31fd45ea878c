/*
 * Presents a scale's family-member screen. It keeps the view showing the selected member's latest
 * weight chart for today, and it keeps the user profile stored on the scale in step with that
 * member. The constructor loads the last chart and registers two database listeners, two Bluetooth
 * handlers and an EventBus subscription. It then writes the member to a bound scale and clears
 * that member's cached weight record; release undoes the registrations and writes the main user
 * back. Database callbacks and query results are posted through ActivityStack. They share
 * lastWeightChart, which is used to drop charts older than the one already shown. Manually entered
 * weights arrive as EventBus events, are saved locally and may become the member's basis weight.
 */
package com.fenvatia.haoqing.scale.activity.family.main;

import androidx.annotation.NonNull;

import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.haoqing.WeightBaseService;
import com.fenvatia.haoqing.account.export.AccountProvider;
import com.fenvatia.haoqing.account.export.AccountSyncExtKt;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.db.DatabaseManager;
import com.fenvatia.haoqing.device.bean.DeviceCommonBean;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.logic.db.DbChangeListener;
import com.fenvatia.haoqing.logic.db.WeightChartDBManager;
import com.fenvatia.haoqing.logic.weight.WeightInfoService;
import app.scale.config.ScaleModels;
import com.fenvatia.haoqing.scale.api.ble.api.BleApi;
import com.fenvatia.haoqing.scale.api.ble.api.BleDeviceApi;
import com.fenvatia.haoqing.scale.api.ble.api.BleLogger;
import com.fenvatia.haoqing.scale.api.ble.instance.ScaleLocalBluetoothInstance;
import com.fenvatia.haoqing.scale.api.ble.scale.EnumBleCheckState;
import com.fenvatia.haoqing.scale.api.ble.scale.factory.ScaleDataInterceptor;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.activity.loginusermanager.scale.bean.ScaleFamilyListBean;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.utils.common.DateUtils;
import com.fenvatia.utils.common.NumberUtils;

import logging.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import blecallback.BleConnectionListener;
import blecallback.ScaleEventListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScaleFamilyMemberMainPresenter implements FileUtils.Presenter {
    private static final String TAG = "ScaleFamilyMemberMainPresenter";
    /**
     * Type codes passed to refreshView to mark an initial load, a created chart or an updated
     * chart; refreshView does not forward them to the view, which gets only the chart.
     */
    private static final int LOAD_LAST_WEIGHT = 100;//查询最新体重数据

    private static final int ON_CREATE_WEIGHT = 101;//创建新体重数据
    private static final int ON_UPDATE_WEIGHT = 102;//更新新体重数据

    private final FileUtils.View view;
    //数据库监听器回调
    private final DbChangeListener<WeightChart> chartDbCallback = new DbChangeListener<WeightChart>() {

        // For a query result only the list's last element is checked. A chart that passes the user
        // and date check goes to handleLastWeightChange, which pre-refreshes the first chart held
        // or replaces a held chart with a later one.
        @Override
        public void onQuery(List<WeightChart> weightCharWeekMonthYeartList) {
            super.onQuery(weightCharWeekMonthYeartList);
            if (weightCharWeekMonthYeartList != null && weightCharWeekMonthYeartList.size() >= 1) {
                WeightChart weightChart = weightCharWeekMonthYeartList.get(weightCharWeekMonthYeartList.size() - 1);
                // A chart whose date number is not today's makes isChartValidForToday call
                // refreshWeightData and reload the latest record, instead of being shown.
                if (!isChartValidForToday(weightChart)) return;
                ActivityStack.getInstance().post(() -> handleLastWeightChange(weightChart));
            }
        }

        @Override
        public void onUpdateList(List<WeightChart> weightCharWeekMonthYeartList) {
            super.onUpdateList(weightCharWeekMonthYeartList);
            if (weightCharWeekMonthYeartList != null && weightCharWeekMonthYeartList.size() >= 1) {
                Logger.info("scale", "dbChangeCallback onUpdate list:" + weightCharWeekMonthYeartList.size());
                WeightChart weightChart = weightCharWeekMonthYeartList.get(weightCharWeekMonthYeartList.size() - 1);
                if (!isChartValidForToday(weightChart)) return;
                // The first chart seen goes through preRefresh. Later charts replace it only when
                // created later. As in onQuery, this runs on the main thread.
                ActivityStack.getInstance().post(() -> handleLastWeightChange(weightChart));
            }
        }

        // A valid created chart is not compared with lastWeightChart. It replaces lastWeightChart
        // whatever the held chart is and refreshes with the ON_CREATE_WEIGHT code.
        @Override
        public void onCreate(WeightChart weightChart) {
            super.onCreate(weightChart);
            Logger.info("scale", "dbChangeCallback onCreate:" + weightChart.toString());
            if (!isChartValidForToday(weightChart)) return;
            ActivityStack.getInstance().post(() -> {
                lastWeightChart = weightChart;
                refreshLastWeightView();
            });
        }

        @Override
        public void onUpdate(WeightChart weightChart) {
            // Unlike the other callbacks, lastWeightChart is assigned on the thread that delivers
            // this callback, before the post. A second update that arrives before the refresh runs
            // is therefore compared against this chart.
            super.onUpdate(weightChart);
            Logger.info("scale", "dbChangeCallback onUpdate :" + weightChart.toString());
            if (!isChartValidForToday(weightChart)) return;
            // Refreshes only when no chart is held yet or this one was created later. Like the
            // other callbacks, this path then holds the chart as lastWeightChart.
            if (lastWeightChart == null || (lastWeightChart.getCreateTime() != null && weightChart.getCreateTime().getTime() > lastWeightChart.getCreateTime().getTime())) {
                lastWeightChart = weightChart;
                ActivityStack.getInstance().post(() -> refreshWithNewWeight(weightChart));
            }
        }

        // Gate for every chart callback. It returns false with no side effect when the view or its
        // context is gone, or when the chart has another user id. It returns false after calling
        // refreshWeightData when the date number differs from today's.
        private boolean isChartValidForToday(WeightChart weightChart) {
            if (view == null || view.getContext() == null) return false;
            // Reading the user id calls getUserBase, which finishes the view when no current user
            // exists.
            if (weightChart != null && weightChart.getUserId() != getUserBase().getUserId())
                return false;
            // A null chart gets date number 0 and goes through the same comparison as any other
            // chart.
            int chartDateNum = weightChart != null ? weightChart.getDateNum() : 0;
            int todayDateNum = DateUtils.getDateNum(new Date());
            if (chartDateNum != todayDateNum) {
                refreshWeightData();
                return false;
            }
            return true;
        }

        // Called only after lastWeightChart is known to be non-null; it reads both create times
        // directly and compares them in milliseconds.
        private boolean isNewerThanLast(WeightChart weightChart) {
            return weightChart.getCreateTime().getTime() > lastWeightChart.getCreateTime().getTime();
        }

        private void refreshLastWeightView() {
            refreshView(lastWeightChart, ON_CREATE_WEIGHT);
        }

        // Example: with nothing held, a chart created at 09:00 goes to preRefresh. One created at
        // 09:05 then replaces it and refreshes with ON_UPDATE_WEIGHT, and one created at 08:55 is
        // ignored.
        private void handleLastWeightChange(WeightChart weightChart) {
            if (lastWeightChart == null) {
                lastWeightChart = weightChart;
                preRefresh(lastWeightChart);
            } else if (isNewerThanLast(weightChart)) {
                lastWeightChart = weightChart;
                refreshView(lastWeightChart, ON_UPDATE_WEIGHT);
            }
        }

        private void refreshWithNewWeight(WeightChart weightChart) {
            refreshView(weightChart, ON_UPDATE_WEIGHT);
        }
    };
    /**
     * Any non-empty query of weight records just reloads the latest chart through
     * refreshWeightData; the records themselves are not read.
     */
    private final DbChangeListener<WeightInfo> weightInfoDbCallback = new DbChangeListener<WeightInfo>() {
        @Override
        public void onQuery(List<WeightInfo> weightInfo) {
            super.onQuery(weightInfo);
            if (weightInfo != null && weightInfo.size() > 0) {
                ActivityStack.getInstance().post(() -> refreshWeightDataOnChange());
            }
        }

        private void refreshWeightDataOnChange() {
            refreshWeightData();
        }
    };
    /**
     * Chart currently held for today. It is null until the first valid chart arrives and is not
     * cleared anywhere in this class.
     */
    private WeightChart lastWeightChart;
    private boolean bleConnected = false;
    /**
     * Set when the scale reports ready and cleared after one user-id list is sent back, so each
     * ready event answers at most one list.
     */
    private boolean pendingUserWrite = false;
    BleConnectionListener bleStateListener = new BleConnectionListener() {
        @Override
        public void onConnectionEvent(@NonNull String mac, @NonNull String name, @NonNull BleResponse.BleResponseCode responseCode) {
            // Only discovery and disconnect change state; other response codes are ignored. The
            // default check result posted on disconnect is not acted on by startNewScaleConnect,
            // which reacts only to a device switch.
            switch (responseCode) {
                case BLEDISCOVERED:
                    bleConnected = true;
                    break;
                case DISCONNECT:
                    bleConnected = false;
                    EventBus.getDefault().post(new ScaleModels.BleCheckResult(EnumBleCheckState.TYPE_DEFAULT));
                    break;
            }
        }
    };
    ScaleEventListener bleFunctionListener = new ScaleEventListener() {
        @Override
        public void onUserIdList(@NonNull String mac, @NonNull ArrayList<Integer> userIdList) {
            // A list that arrives without a preceding onDeviceReady is dropped, because
            // pendingUserWrite is still false.
            if (view != null && pendingUserWrite) {
                BleDeviceApi.sendUserIdList(view.getActivity(), userIdList);
                pendingUserWrite = false;
            }
        }

        @Override
        public void onDeviceReady(@NonNull String mac) {
            // The flag is set before the request so that the reply, which comes back through
            // onUserIdList, is forwarded to the scale.
            pendingUserWrite = true;
            BleApi.requestUserIdList(null);
        }
    };
    private boolean familyModeFlag = false;

    public ScaleFamilyMemberMainPresenter(@NonNull FileUtils.View view) {
        this.view = view;
        // The guard keeps EventBus from registering this instance twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        refreshWeightData();

        // 注册数据库变化监听
        DatabaseManager.getInstance(view.getContext()).registerDbChangeListener(chartDbCallback);
        DatabaseManager.getInstance(view.getContext()).registerDbChangeListener(weightInfoDbCallback);

        //注册新版Ble功能回调
        ScaleDataInterceptor.Companion.getInstance().registerHandler(bleFunctionListener);
        ScaleDataInterceptor.Companion.getInstance().registerHandler(bleStateListener);

        // getUserBase falls back to an empty UserBase, and finishes the view, when no current user
        // is set.
        UserBase selectedUser = getUserBase();
        if (selectedUser != null) {
            DeviceCommonBean deviceInfo = BleApi.getDeviceInfo();
            String selectedScaleMac = deviceInfo.getMacNo();
            // The member is written to the scale only when the device info has a MAC and that
            // device is bound.
            if (selectedScaleMac != null && BleApi.isDeviceBound(selectedScaleMac)) {
                // Without authorization only the write to the scale is skipped; the cache clear
                // at the end of the constructor still runs.
                if (!ScaleLocalBluetoothInstance.Companion.isAuthorized()) {
                    BleLogger.LOG.log("进入家庭模式，写入用户信息: 未鉴权 return");
                } else {
                    try {
                        // The device's weight unit is set on a clone before the write, so the unit
                        // comes from the device info, not from the member's record. If cloning
                        // fails, only the stack trace is printed and nothing is written.
                        UserBase user = (UserBase) selectedUser.clone();
                        user.setUnit((short) deviceInfo.getWeightUnit());
                        BleLogger.LOG.log("进入家庭模式，写入用户信息: " + user.getUserId() + " unit:" + user.getUnit() + " height:" + user.getHeight());
                        BleApi.syncUserInfo(user, selectedScaleMac, null);
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        //清除上次记录的WeightInfo
        new WeightBaseService(this.view.getContext()).clearCache(getUserBase().getUserId());
    }

    @Override
    public UserBase getUserBase() {
        // With no current user, the view is finished and a fresh UserBase is returned so callers
        // need no null check. Ids and values then come from that empty object.
        UserBase user = UserManager.getInstance().getCurrentUser();
        if (null == user) {
            if (view != null) {
                view.finish();
            }
            user = new UserBase();
        }
        return user;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickInputWeightSuccess(ScaleModels.WeightRecord event) {
        if (event.getWeightInfo() != null) {
            WeightInfo weightInfo = event.getWeightInfo();
            UserBase entity = getUserBase();
            weightInfo.setUserId(entity.getUserId());

            float height = entity.getHeight();
            float age = entity.getAge();
            weightInfo.setBmr(NumberUtils.calculateBmr(weightInfo.getWeight(), height, age, entity.getSex()));
            saveWeightInfo(entity, weightInfo, false);
        }
    }

    private void saveWeightInfo(UserBase userEntity, WeightInfo weightInfo, boolean isShowEqual) {
        try {
            // The basis-weight step runs before the weight > 0 check, so it runs even for a record
            // that is not saved. isShowEqual is passed on as the force flag.
            syncBasisWeightToAccount(userEntity, weightInfo, isShowEqual);
            if (weightInfo.getWeight() > 0) { //体重大于0，插入数据库
                // The member's age and height at save time are stored with the record.
                weightInfo.setUserAge(getUserBase().getAge());
                weightInfo.setUserHeight(getUserBase().getHeight());
                Logger.info("tubage3333", "finishWeight weigth:" + weightInfo);
                new WeightInfoService(view.getContext()).save(weightInfo, true);
            }
        } catch (Exception e) {
            // Any failure in the sync or the save is logged here and not rethrown.
            Logger.error(TAG, "处理体重信息异常 : " + e.getMessage());
        }
    }

    /**
     * 基准体重为0或强制同步时，把本次体重写为基准体重，并同步到秤和服务端
     */
    private void syncBasisWeightToAccount(UserBase userEntity, WeightInfo weightInfo, boolean isForceSync) {
        try {
            // Example: a member with basis weight 0 enters 62.5 kg at 20 fat. Basis and first
            // weight become 62.5 and first fat 20. A member whose basis weight is 60 keeps it
            // unless forced.
            if (userEntity.getBasisWeight() == 0 || isForceSync) {
                userEntity.setSyncBle(false);
                userEntity.setBasisWeight(weightInfo.getWeight());
                userEntity.setFirstWeight(weightInfo.getWeight());
                userEntity.setFirstFat(weightInfo.getFat());

                UserBase bleUser = (UserBase) userEntity.clone();
                DeviceCommonBean deviceInfo = BleApi.getDeviceInfo();
                bleUser.setUnit((short) deviceInfo.getWeightUnit());
                BleLogger.LOG.log("家庭模式，写入用户基准信息: " + bleUser.getUserId() + " unit:" + bleUser.getUnit() + " basisWeight:" + bleUser.getBasisWeight() + " height:" + bleUser.getHeight());
                // The scale copy carries the device's weight unit and is written to the device's
                // MAC from the device info.
                BleApi.syncUserInfo(bleUser, deviceInfo.getMacNo(), null);

                AccountSyncExtKt.getAccountSync(AccountProvider.INSTANCE).updateChildUser(userEntity.getUserId(), userEntity.getRealName(), userEntity.getRelevanceTxt(), userEntity.getSex(), userEntity.getHeight(), userEntity.getBirthday()
                                , userEntity.getAvatarUrl(), userEntity.getBasisWeight(), userEntity.getPetMark())
                        .subscribe(
                                new SimpleDisposableObserver<HttpResponse<ScaleFamilyListBean.ScaleFamilyChildBean>>(BaseApplication.mContext) {

                                    @Override
                                    public void onNext(HttpResponse<ScaleFamilyListBean.ScaleFamilyChildBean> response) {
                                        UserBase dbUserEntity;
                                        // The member is saved through UserManager only when the
                                        // server result code is 0. Otherwise the changes made to
                                        // userEntity above stay only on that object.
                                        if (response.getResult().getCode() == 0) {
                                            dbUserEntity = userEntity;
                                            UserManager.getInstance().saveUser(dbUserEntity);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        Logger.error(TAG, "上传子用户信息修改异常" + e.getMessage());
                                    }
                                }
                        );
            }
        } catch (Exception e) {
            Logger.error(TAG, "处理体重信息异常 : " + e.getMessage());
        }
    }

    @Override
    public void refreshView(WeightChart weightChartDao, int type) {
        if (view == null) return;
        view.refreshView(weightChartDao);
    }

    @Override
    public void preRefresh(WeightChart weightChartDao) {
        if (view != null) {
            view.preRefresh(weightChartDao);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeightChangeEvent(ScaleModels.ChartDisplayState weightStateEvent) {
        // Only events with the refresh flag set reload data; others are ignored.
        if (weightStateEvent.isRefresh()) {
            refreshWeightData();
        }
    }

    @Override
    public void release() {
        bleConnected = false;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        //取消注册新版Ble功能回调
        ScaleDataInterceptor.Companion.getInstance().unregisterHandler(bleFunctionListener);
        ScaleDataInterceptor.Companion.getInstance().unregisterHandler(bleStateListener);

        if (view != null) {
            // 注销数据库变化监听
            DatabaseManager.getInstance(view.getContext()).unregisterDbChangeListener(chartDbCallback);
            DatabaseManager.getInstance(view.getContext()).unregisterDbChangeListener(weightInfoDbCallback);
        }
        UserManager.getInstance().clear();

        DeviceCommonBean deviceInfo = BleApi.getDeviceInfo();
        String selectedScaleMac = deviceInfo.getMacNo();
        if (selectedScaleMac != null && BleApi.isDeviceBound(selectedScaleMac)) {
            UserBase user = UserManager.getInstance().getMainUser();
            try {
                UserBase bleUser = (UserBase) user.clone();
                bleUser.setUnit((short) deviceInfo.getWeightUnit());
                BleLogger.LOG.log("退出家庭模式，重写主用户信息: " + bleUser.getUserId() + "unit:" + bleUser.getUnit() + " height:" + bleUser.getHeight());
                BleApi.syncUserInfo(bleUser, selectedScaleMac, null);
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startNewScaleConnect(ScaleModels.BleCheckResult bleCheckEvent) {
        // Only a device-switch result reaches the view, through checkBabyMode.
        if (bleCheckEvent.getCheckState() == EnumBleCheckState.TYPE_DEVICE_SWITCH) {
            view.checkBabyMode();
        }
    }

    @Override
    public void refreshWeightData() {
        if (null == view) return;
        UserBase userEntity = getUserBase();
        if (userEntity.getExitDevice() == 0) {
            WeightBaseService weightBaseService = new WeightBaseService(view.getContext());
            boolean markSuccess = weightBaseService.markExitDevice(userEntity.getUserId(), 0f);
            if (markSuccess) {
                userEntity.setExitDevice((short) 1);
            }
        }

        // Called from the constructor, from a date mismatch in isChartValidForToday, from
        // weight-record changes and from ChartDisplayState events.
        loadLastWeight();
    }

    //region 加载数据

    /**
     * 异步查询上一条体重记录
     */
    private void loadLastWeight() {
        UserBase userBase = getUserBase();
        // Queries one chart for the member, with query code 4 and the user id as the argument. The
        // result comes back through the callback into onQueryLastWeight.
        WeightChartDBManager weightChartDBManager = new WeightChartDBManager(view.getContext(),
                4, new Object[]{userBase.getUserId()});
        weightChartDBManager.asyncQueryOne(WeightChart.class, (data) -> {
            onQueryLastWeight(data);
        });
    }

    private void onQueryLastWeight(Object data) {
        // The result is posted through ActivityStack. A null result still refreshes the view with
        // a null chart, and lastWeightChart is not updated here, so the database callbacks still
        // treat their first chart as new.
        ActivityStack.getInstance().post(() -> {
            WeightChart weightChartDao = null;
            if (data != null) {
                weightChartDao = (WeightChart) data;
                Logger.info("scale", "ScaleFamilyMemberMainPresenter!!1 getLastWeight....." + weightChartDao);
            }
            refreshView(weightChartDao, LOAD_LAST_WEIGHT);
        });
    }
    //endregion
}
