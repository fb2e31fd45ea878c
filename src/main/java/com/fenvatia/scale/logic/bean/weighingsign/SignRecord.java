package com.fenvatia.scale.logic.bean.weighingsign;

import java.io.Serializable;

/**
 * One weighing check-in of the older version's weighing sign list (written from its caller,
 * WeighingSignFragment, which pages them in from the server): when it was made (seconds, as
 * WeighingSignInfo's last check-in time) and the weight then (kg). WeighingSignAdapter shows one
 * row each.
 */
public class SignRecord implements Serializable {

    private int createTime;
    private float weight;

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }
}
