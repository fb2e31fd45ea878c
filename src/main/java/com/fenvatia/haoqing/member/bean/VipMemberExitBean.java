/*
 * Pairs a drawable resource id with a line of text. The @DrawableRes annotation sits on the field
 * only, so lint checks on the id come from the field and not from the setter's argument.
 */
package com.fenvatia.haoqing.member.bean;

import androidx.annotation.DrawableRes;

import java.io.Serializable;

public class VipMemberExitBean implements Serializable {

    //描述图片
    @DrawableRes
    private int descImg;
    //描述文字
    private String descText;

    public int getDescImg() {
        return descImg;
    }

    public String getDescText() {
        return descText;
    }

    public void setDescImg(int descImg) {
        this.descImg = descImg;
    }

    public void setDescText(String descText) {
        this.descText = descText;
    }
}
