/*
 * Summarises one course for list display. Alongside plain accessors over the stored fields, two
 * helpers turn duration and trainsUserCount into display text. They do this by delegating to
 * TimeFormatter.formatMinutes and NumberUtils.formatCount.
 */
package com.fenvatia.scale.ui.activity.course.bean;

import time.format.TimeFormatter;
import com.fenvatia.utils.common.NumberUtils;

import java.io.Serializable;

/**
 * RecommendCourseListBean extends this class, so any field or accessor changed here also changes
 * in that subclass.
 */
public class CourseTopCommonBean implements Serializable{
	private int burn;
	private String courseNo;
	private int duration;
	private String imgUrl;
	private int isHot;
	private int isNew;
	private int trainsUserCount;
	private String level;
	private String name;
	/**
	 * The default 0 is not among the listed codes, so 0 means the type was never set.
	 */
	private int type; //  1 进阶 2团课 3自定义
	
	/**
	 * The subclass's implicit constructor calls super(). If this were replaced by a constructor
	 * that takes arguments, the subclass would no longer compile.
	 */
	public CourseTopCommonBean() {
	}

	public int getIsHot() {
		return isHot;
	}

	public int getIsNew() {
		return isNew;
	}

	public int getType() {
		return type;
	}

	public int getBurn() {
		return burn;
	}

	public String getCourseNo() {
		return courseNo;
	}

	public int getDuration() {
		return duration;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public int getTrainsUserCount() {
		return trainsUserCount;
	}

	public String getLevel() {
		return level;
	}

	public String getName() {
		return name;
	}

	public void setBurn(int burn) {
		this.burn = burn;
	}

	public void setCourseNo(String courseNo) {
		this.courseNo = courseNo;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}
	
	

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setTrainsUserCount(int trainsUserCount) {
		this.trainsUserCount = trainsUserCount;
	}

	public void setIsHot(int isHot) {
		this.isHot = isHot;
	}
	
	

	public void setIsNew(int isNew) {
		this.isNew = isNew;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	

	public void setType(int type) {
		this.type = type;
	}
	
	/**
	 * 获取分钟数：int不够显示  15'
	 */
	public String getDurationMinute(){
		// duration is passed unchanged; the unit and the text are decided by
		// TimeFormatter.formatMinutes.
		return TimeFormatter.formatMinutes(duration);
	}

	/**
	 * Passes trainsUserCount unchanged to NumberUtils.formatCount. A bean that was never filled in
	 * passes 0.
	 */
	public String getTrainsCountString(){
		return NumberUtils.formatCount(trainsUserCount);
	}

	@Override
	public String toString() {
		return "CourseTopCommonBean{" +
				"burn=" + burn +
				", courseNo='" + courseNo + '\'' +
				", duration=" + duration +
				", imgUrl='" + imgUrl + '\'' +
				", isHot=" + isHot +
				", isNew=" + isNew +
				", trainsUserCount=" + trainsUserCount +
				", level='" + level + '\'' +
				", name='" + name + '\'' +
				", type=" + type +
				'}';
	}
}
