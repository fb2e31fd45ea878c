/*
 * Bundles one recommendation result: three int status fields plus a list of TrainDetailBean plans
 * and a list of CourseBean courses. Everything is exposed through direct accessors.
 */
package com.fenvatia.scale.ui.activity.course.bean;

import com.fenvatia.scale.ui.activity.cydetor.bean.TrainDetailBean;

import java.io.Serializable;
import java.util.List;

public class MainCourseRecommendBean implements Serializable {

	/**
	 * The three status fields are independent ints that default to 0. No method here combines or
	 * checks them.
	 */
	private int planStatus;
	private int skipStatus;
	private int targetWeightStatus;
	/**
	 * plans and courses are stored by reference and stay null until set, so callers must check for
	 * null before iterating.
	 */
	private List<TrainDetailBean> plans;
	private List<CourseBean> courses;
	
	public int getPlanStatus() {
		return planStatus;
	}
	public int getSkipStatus() {
		return skipStatus;
	}
	public int getTargetWeightStatus() {
		return targetWeightStatus;
	}
	public List<TrainDetailBean> getPlans() {
		return plans;
	}
	public List<CourseBean> getCourses() {
		return courses;
	}
	public void setPlanStatus(int planStatus) {
		this.planStatus = planStatus;
	}
	public void setSkipStatus(int skipStatus) {
		this.skipStatus = skipStatus;
	}
	public void setTargetWeightStatus(int targetWeightStatus) {
		this.targetWeightStatus = targetWeightStatus;
	}
	public void setPlans(List<TrainDetailBean> plans) {
		this.plans = plans;
	}
	public void setCourses(List<CourseBean> courses) {
		this.courses = courses;
	}
	
	/**
	 * Both lists print through their elements' own toString.
	 */
	@Override
	public String toString() {
		return "MainCourseRecommendBean{planStatus=" + planStatus + ", skipStatus=" + skipStatus
				+ ", targetWeightStatus=" + targetWeightStatus + ", plans=" + plans + ", courses=" + courses + "}";
	}
	
	
}
