/*
 * Serializable model of one calendar month: a CustomDate and a SerializableSparseArray of per-cell
 * CellState entries, plus integer codes for a cell's state. CellState holds a date, a state code,
 * a diet state, intake and recommended intake, a click flag and free extra data. Its static and
 * instance helpers classify intake against the recommendation into an EatState with a tolerance of
 * 125 either way, and then map that class to a display colour.
 */
package com.fenvatia.scale.ui.activity.health.view;

import android.graphics.Color;

import com.fenvatia.haoqing.ui.activity.menstruation.calenderview.SerializableSparseArray;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;

import java.io.Serializable;

public class HealthCalendarMonthBean implements Serializable {
    /**
     * Codes meant for CellState.state; nothing in this class checks a cell's state against them.
     */
    public static int CELL_STATUS_DOT = 4;
    public static int CELL_STATUS_END = 3;
    public static int CELL_STATUS_ING = 2;
    public static int CELL_STATUS_NULL = 0;
    public static int CELL_STATUS_START = 1;
    private CustomDate month;
    public SerializableSparseArray<CellState> cellStates;

    public SerializableSparseArray<CellState> getCellStates() {
        return this.cellStates;
    }

    public CustomDate getMonth() {
        return this.month;
    }

    public void setCellStates(SerializableSparseArray<CellState> cellStates) {
        this.cellStates = cellStates;
    }

    public void setMonth(CustomDate month) {
        this.month = month;
    }

    @Override // java.lang.Object
    public String toString() {
        return "MenstruationMonthBean{month=" + this.month + ", cellStates=" + this.cellStates + '}';
    }

    public static class CellState implements Serializable {
        private CustomDate customDate;
        private int dietState;
        private Object extendData;
        /**
         * New cells start clickable.
         */
        private boolean isClicked = true;
        private int recommendTakeIn;
        private int state;
        private int takeIn;

        public enum EatState {
            TOO_MUCH,
            TOO_LESS,
            EAT_NORMAL,
            EAT_NONE
        }

        public static EatState getEatState(int takeIn, int recommendTakeIn) {
            // Only both values zero means no data; a zero intake with a non-zero recommendation
            // still goes through the comparisons below.
            if (takeIn == 0 && recommendTakeIn == 0) {
                return EatState.EAT_NONE;
            }
            int surplus = takeIn - recommendTakeIn;
            // The 125 margin is inclusive: against 2000, an intake of 2125 is TOO_MUCH, 2124 is
            // EAT_NORMAL and 1875 is TOO_LESS.
            if (surplus >= 125) {
                return EatState.TOO_MUCH;
            }
            if (recommendTakeIn - takeIn >= 125) {
                return EatState.TOO_LESS;
            }
            return EatState.EAT_NORMAL;
        }

        /**
         * TOO_LESS and EAT_NORMAL return the same colour and TOO_MUCH another; EAT_NONE returns 0,
         * which as an ARGB int is fully transparent.
         */
        public static int getOtherDayStateColor(int takeIn, int recommendTakeIn) {
            EatState eatState = getEatState(takeIn, recommendTakeIn);
            if (eatState != EatState.TOO_MUCH) {
                if (eatState != EatState.TOO_LESS) {
                    if (eatState == EatState.EAT_NONE) {
                        return 0;
                    }
                    return Color.parseColor("#48CE93");
                }
                return Color.parseColor("#48CE93");
            }
            return Color.parseColor("#FF7553");
        }

        public CustomDate getCustomDate() {
            return this.customDate;
        }

        public int getDietState() {
            return this.dietState;
        }

        public Object getExtendData() {
            return this.extendData;
        }

        public int getRecommendTakeIn() {
            return this.recommendTakeIn;
        }

        public int getState() {
            return this.state;
        }

        public int getTakeIn() {
            return this.takeIn;
        }

        /**
         * Applies the same classification to this cell's own intake fields.
         */
        public EatState getTodayEatState() {
            return getEatState(this.takeIn, this.recommendTakeIn);
        }

        /**
         * Same mapping as getOtherDayStateColor, applied to this cell's fields.
         */
        public int getTodayStateColor() {
            EatState eatState = getEatState(this.takeIn, this.recommendTakeIn);
            if (eatState != EatState.TOO_MUCH) {
                if (eatState != EatState.TOO_LESS) {
                    if (eatState == EatState.EAT_NONE) {
                        return 0;
                    }
                    return Color.parseColor("#48CE93");
                }
                return Color.parseColor("#48CE93");
            }
            return Color.parseColor("#FF7553");
        }

        public boolean isClicked() {
            return this.isClicked;
        }

        public void setClicked(boolean clicked) {
            this.isClicked = clicked;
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
