package com.fenvatia.haoqing.logic.bean;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * Not a table. It carries one user and device identity once, with a list of per-measurement rows.
 */
public class WeightOthersBatch {

	/** user_id. (int) 用户id的标识 */
	public int userId;
	
	/** device_no. (String) 设备标识号  */
	public String deviceNo;
	
	/** device_name. (String) 设备名称  */
	public String deviceName;
	
	/** mac_no. (String) mac地址  */
	public String macNo;
	
	/** device_UUID. (String) 设备UUID  */
	public String deviceUUID;
	
	/** rows. (Array) 数据集合  */
	public List<WeightOthersBatchVo> rows = new ArrayList<WeightOthersBatchVo>();


	public WeightOthersBatch(int userId, String deviceNo, String deviceName,
			String macNo, String deviceUUID) {
		super();
		this.userId = userId;
		this.deviceNo = deviceNo;
		this.deviceName = deviceName;
		this.macNo = macNo;
		this.deviceUUID = deviceUUID;
	}

	/**
	 * 无参数的构造函数
	 */
	public WeightOthersBatch() {
		super();
	}

	/**
	 * @return the deviceName
	 */
	public String getDeviceName() {
		return deviceName;
	}

	/**
	 * @return the deviceNo
	 */
	public String getDeviceNo() {
		return deviceNo;
	}

	/**
	 * @return the deviceUUID
	 */
	public String getDeviceUUID() {
		return deviceUUID;
	}

	/**
	 * @return the macNo
	 */
	public String getMacNo() {
		return macNo;
	}

	/**
	 * @return the rows
	 */
	public List<WeightOthersBatchVo> getRows() {
		// Returns the live list, so adding to it adds to the batch.
		return rows;
	}

	/**
	 * 将集合对象转为json字符串
	 * @return String
	 */
	public String toJsonString() {
		// Serializes only rows, as a JSON array; userId and the device fields are left out. An
		// empty list gives "[]". rows must be non-null here.
		Object json = JSON.toJSON(rows);
		return json.toString();
	}

	/**
	 * @return the userId
	 */
	public int getUserId() {
		return userId;
	}

	/**
	 * @param deviceName the deviceName to set
	 */
	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public void setDeviceNo(String deviceNo) {
		this.deviceNo = deviceNo;
	}

	/**
	 * @param deviceUUID the deviceUUID to set
	 */
	public void setDeviceUUID(String deviceUUID) {
		this.deviceUUID = deviceUUID;
	}

	/**
	 * @param macNo the macNo to set
	 */
	public void setMacNo(String macNo) {
		this.macNo = macNo;
	}

	/**
	 * @param rows the rows to set
	 */
	public void setRows(List<WeightOthersBatchVo> rows) {
		this.rows = rows;
	}

	/**
	 * @param userId the userId to set
	 */
	public void setUserId(int userId) {
		this.userId = userId;
	}

	@Override
	public String toString() {
		return "WeightOthersBatchPVo [userId=" + userId + ", deviceNo="
				+ deviceNo + ", deviceName=" + deviceName + ", macNo=" + macNo
				+ ", deviceUUID=" + deviceUUID + ", rows=" + rows + "]";
	}


}
