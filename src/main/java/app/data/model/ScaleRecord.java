package app.data.model;

import java.util.Date;

/**
 * A queue message as the MNS parsers and builders (app.mns) read and write it: id, body MD5,
 * receipt handle, body, enqueue, next-visible and first-dequeue times, dequeue count, priority and
 * delay.
 */
public class ScaleRecord {
    private String unit;
    private String device;
    private String mac;
    private String note;
    private Date measureTime;
    private Date createTime;
    private Date updateTime;
    private Integer height;
    private Integer bodyType;
    private Integer age;

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setMeasureTime(Date measureTime) {
        this.measureTime = measureTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public Integer getBodyType() {
        return bodyType;
    }

    public void setBodyType(Integer bodyType) {
        this.bodyType = bodyType;
    }

    public Integer getAge() {
        return age;
    }
}
