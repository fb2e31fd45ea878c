/*
 * Pauses step counting when the screen has stayed off for a while and resumes it when the screen
 * comes back on. A screen-off broadcast posts stopRunnable on a main-looper handler with a 60 s
 * delay. If counting is still running when it fires, it is stopped and stoppedBySleep is set. A
 * screen-on broadcast cancels any pending stop and restarts counting only when that flag is set.
 * Events arrive only between register() and unregister().
 */
package com.fenvatia.scale.library.pedometer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.fenvatia.scale.library.pedometer.core.StepController;

/**
 * 监听screen 的开关机 检测是否需要休眠监听
 */
public class ScreenReceiver extends BroadcastReceiver {

    private static final String TAG = "ScreenReceiver";

    /**
     * 是否是亮屏
     */
    public static boolean isScreenOn = true;
    /**
     * The delay is 60000 ms, or 60 s. A screen-on inside that window removes the pending runnable,
     * so counting is never paused.
     */
    public static final int SCREEN_OFF_DELAY_MILLIS = 60000;
    private Context context;
    /**
     * The handler is bound to the main looper, so stopRunnable always runs on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * 标识是否是休眠时停止的监听
     */
    public boolean stoppedBySleep = false;


    /**
     * The runnable stops counting only if the controller reports it running. A controller that is
     * already stopped is not flagged, so the next screen-on will not restart it.
     */
    private Runnable stopRunnable = new Runnable() {
        @Override
        public void run() {
            handler.removeCallbacks(stopRunnable);
            if (StepController.getInstance(context).isStepRunning()) {
                stoppedBySleep = true;
                StepController.getInstance(context).stopStep();
            }
        }
    };

    public ScreenReceiver(Context context) {
        // onReceive uses this stored context for StepController rather than the one it is passed.
        // register and unregister also use it.
        this.context = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            isScreenOn = true;
            handler.removeCallbacks(stopRunnable);
            // Only a pause made by stopRunnable is undone here. The flag is cleared afterwards, so
            // a second screen-on does not restart counting again.
            if (stoppedBySleep) {
                StepController.getInstance(this.context).restartStep();
            }
            stoppedBySleep = false;
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            // isScreenOn is static, so every instance of this receiver shares it.
            isScreenOn = false;
            // 开启休眠取消监听
            handler.postDelayed(stopRunnable, SCREEN_OFF_DELAY_MILLIS);
        }
    }

    public void register() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        // With a null context, register silently does nothing.
        if (context != null) {
            context.registerReceiver(this, filter);
        }
    }

    public void unregister() {
        // unregisterReceiver throws if this receiver is not registered. That exception is caught
        // here, so a repeated call only prints a stack trace.
        try {
            if (context != null) {
                context.unregisterReceiver(this);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
