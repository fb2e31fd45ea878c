/*
 * Serializable result of the date-range list call: the measurement records, a target size and an
 * int first date, with plain accessors and no logic.
 */
package com.fenvatia.scale.ui.activity.bodysize.bean;

import java.io.Serializable;
import java.util.List;

public class BodySizeListBean implements Serializable {
    /**
     * Holds the records returned for the requested range, each as a BodySizeBean.
     */
    private List<BodySizeBean> bodyCircums;
    private float targetSize;
    private int firstDate;

    public List<BodySizeBean> getBodyCircums() {
        return bodyCircums;
    }

    public int getFirstDate() {
        return firstDate;
    }

    public float getTargetSize() {
        return targetSize;
    }

    public void setBodyCircums(List<BodySizeBean> bodyCircums) {
        this.bodyCircums = bodyCircums;
    }

    public void setFirstDate(int firstDate) {
        this.firstDate = firstDate;
    }

    public void setTargetSize(float targetSize) {
        this.targetSize = targetSize;
    }
}
