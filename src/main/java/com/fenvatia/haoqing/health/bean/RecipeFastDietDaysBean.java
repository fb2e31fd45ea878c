package com.fenvatia.haoqing.health.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's fast-diet days as returned by the recipe service: each entry of dateList is a day's
 * start in epoch seconds. Null or empty when no fast-diet day is set.
 */
public class RecipeFastDietDaysBean implements Serializable {

    private List<Integer> dateList;

    public List<Integer> getDateList() {
        return dateList;
    }

    public void setDateList(List<Integer> dateList) {
        this.dateList = dateList;
    }
}
