/*
 * Maps one body measurement row to an ORMLite table: the owning user id, a type code, a float
 * value, an int time and a cloud-sync flag. Rows can be built from a server JSON object, and
 * toJson writes a string whose keys (userId, createTime, size, type) mirror the ones the JSON
 * constructor reads.
 */
package com.fenvatia.haoqing.logic.bean.bodysize;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import org.json.JSONObject;

import app.date.NumberUtils;

import app.util7.UserInfoUtil;

/**
 * 围度
 */
@DatabaseTable(tableName = "table_19")
public class BodySize implements Serializable {

	/**
	 * Column names shared by the field annotations below, so queries can refer to the same
	 * strings.
	 */
	public static final String CN_ID = "id";
	public static final String CN_USER_ID = "c_01";
	public static final String CN_TYPE = "c_02";
	public static final String CN_NUM = "c_03";
	public static final String CN_TIME = "c_04";
	public static final String CN_IS_CLOUD = "c_05";

	@DatabaseField(generatedId = true, columnName = CN_ID)
	private long id;
	@DatabaseField(columnName = CN_USER_ID, defaultValue = "0")
	private int userId = 0;
	@DatabaseField(columnName = CN_TYPE, defaultValue = "0")
	private int type = 0;
	@DatabaseField(columnName = CN_NUM, defaultValue = "0")
	private float num = 0;
	@DatabaseField(columnName = CN_TIME, defaultValue = "0")
	private int time = 0;

	/**
	 * Starts false, so new and JSON-built rows count as not yet synced until setSyncCloud(true) is
	 * called.
	 */
	@DatabaseField(columnName = CN_IS_CLOUD, defaultValue = "false")
	private boolean isSyncCloud = false;

	public BodySize() {

	}


	public long getId() {
		return id;
	}

	public float getNum() {
		return num;
	}

	public boolean getSyncCloud() {
		return isSyncCloud;
	}

	public int getTime() {
		return time;
	}

	public int getType() {
		return type;
	}

	public int getUserId() {
		return userId;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setNum(float num) {
		this.num = num;
	}

	public void setSyncCloud(boolean isSyncCloud) {
		this.isSyncCloud = isSyncCloud;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String toJson(){
		return "{userId:"+userId+", createTime:"+time+", size:"+num+", type:"+type+"}";
	}

	@Override
	public String toString() {
		return "BodySize [id=" + id + ",  userId=" + userId + ", type="
				+ type + ", num=" + num + ", time=" + time + ", SyncCloud="
				+ isSyncCloud + "]";
	}



	/**
	 * With a null json every field keeps its default of 0 or false, and the id is left for the
	 * database to generate.
	 */
	public BodySize(JSONObject json) {
		synchronized (this) {
			if (json != null) {
				// The user id comes from locally stored user info, not from the JSON; a missing
				// size reads as 0 before rounding.
				userId = UserInfoUtil.getInstance().getStoredUId();
				time = json.optInt("createTime");
				type = json.optInt("type");
				num = NumberUtils.roundHalfUp((float)json.optDouble("size", 0),1);
			}
		}
	}
}
