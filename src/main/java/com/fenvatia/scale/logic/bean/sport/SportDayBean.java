/*
 * Carries one day's activity: lists of sport entries, diet entries and step records, plus
 * separately stored calorie and distance figures. Nothing here computes the totals from the lists,
 * so whoever fills the bean must keep them in step.
 */
package com.fenvatia.scale.logic.bean.sport;

import com.fenvatia.haoqing.logic.bean.pedometer.SubStepVo;
import com.fenvatia.haoqing.logic.bean.sport.MySportVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization also writes the list elements, so it succeeds only if MySportVo and SubStepVo
 * are serializable too.
 */
public class SportDayBean implements Serializable{
	private int dateNum;
	/**
	 * The lists start empty, so getters return a non-null list until a setter passes null; setters
	 * keep the caller's list itself, not a copy.
	 */
	private List<MySportVo> sports = new ArrayList<MySportVo>();
	private List<MySportVo> diets = new ArrayList<MySportVo>();
	private List<SubStepVo> steps = new ArrayList<>();

	private float sportCalory;
	private float stepsCalorie;
	private float dietsCalory;
	private float stepsDistance;

	public int getDateNum() {
		return dateNum;
	}

	public List<MySportVo> getDiets() {
		return diets;
	}

	public float getDietsCalory() {
		return dietsCalory;
	}

	public float getSportCalory() {
		return sportCalory;
	}

	public List<MySportVo> getSports() {
		return sports;
	}

	public void setSteps(List<SubStepVo> steps) {
		this.steps = steps;
	}

	public float getStepsCalorie() {
		return stepsCalorie;
	}

	public float getStepsDistance() {
		return stepsDistance;
	}

	public void setDateNum(int dateNum) {
		this.dateNum = dateNum;
	}

	public void setDiets(List<MySportVo> diets) {
		this.diets = diets;
	}

	public void setDietsCalory(float dietsCalory) {
		this.dietsCalory = dietsCalory;
	}

	public void setSportCalory(float sportCalory) {
		this.sportCalory = sportCalory;
	}

	public void setSports(List<MySportVo> sports) {
		this.sports = sports;
	}

	public void setStepsCalorie(float stepsCalorie) {
		this.stepsCalorie = stepsCalorie;
	}

	public void setStepsDistance(float stepsDistance) {
		this.stepsDistance = stepsDistance;
	}

	public List<SubStepVo> getSteps() {
		return steps;
	}
}
