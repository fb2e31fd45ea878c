package com.fenvatia.haoqing.logic.bean;

/**
 * Where one body value stands against its standard: the band's level (2 is normal), its title,
 * the band's bounds and the measured value.
 */
public class BodyIndicatorBean {
    private int type;
    private int level;
    private String title;
    private float min;
    private float max;
    private float value;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLevelName() {
        return title;
    }

    public float getMin() {
        return min;
    }

    public void setMin(float min) {
        this.min = min;
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
