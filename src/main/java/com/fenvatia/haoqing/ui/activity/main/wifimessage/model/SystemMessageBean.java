package com.fenvatia.haoqing.ui.activity.main.wifimessage.model;

import java.io.Serializable;

/**
 * Fields are package-private, so subclasses in this package, like NormalMessageBean, assign them
 * directly.
 */
public class SystemMessageBean implements Serializable {


    int creatTime;
    int type;

    public int getCreatTime() {
        return creatTime;
    }

    public int getType() {
        return type;
    }

    public void setCreatTime(int creatTime) {
        this.creatTime = creatTime;
    }

    public void setType(int type) {
        this.type = type;
    }
}
