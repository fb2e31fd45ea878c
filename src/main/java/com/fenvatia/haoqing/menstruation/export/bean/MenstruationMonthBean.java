/*
 * Describes one calendar month of menstruation data: the month and a sparse array of per-day
 * CellState entries. CellState is the record for one day. Its state code alone, compared against
 * MenstruationCycleUtil day constants, decides which is*Day check holds and which fill and text
 * colours are drawn. Its other fields keep the day's place in its period, its cycle, its record
 * list and the page, and they are filled only through setters.
 */
package com.fenvatia.haoqing.menstruation.export.bean;

import com.fenvatia.haoqing.ui.activity.menstruation.calenderview.SerializableSparseArray;
import com.fenvatia.haoqing.ui.activity.menstruation.db.MenstruationRecord;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;

import app.menstruation.MenstruationCycleUtil;

import java.io.Serializable;

/**
 * 经期 月数据 bean
 *
 */
public class MenstruationMonthBean implements Serializable {
    /**
     * 月份
     */
    private CustomDate month;

    /**
     * 月份 的 日期数据
     */
    public SerializableSparseArray<CellState> cellStates;

    /**
     * 月份 日 UI状态信息；
     */
    public static class CellState implements Serializable {
        /**
         * Null until setCustomDate is called, including in the default CellState that
         * MenstruationCycleBean substitutes.
         */
        private CustomDate customDate;
        /**
         * Day state code, 0 by default. Every is*Day check and both colour methods branch on this
         * field alone.
         */
        private int state;
        /**
         * The start and end flags are set apart from state, so they can disagree with
         * isPreiodStartDay and isPreiodEndDay, which read state instead.
         */
        private boolean isStart = false;
        private boolean isEnd = false;
        /**
         * Has no initialiser, so it starts false until setClicked is called.
         */
        private boolean isClicked;

        /**
         * 是否显示开始
         */
        private boolean isShowStart = true;

        /***
         * 一段经期的天数
         */
        private int periodDays;

        /**
         * 一段周期的天数
         */
        private int cycleDays;

        /**
         * 当前天数的下标
         */
        private int cycleIndex;

        /**
         * 经期记录
         */
        private MenstruationRecord record;

        /**
         * 当前天数，在集合里的下标
         */
        private int recordIndex = -1;

        /**
         * 所在段的开始日期
         */
        private CustomDate paragraphStartDate;

        public boolean isClicked() {
            return isClicked;
        }

        /**
         * Tests the same pair of constants that getColor and getTextColor test in their second
         * branch, so this check and the ovulation colours agree.
         */
        public boolean isOvulationDay() {
            return (state == MenstruationCycleUtil.DAY_FOUR ||
                    state == MenstruationCycleUtil.DAY_SIX);
        }

        /**
         * This single state is the first branch in getColor and getTextColor, so it is matched
         * before any of the groups below.
         */
        public boolean isPeriodForecastDay() {
            return state == MenstruationCycleUtil.DAY_SEVEN;
        }

        /**
         * Covers three constants. DAY_ONE also satisfies isPreiodStartDay and DAY_THREE satisfies
         * isPreiodEndDay, so each of those checks implies this one.
         */
        public boolean isPreiodDay() {
            return (state == MenstruationCycleUtil.DAY_ONE ||
                    state == MenstruationCycleUtil.DAY_THREE ||
                    state == MenstruationCycleUtil.DAY_TWO);
        }

        public boolean isPreiodEndDay() {
            return state == MenstruationCycleUtil.DAY_THREE;
        }

        public boolean isPreiodStartDay() {
            return state == MenstruationCycleUtil.DAY_ONE;
        }

        /**
         * The same three constants get the fourth colour in getColor. In getTextColor they fall to
         * the fallback.
         */
        public boolean isSafeDay() {
            return (state == MenstruationCycleUtil.DAY_EIGHT ||
                    state == MenstruationCycleUtil.DAY_NINE ||
                    state == MenstruationCycleUtil.DAY_FIVE);
        }

        public boolean isShowStart() {
            return isShowStart;
        }

        public boolean isStart() {
            return isStart;
        }

        /**
         * Tests the groups in the order forecast, ovulation, period, safe, mirroring the is*Day
         * checks. Any state outside all four groups falls to the last colour.
         */
        public int getColor() {
            if (state == MenstruationCycleUtil.DAY_SEVEN) {
                return 0xFFF7486D;
            } else if (state == MenstruationCycleUtil.DAY_FOUR || state == MenstruationCycleUtil.DAY_SIX) {
                return 0xFFB89AFF;
            } else if (state == MenstruationCycleUtil.DAY_ONE || state == MenstruationCycleUtil.DAY_THREE || state == MenstruationCycleUtil.DAY_TWO) {
                return 0xCCB7324E;
            } else if (state == MenstruationCycleUtil.DAY_EIGHT || state == MenstruationCycleUtil.DAY_NINE || state == MenstruationCycleUtil.DAY_FIVE) {
                return 0xFF343C49;
            } else {
                // Fallback for states matched by none of the branches above.
                return 0xFFE7E7F0;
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

        /**
         * Index of the cell on its page. The field is declared below, next to its setter.
         */
        public int getMenstrualChartIndex() {
            return menstrualChartIndex;
        }

        public CustomDate getParagraphStartDate() {
            return paragraphStartDate;
        }

        public int getPeriodDays() {
            return periodDays;
        }

        public MenstruationRecord getRecord() {
            return record;
        }

        /**
         * Returns -1 until set, so a day with no place in the record list can be told apart from
         * index 0.
         */
        public int getRecordIndex() {
            return recordIndex;
        }

        public int getState() {
            return state;
        }

        /**
         * Only the forecast and ovulation states get their own text colour; the ovulation value is
         * the same int as its fill colour. Period and safe days share the fallback with any other
         * state.
         */
        public int getTextColor() {
            if (state == MenstruationCycleUtil.DAY_SEVEN) {
                return 0xFFF05C7D;
            } else if (state == MenstruationCycleUtil.DAY_FOUR || state == MenstruationCycleUtil.DAY_SIX) {
                return 0xFFB89AFF;
            } else {
                return 0xFFE7E7F0;
            }
        }

        public boolean isEnd() {
            return isEnd;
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

        /**
         * Stores the page index with no range check.
         */
        public void setMenstrualChartIndex(int menstrualChartIndex) {
            this.menstrualChartIndex = menstrualChartIndex;
        }

        public void setParagraphStartDate(CustomDate paragraphStartDate) {
            this.paragraphStartDate = paragraphStartDate;
        }

        public void setPeriodDays(int periodDays) {
            this.periodDays = periodDays;
        }

        public void setRecord(MenstruationRecord record) {
            this.record = record;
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

        /**
         * 在本页的下标
         */
        private int menstrualChartIndex;

        /**
         * Prints every field except menstrualChartIndex. record and paragraphStartDate print
         * through their own toString, or as null.
         */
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
                    ", paragraphStartDate=" + paragraphStartDate +
                    '}';
        }
    }

    /**
     * Returns the public field directly. It is null until setCellStates or a direct assignment
     * fills it.
     */
    public SerializableSparseArray<CellState> getCellStates() {
        return cellStates;
    }

    public CustomDate getMonth() {
        return month;
    }

    /**
     * Replaces the whole array by reference, which is the same as assigning the public field.
     */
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
}
