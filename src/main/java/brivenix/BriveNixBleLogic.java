/*
 * Drives alarm exchanges with the connected device over Bluetooth. queryClock and setClock each
 * store a single pending OperationCallback tagged with a state code, arm a timeout on the shared
 * handler, then send the request. Replies arriving through the registered ClockCallback complete
 * that callback, and TimeoutTask fails it otherwise. Only one operation is tracked at a time, so a
 * new call replaces the callback and cancels the previous timer. init must run first: setClock
 * does nothing and release unregisters nothing while context is unset.
 */
package brivenix;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvatia.haoqing.ui.ActivityStack;

import app.ble.ScaleConnectDispatcher;
import app.devicecontrol.BleDeviceHelper;
import app.logging.FileLogger;
import app.scale.config.ScaleModels;

import com.fenvatia.haoqing.common.SimpleDisposableObserver;

import scale.callback.ClockCallback;

public class BriveNixBleLogic {

    private final String TAG = "BriveNixBleLogic";
    private Context context;
    /**
     * The one pending operation. It is cleared on reply, timeout or send error. A reply in the
     * wrong state is ignored but still clears it.
     */
    private OperationCallback callback;
    /**
     * Timer for the pending operation; replies remove it from the handler before reporting
     * success.
     */
    private TimeoutTask timeoutTask;

    public abstract static class OperationCallback {
        // 1036 while waiting for a queried clock, 1035 while waiting for a set confirmation
        private int state = 0;

        public abstract void onResult(boolean success, Object result);

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

    }

    /**
     * Registers the reply listener, then after 500 ms queries the device if it is not marked
     * connected or has no current clock. On a result, the earlier clock's id is carried over when
     * one existed. The new clock is stored, an IntHolder(1) event is posted and the flag is set to
     * connected.
     */
    public void init(Context context) {
        this.context = context;
        ScaleConnectDispatcher.Companion.getInstance()
                .registerHandler(bleListener);
        ActivityStack.getInstance().runDelayed(() -> {
            BriveNixBean clock = BindDeviceManager.getInstance().getCurrentClock();
            if (!BindDeviceManager.getInstance().getConnected() || clock == null) {
                queryClock(new OperationCallback() {
                    @Override
                    public void onResult(boolean success, Object result) {
                        if (result instanceof BriveNixBean) {
                            BriveNixBean newClock = (BriveNixBean) result;
                            if (clock != null) {
                                newClock.setClockId(clock.getClockId());
                            }
                            BindDeviceManager.getInstance().setCurrentClock(newClock);
                            // notify listeners that the clock has been loaded
                            org.greenrobot.eventbus.EventBus.getDefault().post(new ScaleModels.IntHolder(1));
                            BindDeviceManager.getInstance().setConnected(true);
                        }
                    }
                });
            }
        }, 500L);
    }

    /**
     * Unregisters only when init has set the context.
     */
    public void release() {
        if (context != null) {
            ScaleConnectDispatcher.Companion.getInstance()
                    .unregisterHandler(bleListener);
        }
    }

    private ClockCallback bleListener = new ClockCallback() {
        @Override
        public void onClockRequest() {
            if (callback != null) {
                if (callback.getState() == 1035) {
                    ActivityStack.getInstance().getHandler().removeCallbacks(timeoutTask);
                    callback.onResult(true, null);
                }
            }
            timeoutTask = null;
            callback = null;
        }

        @Override
        public void onClockSynced(@NonNull BriveNixBean clock) {
            if (callback != null) {
                if (callback.getState() == 1036) {
                    ActivityStack.getInstance().getHandler().removeCallbacks(timeoutTask);
                    callback.onResult(true, clock);
                }
            }
            timeoutTask = null;
            callback = null;
        }
    };

    /**
     * Fails at once when the current device's MAC is not connected. Otherwise it arms a 700 ms
     * timeout. The device info fetch is sent only when the device is not marked connected or has
     * no current clock. Else the call just waits for an onClockSynced reply or the timeout.
     */
    public void queryClock(final OperationCallback operationCallback) {
        BriveNixBean clock = BindDeviceManager.getInstance().getCurrentClock();
        if (BleDeviceHelper.isMacConnected(BleDeviceHelper.getCurrentDevice().getMacNo())) {
            if (operationCallback != null) {
                callback = operationCallback;
                callback.setState(1036);
            }
            // Cancels the previous operation's timer before arming a new one, so at most one
            // timeout from this class is pending.
            ActivityStack.getInstance().getHandler().removeCallbacks(timeoutTask);
            // Kept in a final local so onError removes this exact timer even after timeoutTask has
            // been replaced.
            final TimeoutTask task = new TimeoutTask(callback);
            timeoutTask = task;
            ActivityStack.getInstance().getHandler().postDelayed(timeoutTask, 700);
            if (!BindDeviceManager.getInstance().getConnected() || clock == null) {
                BleDeviceHelper.fetchDeviceInfo(BleDeviceHelper.getCurrentDevice().getMacNo())
                        .subscribe(new SimpleDisposableObserver<String>(context) {
                            @Override
                            public void onError(Throwable e) {
                                // Reports failure and clears the shared callback only when a
                                // callback was passed in.
                                super.onError(e);
                                ActivityStack.getInstance().getHandler().removeCallbacks(task);
                                if (operationCallback != null) {
                                    operationCallback.onResult(false, null);
                                    callback = null;
                                }
                            }
                        });
            }
        } else {
            if (operationCallback != null) {
                operationCallback.onResult(false, null);
            }
        }
    }

    /**
     * Sends the alarm fields to the current device. Success arrives through onClockRequest within
     * a 500 ms timeout, and a send error reports failure at once.
     */
    public void setClock(int id, String hourMinute, int index, int repeatDays, int status, final OperationCallback operationCallback) {
        if (context == null) {
            return;
        }
        if (operationCallback != null) {
            callback = operationCallback;
            callback.setState(1035);
        }
        ActivityStack.getInstance().getHandler().removeCallbacks(timeoutTask);
        final TimeoutTask task = new TimeoutTask(callback);
        timeoutTask = task;
        ActivityStack.getInstance().getHandler().postDelayed(timeoutTask, 500);
        BleDeviceHelper.sendDataAsync(id, hourMinute, index, repeatDays, status, BleDeviceHelper.getCurrentDevice().getMacNo())
                .subscribe(new SimpleDisposableObserver<String>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ActivityStack.getInstance().getHandler().removeCallbacks(task);
                        if (operationCallback != null) {
                            operationCallback.onResult(false, null);
                            callback = null;
                        }
                    }
                });
    }

    // Reports a failure when the device has not answered in time
    private class TimeoutTask implements Runnable {
        /**
         * The operation this timer belongs to, captured when it is armed.
         */
        OperationCallback callback;

        public TimeoutTask(OperationCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            // Fails its own callback, then clears the shared field only if it still holds that
            // same callback. A newer operation that replaced it therefore keeps waiting.
            if (callback != null) {
                FileLogger.error(TAG, "蓝牙返回超时" + this + " " + callback + " " + callback.getState());
                callback.onResult(false, null);
            }
            if (BriveNixBleLogic.this.callback == callback) {
                BriveNixBleLogic.this.callback = null;
            }
            callback = null;
        }
    }
}
