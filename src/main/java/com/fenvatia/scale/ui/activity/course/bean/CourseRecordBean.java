/*
 * Records one training session of a course as a serializable value. The fields are exposed through
 * plain getters and setters with no checks, and toString lists every field. Unset ints read 0,
 * strings read null and isTrainComplete reads false.
 */
package com.fenvatia.scale.ui.activity.course.bean;

import java.io.Serializable;

public class CourseRecordBean implements Serializable{
	private int burn;
	private int completeActionCount;
	private String courseNo;
	private int duration;
	private int finishCount;
	private int completeCount;
	private String imgUrl;
	private String level;
	private String name;
	/**
	 * startTime is an int, so whatever unit it carries has to fit within Integer.MAX_VALUE.
	 */
	private int startTime;
	private int userTrainId;
	/**
	 * isFinish, finishCount and isTrainComplete are independent fields. Nothing in this bean keeps
	 * them consistent with one another.
	 */
	private int isFinish;
	private String momentsCode;
	/**
	 * The default 0 is not one of the listed codes, so a 0 here means the type was never set.
	 */
	private int type; // 3 自定义  2团课 1 进阶
	private int userTrainCourseId;
	private boolean isTrainComplete; // 兼容 课程分享数据结构
	
	
	/**
	 * The accessor pair is named getIsTrainComplete and setIsTrainComplete, not isTrainComplete.
	 * Bean tools therefore derive the property name isTrainComplete from both methods. Renaming
	 * one side without the other would split them into two properties.
	 */
	public boolean getIsTrainComplete() {
		return isTrainComplete;
	}

	public int getUserTrainCourseId() {
		return userTrainCourseId;
	}

	public void setUserTrainCourseId(int userTrainCourseId) {
		this.userTrainCourseId = userTrainCourseId;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getMomentsCode() {
		return momentsCode;
	}

	public void setMomentsCode(String momentsCode) {
		this.momentsCode = momentsCode;
	}

	public int getIsFinish() {
		return isFinish;
	}

	public void setIsFinish(int isFinish) {
		this.isFinish = isFinish;
	}

	public int getBurn() {
		return burn;
	}

	public void setBurn(int burn) {
		this.burn = burn;
	}

	public int getCompleteActionCount() {
		return completeActionCount;
	}

	public void setCompleteActionCount(int completeActionCount) {
		this.completeActionCount = completeActionCount;
	}

	public String getCourseNo() {
		return courseNo;
	}

	public void setCourseNo(String courseNo) {
		this.courseNo = courseNo;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public int getFinishCount() {
		return finishCount;
	}

	public void setFinishCount(int finishCount) {
		this.finishCount = finishCount;
	}

	public int getCompleteCount() {
		return completeCount;
	}

	public void setCompleteCount(int completeCount) {
		this.completeCount = completeCount;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getStartTime() {
		return startTime;
	}

	public void setStartTime(int startTime) {
		this.startTime = startTime;
	}

	public int getUserTrainId() {
		return userTrainId;
	}

	public void setUserTrainId(int userTrainId) {
		this.userTrainId = userTrainId;
	}

	
	
	public void setIsTrainComplete(boolean isTrainComplete) {
		this.isTrainComplete = isTrainComplete;
	}

	/**
	 * String fields are wrapped in single quotes, so a null prints as 'null'.
	 */
	@Override
	public String toString() {
		return "CourseRecordBean{" +
				"burn=" + burn +
				", completeActionCount=" + completeActionCount +
				", courseNo='" + courseNo + '\'' +
				", duration=" + duration +
				", finishCount=" + finishCount +
				", completeCount=" + completeCount +
				", imgUrl='" + imgUrl + '\'' +
				", level='" + level + '\'' +
				", name='" + name + '\'' +
				", startTime=" + startTime +
				", userTrainId=" + userTrainId +
				", isFinish=" + isFinish +
				", momentsCode='" + momentsCode + '\'' +
				", type=" + type +
				", userTrainCourseId=" + userTrainCourseId +
				", isTrainComplete=" + isTrainComplete +
				'}';
	}
}
