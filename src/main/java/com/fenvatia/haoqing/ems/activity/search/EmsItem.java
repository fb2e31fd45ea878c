/*
 * Holds one list entry: a BleDevice paired with an int state supplied by the caller, both stored
 * as given.
 */
package com.fenvatia.haoqing.ems.activity.search;

import com.fenvatia.ble.bean.BleDevice;

/**
 * @desc 我的Item的类
 */
public class EmsItem {
    int state;//用哪个type
    BleDevice bean;
    public EmsItem(int state, BleDevice bean) {
        this.state = state;
        this.bean = bean;
    }
}
