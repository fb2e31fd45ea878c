/*
 * Groups offline heart-rate data. Its map has the shape parseOfflineHrData fills, an index mapped
 * to a list of samples, and sits beside an index, a start time and a target.
 */
package com.fenvatia.haoqing.dralerex.ble;

import android.util.SparseArray;

import java.io.Serializable;
import java.util.ArrayList;

public class RopeV2OfflineHrDecodeBean implements Serializable {
    int index;
    /**
     * Null until setOfflineHrSparseArray is called.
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

    /**
     * The array is stored by reference, and the getter returns it uncopied, so puts the caller
     * makes after this call show up through the getter.
     */
    public void setOfflineHrSparseArray(SparseArray<ArrayList<RopeV2DecodeHrBean>> sparseArray) {
        this.offlineHrSparseArray = sparseArray;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setTarget(int target) {
        this.target = target;
    }
}
