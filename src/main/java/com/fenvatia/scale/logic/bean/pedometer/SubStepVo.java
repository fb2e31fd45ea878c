/*
 * Holds one step-count record for a single user over a fixed interval, from startTime to startTime
 * plus StepConstants.SUB_STEP_DURATION, and is stored by ORMLite in table_50. One constructor
 * estimates distance, duration and calories from the step count alone, while the other takes these
 * values already computed. Both stamp the current date and record time and mark the record as not
 * yet synced to the cloud.
 */
package com.fenvatia.scale.logic.bean.pedometer;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.fenvatia.scale.MainApplication;
import com.fenvatia.utils.common.DateUtils2;

import java.io.Serializable;

import unnamed.CalorieCalculator;
import unnamed.StepConstants;

@DatabaseTable(tableName = "table_50")
public class SubStepVo implements Serializable{

	/**
	 * Column names shared by the field annotations below; the CN_ constants are public so code
	 * outside this class can refer to the same columns.
	 */
	public static final String CN_ID = "c_00";
	public static final String CN_DATE = "c_01";
	public static final String CN_COUNT = "c_02";
	public static final String CN_DISTANCE = "c_03";
	public static final String CN_CALORIE = "c_04";
	public static final String CN_TARGET = "c_05";
	public static final String CN_IS_SYNC_CLOUD = "c_07";
	public static final String CN_USERID = "c_11";
    public static final String CN_FIRST_RECORD_TIME= "c_09";
    public static final String CN_LAST_RECORD_TIME= "c_10";
    public static final String CN_START_TIME= "c_12";
    public static final String CN_END_TIME= "c_13";

    /**
     * ORMLite assigns the id on insert, so a new object holds 0 until it is saved.
     */
    @DatabaseField(columnName = CN_ID, generatedId = true)
	private int id;
	@DatabaseField(columnName = CN_DATE)
	private long date;
	@DatabaseField(columnName = CN_DISTANCE)
	private float distance;
	@DatabaseField(columnName = CN_COUNT)
	private int count;
	@DatabaseField(columnName = CN_CALORIE)
	private double calorie;
	@DatabaseField(columnName = CN_TARGET)
	private int target;
	@DatabaseField(columnName = CN_IS_SYNC_CLOUD)
	private boolean isSyncCloud;
	@DatabaseField(columnName = CN_USERID)
	private int userId;
    @DatabaseField(columnName = CN_FIRST_RECORD_TIME)
    private long firstRecordTime;
    @DatabaseField(columnName = CN_LAST_RECORD_TIME)
    private long lastRecordTime;
	@DatabaseField(columnName = CN_START_TIME)
	private long startTime;
	@DatabaseField(columnName = CN_END_TIME)
	private long endTime;
	

	private int time;
	private int total;

	public SubStepVo() {
	}

	/**
	 * Example for 1000 steps: distance = 800, time = (int)(800/83) = 9, and calorieStep =
	 * (int)(800*3600/5000) = 576, which is passed to CalorieCalculator along with 5 and the stored
	 * weight. firstRecordTime and target stay 0.
	 */
	public SubStepVo(int count, int userId, long startAndEndTime) {
		this.count = count;
		this.userId = userId;

		this.isSyncCloud = false;
		date = DateUtils2.getCurrentDate();

		this.distance = this.count * 0.8f;// 距离 每步按0.8米估算
		this.time = (int) (this.distance / 83);// 时长
		int calorieStep = (int) (this.distance * 60 * 60 / 5000);

		float weight = CalorieCalculator.getWeight(MainApplication.mContext);
		this.calorie = CalorieCalculator.calculateCalorie(calorieStep, 5, weight);
		this.lastRecordTime=System.currentTimeMillis();

		// The single timestamp argument becomes the start, and the end is always derived from it
		// by adding the fixed sub-step duration.
		this.startTime=startAndEndTime;

        this.endTime=startAndEndTime + StepConstants.SUB_STEP_DURATION;
    }

	/**
	 * Stores the caller's calorie, distance and duration as given, with no estimation; the dates,
	 * sync flag and interval are filled the same way as in the other constructor.
	 */
	public SubStepVo(int count, int userId, double calorie, float distance, int time, long startAndEndTime) {
		this.count = count;
		this.userId = userId;

		this.isSyncCloud = false;
		date = DateUtils2.getCurrentDate();

		this.distance = distance;// 距离
		this.time = time;// 时长

		CalorieCalculator.getWeight(MainApplication.mContext);
		this.calorie = calorie;
		this.lastRecordTime=System.currentTimeMillis();

		this.startTime=startAndEndTime;
		this.endTime=startAndEndTime+StepConstants.SUB_STEP_DURATION;
    }

	public double getCalorie() {
		return calorie;
	}

	public int getCount() {
		return count;
	}

	public long getDate() {
		return date;
	}

	public float getDistance() {
		return distance;
	}

	public long getEndTime() {
		return endTime;
	}

    public long getFirstRecordTime() {
        return firstRecordTime;
    }

    public int getId() {
		return id;
	}

    public long getLastRecordTime() {
        return lastRecordTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getTarget() {
		return target;
	}

	public int getTime() {
		return time;
	}

	public int getTotal() {
		return total;
	}

	public int getUserId() {
		return userId;
	}

	public boolean isSyncCloud() {
		return isSyncCloud;
	}

	public void setCalorie(double calorie) {
		this.calorie = calorie;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public void setDistance(float distance) {
		this.distance = distance;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

    public void setFirstRecordTime(long firstRecordTime) {
        this.firstRecordTime = firstRecordTime;
    }

    public void setId(int id) {
		this.id = id;
	}

    public void setLastRecordTime(long lastRecordTime) {
        this.lastRecordTime = lastRecordTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setSyncCloud(boolean isSyncCloud) {
		this.isSyncCloud = isSyncCloud;
	}

	public void setTarget(int target) {
		this.target = target;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	/**
	 * Leaves out userId, time, total and the first and last record times.
	 */
	@Override
	public String toString() {
		return "SubStepVo [id=" + id + ", date=" + date + ", count=" + count + ", distance=" + distance + ", calorie=" + calorie + ", startTime=" + startTime + ", endTime=" + endTime
				+ ", target=" + target + ", isSyncCloud=" + isSyncCloud + "]";
	}
}
