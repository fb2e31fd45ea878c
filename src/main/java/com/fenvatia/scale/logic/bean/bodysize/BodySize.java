package com.fenvatia.scale.logic.bean.bodysize;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.utils.common.NumberUtils;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Each instance is one row of table_19. The CN_* constants are the real column names, so renaming
 * one needs a matching schema migration.
 */
@DatabaseTable(tableName = "table_19")
public class BodySize implements Serializable {
	/***
	 * 表里面的列对应的名字（真正的列）
	 */
	public static final String CN_ID = "id";
	public static final String CN_USER_ID = "c_01";
	public static final String CN_TYPE = "c_02";
	public static final String CN_NUM = "c_03";
	public static final String CN_TIME = "c_04";
	public static final String CN_IS_CLOUD = "c_05";

	/**
	 * The database assigns id on insert, so a new object carries 0 until it is saved.
	 */
	@DatabaseField(columnName = CN_ID, generatedId = true)//autoincrement
	private long id;
	@DatabaseField(columnName = CN_USER_ID, defaultValue = "0")
	private int userId = 0;
	@DatabaseField(columnName = CN_TYPE, defaultValue = "0")
	private int type = 0;
	@DatabaseField(columnName = CN_NUM, defaultValue = "0")
	private float num = 0;
	@DatabaseField(columnName = CN_TIME, defaultValue = "0")
	private int time = 0;
	@DatabaseField(columnName = CN_IS_CLOUD, defaultValue = "false")
	private boolean isSyncCloud = false;



	/***初始化构造函数
	 */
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

	/**
	 * Keys are unquoted and renamed (time becomes createTime, num becomes size), so the output is
	 * not strict JSON. The JSONObject constructor reads the same names.
	 */
	public String toJson() {
		return "{userId:" + userId + ", createTime:" + time + ", size:" + num
				+ ", type:" + type + "}";
	}

	@Override
	public String toString() {
		return "BodySize [id=" + id + ", " + " userId=" + userId + ", type="
				+ type + ", num=" + num + ", time=" + time + ", SyncCloud="
				+ isSyncCloud + "]";
	}

	/**
	 * userId comes from the current user, not from the JSON. A null object leaves every field at
	 * its default, and a missing createTime or type key reads as 0.
	 */
	public BodySize(JSONObject jsonObject) {
		synchronized (this) {
			if (jsonObject != null) {
				userId = UserManager.getInstance().getUserId();
				time = jsonObject.optInt("createTime");
				type = jsonObject.optInt("type");
				// size is narrowed from double to float before NumberUtils.roundFloat is applied
				// with 1.
				num = NumberUtils.roundFloat((float)jsonObject.optDouble("size"), 1);
			}
		}
	}

}
