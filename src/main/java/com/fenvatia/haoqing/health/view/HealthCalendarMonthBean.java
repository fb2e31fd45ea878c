/*
 * Holds one calendar month for the diet module: the month and a sparse array of per-day CellState
 * objects, all Serializable so the bean can be passed whole. Each CellState keeps its date, a
 * status code from the CELL_STATUS constants, a clickable flag, the calories taken in and the
 * recommended intake. Intake is classified into an EatState using a fixed 125 margin either side
 * of the recommendation, and that state picks the cell colour.
 */
package com.fenvatia.haoqing.health.view;

import android.graphics.Color;

import com.fenvatia.haoqing.ui.activity.menstruation.calenderview.SerializableSparseArray;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;

import java.io.Serializable;

/**
 * 饮食模块月份bean
 */
public class HealthCalendarMonthBean implements Serializable {
    /**
     * Status codes stored in CellState.state. These ints are not final, so any assignment changes
     * them for every user.
     */
    public static int CELL_STATUS_START = 1;
    public static int CELL_STATUS_ING = 2;
    public static int CELL_STATUS_END = 3;
    public static int CELL_STATUS_DOT = 4;

    public static int CELL_STATUS_NULL = 0;

    private CustomDate month;
    /**
     * Public as well as exposed through the getter and setter, so it can be replaced directly.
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
     * 对应每一天的状态
     */
    public static class CellState implements Serializable {
        /**
         * 显示的日期
         */
        private CustomDate customDate;
        /**
         * 该日状态
         */
        private int state;
        /**
         * 是否可被点击
         */
        private boolean isClicked = true;

        private int dietState;
        /**
         * 已经摄入卡路里
         */
        private int takeIn;
        /**
         * 推荐摄入卡路里
         */
        private int recommendTakeIn;

        /**
         * Untyped extra payload; readers must cast it back to whatever type the writer stored.
         */
        private Object extendData;

        public static enum EatState {
            TOO_MUCH,
            TOO_LESS,
            EAT_NORMAL,
            EAT_NONE
        }

        /**
         * Both values zero means nothing was recorded (EAT_NONE). Otherwise intake at least 125
         * over the recommendation is TOO_MUCH, and at least 125 under is TOO_LESS. For example,
         * 1500 vs 1375 gives diff 125 and TOO_MUCH. 1250 vs 1375 gives TOO_LESS, 1300 vs 1375
         * gives EAT_NORMAL, and 0 vs 1375 gives TOO_LESS rather than EAT_NONE.
         */
        public static EatState getEatState(int takeIn, int recommendTakeIn) {
            if (takeIn == 0 && recommendTakeIn == 0) {
                return EatState.EAT_NONE;
            }
            int diff = takeIn - recommendTakeIn;
            if (diff >= 125) {
                return EatState.TOO_MUCH;
            }
            // Reached only when intake is not 125 or more over, so the two checks cannot both
            // match.
            diff = recommendTakeIn - takeIn;
            if (diff >= 125) {
                return EatState.TOO_LESS;
            }
            return EatState.EAT_NORMAL;
        }

        /**
         * Static form for days whose values are not held in a CellState. TOO_LESS and EAT_NORMAL
         * share the green colour, so only over-eating is coloured differently. EAT_NONE returns 0,
         * a fully transparent ARGB value.
         */
        public static int getOtherDayStateColor(int takeIn, int recommendTakeIn) {
            EatState otherDayEatState = getEatState(takeIn, recommendTakeIn);
            switch (otherDayEatState) {
                case TOO_MUCH:
                    return Color.parseColor("#FF7553");
                case TOO_LESS:
                case EAT_NORMAL:
                    return Color.parseColor("#48CE93");
                case EAT_NONE:
                    return 0;
            }
            // Needed because javac does not treat a switch statement over an enum as exhaustive;
            // it also covers any constant added later.
            return Color.parseColor("#48CE93");
        }

        /**
         * Classifies this cell's own stored takeIn and recommendTakeIn.
         */
        public EatState getTodayEatState() {
            return getEatState(takeIn, recommendTakeIn);
        }

        /**
         * Repeats the mapping of getOtherDayStateColor on this cell's values, so a colour change
         * must be made in both places.
         */
        public int getTodayStateColor() {
            EatState eatState = getEatState(takeIn, recommendTakeIn);
            switch (eatState) {
                case TOO_MUCH:
                    return Color.parseColor("#FF7553");
                case TOO_LESS:
                case EAT_NORMAL:
                    return Color.parseColor("#48CE93");
                case EAT_NONE:
                    return 0;
            }
            return Color.parseColor("#48CE93");
        }

        public CustomDate getCustomDate() {
            return customDate;
        }

        public int getDietState() {
            return dietState;
        }

        public Object getExtendData() {
            return extendData;
        }

        public int getRecommendTakeIn() {
            return recommendTakeIn;
        }

        public int getState() {
            return state;
        }

        public int getTakeIn() {
            return takeIn;
        }

        public boolean isClicked() {
            return isClicked;
        }

        public void setClicked(boolean clicked) {
            isClicked = clicked;
        }

        public void setCustomDate(CustomDate customDate) {
            this.customDate = customDate;
        }

        public void setDietState(int dietState) {
            this.dietState = dietState;
        }

        public void setExtendData(Object extendData) {
            this.extendData = extendData;
        }

        public void setRecommendTakeIn(int recommendTakeIn) {
            this.recommendTakeIn = recommendTakeIn;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setTakeIn(int takeIn) {
            this.takeIn = takeIn;
        }
    }
}
