/*
 * Holds two int flags, hasSportPlan and hasTargetWeightPlan, together with a list of Sport
 * entries; only getSports adds behaviour beyond plain field access.
 */
package com.fenvatia.scale.ui.activity.newtarge.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PunchCardRecommendSportBean implements Serializable {
    private int hasSportPlan;
    private int hasTargetWeightPlan;
    private List<Sport> sports;

    public int getHasSportPlan() {
        return hasSportPlan;
    }

    public void setHasSportPlan(int hasSportPlan) {
        this.hasSportPlan = hasSportPlan;
    }

    public int getHasTargetWeightPlan() {
        return hasTargetWeightPlan;
    }

    public void setHasTargetWeightPlan(int hasTargetWeightPlan) {
        this.hasTargetWeightPlan = hasTargetWeightPlan;
    }

    public List<Sport> getSports() {
        // A null list comes back as a new empty ArrayList that is not kept, so additions to it
        // never reach the bean, and toString still prints null.
        return sports == null ? new ArrayList<Sport>() : sports;
    }

    public void setSports(List<Sport> sports) {
        this.sports = sports;
    }

    @Override
    public String toString() {
        return "PunchCardRecommendSportBean{" +
                "hasSportPlan=" + hasSportPlan +
                ", hasTargetWeightPlan=" + hasTargetWeightPlan +
                ", sports=" + sports +
                '}';
    }
}
