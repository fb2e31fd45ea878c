/*
 * Serializable, cloneable attribute set for an exercise: an isGroup flag, an isWeightUnit flag, an
 * integer quantityUnit and a float speed. HealthSignInListItemJsonAdapter reads isGroup to choose
 * the grouping exercise card class.
 */
package com.fenvatia.scale.ui.activity.healthsignin.data.model;

import java.io.Serializable;

public class HealthSignInExerciseAttr implements Serializable, Cloneable {

    
    private static final long serialVersionUID = -3832330835312412964L;
    
    
    /**
     * The fields keep the is prefix, while the accessors are isGroup and setGroup; the JSON keys
     * are written and read by hand in HealthSignInExerciseAttrAdapter.
     */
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
    
    /**
     * All fields are primitives, so the shallow copy from Object.clone is already independent of
     * the source.
     */
    @Override
    protected HealthSignInExerciseAttr clone() throws CloneNotSupportedException {
        return (HealthSignInExerciseAttr) super.clone();
    }
}
