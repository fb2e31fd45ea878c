/*
 * Carries the data for one course action as plain fields with getters and setters; the only logic
 * is in getDurationInt and toString. Numeric fields default to 0 and object fields to null until
 * set, so an unset count or duration reads the same as a real zero. The whole object, including
 * the CourseGardaNiaActionBean in gardania, implements Serializable and can be written as one
 * unit.
 */
package com.fenvatia.scale.ui.activity.course.bean;

import java.io.Serializable;

/**
 * One step of a course. Audio, video and image fields hold file names or URLs as strings.
 * gardania is only a nested bean and may be null.
 */
public class CourseActionBean implements Serializable {

    private int actionCount;
    private int actionType;
    /**
     * Kept as a float so fractional values survive; getDurationInt gives callers a whole-number
     * form.
     */
    private float duration;
    /**
     * Stored independently of duration; nothing here derives one from the other or from
     * actionCount.
     */
    private float durationPerAction;
    private String imgUrl;
    private String memoUrl;
    private int mets;
    private String name;
    private int serialNumber;
    private int type;
    private String videoFile;
    private String audioFile;
    private String nameAudioFile;
    private int enableRope;
    private int stepTitleType;
    private String stepNameAudioFile;
    private String stepName;
    /**
     * The nested type also implements Serializable, which serializing this bean needs; a null
     * value serializes as null.
     */
    private CourseGardaNiaActionBean gardania;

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
     * Casts toward zero with no rounding: 12.9 gives 12, 0.5 gives 0 and -1.5 gives -1. Per Java's
     * narrowing rules, values above Integer.MAX_VALUE become Integer.MAX_VALUE and NaN becomes 0.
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

    public void setActionCount(int actionCount) {
        this.actionCount = actionCount;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setAudioFile(String audioFile) {
        this.audioFile = audioFile;
    }

    /**
     * Any float is accepted, including negatives and NaN; no range is checked here.
     */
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
     * Every field appears here. gardania prints through its own toString, or as "null".
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so an unset one prints as 'null' in quotes,
        // while numbers print bare and floats in Java's default form, such as 30.0.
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
