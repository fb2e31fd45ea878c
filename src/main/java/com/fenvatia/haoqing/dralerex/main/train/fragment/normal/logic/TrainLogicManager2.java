/*
 * Keeps the delayed jobs of a training session. scheduleTimeout wraps a callback and records it
 * with its delay, startAllTimers posts every recorded job to the handler from ActivityStack,
 * resetTimer restarts one job's delay, and cancelAllTimers removes all pending posts.
 * scheduleTimeout only records jobs, so startAllTimers must come after the scheduling calls for
 * the jobs to run. The four named fields keep each kind's runnable so that resetTimer can find it.
 */
package com.fenvatia.haoqing.dralerex.main.train.fragment.normal.logic;

import androidx.annotation.NonNull;

import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums;

import java.util.ArrayList;
import java.util.List;

import app.logging.FileLogger;

import com.fenvatia.haoqing.ui.ActivityStack;

public class TrainLogicManager2 {

    /**
     * Grows with every scheduleTimeout call and is not cleared by cancelAllTimers, so a later
     * startAllTimers posts the same jobs again.
     */
    public final List<TimedTask> timedTasks = new ArrayList<>();

    /**
     * Each of these four fields holds the runnable of the last job scheduled for its action; it is
     * null until that action is scheduled.
     */
    public Runnable refreshTimeOutTask;
    public Runnable heartRateTimeOutTask;
    public Runnable autoSaveTask;
    public Runnable firmwareTipsTask;


    public interface TaskCallback {
        void run();
    }

    /**
     * Delays: REFRESH_TIME_OUT 1000*60*5 = 300000 ms, HEART_RATES_TIME_OUT 2000 ms, AUTO_SAVE
     * 10000 ms, ROPE_FIRMWARE_BUTTON_TIPS 5000 ms; any other action is ignored. Scheduling the
     * same action twice adds a second entry, and the field then refers only to the newer runnable.
     */
    public void scheduleTimeout(RopeV2Enums.TrainRunnable action, @NonNull TaskCallback task) {

        switch (action) {
            case REFRESH_TIME_OUT: {
                refreshTimeOutTask = postTimedRunnable(task, 1000 * 60 * 5);
                break;
            }
            case HEART_RATES_TIME_OUT: {
                heartRateTimeOutTask = postTimedRunnable(task, 1000 * 2);
                break;
            }

            case AUTO_SAVE: {
                autoSaveTask = postTimedRunnable(task, 1000 * 10);
                break;
            }

            case ROPE_FIRMWARE_BUTTON_TIPS: {
                firmwareTipsTask = postTimedRunnable(task, 1000 * 5);
                break;
            }
            default:
                return;
        }
    }

    /**
     * The wrapper is the very object stored in timedTasks and in the named field, which is what
     * lets removeCallbacks in resetTimer and cancelAllTimers match it. A null task makes it a
     * no-op.
     */
    public final Runnable postTimedRunnable(TaskCallback task, int delayTime) {
        Runnable runnable = () -> {
            if (task != null) {
                task.run();
            }
        };
        TimedTask timedTask = new TimedTask();
        timedTask.setRunnable(runnable);
        timedTask.setDelayMillis(delayTime);
        timedTasks.add(timedTask);
        return runnable;
    }


    public void startAllTimers() {
        for (TimedTask timedTask : timedTasks) {
            ActivityStack.getInstance()
                    .getHandler()
                    .postDelayed(timedTask.getRunnable(), timedTask.getDelayMillis());
        }
    }


    /**
     * Removes pending posts of the action's runnable and posts it again, so its delay starts over;
     * it posts even if startAllTimers has not run. An action that was never scheduled returns
     * without effect. The delays here repeat those in scheduleTimeout and must change with them.
     */
    public void resetTimer(RopeV2Enums.TrainRunnable action) {

        switch (action) {
            case REFRESH_TIME_OUT: {
                if (refreshTimeOutTask == null) return;
                ActivityStack.getInstance().getHandler().removeCallbacks(refreshTimeOutTask);
                ActivityStack.getInstance().getHandler().postDelayed(refreshTimeOutTask, 1000 * 60 * 5);
                break;
            }

            case HEART_RATES_TIME_OUT: {

                if (heartRateTimeOutTask == null) return;

                ActivityStack.getInstance().getHandler().removeCallbacks(heartRateTimeOutTask);
                ActivityStack.getInstance().getHandler().postDelayed(heartRateTimeOutTask, 1000 * 2);
                break;
            }

            case AUTO_SAVE: {

                if (autoSaveTask == null) return;
                ActivityStack.getInstance().getHandler().removeCallbacks(autoSaveTask);
                ActivityStack.getInstance().getHandler().postDelayed(autoSaveTask, 1000 * 10);
                break;
            }

            case ROPE_FIRMWARE_BUTTON_TIPS: {
                if (firmwareTipsTask == null) return;

                ActivityStack.getInstance().getHandler().removeCallbacks(firmwareTipsTask);
                ActivityStack.getInstance().getHandler().postDelayed(firmwareTipsTask, 1000 * 5);
                break;
            }
            default:
                return;
        }
    }

    public void cancelAllTimers() {

        for (TimedTask task : timedTasks) {
            // Logs once per recorded entry, not once per call.
            FileLogger.debug("TrainLogicManager", "所有runnable被释放");
            ActivityStack.getInstance().getHandler().removeCallbacks(task.getRunnable());
        }
    }

    /**
     * One recorded job. By default it holds a no-op runnable and a delay of 0; the setters return
     * this so calls can be chained.
     */
    public static class TimedTask {

        public int delayMillis;

        public Runnable runnable = () -> {
        };

        public int getDelayMillis() {
            return delayMillis;
        }

        public Runnable getRunnable() {
            return runnable;
        }

        public TimedTask setDelayMillis(int delayMillis) {
            this.delayMillis = delayMillis;
            return this;
        }

        public TimedTask setRunnable(Runnable runnable) {
            this.runnable = runnable;
            return this;
        }
    }
}
