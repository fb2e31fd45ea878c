package com.fenvatia.scale.common;

import com.fenvatia.haoqing.logic.bean.WeightInfo;

import java.util.List;

/**
 * The older user report's averages over a day's weighings (older-version helper, written from its
 * caller UserReportFragment): field 0 weight, 1 body fat, 2 muscle, 3 water; weighings without the
 * value (0) are left out, and none gives 0.
 */
public final class WeightStatistics {

    private WeightStatistics() {
    }

    public static float getAverage(List<WeightInfo> weightInfos, int field) {
        if (weightInfos == null) {
            return 0f;
        }
        float sum = 0f;
        int count = 0;
        for (WeightInfo info : weightInfos) {
            float value = field == 0 ? info.getWeight() : field == 1 ? info.getFat()
                    : field == 2 ? info.getMuscle() : info.getWater();
            if (value > 0) {
                sum += value;
                count++;
            }
        }
        return count == 0 ? 0f : sum / count;
    }
}
