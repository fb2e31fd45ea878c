package com.fenvatia.scale.logic.pedometer;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.running.RunningRepository;
import com.fenvatia.haoqing.running.bean.RunningLocations;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * The older pedometer's run data (written from its run share page). The older pedometer's run
 * screen now runs on the program's running module, so the run read here is the current user's
 * latest finished run of that module (RunningRepository.getLatestLocalRecord; none: an empty run).
 * The route is given as the share page reads it, "longitude,latitude;..." from the record's
 * locations; the steps are the sum of its per-minute steps; the distance in km (2 decimals); the
 * calories in kcal; the duration in seconds.
 */
public class RunDataManager {

    private final RunRecordBean record;

    private RunDataManager(RunRecordBean record) {
        this.record = record;
    }

    /** Reads the latest finished run each time. */
    public static RunDataManager getInstance(Context context) {
        RunRecordBean record = new RunningRepository()
                .getLatestLocalRecord(context, UserManager.getInstance().getUserId())
                .onErrorReturnItem(new RunRecordBean())
                .blockingFirst(new RunRecordBean());
        return new RunDataManager(record);
    }

    public boolean hasRoute() {
        return record.getLocations() != null && !record.getLocations().isEmpty();
    }

    public String getRoute() {
        StringBuilder route = new StringBuilder();
        if (hasRoute()) {
            List<RunningLocations> locations = JSON.parseArray(record.getLocations(), RunningLocations.class);
            for (RunningLocations location : locations) {
                if (route.length() > 0) {
                    route.append(';');
                }
                route.append(location.getLng()).append(',').append(location.getLat());
            }
        }
        return route.toString();
    }

    public int getSteps() {
        int steps = 0;
        if (record.getSteps() != null && !record.getSteps().isEmpty()) {
            for (Integer minute : JSON.parseArray(record.getSteps(), Integer.class)) {
                steps += minute == null ? 0 : minute;
            }
        }
        return steps;
    }

    public float getDistance() {
        return new BigDecimal(record.getDistance()).divide(new BigDecimal(1000), 2, RoundingMode.HALF_UP).floatValue();
    }

    public double getCalorie() {
        return record.getEnergy();
    }

    public int getDuration() {
        return record.getDuration();
    }
}
