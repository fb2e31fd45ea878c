/*
 * One row of a member-versus-free comparison: a named equity, int flags for whether members and
 * free users may use it, and an int sort key.
 */
package com.fenvatia.haoqing.member.bean;

import java.io.Serializable;

public class VipMemberCompareBean implements Serializable {

    //权益名称
    private String equityName;
    //会员可否使用
    private int fellowCanUse;
    //免费用户可否使用
    private int freeCanUse;

    /**
     * Sort key that nothing here orders by; any sorting on it happens in callers.
     */
    private int sort_asc;

    public String getEquityName() {
        return equityName;
    }

    public int getFellowCanUse() {
        return fellowCanUse;
    }

    public int getFreeCanUse() {
        return freeCanUse;
    }

    public int getSort_asc() {
        return sort_asc;
    }

    public void setEquityName(String equityName) {
        this.equityName = equityName;
    }

    public void setFellowCanUse(int fellowCanUse) {
        this.fellowCanUse = fellowCanUse;
    }

    public void setFreeCanUse(int freeCanUse) {
        this.freeCanUse = freeCanUse;
    }

    public void setSort_asc(int sort_asc) {
        this.sort_asc = sort_asc;
    }
}
