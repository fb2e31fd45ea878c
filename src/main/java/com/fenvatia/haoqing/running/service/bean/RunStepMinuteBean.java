/*
 * Serializable data holder for one step entry: an int key, a float fKey, the steps as text and an
 * isLast flag, each read and written through plain accessors.
 */
package com.fenvatia.haoqing.running.service.bean;

import java.io.Serializable;

public class RunStepMinuteBean implements Serializable {
    private int key;
    /**
     * Steps are stored as a String and are not parsed here.
     */
    private String steps;
    private float fKey;
    private boolean isLast;

    public int getKey() {
        return this.key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getSteps() {
        return this.steps;
    }

    public void setSteps(String steps) {
        this.steps = steps;
    }

    public float getfKey() {
        return this.fKey;
    }

    public void setfKey(float fKey) {
        this.fKey = fKey;
    }

    public boolean isLast() {
        return this.isLast;
    }

    public void setLast(boolean last) {
        this.isLast = last;
    }
}
