/*
 * Keeps RunContext's step count for today up to date. On construction it loads today's stored step
 * record and writes its count into RunContext. After registerReceiver(), each step broadcast from
 * within the app overwrites that count. Both paths set the count directly, so the value applied
 * last wins. currentStep reflects only the loaded record, never later broadcasts.
 * unregisterReceiver() must follow a registerReceiver() on the same receiver.
 */
package com.fenvatia.haoqing.running.service.running;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.running.StepCounterLogger;
import com.fenvatia.haoqing.running.service.bean.RunStepBean;

import app.util7.DateUtils2;
import app.running.RunContext;
import steprecord.StepRecordQuery;

import java.util.List;

public class RunningStepReceiver extends BroadcastReceiver {
    public static final String TAG = "RunningStepReceiver";
    public final Context context;
    /**
     * Today's date as returned by DateUtils2, set only when initTodayData runs.
     */
    public String currentDate;
    //当前步数
    public int currentStep;


    public RunningStepReceiver(Context context) {
        this.context = context;
        initTodayData();
    }

    /**
     * The date string must be all digits, because Integer.valueOf turns it into the key the query
     * takes; otherwise a NumberFormatException escapes the constructor.
     */
    public final void initTodayData() {
        currentDate = DateUtils2.Companion.getTodayDate();
        int selectDayInt = Integer.valueOf(currentDate);
        StepCounterLogger.INSTANCE.logInfo("tubage:RunningStepReceiver 初始化获取当天步数 currentDate = " + currentDate);
        new StepRecordQuery().queryByDate(context, selectDayInt)
                .subscribe(new SimpleDisposableObserver<List<RunStepBean>>(context) {

                    @Override
                    public void onError(Throwable e) {
                        StepCounterLogger.INSTANCE.logError("tubage:initTodayData 初始化获取当天步数 onError e:" + e.getMessage());
                    }

                    @Override
                    public void onNext(List<RunStepBean> runStepBeans) {
                        // Only the first returned record is used; a null or empty list, or a null
                        // first entry, gives a count of 0.
                        if (runStepBeans != null && runStepBeans.size() > 0) {
                            RunStepBean data = runStepBeans.get(0);
                            if (data == null) {
                                currentStep = 0;
                                StepCounterLogger.INSTANCE.logInfo("tubage: isnewData currentStep = 0!");
                            } else {
                                // The record holds steps as a string, so it is parsed to an int
                                // here.
                                currentStep = Integer.parseInt(data.getSteps());
                            }
                        } else {
                            currentStep = 0;
                        }
                        // Pushes the loaded count into RunContext, replacing any value a broadcast
                        // set before the query result arrived.
                        RunContext.setStepCount(currentStep);
                        StepCounterLogger.INSTANCE.logInfo("tubage:initTodayData 初始化获取当天步数 currentDate:" + currentDate + " currentStep:" + currentStep);

                    }
                });
    }

    public void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ActionNames.STEP_CHANGE_ACTION);
        intentFilter.addAction(ActionNames.STEP_INIT_CHANGE_ACTION);
        if (context != null) {
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
            ContextCompat.registerReceiver(context, this, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
            StepCounterLogger.INSTANCE.logInfo("tubage:RunningStepReceiver init....");
        }
    }

    public void unregisterReceiver() {
        if (context != null) {
            // Android throws IllegalArgumentException if this receiver is not currently
            // registered.
            context.unregisterReceiver(this);
            StepCounterLogger.INSTANCE.logInfo("tubage:RunningStepReceiver unInit....");
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        String action = intent.getAction();
        StepCounterLogger.INSTANCE.logInfo("tubage:RunningStepReceiver onReceive  ...." + intent);
        switch (action) {
            case ActionNames.STEP_CHANGE_ACTION:
                //步数监听广播
                int stepValue = intent.getIntExtra(ExtraKeys.STEP_VALUE, 0);
                RunContext.setStepCount(stepValue);
                StepCounterLogger.INSTANCE.logInfo("tubage:RunningStepReceiver STEP_CHANGE  ...." + stepValue + " count:" + RunContext.getStepCount());
                break;
            case ActionNames.STEP_INIT_CHANGE_ACTION:
                //全部步数监听广播
                int stepAllValue = intent.getIntExtra(ExtraKeys.ALL_STEP_VALUE, 0);
                RunContext.setStepCount(stepAllValue);
                StepCounterLogger.INSTANCE.logInfo("tubage:RunningStepReceiver EXTRA_ALL_STEP_VALUE  ...." + stepAllValue + " count:" + RunContext.getStepCount());
                break;
            default:
        }
    }


    public interface ExtraKeys {
        String STEP_VALUE = "step_value";
        String ALL_STEP_VALUE = "all_step_value";
    }

    public interface ActionNames {
        String STEP_CHANGE_ACTION = "com.fenvatia.scale.step.change";
        String STEP_INIT_CHANGE_ACTION = "com.fenvatia.scale.step.initchange";
    }
}
