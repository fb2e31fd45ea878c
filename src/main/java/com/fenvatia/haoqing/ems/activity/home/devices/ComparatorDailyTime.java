package com.fenvatia.haoqing.ems.activity.home.devices;

import com.fenvatia.haoqing.ems.net.EmsDailyBean;

import java.util.Comparator;

/** Orders training records newest first by creation time, so the first is the last session. */
public class ComparatorDailyTime implements Comparator<EmsDailyBean> {

    @Override
    public int compare(EmsDailyBean o1, EmsDailyBean o2) {
        return Integer.compare(o2.getCreateTime(), o1.getCreateTime());
    }
}
