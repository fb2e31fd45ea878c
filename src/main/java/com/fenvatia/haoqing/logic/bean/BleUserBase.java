/*
 * Holds one user's body profile for a scale connection, reachable both as public fields and
 * through matching getters and setters. The constructor gives starting values, so a fresh profile
 * is never all zeros, and toString prints every field.
 */
package com.fenvatia.haoqing.logic.bean;

public class BleUserBase {
    /**
     * The constructor starts this at -1, so a body type that was never set differs from an
     * explicit 0.
     */
    public short bodyType;
    public float basisWeight;
    public int height;
    public short bust;
    public short waistLine;
    public short sex;
    public int age;
    public short unit;
    public int userId;

    /**
     * Starts false and changes only through setSyncBle or direct field access.
     */
    public boolean syncBle;

    /**
     * userId is not assigned here and keeps Java's default 0. sex, unit, age, bust and waistLine
     * get nonzero starting values, while height and basisWeight start at 0 until real values are
     * set.
     */
    public BleUserBase() {
        this.height = 0;
        this.basisWeight = 0f;
        this.bust = 90;
        this.sex = 1;
        this.unit = 1;
        this.age = 20;
        this.waistLine = 85;
        this.syncBle = false;
        this.bodyType = -1;
    }

    public int getAge() {
        return this.age;
    }

    public float getBasisWeight() {
        return this.basisWeight;
    }

    public short getBodyType() {
        return this.bodyType;
    }

    public short getBust() {
        return this.bust;
    }

    public int getHeight() {
        return this.height;
    }

    public short getSex() {
        return this.sex;
    }

    public short getUnit() {
        return this.unit;
    }

    public int getUserId() {
        return this.userId;
    }

    public short getWaistLine() {
        return this.waistLine;
    }

    public boolean isSyncBle() {
        return this.syncBle;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setBasisWeight(float basisWeight) {
        this.basisWeight = basisWeight;
    }

    public void setBodyType(short bodyType) {
        this.bodyType = bodyType;
    }

    public void setBust(short bust) {
        this.bust = bust;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setSex(short sex) {
        this.sex = sex;
    }

    public void setSyncBle(boolean syncBle) {
        this.syncBle = syncBle;
    }

    public void setUnit(short unit) {
        this.unit = unit;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setWaistLine(short waistLine) {
        this.waistLine = waistLine;
    }

    @Override
    public String toString() {
        // Prints userId first and then the other fields, using the label isSyncBle for syncBle.
        return "BleUserBase{userId=" + this.userId + ", height=" + this.height + ", basisWeight=" + this.basisWeight + ", bust=" + this.bust + ", sex=" + this.sex + ", unit=" + this.unit + ", age=" + this.age + ", waistLine=" + this.waistLine + ", isSyncBle=" + this.syncBle + ", bodyType=" + this.bodyType + '}';
    }
}
