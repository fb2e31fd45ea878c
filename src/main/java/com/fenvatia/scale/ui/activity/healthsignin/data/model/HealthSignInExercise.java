/*
 * Serializable, cloneable record of one exercise, holding id, name, type, a met float, punchType,
 * updateTime, useDegree, status and a nested attribute object. Moshi fills it through its fields.
 * The attr field is read through HealthSignInExerciseAttrAdapter wherever that adapter is
 * registered. clone gives the copy its own attr, so changing the copy's attribute values leaves
 * the source untouched.
 */
package com.fenvatia.scale.ui.activity.healthsignin.data.model;

import java.io.Serializable;

public class HealthSignInExercise implements Serializable, Cloneable {
    
    private static final long serialVersionUID = -361343590905107854L;
    
    private int id;
    
    private String name;
    
    private String type;
    
    private float met;
    
    private int punchType;
    
    private long updateTime;
    
    private int useDegree;
    
    private int status;
    
    /**
     * This nested object is the one whose isGroup flag decides between grouping and plain exercise
     * handling elsewhere.
     */
    private HealthSignInExerciseAttr attr;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public float getMet() {
        return met;
    }

    public void setMet(float met) {
        this.met = met;
    }

    public int getPunchType() {
        return punchType;
    }

    public void setPunchType(int punchType) {
        this.punchType = punchType;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getUseDegree() {
        return useDegree;
    }

    public void setUseDegree(int useDegree) {
        this.useDegree = useDegree;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public HealthSignInExerciseAttr getAttr() {
        return attr;
    }

    public void setAttr(HealthSignInExerciseAttr attr) {
        this.attr = attr;
    }
    
    /**
     * Object.clone copies the primitives and shares the String references, which is harmless
     * because String is immutable. attr is then replaced by its own clone. A null attr makes
     * attr.clone() throw NullPointerException, so an exercise must carry attr before it is cloned.
     */
    @Override
    protected HealthSignInExercise clone() throws CloneNotSupportedException {
        HealthSignInExercise exercise = (HealthSignInExercise) super.clone();
        exercise.setAttr(attr.clone());
        return exercise;
    }
}
