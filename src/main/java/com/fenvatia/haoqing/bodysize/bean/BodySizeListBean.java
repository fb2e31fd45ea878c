/*
 * Serializable range response: a first date, the list of measurements, and the target size, which
 * the presenter draws only when it is above 0; a null or empty list makes the curve a placeholder.
 */
package com.fenvatia.haoqing.bodysize.bean;

import java.io.Serializable;
import java.util.List;

public class BodySizeListBean implements Serializable {

    private int firstDate;
    private List<BodySizeBean> bodyCircums;
    //目标值
    private float targetSize;

    public int getFirstDate() {
        return firstDate;
    }

    public void setFirstDate(int firstDate) {
        this.firstDate = firstDate;
    }

    public List<BodySizeBean> getBodyCircums() {
        return bodyCircums;
    }

    public void setBodyCircums(List<BodySizeBean> bodyCircums) {
        this.bodyCircums = bodyCircums;
    }

    public float getTargetSize() {
        return targetSize;
    }

    public void setTargetSize(float targetSize) {
        this.targetSize = targetSize;
    }
}
