/*
 * Holds one exercise's sign-in settings (group and weight-unit flags, a quantityUnit code and a
 * speed) and can be copied with clone.
 */
package com.fenvatia.scale.ui.activity.health.bean;

import java.io.Serializable;

public class HealthSignInExerciseAttr implements Serializable, Cloneable {
    /**
     * A fixed serialVersionUID keeps serialized copies readable after compatible class changes.
     */
    private static final long serialVersionUID = -3832330835312412964L;
    private boolean isGroup;
    private boolean isWeightUnit;
    private int quantityUnit;
    private float speed;

    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public boolean isWeightUnit() {
        return isWeightUnit;
    }

    public void setWeightUnit(boolean weightUnit) {
        isWeightUnit = weightUnit;
    }

    public int getQuantityUnit() {
        return quantityUnit;
    }

    public void setQuantityUnit(int quantityUnit) {
        this.quantityUnit = quantityUnit;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    @Override
    protected HealthSignInExerciseAttr clone() throws CloneNotSupportedException {
        // Object.clone copies field by field, and all fields are primitives, so the copy shares no
        // state with the original.
        return (HealthSignInExerciseAttr) super.clone();
    }
}
