/*
 * Holds one persisted step record in the ORMLite table table_50: the step count, distance, calorie
 * and target values, the start, end, first-record and last-record times, the user id and a
 * cloud-sync flag. Each of these is bound to a column through the CN_ constants. Callers fill the
 * record through the setters and pass it to an ORMLite DAO, which reads and writes the annotated
 * fields directly. total and time are kept only in memory.
 */
package com.fenvatia.haoqing.logic.bean.pedometer;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 步数卡路里保存(每次当有更新步数的时候 跟新这个数据库)
 * 
 *
 */
@DatabaseTable(tableName = "table_50")
public class SubStepVo implements Serializable {
	/**
	 * The annotations below take their column names from these constants, so changing a value
	 * changes the column its field maps to. Query code can use the same constants to name columns.
	 */
	public static final String CN_ID = "c_00"; // id
	public static final String CN_DATE = "c_01"; // 当天00：00毫秒数
	public static final String CN_COUNT = "c_02"; // 步数 步数
	public static final String CN_DISTANCE = "c_03"; // 距离 单位为厘米
	public static final String CN_CALORIE = "c_04"; // 卡路里 单位为卡
	public static final String CN_TARGET = "c_05"; // 目标 单位为步
	
	public static final String CN_FIRST_RECORD_TIME = "c_09"; // 记录数据库中的第一条的步数的标准北京时间
	public static final String CN_LAST_RECORD_TIME = "c_10"; // 记录数据库中的最后一条的步数的标准北京时间
	public static final String CN_USERID = "c_11"; // 当期登陆的用户ID
	public static final String CN_START_TIME = "c_12"; // 记步开始标准北京时间
	public static final String CN_END_TIME = "c_13"; // 记步结束标准北京时间

	/**
	 * total and time have no DatabaseField, so ORMLite neither stores nor loads them. They are not
	 * transient, so Java serialization still carries them.
	 */
	private int total;// 用于处理步数
	/**
	 * 1000 × 60 × 15 = 900000 ms, which is 15 minutes. The int product fits well within range
	 * before it is widened to long.
	 */
	public static long fiftyminute=1000*60*15;
	private int time;// 几个30分区间  相加的值
	
	
	
	/**
	 * generatedId makes the database assign the key on insert. A new record keeps id 0 until the
	 * DAO creates it, and ORMLite then writes the assigned key back into this field.
	 */
	@DatabaseField(generatedId=true,columnName =CN_ID)
	private int id;

	@DatabaseField(columnName=CN_DATE)
	private long date = 0;
	@DatabaseField(columnName=CN_COUNT)
	private int count = 0;
	@DatabaseField(columnName=CN_DISTANCE)
	private float distance = 0;
	@DatabaseField(columnName=CN_CALORIE)
	private double calorie = 0;
	@DatabaseField(columnName=CN_TARGET)
	private int target = 0;
	@DatabaseField(columnName=CN_FIRST_RECORD_TIME)
	private  long firstRecordTime = 0;
	@DatabaseField(columnName=CN_LAST_RECORD_TIME)
	private long lastRecordTime = 0;
	@DatabaseField(columnName=CN_USERID)
	private int userId = 0;
	@DatabaseField(columnName=CN_START_TIME)
	private  long startTime = 0;
	@DatabaseField(columnName=CN_END_TIME)
	private  long endTime = 0;
	
	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public long getDate() {
		return date;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public float getDistance() {
		return distance;
	}

	public void setDistance(float distance) {
		this.distance = distance;
	}

	public double getCalorie() {
		return calorie;
	}

	public void setCalorie(double calorie) {
		this.calorie = calorie;
	}


	public int getTarget() {
		return target;
	}

	public void setTarget(int target) {
		this.target = target;
	}
	

	public long getLastRecordTime() {
		return lastRecordTime;
	}

	public void setLastRecordTime(long lastRecordTime) {
		this.lastRecordTime = lastRecordTime;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}


	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public int getTime() {
		return time;
	}



	public long getFirstRecordTime() {
		return firstRecordTime;
	}

	public void setFirstRecordTime(long firstRecordTime) {
		this.firstRecordTime = firstRecordTime;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	// 是否上传到云端
	@DatabaseField(columnName=CN_IS_SYNC_CLOUD)
	private boolean isSyncCloud = false;

	public SubStepVo(int id, int count, long date){
	}
	
	public SubStepVo(){
	}

	public boolean isSyncCloud() {
		return isSyncCloud;
	}

	/**
	 * The annotation on isSyncCloud refers to this constant before it is declared. That works
	 * because the value is a compile-time constant.
	 */
	public static final String CN_IS_SYNC_CLOUD = "c_07"; // 是否上传到云端

	@Override
	
	public String toString() {
		return "SubStepVo [id=" + id + ", date=" + date + ", count=" + count
				+ ", distance=" + distance + ", calorie=" + calorie
				+ ", startTime=" + startTime + ", endTime=" + endTime
				+ ", target=" + target + ", isSyncCloud=" + isSyncCloud + "]";
	}

	public SubStepVo(int id, int count, double calorie, float distance,
			int target, long date) {
		super();
	}

	public void setSyncCloud(boolean isSysnCloud) {
		this.isSyncCloud = isSysnCloud;
	}

	

	

	
}
