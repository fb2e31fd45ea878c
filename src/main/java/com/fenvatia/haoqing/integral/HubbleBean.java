/*
 * A Serializable data holder for one group of credit records. It holds a numeric group code, its
 * description, and a list of CreditListBean entries. Each entry stores a creation time, day
 * number, description, scope update, type and log ID. Both classes are plain getter/setter beans,
 * and their toString methods nest: the group's output contains each entry's output.
 */
package com.fenvatia.haoqing.integral;

import java.io.Serializable;
import java.util.List;

public class HubbleBean implements Serializable {

    private int group;
    private String groupDesc;
    /**
     * This is stored and returned as the same reference. It may be null, and the getter passes
     * that null through unchanged.
     */
    private List<CreditListBean> creditList;

    public List<CreditListBean> getCreditList() {
        return creditList;
    }

    public int getGroup() {
        return group;
    }

    public String getGroupDesc() {
        return groupDesc;
    }

    public void setCreditList(List<CreditListBean> creditList) {
        this.creditList = creditList;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public void setGroupDesc(String groupDesc) {
        this.groupDesc = groupDesc;
    }

    /**
     * The nested entry class also implements Serializable, because serializing a HubbleBean writes
     * out each element of creditList as well.
     */
    public static class CreditListBean implements Serializable{

        private int createTime;
        private String dayNum;
        private String desc;
        private int scopeUpdate;
        private int type;
        private String logId;

        public int getCreateTime() {
            return createTime;
        }

        public String getDayNum() {
            return dayNum;
        }

        public String getDesc() {
            return desc;
        }

        public String getLogId() {
            return logId;
        }

        public int getScopeUpdate() {
            return scopeUpdate;
        }

        public int getType() {
            return type;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public void setDayNum(String dayNum) {
            this.dayNum = dayNum;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setLogId(String logId) {
            this.logId = logId;
        }

        public void setScopeUpdate(int scopeUpdate) {
            this.scopeUpdate = scopeUpdate;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public String toString() {
            // String fields appear in single quotes, except logId, which is printed bare. A null
            // string field prints as null, or as 'null' for the quoted fields.
            return "CreditListBean{" +
                    "createTime=" + createTime +
                    ", dayNum='" + dayNum + '\'' +
                    ", desc='" + desc + '\'' +
                    ", scopeUpdate=" + scopeUpdate +
                    ", type=" + type +
                    ", logId=" + logId +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "HubbleBean{" +
                "group=" + group +
                ", groupDesc='" + groupDesc + '\'' +
                ", creditList=" + creditList +
                '}';
    }
}
