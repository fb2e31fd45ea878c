/*
 * Groups the calendar cells of one menstrual cycle for display: separate lists of menstrual,
 * ovulation and safe cells, the ovulation-date cell, today's index, the cycle and period lengths,
 * and an optional card summary. It is filled either by the all-fields constructor or by the
 * setters. Its list getters and its ovulation-cell getter never return null; they substitute a new
 * empty list or a default CellState, so callers can iterate without null checks.
 */
package com.fenvatia.haoqing.menstruation.export.bean;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 经期周期 bean
 */
public class MenstruationCycleBean implements Serializable {


    /**
     * Stores the given lists and cells by reference, so later changes the caller makes to them
     * show through the getters.
     */
    public MenstruationCycleBean(List<MenstruationMonthBean.CellState> menstrualCellList,
                                 List<MenstruationMonthBean.CellState> ovulationCellList, List<MenstruationMonthBean.CellState> safeCellList,
                                 MenstruationMonthBean.CellState ovulationDateCell, int todayIndex, int period, int days,
                                 MenstruationCardInfoBean cardInfoBean) {
        this.menstrualCellList = menstrualCellList;
        this.ovulationCellList = ovulationCellList;
        this.safeCellList = safeCellList;
        this.ovulationDateCell = ovulationDateCell;
        this.todayIndex = todayIndex;
        this.period = period;
        this.days = days;
        this.cardInfoBean = cardInfoBean;
    }

    /**
     * 月经期数据
     */
    private List<MenstruationMonthBean.CellState> menstrualCellList;
    /**
     * Ovulation-window cells. Like the other two lists, this stays null until it is set, and its
     * getter hides that null.
     */
    private List<MenstruationMonthBean.CellState> ovulationCellList;
    /**
     * Safe-day cells. A null value is replaced by a fresh empty list in getSafeCellList.
     */
    private List<MenstruationMonthBean.CellState> safeCellList;
    /**
     * 排卵日
     */
    private MenstruationMonthBean.CellState ovulationDateCell;

    /**
     * 当前日期的下标
     */
    private int todayIndex;
    /**
     * 月经周期
     */
    private int period;
    /**
     * 经期天数
     */
    private int days;


    private MenstruationCardInfoBean cardInfoBean;

    /**
     * Sets the three ints to 0, the same as their Java defaults, and leaves the lists, the
     * ovulation cell and the card null for the getters to replace.
     */
    public MenstruationCycleBean() {
        this.todayIndex = 0;
        this.period = 0;
        this.days = 0;
    }

    @Nullable
    public MenstruationCardInfoBean getCardInfoBean() {
        return cardInfoBean;
    }

    public int getDays() {
        return days;
    }

    /**
     * When the field is null, each call returns a new empty list, so anything added to that list
     * does not reach the bean. A stored list is returned as is, and changes made through it do
     * reach the bean.
     */
    public List<MenstruationMonthBean.CellState> getMenstrualCellList() {
        return menstrualCellList == null ? new ArrayList<>() : menstrualCellList;
    }

    public List<MenstruationMonthBean.CellState> getOvulationCellList() {
        return ovulationCellList == null ? new ArrayList<>() : ovulationCellList;
    }

    /**
     * A missing cell yields a new default CellState with state 0, no date, recordIndex -1 and
     * isShowStart true, so a null check cannot reveal that no ovulation cell was set.
     */
    public MenstruationMonthBean.CellState getOvulationDateCell() {
        return ovulationDateCell == null ? new MenstruationMonthBean.CellState() : ovulationDateCell;
    }

    public int getPeriod() {
        return period;
    }

    public List<MenstruationMonthBean.CellState> getSafeCellList() {
        return safeCellList == null ? new ArrayList<>() : safeCellList;
    }

    /**
     * Returns 0 from either constructor path until a value is given, so an unset index reads as
     * the first position.
     */
    public int getTodayIndex() {
        return todayIndex;
    }

    public void setCardInfoBean(MenstruationCardInfoBean cardInfoBean) {
        this.cardInfoBean = cardInfoBean;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setMenstrualCellList(List<MenstruationMonthBean.CellState> menstrualCellList) {
        this.menstrualCellList = menstrualCellList;
    }

    public void setOvulationCellList(List<MenstruationMonthBean.CellState> ovulationCellList) {
        this.ovulationCellList = ovulationCellList;
    }

    public void setOvulationDateCell(MenstruationMonthBean.CellState ovulationDateCell) {
        this.ovulationDateCell = ovulationDateCell;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setSafeCellList(List<MenstruationMonthBean.CellState> safeCellList) {
        this.safeCellList = safeCellList;
    }

    public void setTodayIndex(int todayIndex) {
        this.todayIndex = todayIndex;
    }

    @Override
    public String toString() {
        // Leaves out the three cell lists and prints only the scalar fields, the ovulation cell
        // and the card.
        return "MenstruationCycleBean{" +
                ", ovulationDateCell=" + ovulationDateCell +
                ", todayIndex=" + todayIndex +
                ", period=" + period +
                ", days=" + days +
                ", cardInfoBean=" + cardInfoBean +
                '}';
    }
}
