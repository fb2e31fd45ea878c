/*
 * Serializable record that holds one bmr float and the long createTime of that reading; the list
 * models hold it in their bmrList fields.
 */
package com.fenvatia.scale.ui.activity.healthsignin.data.model;

import java.io.Serializable;

public class HealthSignInBmr implements Serializable {

    /**
     * A fixed serialVersionUID keeps earlier serialized copies readable after compatible edits;
     * changing it makes them unreadable.
     */
    private static final long serialVersionUID = -2961765837351177199L;
    
    private float bmr;
    private long createTime;

    public float getBmr() {
        return bmr;
    }

    public void setBmr(float bmr) {
        this.bmr = bmr;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
