/*
 * Carries the full detail of one record: session totals, target settings and outcome, a
 * per-interval frequency list and per-group results held as GroupItem objects. An instance is
 * filled in one of two ways: the no-argument constructor followed by the setters, or the
 * 24-argument constructor in one call. No method computes, checks or limits a value, so every
 * getter returns exactly what was last stored. Both this class and GroupItem implement
 * Serializable, so a whole record with its lists can go through Java serialization.
 */
package com.fenvatia.haoqing.dralerex.bean;

import java.io.Serializable;
import java.util.List;

public class RopeV2RecordDetailDownloadBean implements Serializable {
    /**
     * avgFrequency : 0
     * count : 0
     * name : string
     * duration : 0
     * energy : 0.0
     * frequency : 0
     * courseTrainsCount : 0
     * level : 0
     * maxContinueCount : 0
     * modeType : 0
     * targetCount : 0
     * targetDuration : 0
     * targetType : 0
     * trainsFrequency : [0]
     * tripRopeCount : 0
     * courseNo : string
     * finishTargetDuration : 0
     * finishTargetCount : 0
     * isFinish : 0
     * startTime : 0
     * groupTrains : [{"groupId":0,"groupSerialNo":0,"frequency":0,"duration":0,"count":0}]
     */

    private int avgFrequency;
    private int count;
    private String name;
    private int duration;
    /**
     * energy is the only float field in this bean, so fractional values are kept; the summary row
     * in RopeV2RecordPageBean declares energy as an int.
     */
    private float energy;
    private int frequency;
    private int courseTrainsCount;
    private int level;
    private int maxContinueCount;
    private int modeType;
    private int targetCount;
    private int targetDuration;
    private int targetType;
    private int tripRopeCount;
    private String courseNo;
    private int finishTargetDuration;
    private int finishTargetCount;
    /**
     * isFinish is stored as an int, not a boolean, and nothing here restricts it to particular
     * values.
     */
    private int isFinish;
    private int startTime;
    /**
     * deviceName, maxSpeed and avgContinueCount do not appear in the sample shape above and are
     * not printed by toString. They are filled only through their setters or the last three
     * constructor arguments.
     */
    private String deviceName;
    private int maxSpeed;// 最大跳幅
    private int avgContinueCount; // 平均连续数
    /**
     * trainsFrequency and groupTrains are null until set. The getters hand back the stored list
     * object itself, so any change a caller makes to that list is also seen through this bean.
     */
    private List<Integer> trainsFrequency;
    private List<GroupItem> groupTrains;

    /**
     * Leaves every int at 0, energy at 0.0f and every String and List at null. This lets code
     * create an empty record first and fill it field by field through the setters.
     */
    public RopeV2RecordDetailDownloadBean() {
    }

    public int getAvgContinueCount() {
        return avgContinueCount;
    }

    public void setAvgContinueCount(int avgContinueCount) {
        this.avgContinueCount = avgContinueCount;
    }

    public int getAvgFrequency() {
        return avgFrequency;
    }

    public void setAvgFrequency(int avgFrequency) {
        this.avgFrequency = avgFrequency;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public float getEnergy() {
        return energy;
    }

    public void setEnergy(float energy) {
        this.energy = energy;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public int getCourseTrainsCount() {
        return courseTrainsCount;
    }

    public void setCourseTrainsCount(int courseTrainsCount) {
        this.courseTrainsCount = courseTrainsCount;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getMaxContinueCount() {
        return maxContinueCount;
    }

    public void setMaxContinueCount(int maxContinueCount) {
        this.maxContinueCount = maxContinueCount;
    }

    public int getModeType() {
        return modeType;
    }

    public void setModeType(int modeType) {
        this.modeType = modeType;
    }

    public int getTargetCount() {
        return targetCount;
    }

    public void setTargetCount(int targetCount) {
        this.targetCount = targetCount;
    }

    public int getTargetDuration() {
        return targetDuration;
    }

    public void setTargetDuration(int targetDuration) {
        this.targetDuration = targetDuration;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public int getTripRopeCount() {
        return tripRopeCount;
    }

    public void setTripRopeCount(int tripRopeCount) {
        this.tripRopeCount = tripRopeCount;
    }

    public String getCourseNo() {
        return courseNo;
    }

    public void setCourseNo(String courseNo) {
        this.courseNo = courseNo;
    }

    public int getFinishTargetDuration() {
        return finishTargetDuration;
    }

    public void setFinishTargetDuration(int finishTargetDuration) {
        this.finishTargetDuration = finishTargetDuration;
    }

    public int getFinishTargetCount() {
        return finishTargetCount;
    }

    public void setFinishTargetCount(int finishTargetCount) {
        this.finishTargetCount = finishTargetCount;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public List<Integer> getTrainsFrequency() {
        return trainsFrequency;
    }

    public void setTrainsFrequency(List<Integer> trainsFrequency) {
        this.trainsFrequency = trainsFrequency;
    }

    public List<GroupItem> getGroupTrains() {
        return groupTrains;
    }

    public void setGroupTrains(List<GroupItem> groupTrains) {
        this.groupTrains = groupTrains;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(int maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    @Override
    public String toString() {
        // Prints the twenty-one fields in the sample shape, in that order, with name and courseNo
        // wrapped in single quotes. A null name prints as 'null', and the lists print through
        // their own toString.
        return "RopeV2RecordDetailDownloadBean{" +
                "avgFrequency=" + avgFrequency +
                ", count=" + count +
                ", name='" + name + '\'' +
                ", duration=" + duration +
                ", energy=" + energy +
                ", frequency=" + frequency +
                ", courseTrainsCount=" + courseTrainsCount +
                ", level=" + level +
                ", maxContinueCount=" + maxContinueCount +
                ", modeType=" + modeType +
                ", targetCount=" + targetCount +
                ", targetDuration=" + targetDuration +
                ", targetType=" + targetType +
                ", trainsFrequency=" + trainsFrequency +
                ", tripRopeCount=" + tripRopeCount +
                ", courseNo='" + courseNo + '\'' +
                ", finishTargetDuration=" + finishTargetDuration +
                ", finishTargetCount=" + finishTargetCount +
                ", isFinish=" + isFinish +
                ", startTime=" + startTime +
                ", groupTrains=" + groupTrains +
                '}';
    }

    /**
     * The parameter order does not match the field order. trainsFrequency comes right after
     * targetType, and groupTrains comes after startTime, followed by deviceName, maxSpeed and
     * avgContinueCount. Because most parameters are adjacent ints, swapping two arguments still
     * compiles and silently stores each value in the wrong field.
     */
    public RopeV2RecordDetailDownloadBean(int avgFrequency, int count, String name, int duration, float energy, int frequency, int courseTrainsCount, int level, int maxContinueCount, int modeType, int targetCount, int targetDuration, int targetType, List<Integer> trainsFrequency, int tripRopeCount, String courseNo, int finishTargetDuration, int finishTargetCount, int isFinish, int startTime, List<GroupItem> groupTrains, String deviceName, int maxSpeed, int avgContinueCount) {
        this.avgFrequency = avgFrequency;
        this.count = count;
        this.name = name;
        this.duration = duration;
        this.energy = energy;
        this.frequency = frequency;
        this.courseTrainsCount = courseTrainsCount;
        this.level = level;
        this.maxContinueCount = maxContinueCount;
        this.modeType = modeType;
        this.targetCount = targetCount;
        this.targetDuration = targetDuration;
        this.targetType = targetType;
        // Only the list reference is assigned, so the caller and this bean share one list object
        // from here on.
        this.trainsFrequency = trainsFrequency;
        this.tripRopeCount = tripRopeCount;
        this.courseNo = courseNo;
        this.finishTargetDuration = finishTargetDuration;
        this.finishTargetCount = finishTargetCount;
        this.isFinish = isFinish;
        this.startTime = startTime;
        // groupTrains is stored as passed, and a null argument leaves the field null.
        this.groupTrains = groupTrains;
        this.deviceName = deviceName;
        this.maxSpeed = maxSpeed;
        this.avgContinueCount = avgContinueCount;
    }

    /**
     * Describes one entry of groupTrains and records frequency, duration and count for a single
     * group. It declares no constructor, so new instances start with all five ints at 0 until the
     * setters run.
     */
    public static class GroupItem implements Serializable {
        /**
         * groupId : 0
         * groupSerialNo : 0
         * frequency : 0
         * duration : 0
         * count : 0
         */

        private int groupId;
        private int groupSerialNo;
        private int frequency;
        private int duration;
        private int count;

        public int getGroupId() {
            return groupId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public int getGroupSerialNo() {
            return groupSerialNo;
        }

        public void setGroupSerialNo(int groupSerialNo) {
            this.groupSerialNo = groupSerialNo;
        }

        public int getFrequency() {
            return frequency;
        }

        public void setFrequency(int frequency) {
            this.frequency = frequency;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        @Override
        public String toString() {
            // Prints all five fields in declaration order, for example GroupItem{groupId=3,
            // groupSerialNo=1, frequency=120, duration=60, count=118}.
            return "GroupItem{" +
                    "groupId=" + groupId +
                    ", groupSerialNo=" + groupSerialNo +
                    ", frequency=" + frequency +
                    ", duration=" + duration +
                    ", count=" + count +
                    '}';
        }
    }
}
