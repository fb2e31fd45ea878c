/*
 * Describes one rope session record as a flat Serializable bean. It holds totals such as count,
 * duration, energy and frequencies, the target settings and how much of them was reached, course
 * identifiers, a start time, a per-train frequency list and a list of GroupItem entries, one for
 * each training group. It is filled either field by field through setters after the no-argument
 * constructor, or all at once through the 21-argument constructor. No method derives or checks one
 * field from another. GroupItem is a nested bean with the same getter and setter pattern, and the
 * outer toString includes each item's own toString.
 */
package com.fenvatia.scale.dralerex.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 记录详情和下载的信息实体
 */
public class RopeV2RecordDetailDownloadBean implements Serializable {

    /**
     * avgFrequency and frequency are kept as two separate values, and nothing here computes one
     * from the other or from trainsFrequency.
     */
    private int avgFrequency;
    private int count;
    private String name;
    private int duration;
    /**
     * energy is a float here, while the row beans RopeRecordBean and RopeStatisticBean keep energy
     * as an int. Copying between them needs an explicit cast that drops the fraction, so 12.7f
     * becomes 12.
     */
    private float energy;
    private int frequency;
    private int courseTrainsCount;
    private int level;
    private int maxContinueCount;
    /**
     * modeType is an int here but a String in RopeRecordBean, so one cannot be assigned to the
     * other without a conversion.
     */
    private int modeType;
    private int targetCount;
    private int targetDuration;
    private int targetType;
    /**
     * trainsFrequency and groupTrains stay null after the no-argument constructor, so callers that
     * iterate them must handle null until a setter or the full constructor supplies a list.
     */
    private List<Integer> trainsFrequency;
    private int tripRopeCount;
    private String courseNo;
    private int finishTargetDuration;
    private int finishTargetCount;
    private int isFinish;
    private int startTime;
    /**
     * For Java serialization to succeed, the List object stored here must itself be serializable;
     * GroupItem is, but the List interface does not guarantee it.
     */
    private List<GroupItem> groupTrains;

    public RopeV2RecordDetailDownloadBean() {
    }

    public int getAvgFrequency() {
        return avgFrequency;
    }

    public int getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    public int getDuration() {
        return duration;
    }

    public float getEnergy() {
        return energy;
    }

    public int getFrequency() {
        return frequency;
    }

    public int getCourseTrainsCount() {
        return courseTrainsCount;
    }

    public int getLevel() {
        return level;
    }

    public int getMaxContinueCount() {
        return maxContinueCount;
    }

    public int getModeType() {
        return modeType;
    }

    public int getTargetCount() {
        return targetCount;
    }

    public int getTargetDuration() {
        return targetDuration;
    }

    public int getTargetType() {
        return targetType;
    }

    /**
     * Returns the stored list itself, not a copy, so any change made through it alters this bean.
     */
    public List<Integer> getTrainsFrequency() {
        return trainsFrequency;
    }

    public int getTripRopeCount() {
        return tripRopeCount;
    }

    public String getCourseNo() {
        return courseNo;
    }

    public int getFinishTargetDuration() {
        return finishTargetDuration;
    }

    public int getFinishTargetCount() {
        return finishTargetCount;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public int getStartTime() {
        return startTime;
    }

    public List<GroupItem> getGroupTrains() {
        return groupTrains;
    }

    public void setAvgFrequency(int avgFrequency) {
        this.avgFrequency = avgFrequency;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEnergy(float energy) {
        this.energy = energy;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setCourseTrainsCount(int courseTrainsCount) {
        this.courseTrainsCount = courseTrainsCount;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMaxContinueCount(int maxContinueCount) {
        this.maxContinueCount = maxContinueCount;
    }

    public void setModeType(int modeType) {
        this.modeType = modeType;
    }

    public void setTargetCount(int targetCount) {
        this.targetCount = targetCount;
    }

    public void setTargetDuration(int targetDuration) {
        this.targetDuration = targetDuration;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up in
     * this bean.
     */
    public void setTrainsFrequency(List<Integer> trainsFrequency) {
        this.trainsFrequency = trainsFrequency;
    }

    public void setTripRopeCount(int tripRopeCount) {
        this.tripRopeCount = tripRopeCount;
    }

    public void setCourseNo(String courseNo) {
        this.courseNo = courseNo;
    }

    public void setFinishTargetDuration(int finishTargetDuration) {
        this.finishTargetDuration = finishTargetDuration;
    }

    public void setFinishTargetCount(int finishTargetCount) {
        this.finishTargetCount = finishTargetCount;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setGroupTrains(List<GroupItem> groupTrains) {
        this.groupTrains = groupTrains;
    }

    @Override
    public String toString() {
        // Both String fields are wrapped in single quotes, so a null name prints as name='null'.
        // The lists print through their own toString, which renders each groupTrains entry as
        // GroupItem{...}.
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
     * Takes all 21 values in one call. Many are adjacent ints, such as targetCount, targetDuration
     * and targetType, or finishTargetDuration and finishTargetCount, so passing them in the wrong
     * order compiles and silently mixes fields.
     */
    public RopeV2RecordDetailDownloadBean(int avgFrequency, int count,
                                          String name, int duration, float energy,
                                          int frequency, int courseTrainsCount, int level,
                                          int maxContinueCount, int modeType, int targetCount,
                                          int targetDuration, int targetType,
                                          List<Integer> trainsFrequency, int tripRopeCount,
                                          String courseNo, int finishTargetDuration, int finishTargetCount,
                                          int isFinish, int startTime, List<GroupItem> groupTrains)
    {
        this.avgFrequency = avgFrequency;//平均频率
        this.count = count;//跳绳量
        this.name = name;//绳谱名称
        this.duration = duration;//时间
        this.energy = energy;//热量
        this.frequency = frequency;//频率
        this.courseTrainsCount = courseTrainsCount; //绳谱总共的训练组数
        this.level = level;//等级
        this.maxContinueCount = maxContinueCount; //最大连续个数
        this.modeType = modeType;//模式
        // Assigning targetType before targetCount and targetDuration, unlike the parameter order,
        // changes nothing, since each line only copies its own argument.
        this.targetType = targetType; //目标类型
        this.targetCount = targetCount;//数量目标
        this.targetDuration = targetDuration;//时间目标
        this.trainsFrequency = trainsFrequency;//各训练的频率
        this.tripRopeCount = tripRopeCount;//绊绳次数
        this.courseNo = courseNo;//绳谱编号
        this.finishTargetDuration = finishTargetDuration;//完成的目标时长
        this.finishTargetCount = finishTargetCount;//完成的目标数量
        this.isFinish = isFinish;//是否完成
        this.startTime = startTime;// 开始时间戳
        // groupTrains is stored by reference, the same as trainsFrequency, with no copy and no
        // null check.
        this.groupTrains = groupTrains;//训练组内容
    }




    /**
     * One training group inside a record, holding an id, a serial number and the group's
     * frequency, duration and count as ints. A field named groupSerialNo also appears in
     * RopeV2SingleTrainBean.
     */
    public static class GroupItem implements Serializable{

        private int groupId;//组ID
        private int groupSerialNo;//组序列号
        private int frequency;//频率
        private int duration;//时长
        private int count;//数量

        public int getGroupId() {
            return groupId;
        }

        public int getGroupSerialNo() {
            return groupSerialNo;
        }

        public int getFrequency() {
            return frequency;
        }

        public int getDuration() {
            return duration;
        }

        public int getCount() {
            return count;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public void setGroupSerialNo(int groupSerialNo) {
            this.groupSerialNo = groupSerialNo;
        }

        public void setFrequency(int frequency) {
            this.frequency = frequency;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setCount(int count) {
            this.count = count;
        }

        @Override
        public String toString() {
            // Prints all five fields in declaration order, and this text is what appears inside
            // the outer bean's groupTrains output.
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
