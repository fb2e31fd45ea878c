/*
 * Samples the shared cumulative step count from RunContext once per second and keeps one snapshot
 * per elapsed minute, so per-minute step rates can be derived. A ticker emitting on the main
 * thread increments elapsedSeconds and calls collectStep. collectStep stores the count at the
 * first tick of each minute in minuteMap and keeps the latest reading inside the current minute in
 * lastMinuteBean. getStepList turns consecutive snapshots into increments, getAverageStep averages
 * them, and getStepSource returns the snapshots plus the trailing partial minute. resetMonitor
 * reloads saved snapshots, and pause and resume stop and restart the ticker; when RunContext's
 * step flag is on, a second timer adds to the count.
 */
package app.running;

import io.reactivex.Observer;
import io.reactivex.Observable;

import com.alibaba.fastjson.JSON;
import com.fenvatia.haoqing.running.service.RunLogHelper;
import com.fenvatia.haoqing.running.service.bean.RunStepMinuteBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import logging.Logger;
import io.reactivex.schedulers.Schedulers;
import app.date.NumberUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 计步监听器
 *
 */
public class StepMonitor {
    private static final String TAG = "StepMonitor";

    /**
     * Handle for the once-per-second sampling ticker; replaced on each start or resume.
     */
    private Disposable monitorDisposable;
    /**
     * Handle for the timer that adds to the shared step count.
     */
    private Disposable stepDisposable;
    /**
     * Minute index to the step count captured at the first tick of that minute.
     */
    private HashMap<Integer, RunStepMinuteBean> minuteMap = new HashMap<>();
    /**
     * Seconds counted by the ticker since start, or restored by resetMonitor; the minute index is
     * this divided by 60.
     */
    private int elapsedSeconds;
    private RunStepMinuteBean currentMinuteBean;
    /**
     * Latest reading inside the current minute, flagged as last; cleared when a new minute starts.
     */
    private RunStepMinuteBean lastMinuteBean;

    public void startMonitor() {
        // Starting afresh drops earlier snapshots and the second counter; lastMinuteBean is not
        // cleared here.
        minuteMap.clear();
        Logger.e("tubage:collectStep startMonitor");
        elapsedSeconds = 0;
        // interval(0, 1) emits at once, so the first tick runs with elapsedSeconds 1 and records
        // minute 0.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                        monitorDisposable = d;
                        Logger.e("tubage:collectStep startMonitor onSubscribe.....");
                    }

                    @Override
                    public void onNext(Long value) {
                        elapsedSeconds++;
                        collectStep();
                    }

                    @Override
                    public void onError(Throwable e) {


                    }

                    @Override
                    public void onComplete() {
                    }
                });
        // The step timer starts only under the same flag that pauseMonitor checks before disposing
        // it.
        if (RunContext.isStepMonitorEnabled()) {
            startStepTimer();
        }
    }

    private void collectStep() {
        // Ticks 1 to 59 fall in minute 0, tick 60 starts minute 1, and so on.
        int currMinute = elapsedSeconds / 60;
        if (!minuteMap.containsKey(currMinute)) {
            // 当前的分钟计步不存在
            lastMinuteBean = null;
            currentMinuteBean = new RunStepMinuteBean();
            currentMinuteBean.setKey(currMinute);
            currentMinuteBean.setfKey(currMinute);
            currentMinuteBean.setSteps(RunContext.getStepCount() + "");
            minuteMap.put(currMinute, currentMinuteBean);
            RunLogHelper.logInfo(TAG, "tubage:collectStep : " + currMinute + " 分钟,"
                    + "步数：" + currentMinuteBean.getSteps() + " currentMillers:" + elapsedSeconds);
        } else {
            if (lastMinuteBean == null) {
                lastMinuteBean = new RunStepMinuteBean();
            }
            // The fractional key shows how far into the minute the reading is: tick 90 gives 1.5,
            // so getStepSource can tell it is later than the snapshot of minute 1, whose fKey is
            // 1.
            lastMinuteBean.setfKey(elapsedSeconds / 60.0f);
            lastMinuteBean.setKey(currMinute);
            lastMinuteBean.setSteps(RunContext.getStepCount() + "");
            lastMinuteBean.setLast(true);
            RunLogHelper.logInfo(TAG, "tubage:collectStep lastStepMinuteBean:fkey: " + lastMinuteBean.getfKey() + " 分钟,"
                    + "步数：" + lastMinuteBean.getSteps() + " currentMillers:" + elapsedSeconds);
        }


    }

    /**
     * 计算平均步数
     */
    public int getAverageStep() {
        // Snapshots 0, 120 and 250 give increments 120 and 130. Their sum, 250, is divided by size
        // minus one (the number of increments), 2, giving 125; a sum of 251 gives 125.5, rounded
        // up to 126. Zero or one snapshot returns 0.
        int size = minuteMap.size();
        int step = 0;
        if (size > 1) {
            List<Integer> list = getStepList();
            for (Integer i : list) {
                step += i;
            }
            size--;
            float avg = step * 1.0f / size;
            int avgStep = NumberUtils.ceilToInt(avg);
            RunLogHelper.logInfo(TAG, "tubage:getAvgStep 平均步数:" + avgStep + " totalStep:" + step
                    + " size:" + size);
            return avgStep;
        }
        return 0;

    }

    /**
     * 获取步数的增量
     */
    public List<Integer> getStepList() {
        // Pairs each snapshot with the next, in the order the map's values are returned.
        ArrayList<Integer> incrementList = new ArrayList<>();

        List<RunStepMinuteBean> allStepList = new ArrayList<>(minuteMap.values());

        int length = allStepList.size();
        for (int i = 0, j = 1; i < length && j < length; i++, j++) {
            RunStepMinuteBean step0Bean = allStepList.get(i);
            RunStepMinuteBean step1Bean = allStepList.get(j);
            int step0 = Integer.parseInt(step0Bean.getSteps());
            int step1 = Integer.parseInt(step1Bean.getSteps());
            // When the later count is lower than the earlier one, the later count itself is the
            // increment: 500 then 30 gives 30, while 120 then 250 gives 130.
            int incrementStep = step1 < step0 ? step1 : step1 - step0;
            incrementList.add(incrementStep);
            RunLogHelper.logInfo(TAG, "tubage:getStepList step1 - step：" + step1 + " - " + step0 + " = " + incrementStep);
        }

        RunLogHelper.logInfo(TAG, "tubage:getStepList 步数列表:" + incrementList.size() +
                " allStepList：" + incrementList);
        return incrementList;

    }

    /**
     * Builds a copy; minuteMap itself is not changed here.
     */
    public List<RunStepMinuteBean> getStepSource() {
        int size = minuteMap.size();
        boolean useLast = false;
        if (size > 1) {
            // The last full minute is looked up by key size - 1. The trailing reading is appended
            // under key size only if it lies in that same minute at a later fKey: with keys 0 to 2
            // and a reading at fKey 2.5, it goes under key 3.
            RunStepMinuteBean endBean = minuteMap.get(size - 1);
            if (lastMinuteBean != null && endBean != null && endBean.getKey() == lastMinuteBean.getKey()) {
                if (lastMinuteBean.getfKey() > endBean.getfKey()) {
                    useLast = true;
                    RunLogHelper.logInfo(TAG, "tubage:getStepSource 补全最后一分钟 " + lastMinuteBean.getSteps());
                }

            }
            HashMap<Integer, RunStepMinuteBean> tempMap = new HashMap<>(minuteMap);
            if (useLast) {
                tempMap.put(size, lastMinuteBean);
            }
            RunLogHelper.logInfo(TAG, "tubage:getStepSource tempMap size:" + tempMap.size());
            return new ArrayList<>(tempMap.values());
        } else {
            // With one or no snapshot the trailing reading is not added.
            return new ArrayList<>(minuteMap.values());
        }

    }


    /**
     * Only the handles are disposed; snapshots, elapsedSeconds and lastMinuteBean stay, so
     * resumeMonitor continues from them.
     */
    public void pauseMonitor() {
        if (monitorDisposable != null && !monitorDisposable.isDisposed()) {
            monitorDisposable.dispose();
            RunLogHelper.logInfo(TAG, "tubage:collectStep pauseMonitor");
        }
        if (RunContext.isStepMonitorEnabled()) {

            if (stepDisposable != null && !stepDisposable.isDisposed()) {
                stepDisposable.dispose();
                RunLogHelper.logInfo(TAG, "tubage:collectStep pauseMonitor1111111");
            }
        }


    }

    /**
     * Stopping is the same as pausing, and the collected data stays readable.
     */
    public void stopMonitor() {
        pauseMonitor();
    }

    /**
     * 重置计步监听器
     */
    public void resetMonitor(int currentMillers, String steps) {
        RunLogHelper.logInfo(TAG, "tubage:resetMonitor 步数重置:" + steps);
        // The saved tick count replaces elapsedSeconds, so new snapshots continue at the matching
        // minute index.
        elapsedSeconds = currentMillers;
        // steps is a JSON array of minute beans. minuteMap is not cleared, and each entry not
        // flagged last is stored under its list position i.
        List<RunStepMinuteBean> runStepMinuteBeanList = JSON.parseArray(steps, RunStepMinuteBean.class);
        for (int i = 0; i < runStepMinuteBeanList.size(); i++) {
            RunStepMinuteBean stepBean = runStepMinuteBeanList.get(i);
            if (stepBean.isLast()) {
                // 最后一条不放入分钟表，作为最后一分钟的记录
                lastMinuteBean = stepBean;
                int lastStep = Integer.parseInt(stepBean.getSteps());
                // A live count higher than the saved one wins, and the saved value is not written
                // back.
                if (RunContext.getStepCount() > lastStep) {
                    RunLogHelper.logInfo(TAG, "tubage:resetMonitor 步数重置最后一条,实际步数更大，丢弃" +
                            RunContext.getStepCount() + " lastStep:" + lastStep);
                    continue;
                }

                if (RunContext.isStepMonitorEnabled()) {

                    RunContext.setStepCount(Integer.parseInt(lastMinuteBean.getSteps()));
                    RunLogHelper.logInfo(TAG, "tubage:resetMonitor resetMonitor 步数重置最后一条" + steps + " lastStep:" + lastStep);

                }

            } else {
                minuteMap.put(i, stepBean);
            }
        }
    }

    public void resumeMonitor() {
        RunLogHelper.logInfo(TAG, "tubage:collectStep resumeMonitor");

        // interval(1, 1) waits a second before the first tick, unlike startMonitor, and
        // elapsedSeconds continues from its current value.
        Observable.interval(1, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        monitorDisposable = d;
                        RunLogHelper.logInfo(TAG, "tubage:collectStep resumeMonitor onSubscribe onSubscribe");
                    }

                    @Override
                    public void onNext(Long value) {
                        elapsedSeconds++;
                        collectStep();
                    }

                    @Override
                    public void onError(Throwable e) {


                    }

                    @Override
                    public void onComplete() {
                    }
                });

        if (RunContext.isStepMonitorEnabled()) {
            startStepTimer();
        }
    }


    private void startStepTimer() {
        //假数据计步，模拟计步之后的数据
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stepDisposable = d;
                    }

                    @Override
                    public void onNext(Long value) {
                        // Each tick adds a whole number from 3 to 12: Math.random() times 10 plus
                        // 3 lies in [3, 13), and the cast truncates it.
                        long rundom = (long) ((Math.random() * 10) + 3);
                        RunContext.setStepCount((int) (RunContext.getStepCount() + rundom));
                        RunLogHelper.logInfo(TAG, "tubage:startStepTimer startStepTimer steps....." + RunContext.getStepCount());
                    }

                    @Override
                    public void onError(Throwable e) {


                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


}
