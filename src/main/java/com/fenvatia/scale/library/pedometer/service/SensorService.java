/*
 * Counts steps from the acceleration sensor in a background service and announces the results as
 * StepReceiver broadcasts. A start or bind intent whose "action" extra is "start" restores the
 * saved total and builds a StepSensorListener. That listener is then registered on linear
 * acceleration, or on the plain accelerometer when there is none. Each listener callback adds to
 * totalSteps and broadcasts the new total. It also persists the total through StepDataHelper once
 * more than 15 steps are pending. Two preference keys carry the stop flag and the last raw count
 * across runs; stopAndReset writes both and ends the service. A partial wake lock is held from
 * onCreate until the sensor is unregistered, and StepBinder exposes the total and the listener to
 * bound clients.
 */
package com.fenvatia.scale.library.pedometer.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.RemoteException;
import android.util.Log;

import com.fenvatia.scale.library.pedometer.core.PrefsHelper;
import com.fenvatia.scale.library.pedometer.core.StepDataHelper;
import com.fenvatia.scale.library.pedometer.core.StepSensorListener;
import com.fenvatia.scale.library.pedometer.receiver.StepReceiver;

/**
 * 注册加速度传感器计步，并通过广播发送步数变化
 */
public class SensorService extends Service implements StepSensorListener.StepCallback {

    public static final String TAG = "SensorService";

    /**
     * This is the value the "action" extra must hold for handleIntent to start counting. Any other
     * intent is ignored.
     */
    public static final String EXTRA_ACTION_START = "start";
    /**
     * Stored as the string "1" after stopAndReset, and cleared on the next start.
     */
    public static final String KEY_STEP_IS_STOP = "step_is_stop";
    /**
     * Stored as a string. "-1" means there is no last count, and that value is passed to the
     * listener's constructor.
     */
    public static final String KEY_LAST_STEP_COUNT = "last_step_count";
    /**
     * Saving happens once pendingSteps exceeds 15, that is, at 16 or more.
     */
    private static final int STEP_SAVE_THRESHOLD = 15; // 累计超过该步数时保存一次
    private static final boolean DEBUG = false;
    /**
     * The value 1 equals Service.START_STICKY, so the system may recreate a killed service with a
     * null intent, which handleIntent ignores. The same value is also passed to the listener as
     * its mode.
     */
    public static final int RESTART_MODE = 1;
    /**
     * Compared with the listener's mode in onStepChanged. Callbacks in this mode are dropped.
     */
    public static final int SENSOR_DELAY_UI = 2;

    public static final Handler handler = new Handler() {};

    /**
     * The in-memory running total. After each threshold save it is replaced by the value saveSteps
     * returns.
     */
    private int totalSteps = 0;
    private int pendingSteps;
    private StepSensorListener stepListener;
    private PowerManager.WakeLock wakeLock;

    private StepBinder binder = new StepBinder();

    /**
     * Returns whatever StepDataHelper reports after saving. onStepChanged adopts that value as the
     * new total.
     */
    private int saveSteps() {
        Log.e(TAG, "step  " + totalSteps);
        return StepDataHelper.getInstance(this).saveSteps(totalSteps);
    }

    private void broadcastNotSupport() {
        Intent intent = new Intent(StepReceiver.ACTION_NOT_SUPPORT);
        sendBroadcast(intent);
    }

    private void broadcastLittleTen() {
        Intent intent = new Intent(StepReceiver.ACTION_LITTLE_TEN);
        sendBroadcast(intent);
    }

    private void broadcastStartStep() {
        Intent intent = new Intent(StepReceiver.ACTION_START_STEP);
        sendBroadcast(intent);
    }

    private void broadcastStopStep() {
        Intent intent = new Intent(StepReceiver.ACTION_STOP_STEP);
        sendBroadcast(intent);
    }

    /**
     * 停止监听并且重置
     */
    private void stopAndReset() {
        // Resetting the last count to "-1" makes the next start build a listener with no previous
        // raw count.
        PrefsHelper.putValue(getApplicationContext(), "fenvatia-step", KEY_LAST_STEP_COUNT, "-1");
        // 标记是停止监听
        PrefsHelper.putValue(getApplicationContext(), "fenvatia-step", KEY_STEP_IS_STOP, "1");
        // 结束self
        unregisterSensor();
        // stopSelf leads to onDestroy, which calls unregisterSensor again. The wake lock null
        // check makes that second release do nothing, but the steps are saved a second time.
        stopSelf();
    }

    /**
     * 外部结束时都需要取消注册 unregisterSensor
     */
    private void unregisterSensor() {
        // Steps run in order: release the wake lock, unregister the listener, then save. An
        // exception prints a trace and skips the steps after it.
        try {
            releaseWakeLock();
            SensorManager sm = (SensorManager) getSystemService(SENSOR_SERVICE);
            sm.unregisterListener(stepListener);
            saveSteps();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding with the start extra starts counting exactly as startService does.
        handleIntent(intent);
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A partial wake lock keeps the CPU running with the screen off, so sensor events keep
        // arriving until unregisterSensor releases it.
        acquireWakeLock(getApplicationContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The stop broadcast goes out before the sensor is unregistered and the final save is
        // made.
        broadcastStopStep();
        unregisterSensor();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handleIntent(intent);
        // 执行被kill的服务
        return RESTART_MODE;
    }

    /**
     * 任务被移除时保存步数并停止
     */
    @SuppressLint("NewApi")
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // stopAndReset saves once more through unregisterSensor, so the total is written twice
        // here.
        saveSteps();
        stopAndReset();
    }

    /**
     * 获取存储的步数data
     *
     * @return
     */
    private StepDataHelper getStepData() {
        return StepDataHelper.getInstance(getApplicationContext());
    }

    /**
     * 注册传感器
     */
    @SuppressLint("NewApi")
    private void startSensor() {
        // The listener of an earlier start is unregistered before the field is replaced.
        SensorManager sm = (SensorManager) getSystemService(SENSOR_SERVICE);
        try {
            // On the first start stepListener is still null. Any exception from unregistering it
            // is ignored.
            sm.unregisterListener(stepListener);
        } catch (Exception ex) {
            // 未注册时忽略
        }
        // The saved total is restored here. A repeated start discards any unsaved in-memory steps.
        totalSteps = StepDataHelper.getInstance(this).getSavedSteps();
        if (totalSteps > 0) {
            broadcastStepCache(totalSteps);
            int lastStepCount = -1;
            try {
                // Integer.valueOf throws on a missing or non-numeric value. The catch leaves
                // lastStepCount at -1.
                lastStepCount = Integer.valueOf(PrefsHelper.getValue(getApplicationContext(),
                        "fenvatia-step", KEY_LAST_STEP_COUNT));
            } catch (Exception e) {
                // 无记录时保持 -1
            }
            stepListener = new StepSensorListener(getApplicationContext(), lastStepCount, this,
                    RESTART_MODE);
        } else {
            stepListener = new StepSensorListener(getApplicationContext(), -1, this, RESTART_MODE);
        }

        // Linear acceleration is tried first. The listener is told which sensor type it receives
        // so it can process those values accordingly.
        Sensor countSensor = sm.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
        stepListener.setSensorType(Sensor.TYPE_LINEAR_ACCELERATION);

        // 若无线性加速度传感器 切换到加速度传感器
        if (sm.getSensorList(Sensor.TYPE_LINEAR_ACCELERATION).size() < 1) {
            if (sm.getSensorList(Sensor.TYPE_ACCELEROMETER).size() < 1) {
                // 两种传感器都没有 停止服务
                stopAndReset();
                return;
            }
            countSensor = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            stepListener.setSensorType(Sensor.TYPE_ACCELEROMETER);
        }

        /** 直接当前线程注册传感器 */
        sm.registerListener(stepListener, countSensor, SensorManager.SENSOR_DELAY_UI);
    }

    /**
     * 获取 唤醒锁
     */
    public void acquireWakeLock(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // PARTIAL_WAKE_LOCK keeps only the CPU awake; the screen may still turn off.
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "");
        wakeLock.acquire();
    }

    /**
     * 释放设备电源锁
     */
    public void releaseWakeLock() {
        // The isHeld check keeps a second call from throwing. Nulling the field makes later calls
        // do nothing.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        wakeLock = null;
    }

    private void handleIntent(Intent intent) {
        Log.d(TAG, "ssss:needStartStep needStartStep");
        // 启动记步监听
        if (intent != null && EXTRA_ACTION_START.equals(intent.getStringExtra("action"))) {
            // This broadcast goes out before any sensor is chosen. Receivers therefore get a start
            // event even when startSensor then stops the service for lack of sensors.
            broadcastStartStep();
            // 若上次是停止监听，清除标记并重置记录
            if ("1".equals(PrefsHelper.getValue(getApplicationContext(), "fenvatia-step",
                    KEY_STEP_IS_STOP))) {
                // Clearing both keys after an explicit stop means counting resumes from the saved
                // total with no previous raw count.
                PrefsHelper.putValue(getApplicationContext(), "fenvatia-step", KEY_STEP_IS_STOP, "");
                PrefsHelper.putValue(getApplicationContext(), "fenvatia-step", KEY_LAST_STEP_COUNT, "-1");
            }
            startSensor();
        }
    }

    private void broadcastStepChange(int totalStep, int stepChange, int startTime) {
        Intent intent = new Intent(StepReceiver.ACTION_STEP_CHANGE);
        intent.putExtra(StepReceiver.EXTRA_STEP_TOTAL, totalStep);
        intent.putExtra(StepReceiver.EXTRA_STEP_CHANGE, stepChange);
        intent.putExtra(StepReceiver.EXTRA_STEP_START_TIME, startTime);
        sendBroadcast(intent);
    }

    private void broadcastStepCache(int stepCache) {
        Intent intent = new Intent(StepReceiver.ACTION_CACHE);
        intent.putExtra(StepReceiver.EXTRA_STEP_COUNT, stepCache);
        sendBroadcast(intent);
    }

    @Override
    public void onStepChanged(int type, int time, int steps) {
        // Mode 2 callbacks leave both counters and the broadcasts untouched.
        if (stepListener.getMode() == SENSOR_DELAY_UI) {
            return;
        }
        // Example: with a total of 100 and 14 pending, a callback with 3 steps gives a total of
        // 103 and 17 pending. Since 17 > 15, the total is saved and pending resets to 0.
        totalSteps += steps;
        pendingSteps += steps;
        Log.e(TAG, "ddd:步数改变：" + steps + "目前：" + totalSteps
                + "步 发送广播 type:" + type + " startTime:" + time
        );

        // The new total is broadcast before the threshold save, so receivers see every change even
        // when no save follows.
        broadcastSteps(steps, time);
        if (pendingSteps > STEP_SAVE_THRESHOLD) { // 每次保存前都广播一次
            totalSteps = saveSteps();
            pendingSteps = 0;
            Log.d(TAG, "on stepchange!max max step:" + totalSteps);
        }

    }

    private void broadcastSteps(int steps, int time) {
        // Reports the larger of the in-memory and saved totals. For example, with 200 saved and
        // 150 in memory, 200 is sent. Ties report the saved value.
        if (totalSteps <= StepDataHelper.getInstance(this).getSavedSteps()) {
            broadcastStepChange(StepDataHelper.getInstance(this).getSavedSteps(), steps, time);
        } else {
            broadcastStepChange(totalSteps, steps, time);
        }
    }

    @Override
    public void onLittleTen() {
        broadcastLittleTen();
    }

    /**
     * Runs bound-client calls against this service's fields. Most methods act on the instance
     * directly rather than through broadcasts.
     */
    public class StepBinder extends IStepService.Stub {

        @Override
        public void setStepCount(int stepCount) throws RemoteException {
            // Before the first start there is no listener, and the count is dropped.
            if (stepListener != null) {
                stepListener.setStepCount(stepCount);
            }
        }

        @Override
        public int getMode() throws RemoteException {
            return stepListener.getMode();
        }

        @Override
        public void setTotalSteps(int totalSteps) throws RemoteException {
            // Overwrites and persists at once. pendingSteps is left unchanged.
            SensorService.this.totalSteps = totalSteps;
            SensorService.this.saveSteps();
        }

        @Override
        public int getTotalSteps() throws RemoteException {
            return SensorService.this.totalSteps;
        }

        @Override
        public void saveSteps() throws RemoteException {
            SensorService.this.saveSteps();
        }

        @Override
        public void stop() throws RemoteException {
            // Stops the service the same way as task removal, without that path's extra save
            // beforehand.
            SensorService.this.stopAndReset();
        }

        @Override
        public void updateTotalSteps(int totalSteps) throws RemoteException {
            // Changes only the in-memory total, which is persisted at the next save. The broadcast
            // carries a change of 0 and a time of 0, and may still report the saved total if that
            // is larger.
            SensorService.this.totalSteps = totalSteps;
            Log.d(TAG, "ddd:on stepchange! totalStep:" + SensorService.this.totalSteps);
            SensorService.this.broadcastSteps(0, 0);
        }
    }

}
