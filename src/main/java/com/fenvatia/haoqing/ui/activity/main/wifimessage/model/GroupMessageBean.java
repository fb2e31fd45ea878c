package com.fenvatia.haoqing.ui.activity.main.wifimessage.model;

import java.util.List;

/**
 * Nothing here keeps unReadNum or lastContent in step with centerTableList; whoever replaces the
 * list must set both again.
 */
public class GroupMessageBean extends SystemMessageBean {


    private MessageCenterTable.GroupBean groupBean;

    private int unReadNum;

    private String lastContent;

    /** 当前群组消息列表 */
    private List<MessageCenterTable> centerTableList;

    public List<MessageCenterTable> getCenterTableList() {
        return centerTableList;
    }

    public MessageCenterTable.GroupBean getGroupBean() {
        return groupBean;
    }

    public String getLastContent() {
        return lastContent;
    }

    public int getUnReadNum() {
        return unReadNum;
    }

    public void setCenterTableList(List<MessageCenterTable> centerTableList) {
        this.centerTableList = centerTableList;
    }

    public void setGroupBean(MessageCenterTable.GroupBean groupBean) {
        this.groupBean = groupBean;
    }

    public void setLastContent(String lastContent) {
        this.lastContent = lastContent;
    }

    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }
}
