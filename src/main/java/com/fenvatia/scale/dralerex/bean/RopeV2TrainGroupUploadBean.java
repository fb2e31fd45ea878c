/*
 * Carries one user-built training group for upload: group id, name and its train list.
 * RopeV2TrainGroupBean.toUploadBean fills it through the three-argument constructor, always with a
 * non-null train list, and uploadBeanToLocalBean turns it back into a stored row.
 */
package com.fenvatia.scale.dralerex.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @Desc 网络上传用，本地存储群组 RopeV2TrainGroupBean
 */
public class RopeV2TrainGroupUploadBean implements Serializable {

    private String groupName;
    private int    groupId;
    private List<RopeV2SingleTrainBean> trains;

    /**
     * No-argument constructor that leaves groupId at 0 and the name and list null, for setters or
     * a deserializer to fill.
     */
    public RopeV2TrainGroupUploadBean() {

    }

    public RopeV2TrainGroupUploadBean(int groupId, String groupName, List<RopeV2SingleTrainBean> trains) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.trains = trains;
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
}
