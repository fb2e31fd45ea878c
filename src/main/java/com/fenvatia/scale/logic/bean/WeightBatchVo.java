/*
 * Carries one weight measurement as text fields for transfer, built either empty and filled
 * through setters or from a WeightInfo by the second constructor. That constructor turns each
 * numeric reading into its string form, parses the device version into an int and formats the
 * creation time. It also packs height and age into a JSON string through HeightAge, and looks up
 * the scale's serial number from its MAC address through the device service in ServiceRegistry.
 * Every field has a getter and setter, so a JSON library can read and fill it.
 */
package com.fenvatia.scale.logic.bean;

import com.alibaba.fastjson.JSON;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.StringUtils;

import app.registry.ServiceRegistry;

public class WeightBatchVo {

    private String weight;//体重
    private String bmi;
    private String bmr;//基础代谢
    private String fat;//体脂率
    private String bone;
    private String resistance;//生物阻抗
    private String somaAge;//身体年龄
    private String muscle;
    private String visceraFat;//内脏脂肪
    private String water;
    private String kcal;//卡路里
    private int deviceVer;//设备版本
    private String protein;
    private String visFat;
    private String createTime;//测试时间
    private String fatMass;
    private String leanBodyMass;
    private String bodyShape;
    private String heightAndWeight;
    private String serialNumber;//绑定秤序列号
    /**
     * The no-argument form exists alongside the WeightInfo constructor for code that fills fields
     * through setters.
     */
    public WeightBatchVo() {
        super();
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
    public String getCreateTime() {
        return createTime;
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
    public String getHeightAndWeight() {
        return heightAndWeight;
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
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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
    public void setHeightAndWeight(String heightAndWeight) {
        this.heightAndWeight = heightAndWeight;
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

    /**
     * Expects a non-null info, since every line reads from it. Concatenating with "" stores the
     * String.valueOf text of each value, e.g. a reading of 65.5 becomes "65.5".
     */
    public WeightBatchVo(WeightInfo info) {

        this.weight = info.getWeight() + "";
        this.bmi = info.getBmi() + "";
        this.bmr = info.getBmr() + "";
        this.fat = info.getFat() + "";
        this.bone = info.getBone() + "";
        this.resistance = info.getResistance() + "";
        this.somaAge = info.getSomaAge() + "";
        this.muscle = info.getMuscle() + "";
        this.visceraFat = info.getVisceraFat() + "";
        this.water = info.getWater() + "";
        this.kcal = info.getKcal() + "";
        // deviceVer keeps 0 when the version text is empty. Non-empty text must parse as an int,
        // or Integer.parseInt throws NumberFormatException and the object is not built.
        if (StringUtils.isNotEmpty(info.getDeviceVersion())) {
            this.deviceVer = Integer.parseInt(info.getDeviceVersion());
        }
        this.protein = info.getProtein() + "";
        this.visFat = info.getVisfat() + "";
        // Unlike the readings, createTime is not kept as raw value text but formatted by
        // DateUtils2 with the DATE_TIME_STR formatter.
        this.createTime =
                DateUtils2.formatDate(info.getCreateTime(),
                        EnumDateFormatter.DATE_TIME_STR.getFormatter());
        this.fatMass = info.getFatMass() + "";
        this.leanBodyMass = info.getLeanBodyMass() + "";
        this.bodyShape = info.getBodyShape() + "";
        // Both values must be positive for the JSON to be built. Height 170 and age 30 give an
        // object with h 170 and age 30, while an age of 0 stores an empty string instead of null.
        if (info.getUserHeight() > 0 && info.getUserAge() > 0) {
            this.heightAndWeight = JSON.toJSON(new HeightAge(info.getUserHeight(), info.getUserAge())).toString();
        } else {
            this.heightAndWeight = "";
        }
        // A null MAC yields an empty serial number without calling the service; otherwise the
        // value is whatever the device service maps that MAC to.
        this.serialNumber = info.getMacNo() != null ? ServiceRegistry.getInstance().getDeviceService().getSerialNumberByMac(info.getMacNo()) : "";

    }

    /**
     * Holds the height and age pair that is serialized into heightAndWeight, under the keys "h"
     * and "age" that the server's height and age records use.
     */
    public static class HeightAge {
        private final int height;
        private final int age;

        public HeightAge(int height, int age) {
            this.height = height;
            this.age = age;
        }

        /**
         * fastjson names the key after this getter, so getH produces "h"; renaming the getter
         * would change the key written into heightAndWeight.
         */
        public int getH() {
            return height;
        }

        public int getAge() {
            return age;
        }
    }

}
