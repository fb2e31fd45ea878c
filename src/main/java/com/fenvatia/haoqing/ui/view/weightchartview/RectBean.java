/*
 * Serializable holder pairing an int date value with an untyped detail object; toString prints
 * only the detail, not the date.
 */
package com.fenvatia.haoqing.ui.view.weightchartview;

import java.io.Serializable;

public class RectBean implements Serializable {


    private int dateUnix;

    /**
     * Held as Object, so callers cast on read, and Java serialization of the bean fails unless the
     * stored value is itself serializable.
     */
    private Object mDetail;

    public int getDateUnix() {
        return dateUnix;
    }

    public Object getDetail() {
        return mDetail;
    }

    public void setDateUnix(int dateUnix) {
        this.dateUnix = dateUnix;
    }

    public void setDetail(Object detail) {
        mDetail = detail;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RectBean");
        sb.append("=[");
        sb.append("detail =");
        sb.append(mDetail);
        sb.append("]");
        return sb.toString();
    }
}
