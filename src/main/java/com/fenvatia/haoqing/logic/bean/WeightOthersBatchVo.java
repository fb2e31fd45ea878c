/*
 * Flattens a WeightOthers record into public fields for a batch upload. The fields are user,
 * weight, resistance, creation time, fat, a numeric device version, a serial number looked up by
 * MAC address, and, for version 35, a heart-rate entry in c2.
 */
package com.fenvatia.haoqing.logic.bean;

import app.registry.ServiceRegistry;
import app.date.DateUtils2;
import app.date.StringUtil;

/**
 * 批量新增
 * 
 */
public class WeightOthersBatchVo {

	public int userId; // 所属用户ID
	public float weight = 0f; // 体重
	public int resistance = 0; // 阻抗
	/**
	 * Holds the time string from the moment of construction; the copying constructor overwrites it
	 * with the source's createTime.
	 */
	public String createTime = DateUtils2.getDateTimeStr(); // 称量时间
	/**
	 * 设备版本号
	 */
	public int deviceVer = 0;
	/**
	 * 序列号
	 */
	public String serialNumber = "";

	/**
	 * 脂肪率
	 */
	public float fat;

	/**
	 * 备用字段
	 */
	public String c2;

    public String getC2() {
        return c2;
    }


    public void setC2(String c2) {
        this.c2 = c2;
    }


    public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public float getWeight() {
		return weight;
	}

	public void setWeight(float weight) {
		this.weight = weight;
	}

	public int getResistance() {
		return resistance;
	}

	public void setResistance(int resistance) {
		this.resistance = resistance;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	@Override
	public String toString() {
		// Only user, weight, resistance and time are printed; version, serial number, fat and c2
		// are left out.
		return "WeightOthersBatchVo [userId=" + userId + ", weight=" + weight + ", resistance=" + resistance + ", createTime=" + createTime + "]";
	}

	/**
	 * deviceVer must be parsed before the version 35 check below, which reads it; a version text
	 * that is not a number makes Integer.parseInt throw NumberFormatException, and an empty one
	 * leaves the version at 0.
	 */
	public WeightOthersBatchVo(WeightOthers w) {
		this.userId = w.getUserId();
		this.weight = w.getWeight();
		this.resistance = w.getResistance();
		this.createTime = w.getCreateTime();

		if (StringUtil.hasValue(w
				.getDeviceVersion())) {
			this.deviceVer = Integer.parseInt(w
					.getDeviceVersion());
		}

		this.fat = w.getFat();
		// 版本35附带心率
        if(deviceVer == 35) {
            // For example, version text "35" with heart rate 80 gives c2 = "hr:80"; any other
            // version leaves c2 null.
            c2 = "hr:" + w.getHeartRate();
        }


		// A null MAC gives an empty serial number without any lookup.
		this.serialNumber = (w.getMacNo() != null ? ServiceRegistry.getInstance().getDeviceService().getValueOr(
				w.getMacNo()) : "");


	}

	public WeightOthersBatchVo() {
	}


    public int getDeviceVer() {
        return deviceVer;
    }


    public void setDeviceVer(int deviceVer) {
        this.deviceVer = deviceVer;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public float getFat() {
        return fat;
    }


    public void setFat(float fat) {
        this.fat = fat;
    }
}
