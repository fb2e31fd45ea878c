/*
 * Daily record of integer intake and burn totals keyed by a long punchDay, with a fastCard flag;
 * HealthSignInListBmr holds a list of these records.
 */
package com.fenvatia.scale.ui.activity.healthsignin.data.model;

public class HealthSignInIntakeAndBurn {

    
    private int burn;
    
    private long punchDay;
    
    private int intake;
    
    private boolean fastCard;

    public int getBurn() {
        return burn;
    }

    public void setBurn(int burn) {
        this.burn = burn;
    }

    public long getPunchDay() {
        return punchDay;
    }

    public void setPunchDay(long punchDay) {
        this.punchDay = punchDay;
    }

    public int getIntake() {
        return intake;
    }

    public void setIntake(int intake) {
        this.intake = intake;
    }

    public boolean isFastCard() {
        return fastCard;
    }

    public void setFastCard(boolean fastCard) {
        this.fastCard = fastCard;
    }
}
