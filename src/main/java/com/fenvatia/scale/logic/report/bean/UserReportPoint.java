/*
 * Chart point for the report. The inherited PointF x and y carry the position, and the added
 * fields carry fat and muscle values, presence flags, a dashed-line flag, the date and a
 * horizontal fat offset. Every field is plain state set by callers, and nothing is derived here.
 * clone gives a copy that can be moved or changed without touching the original, though both still
 * refer to the same Date.
 */
package com.fenvatia.scale.logic.report.bean;

import android.annotation.SuppressLint;
import android.graphics.PointF;

import java.util.Date;

/**
 * Suppresses the lint check asking for a CREATOR, which PointF's Parcelable contract would
 * otherwise expect this subclass to declare.
 */
@SuppressLint("ParcelCreator")
public class UserReportPoint extends PointF implements Cloneable {

    private boolean hasWeight;
    private boolean hasFat;
    private float fat;
    private float muscle;
    private boolean isDashed;
    private Date date;
    private boolean isZero;
    private boolean isMuscleZero;
    private float offsetFatX;

    /**
     * The no-argument constructor leaves x, y and every added field at zero, false or null.
     */
    public UserReportPoint() {
    }

    public UserReportPoint(float x, float y) {
        super(x, y);
    }

    /**
     * Object.clone makes a field-by-field copy, which succeeds because this class implements
     * Cloneable. The declared exception is therefore not raised by this class itself.
     */
    @Override
    public UserReportPoint clone() throws CloneNotSupportedException {
        UserReportPoint cloneObj = null;
        cloneObj = (UserReportPoint) super.clone();
        return cloneObj;
    }

    public Date getDate() {
        return date;
    }

    public float getFat() {
        return fat;
    }

    public float getMuscle() {
        return muscle;
    }

    public float getOffsetFatX() {
        return offsetFatX;
    }

    public boolean isDashed() {
        return isDashed;
    }

    public boolean hasFat() {
        return hasFat;
    }

    public boolean hasWeight() {
        return hasWeight;
    }

    public boolean isMuscleZero() {
        return isMuscleZero;
    }

    public boolean isZero() {
        return isZero;
    }

    public void setDashed(boolean isDashed) {
        this.isDashed = isDashed;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setFat(float fatY) {
        this.fat = fatY;
    }

    public void setHasFat(boolean hasFat) {
        this.hasFat = hasFat;
    }

    public void setHasWeight(boolean hasWeight) {
        this.hasWeight = hasWeight;
    }

    public void setZero(boolean isZero) {
        this.isZero = isZero;
    }

    public void setMuscle(float muscle) {
        this.muscle = muscle;
    }

    public void setMuscleZero(boolean isMuscleZero) {
        this.isMuscleZero = isMuscleZero;
    }

    @Override
    public String toString() {
        return "UserReportPoint{" +
                "hasWeight=" + hasWeight +
                ", hasFat=" + hasFat +
                ", fat=" + fat +
                ", muscle=" + muscle +
                ", isDashed=" + isDashed +
                ", date=" + date +
                ", isZero=" + isZero +
                ", isMuscleZero=" + isMuscleZero +
                ", offsetFatX=" + offsetFatX +
                '}';
    }

    public void setOffsetFatX(float offsetFatX) {
        this.offsetFatX = offsetFatX;
    }
}
