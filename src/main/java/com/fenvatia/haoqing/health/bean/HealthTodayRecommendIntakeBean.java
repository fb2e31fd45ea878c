/*
 * Holds today's recommended intake: a total figure plus a ratio and a recommended amount for each
 * of carbohydrate, fat and protein. All seven values are boxed Float fields that start as null, so
 * a value that was never supplied can be told apart from zero.
 */
package com.fenvatia.haoqing.health.bean;

import java.io.Serializable;

public class HealthTodayRecommendIntakeBean implements Serializable {

    /**
     * Unboxing any of these getters into a float before its setter has run throws a
     * NullPointerException, so check for null first. Nothing here checks that the three ratios add
     * up to any total.
     */
    private Float carbsRatio;
    private Float carbsRecommend;
    private Float fatRatio;
    private Float fatRecommend;
    private Float proteinRatio;
    private Float proteinRecommend;
    private Float recommendIntake;

    public Float getCarbsRatio() {
        return carbsRatio;
    }

    public Float getCarbsRecommend() {
        return carbsRecommend;
    }

    public Float getFatRatio() {
        return fatRatio;
    }

    public Float getFatRecommend() {
        return fatRecommend;
    }

    public Float getProteinRatio() {
        return proteinRatio;
    }

    public Float getProteinRecommend() {
        return proteinRecommend;
    }

    public Float getRecommendIntake() {
        return recommendIntake;
    }

    public void setCarbsRatio(Float carbsRatio) {
        this.carbsRatio = carbsRatio;
    }

    public void setCarbsRecommend(Float carbsRecommend) {
        this.carbsRecommend = carbsRecommend;
    }

    public void setFatRatio(Float fatRatio) {
        this.fatRatio = fatRatio;
    }

    public void setFatRecommend(Float fatRecommend) {
        this.fatRecommend = fatRecommend;
    }

    public void setProteinRatio(Float proteinRatio) {
        this.proteinRatio = proteinRatio;
    }

    public void setProteinRecommend(Float proteinRecommend) {
        this.proteinRecommend = proteinRecommend;
    }

    public void setRecommendIntake(Float recommendIntake) {
        this.recommendIntake = recommendIntake;
    }
}
