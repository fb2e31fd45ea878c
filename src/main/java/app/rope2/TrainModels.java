/*
 * Small mutable holders for rope training code: boxed ints and flags, a code with a label or
 * level, and records tying RopeV2RowDetailBean and RopeV2HeartRateBean entries to finished and
 * saved flags. Every setter except Toggle.setEnabled returns this, so calls chain, as in new
 * TrainSession().setStartDetail(a).setEndDetail(b).setFinished(true). Nothing here synchronizes,
 * so an instance shared between threads needs outside locking.
 */
package app.rope2;

import com.fenvatia.haoqing.dralerex.db.RopeV2HeartRateBean;
import com.fenvatia.haoqing.dralerex.db.RopeV2RowDetailBean;

public class TrainModels {

    /**
     * Declares no fields or methods.
     */
    public static class Placeholder {
    }

    /**
     * The no-arg constructor leaves value at 0; there is no setter, so later changes go through
     * the public field.
     */
    public static class IntHolder {
        public int value;

        public IntHolder() {
        }

        public IntHolder(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    /**
     * count is final, so each new value needs a new holder.
     */
    public static class CounterHolder {
        public final int count;

        public CounterHolder(int count) {
            this.count = count;
        }

        public int getCount() {
            return this.count;
        }
    }

    /**
     * Fields start at 0 and false until the chaining setters change them.
     */
    public static class FlagCount {
        public int count;
        public boolean active;

        public int getCount() {
            return this.count;
        }

        public boolean getActive() {
            return this.active;
        }

        public FlagCount setActive(boolean isActive) {
            this.active = isActive;
            return this;
        }

        public FlagCount setCount(int count) {
            this.count = count;
            return this;
        }
    }

    /**
     * code is final and every constructor sets it, but no constructor sets both level and label;
     * new CodeLabel(3, "x") leaves level at 0, and new CodeLabel(3, 2) leaves label null.
     */
    public static class CodeLabel {
        public final int code;
        public int level;
        public String label;

        public CodeLabel(int code) {
            this.code = code;
        }

        public int getLevel() {
            return this.level;
        }

        public String getLabel() {
            return this.label;
        }

        public int getCode() {
            return this.code;
        }

        public CodeLabel(int code, String label) {
            this.code = code;
            this.label = label;
        }

        public CodeLabel(int code, int level) {
            this.code = code;
            this.level = level;
        }
    }

    /**
     * Unlike the other flag holders, setEnabled returns void, so it cannot be chained.
     */
    public static class Toggle {
        public boolean enabled;

        public Toggle() {
        }

        public boolean getEnabled() {
            return this.enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public Toggle(boolean enabled) {
            this.enabled = enabled;
        }
    }

    /**
     * The beans start null and finished starts false until the setters fill them.
     */
    public static class TrainRecord {
        public RopeV2RowDetailBean detail;
        public RopeV2HeartRateBean heartRate;
        public boolean finished;

        public RopeV2RowDetailBean getDetail() {
            return this.detail;
        }

        public RopeV2HeartRateBean getHeartRate() {
            return this.heartRate;
        }

        public boolean getFinished() {
            return this.finished;
        }

        public TrainRecord setDetail(RopeV2RowDetailBean ropeV2RowDetailBean) {
            this.detail = ropeV2RowDetailBean;
            return this;
        }

        public TrainRecord setHeartRate(RopeV2HeartRateBean ropeV2HeartRateBean) {
            this.heartRate = ropeV2HeartRateBean;
            return this;
        }

        public TrainRecord setFinished(boolean finished) {
            this.finished = finished;
            return this;
        }
    }

    /**
     * Both flags start false and change independently of each other.
     */
    public static class SwitchPair {
        public boolean rightOn;
        public boolean leftOn;

        public boolean getRightOn() {
            return this.rightOn;
        }

        public boolean getLeftOn() {
            return this.leftOn;
        }

        public SwitchPair setRightOn(boolean rightOn) {
            this.rightOn = rightOn;
            return this;
        }

        public SwitchPair setLeftOn(boolean leftOn) {
            this.leftOn = leftOn;
            return this;
        }
    }

    /**
     * Holds the same two beans as TrainRecord, without the finished flag.
     */
    public static class RecordPair {
        public RopeV2HeartRateBean heartRate;
        public RopeV2RowDetailBean detail;

        public RopeV2HeartRateBean getHeartRate() {
            return this.heartRate;
        }

        public RopeV2RowDetailBean getDetail() {
            return this.detail;
        }

        public RecordPair setHeartRate(RopeV2HeartRateBean ropeV2HeartRateBean) {
            this.heartRate = ropeV2HeartRateBean;
            return this;
        }

        public RecordPair setDetail(RopeV2RowDetailBean ropeV2RowDetailBean) {
            this.detail = ropeV2RowDetailBean;
            return this;
        }
    }

    /**
     * Tracks one session as start and end detail beans plus a heart-rate bean; finished and saved
     * are separate flags, and nothing here ties one to the other.
     */
    public static class TrainSession {
        public RopeV2HeartRateBean heartRate;
        public RopeV2RowDetailBean startDetail;
        public RopeV2RowDetailBean endDetail;
        public boolean finished;
        public boolean saved;

        public RopeV2HeartRateBean getHeartRate() {
            return this.heartRate;
        }

        public RopeV2RowDetailBean getStartDetail() {
            return this.startDetail;
        }

        public RopeV2RowDetailBean getEndDetail() {
            return this.endDetail;
        }

        public boolean getFinished() {
            return this.finished;
        }

        public boolean getSaved() {
            return this.saved;
        }

        public TrainSession setFinished(boolean finished) {
            this.finished = finished;
            return this;
        }

        public TrainSession setHeartRate(RopeV2HeartRateBean ropeV2HeartRateBean) {
            this.heartRate = ropeV2HeartRateBean;
            return this;
        }

        public TrainSession setSaved(boolean saved) {
            this.saved = saved;
            return this;
        }

        public TrainSession setStartDetail(RopeV2RowDetailBean ropeV2RowDetailBean) {
            this.startDetail = ropeV2RowDetailBean;
            return this;
        }

        public TrainSession setEndDetail(RopeV2RowDetailBean ropeV2RowDetailBean) {
            this.endDetail = ropeV2RowDetailBean;
            return this;
        }
    }

    /**
     * Like FlagCount without the count.
     */
    public static class ToggleSetter {
        public boolean active;

        public boolean getActive() {
            return this.active;
        }

        public ToggleSetter setActive(boolean active) {
            this.active = active;
            return this;
        }
    }

    public static class StepCounter2 {
        public int index;

        // the stored index is one past the given value
        public StepCounter2(int index) {
            this.index = index + 1;
        }

        public int getIndex() {
            return this.index;
        }

        /**
         * Unlike the constructor, this stores the value unchanged: after new StepCounter2(4)
         * getIndex() returns 5, but after setIndex(4) it returns 4.
         */
        public StepCounter2 setIndex(int index) {
            this.index = index;
            return this;
        }
    }

    /**
     * Same shape as IntHolder: value defaults to 0 and has no setter.
     */
    public static class IntValue {
        public int value;

        public IntValue() {
        }

        public IntValue(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    /**
     * The explicit false initializers match Java's defaults for boolean fields; started and paused
     * are independent, so both can be true at once.
     */
    public static class DualToggle {
        public boolean started = false;
        public boolean paused = false;

        public boolean getStarted() {
            return this.started;
        }

        public boolean getPaused() {
            return this.paused;
        }

        public DualToggle setStarted(boolean started) {
            this.started = started;
            return this;
        }

        public DualToggle setPaused(boolean paused) {
            this.paused = paused;
            return this;
        }
    }

}
