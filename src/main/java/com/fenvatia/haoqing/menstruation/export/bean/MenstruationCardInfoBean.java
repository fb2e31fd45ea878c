/*
 * Carries the content of one menstruation card: a state code, a day number, a colour int and a
 * description. The values are set either all at once through the four-argument constructor or one
 * by one after the no-argument one.
 */
package com.fenvatia.haoqing.menstruation.export.bean;

import androidx.annotation.ColorInt;

import java.io.Serializable;

/**
 * 经期卡片信息 bean
 *
 */
public class MenstruationCardInfoBean implements Serializable {

    /**
     * 状态
     */
    private int state;

    /**
     * 表示第几天
     */
    private int day;

    /**
     * 颜色
     */
    private @ColorInt
    int color;

    /**
     * 描述
     */
    private String desc;

    /**
     * Returns the packed colour int stored by the constructor or by setColor.
     */
    public int getColor() {
        return color;
    }

    public int getDay() {
        return day;
    }

    public String getDesc() {
        return desc;
    }

    public int getState() {
        return state;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public String toString() {
        // desc is wrapped in quotes, so a null desc prints as 'null'.
        return "MenstruationCardInfoBean{" +
                "state=" + state +
                ", day=" + day +
                ", color=" + color +
                ", desc='" + desc + '\'' +
                 '}';
    }

    public MenstruationCardInfoBean(int state, int day, int color, String desc) {
        this.state = state;
        this.day = day;
        this.color = color;
        this.desc = desc;
    }

    /**
     * Leaves state, day and color at 0 and desc at null until the setters run.
     */
    public MenstruationCardInfoBean() {

    }
}
