/*
 * Holds the integer flags that decide whether an entry, its exchange entry and a bound state
 * apply, plus a member status value. The boolean helpers treat only the value 1 as true.
 * laimeiFellowStatus is stored and returned but no helper interprets it.
 */
package com.fenvatia.haoqing.course.bean;

import java.io.Serializable;

/**
 * 莱美体验课程是否显示Bean
 */

public class CourseLesMillsEntryBean implements Serializable {

    private int hasBindLaimei;    //是否绑定莱美：1：已绑定
    private int showEntry;    //显示入口：0：不显示、1：显示
    private int laimeiFellowStatus;	//会员状态
    private int showExchangeEntry;    //显示兑换入口 0不显示 1显示

    /**
     * Only 1 counts as bound; 0, 2 or any other value returns false.
     */
    public boolean bindLesMills() {
        return hasBindLaimei == 1;
    }

    /**
     * True only when showEntry is 1.
     */
    public boolean canShowLesMillsEntry() {
        return showEntry == 1;
    }

    /**
     * True only when showExchangeEntry is 1.
     */
    public boolean canShowExchangeEntry() {
        return showExchangeEntry == 1;
    }

    public int getHasBindLaimei() {
        return hasBindLaimei;
    }

    public int getLaimeiFellowStatus() {
        return laimeiFellowStatus;
    }

    public int getShowEntry() {
        return showEntry;
    }

    public int getShowExchangeEntry() {
        return showExchangeEntry;
    }

    public void setHasBindLaimei(int hasBindLaimei) {
        this.hasBindLaimei = hasBindLaimei;
    }

    public void setLaimeiFellowStatus(int laimeiFellowStatus) {
        this.laimeiFellowStatus = laimeiFellowStatus;
    }

    public void setShowEntry(int showEntry) {
        this.showEntry = showEntry;
    }

    public void setShowExchangeEntry(int showExchangeEntry) {
        this.showExchangeEntry = showExchangeEntry;
    }

    @Override
    public String toString() {
        return "CourseLesMillsEntryBean{" +
                "hasBindLaimei=" + hasBindLaimei +
                ", showEntry=" + showEntry +
                ", laimeiFellowStatus=" + laimeiFellowStatus +
                ", showExchangeEntry=" + showExchangeEntry +
                '}';
    }
}
