/*
 * Pairs a list of heart-rate samples with a statistics bean, as getHeartRatesDetail returns them.
 */
package com.fenvatia.scale.dralerex.bean;

import java.io.Serializable;
import java.util.List;

public class RopeV2HeartRatesDetailBean implements Serializable {

    private List<RopeV2HeartRatesInfo> heartRates;

    private RopeV2HeartRatesStatisticsBean heartRateStat;

    /**
     * Lets reflection-based parsers create an instance before filling in the fields; both stay
     * null until set.
     */
    public RopeV2HeartRatesDetailBean() {}

    /**
     * Stores the given list and statistics by reference, with no copy and no null checks, so later
     * edits to the caller's list show here.
     */
    public RopeV2HeartRatesDetailBean(List<RopeV2HeartRatesInfo> heartRates, RopeV2HeartRatesStatisticsBean heartRateStat){
        this.heartRates = heartRates;
        this.heartRateStat = heartRateStat;
    }

    public RopeV2HeartRatesStatisticsBean getHeartRateStat() {
        return heartRateStat;
    }

    public List<RopeV2HeartRatesInfo> getHeartRates() {
        return heartRates;
    }

    public void setHeartRateStat(RopeV2HeartRatesStatisticsBean heartRateStat) {
        this.heartRateStat = heartRateStat;
    }

    public void setHeartRates(List<RopeV2HeartRatesInfo> heartRates) {
        this.heartRates = heartRates;
    }

    @Override
    public String toString() {
        return "RopeV2HeartRatesDetailBean{" +
                "heartRates=" + heartRates +
                ", heartRateStat=" + heartRateStat +
                '}';
    }
}
