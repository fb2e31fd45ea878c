/*
 * Holds one week of the health report as start and end dates, and hands itemType to the multi-item
 * list adapter so each entry gets its row style.
 */
package com.fenvatia.haoqing.health.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 一周的健康周报：起止日期（秒）；itemType 是列表里的样式（1 新周报，2 不可点的条目）。
 */
public class WeekReportBean implements MultiItemEntity, Serializable {
    private int startDate;
    private int endDate;
    private int itemType;

    public int getStartDate() {
        return startDate;
    }

    public void setStartDate(int startDate) {
        this.startDate = startDate;
    }

    public int getEndDate() {
        return endDate;
    }

    public void setEndDate(int endDate) {
        this.endDate = endDate;
    }

    /**
     * The adapter reads this to pick the row layout; a bean whose type was never set returns 0.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
