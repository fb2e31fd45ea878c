/*
 * Keeps RunningSessionHelper's step count current for today. The constructor loads the stored
 * total for today's date from StepRepository and publishes it. Once registered, each step
 * broadcast from SportStepService passes its value to the helper. The stored total may arrive
 * after a live broadcast, so liveStepReceived lets the newer broadcast value win.
 */
package com.fenvatia.runningmodule.service.running;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.fenvatia.runningmodule.service.RunLog;
import com.fenvatia.runningmodule.service.bean.RunStepBean;
import com.fenvatia.runningmodule.service.step.StepRepository;
import com.fenvatia.runningmodule.service.utils.DateFormatUtils;
import com.fenvatia.scale.common.ContextSubscriber;

import java.util.List;

public class RunningStepReceiver extends BroadcastReceiver {
    private static final String TAG = "RunningStepReceiver";

    private final Context context;
    private int currentStep;
    /**
     * Captured once in the constructor, so it stays fixed for the life of this instance.
     */
    private String currentDate;
    /**
     * Written by onReceive and read by the query callback; volatile makes the write visible to the
     * callback on whatever thread it runs.
     */
    private volatile boolean liveStepReceived;


    public interface StepActions {

        String ACTION_STEP_CHANGE = "com.fenvatia.scale.step.change";
        String ACTION_STEP_INIT_CHANGE = "com.fenvatia.scale.step.initchange";
    }

    public interface StepExtras {

        String EXTRA_STEP_VALUE = "step_value";
        String EXTRA_ALL_STEP_VALUE = "all_step_value";
    }

    public RunningStepReceiver(Context context) {
        this.context = context;

        initTodayData();
    }

    private void initTodayData() {
        currentDate = DateFormatUtils.Companion.getCurrentDate();

        // The date string must parse as an int; that number is the key matched against the stored
        // curDate column.
        int DateTime = Integer.valueOf(currentDate);

        RunLog.log(TAG, "jdoe:RunningStepReceiver initTodayData currentDate = " + currentDate);

        StepRepository stepRepository = new StepRepository();
        stepRepository.queryStepsByDate(context, DateTime).subscribe(new ContextSubscriber<List<RunStepBean>>(context) {
            @Override
            public void onNext(List<RunStepBean> runStepBeanList) {

                // A null or empty result and a null first row all give 0. With several rows only
                // the first counts, and its steps string must parse as an integer: a first row
                // with steps "4200" sets currentStep to 4200.
                if (runStepBeanList != null && runStepBeanList.size() > 0) {
                    RunStepBean runStepBean = runStepBeanList.get(0);
                    if (runStepBean == null) {
                        currentStep = 0;
                        RunLog.log(TAG, "jdoe: isnewData currentStep = 0!");
                    } else {
                        currentStep = Integer.parseInt(runStepBean.getSteps());
                    }
                } else {
                    currentStep = 0;
                }

                // Published even when it is 0, so the helper starts from a defined value for
                // today, unless a broadcast has already supplied a newer count.
                if (!liveStepReceived) {
                    RunningSessionHelper.updateStep(currentStep);
                }
                RunLog.log(TAG, "jdoe:initTodayData currentDate:" + currentDate + " currentStep:" + currentStep);

            }

            @Override
            public void onError(Throwable e) {
                // On failure currentStep keeps its default of 0 and the helper is not updated
                // here.
                RunLog.log(TAG, "jdoe:initTodayData onError e:" + e.getMessage());

            }


        });

    }

    public void register() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(StepActions.ACTION_STEP_CHANGE);
        filter.addAction(StepActions.ACTION_STEP_INIT_CHANGE);

        if (context != null) {
            // From Android 13 the receiver is registered as not exported, so only broadcasts from
            // this app, such as SportStepService's, reach it.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(this, filter);
            }
            RunLog.log(TAG, "jdoe:RunningStepReceiver init....");
        }
    }

    public void unregister() {
        if (context != null) {
            // unregisterReceiver throws IllegalArgumentException when this receiver was not
            // registered, so pair each call with register.
            context.unregisterReceiver(this);
            RunLog.log(TAG, "jdoe:RunningStepReceiver unInit....");
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        String action = intent.getAction();
        RunLog.log(TAG, "jdoe:RunningStepReceiver onReceive  ...." + intent);
        // Set before the switch, so any received broadcast stops a later stored total from
        // overriding the live count.
        liveStepReceived = true;
        // Both actions are handled alike: the extra's value goes straight to updateStep, and a
        // missing extra gives 0. For example, ACTION_STEP_CHANGE carrying 3521 calls
        // updateStep(3521).
        switch (action) {
            case StepActions.ACTION_STEP_CHANGE:
                int step = intent.getIntExtra(StepExtras.EXTRA_STEP_VALUE, 0);

                RunningSessionHelper.updateStep(step);
                RunLog.log(TAG, "jdoe:RunningStepReceiver STEP_CHANGE  ...." + step + " count:"+ RunningSessionHelper.getCount());
                break;
            case StepActions.ACTION_STEP_INIT_CHANGE:
                int stepAll = intent.getIntExtra(StepExtras.EXTRA_ALL_STEP_VALUE, 0);

                RunningSessionHelper.updateStep(stepAll);
                RunLog.log(TAG, "jdoe:RunningStepReceiver EXTRA_ALL_STEP_VALUE  ...." + stepAll + " count:"+ RunningSessionHelper.getCount());
                break;

        }

    }


}
