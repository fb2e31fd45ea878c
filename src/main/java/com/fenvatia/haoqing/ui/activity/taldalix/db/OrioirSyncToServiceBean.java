/*
 * Builds the request body for uploading training progress: a sync marker (dateNum), overall and
 * per-sync counts, the last and maximum grip values, and four lists of training entries. Finger
 * and power entries use the nested TrainingsBean, which pairs a training type with its own
 * increment and total counts. Speed and wrist entries reuse TaldalixRecordBean records as they
 * are. Callers fill it through setters, and nothing checks that incrementCount stays at or below
 * totalCount.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.db;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable without a serialVersionUID, so renaming or retyping a field breaks older serialized
 * copies. Any list passed in must also be serializable.
 */
public class OrioirSyncToServiceBean implements Serializable {
    // 最后一次同步最后一个更新时间
    private int dateNum;
    // 总次数
    private int totalCount;
    // 本次同步更新总次数
    private int incrementCount;
    // 最后一次力量值
    private float lastGripValue;
    // 最大力量值
    private float maxGripValue;
    // 手指训练
    private List<TrainingsBean> fingerTrainings;
    // 力量训练
    private List<TrainingsBean> powerTrainings;
    // 快速出击
    private List<TaldalixRecordBean> speedTraining;
    // 手腕训练
    private List<TaldalixRecordBean> wristTraining;

    /**
     * dateNum is an int, so it can hold values only up to 2147483647. A millisecond clock value,
     * like the long createTime in TaldalixGripBean, would not fit.
     */
    public int getDateNum() {
        return dateNum;
    }

    public List<TrainingsBean> getFingerTrainings() {
        return fingerTrainings;
    }

    /**
     * The count for this sync only, kept beside getTotalCount so the receiver gets both the change
     * and the running total.
     */
    public int getIncrementCount() {
        return incrementCount;
    }

    /**
     * The grip values are floats here, while TaldalixBleDataBean.gripNum is a double. Copying one
     * into the other needs an explicit narrowing cast.
     */
    public float getLastGripValue() {
        return lastGripValue;
    }

    public float getMaxGripValue() {
        return maxGripValue;
    }

    public List<TrainingsBean> getPowerTrainings() {
        return powerTrainings;
    }

    /**
     * Speed and wrist lists hold TaldalixRecordBean, not TrainingsBean, so their entries have a
     * different shape from the finger and power lists.
     */
    public List<TaldalixRecordBean> getSpeedTraining() {
        return speedTraining;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<TaldalixRecordBean> getWristTraining() {
        return wristTraining;
    }

    public void setDateNum(int dateNum) {
        this.dateNum = dateNum;
    }

    public void setFingerTrainings(List<TrainingsBean> fingerTrainings) {
        this.fingerTrainings = fingerTrainings;
    }

    public void setIncrementCount(int incrementCount) {
        this.incrementCount = incrementCount;
    }

    public void setLastGripValue(float lastGripValue) {
        this.lastGripValue = lastGripValue;
    }

    public void setMaxGripValue(float maxGripValue) {
        this.maxGripValue = maxGripValue;
    }

    public void setPowerTrainings(List<TrainingsBean> powerTrainings) {
        this.powerTrainings = powerTrainings;
    }

    public void setSpeedTraining(List<TaldalixRecordBean> speedTraining) {
        this.speedTraining = speedTraining;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setWristTraining(List<TaldalixRecordBean> wristTraining) {
        this.wristTraining = wristTraining;
    }

    /**
     * Prints all nine fields in declaration order. Each list prints through its own toString, and
     * a list that was never set prints as "null".
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("OrioirSyncToServiceBean{");
        sb.append("dateNum=").append(dateNum);
        sb.append(", totalCount=").append(totalCount);
        sb.append(", incrementCount=").append(incrementCount);
        sb.append(", lastGripValue=").append(lastGripValue);
        sb.append(", maxGripValue=").append(maxGripValue);
        sb.append(", fingerTrainings=").append(fingerTrainings);
        sb.append(", powerTrainings=").append(powerTrainings);
        sb.append(", speedTraining=").append(speedTraining);
        sb.append(", wristTraining=").append(wristTraining);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Static, so it can be built and deserialized without an outer instance. It mirrors the outer
     * incrementCount and totalCount, scoped to a single type value. With no toString of its own,
     * it appears in the outer toString as a class name plus hash code.
     */
    public static class TrainingsBean implements Serializable {
        //次数
        private int incrementCount;
        private int totalCount;
        //训练类型
        private int type;

        public int getIncrementCount() {
            return incrementCount;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getType() {
            return type;
        }

        public void setIncrementCount(int incrementCount) {
            this.incrementCount = incrementCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

}
