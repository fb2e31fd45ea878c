/*
 * Wraps one piece of course-home data with an int itemType and a clear flag, and orders items by
 * itemType through compareTo. It implements VisibilityItem without tracking visibility:
 * getVisibilityPercents always returns 0, setActive only writes a log line, and deactivate and
 * setActiveNoChange do nothing.
 */
package com.fenvatia.scale.ui.activity.course.bean;

import android.view.View;

import java.io.Serializable;

import timber.log.Timber;
import unnamed.VisibilityItem;

public class CourseHomeItem<T> implements Serializable, VisibilityItem, Comparable<CourseHomeItem<T>> {


    /**
     * Serializing the item serializes this value too, so T's runtime class must be Serializable.
     */
    private T dataSource; //数据类


    private int itemType;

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

    @Override
    public int getVisibilityPercents(View view) {
        return 0;
    }

    @Override
    public void setActive(View view, int i) {
        Timber.e("tubage:setActive iiii:" + i);
    }

    @Override
    public void deactivate(View view, int i) {

    }

    @Override
    public void setActiveNoChange(View view, int i) {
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

    /**
     * 按 itemType 升序
     * @param o the object to be compared.
     */
    @Override
    public int compareTo(CourseHomeItem<T> o) {
        // Types 3, 1, 2 sort to 1, 2, 3; equal types compare as 0, so a stable sort such as
        // Collections.sort keeps their original order.
        if (o.getItemType() > itemType) {
            return -1;
        } else if (o.getItemType() == itemType) {
            return 0;
        } else {
            return 1;
        }

    }
}
