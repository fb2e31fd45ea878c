/*
 * Holds one training group as received from the server (name, numeric id, image URL and its list
 * of single trains) before it is turned into a RopeV2TrainGroupBean row. Equality and hashing rest
 * only on id, so these objects can be matched directly against stored RopeV2TrainGroupBean rows.
 */
package com.fenvatia.scale.dralerex.bean;

import com.fenvatia.scale.dralerex.db.RopeV2TrainGroupBean;

import java.io.Serializable;
import java.util.List;

/**
 * @Desc 转换成 RopeV2TrainGroupBean 保存
 */
public class RopeV2TrainGroupGetSingleBean implements Serializable {

    private String groupName;
    private int    id;
    private String imgUrl;
    private List<RopeV2SingleTrainBean> trains;

    /**
     * Equal to a RopeV2TrainGroupBean whose groupId matches id, or to another object of this class
     * with the same id; name, image and trains are ignored. For example, id 7 equals a stored
     * group with groupId 7, and RopeV2TrainGroupBean.equals gives the same answer in the other
     * direction.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        if (obj instanceof RopeV2TrainGroupBean) {
            RopeV2TrainGroupBean groupBean = (RopeV2TrainGroupBean) obj;
            return !(id != groupBean.getGroupId());
        } else if (obj instanceof RopeV2TrainGroupGetSingleBean) {
            RopeV2TrainGroupGetSingleBean getSingleBean = (RopeV2TrainGroupGetSingleBean) obj;
            return !(id != getSingleBean.getId());
        }

        return false;
    }

    /**
     * Returns id itself, the same number RopeV2TrainGroupBean.hashCode returns as groupId, so
     * objects that are equal across the two classes also hash alike.
     */
    @Override
    public int hashCode() {
        return id;
    }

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
