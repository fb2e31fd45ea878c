/*
 * Holds one page of rope session rows: a list of RopeRecordBean entries plus a total record count.
 * The two fields are set independently, so nothing here keeps total equal to rows.size(), and the
 * two may differ. The nested RopeRecordBean is a lighter summary than
 * RopeV2RecordDetailDownloadBean, and some of its fields have different types.
 */
package com.fenvatia.scale.dralerex.bean;

import java.io.Serializable;
import java.util.List;

public class RopeV2RecordPageBean implements Serializable {

    /**
     * Null on a new instance until setRows is called, so callers must check it before iterating.
     */
    private List<RopeRecordBean> rows;//记录内容
    private int total;//总记录条数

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
        return "RopeV2RecordPageBean{" +
                "rows=" + rows +
                ", total=" + total +
                '}';
    }

    /**
     * Each row keeps summary values only. energy is an int and modeType a String here, where the
     * detail bean uses a float and an int, so mapping between the two needs conversion.
     */
    public static class RopeRecordBean implements Serializable {

        private int count;//跳绳量
        private int duration;//时间
        private int energy;//热量
        private String modeType;//模式类型
        private String name;//绳谱名称
        /**
         * ropeId is an int, whereas the detail bean identifies its course by the String courseNo;
         * nothing here links the two.
         */
        private int ropeId;//绳谱ID
        private int startTime;//开始时间戳
        private int tripRopeCount;//绊绳次数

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
            // modeType and name are printed in single quotes, so a null value shows as 'null'.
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
