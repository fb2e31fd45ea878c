/*
 * Serializable holder for one count, availableTimes, set and read through its getter and setter.
 */
package com.fenvatia.haoqing.health.airecognition.bean;

import java.io.Serializable;

public class HealthAIRecognitionFreeBean implements Serializable {

    private int availableTimes;

    public int getAvailableTimes() {
        return availableTimes;
    }

    public void setAvailableTimes(int availableTimes) {
        this.availableTimes = availableTimes;
    }
}
