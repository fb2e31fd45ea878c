/*
 * Shows a family member's latest weight on the scale home screen and keeps the bound scale's
 * stored user profile in step with the member being viewed. The constructor registers with
 * EventBus, two database observers and two BLE handlers, loads the last saved weight, and writes a
 * copy of the current user, carrying the device's weight unit, to a bound scale. Database
 * callbacks accept only today's records for the current user, keep the newest in lastChart and
 * push it to the view. Manually entered weights arrive as events, get a BMR, and are cached and
 * used to set a first-time basis weight. release undoes each registration, clears the current user
 * and writes the main user back to the scale.
 */
package com.fenvatia.scale.scale.activity.family.main;

import androidx.annotation.NonNull;

import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.scale.deviceinfo.bean.DeviceCommonBean;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import api.AccountApi;
import com.fenvatia.scale.scale.api.ble.scale.EnumBleCheckState;
import com.fenvatia.scale.scale.api.ble.scale.factory.ScaleDataInterceptor;
import com.fenvatia.scale.ui.activity.loginusermanager.scale.bean.ScaleFamilyListBean;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.DateUtils2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import logging.DebugLogger;
import unnamed.EventMessages;
import unnamed.DataObserver;
import unnamed.BleStateListener;
import logging.Logger;
import unnamed.UserIdsListener;
import unnamed.UserDataCache;
import unnamed.ChangeNotifier;
import unnamed.BleEvents;
import unnamed.WeightChartDao;
import unnamed.DeviceManager;
import unnamed.ModeHelper;
import unnamed.WeightChartDao2;

public class ScaleFamilyMemberMainPresenter implements HealthPunchHomeContractPresenter {
    private static final String TAG = ScaleFamilyMemberMainPresenter.class.getSimpleName();
    private final HealthPunchHomeContractView view;
    /**
     * These tags tell refreshView which path asked for the refresh; refreshView passes only the
     * chart on to the view.
     */
    private static final int MSG_LAST_WEIGHT = 100;
    private static final int MSG_NEW_WEIGHT = 101;
    private static final int MSG_UPDATE_WEIGHT = 102;
    /**
     * The record now shown. It is set only inside the posted tasks of chartObserver;
     * queryLastWeight refreshes the view without touching it.
     */
    private WeightChart lastChart;
    private final DataObserver<WeightChart> chartObserver = new DataObserver<WeightChart>() {
        // 当前视图可以显示，且是今天测量的数据。
        private boolean isValidChart(WeightChart data){
            // A view with no context means the screen is gone, so nothing is accepted.
            if(view == null || view.getContext() == null) {
                return false;
            }
            // A record for another user is rejected. A null record passes this check but then gets
            // dateNum 0 and fails the date test below.
            if(data != null && data.getUserId() != getUserBase().getUserId()){
                return false;
            }
            // Records are compared by day number. One not from today is not shown; instead the
            // latest record is queried again. For example, an edit to yesterday's entry leads to
            // loadLocalWeight, so the view re-reads the newest record rather than showing the old
            // one.
            int todayDateNum = DateUtils2.toDateNum(new Date());
            int dateNum = data!=null?data.getDateNum():0;
            if(dateNum != todayDateNum){
                loadLocalWeight();
                return false;
            }
            return true;
        }
        private boolean isNewer(WeightChart data){
            // Callers check that lastChart is not null first. Both records must carry a create
            // time.
            return data.getCreateTime().getTime() > lastChart.getCreateTime().getTime();
        }

        @Override
        public void onLoad(List<WeightChart> list) {
            super.onLoad(list);
            if(list == null || list.size() < 1){
                return;
            }
            // Only the last element is considered, so the order of the list decides which record
            // counts as the newest.
            WeightChart newData = list.get(list.size() - 1);
            if(!isValidChart(newData))return;
            ActivityStack.getInstance().post(() -> {
                // The first accepted record goes to preRefresh. Later ones replace it only when
                // their create time is strictly later, so an equal time is ignored.
                if(lastChart == null){
                    lastChart = newData;
                    preRefresh(lastChart);

                }else if(isNewer(newData)){
                    lastChart = newData;
                    refreshView(lastChart, MSG_UPDATE_WEIGHT);
                }
            });
        }

        @Override
        public void onUpdate(List<WeightChart> list) {
            super.onUpdate(list);
            if(list == null || list.size() < 1){
                return;
            }
            Logger.d("scale", "dbChangeCallback onUpdate list:" + list.size());
            WeightChart newData = list.get(list.size() - 1);
            if(!isValidChart(newData))return;
            // As in onLoad, this branch is posted to the main thread.
            ActivityStack.getInstance().post(() -> {
                if(lastChart == null){
                    lastChart = newData;
                    preRefresh(lastChart);

                }else if(isNewer(newData)){
                    lastChart = newData;
                    refreshView(lastChart, MSG_UPDATE_WEIGHT);
                }
            });
        }

        @Override
        public void onInsert(WeightChart newData) {
            // An inserted record for today replaces lastChart without any time comparison. It is
            // tagged as a new weight.
            super.onInsert(newData);
            Logger.d("scale", "dbChangeCallback onCreate:" + newData.toString());
            if(!isValidChart(newData))return;
            ActivityStack.getInstance().post(() -> {
                lastChart = newData;
                refreshView(newData, MSG_NEW_WEIGHT);
            });
        }

        @Override
        public void onChange(WeightChart newData) {
            super.onChange(newData);
            Logger.d("scale", "dbChangeCallback onUpdate :" + newData.toString());
            if(!isValidChart(newData))return;
            // Because && binds tighter than ||, this reads: no chart shown yet, or the shown chart
            // has a create time and the changed one is strictly later. lastChart is left unchanged
            // on this path.
            if(lastChart == null
                || lastChart.getCreateTime() != null
                && newData.getCreateTime().getTime() > lastChart.getCreateTime().getTime()){
                ActivityStack.getInstance().post(() -> {
                    refreshView(newData, MSG_UPDATE_WEIGHT);
                });
            }
        }
    };
     private final DataObserver<WeightInfo> infoObserver = new DataObserver<WeightInfo>() {
         @Override
         public void onLoad(List<WeightInfo> list) {
             // Any non-empty load of weight details triggers a fresh query of the last chart. The
             // details themselves are not read.
             super.onLoad(list);
             if (list == null || list.size() <= 0) {
                 return;
             }
             ActivityStack.getInstance().post(() -> {
                 loadLocalWeight();
             });
         }
     };

    BleStateListener bleListener = new BleStateListener(){
        @Override
        public void onBleEvent(@NonNull String mac, @NonNull String deviceName, @NonNull BleResponse.BleResponseCode state) {
            switch (state) {
                // Discovery sets the flag, then waits 500 ms before sending the user. A DISCONNECT
                // or release in between clears bleConnected, so the delayed task returns without
                // sending.
                case BLEDISCOVERED:
                    bleConnected = true;
                    ActivityStack.getInstance().postDelayed(()->{
                        if(!bleConnected){
                            return;
                        }
                        UserBase userBase = getUserBase();
                        try {
                            DeviceCommonBean common = DeviceManager.getDeviceCommon();
                            // A clone is sent so that setting the device's weight unit does not
                            // change the shared current-user object.
                            UserBase clone = (UserBase) userBase.clone();
                            clone.setUnit((short) common.getWeightUnit());
                            DeviceManager.sendUserInfo(clone, DeviceManager.getDeviceCommon().getMacNo(), DeviceManager.getDeviceCommon().getDeviceName(), null);
                        } catch (CloneNotSupportedException e) {
                            e.printStackTrace();
                        }
                    },500L);
                    break;
                case DISCONNECT:
                    bleConnected = false;
                    // This presenter reacts only to TYPE_DEVICE_SWITCH, so this TYPE_DEFAULT event
                    // is for other subscribers.
                    EventBus.getDefault().post(new BleEvents.CheckStateEvent(EnumBleCheckState.TYPE_DEFAULT));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Pairs a request for user ids with its answer. onRequest sets pendingBabyMode and asks the
     * scale. The first onUserIds after that shows the dialog and clears the flag, and ids that
     * arrive with no pending request are ignored.
     */
    UserIdsListener userIdsListener = new UserIdsListener(){

        @Override
        public void onUserIds(@NonNull String macno, @NonNull ArrayList<Integer> ids) {
            if(view!=null&&pendingBabyMode) {
                ModeHelper.showDialog(view.getActivity(), ids);
                pendingBabyMode = false;
            }
        }

        @Override
        public void onRequest(@NonNull String macno) {
            pendingBabyMode = true;
            DeviceManager.requestUserIds(null);
        }
    };
    private boolean bleConnected = false;
    private boolean pendingBabyMode = false;
    private boolean pendingSync = false;

    public ScaleFamilyMemberMainPresenter(@NonNull HealthPunchHomeContractView view) {
        this.view = view;
        // EventBus throws when the same subscriber is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The first load runs before the observers are registered, so the view is filled from the
        // database straight away.
        loadLocalWeight();
        ChangeNotifier.getInstance(this.view.getContext()).register(chartObserver);
        ChangeNotifier.getInstance(this.view.getContext()).register(infoObserver);
        ScaleDataInterceptor.Companion.getInstanceHolder().registerHandler(userIdsListener);
        ScaleDataInterceptor.Companion.getInstanceHolder().registerHandler(bleListener);
        UserBase userBase = getUserBase();
        if(userBase!=null) {
            DeviceCommonBean common = DeviceManager.getDeviceCommon();
            String macNo = common.getMacNo();
            // The profile is written only when the device's MAC is known and bound.
            if(macNo!=null&&DeviceManager.isBound(macNo)) {
                try {
                    UserBase clone = (UserBase) userBase.clone();
                    clone.setUnit((short) common.getWeightUnit());
                    DebugLogger.INSTANCE.log("进入家庭模式，写入用户信息: " + clone.getUserId() + " unit:" + clone.getUnit() + " height:" + clone.getHeight());
                    DeviceManager.writeUserToScale(clone, macNo, null);
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
        // If there is no current user, getUserBase has already finished the view and returns a
        // blank user, whose id is used here.
        new WeightChartDao2(view.getContext()).initialize(getUserBase().getUserId());
    }

    /**
     * Sets the basis weight only on a first weighing (basis 0) or when forced. It copies weight
     * and fat into basis and first values, clears syncBle, writes a clone to the scale and uploads
     * the profile. The local user store is updated only when the server returns code 0. Any
     * exception is logged and swallowed.
     */
    private void saveBasisWeight(UserBase userBase, WeightInfo info, boolean forceSave) {
        try {
            float basisWeight = userBase.getBasisWeight();
            if (basisWeight == 0 || forceSave) {

                userBase.setSyncBle(false);
                userBase.setBasisWeight(info.getWeight());
                userBase.setFirstWeight(info.getWeight());
                userBase.setFirstFat(info.getFat());
                UserBase clone = (UserBase) userBase.clone();
                DeviceCommonBean common = DeviceManager.getDeviceCommon();
                clone.setUnit((short) common.getWeightUnit());
                DebugLogger.INSTANCE.log("家庭模式，写入用户基准信息: " + clone.getUserId() + " unit:" + clone.getUnit() + " basisWeight:" + clone.getBasisWeight() + " height:" + clone.getHeight());
                DeviceManager.writeUserToScale(clone, common.getMacNo(), null);

                new AccountApi().updateUserInfo(
                    userBase.getUserId()
                    , userBase.getRealName()
                    , userBase.getRelevanceTxt()
                    , userBase.getSex()
                    , userBase.getHeight()
                    , userBase.getBirthday()
                    , userBase.getAvatarUrl()
                    , userBase.getBasisWeight()
                    , userBase.getPetMark()
                ).subscribe(new SimpleDisposableObserver<HttpResponse<ScaleFamilyListBean.ScaleFamilyChildBean>>(MainApplication.mContext) {
                    @Override
                    public void onNext(HttpResponse<ScaleFamilyListBean.ScaleFamilyChildBean> model) {
                        if (model.getResult().getCode() == 0) {
                            UserManager.getInstance().updateUser(userBase);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.e(TAG, "上传子用户信息修改异常" + e.getMessage());
                    }
                });
            }
        } catch (Exception e) {
            Logger.e(TAG, "处理体重信息异常 : " + e.getMessage());
        }

    }

    private void finishWeight(UserBase userBase, WeightInfo finalWeightInfo, boolean forceSave) {
        try {
            saveBasisWeight(userBase, finalWeightInfo, forceSave);

            // Only a positive weight is stamped with the user's age and height and cached. The
            // basis step above has already run by then.
            if (finalWeightInfo.getWeight() > 0) {
                finalWeightInfo.setUserAge(getUserBase().getAge());
                finalWeightInfo.setUserHeight(getUserBase().getHeight());
                Logger.d("tubage3333","finishWeight weigth:" + finalWeightInfo);
                new UserDataCache(view.getContext()).saveWeightInfo(finalWeightInfo,true);
            }
        } catch (Exception e) {
            Logger.e(TAG, "处理体重信息异常 : " + e.getMessage());
        }
    }

    private void queryLastWeight() {
        UserBase userBase = getUserBase();
        new WeightChartDao(view.getContext(), 4, new Object[]{userBase.getUserId()})
                .asyncQueryOne(WeightChart.class, wc -> {
                    ActivityStack.getInstance().post(()->{
                        WeightChart newData = null;
                        if (wc != null) {
                            newData = (WeightChart) wc;
                            Logger.d("scale", "ScaleFamilyMemberMainPresenter!!1 getLastWeight....." + newData);
                        }
                        refreshView(newData, MSG_LAST_WEIGHT);
                    });
                });
    }

    @Override
    public void loadLocalWeight() {

        if(null == view) return;
        UserBase userBase = getUserBase();

        // The flag goes from 0 to 1 once the check finds a record. Only the in-memory user object
        // is changed here.
        if (userBase.getExitDevice() == 0) {
            if (new WeightChartDao2(view.getContext()).checkExitDevice(userBase.getUserId(), 0)) {
                userBase.setExitDevice((short) 1);
            }
        }

        // The last-weight query runs whatever the flag check found.
        queryLastWeight();
    }

    @Override
    public void preRefresh(WeightChart info) {
        if(view!=null) {
            view.preRefresh(info);
        }
    }

    @Override
    public UserBase getUserBase(){
        // Callers never get null. With no current user the view is finished and an empty UserBase
        // is returned, so later calls use its default values.
        UserBase userBase = UserManager.getInstance().getCurrentUser();
        if (userBase == null) {
            if (null != view) {
                view.finish();
            }
            userBase = new UserBase();
        }
        return userBase;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickInputWeightSuccess(EventMessages.WeightInputEvent event) {
        if (event.getWeightInfo() != null) {
            WeightInfo weightInfo = event.getWeightInfo();
            UserBase userBase = getUserBase();
            // A manual entry is tied to the current user, and its BMR is computed from the entered
            // weight, the user's height, age and sex. It is then saved without forcing, so it
            // becomes the basis weight only when none is set.
            weightInfo.setUserId(userBase.getUserId());

            float height = userBase.getHeight();
            float age = userBase.getAge();
            weightInfo.setBmr(NumberUtils.calcBmr(weightInfo.getWeight(), height, age, userBase.getSex()));
            finishWeight(userBase, weightInfo, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeightChangeEvent(EventMessages.WeightRefreshEvent event) {
        // Only events flagged for refresh re-query the last weight; lastChart is not touched.
        if (event.isRefresh()) {
            queryLastWeight();
        }
    }

    @Override
    public void release() {
        // Clearing this first makes any discovery task still inside its 500 ms delay skip sending
        // the user.
        bleConnected = false;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ScaleDataInterceptor.Companion.getInstanceHolder().unregisterHandler(userIdsListener);
        ScaleDataInterceptor.Companion.getInstanceHolder().unregisterHandler(bleListener);

        if(view!=null) {
            ChangeNotifier.getInstance(this.view.getContext()).unregister(chartObserver);
            ChangeNotifier.getInstance(this.view.getContext()).unregister(infoObserver);
        }
        // The current user is cleared before the main user is written back, so the scale returns
        // to the main account's profile with the device's weight unit.
        UserManager.getInstance().clearCurrentUser();
        DeviceCommonBean common = DeviceManager.getDeviceCommon();
        String macNo = common.getMacNo();
        if(macNo!=null&&DeviceManager.isBound(macNo)) {
            UserBase mainUser = UserManager.getInstance().getMainUser();
            try {
                UserBase userBase = (UserBase) mainUser.clone();
                userBase.setUnit((short) common.getWeightUnit());
                if(userBase!=null) {
                    DebugLogger.INSTANCE.log("退出家庭模式，重写主用户信息: " + userBase.getUserId() + "unit:" + userBase.getUnit()  + " height:" + userBase.getHeight());
                    DeviceManager.writeUserToScale(userBase, macNo, null);
                }
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startNewScaleConnect(BleEvents.CheckStateEvent event) {
        // Only a device-switch event asks the view to check baby mode.
        if (event.getState() == EnumBleCheckState.TYPE_DEVICE_SWITCH) {
            view.checkBabyMode();
        }
    }

    @Override
    public void refreshView(WeightChart weightData, int type) {
        // The view may be null. The type tag is not forwarded.
        if(view==null)return;
        view.refreshView(weightData);
    }
}
