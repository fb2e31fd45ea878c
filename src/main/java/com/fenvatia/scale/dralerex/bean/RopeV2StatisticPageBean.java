/*
 * Holds one page of rope statistics: a list of RopeStatisticBean rows and a separate total. Each
 * row carries count, duration, energy, a start time, a target count and duration, a targetFinished
 * flag, a target type and a trains count, all as ints. Fields are filled through setters after the
 * implicit constructor. No method computes totals or checks a row's targets against its actual
 * values, so rows and total are only as consistent as the code that fills them.
 */
package com.fenvatia.scale.dralerex.bean;

import java.io.Serializable;
import java.util.List;

public class RopeV2StatisticPageBean implements Serializable {

    /**
     * Starts as null rather than an empty list, so a page whose rows were never set must be
     * checked before iterating.
     */
    private List<RopeStatisticBean> rows;//统计内容
    /**
     * Separate from rows.size(); nothing here updates it when rows changes.
     */
    private int total;//总数

    public List<RopeStatisticBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<RopeStatisticBean> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "RopeV2StatisticPageBean{" +
                "rows=" + rows +
                ", total=" + total +
                '}';
    }

    /**
     * Unlike RopeV2RecordDetailDownloadBean, which stores energy as a float and its finish state
     * in isFinish, this row keeps energy as an int and its finish state in targetFinished.
     */
    public static class RopeStatisticBean implements Serializable {

        private int count;//数量
        private int duration;//时长
        private int energy;//热量
        private int startTime;//开始时间
        private int targetCount;//数量目标
        private int targetDuration;//时长目标
        private int targetFinished;//目标完成情况
        private int targetType;//目标类型
        private int trainsCount;//训练组数

        public int getCount() {
            return count;
        }

        public int getDuration() {
            return duration;
        }

        public int getEnergy() {
            return energy;
        }

        public int getStartTime() {
            return startTime;
        }

        public int getTargetCount() {
            return targetCount;
        }

        public int getTargetDuration() {
            return targetDuration;
        }

        public int getTargetFinished() {
            return targetFinished;
        }

        public int getTargetType() {
            return targetType;
        }

        public int getTrainsCount() {
            return trainsCount;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setEnergy(int energy) {
            this.energy = energy;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        public void setTargetCount(int targetCount) {
            this.targetCount = targetCount;
        }

        public void setTargetDuration(int targetDuration) {
            this.targetDuration = targetDuration;
        }

        public void setTargetFinished(int targetFinished) {
            this.targetFinished = targetFinished;
        }

        public void setTargetType(int targetType) {
            this.targetType = targetType;
        }

        public void setTrainsCount(int trainsCount) {
            this.trainsCount = trainsCount;
        }

        @Override
        public String toString() {
            // startTime is printed last although it is declared fourth, so log lines order fields
            // differently from the class.
            return "RopeStatisticBean{" +
                    "count=" + count +
                    ", duration=" + duration +
                    ", energy=" + energy +
                    ", targetCount=" + targetCount +
                    ", targetDuration=" + targetDuration +
                    ", targetFinished=" + targetFinished +
                    ", targetType=" + targetType +
                    ", trainsCount=" + trainsCount +
                    ", startTime=" + startTime +
                    '}';
        }
    }
}
