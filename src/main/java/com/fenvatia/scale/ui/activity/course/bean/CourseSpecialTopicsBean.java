/*
 * Describes one topic that groups courses. It holds a title, an id, images and a video link,
 * several string lists, counters and the CourseTopCommonBean entries belonging to the topic. Every
 * field is read and written directly through its accessors, with no checks. toString prints the
 * nested courses through their own toString.
 */
package com.fenvatia.scale.ui.activity.course.bean;

import java.io.Serializable;
import java.util.List;

public class CourseSpecialTopicsBean implements Serializable {
	/**
	 * backGroundImgUrl and imgUrl are independent fields, each with its own setter. Setting one
	 * never fills in the other.
	 */
	private String backGroundImgUrl;
	/**
	 * tabName stays null until setTabName is called, so code that builds a request from it needs
	 * the value set first.
	 */
	private String tabName; // 调用接口的时候需要用到的参数
	private String topicName;
	private int topicId;
	/**
	 * courses and courseNum are kept separately. Nothing here derives courseNum from
	 * courses.size(), so both have to be set.
	 */
	private List<CourseTopCommonBean> courses;
	private List<String> courseTargets;
	private List<String> coursePosition;
	private List<String> peoples;
	private String imgUrl;
	private int courseNum;
	private int isHot;
	private int isNew;
	private String memo;
	private String videoUrl;
	private int viewNum;
	
	
	public String getBackGroundImgUrl() {
		return backGroundImgUrl;
	}

	public String getTabName() {
		return tabName;
	}
	
	public String getTopicName() {
		return topicName;
	}

	public int getTopicId() {
		return topicId;
	}

	/**
	 * Returns the stored list itself, or null if it was never set. Changes made through the
	 * returned list change this bean.
	 */
	public List<CourseTopCommonBean> getCourses() {
		return courses;
	}

	public List<String> getCourseTargets() {
		return courseTargets;
	}

	public List<String> getCoursePosition() {
		return coursePosition;
	}

	public List<String> getPeoples() {
		return peoples;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public int getCourseNum() {
		return courseNum;
	}

	public int getIsHot() {
		return isHot;
	}

	public int getIsNew() {
		return isNew;
	}

	public String getMemo() {
		return memo;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public int getViewNum() {
		return viewNum;
	}

	public void setBackGroundImgUrl(String backGroundImgUrl) {
		this.backGroundImgUrl = backGroundImgUrl;
	}

	public void setTopicName(String topicName) {
		this.topicName = topicName;
	}

	public void setTabName(String tabName) {
		this.tabName = tabName;
	}
	
	public void setTopicId(int topicId) {
		this.topicId = topicId;
	}

	public void setCourses(List<CourseTopCommonBean> courses) {
		this.courses = courses;
	}

	public void setCourseTargets(List<String> courseTargets) {
		this.courseTargets = courseTargets;
	}

	public void setCoursePosition(List<String> coursePosition) {
		this.coursePosition = coursePosition;
	}

	public void setPeoples(List<String> peoples) {
		this.peoples = peoples;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setCourseNum(int courseNum) {
		this.courseNum = courseNum;
	}

	public void setIsHot(int isHot) {
		this.isHot = isHot;
	}

	
	public void setIsNew(int isNew) {
		this.isNew = isNew;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public void setViewNum(int viewNum) {
		this.viewNum = viewNum;
	}

	/**
	 * Each element of courses is printed by CourseTopCommonBean.toString, so a topic holding many
	 * courses produces a long string.
	 */
	@Override
	public String toString() {
		return "CourseSpecialTopicsBean{" +
				"backGroundImgUrl='" + backGroundImgUrl + '\'' +
				", tabName='" + tabName + '\'' +
				", topicName='" + topicName + '\'' +
				", topicId=" + topicId +
				", courses=" + courses +
				", courseTargets=" + courseTargets +
				", coursePosition=" + coursePosition +
				", peoples=" + peoples +
				", imgUrl='" + imgUrl + '\'' +
				", courseNum=" + courseNum +
				", isHot=" + isHot +
				", isNew=" + isNew +
				", memo='" + memo + '\'' +
				", videoUrl='" + videoUrl + '\'' +
				", viewNum=" + viewNum +
				'}';
	}
}
