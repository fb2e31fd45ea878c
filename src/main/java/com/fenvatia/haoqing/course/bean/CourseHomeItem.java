/*
 * Wraps any data object with an int item type and a clear flag, and sorts by that item type. It
 * also implements VisibilityCallback, where it always reports zero visibility, only logs on
 * activation and does nothing on the other calls.
 */
package com.fenvatia.haoqing.course.bean;

import android.view.View;

import java.io.Serializable;

import logging.Logger;

import app.view.visibility.VisibilityCallback;

public class CourseHomeItem<T> implements VisibilityCallback, Serializable, Comparable<CourseHomeItem<T>> {

    private int itemType;
    private T dataSource;

    private boolean clear;

    public T getDataSource() {
        return dataSource;
    }

    public int getItemType() {
        return itemType;
    }

    public boolean isClear() {
        return clear;
    }

    public void setClear(boolean clear) {
        this.clear = clear;
    }

    public void setDataSource(T dataSource) {
        this.dataSource = dataSource;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getVisibilityPercents(View view) {
        // Always 0, whatever view is passed.
        return 0;
    }

    @Override
    public void setActive(View view, int i) {
        Logger.e("devlog:setActive" + " iiii:" + i);
    }

    @Override
    public void setActiveNoChange(View view, int i) {

    }

    @Override
    public void deactivate(View view, int i) {

    }

    /**
     * Orders by ascending item type: an item of type 2 compared with one of type 5 returns -1, and
     * equal types return 0.
     */
    @Override
    public int compareTo(CourseHomeItem<T> o) {
        if (o.getItemType() > itemType) {
            return -1;
        } else if (o.getItemType() == itemType) {
            return 0;
        } else {
            return 1;
        }
    }
}
