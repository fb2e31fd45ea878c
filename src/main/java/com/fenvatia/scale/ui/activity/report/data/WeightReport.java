/*
 * Holds the values of one body measurement: weight, BMI, body fat, muscle, water, bone, visceral
 * fat, calorie, an int status and a text label, each read and written through a plain getter and
 * setter with no checks. Numbers default to 0 and the label to null until set. The surface view
 * reads only the weight, which it uses directly as the curve's y coordinate.
 */
package com.fenvatia.scale.ui.activity.report.data;

import java.io.Serializable;

public class WeightReport implements Serializable{
    /**
     * A fixed id keeps Java serialization compatible across rebuilds while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 312410612223732461L;
    private float weight;
    private float bmi;
    private float bodyFat;
    private float muscle;
    private float water;
    private float bone;
    private int status;
    private float visceralFat;
    private float calorie;
    private String label;

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public float getBmi() {
        return bmi;
    }

    public void setBmi(float bmi) {
        this.bmi = bmi;
    }

    public float getBodyFat() {
        return bodyFat;
    }

    public void setBodyFat(float bodyFat) {
        this.bodyFat = bodyFat;
    }

    public float getMuscle() {
        return muscle;
    }

    public void setMuscle(float muscle) {
        this.muscle = muscle;
    }

    public float getWater() {
        return water;
    }

    public void setWater(float water) {
        this.water = water;
    }

    public float getBone() {
        return bone;
    }

    public void setBone(float bone) {
        this.bone = bone;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public float getVisceralFat() {
        return visceralFat;
    }

    public void setVisceralFat(float visceralFat) {
        this.visceralFat = visceralFat;
    }

    public float getCalorie() {
        return calorie;
    }

    public void setCalorie(float calorie) {
        this.calorie = calorie;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
