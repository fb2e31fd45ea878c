/*
 * Keeps a running step total for the current day from the device step sensor and stores it per
 * date through StepRecordQuery. start() sets things up in order: a main-looper Handler, a
 * StepReceiver given the save and new-day runnables, a load of today's stored total, then sensor
 * registration. Each sensor event adjusts CURRENT_STEP and calls scheduleSave. scheduleSave
 * debounces writes into one saveSteps run 3 seconds after the last change, and saveSteps inserts
 * or updates the row for currentDate, then pushes the total to the binder and the listener. The
 * shared isInitToday flag holds back saving while the day's total is still loading.
 */
package com.fenvatia.haoqing.running.service.step;

import io.reactivex.Scheduler;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

import app.util7.DateUtils2;

import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.running.StepCounterLogger;
import com.fenvatia.haoqing.running.service.RunLogHelper;
import com.fenvatia.haoqing.running.service.SportStepBinder;
import com.fenvatia.haoqing.running.service.bean.RunStepBean;

import schedulers.RxSchedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stepcounter.StepChangeListener;
import steprecord.StepRecordQuery;

import app.date.StringUtil;

public class StepCounter implements SensorEventListener {
    private final Context context;

    /**
     * Set by registerStepSensor; stop() checks it for null so it can run before start().
     */
    private SensorManager mSensorManager;
    private int stepSensorType;  //0 计步传感器  1 步测器传感器

    //当前步数
    private int CURRENT_STEP = 0;
    /**
     * Today's date as a digit string from DateUtils2, parsed to an int to key the stored record;
     * it stays empty until initTodayData runs, and saveSteps refuses to write while it is not all
     * digits.
     */
    private String currentDate = "";
    /**
     * Counter-mode steps since the baseline as of the previous event, so each event adds only the
     * difference.
     */
    private int lastStep = 0;

    /**
     * Whether the first counter reading has been taken as the baseline; hasRecord holds that raw
     * reading, which for TYPE_STEP_COUNTER is cumulative since boot.
     */
    private boolean isRecord = false;
    private int hasRecord = 0;

    /**
     * True from the start of initTodayData until its query reports back; scheduleSave and
     * saveSteps both back off while it is set.
     */
    private boolean isInitToday = false;

    /**
     * Created in start(); while it is null, scheduleSave does nothing.
     */
    private Handler handler;
    private StepReceiver stepReceiver;

    private StepChangeListener stepCallBack;
    private SportStepBinder binder;

    public StepCounter(Context context) {
        this.context = context;

    }

    public void setListener(StepChangeListener listener) {
        this.stepCallBack = listener;
    }


    public int getCurrentStep() {
        return CURRENT_STEP;
    }

    /**
     * Kept so a repeated initTodayData can dispose the earlier load, and only the newest result
     * adds its stored total onto the day.
     */
    private  SimpleDisposableObserver<List<RunStepBean>> todayDataObserver = null;
    private  void initTodayData() {
        if (todayDataObserver != null && !todayDataObserver.isDisposed()) {
            todayDataObserver.dispose();
            StepCounterLogger.INSTANCE.logInfo("计步器 " + " 初始化当天数据 取消之前的订阅 initTodayData currentDate = " + currentDate);
        }

        currentDate = DateUtils2.Companion.getTodayDate();
        // Resetting before the load means steps that arrive during the delay count up from zero
        // and the stored value is added afterwards; for example, 40 stored plus 5 counted
        // meanwhile gives 45.
        CURRENT_STEP = 0;
        int recordDate = Integer.parseInt(currentDate);
        // Set before subscribing so saves triggered by sensor events during the load are dropped
        // rather than writing a partial total.
        isInitToday = true;

        StepCounterLogger.INSTANCE.logInfo("计步器 " + " 初始化当天数据 initTodayData currentDate = " + currentDate);

        todayDataObserver =new SimpleDisposableObserver<List<RunStepBean>>(context) {
            @Override
            public void onNext(List<RunStepBean> runStepBeans) {
                int storedStep;
                // A null list, an empty list or a null first element all count as zero stored
                // steps.
                if (runStepBeans == null || runStepBeans.isEmpty()) {
                    storedStep = 0;
                } else {
                    RunStepBean runStepBean = runStepBeans.get(0);
                    if (runStepBean == null) {
                        storedStep = 0;
                    } else {
                        storedStep = Integer.parseInt(runStepBeans.get(0).getSteps());
                    }
                }
                // Steps counted while the load was pending are kept on top of the stored total.
                CURRENT_STEP += storedStep;

                if (stepCallBack != null) {
                    stepCallBack.onStepInit(CURRENT_STEP);
                }
                // Cleared before scheduleSave, which would otherwise see the flag and skip the
                // write.
                isInitToday = false;
                scheduleSave();


                StepCounterLogger.INSTANCE.logInfo( "计步器 " + " 初始化当天数据 " + " currentDate:" + currentDate + " currentStep:" + CURRENT_STEP + " recordDate:" + recordDate);
            }

            @Override
            public void onError(Throwable e) {
                // On failure the flag is still cleared and a save is scheduled, so the total keeps
                // only the steps counted since the reset.
                isInitToday = false;
                scheduleSave();
                StepCounterLogger.INSTANCE.logError( "计步器 " + " 初始化当天数据 " + " onError e:" + e.getMessage());

            }
        };

        // The query runs on the StepRecordQuery io scheduler and results arrive on
        // RxSchedulers.observeThread(); the 3-second delay keeps isInitToday set for at least that
        // long.
        Scheduler io =  new StepRecordQuery().obtainIoThread();
        new StepRecordQuery().queryByDate(context, recordDate)
                .delay(3, TimeUnit.SECONDS)
                .observeOn(RxSchedulers.observeThread())
                .subscribeOn(io)
                .unsubscribeOn(io)
                .subscribe(todayDataObserver);
    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        StepCounterLogger.INSTANCE.logInfo( "计步器 " + " 传感器精度 :onAccuracyChanged ....." + accuracy);

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        StepCounterLogger.INSTANCE.logInfo("计步器 " + " onSensorChanged.... stepSensor:" + stepSensorType);

        if (stepSensorType == 0) { //0-Counter  1-Detector
            // For TYPE_STEP_COUNTER, values[0] is the cumulative count since the last reboot, cast
            // to int; negative readings are ignored.
            int tempStep = (int) event.values[0];
            if (tempStep < 0) {
                return;
            }
            // The first reading only becomes the baseline, so the steps it already contains are
            // never added to the day.
            if (!isRecord) {
                isRecord = true;
                hasRecord = tempStep;

                StepCounterLogger.INSTANCE.logInfo("计步器 " + " 计步传感器 onSensorChanged " + "存在 未记录之前的步数 step:" + hasRecord );
                return;
            } else {
                // Example: baseline 1000, then reading 1005 gives thisStepCount 5, and with
                // lastStep 0 the total gains 5; next reading 1012 gives thisStepCount 12, the
                // total gains 12 - 5 = 7 and lastStep becomes 12.
                int thisStepCount = tempStep - hasRecord;

                int totalStep = CURRENT_STEP;

                totalStep += (thisStepCount - lastStep);
                StepCounterLogger.INSTANCE.logInfo("计步器 " + " 计步传感器 onSensorChanged Counter:" + " tempStep:" + tempStep + " thisStepCount:" + thisStepCount + "CURRENT_STEP:" + totalStep + " lastStep:" + lastStep);

                CURRENT_STEP = totalStep;
                // initTodayData does not reset lastStep or the baseline, so after a new day the
                // deltas continue from the same baseline and only new steps land on the reset
                // total.
                lastStep = thisStepCount;
                scheduleSave();
            }
        } else if (stepSensorType == 1) {
            // Detector mode has no baseline: each event whose value is 1.0 counts as one step.
            if (event.values[0] == 1.0) {
                CURRENT_STEP += 1;
                StepCounterLogger.INSTANCE.logInfo("计步器 " + " 步测器传感器 onSensorChanged Detector:" + " CURRENT_STEP:" + CURRENT_STEP);
                scheduleSave();
            }
        }
    }

    /**
     * Held in fields so StepReceiver gets the same instances and removeCallbacks in scheduleSave
     * can match the pending save.
     */
    private final Runnable saveStepRunnable = () -> {
        saveSteps();
    };

    private final Runnable checkNewDayRunnable = () -> {
        checkNewDay();
    };

    private void checkNewDay() {
        String newDate = DateUtils2.Companion.getTodayDate();
        StepCounterLogger.INSTANCE.logInfo("\n>>>>>>>>>>>>>>>>>>>>>>>\n 计步器 " + "检查是否新的一天 newDate:" + newDate + " currentDate:" + currentDate);
        // At 00:00 by the wall clock the day is reinitialized even when currentDate already equals
        // newDate; at any other minute it is reinitialized only when the date has changed.
        String timerStr = new SimpleDateFormat("HH:mm").format(new Date(System.currentTimeMillis()));
        if ("00:00".equals(timerStr)) {
        } else {
            if (currentDate.equals(newDate)) {
                return;
            }
        }

        StepCounterLogger.INSTANCE.logInfo( "计步器 " + "新的一天!!✅✅✅✅✅✅" );
        initTodayData();
    }

    /**
     * The handler must exist before initTodayData's callbacks call scheduleSave, otherwise the
     * post-load save is silently skipped.
     */
    public void start() {
        handler = new Handler(context.getMainLooper());
        stepReceiver = new StepReceiver(context, saveStepRunnable, checkNewDayRunnable);
        stepReceiver.register();
        initTodayData();
        registerStepSensor();
    }

    /**
     * Unregisters the receiver and the sensor listener.
     */
    public void stop() {
        if (stepReceiver != null) stepReceiver.unregister();
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
    }

    private void scheduleSave() {

        if (handler == null) {
            return;
        }
        // Removing first makes a burst of events collapse into one save 3 seconds after the last
        // one.
        handler.removeCallbacks(saveStepRunnable);
        // The pending save has already been removed here; the load's completion calls scheduleSave
        // again to make up for it.
        if (isInitToday) {
            StepCounterLogger.INSTANCE.logError( "计步器 " +" 保存步数 当前正在执行initTodayData中，不执行保存任务，等待init完毕后调用 ❌❌❌❌");
            return;
        }
        handler.postDelayed(saveStepRunnable, 3000);
    }

    /**
     * 注册传感器
     **/
    private void registerStepSensor() {
        if (mSensorManager != null) {
            mSensorManager = null;
        }
        // 获取传感器管理器的实例
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        boolean support_counter = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER);
        boolean support_detector = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_DETECTOR);

        Sensor countSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);  //计步传感器
        Sensor detectorSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);

        // The counter sensor is preferred, and each choice needs both the feature flag and a
        // non-null sensor; with neither, no listener is registered and the total changes only
        // through loads.
        if (support_counter && countSensor != null) {
            stepSensorType = 0;
            StepCounterLogger.INSTANCE.logInfo( "计步器 " +  " 传感器 initStepSensor counter ok !!! ");
            mSensorManager.registerListener(this, countSensor, SensorManager.SENSOR_DELAY_UI);
        } else if (support_detector&& detectorSensor != null) {
            stepSensorType = 1;
            StepCounterLogger.INSTANCE.logInfo( "计步器 " +  " 传感器 initStepSensor detector ok!!! ");
            mSensorManager.registerListener(this, detectorSensor, SensorManager.SENSOR_DELAY_UI);
        } else {
            StepCounterLogger.INSTANCE.logError( "计步器 " + " 不支持 no support step CounterSensor!!! ");
        }

    }

    /**
     * 重新加载当天数据
     */
    public void reloadTodayData() {
        // Resets the total to zero and reloads the stored value for today, exactly as at a new
        // day.
        initTodayData();
    }



    private void saveSteps() {
        // Guards against writing before initTodayData has set a date.
        if (!StringUtil.isDigits(currentDate)) {
            StepCounterLogger.INSTANCE.logInfo("计步器 " +  " 保存步数 currentDate 为空 return ❌❌❌❌");
            return;
        }
        int date = Integer.parseInt(currentDate);
        // The date and step are taken here, so the write uses these values even if more events
        // arrive before the query returns.
        int step = CURRENT_STEP;
        StepCounterLogger.INSTANCE.logInfo("\n计步器 " + " 保存步数 start! date: " + date + "  step: " + step);
        new StepRecordQuery().queryByDate(context, date)
                .subscribe(new SimpleDisposableObserver<List<RunStepBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        StepCounterLogger.INSTANCE.logError("计步器 " + " 保存步数 " + " 查询数据库 onError e:" + e.getMessage());
                    }

                    @Override
                    public void onNext(List<RunStepBean> dbBeans) {
                        // A reload that began after these values were taken may have reset
                        // CURRENT_STEP, so the write is dropped; the reload's completion schedules
                        // a fresh save.
                        if (isInitToday) {

                            StepCounterLogger.INSTANCE.logInfo( "计步器 " +" 保存步数 " + "中断 ❌❌❌❌ >>>>>> 当前正在初始化数据中 " + "date: " + date + "  step: " + step + "\n");
                            return;
                        }

                        if (dbBeans != null && dbBeans.size() > 0) {
                            RunStepBean runStepBean= dbBeans.get(0);
                            // A null first element is handled like a missing row and a new record
                            // is inserted.
                            if(runStepBean == null){
                                RunStepBean runStepBean1 = new RunStepBean();
                                runStepBean1.setCurDate(date);
                                runStepBean1.setSteps(step + "");
                                new StepRecordQuery().insert(context, runStepBean1)
                                        .subscribe(new SimpleDisposableObserver<Boolean>(context) {
                                            @Override
                                            public void onNext(Boolean aBoolean) {
                                                StepCounterLogger.INSTANCE.logInfo("计步器 " +" 保存步数 " + "插入一条数据 currentStep:" + CURRENT_STEP + " currentDate:" + currentDate + "  recordDate:" + date + " recordStep:" + step);

                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                StepCounterLogger.INSTANCE.logError("计步器 " + " 保存步数 " + "插入一条数据 onError  " + e.getMessage());

                                            }
                                        });
                            } else if(!String.valueOf(step).equals(runStepBean.getSteps())){
                                runStepBean.setSteps(step + "");
                                new StepRecordQuery().update(context, runStepBean)
                                        .subscribe(new SimpleDisposableObserver<Boolean>(context) {
                                            @Override
                                            public void onNext(Boolean aBoolean) {
                                                StepCounterLogger.INSTANCE.logInfo("计步器 " +" 保存步数 " + "更新一条数据 currentStep:" + CURRENT_STEP + " currentDate:" + currentDate + "  recordDate:" + date + " recordStep:" + step);

                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                StepCounterLogger.INSTANCE.logError("计步器 " + " 保存步数 " + "更新一条数据 onError " + e.getMessage());

                                            }
                                        });
                            } else {
                                StepCounterLogger.INSTANCE.logInfo("计步器 " + " 保存步数 " + "更新一条数据 no change!!!!");
                            }

                        } else {
                            // No row for the date yet, so one is created with the taken date and
                            // step.
                            RunStepBean runStepBean = new RunStepBean();
                            runStepBean.setCurDate(date);
                            runStepBean.setSteps(step + "");

                            new StepRecordQuery().insert(context, runStepBean)
                                    .subscribe(new SimpleDisposableObserver<Boolean>(context) {
                                        @Override
                                        public void onNext(Boolean aBoolean) {
                                            StepCounterLogger.INSTANCE.logInfo("计步器 " +" 保存步数 " + "插入一条数据 currentStep:" + CURRENT_STEP + " currentDate:" + currentDate + "  recordDate:" + date + " recordStep:" + step);

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            StepCounterLogger.INSTANCE.logError("计步器 " +" 保存步数 " + "插入一条数据 onError 111 "+ e.getMessage());
                                        }
                                    });
                        }

                        // Runs for every branch of a successful query, including the no-change
                        // case, and reports the live CURRENT_STEP rather than the taken value; a
                        // failed query skips it.
                        notifyStepUpdate();
                        StepCounterLogger.INSTANCE.logInfo("计步器 " +" 保存步数 " + "over! currentStep:" + CURRENT_STEP + " currentDate:" + currentDate + "  recordDate:" + date + " recordStep:" + step + "✅✅✅✅✅✅\n");
                    }

                });
    }

    public void setBinder(SportStepBinder binder) {
        this.binder = binder;
    }

    private void notifyStepUpdate() {
        // The binder is called only while it is alive, but the listener below is notified whatever
        // the binder's state.
        if (binder != null && binder.asBinder().isBinderAlive()) {
            RunLogHelper.logInfo("step","计步器 " +" 刷新通知栏 binder 回调 notifyCallBack..."  + " currentStep:" + CURRENT_STEP + "  currentDate:" + currentDate);

            binder.notifyCallBack(CURRENT_STEP, 0);
        } else {
            RunLogHelper.logError("step","计步器 " +" 刷新通知栏 binder 回调 notifyCallBack... alive false!!!" + CURRENT_STEP + "  currentDate:" + currentDate);
        }

        if (stepCallBack != null) stepCallBack.onStepChange(CURRENT_STEP);
    }


}
