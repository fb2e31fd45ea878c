// Stand-in for the Huawei Health Kit (HiHealth) class com.huawei.hihealthkit.data.HiHealthPointData
// (a sample with one value).
package com.huawei.hihealthkit.data;

public class HiHealthPointData extends HiHealthData {
    private final int value;

    public HiHealthPointData(int type, long startTime, long endTime, int value) {
        super(type, startTime, endTime);
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
