/*
 * Serializable value holder pairing an integer key and a float key with a step string and a
 * last-item flag. It has no logic: each setter stores its argument as given, and nothing keeps the
 * two keys consistent.
 */
package com.fenvatia.runningmodule.service.bean;

import java.io.Serializable;

public class RunStepMinuteBean implements Serializable {
    private int key;
    private String steps;
    private float fKey;

    private boolean isLast;

    public int getKey() {
        return key;
    }

    public String getSteps() {
        return steps;
    }

    public float getfKey() {
        return fKey;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public void setSteps(String steps) {
        this.steps = steps;
    }

    public void setfKey(float fKey) {
        this.fKey = fKey;
    }
}
