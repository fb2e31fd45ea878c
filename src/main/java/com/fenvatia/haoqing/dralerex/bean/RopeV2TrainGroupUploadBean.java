/*
 * Describes a training group to upload, as a name, a groupId and the ordered list of
 * RopeV2SingleTrainBean steps. It can be built empty and filled through the setters, or filled in
 * one call through the three-argument constructor.
 */
package com.fenvatia.haoqing.dralerex.bean;

import java.io.Serializable;
import java.util.List;

public class RopeV2TrainGroupUploadBean implements Serializable {
    /**
     * groupName : string
     * groupId : 0
     * trains : [{"count":0,"duration":0,"repeatCount":0,"restDuration":0,"serialNo":0,"type":0}]
     */

    private String groupName;
    private int groupId;
    private List<RopeV2SingleTrainBean> trains;

    /**
     * Leaves groupId at 0 and groupName and trains null until the setters are called.
     */
    public RopeV2TrainGroupUploadBean() {
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<RopeV2SingleTrainBean> getTrains() {
        return trains;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setTrains(List<RopeV2SingleTrainBean> trains) {
        this.trains = trains;
    }

    @Override
    public String toString() {
        return "RopeV2TrainGroupUploadBean{" +
                "groupName='" + groupName + '\'' +
                ", groupId=" + groupId +
                ", trains=" + trains +
                '}';
    }

    /**
     * The arguments run groupId, groupName, trains, which differs from the field order. The trains
     * list is stored by reference, so the caller and this bean share the same list object.
     */
    public RopeV2TrainGroupUploadBean(int groupId, String groupName, List<RopeV2SingleTrainBean> trains) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.trains = trains;
    }
}
