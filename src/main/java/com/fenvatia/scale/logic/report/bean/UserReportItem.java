/*
 * Holds one report entry: an untyped detail object, three period differences, and averages for
 * weight, fat, muscle and water. All values come in through setters and go out through getters.
 * The class computes nothing itself, so callers own the arithmetic and the order in which fields
 * are filled. It implements Serializable, so serializing an item also serializes whatever sits in
 * the detail field, which must then be serializable too.
 */
package com.fenvatia.scale.logic.report.bean;

import java.io.Serializable;

public class UserReportItem implements Serializable {

    /**
     * Untyped payload. getDetail/setDetail and getmDetail/setmDetail read and write this same
     * field, so either pair may be used.
     */
    private Object mDetail;
    /**
     * Starts at -1 rather than 0, so an item whose setter never ran reports -1. fatDifference
     * starts at -1 too, while muscleDifference starts at 0.
     */
    private float dataDifference = -1; // 数据周期计算差值
    private float fatDifference = -1;// 周期脂肪差值、
    private float muscleDifference = 0; // 周期肌肉差值

    private float averageWeightDiff;
    private float averageFatDiff;

    private float averageWeight;
    private float averageFat;
    private float averageMuscle;
    private float averageWater;


    public float getAverageFat() {
        return averageFat;
    }

    public float getAverageFatDiff() {
        return averageFatDiff;
    }

    public float getAverageMuscle() {
        return averageMuscle;
    }

    public float getAverageWater() {
        return averageWater;
    }

    public float getAverageWeight() {
        return averageWeight;
    }

    public float getAverageWeightDiff() {
        return averageWeightDiff;
    }

    public float getDataDifference() {
        return dataDifference;
    }

    public Object getDetail() {
        return mDetail;
    }

    /**
     * Only the getter is marked deprecated: setFatDifference is not, and toString still prints the
     * field.
     */
    @Deprecated
    public float getFatDifference() {
        return fatDifference;
    }

    public float getMuscleDifference() {
        return muscleDifference;
    }

    public Object getmDetail() {
        return mDetail;
    }

    public void setAverageFat(float averageFat) {
        this.averageFat = averageFat;
    }

    public void setAverageFatDiff(float averageFatDiff) {
        this.averageFatDiff = averageFatDiff;
    }

    public void setAverageMuscle(float averageMuscle) {
        this.averageMuscle = averageMuscle;
    }

    public void setAverageWater(float averageWater) {
        this.averageWater = averageWater;
    }

    public void setAverageWeight(float averageWeight) {
        this.averageWeight = averageWeight;
    }

    public void setAverageWeightDiff(float averageWeightDiff) {
        this.averageWeightDiff = averageWeightDiff;
    }

    public void setDataDifference(float dataDifference) {
        this.dataDifference = dataDifference;
    }

    public void setDetail(Object mDetail) {
        this.mDetail = mDetail;
    }

    public void setFatDifference(float fatDifference) {
        this.fatDifference = fatDifference;
    }

    public void setMuscleDifference(float muscleDifference) {
        this.muscleDifference = muscleDifference;
    }

    public void setmDetail(Object mDetail) {
        this.mDetail = mDetail;
    }

    @Override
    public String toString() {
        return "UserReportItem [mDetail=" + mDetail +
                ", dataDifference=" + dataDifference + ", fatDifference=" + fatDifference + ", averageWeightDiff=" + averageWeightDiff + ", averageFatDiff="
                + averageFatDiff + ", averageWeight=" + averageWeight + ", averageFat=" + averageFat + "]";
    }

}
