/*
 * Carries one month of calendar data between the fragment and the view: the shown month and a
 * sparse array of CellState objects, which the view looks up by day of month. Both classes are
 * Serializable, so the bean can travel in a fragment's arguments Bundle. Each CellState holds a
 * state code from MenstruationConstants and derives its colours and day-type checks from that
 * code, alongside cycle and record details that callers set.
 */
package com.fenvatia.scale.ui.activity.menstruation.calenderview;

import com.fenvatia.scale.ui.activity.menstruation.MenstruationConstants;
import com.fenvatia.haoqing.ui.activity.menstruation.db.MenstruationRecord;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;

import java.io.Serializable;

public class MenstruationMonthBean implements Serializable {

    private CustomDate month;
    /**
     * The calendar view indexes this by day of month; a day with no entry is drawn grey and cannot
     * be selected.
     */
    public SerializableSparseArray<CellState> cellStates;

    public SerializableSparseArray<CellState> getCellStates() {
        return cellStates;
    }

    public CustomDate getMonth() {
        return month;
    }

    public void setCellStates(SerializableSparseArray<CellState> cellStates) {
        this.cellStates = cellStates;
    }

    public void setMonth(CustomDate month) {
        this.month = month;
    }

    @Override
    public String toString() {
        return "MenstruationMonthBean{" +
                "month=" + month +
                ", cellStates=" + cellStates +
                '}';
    }

    /**
     * The isPreiod*, isSafeDay, isOvulationDay and isPeriodForecastDay checks and both colour
     * getters depend on state alone; isStart, isEnd, isClicked and isShowStart are separate flags.
     */
    public static class CellState implements Serializable {

        private CustomDate customDate;
        private int state;//当前日期的状态 该参数 具体看 MenstruationConstants中的 日历上的 状态标记
        private boolean isStart = false;
        private boolean isEnd = false;
        private boolean isClicked;//当前是否被点击
        /**
         * Starts true, unlike isStart and isEnd.
         */
        private boolean isShowStart = true;
        private int periodDays;
        private int cycleDays;
        private int cycleIndex;
        private MenstruationRecord record;//该日期对应的月经记录实体
        /**
         * Stays -1 until setRecordIndex is called.
         */
        private int recordIndex = -1;
        private int menstrualChartIndex;

        /**
         * Used by the view for today labels and ovulation days: period forecast, ovulation
         * (forecast or actual), period (start, end or middle) and safe each map to their own
         * colour, and any other state maps to 0xFFE7E7F0.
         */
        public int getColor() {
            if (state == MenstruationConstants.CELL_STATE_PERIOD_FORECAST) {//预测的日期显示颜色
                return 0xFFF7486D;
            } else if (state == MenstruationConstants.CELL_STATE_OVULATION_FORECAST || state == MenstruationConstants.CELL_STATE_OVULATION) {//排卵日 颜色
                return 0xFFB89AFF;
            } else if (state == MenstruationConstants.CELL_STATE_PERIOD_START || state == MenstruationConstants.CELL_STATE_PERIOD_END || state == MenstruationConstants.CELL_STATE_PERIOD) {//月经开始,结束和中间时期
                return 0xCCB7324E;
            } else if (state == MenstruationConstants.CELL_STATE_SAFE) {//安全期
                return 0xFF343C49;
            } else {
                return 0xFFE7E7F0;//默认状态
            }
        }

        public CustomDate getCustomDate() {
            return customDate;
        }

        public int getCycleDays() {
            return cycleDays;
        }

        public int getCycleIndex() {
            return cycleIndex;
        }

        public int getMenstrualChartIndex() {
            return menstrualChartIndex;
        }

        public int getPeriodDays() {
            return periodDays;
        }

        public MenstruationRecord getRecord() {
            return record;
        }

        public int getRecordIndex() {
            return recordIndex;
        }

        public int getState() {
            return state;
        }

        /**
         * Differs from getColor: period and safe states fall through to the default here, and
         * period forecast gives 0xFFF05C7D instead of 0xFFF7486D.
         */
        public int getTextColor() {
            if (state == MenstruationConstants.CELL_STATE_PERIOD_FORECAST) {//预测的日期显示颜色
                return 0xFFF05C7D;
            } else if (state == MenstruationConstants.CELL_STATE_OVULATION_FORECAST || state == MenstruationConstants.CELL_STATE_OVULATION) {//排卵日 颜色
                return 0xFFB89AFF;
            }else {
                return 0xFFE7E7F0;//默认状态
            }
        }

        public boolean isClicked() {
            return isClicked;
        }

        public boolean isEnd() {
            return isEnd;
        }

        /**
         * Covers both forecast and actual ovulation; drawCell handles actual ovulation in an
         * earlier branch, so only forecasts reach its use of this check.
         */
        public boolean isOvulationDay() {//是否是排卵日
            return state == MenstruationConstants.CELL_STATE_OVULATION_FORECAST || state == MenstruationConstants.CELL_STATE_OVULATION;
        }

        public boolean isPeriodForecastDay() {//是否是预测日期
            return state == MenstruationConstants.CELL_STATE_PERIOD_FORECAST;
        }

        /**
         * Start and end days count as period days too, so they get the period fill as well as
         * their icon.
         */
        public boolean isPreiodDay() {//判断是否为经期中
            return state == MenstruationConstants.CELL_STATE_PERIOD_START || state == MenstruationConstants.CELL_STATE_PERIOD_END || state == MenstruationConstants.CELL_STATE_PERIOD;
        }

        public boolean isPreiodEndDay() {//判断是否为经期末端
            return state == MenstruationConstants.CELL_STATE_PERIOD_END;
        }

        public boolean isPreiodStartDay() {//判断是否为经期的开始
            return state == MenstruationConstants.CELL_STATE_PERIOD_START;
        }

        public boolean isSafeDay() {//判断是否是安全日
            return state == MenstruationConstants.CELL_STATE_SAFE;
        }

        public boolean isShowStart() {
            return isShowStart;
        }

        public boolean isStart() {
            return isStart;
        }

        public void setClicked(boolean clicked) {
            isClicked = clicked;
        }

        public void setCustomDate(CustomDate customDate) {
            this.customDate = customDate;
        }

        public void setCycleDays(int cycleDays) {
            this.cycleDays = cycleDays;
        }

        public void setCycleIndex(int cycleIndex) {
            this.cycleIndex = cycleIndex;
        }

        public void setEnd(boolean end) {
            isEnd = end;
        }

        public void setMenstrualChartIndex(int menstrualChartIndex) {
            this.menstrualChartIndex = menstrualChartIndex;
        }

        public void setPeriodDays(int periodDays) {
            this.periodDays = periodDays;
        }

        public void setRecord(MenstruationRecord recordBean) {
            this.record = recordBean;
        }

        public void setRecordIndex(int recordIndex) {
            this.recordIndex = recordIndex;
        }

        public void setShowStart(boolean showStart) {
            isShowStart = showStart;
        }

        public void setStart(boolean start) {
            isStart = start;
        }

        public void setState(int state) {
            this.state = state;
        }

        @Override
        public String toString() {
            return "CellState{" +
                    "customDate=" + customDate +
                    ", state=" + state +
                    ", isStart=" + isStart +
                    ", isEnd=" + isEnd +
                    ", isClicked=" + isClicked +
                    ", isShowStart=" + isShowStart +
                    ", periodDays=" + periodDays +
                    ", cycleDays=" + cycleDays +
                    ", cycleIndex=" + cycleIndex +
                    ", record=" + record +
                    ", recordIndex=" + recordIndex +
                    '}';
        }
    }
}
