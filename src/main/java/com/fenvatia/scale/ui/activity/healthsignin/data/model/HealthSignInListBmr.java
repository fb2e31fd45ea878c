/*
 * Groups three lists: daily intake and burn totals, step counter entries and bmr records. The step
 * counter field here is named stepCounters, while HealthSignInList uses stepCounterList, so the
 * two classes read different JSON keys for the same element type.
 */
package com.fenvatia.scale.ui.activity.healthsignin.data.model;

import java.util.List;

public class HealthSignInListBmr {
    
    
    private List<HealthSignInIntakeAndBurn> intakeAndBurn;
    
    private List<HealthSignInListStepCounter> stepCounters;
    
    private List<HealthSignInBmr> bmrList;

    public List<HealthSignInIntakeAndBurn> getIntakeAndBurn() {
        return intakeAndBurn;
    }

    public void setIntakeAndBurn(List<HealthSignInIntakeAndBurn> intakeAndBurn) {
        this.intakeAndBurn = intakeAndBurn;
    }

    public List<HealthSignInBmr> getBmrList() {
        return bmrList;
    }

    public void setBmrList(List<HealthSignInBmr> bmrList) {
        this.bmrList = bmrList;
    }

    public List<HealthSignInListStepCounter> getStepCounters() {
        return stepCounters;
    }

    public void setStepCounters(List<HealthSignInListStepCounter> stepCounters) {
        this.stepCounters = stepCounters;
    }
}
