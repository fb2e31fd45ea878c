/*
 * Wraps the full group listing fetched from the server as two lists, recommended groups and the
 * user's own groups, each made of RopeV2TrainGroupGetSingleBean entries.
 */
package com.fenvatia.scale.dralerex.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @Desc 获取 整体组合 本地存储用 RopeV2TrainGroupBean
 */
public class RopeV2TrainGroupGetTotalBean implements Serializable {

    /**
     * Both lists start null and are stored and returned by reference, so a change a caller makes
     * to a list shows through the getters.
     */
    private List<RopeV2TrainGroupGetSingleBean> recommendGroup;
    private List<RopeV2TrainGroupGetSingleBean> myGroup;

    public List<RopeV2TrainGroupGetSingleBean> getMyGroup() {
        return myGroup;
    }

    public List<RopeV2TrainGroupGetSingleBean> getRecommendGroup() {
        return recommendGroup;
    }

    public void setMyGroup(List<RopeV2TrainGroupGetSingleBean> myGroup) {
        this.myGroup = myGroup;
    }

    public void setRecommendGroup(List<RopeV2TrainGroupGetSingleBean> recommendGroup) {
        this.recommendGroup = recommendGroup;
    }

    @Override
    public String toString() {
        return "RopeV2TrainGroupGetTotalBean{" +
                       "recommendGroup=" + recommendGroup +
                       ", myGroup=" + myGroup +
                       '}';
    }
}
