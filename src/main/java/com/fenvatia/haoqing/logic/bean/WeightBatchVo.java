/*
 * Packs one smart-scale weighing into mostly string fields for a batch upload. The constructor
 * that takes a WeightInfo does the conversion: it turns each numeric reading into text and formats
 * the creation time. It also looks up the scale's serial number from the device service by MAC
 * address. Height and age are attached only when both are known. When the device version is 35,
 * the heart rate is added in c2. The no-arg constructor leaves everything unset for callers that
 * fill the fields through setters.
 */
package com.fenvatia.haoqing.logic.bean;

import app.registry.ServiceRegistry;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.io.Serializable;

import app.date.DateUtils2;
import app.date.StringUtil;

/**
 * @description 智能秤批量数据封装
 */
public class WeightBatchVo {

    /**
     * The fields are public and also have getters and setters. Each reading is kept as text, not
     * as a number.
     */
    public String weight;
    public String bmi;
    public String bmr;
    public String fat;
    public String bone;
    public String resistance;
    public String somaAge;
    public String muscle;
    public String visceraFat;
    public String kcal;
    public String water;

    /**
     * This is the only numeric reading field. It stays 0 unless the WeightInfo constructor parses
     * a device version.
     */
    public int deviceVer;
    public String protein;
    public String createTime;
    public String visFat;
    public String fatMass;
    public String leanBodyMass;
    public String bodyShape;
    /**
     * Set to null when the user's height or age is not positive.
     */
    public HeightAndAge heightAndAge;   //身高和年龄
    public String serialNumber;//秤SN号
    public String dataType;
    public String c2;

    /**
     * Every string and heightAndAge start as null, and deviceVer starts as 0.
     */
    public WeightBatchVo() {
    }

    public String getBmi() {
        return bmi;
    }

    public String getBmr() {
        return bmr;
    }

    public String getBodyShape() {
        return bodyShape;
    }

    public String getBone() {
        return bone;
    }

    public String getC2() {
        return c2;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDataType() {
        return dataType;
    }

    public int getDeviceVer() {
        return deviceVer;
    }

    public String getFat() {
        return fat;
    }

    public String getFatMass() {
        return fatMass;
    }

    public HeightAndAge getHeightAndAge() {
        return heightAndAge;
    }

    public String getKcal() {
        return kcal;
    }

    public String getLeanBodyMass() {
        return leanBodyMass;
    }

    public String getMuscle() {
        return muscle;
    }

    public String getProtein() {
        return protein;
    }

    public String getResistance() {
        return resistance;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getSomaAge() {
        return somaAge;
    }

    public String getVisFat() {
        return visFat;
    }

    public String getVisceraFat() {
        return visceraFat;
    }

    public String getWater() {
        return water;
    }

    public String getWeight() {
        return weight;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public void setBmr(String bmr) {
        this.bmr = bmr;
    }

    public void setBodyShape(String bodyShape) {
        this.bodyShape = bodyShape;
    }

    public void setBone(String bone) {
        this.bone = bone;
    }

    public void setC2(String c2) {
        this.c2 = c2;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setDeviceVer(int deviceVer) {
        this.deviceVer = deviceVer;
    }

    public void setFat(String fat) {
        this.fat = fat;
    }

    public void setFatMass(String fatMass) {
        this.fatMass = fatMass;
    }

    public void setHeightAndAge(HeightAndAge heightAndAge) {
        this.heightAndAge = heightAndAge;
    }

    public void setKcal(String kcal) {
        this.kcal = kcal;
    }

    public void setLeanBodyMass(String leanBodyMass) {
        this.leanBodyMass = leanBodyMass;
    }

    public void setMuscle(String muscle) {
        this.muscle = muscle;
    }

    public void setProtein(String protein) {
        this.protein = protein;
    }

    public void setResistance(String resistance) {
        this.resistance = resistance;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setSomaAge(String somaAge) {
        this.somaAge = somaAge;
    }

    public void setVisFat(String visFat) {
        this.visFat = visFat;
    }

    public void setVisceraFat(String visceraFat) {
        this.visceraFat = visceraFat;
    }

    public void setWater(String water) {
        this.water = water;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public WeightBatchVo(WeightInfo weightInfo) {
        // String concatenation turns each reading into its text form. For example, a weight of
        // 65.5 is stored as "65.5".
        this.weight = weightInfo.getWeight() + "";
        this.bmi = weightInfo.getBmi() + "";
        this.bmr = weightInfo.getBmr() + "";
        this.fat = weightInfo.getFat() + "";
        this.bone = weightInfo.getBone() + "";
        this.resistance = weightInfo.getResistance() + "";
        this.somaAge = weightInfo.getSomaAge() + "";
        this.muscle = weightInfo.getMuscle() + "";
        this.visceraFat = weightInfo.getVisceraFat() + "";
        this.water = weightInfo.getWater() + "";
        this.kcal = weightInfo.getKcal() + "";
        // Parsing happens only when a version string has a value. Text that is not an integer
        // would make Integer.parseInt throw NumberFormatException out of this constructor.
        if (StringUtil.hasValue(weightInfo.getDeviceVersion())) {
            this.deviceVer = Integer.parseInt(weightInfo.getDeviceVersion());
        }
        this.protein = weightInfo.getProtein() + "";
        this.visFat = weightInfo.getVisfat() + "";
        // The creation time is turned into text with the DATE_TIME_STR pattern.
        this.createTime = DateUtils2.formatDate(weightInfo.getCreateTime(), EnumDateFormatter.DATE_TIME_STR.getFormatter());
        this.fatMass = weightInfo.getFatMass() + "";
        this.leanBodyMass = weightInfo.getLeanBodyMass() + "";
        this.bodyShape = weightInfo.getBodyShape() + "";
        // Both values must be positive. For example, height 170 with age 0 leaves heightAndAge
        // null.
        if (weightInfo.getUserHeight() > 0 && weightInfo.getUserAge() > 0) {
            this.heightAndAge = new HeightAndAge(weightInfo.getUserHeight(), weightInfo.getUserAge());
        } else {
            this.heightAndAge = null;
        }
        // When the MAC is null, this stores an empty string instead of null and skips the
        // device-service lookup. Otherwise the serial number comes from the device service, keyed
        // by the MAC.
        this.serialNumber = weightInfo.getMacNo() != null ? ServiceRegistry.getInstance().getDeviceService().getValueOr(weightInfo.getMacNo()) : "";
        // The value is cast to int before concatenation, so the text is an integer code; for
        // example, a source of 2 becomes "2".
        this.dataType = (int) weightInfo.getDataSource() + "";
        // 设备版本 35 时附带心率
        if (deviceVer == 35) {
            // This check depends on deviceVer having been parsed above, so it must stay after that
            // step. For any other version c2 remains null. For example, a heart rate of 72 gives
            // "hr:72".
            this.c2 = "hr:" + weightInfo.getHeartRate();
        }
    }

    /**
     * Holds the user's height (h) and age. The constructor leaves it null unless both values are
     * positive.
     */
    public static class HeightAndAge implements Serializable {

        private int h;
        private int age;

        public HeightAndAge(int h, int age) {
            this.h = h;
            this.age = age;
        }

        public int getAge() {
            return age;
        }

        public int getH() {
            return h;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setH(int h) {
            this.h = h;
        }
    }
}
