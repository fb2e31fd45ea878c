/*
 * Maps a saved rope-jump training group to table_92 through ORMLite, keyed by a groupId the caller
 * supplies, with the owner, a recommendation flag, a name, the train list as text and a
 * last-modified time. Equality and hashing follow groupId alone, while sorting follows modifyTime,
 * newest first, so the two orderings can disagree about which groups match.
 */
package com.fenvatia.haoqing.dralerex.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * @description:跳绳组合详情   bean
 */
@DatabaseTable(tableName = "table_92")
public class RopeV2TrainGroupBean implements Serializable, Comparable<RopeV2TrainGroupBean> {

    public static final String USER_ID = "c_00";

    public static final String IS_SYSTEM_RECOMMEND = "c_01"; /// 是否系统推荐

    public static final String GROUP_ID = "c_02";

    public static final String GROUP_NAME = "c_03";

    public static final String TRAIN_LIST = "c_04";

    public static final String MODIFY_TIME = "C_05";



    @DatabaseField(columnName = USER_ID)
    private int userId;    //Users id

    @DatabaseField(columnName = IS_SYSTEM_RECOMMEND)
    private int isSystemRecommend;    // 是否系统推荐

    /**
     * id = true makes groupId the primary key without generating it, so it must be set before the
     * object is created. Two objects with the same groupId refer to the same row.
     */
    @DatabaseField(columnName = GROUP_ID, id = true, unique = true)
    private int groupId;    // 组合id

    @DatabaseField(columnName = GROUP_NAME)
    private String groupName;    // 组合名

    /**
     * The train list is kept as raw text, and this class never parses it.
     */
    @DatabaseField(columnName = TRAIN_LIST)
    private String trainListString;    //组合 列表string

    @DatabaseField(columnName = MODIFY_TIME)
    private int modifyTime;    // 最后修改时间

    public RopeV2TrainGroupBean() {

    }

    /**
     * Two groups with the same groupId are equal whatever their names, owners or lists, so a
     * HashSet keeps only one of them.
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
            RopeV2TrainGroupBean otherBean = (RopeV2TrainGroupBean) obj;
            if (this.groupId == otherBean.getGroupId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns groupId so that hashing matches equals, which compares only that field.
     */
    @Override
    public int hashCode() {
        return groupId;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getIsSystemRecommend() {
        return isSystemRecommend;
    }

    public int getModifyTime() {
        return modifyTime;
    }

    public String getTrainListString() {
        return trainListString;
    }

    public int getUserId() {
        return userId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setIsSystemRecommend(int isSystemRecommend) {
        this.isSystemRecommend = isSystemRecommend;
    }

    public void setModifyTime(int modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setTrainListString(String trainListString) {
        this.trainListString = trainListString;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * The output prints userId under the label id.
     */
    @Override
    public String toString() {
        return "RopeV2TrainGroupBean{" +
                " id=" + userId +
                ", isSystemRecommend=" + isSystemRecommend +
                ", groupId=" + groupId +
                ", groupName='" + groupName + '\'' +
                ", trainList='" + trainListString + '\'' +
                ", modifyTime=" + modifyTime +
                '}';
    }

    /**
     * Sorts by most recent modification first, e.g. times 50 and 80 give 30, so the 80 group sorts
     * ahead. groupId is ignored, so two different groups with the same modifyTime compare as 0.
     */
    @Override
    public int compareTo(RopeV2TrainGroupBean o) {
        return o.modifyTime - this.modifyTime;
    }
}
