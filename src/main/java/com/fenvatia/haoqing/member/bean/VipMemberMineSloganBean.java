/*
 * Holds a slogan string and an int type code, with plain accessors that give the type value no
 * meaning.
 */
package com.fenvatia.haoqing.member.bean;

import java.io.Serializable;

public class VipMemberMineSloganBean implements Serializable {

    private String slogan;
    private int type;

    public String getSlogan() {
        return slogan;
    }

    public int getType() {
        return type;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public void setType(int type) {
        this.type = type;
    }
}
