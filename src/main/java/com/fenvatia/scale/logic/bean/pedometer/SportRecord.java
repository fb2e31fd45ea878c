package com.fenvatia.scale.logic.bean.pedometer;

/**
 * A day's step record of the older user report (older-version bean, written from its reader
 * UserReportFragment.buildSportItem): the day (yyyyMMdd), steps, walk and run parts, distances in
 * metres, calories, and the day's extra detail.
 */
public class SportRecord {

    private int dateNum;
    private int stepCount;
    private int walkStepCount;
    private int runTime;
    private float distance;
    private float walkDistance;
    private float runDistance;
    private int calories;
    private int walkCalories;
    private int runCalories;
    private Object extra;

    public int getDateNum() {
        return dateNum;
    }

    public int getStepCount() {
        return stepCount;
    }

    public int getWalkStepCount() {
        return walkStepCount;
    }

    public int getRunTime() {
        return runTime;
    }

    public float getDistance() {
        return distance;
    }

    public float getWalkDistance() {
        return walkDistance;
    }

    public float getRunDistance() {
        return runDistance;
    }

    public int getCalories() {
        return calories;
    }

    public int getWalkCalories() {
        return walkCalories;
    }

    public int getRunCalories() {
        return runCalories;
    }

    public Object getExtra() {
        return extra;
    }
}
