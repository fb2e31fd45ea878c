/*
 * Groups small message classes: holders for a run record or a boolean, fixed pairs of doubles or
 * ints, a mutable boolean pair, a delete request with id and row, and many empty classes. The
 * empty classes carry no data, so a receiver can only tell them apart by class. RunRecordHolder
 * and RunRecordWrapper have the same shape but are distinct types, so code matching on one type
 * never picks up the other.
 */
package com.fenvatia.runningmodule;

import com.fenvatia.haoqing.running.service.bean.RunRecordBean;

public class RunningEventBusIds {

    /**
     * final fixes only the reference; the constructor stores the given record without copying it,
     * so later changes to that RunRecordBean show through getRecord.
     */
    public static class RunRecordHolder {
        private final RunRecordBean record;

        public RunRecordHolder(RunRecordBean record) {
            this.record = record;
        }

        public RunRecordBean getRecord() {
            return record;
        }
    }

    public static class RunRecordWrapper {
        private final RunRecordBean record;

        public RunRecordWrapper(RunRecordBean record) {
            this.record = record;
        }

        public RunRecordBean getRecord() {
            return record;
        }
    }

    /**
     * flag has no setter, so after construction only code in this class could change it.
     */
    public static class RunBooleanHolder {
        private boolean flag;

        public RunBooleanHolder(boolean flag) {
            this.flag = flag;
        }

        public boolean getFlag() {
            return flag;
        }
    }


    /**
     * These classes have no fields, so each is identified purely by its type and any two instances
     * of one are interchangeable.
     */
    public static class RunVoiceEvent {
    }

    public static class RunJumpEvent {
    }

    public static class RunCountdownEvent {
    }

    public static class RunStartEvent {
    }

    public static class RunPauseEvent {
    }

    public static class RunExitEvent {
    }

    public static class RunGpsEvent {
    }

    public static class RunRefreshEvent {
    }

    public static class RunStatusEvent {
    }

    public static class RunHeartEvent {
    }

    public static class RunTimerEvent {
    }

    public static class RunMileEvent {
    }

    public static class RunUpdateEvent {
    }

    public static class RunPhaseEvent {
    }

    public static class RunWarningEvent {
    }

    public static class RunQuitEvent {
    }

    public static class RunFinishEvent {
    }
    public static class RunAchievementEvent {
    }


    public static class RunBooleanPair{
        private boolean firstFlag;
        private boolean secondFlag;

        /**
         * The no-argument constructor leaves both flags false; unlike the other pairs, this one
         * stays mutable through its setters.
         */
        public RunBooleanPair() {
        }

        public boolean getFirstFlag() {
            return firstFlag;
        }

        public boolean getSecondFlag() {
            return secondFlag;
        }

        public void setFirstFlag(boolean firstFlag) {
            this.firstFlag = firstFlag;
        }

        public void setSecondFlag(boolean secondFlag) {
            this.secondFlag = secondFlag;
        }

        public RunBooleanPair(boolean firstFlag, boolean secondFlag) {
            this.firstFlag = firstFlag;
            this.secondFlag = secondFlag;
        }
    }
    /**
     * Both values are final and set only by the constructor.
     */
    public static class RunDoublePair{
        private final double firstValue;
        private final double secondValue;

        public RunDoublePair(double firstValue, double secondValue) {
            this.firstValue = firstValue;
            this.secondValue = secondValue;
        }

        public double getSecondValue() {
            return secondValue;
        }

        public double getFirstValue() {
            return firstValue;
        }
    }
    /**
     * Fixed at construction like RunDoublePair: RunIntPair(3, 5) returns 3 from getFirst and 5
     * from getSecond.
     */
    public static class RunIntPair{
        private final int first;
        private final int second;

        public RunIntPair(int first, int second) {
            this.first = first;
            this.second = second;
        }

        public int getFirst() {
            return first;
        }

        public int getSecond() {
            return second;
        }
    }

    /** A long-pressed run to delete: its record id and its row in the history list. */
    public static class RunRecordDeleteEvent {
        private final int id;
        private final int position;

        public RunRecordDeleteEvent(int id, int position) {
            this.id = id;
            this.position = position;
        }

        public int getId() {
            return id;
        }

        public int getPosition() {
            return position;
        }
    }

    /** Posted when the history list closes after runs were deleted. */
    public static class RefreshRecordsEvent {
    }

}
