/*
 * Holds one action of a course as plain mutable properties, each read and written through a
 * matching getter and setter with no validation. Unset fields keep Java's defaults of zero, false
 * and null. Instances are Serializable, and so is the nested gardania config, so a whole action
 * travels through Java serialization with its config. No serialVersionUID is declared, so Java
 * derives one from the class structure, and adding or removing fields changes it. Beyond the
 * stored values, getDurationInt derives a whole-number duration, and isSelect and isCurrent carry
 * selection state for the list that shows the action.
 */
package com.fenvatia.haoqing.ui.activity.course.bean;

import java.io.Serializable;

/**
 * 动作Bean
 */
public class CourseActionBean implements Serializable {
    private int actionCount; // 动作次数
    private int actionType;
    private String audioFile;
    /**
     * Stored as a float so fractional values are kept; callers that need a whole number read it
     * through getDurationInt instead of casting on their own.
     */
    private float duration; // 动作时长
    private float durationPerAction;
    private String imgUrl; // 图片预览/动图url
    private String memoUrl;
    private int mets; // 动作强度
    private String name; // 名称
    private String nameAudioFile; // 动作名称语音
    private int serialNumber;
    private int type;
    private String videoFile; // 视频url
    private int enableRope; // 是否支持智能跳绳
    private int stepTitleType;
    private String stepNameAudioFile; // 展示步骤语音;
    private String stepName; // 展示步骤标题;
    /**
     * May be null when an action has no such config; toString then prints gardania=null, and code
     * reading its fields has to check for null first.
     */
    private CourseGardaNiaActionBean gardania; // 筋膜枪的配置
    /**
     * Selection and current-action flags are state set by callers through setSelect and
     * setCurrent, not data fields. Both start false, and toString prints neither, so two beans
     * that differ only in these flags print the same text.
     */
    private boolean isSelect; // 是否选中
    private boolean isCurrent; // 是否当前动作

    public int getActionCount() {
        return actionCount;
    }

    public int getActionType() {
        return actionType;
    }

    public String getAudioFile() {
        return audioFile;
    }

    public float getDuration() {
        return duration;
    }

    /**
     * The cast cuts toward zero instead of rounding, so 12.9 gives 12 and 0.5 gives 0. NaN gives
     * 0, and values beyond int range clamp to Integer.MAX_VALUE or Integer.MIN_VALUE.
     */
    public int getDurationInt() {
        return (int) duration;
    }

    public float getDurationPerAction() {
        return durationPerAction;
    }

    public int getEnableRope() {
        return enableRope;
    }

    public CourseGardaNiaActionBean getGardania() {
        return gardania;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMemoUrl() {
        return memoUrl;
    }

    public int getMets() {
        return mets;
    }

    public String getName() {
        return name;
    }

    public String getNameAudioFile() {
        return nameAudioFile;
    }

    public int getSerialNumber() {
        return serialNumber;
    }

    public String getStepName() {
        return stepName;
    }

    public String getStepNameAudioFile() {
        return stepNameAudioFile;
    }

    public int getStepTitleType() {
        return stepTitleType;
    }

    public int getType() {
        return type;
    }

    public String getVideoFile() {
        return videoFile;
    }

    public boolean isCurrent() {
        return isCurrent;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setActionCount(int actionCount) {
        this.actionCount = actionCount;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setAudioFile(String audioFile) {
        this.audioFile = audioFile;
    }

    public void setCurrent(boolean current) {
        isCurrent = current;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public void setDurationPerAction(float durationPerAction) {
        this.durationPerAction = durationPerAction;
    }

    public void setEnableRope(int enableRope) {
        this.enableRope = enableRope;
    }

    public void setGardania(CourseGardaNiaActionBean gardania) {
        this.gardania = gardania;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMemoUrl(String memoUrl) {
        this.memoUrl = memoUrl;
    }

    public void setMets(int mets) {
        this.mets = mets;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameAudioFile(String nameAudioFile) {
        this.nameAudioFile = nameAudioFile;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setStepName(String stepName) {
        this.stepName = stepName;
    }

    public void setStepNameAudioFile(String stepNameAudioFile) {
        this.stepNameAudioFile = stepNameAudioFile;
    }

    public void setStepTitleType(int stepTitleType) {
        this.stepTitleType = stepTitleType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideoFile(String videoFile) {
        this.videoFile = videoFile;
    }

    /**
     * Prints fields in an order that differs from their declaration, with audioFile and
     * nameAudioFile after videoFile. The string fields are wrapped in single quotes while the
     * numbers are not.
     */
    @Override
    public String toString() {
        // Null string fields and a null gardania print as the text null, not as an empty value.
        return "CourseActionBean{" +
                "actionCount=" + actionCount +
                ", actionType=" + actionType +
                ", duration=" + duration +
                ", durationPerAction=" + durationPerAction +
                ", imgUrl='" + imgUrl + '\'' +
                ", memoUrl='" + memoUrl + '\'' +
                ", mets=" + mets +
                ", name='" + name + '\'' +
                ", serialNumber=" + serialNumber +
                ", type=" + type +
                ", videoFile='" + videoFile + '\'' +
                ", audioFile='" + audioFile + '\'' +
                ", nameAudioFile='" + nameAudioFile + '\'' +
                ", enableRope=" + enableRope +
                ", stepTitleType=" + stepTitleType +
                ", stepNameAudioFile='" + stepNameAudioFile + '\'' +
                ", stepName='" + stepName + '\'' +
                ", gardania=" + gardania +
                '}';
    }
}
