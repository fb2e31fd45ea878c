/*
 * Serializable record of one points history entry: user, type, description, day and the change in
 * points. Plain get/set pairs expose every field, and toString lists them all for logging.
 */
package com.fenvatia.haoqing.integral;

import java.io.Serializable;

public class TaskHistory implements Serializable {

    /**
     * Held as an int, so a value outside the int range cannot be stored here.
     */
    private int createTime;
    private String dayNum;
    private String desc;
    /**
     * The change in points for this entry, as an int.
     */
    private int scopeUpdate;
    private int type;
    private int userId;
    private String userName;

    public int getCreateTime() {
        return createTime;
    }

    public String getDayNum() {
        return dayNum;
    }

    public String getDesc() {
        return desc;
    }

    public int getScopeUpdate() {
        return scopeUpdate;
    }

    public int getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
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

    public void setScopeUpdate(int scopeUpdate) {
        this.scopeUpdate = scopeUpdate;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * String fields are quoted in the output, and a null one prints as 'null' between the quotes.
     */
    @Override
    public String toString() {
        return "TaskHistory{" +
                "createTime=" + createTime +
                ", dayNum='" + dayNum + '\'' +
                ", desc='" + desc + '\'' +
                ", scopeUpdate=" + scopeUpdate +
                ", type=" + type +
                ", userId=" + userId +
                ", userName='" + userName + '\'' +
                '}';
    }
}
