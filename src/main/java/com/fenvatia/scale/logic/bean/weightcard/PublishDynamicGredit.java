/*
 * Holds an int growth value and a text string behind getters and setters, with a no-arg
 * constructor, and can be stored with Java serialization.
 */
package com.fenvatia.scale.logic.bean.weightcard;

import java.io.Serializable;

/**
 * Function: 动态发布成功，返回成长值
 */

public class PublishDynamicGredit implements Serializable {
    /**
     * Keeps serialized forms readable across builds while the fields stay compatible.
     */
    private static final long serialVersionUID = -2058376019140996231L;
    /**
     * 增加的成长值
     */
    private int growthVal;

    /**
     * 例如：体重管理时间X个月+1
     **/
    private String text;

    public PublishDynamicGredit() {

    }

    public int getGrowthVal() {
        return growthVal;
    }

    public String getText() {
        return text;
    }

    public void setGrowthVal(int growthVal) {
        this.growthVal = growthVal;
    }

    public void setText(String text) {
        this.text = text;
    }
}
