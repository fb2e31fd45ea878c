/*
 * Describes one training group as returned by the server: a name, an id, an image URL and its
 * ordered list of RopeV2SingleTrainBean steps. Identity is based on id alone, through equals and
 * hashCode. Because of this, groups can be matched against each other, and against local
 * RopeV2TrainGroupBean records, without comparing names or steps.
 */
package com.fenvatia.haoqing.dralerex.bean;

import com.fenvatia.haoqing.dralerex.db.RopeV2TrainGroupBean;

import java.io.Serializable;
import java.util.List;

public class RopeV2TrainGroupGetSingleBean implements Serializable {
    /**
     * groupName : string
     * id : 0
     * imgUrl : string
     * trains : [{"count":0,"duration":0,"groupSerialNo":0,"repeatCount":0,"restDuration":0,"serialNo":0,"type":0}]
     */

    private String groupName;
    private int id;
    private String imgUrl;
    private List<RopeV2SingleTrainBean> trains;

    public String getGroupName() {
        return groupName;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public List<RopeV2SingleTrainBean> getTrains() {
        return trains;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setTrains(List<RopeV2SingleTrainBean> trains) {
        this.trains = trains;
    }

    /**
     * A RopeV2TrainGroupBean counts as equal when its getGroupId() matches id. Another
     * RopeV2TrainGroupGetSingleBean counts as equal when its id matches. Any other type, or null,
     * gives false. For example, two beans with id 7 but different names and steps are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if(this == obj) return true;
        if(obj == null) return false;
        if(obj instanceof RopeV2TrainGroupBean){
            RopeV2TrainGroupBean bean = (RopeV2TrainGroupBean) obj;
            return id == bean.getGroupId();
        }
        if(obj instanceof RopeV2TrainGroupGetSingleBean){
            RopeV2TrainGroupGetSingleBean bean = (RopeV2TrainGroupGetSingleBean) obj;
            return id == bean.getId();
        }
        return false;
    }

    /**
     * Returns id directly, so beans that are equal by id share a hash. Two beans with id 7 both
     * hash to 7, and a HashSet keeps only one of them.
     */
    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        return "RopeV2TrainGroupGetSingleBean{" +
                "groupName='" + groupName + '\'' +
                ", id=" + id +
                ", imgUrl='" + imgUrl + '\'' +
                ", trains=" + trains +
                '}';
    }
}
