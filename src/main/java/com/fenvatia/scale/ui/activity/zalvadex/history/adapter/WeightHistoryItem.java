package com.fenvatia.scale.ui.activity.zalvadex.history.adapter;

import com.fenvatia.haoqing.logic.bean.WeightInfo;

import java.util.Date;

/**
 * One weighing row of the older weight history list, written from its callers: WeightHistoryPrestener
 * fills it, WeightHistoryItemModel shows it, the controller and the screen select it. The presenter
 * sets some values under other names than the row reads them: the fat-or-BMI title (setTitle),
 * value (setValueText), status text (setFatName) and background (setFatBgRes), the day period
 * (setDayPeriod: 2000 morning, 2001 afternoon, 2002 evening) and whether the shown index is normal
 * (setFatNormal). The select status: 0 default, 1 unselected, 2 picked for comparison,
 * 3 not selectable, 4 marked for deletion.
 */
public class WeightHistoryItem implements HistoryListItem {
    private long itemId;
    private Date createTime;
    private String timeText;
    private int dayPeriod;
    private String weightText;
    private int bmiBgRes;
    private String bmiText;
    private String bmiName;
    private String fatOrBmiTitle;
    private String fatOrBmiValue;
    private String fatName;
    private boolean normal;
    private int fatBgRes;
    private boolean valueVisible;
    private WeightInfo weightInfo;
    private int selectStatus;

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    /** The row's id key: the record id, or the running count for a relative's records. */
    public long getKey() {
        return itemId;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getTimeText() {
        return timeText;
    }

    public void setTimeText(String timeText) {
        this.timeText = timeText;
    }

    public void setDayPeriod(int dayPeriod) {
        this.dayPeriod = dayPeriod;
    }

    public int getShowType() {
        return dayPeriod;
    }

    public String getWeightText() {
        return weightText;
    }

    public void setWeightText(String weightText) {
        this.weightText = weightText;
    }

    public void setBmiBgRes(int bmiBgRes) {
        this.bmiBgRes = bmiBgRes;
    }

    public void setBmiText(String bmiText) {
        this.bmiText = bmiText;
    }

    public void setBmiName(String bmiName) {
        this.bmiName = bmiName;
    }

    public void setTitle(String title) {
        this.fatOrBmiTitle = title;
    }

    public String getFatOrBmiTitle() {
        return fatOrBmiTitle;
    }

    public void setValueText(String valueText) {
        this.fatOrBmiValue = valueText;
    }

    public String getFatOrBmiValue() {
        return fatOrBmiValue;
    }

    public void setFatName(String fatName) {
        this.fatName = fatName;
    }

    public String getFatStatusText() {
        return fatName;
    }

    public void setFatNormal(boolean fatNormal) {
        this.normal = fatNormal;
    }

    public boolean isNormal() {
        return normal;
    }

    public void setFatBgRes(int fatBgRes) {
        this.fatBgRes = fatBgRes;
    }

    public int getFatStatusBackground() {
        return fatBgRes;
    }

    public void setValueVisible(boolean valueVisible) {
        this.valueVisible = valueVisible;
    }

    public WeightInfo getWeightInfo() {
        return weightInfo;
    }

    public void setWeightInfo(WeightInfo weightInfo) {
        this.weightInfo = weightInfo;
    }

    public int getSelectStatus() {
        return selectStatus;
    }

    public void setSelectStatus(int selectStatus) {
        this.selectStatus = selectStatus;
    }
}
