/*
 * Carries the training summary returned for a user: the last sync time, the total training count,
 * the last and maximum grip values, quick-strike group counts, the wrist training count, and lists
 * of finger and power training entries. Two static nested beans describe the list entries. Finger
 * entries are keyed by an int type and power entries by a float target value, and each carries a
 * count. Every class here overrides toString, so logging the outer bean shows the nested entries
 * field by field.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.db;

import java.io.Serializable;
import java.util.List;

/**
 * This is the body type TaldalixHttpService returns from saveCollect and getCollect. It is
 * Serializable without a serialVersionUID, so field changes break older serialized copies.
 */
public class TaldalixCollectBean implements Serializable {

    // 最后同步时间
    private long lastUpdateTime;
    // 共训练次数
    private int count;
    // 最后一次训练能力值
    private float lastGripValue;
    // 最大能力值
    private float maxGripValue;
    // 快速出击训练成功几组
    private int speedTrainingGroupCount;
    // 快速出击训练最大几组
    private int speedTrainingMaxCount;
    // 手腕摆渡训练次数
    private int wristTrainingGroupCount;

    /**
     * One entry per finger training type. The type codes are plain ints with no constants defined
     * here.
     */
    private List<FingerTrainingsBean> fingerTrainings;

    /**
     * Power entries are told apart by targetValue rather than by a type code. For example, two
     * entries with targets 20.0 and 30.0 each keep their own count.
     */
    private List<PowerTrainingsBean> powerTrainings;

    public int getCount() {
        return count;
    }

    public List<FingerTrainingsBean> getFingerTrainings() {
        return fingerTrainings;
    }

    public float getLastGripValue() {
        return lastGripValue;
    }

    /**
     * A long here, unlike the int dateNum in OrioirSyncToServiceBean, so it can hold a millisecond
     * timestamp.
     */
    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public float getMaxGripValue() {
        return maxGripValue;
    }

    public List<PowerTrainingsBean> getPowerTrainings() {
        return powerTrainings;
    }

    /**
     * The group count and the max count are independent fields; nothing here derives one from the
     * other or checks their order.
     */
    public int getSpeedTrainingGroupCount() {
        return speedTrainingGroupCount;
    }

    public int getSpeedTrainingMaxCount() {
        return speedTrainingMaxCount;
    }

    /**
     * Despite the GroupCount name, the Chinese comment on the field describes it as a number of
     * sessions.
     */
    public int getWristTrainingGroupCount() {
        return wristTrainingGroupCount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFingerTrainings(List<FingerTrainingsBean> fingerTrainings) {
        this.fingerTrainings = fingerTrainings;
    }

    public void setLastGripValue(float lastGripValue) {
        this.lastGripValue = lastGripValue;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setMaxGripValue(float maxGripValue) {
        this.maxGripValue = maxGripValue;
    }

    public void setPowerTrainings(List<PowerTrainingsBean> powerTrainings) {
        this.powerTrainings = powerTrainings;
    }

    public void setSpeedTrainingGroupCount(int speedTrainingGroupCount) {
        this.speedTrainingGroupCount = speedTrainingGroupCount;
    }

    public void setSpeedTrainingMaxCount(int speedTrainingMaxCount) {
        this.speedTrainingMaxCount = speedTrainingMaxCount;
    }

    public void setWristTrainingGroupCount(int wristTrainingGroupCount) {
        this.wristTrainingGroupCount = wristTrainingGroupCount;
    }

    /**
     * Prints the scalars first and then both lists, which is not the declaration order. An unset
     * list prints as "null".
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("TaldalixCollectBean{");
        sb.append("count=").append(count);
        sb.append(", lastGripValue=").append(lastGripValue);
        sb.append(", lastUpdateTime=").append(lastUpdateTime);
        sb.append(", maxGripValue=").append(maxGripValue);
        sb.append(", speedTrainingGroupCount=").append(speedTrainingGroupCount);
        sb.append(", speedTrainingMaxCount=").append(speedTrainingMaxCount);
        sb.append(", wristTrainingGroupCount=").append(wristTrainingGroupCount);
        sb.append(", fingerTrainings=").append(fingerTrainings);
        sb.append(", powerTrainings=").append(powerTrainings);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Nested static, so it can be created and deserialized without an outer TaldalixCollectBean.
     * targetValue is a float, like the grip values in the outer class.
     */
    public static class PowerTrainingsBean implements Serializable {
        // 次数
        private int count;
        // 目标值
        private float targetValue;

        /**
         * count is the number of sessions recorded at this entry's targetValue.
         */
        public int getCount() {
            return count;
        }

        public float getTargetValue() {
            return targetValue;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setTargetValue(float targetValue) {
            this.targetValue = targetValue;
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("PowerTrainingsBean{");
            sb.append("count=").append(count);
            sb.append(", targetValue=").append(targetValue);
            sb.append('}');
            return sb.toString();
        }
    }

    /**
     * Static and Serializable like PowerTrainingsBean. Its entries are keyed by type instead of by
     * a target value.
     */
    public static class FingerTrainingsBean implements Serializable {
         // 手指训练 次数
        private int count;
        private int type;

        public int getCount() {
            return count;
        }

        public int getType() {
            return type;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Readable output here is what lets the outer toString show each finger entry's count and
         * type.
         */
        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("FingerTrainingsBean{");
            sb.append("count=").append(count);
            sb.append(", type=").append(type);
            sb.append('}');
            return sb.toString();
        }
    }
}
