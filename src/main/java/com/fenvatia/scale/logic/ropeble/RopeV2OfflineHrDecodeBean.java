/*
 * Groups offline heart-rate samples. An int-keyed SparseArray maps each key to a list of
 * RopeV2DecodeHrBean, kept alongside an index, a start time and a target.
 */
package com.fenvatia.scale.logic.ropeble;

import android.util.SparseArray;

import java.io.Serializable;
import java.util.ArrayList;

public class RopeV2OfflineHrDecodeBean implements Serializable {
    int index;
    /**
     * Null until set. The getter and setter hand over the same reference, so a caller changing the
     * array or its lists changes this bean.
     */
    SparseArray<ArrayList<RopeV2DecodeHrBean>> offlineHrSparseArray;
    int startTime;
    int target;

    public int getIndex() {
        return this.index;
    }

    public SparseArray<ArrayList<RopeV2DecodeHrBean>> getOfflineHrSparseArray() {
        return this.offlineHrSparseArray;
    }

    public int getStartTime() {
        return this.startTime;
    }

    public int getTarget() {
        return this.target;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setOfflineHrSparseArray(SparseArray<ArrayList<RopeV2DecodeHrBean>> offlineHrSparseArray) {
        this.offlineHrSparseArray = offlineHrSparseArray;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setTarget(int target) {
        this.target = target;
    }
}
