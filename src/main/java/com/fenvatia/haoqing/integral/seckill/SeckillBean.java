/*
 * Serializable data holder for one sale session. It keeps a title, start and end times as strings,
 * an integer status and two lists of commodities, each read and written through plain getters and
 * setters.
 */
package com.fenvatia.haoqing.integral.seckill;

import java.io.Serializable;
import java.util.List;

public class SeckillBean implements Serializable {
    private String title;
    private String startTime;
    private String endTime;
    private int status;
    /**
     * Setters store the given list reference directly, so later changes to that list are visible
     * here. For serialization to succeed, the list and its SeckillCommodityBean elements must be
     * serializable.
     */
    private List<SeckillCommodityBean> type1CreditGoods;
    private List<SeckillCommodityBean> type2CreditGoods;

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public List<SeckillCommodityBean> getType1CreditGoods() {
        return type1CreditGoods;
    }

    public List<SeckillCommodityBean> getType2CreditGoods() {
        return type2CreditGoods;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType1CreditGoods(List<SeckillCommodityBean> type1CreditGoods) {
        this.type1CreditGoods = type1CreditGoods;
    }

    public void setType2CreditGoods(List<SeckillCommodityBean> type2CreditGoods) {
        this.type2CreditGoods = type2CreditGoods;
    }

    @Override
    public String toString() {
        // Lists are printed through their own toString, and null fields appear as the word null.
        return "SeckillBean{" +
                "title='" + title + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", status=" + status +
                ", type1CreditGoods=" + type1CreditGoods +
                ", type2CreditGoods=" + type2CreditGoods +
                '}';
    }
}
