/*
 * Holds one page of statistic rows plus a total count. Each row is a RopeStatisticBean with summed
 * figures, target settings, a target-finished value and a start time. rows and total are set
 * independently, and nothing here ties total to rows.size(). All values are plain ints or lists
 * with no derived data.
 */
package com.fenvatia.haoqing.dralerex.bean;

import java.io.Serializable;
import java.util.List;

public class RopeV2StatisticPageBean implements Serializable {

    /**
     * Stays null until setRows is called.
     */
    private List<RopeStatisticBean> rows;
    private int total;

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
     * Holds one statistic row. Each field is an int, so energy and the start time cannot carry
     * fractions and are limited to the 32-bit int range.
     */
    public static class RopeStatisticBean implements Serializable {
        /**
         * count : 0
         * duration : 0
         * energy : 0
         * targetCount : 0
         * targetDuration : 0
         * targetFinished : 0
         * targetType : 0
         * trainsCount : 0
         * startTime : 0
         */

        private int count;
        private int duration;
        private int energy;
        private int targetCount;
        private int targetDuration;
        /**
         * targetFinished is an int, not a boolean, and no range is enforced on it.
         */
        private int targetFinished;
        private int targetType;
        private int trainsCount;
        /**
         * startTime is set only by setStartTime. In toString it is printed last, after
         * trainsCount, even though its getter and setter sit between the energy and target
         * accessors.
         */
        private int startTime; // 开始时间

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
            // Prints all nine fields, in the order of the sample shape above.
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
