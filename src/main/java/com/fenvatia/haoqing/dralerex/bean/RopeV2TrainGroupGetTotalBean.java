/*
 * Holds the two group lists returned together, recommendGroup and myGroup, each made of
 * RopeV2TrainGroupGetSingleBean entries. Both lists are null until set, and the getters return the
 * stored list objects themselves.
 */
package com.fenvatia.haoqing.dralerex.bean;

import java.io.Serializable;
import java.util.List;

public class RopeV2TrainGroupGetTotalBean implements Serializable {
    /**
     * recommendGroup : [{"groupName":"string","id":0,"imgUrl":"string","trains":[{"count":0,"duration":0,"repeatCount":0,"restDuration":0,"serialNo":0,"type":0}]}]
     * myGroup : [{"groupName":"string","id":0,"imgUrl":"string","trains":[{"count":0,"duration":0,"repeatCount":0,"restDuration":0,"serialNo":0,"type":0}]}]
     */

    private List<RopeV2TrainGroupGetSingleBean> recommendGroup;
    /**
     * Since list elements compare by id, the same group id in both lists makes equal elements
     * across recommendGroup and myGroup.
     */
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
        // Prints recommendGroup before myGroup, expanding every group and its steps.
        return "RopeV2TrainGroupGetTotalBean{" +
                "recommendGroup=" + recommendGroup +
                ", myGroup=" + myGroup +
                '}';
    }
}
