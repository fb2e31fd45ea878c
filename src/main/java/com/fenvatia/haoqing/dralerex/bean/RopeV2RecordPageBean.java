/*
 * Holds one page of record summaries: a list of RopeRecordBean rows plus a total count. rows and
 * total are set separately, and nothing here keeps total equal to rows.size(). For example, a page
 * can carry 10 rows while total reports 53. Both classes are plain Serializable holders with
 * setters and getters only.
 */
package com.fenvatia.haoqing.dralerex.bean;

import java.io.Serializable;
import java.util.List;

public class RopeV2RecordPageBean implements Serializable {

    /**
     * Stays null until setRows is called, so a caller reading an unfilled page gets null rather
     * than an empty list.
     */
    private List<RopeRecordBean> rows;
    private int total;

    public List<RopeRecordBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<RopeRecordBean> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        // The output includes each row's own toString, so logging a large page prints every row in
        // full.
        return "RopeV2RecordPageBean{" +
                "rows=" + rows +
                ", total=" + total +
                '}';
    }

    /**
     * Describes one summary row of a record. Unlike the detail bean, modeType is a String and
     * energy is an int here. A value read from one bean therefore cannot be passed to the other's
     * setter without converting it first.
     */
    public static class RopeRecordBean implements Serializable {
        /**
         * count : 0
         * duration : 0
         * energy : 0
         * modeType : string
         * name : string
         * ropeId : 0
         * startTime : 0
         * tripRopeCount : 0
         */

        private int count;
        private int duration;
        private int energy;
        private String modeType;
        private String name;
        private int ropeId;
        private int startTime;
        private int tripRopeCount;

        public int getCount() {
            return count;
        }

        public int getDuration() {
            return duration;
        }

        public int getEnergy() {
            return energy;
        }

        public String getModeType() {
            return modeType;
        }

        public String getName() {
            return name;
        }

        public int getRopeId() {
            return ropeId;
        }

        public int getStartTime() {
            return startTime;
        }

        public int getTripRopeCount() {
            return tripRopeCount;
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

        public void setModeType(String modeType) {
            this.modeType = modeType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRopeId(int ropeId) {
            this.ropeId = ropeId;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        public void setTripRopeCount(int tripRopeCount) {
            this.tripRopeCount = tripRopeCount;
        }

        @Override
        public String toString() {
            return "RopeRecordBean{" +
                    "count=" + count +
                    ", duration=" + duration +
                    ", energy=" + energy +
                    ", modeType='" + modeType + '\'' +
                    ", name='" + name + '\'' +
                    ", ropeId=" + ropeId +
                    ", startTime=" + startTime +
                    ", tripRopeCount=" + tripRopeCount +
                    '}';
        }
    }
}
