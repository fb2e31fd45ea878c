package com.fenvatia.haoqing.ui.activity.main.wifimessage.model;

public class NormalMessageBean extends SystemMessageBean{


    private MessageCenterTable centerTable;

    public NormalMessageBean() {}

    public MessageCenterTable getCenterTable() {
        return centerTable;
    }

    public void setCenterTable(MessageCenterTable centerTable) {
        this.centerTable = centerTable;
    }

    /**
     * The time is stored as an int in the inherited creatTime, and type fills the inherited field
     * directly.
     */
    public NormalMessageBean(MessageCenterTable centerTable, int type, int time){
        this.centerTable = centerTable;
        creatTime = time;
        this.type = type;
    }
}
