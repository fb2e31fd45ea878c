/*
 * Stores training groups in the ORMLite table table_92, one row per group keyed by groupId. Each
 * row holds the owning user, a system-or-custom flag, the name, the train list serialized with
 * fastjson, and a modify time. downloadBeanToLocalBean and uploadBeanToLocalBean fill an existing
 * object from a server bean or an upload bean and stamp the current user and time; toUploadBean
 * parses the JSON back into a list for sending. Equality and hashing use groupId only, so a row
 * matches a RopeV2TrainGroupGetSingleBean with the same id, and sorting puts the latest modified
 * group first.
 */
package com.fenvatia.scale.dralerex.db;

import com.alibaba.fastjson.JSON;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.dralerex.bean.RopeV2SingleTrainBean;
import com.fenvatia.scale.dralerex.bean.RopeV2TrainGroupGetSingleBean;
import com.fenvatia.scale.dralerex.bean.RopeV2TrainGroupUploadBean;
import com.fenvatia.scale.ui.view.rope.RopeV2Enums;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Desc 组合 表
 */
@DatabaseTable(tableName = "table_92")
public class RopeV2TrainGroupBean implements Serializable ,  Comparable<RopeV2TrainGroupBean>  {

    /**
     * Column names for the fields below; queries must use these constants, for example TRAIN_LIST
     * for trainListString.
     */
    public final static String USER_ID = "c_00";
    public final static String IS_SYSTEM_RECOMMEND = "c_01";
    public final static String GROUP_ID = "c_02";
    public final static String GROUP_NAME = "c_03";
    public final static String TRAIN_LIST = "c_04";
    public final static String MODIFY_TIME = "C_05";

    /**
     * groupId is the primary key and is set by the caller, not generated, so two groups with the
     * same groupId map to the same row.
     */
    @DatabaseField(columnName = GROUP_ID, id = true, unique = true)
    private int     groupId;
    @DatabaseField(columnName = USER_ID)
    private int     userId;
    @DatabaseField(columnName = IS_SYSTEM_RECOMMEND)
    private int     isSystemRecommend;
    @DatabaseField(columnName = GROUP_NAME)
    private String  groupName;
    /**
     * Train list stored as fastjson text; the two ...LocalBean methods write it and toUploadBean
     * reads it back.
     */
    @DatabaseField(columnName = TRAIN_LIST)
    private String  trainListString;
    @DatabaseField(columnName = MODIFY_TIME)
    private int     modifyTime;

    /**
     * Overwrites this object's fields from a downloaded group and returns this for chaining. The
     * user id is read from UserManager at call time and the modify time is reset to now. Any
     * combinationType other than CUSTOMIZE, null included, is stored as SYSTEM.
     */
    public RopeV2TrainGroupBean downloadBeanToLocalBean(RopeV2TrainGroupGetSingleBean bean, RopeV2Enums.CombinationType combinationType) {
        this.userId = UserManager.getInstance().getCurrentUser().getUserId();
        this.modifyTime = DateUtils2.getCurrentTime();
        this.groupId = bean.getId();
        this.groupName = bean.getGroupName();
        this.isSystemRecommend =
                (combinationType == RopeV2Enums.CombinationType.CUSTOMIZE)
                        ? RopeV2Enums.CombinationType.CUSTOMIZE.getValue() : RopeV2Enums.CombinationType.SYSTEM.getValue();
        this.trainListString = JSON.toJSONString(bean.getTrains());
        return this;
    }

    /**
     * Matches on group id against either this class or RopeV2TrainGroupGetSingleBean, mirroring
     * that class's equals, so stored rows can be searched with a downloaded bean. All other fields
     * are ignored.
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
            return !(groupId != groupBean.getGroupId());
        } else if (obj instanceof RopeV2TrainGroupGetSingleBean) {
            RopeV2TrainGroupGetSingleBean getSingleBean = (RopeV2TrainGroupGetSingleBean) obj;
            return !(groupId != getSingleBean.getId());
        }

        return false;
    }

    /**
     * Returns groupId, the same number RopeV2TrainGroupGetSingleBean.hashCode returns for a
     * matching id.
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
     * Parses trainListString only when StringUtils.isNotEmpty accepts it. Otherwise, or when
     * parsing yields null, an empty ArrayList is used, so the upload bean always carries a
     * non-null list.
     */
    public RopeV2TrainGroupUploadBean toUploadBean() {
        List<RopeV2SingleTrainBean> trainList = null;
        if (StringUtils.isNotEmpty(trainListString)) {
            trainList = JSON.parseArray(trainListString, RopeV2SingleTrainBean.class);
        }
        return new RopeV2TrainGroupUploadBean(groupId, groupName, trainList == null ? new ArrayList<>() : trainList);
    }

    /**
     * Stamps the user and time the same way as downloadBeanToLocalBean. The group is always marked
     * CUSTOMIZE, because no combination type is passed in.
     */
    public RopeV2TrainGroupBean uploadBeanToLocalBean(RopeV2TrainGroupUploadBean bean) {
        this.userId = UserManager.getInstance().getCurrentUser().getUserId();
        this.modifyTime = DateUtils2.getCurrentTime();
        this.groupId = bean.getGroupId();
        this.groupName = bean.getGroupName();
        this.isSystemRecommend = RopeV2Enums.CombinationType.CUSTOMIZE.getValue();
        this.trainListString = JSON.toJSONString(bean.getTrains());
        return this;
    }


    /**
     * Sorts by descending modifyTime. With this at 150 and o at 200 the result is 50, so this goes
     * after o and the later group comes first.
     */
    @Override
    public int compareTo(RopeV2TrainGroupBean o) {
        return o.getModifyTime() - this.modifyTime;
    }
}
