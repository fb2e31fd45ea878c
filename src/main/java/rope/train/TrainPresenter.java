/*
 * Connects a View2 screen to a TrainLogicManager. The constructor builds the manager from the
 * view's mode, target, restore and group settings, installs a callback that turns manager events
 * into view updates, error dialogs or finishing the activity, and registers with the default
 * EventBus. Presenter calls from the view are forwarded to the manager. Bus events for Bluetooth
 * state, heart-rate warnings, sticky restore records, low power and theme changes arrive on the
 * main thread. onDestroy releases the manager and unregisters from the bus.
 */
package rope.train;

import android.content.Context;

import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.haoqing.dralerex.main.train.bean.TrainUiBean;
import com.fenvatia.haoqing.dralerex.main.train.fragment.normal.logic.TrainLogicManager;
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums;

import app.rope.train.RopeErrorDialogManager;

import app.rope2.TrainModels;

import com.fenvatia.haoqing.rope.RopeEvents;

import app.share.ShareHolders;

import com.fenvatia.haoqing.ui.ActivityStack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import java.lang.ref.WeakReference;

public class TrainPresenter implements TrainContract.Presenter {
    public final String logTag = getClass().getSimpleName();
    /**
     * Both fields stay null when the constructor receives a null view, which is why most methods
     * check them before use.
     */
    public TrainContract.View2 view;
    public TrainLogicManager logicManager;

    @Override
    public void changeStatus(RopeV2Enums.UserTrainStatus status) {
        // Does nothing unless both view and manager exist; otherwise the view shows the status
        // before the manager receives it.
        if (view == null || logicManager == null) {
            return;
        }
        view.showStatus(status);
        logicManager.updateTrainStatus(status);
    }

    @Override
    public boolean isRunning() {
        return logicManager != null && logicManager.isCacheActive();
    }

    @Override
    public void start() {
        if (logicManager != null) {
            this.logicManager.finishNormal();
        }
    }

    @Override
    public void resume() {
        if (view != null && logicManager != null) {
           logicManager.startDevice();
        }
    }

    @Override
    public void pause() {
        if (logicManager != null) {
            logicManager.settleMidway();
        }
    }

    @Override
    public boolean isPaused() {
        return logicManager != null && logicManager.isSessionValid();
    }

    /**
     * The sound and vibration switches are passed as the flags of finishChallenge and finishGroup,
     * and the presenter keeps no copy of them.
     */
    @Override
    public void setSoundEnabled(boolean enabled) {
        if (logicManager != null) {
            logicManager.finishChallenge(enabled);
        }
    }

    @Override
    public void showStatus(RopeV2Enums.UserTrainStatus status) {
        view.showStatus(status);
    }

    @Override
    public void setVibrationEnabled(boolean enabled) {
        if (logicManager != null) {
            logicManager.finishGroup(enabled);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleStateEvent(ShareHolders.ResponseHolder event) {
        // Only a BLEON response triggers work, and prepareRecord is handed to ActivityStack.post
        // instead of running inside this handler.
        if (event.getCode() == BleResponse.BleResponseCode.BLEON && logicManager != null) {
            ActivityStack.getInstance().post(logicManager::prepareRecord);
        }
    }

    @Override
    public void onDestroy() {
        if (this.logicManager != null) {
            this.logicManager.release();
        }

        // Checking registration first avoids unregistering a subscriber the bus does not hold,
        // such as after a second onDestroy or when the presenter was built with a null view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public TrainPresenter(TrainContract.View2 view) {
        if (view != null) {
            this.view = view;
            // The activity is read once through the reference and passed to the manager as its
            // Context, together with the mode and target.
            WeakReference<Context> contextRef = new WeakReference<>(this.view.getLifecycleActivity());
            logicManager = new TrainLogicManager((Context) contextRef.get(), this.view.getMode(), this.view.getTarget());
            // In restore mode the manager is seeded with the saved count and duration through
            // setChallengeInfo.
            if (this.view.isRestoreMode()) {
                logicManager.setChallengeInfo(this.view.getRestoreCount(), this.view.getRestoreDuration());
            }

            if (this.view.isGroupMode()) {
                logicManager.setGroupInfo(this.view.getGroupSize(), this.view.getGroupTarget(), view.isAutoPause(), view.isShowHeartRate(), view.isSoundOn());
            }
            // Inside this callback, view is the constructor parameter, which is non-null on this
            // path.
            logicManager.setViewCallback(new TrainLogicManager.TrainCallback() {
                @Override
                public void onTimeout() {
                    view.showErrorDialog(RopeV2Enums.ErrorStatus.STATUS_REFRESH_TIMEOUT);
                }

                @Override
                public void onConnectFail() {
                    view.showErrorDialog(RopeV2Enums.ErrorStatus.STATUS_BLE_RECONNECT_FAIL);
                }

                @Override
                public void onDisconnected() {
                    view.showErrorDialog(RopeV2Enums.ErrorStatus.STATUS_BLE_DISCONNECTED);
                }

                @Override
                public void closeLoading() {
                    view.closeLoading();
                }

                @Override
                public void onConnectSuccess() {
                    // A successful reconnect clears any error dialogs and tells the manager to
                    // continue training.
                    RopeErrorDialogManager.clearDialog();
                    logicManager.updateTrainStatus(RopeV2Enums.UserTrainStatus.CONTINUE);
                }

                @Override
                public void onUpdate(TrainUiBean bean) {
                    view.updateUi(bean);
                }

                @Override
                public void onRest() {
                    view.showStatus(RopeV2Enums.UserTrainStatus.REST);
                }

                @Override
                public void onContinue() {
                    view.showStatus(RopeV2Enums.UserTrainStatus.CONTINUE);
                }

                @Override
                public void onMidSettle() {
                    view.showErrorDialog(RopeV2Enums.ErrorStatus.STATUS_DOUBLE_CLICK);
                }

                @Override
                public void onEnd() {
                    view.showStatus(RopeV2Enums.UserTrainStatus.END);
                }

                @Override
                public void onDurationChanged(int dura) {
                    view.showCount(dura);
                }

                @Override
                public void onPause(TrainUiBean bean, int status) {
                    // A pause renders the paused snapshot with its status code and then switches
                    // the displayed status to PAUSE.
                    view.showPaused(bean, status);
                    view.showStatus(RopeV2Enums.UserTrainStatus.PAUSE);
                }

                @Override
                public void onError() {
                    // The activity is finished only if it exists and is not already finishing, so
                    // repeated errors do not finish it twice.
                    if (view.getLifecycleActivity() != null && !view.getLifecycleActivity().isFinishing()) {
                        view.getLifecycleActivity().finish();
                    }
                }

                @Override
                public void showLoading() {
                    view.showLoading();
                }
            });

            // Registration comes last because EventBus delivers a pending sticky TrainRecord
            // during register, and onRestoreTrain needs the manager and its callback already in
            // place.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHeartWarningRateChangeEvent(RopeEvents.HeartWarningRateEvent client) {
        if (this.view == null) {
            return;
        }

        this.view.updateHeartWarningRate(client.getRate());
    }

    @Override
    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public void onRestoreTrain(@io.reactivex.annotations.NonNull TrainModels.TrainRecord record) {
        if (view != null && logicManager != null) {
            logicManager.restoreTraining(record);

            // The sticky record is removed once applied, so a later registration does not restore
            // the same session again. If view or manager is missing, the record stays on the bus.
            EventBus.getDefault().removeStickyEvent(record);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onZeroPower(TrainModels.DualToggle bus) {
        // The low-battery dialog is shown only when the event's paused flag is set.
        if (view != null && bus.getPaused()) {
            this.view.showErrorDialog(RopeV2Enums.ErrorStatus.STATUS_LOW_BATTERY);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshThemeEvent(TrainModels.Toggle toggle) {
        if (toggle != null) {
            this.view.applyTheme(toggle.getEnabled());
        }
    }
}
