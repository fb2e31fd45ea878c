package com.fenvatia.haoqing.logic.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import app.date.DateUtils2;

import java.util.Date;

/**
 * Columns use short c_xx codes, and each field's meaning is recorded only beside its constant.
 * Changing a constant's string detaches existing data from that field. Sync status is stored in
 * c_111, not c_11, so queries should use SYNC_CLOUD_COLUMN rather than a typed name.
 */
@DatabaseTable(tableName = "WeightOthers")
public class WeightOthers {
	
	/** id. (int) id的标识 */
	public static final String ID_COLUMN = "id";
	
	/** user_id. (int) 用户id的标识 */
	public static final String USER_ID_COLUMN = "c_02";
	
	/** device_no. (String) 设备标识号  */
	public static final String DEVICE_NO_COLUMN = "c_03";
	
	/** device_name. (String) 设备名称  */
	public static final String DEVICE_NAME_COLUMN = "c_04";
	
	/** device_UUID. (String) 设备UUID  */
	public static final String DEVICE_UUID_COLUMN = "c_05";
	
	/** mac_no. (String) mac地址  */
	public static final String MAC_NO_COLUMN = "c_06";
	
	/** weight. (float) 体重  */
	public static final String WEIGHT_COLUMN = "c_07";
	
	/** resistance. (int) 电阻 */
	public static final String RESISTANCE_COLUMN = "c_08";
	
	/** sync_opt_uid. (int) 哪个用户opt用于测量后同步服务器  */
	public static final String SYNC_OPT_UID_COLUMN = "c_09";
	
	/** create_time. (date 'yyyy-MM-dd HH:mm:ss') 创建(测量)时间  */
	public static final String CREATE_TIME_COLUMN = "c_10";
	
	/** sync_cloud. (boolean) 是否已同步云(false=未同步,true=同步) */
	public static final String SYNC_CLOUD_COLUMN = "c_111";
	
	/** sync_cloud_time. (date 'yyyy-MM-dd HH:mm:ss') 同步云时间  */
	public static final String SYNC_CLOUD_TIME_COLUMN = "c_12";
	
	/** device_version. (String) 设备版本  */
	public static final String DEVICE_VERSION_COLUMN = "c_13";
	
	/** fat. (float) 脂肪  */
	public static final String FAT_COLUMN = "c_14";

	/** heart_rate. (int) 心率  */
	public static final String HEART_RATE_COLUMN = "c_15";
	
	/** id. (int) id的标识 */
	@DatabaseField(columnName = ID_COLUMN, generatedId = true)
	public int id;
	
	/** user_id. (int) 用户id的标识 */
	@DatabaseField(columnName = USER_ID_COLUMN)
	public int userId;
	
	/** device_no. (String) 设备标识号  */
	@DatabaseField(columnName = DEVICE_NO_COLUMN)
	public String deviceNo = "";
	
	/** device_name. (String) 设备名称  */
	@DatabaseField(columnName = DEVICE_NAME_COLUMN)
	public String deviceName = "";
	
	/** mac_no. (String) mac地址  */
	@DatabaseField(columnName = MAC_NO_COLUMN)
	public String macNo = "";
	
	/** device_UUID. (String) 设备UUID  */
	@DatabaseField(columnName = DEVICE_UUID_COLUMN)
	public String deviceUUID = "";
	
	/** weight. (float) 体重  */
	@DatabaseField(columnName = WEIGHT_COLUMN)
	public float weight = 0f;
	
	/** fat. (float) 脂肪  */
	@DatabaseField(columnName = FAT_COLUMN)
	public float fat = 0;
	
	/** resistance. (int) 电阻 */
	@DatabaseField(columnName = RESISTANCE_COLUMN)
	public int resistance = 0;
	
	/** sync_opt_uid. (int) 哪个用户opt用于测量后同步服务器  */
	@DatabaseField(columnName = SYNC_OPT_UID_COLUMN)
	public int syncOptUId = 0;
	
	/** create_time. (date 'yyyy-MM-dd HH:mm:ss') 创建(测量)时间  */
	@DatabaseField(columnName = CREATE_TIME_COLUMN, format = "yyyy-MM-dd HH:mm:ss" )
	public String createTime = null;
	
	/** sync_cloud. (boolean) 是否已同步云(false=未同步,true=同步) */
	@DatabaseField(columnName = SYNC_CLOUD_COLUMN)
	public boolean isSyncCloud = false;
	
	/** sync_cloud_time. (date 'yyyy-MM-dd HH:mm:ss') 同步云时间  */
	@DatabaseField(columnName = SYNC_CLOUD_TIME_COLUMN, format = "yyyy-MM-dd HH:mm:ss" )
	public Date syncCloudTime = null;
	
	/** device_version. (String) 设备版本  */
	@DatabaseField(columnName = DEVICE_VERSION_COLUMN, defaultValue = "")
	public String deviceVersion;
	
	/** heart_rate. (int) 心率  */
	@DatabaseField(columnName = HEART_RATE_COLUMN, defaultValue = "0")
	public int heartRate;
	
	/** sync_time. (date) 同步服务器时间, 不存库  */
	public Date syncTime = null;

	/**
	 * Builds a new record that is not yet synced. id stays 0, so ORMLite assigns it on create. The
	 * resultId argument is stored as syncOptUId.
	 */
	public WeightOthers(int userId, String deviceNo, String deviceName,
			String macNo, String deviceUUID, float weight, int resistance,
			int resultId, String createTime, String deviceVersion, float fat, int heartRate) {
		super();
		this.userId = userId;
		this.deviceNo = deviceNo;
		this.deviceName = deviceName;
		this.macNo = macNo;
		this.deviceUUID = deviceUUID;
		this.weight = weight;
		this.resistance = resistance;
		this.syncOptUId = resultId;
		// Stored as the given text with no parsing. The column comment expects the form
		// 'yyyy-MM-dd HH:mm:ss'.
		this.createTime = createTime;
		this.isSyncCloud = false;
		// This is stamped with the construction time even though isSyncCloud is false. A non-null
		// syncCloudTime alone therefore does not show that the record reached the cloud.
		this.syncCloudTime = DateUtils2.now();
		this.deviceVersion = deviceVersion;
		this.fat = fat;
		this.heartRate = heartRate;
	}

	/**
	 * 无参数的构造函数
	 */
	public WeightOthers() {
		// ORMLite needs this constructor to build objects from rows it reads. A fresh object has
		// empty device strings, zero numbers, and null createTime, syncCloudTime and
		// deviceVersion.
		super();
	}

	public String getCreateTime() {
		return createTime;
	}

	/**
	 * @return the deviceName
	 */
	public String getDeviceName() {
		return deviceName;
	}
	
	public String getDeviceNo() {
		return deviceNo;
	}

	/**
	 * @return the deviceUUID
	 */
	public String getDeviceUUID() {
		return deviceUUID;
	}

	public String getDeviceVersion() {
		return deviceVersion;
	}

	/**
	 * @return the fat
	 */
	public float getFat() {
		return fat;
	}

	public int getHeartRate() {
		return heartRate;
	}

	public int getId() {
		return id;
	}

	/**
	 * @return the macNo
	 */
	public String getMacNo() {
		return macNo;
	}

	/**
	 * @return the resistance
	 */
	public int getResistance() {
		return resistance;
	}

	/**
	 * syncTime has no column. Objects loaded from the table return null here until setSyncTime is
	 * called.
	 */
	public Date getSyncTime() {
		return syncTime;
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

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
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
	 * @param fat the fat to set
	 */
	public void setFat(float fat) {
		this.fat = fat;
	}

	public void setHeartRate(int heartRate) {
		this.heartRate = heartRate;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * @param macNo the macNo to set
	 */
	public void setMacNo(String macNo) {
		this.macNo = macNo;
	}

	/**
	 * Only the flag changes here. syncCloudTime keeps its old value and needs its own
	 * setSyncCloudTime call.
	 */
	public void setSyncCloud(boolean isSyncCloud) {
		this.isSyncCloud = isSyncCloud;
	}

	public void setSyncCloudTime(Date syncCloudTime) {
		this.syncCloudTime = syncCloudTime;
	}
	
	public void setSyncTime(Date syncTime) {
		this.syncTime = syncTime;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}
	
	/**
	 * @param weight the weight to set
	 */
	public void setWeight(float weight) {
		this.weight = weight;
	}

	/**
	 * Includes syncTime, which is not stored, so this text can differ from the table row.
	 */
	@Override
	public String toString() {
		return "WeightOthers{" +
				"id=" + id +
				", userId=" + userId +
				", deviceNo='" + deviceNo + '\'' +
				", deviceName='" + deviceName + '\'' +
				", macNo='" + macNo + '\'' +
				", deviceUUID='" + deviceUUID + '\'' +
				", weight=" + weight +
				", fat=" + fat +
				", resistance=" + resistance +
				", syncOptUId=" + syncOptUId +
				", createTime='" + createTime + '\'' +
				", isSyncCloud=" + isSyncCloud +
				", syncCloudTime=" + syncCloudTime +
				", deviceVersion='" + deviceVersion + '\'' +
				", heartRate=" + heartRate +
				", syncTime=" + syncTime +
				'}';
	}

}
