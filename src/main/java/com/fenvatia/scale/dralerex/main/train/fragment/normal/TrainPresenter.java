/*
 * Connects a training view to a TrainLogicManager. The constructor builds the manager from the
 * view's mode and target and adds challenge or group settings when the view reports those modes.
 * It then installs a callback that turns manager events into view status changes, data updates and
 * error dialogs, and registers on the default EventBus. The view's commands to start, settle,
 * finish or change status are passed on to the manager and skipped when there is no manager.
 * Bluetooth-on, sticky restore and zero-power events arrive on the main thread, and onDestroy
 * releases the manager and unregisters.
 */
package com.fenvatia.scale.dralerex.main.train.fragment.normal;

import android.content.Context;

import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.scale.dralerex.RopeV2Event;
import com.fenvatia.scale.dralerex.main.train.bean.TrainUiBean;
import com.fenvatia.haoqing.dralerex.main.train.fragment.normal.logic.TrainLogicManager;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.view.rope.RopeV2Enums;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BleEvent;
import unnamed.RopeAlertHelper;

/**
 * 训练界面逻辑P层
 */
public class TrainPresenter implements TrainContract.NewTargetDetailPresenter {
    private final String tag = TrainPresenter.class.getSimpleName();
    private TrainContract.NewTargetDetailView view;
    private TrainLogicManager logicManager;

    /**
     * A null view leaves both fields null and skips EventBus registration, so the methods that
     * check view or logicManager return early.
     */
    public TrainPresenter(TrainContract.NewTargetDetailView view) {
        if (view == null) {
            return;
        }

        this.view = view;

        // The weak reference is read at once, so the manager receives a plain strong reference to
        // the activity.
        Context context = new WeakReference<Context>(this.view.getActivity()).get();

        logicManager = new TrainLogicManager(context, view.getMode(), view.getTarget());

        // The challenge and group checks are independent; if the view reports both modes, both
        // setups are applied, challenge first.
        if (view.isChallengeMode()) {
            logicManager.setChallenge(view.getChallengeData(), view.getChallengeConfig());
        }
        if (view.isGroupMode()) {
            logicManager.setGroup(view.getGroupData(), view.getGroupCount(), view.getGroupTarget(), view.getRestTime(), view.getGroupIndex());
        }

        logicManager.setUiCallback(new TrainLogicManager.TrainUiCallback() {
            @Override
            public void onResume() {
                view.onTrainStatusChanged(RopeV2Enums.UserTrainStatus.CONTINUE);
            }

            @Override
            public void onCountNotChanged() {
                // Finishes the host activity only if it exists and is not already finishing, so
                // repeated calls do not finish it twice.
                if (view.getActivity() != null && !view.getActivity().isFinishing()){
                    view.getActivity().finish();
                }
            }

            @Override
            public void onTimeout() {
                view.showErrorDialog(RopeV2Enums.ErrorStatus.STATUS_REFRESH_TIMEOUT);
            }

            @Override
            public void closeLoading() {
                view.closeLoading();
            }

            @Override
            public void onPrepareFailed() {
                view.showErrorDialog(RopeV2Enums.ErrorStatus.STATUS_BLE_RECONNECT_FAIL);
            }

            @Override
            public void onDisconnected() {
                view.showErrorDialog(RopeV2Enums.ErrorStatus.STATUS_BLE_DISCONNECTED);
            }

            @Override
            public void onPrepared() {
                // Dismisses any open rope alert before the manager changes the status.
                RopeAlertHelper.dismiss();
                // 逻辑层准备好了，可以更改房间准备状态
                logicManager.changeStatus(RopeV2Enums.UserTrainStatus.CONTINUE);
            }

            @Override
            public void onPaused(TrainUiBean uiBean, int trainTime) {
                // The paused figures and time reach the view first, then the PAUSE status.
                view.onTrainPause(uiBean, trainTime);
                view.onTrainStatusChanged(RopeV2Enums.UserTrainStatus.PAUSE);
            }

            @Override
            public void onRest() {
                view.onTrainStatusChanged(RopeV2Enums.UserTrainStatus.REST);
            }

            @Override
            public void onUpdate(TrainUiBean uiBean) {
                view.onTrainDataUpdate(uiBean);
            }

            @Override
            public void onDoubleClick() {
                view.showErrorDialog(RopeV2Enums.ErrorStatus.STATUS_DOUBLE_CLICK);
            }

            @Override
            public void onEnd() {
                view.onTrainStatusChanged(RopeV2Enums.UserTrainStatus.END);
            }

            @Override
            public void onDurationChanged(int trainTime) {
                view.onTrainTimeUpdate(trainTime);
            }

            @Override
            public void showLoading() {
                view.showLoading();
            }
        });

        // Registering the same subscriber twice makes EventBus throw, so registration happens only
        // when not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public boolean isCountReady() {
        // Returns false when there is no manager, as happens after a null view.
        if (logicManager != null){
            return logicManager.isCountReady();
        }
        return false;
    }

    @Override
    public void showTrainStatus(RopeV2Enums.UserTrainStatus status) {
        // Unlike changeTrainStatus, this only updates the view and does not pass the status to the
        // manager.
        view.onTrainStatusChanged(status);
    }

    @Override
    public void startTrain() {
        if (view == null || logicManager == null) {
            return;
        }

        // 请求逻辑流程
        logicManager.startTrain();
    }

    @Override
    public void settleMidway() {
        if (logicManager != null) {
            logicManager.settleMidway();
        }
    }

    @Override
    public void finishGroup(boolean disconnect) {
        if (logicManager != null) {
            logicManager.finishGroup(disconnect);
        }
    }

    @Override
    public void finishChallenge(boolean countError) {
        if (logicManager != null) {
            logicManager.finishChallenge(countError);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN )
    public void onBleStateEvent(BleEvent.BleStateEvent stateEvent) {
        // Only the BLEON code is handled; every other Bluetooth state is ignored here.
        if (stateEvent.getCode() == BleResponse.BleResponseCode.BLEON) {

            if (logicManager == null) {
                return;
            }

            // The device check is posted through ActivityStack instead of running inside the event
            // delivery.
            ActivityStack.getInstance().post(logicManager::checkDeviceState);
        }
    }

    @Override
    public void onDestroy() {
        if (logicManager != null) {
            // The manager is released first; unregistering afterwards stops all further event
            // delivery to this presenter.
            logicManager.release();
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRestoreTrain(@io.reactivex.annotations.NonNull RopeV2Event.RestoreTrainEvent event) {
        // On this early return the sticky event is not removed, so it stays on the bus and is
        // delivered to the next registered subscriber.
        if (view == null || logicManager == null) {
            return;
        }

        logicManager.restoreTrain(event);

        // Removing the sticky event after restoring keeps a later registration from restoring the
        // same training a second time.
        EventBus.getDefault().removeStickyEvent(event);
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onZeroPower(RopeV2Event.ZeroPowerEvent event) {
        if (view == null) {
            return;
        }

        // A false flag shows nothing, and this method never hides a dialog that is already shown.
        if (event.isZeroPower()) {
            view.showErrorDialog(RopeV2Enums.ErrorStatus.STATUS_LOW_BATTERY);
        }
    }

    @Override
    public void finishNormal() {
        if (logicManager != null) {
            logicManager.finishNormal();
        }
    }

    @Override
    public boolean isHeartRateReady() {
        if (logicManager != null) {
            return logicManager.isHeartRateReady();
        }
        return false;
    }

    @Override
    public void changeTrainStatus(RopeV2Enums.UserTrainStatus status) {
        if (view == null || logicManager == null) {
            return;
        }

        // The view is updated before the manager; both steps are skipped together when either the
        // view or the manager is missing.
        view.onTrainStatusChanged(status);
        logicManager.changeStatus(status);
    }


}
