/*
 * Holds one chart point as a date, an integer day number and a weight, is serializable, and prints
 * all three fields through toString.
 */
package com.fenvatia.haoqing.velrono.main.view.chart;

import java.io.Serializable;
import java.util.Date;

public class PredictedWeightPoint implements Serializable {

    public Date date;

    public int dateNum;

    public float weight;

    public PredictedWeightPoint(Date date, int dateNum, float weight) {
        this.date = date;
        this.dateNum = dateNum;
        this.weight = weight;
    }

    @Override
    public String toString() {
        return "PredictedWeightPoint{" +
                "date=" + date +
                ", dateNum=" + dateNum +
                ", weight=" + weight +
                '}';
    }
}
