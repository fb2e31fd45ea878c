/*
 * Bundles one ZendeRaBean rank, three lists of ZendeRaTypeBean entries and an int flag into one
 * serializable holder. It has no logic of its own: every value is stored and returned exactly as
 * set, by reference for the lists and the rank object.
 */
package com.fenvatia.haoqing.health.bean;

import java.io.Serializable;
import java.util.List;

public class ZendeRaCategoryBean implements Serializable {

    /**
     * The three lists share the ZendeRaTypeBean item type. Nothing here keeps them non-null or
     * ties them together.
     */
    private List<ZendeRaTypeBean> foodTypes;
    /**
     * A single object, not a list; the ranked items themselves sit in its detail list.
     */
    private ZendeRaBean rank;
    private List<ZendeRaTypeBean> rankTypes;
    private List<ZendeRaTypeBean> requireTypes;
    /**
     * Any int is accepted, so values other than 0 and 1 are kept unchanged; nothing here checks
     * the range.
     */
    private int showUpdating; // 0:没有 1：有

    public List<ZendeRaTypeBean> getFoodTypes() {
        return foodTypes;
    }

    public ZendeRaBean getRank() {
        return rank;
    }

    public List<ZendeRaTypeBean> getRankTypes() {
        return rankTypes;
    }

    public List<ZendeRaTypeBean> getRequireTypes() {
        return requireTypes;
    }

    public int getShowUpdating() {
        return showUpdating;
    }

    public void setFoodTypes(List<ZendeRaTypeBean> foodTypes) {
        this.foodTypes = foodTypes;
    }

    public void setRank(ZendeRaBean rank) {
        this.rank = rank;
    }

    public void setRankTypes(List<ZendeRaTypeBean> rankTypes) {
        this.rankTypes = rankTypes;
    }

    public void setRequireTypes(List<ZendeRaTypeBean> requireTypes) {
        this.requireTypes = requireTypes;
    }

    public void setShowUpdating(int showUpdating) {
        this.showUpdating = showUpdating;
    }
}
