// Stand-in for the Huawei Health Kit (HiHealth) class com.huawei.hihealthkit.data.HiHealthData (one
// stored sample).
package com.huawei.hihealthkit.data;

public class HiHealthData {
    private final int type;
    private final long startTime;
    private final long endTime;

    public HiHealthData(int type, long startTime, long endTime) {
        this.type = type;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public int getType() {
        return type;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
