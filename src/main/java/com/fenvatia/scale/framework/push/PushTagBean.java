/*
 * Plain holder for the push-tag values: OS version, model, and sex, age, channel, BMI and
 * hasHaoQing tags. It has no validation, defaults or logic. Every field is null until its setter
 * is called, and the getters return whatever was last set.
 */
package com.fenvatia.scale.framework.push;

public class PushTagBean {

    /**
     * All seven fields are Strings, so values such as age or BMI are kept as text and formatted by
     * whoever fills the bean.
     */
    private String osVer;
    private String model;
    private String sexTag;
    private String ageTag;
    private String channelTag;
    private String bmiTag;
    private String hasHaoQingTag;


    public String getOsVer() {
        return osVer;
    }

    public void setOsVer(String osVer) {
        this.osVer = osVer;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSexTag() {
        return sexTag;
    }

    public void setSexTag(String sexTag) {
        this.sexTag = sexTag;
    }

    public String getAgeTag() {
        return ageTag;
    }

    public void setAgeTag(String ageTag) {
        this.ageTag = ageTag;
    }

    public String getChannelTag() {
        return channelTag;
    }

    public void setChannelTag(String channelTag) {
        this.channelTag = channelTag;
    }

    public String getBmiTag() {
        return bmiTag;
    }

    public void setBmiTag(String bmiTag) {
        this.bmiTag = bmiTag;
    }

    public String getHasHaoQingTag() {
        return hasHaoQingTag;
    }

    public void setHasHaoQingTag(String hasHaoQingTag) {
        this.hasHaoQingTag = hasHaoQingTag;
    }

}
