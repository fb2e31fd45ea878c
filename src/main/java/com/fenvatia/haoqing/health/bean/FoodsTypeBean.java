/*
 * Holds one meal slot of a day: calorie counters, day and slot identifiers, icon and names, and
 * the slot's food items in two forms. The items come as JSON text in content, which
 * getFoodAddBeansByJson parses on demand, while foodAddBeans is a list set separately; nothing
 * here keeps the two in step.
 */
package com.fenvatia.haoqing.health.bean;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.date.StringUtil;

/**
 * 饮食
 *
 */
public class FoodsTypeBean implements Serializable {

    private int burn;
    private int dayNum;
    private boolean fastCard;
    private String icon;
    private String name;  // 自定义餐次名称
    /**
     * No getter or setter exists for punchTypeName in this class; within it, only toString reads
     * the field.
     */
    private String punchTypeName; // 餐次名称

    private long id;
    private int intake;
    private int pastesId;
    private int punchType;
    private String content; // 字段：食物项列表
    /**
     * content and foodAddBeans are independent: setting one leaves the other unchanged, so
     * getFoodAddBeans can return null while content holds items.
     */
    private List<FoodAddBean> foodAddBeans;

    public int getBurn() {
        return burn;
    }

    public String getContent() {
        return content;
    }

    public int getDayNum() {
        return dayNum;
    }

    public List<FoodAddBean> getFoodAddBeans() {
        return foodAddBeans;
    }

    /**
     * Parses content again on every call, so each call returns a new list and edits to it never
     * reach content or foodAddBeans. When StringUtil.hasValue rejects content, the result is an
     * empty mutable ArrayList, never null. Malformed JSON reaches fastjson's parse and surfaces as
     * its exception.
     */
    public List<FoodAddBean> getFoodAddBeansByJson() {
        if(StringUtil.hasValue(content)) {
            return JSON.parseArray(content, FoodAddBean.class);
        }
        return new ArrayList<>();
    }

    public String getIcon() {
        return icon;
    }

    public long getId() {
        return id;
    }

    public int getIntake() {
        return intake;
    }

    public String getName() {
        return name;
    }

    public int getPastesId() {
        return pastesId;
    }

    public long getPunchDay() {
        return punchDay;
    }

    public int getPunchType() {
        return punchType;
    }

    /**
     * punchDay is an ordinary instance field like the others; Java lets it be declared after the
     * getter that reads it.
     */
    private long punchDay;

    public boolean isFastCard() {
        return fastCard;
    }

    public void setBurn(int burn) {
        this.burn = burn;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public void setFastCard(boolean fastCard) {
        this.fastCard = fastCard;
    }

    public void setFoodAddBeans(List<FoodAddBean> foodAddBeans) {
        this.foodAddBeans = foodAddBeans;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIntake(int intake) {
        this.intake = intake;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPastesId(int pastesId) {
        this.pastesId = pastesId;
    }

    public void setPunchDay(long punchDay) {
        this.punchDay = punchDay;
    }

    public void setPunchType(int punchType) {
        this.punchType = punchType;
    }

    @Override
    public String toString() {
        // Prints every field except punchDay; foodAddBeans prints through each item's toString,
        // and content prints as its raw JSON text.
        return "FoodsTypeBean{" +
                "burn=" + burn +
                ", dayNum=" + dayNum +
                ", fastCard=" + fastCard +
                ", icon='" + icon + '\'' +
                ", name='" + name + '\'' +
                ", punchTypeName='" + punchTypeName + '\'' +
                ", id=" + id +
                ", intake=" + intake +
                ", pastesId=" + pastesId +
                ", punchType=" + punchType +
                ", content='" + content + '\'' +
                ", foodAddBeans=" + foodAddBeans +
                '}';
    }
}
