/*
 * Holds a check-in record: the cards checked in plus consecutive and total day counts, with plain
 * accessors and no check tying the two counts together.
 */
package com.fenvatia.scale.logic.bean.weightcard;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 打卡实体
 */
public class ClockRecord implements Serializable {
    ArrayList<Card> clockCards;//卡片列表
    int continueDays;//连续打卡天数
    int totalDays;//总打卡天数

    /**
     * Exposes clockCards under the name getCards and returns the stored list itself.
     */
    public ArrayList<Card> getCards() {
        return clockCards;
    }

    public int getContinueDays() {
        return continueDays;
    }

    public int getTotalDays() {
        return totalDays;
    }

    public void setCards(ArrayList<Card> cards) {
        this.clockCards = cards;
    }

    public void setContinueDays(int continueDays) {
        this.continueDays = continueDays;
    }

    public void setTotalDays(int totalDays) {
        this.totalDays = totalDays;
    }
}
