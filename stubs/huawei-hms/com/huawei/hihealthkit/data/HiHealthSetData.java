// Stand-in for the Huawei Health Kit (HiHealth) class com.huawei.hihealthkit.data.HiHealthSetData (a
// sample with several values keyed by field id).
package com.huawei.hihealthkit.data;

import java.util.Map;

public class HiHealthSetData extends HiHealthData {
    private final Map map;

    public HiHealthSetData(int type, Map map, long startTime, long endTime) {
        super(type, startTime, endTime);
        this.map = map;
    }

    public Map getMap() {
        return map;
    }
}
