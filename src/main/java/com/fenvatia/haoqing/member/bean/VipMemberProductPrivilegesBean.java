package com.fenvatia.haoqing.member.bean;

import java.io.Serializable;

/**
 * One membership benefit shown on the purchase page: its name, a short introduction and an icon
 * URL, as the product package list reply carries them.
 */
public class VipMemberProductPrivilegesBean implements Serializable {

    private String name;
    private String introduce;
    private String icon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
