/*
 * Holds the optional attributes of an exercise: speed, a grouping flag, a weight-unit flag and an
 * integer quantity unit. clone can duplicate it, and SportBean.toAttrBean builds instances of it
 * from JSON text.
 */
package com.fenvatia.haoqing.health.bean;

import java.io.Serializable;

public class HealthSignInExerciseAttr implements Serializable, Cloneable {

    /**
     * The fixed serialVersionUID keeps serialized forms readable across builds, provided the
     * fields stay compatible.
     */
    private static final long serialVersionUID = -3832330835312412964L;
    private float speed; // 速度
    private boolean isGroup; // 是否分组
    private boolean isWeightUnit; // 重量单位
    private int quantityUnit; // 数量单位

    public int getQuantityUnit() {
        return quantityUnit;
    }

    public float getSpeed() {
        return speed;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public boolean isWeightUnit() {
        return isWeightUnit;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public void setQuantityUnit(int quantityUnit) {
        this.quantityUnit = quantityUnit;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setWeightUnit(boolean weightUnit) {
        isWeightUnit = weightUnit;
    }

    @Override
    public HealthSignInExerciseAttr clone() throws CloneNotSupportedException {
        return (HealthSignInExerciseAttr)super.clone();
    }
}
