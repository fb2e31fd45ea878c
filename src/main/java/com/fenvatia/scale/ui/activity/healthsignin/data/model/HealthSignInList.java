/*
 * Aggregate model holding four lists: wait punch entries, cards, step counter entries and bmr
 * records. cardList is typed as the abstract item, so each element is a diet, exercise or grouping
 * exercise card, chosen by HealthSignInListItemJsonAdapter when that adapter is registered. Moshi
 * leaves a list null when its key is absent from the JSON.
 */
package com.fenvatia.scale.ui.activity.healthsignin.data.model;

import java.util.List;

public class HealthSignInList {

    
    private List<HealthSignInListWaitPunch> waitPunchList;
    
    private List<HealthSignInListItem> cardList;
    
    private List<HealthSignInListStepCounter> stepCounterList;
    
    private List<HealthSignInBmr> bmrList;

    public List<HealthSignInListItem> getCardList() {
        return cardList;
    }

    public void setCardList(List<HealthSignInListItem> cardList) {
        this.cardList = cardList;
    }

    public List<HealthSignInListStepCounter> getStepCounterList() {
        return stepCounterList;
    }

    public void setStepCounterList(List<HealthSignInListStepCounter> stepCounterList) {
        this.stepCounterList = stepCounterList;
    }

    public List<HealthSignInListWaitPunch> getWaitPunchList() {
        return waitPunchList;
    }

    public void setWaitPunchList(List<HealthSignInListWaitPunch> waitPunchList) {
        this.waitPunchList = waitPunchList;
    }

    public List<HealthSignInBmr> getBmrList() {
        return bmrList;
    }

    public void setBmrList(List<HealthSignInBmr> bmrList) {
        this.bmrList = bmrList;
    }
}
