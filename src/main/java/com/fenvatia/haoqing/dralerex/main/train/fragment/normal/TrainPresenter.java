/*
 * Connects the training screen to a TrainLogicManager. The constructor builds the manager from the
 * view's mode, target and optional configs, then installs a callback that turns manager events
 * into view calls: error dialogs, status changes, data updates and finishing the activity.
 * Commands from the view go straight to the manager behind null guards. Main-thread EventBus
 * subscribers handle Bluetooth power-on, heart warning rate, a sticky restore event, low battery
 * and theme changes. onDestroy must be called to release the manager and undo the EventBus
 * registration made at the end of the constructor.
 */
package com.fenvatia.haoqing.dralerex.main.train.fragment.normal;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.haoqing.logic.LogicEvents;
import com.fenvatia.haoqing.rope.RopeEvents;
import com.fenvatia.haoqing.dralerex.RopeV2Events;
import com.fenvatia.haoqing.dralerex.main.train.bean.TrainUiBean;
import com.fenvatia.haoqing.dralerex.main.train.fragment.normal.logic.TrainLogicManager;
import com.fenvatia.haoqing.dralerex.utils.RopeV2Utils2;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desction: 训练presenter
 */
public class TrainPresenter implements ConfirmListener.CourseListPresenterContract {

    private final String logTag = this.getClass().getSimpleName();

    private ConfirmListener.CourseListViewContract view;
    private TrainLogicManager logicManager;

    /**
     * @param view 训练界面，逻辑处理的结果回调给它展示
     */
    public TrainPresenter(ConfirmListener.CourseListViewContract view) {
        // With a null view the constructor stops here, so view and logicManager stay null and
        // nothing is registered on EventBus; the guarded methods below then do nothing.
        if (view == null) {
            return;
        }
        this.view = view;

        Context context = new WeakReference<Context>(this.view.getLifecycleActivity()).get();
        logicManager = new TrainLogicManager(context, view.getMode(), view.getTarget());

        // The view decides whether rope and extra configs exist; the manager receives each set
        // only when the matching has... check is true.
        if (this.view.hasRopeConfig()) {
            logicManager.initConfig(this.view.getRopeConfigA(), this.view.getRopeConfigB());
        }

        if (this.view.hasExtraConfig()) {
            logicManager.initExtraConfig(this.view.getExtraA(), this.view.getExtraB(),
                    view.getExtraC(), view.getExtraD(), view.getExtraE());
        }

        logicManager.setLogicCallback(new TrainLogicManager.LogicCallback() {

            @Override
            public void onFinish() {
                // The activity is finished only if it still exists and is not already finishing,
                // so repeated finish events are harmless.
                if (view.getLifecycleActivity() != null && !view.getLifecycleActivity().isFinishing()) {
                    view.getLifecycleActivity().finish();
                }
            }

            @Override
            public void onRefreshTimeout() {
                view.showErrorDialog(RopeV2Enums.ErrorStatus.STATUS_REFRESH_TIMEOUT);
            }

            @Override
            public void onReconnectFail() {
                view.showErrorDialog(RopeV2Enums.ErrorStatus.STATUS_BLE_RECONNECT_FAIL);
            }

            @Override
            public void closeLoading() {
                view.closeLoading();
            }

            @Override
            public void onBleDisconnected() {
                view.showErrorDialog(RopeV2Enums.ErrorStatus.STATUS_BLE_DISCONNECTED);
            }

            @Override
            public void onContinue() {
                // Releases RopeV2Utils2 before the manager is put back into CONTINUE; this
                // callback does not change the status shown by the view.
                RopeV2Utils2.release();
                logicManager.updateStatus(RopeV2Enums.UserTrainStatus.CONTINUE);
            }

            @Override
            public void onTrainUpdate(TrainUiBean trainUiBean) {
                view.showTrainBean(trainUiBean);
            }

            @Override
            public void onRest() {
                view.showTrainStatus(RopeV2Enums.UserTrainStatus.REST);
            }

            @Override
            public void onResume() {
                view.showTrainStatus(RopeV2Enums.UserTrainStatus.CONTINUE);
            }

            @Override
            public void onDoubleClick() {
                view.showErrorDialog(RopeV2Enums.ErrorStatus.STATUS_DOUBLE_CLICK);
            }

            @Override
            public void onEnd() {
                view.showTrainStatus(RopeV2Enums.UserTrainStatus.END);
            }

            @Override
            public void onDurationChanged(int duration) {
                view.updateDuration(duration);
            }

            @Override
            public void onPauseWithResult(TrainUiBean bean, int countdown) {
                // The paused result and its countdown are handed to the view before the status
                // switches to PAUSE.
                view.showTrainResult(bean, countdown);
                view.showTrainStatus(RopeV2Enums.UserTrainStatus.PAUSE);
            }

            @Override
            public void showLoading() {
                view.showLoading();
            }

        });
        // EventBus throws if the same subscriber registers twice, so the check keeps registration
        // single. Registering last means any pending sticky restore event is delivered only once
        // logicManager exists.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void setTrainStatus(RopeV2Enums.UserTrainStatus userTrainStatus) {
        if (view == null || logicManager == null) {
            return;
        }
        // The view shows the new status before the manager acts on it. Both must be non-null, so
        // nothing happens after the constructor's early return.
        view.showTrainStatus(userTrainStatus);
        logicManager.updateStatus(userTrainStatus);
    }

    @Override
    public boolean isCounting() {
        return logicManager != null && logicManager.isCounting();
    }

    @Override
    public void stopTrain() {
        if (logicManager != null) {
            logicManager.stop();
        }
    }

    @Override
    public void refreshTrain() {
        if (view == null) {
            return;
        }
        if (logicManager != null) {
            logicManager.refresh();
        }
    }

    @Override
    public boolean isCompleted() {
        return logicManager != null && logicManager.isCompleted();
    }

    @Override
    public void pauseTrain() {
        if (logicManager != null) {
            logicManager.pause();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleStateEvent(LogicEvents.BleStateEvent bleStateEvent) {
        // Only the BLEON response code is acted on; every other Bluetooth state is ignored here.
        if (bleStateEvent.getResponseCode() == BleResponse.BleResponseCode.BLEON) {
            if (logicManager != null) {
                // onBleOn is posted through ActivityStack rather than called inline from the
                // subscriber.
                ActivityStack.getInstance().post(logicManager::onBleOn);
            }
        }
    }

    @Override
    public void onDestroy() {
        if(logicManager!=null){
            // The manager is released before unregistering. The isRegistered check covers a
            // presenter whose constructor returned early and never registered.
            logicManager.release();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHeartWarningRateChangeEvent(RopeEvents.HeartWarningRateEvent event) {
        if (view == null) {
            return;
        }
        view.updateHeartWarningRate(event.getRate());
    }

    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRestoreTrain(@NonNull RopeV2Events.RestoreTrainEvent event) {
        if(view == null|| logicManager ==null){
            return;
        }
        logicManager.restoreTrain(event);
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onZeroPower(RopeV2Events.ZeroPowerEvent event) {
        if (view == null) {
            return;
        }
        // Only a low-power flag of true opens the low-battery dialog; false does nothing.
        if (event.isLowPower()) {
            view.showErrorDialog(RopeV2Enums.ErrorStatus.STATUS_LOW_BATTERY);
            return;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshThemeEvent(RopeV2Events.ThemeEvent themeEvent) {
        if (themeEvent == null) {
            return;
        }
        view.applyTheme(themeEvent.getTheme());
    }

    @Override
    public void setSoundEnabled(boolean enabled) {
        if(logicManager!=null){
            logicManager.setSoundEnabled(enabled);
        }
    }

    @Override
    public void showTrainStatus(RopeV2Enums.UserTrainStatus userTrainStatus) {
        view.showTrainStatus(userTrainStatus);
    }

    @Override
    public void setAutoStop(boolean isFast) {
        if (logicManager != null) {
            logicManager.setAutoStop(isFast);
        }
    }
}
