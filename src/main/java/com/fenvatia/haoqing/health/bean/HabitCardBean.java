/*
 * Holds one habit check-in card: colour, icon, name, ids, counters and a status code meant to
 * match the three STATUS_PUNCH constants. The day and streak getters clamp negative values to zero
 * and store the clamped value back, so reading them can change the object.
 */
package com.fenvatia.haoqing.health.bean;

import java.io.Serializable;

/**
 * 微专注 打卡卡片
 *
 */
public class HabitCardBean implements Serializable {

    /**
     * setStatus accepts any int, so a card can carry a status code that matches none of these
     * three constants.
     */
    public static final int STATUS_PUNCH_NO = 0; // 未打卡
    public static final int STATUS_PUNCH_YES = 1; // 已打卡
    public static final int STATUS_PUNCH_REPAIR = 2; // 已补卡

    private String color;
    private int createTime;
    private int customId;
    private int dayNum;
    private String icon;
    private String name;
    private int punchType;
    private int seriesDays;
    private int status;

    public String getColor() {
        return color;
    }

    public int getCreateTime() {
        return createTime;
    }

    public int getCustomId() {
        return customId;
    }

    public int getDayNum() {
        // A value at or below zero is overwritten in the field itself. For example, a dayNum of -4
        // becomes 0 and stays 0 for later reads; positive values pass through unchanged.
        if(dayNum <= 0) {
            dayNum = 0;
        }
        return dayNum;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public int getPunchType() {
        return punchType;
    }

    public int getSeriesDays() {
        // Same clamp as getDayNum: a seriesDays of -1 is stored and returned as 0, so the field
        // never reads negative after this getter has run.
        if(seriesDays <= 0) {
            seriesDays = 0;
        }
        return seriesDays;
    }

    public int getStatus() {
        return status;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setCustomId(int customId) {
        this.customId = customId;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPunchType(int punchType) {
        this.punchType = punchType;
    }

    public void setSeriesDays(int seriesDays) {
        this.seriesDays = seriesDays;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
