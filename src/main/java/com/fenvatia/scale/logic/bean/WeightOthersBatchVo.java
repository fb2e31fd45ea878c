/*
 * Carries one measurement taken from a WeightOthersSource (user, weight, resistance, fat, time
 * string, data source and device serial number) as a flat value object. The copying constructor
 * converts the source's string data source to an int and resolves its MAC address to a serial
 * number.
 */
package com.fenvatia.scale.logic.bean;

import app.registry.ServiceRegistry;
import com.fenvatia.utils.common.DateUtils2;

public class WeightOthersBatchVo {

    private int userId;

    private float weight = 0;

    private int resistance = 0;

    /**
     * Set to the current time string when the object is created, so an object built with the
     * no-argument constructor is stamped with its creation time.
     */
    private String createTime = DateUtils2.getCurrentTimeString();

    private int dataSource = 0;

    private String serialNumber = "";

    private float fat;

    public WeightOthersBatchVo() {
    }

    /**
     * @return the createTime
     */
    public String getCreateTime() {
        return createTime;
    }

    /**
     * @return the fat
     */
    public float getFat() {
        return fat;
    }

    /**
     * @return the resistance
     */
    public int getResistance() {
        return resistance;
    }

    /**
     * @return the serialNumber
     */
    public String getSerialNumber() {
        return serialNumber;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * @return the weight
     */
    public float getWeight() {
        return weight;
    }

    /**
     * @param createTime
     *            the createTime to set
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * @param fat
     *            the fat to set
     */
    public void setFat(float fat) {
        this.fat = fat;
    }

    /**
     * @param resistance
     *            the resistance to set
     */
    public void setResistance(int resistance) {
        this.resistance = resistance;
    }

    /**
     * @param serialNumber
     *            the serialNumber to set
     */
    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * @param weight
     *            the weight to set
     */
    public void setWeight(float weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        return "WeightOthersBatchVo [userId=" + userId + ", weight=" + weight + ", resistance=" + resistance
                + ", createTime=" + createTime + "]";
    }
    
    public WeightOthersBatchVo(WeightOthersSource weightOthersSource) {
        userId = weightOthersSource.getUserId();
        weight = weightOthersSource.getWeight();
        resistance = weightOthersSource.getResistance();
        createTime = weightOthersSource.getCreateTime();
        // Integer.parseInt throws NumberFormatException when the source's data source is null or
        // not a plain integer, and the object is then never built.
        dataSource= Integer.parseInt(weightOthersSource.getDataSource());
        fat = weightOthersSource.getFat();
        // A null MAC gives ""; any other value, including an empty one, is passed to the device
        // manager lookup.
        serialNumber = weightOthersSource.getMacNo() != null ? ServiceRegistry.getInstance().getDeviceManager().getSerialNumberByMac(weightOthersSource.getMacNo()) : "";
    }
}
