/*
 * Holds a body-composition result: a float score, an int level index and a display name for each
 * measure, plus a total score. The six-argument constructor sums the five scores into scoreTotal.
 * getScoreTotal recomputes the total with BASE_SCORE only while the stored total is exactly 0,
 * then caps it at 99 and writes the capped value back. The IsNormal predicates test the level
 * indices against fixed values. Two name fields are initialised from ResourceUtils on every
 * construction, so resources must be reachable before an instance is created.
 */
package com.fenvatia.haoqing.logic.bean;

import com.fenvatia.haoqing.res.common.R;

import java.io.Serializable;

import app.util7.BodyFormulaUtil;
import app.util7.ResourceUtils;

public class ScoreVo implements Serializable{

	/**
	 * This value is added only on the recompute path in getScoreTotal. The constructor's sum
	 * leaves it out. For example, scores 10+15+20+12+18 give 75 through the constructor, but 79
	 * when set through setters and totalled by getScoreTotal.
	 */
	public static final int BASE_SCORE=4;
	
	
	private float scoreBMI = 0;

	/**
	 * Starts at 1, so bmiIsNormal returns false until a caller sets the index to 2. The indices
	 * for fat, muscle, bone, water and protein start at 1 in the same way.
	 */
	private int indexBmi = 1;
	
	private String indexBmiName = "";

	private float scoreFat = 0;

	private int indexFat = 1;
	
	private String indexFatName = "";

	private float scoreMuscle = 0;

	private int indexMuscle = 1;
	
	private String indexMuscleName = "";

	private float scoreBone = 0;

	private int indexBone = 1;
	
	private String indexBoneName = "";

	private float scoreWater = 0;

	private int indexWater = 1;
	
	private String indexWaterName = "";
	
	/**
	 * Defaults to 0, which indexBodyFatIndexIsNormal treats as not normal, because only 3 or 4
	 * pass.
	 */
	private int indexBodyFatIndex;//标准体脂率等级
	
	/**
	 * Unlike the per-measure names initialised to the empty string, this name and the other two
	 * below it start as null.
	 */
	private String indexBodyFatName;
	
	private int indexNormalWeight;
	
	private String indexNormalWeightName;
	
	/**
	 * Defaults to 0. indexFatLevelIsNormal passes only for 1, so an unset object reports not
	 * normal.
	 */
	private int indexFatLevel;//理想脂肪等级
	
	private String indexFatLevelName;
	
	
	/**
	 * The field initialiser calls ResourceUtils.getString each time an object is built, by either
	 * constructor.
	 */
	private String indexBmrName=ResourceUtils.getString(R.string.bmiNormal);
	
	/**
	 * The BMR, visceral and soma-age indices start at 2, so their predicates report normal before
	 * any setter runs.
	 */
	private int indexBmr =2;
	
	private int indexProtein =1;
	
	private String indexProteinName="";
	
	private int indexVisceral=2;
	
	private String indexVisceralName="";
	
	private int indexSomaAge = 2;
	
	private String indexSomaAgeName=ResourceUtils.getString(R.string.bmiNormal);

	/**
	 * A value of 0 also serves as the marker that tells getScoreTotal to recompute from the five
	 * scores.
	 */
	private float scoreTotal = 0;
	
	/**
	 * Defaults to 2 and is only stored and returned by this class.
	 */
	private int bmiType=2;


	public ScoreVo() {
		super();
	}
	
	/**
	 * The total is fixed here without BASE_SCORE. getScoreTotal adds the base later only if this
	 * sum is exactly 0, for example when all five scores are 0.
	 */
	public ScoreVo(float scoreBMI, float scoreFat, float scoreMuscle,
			float scoreBone, float scoreWater,int bmiType) {
		super();
		this.scoreBMI = scoreBMI;
		this.scoreFat = scoreFat;
		this.scoreMuscle = scoreMuscle;
		this.scoreBone = scoreBone;
		this.scoreWater = scoreWater;
		this.bmiType=bmiType;
		scoreTotal = scoreBMI+scoreFat+scoreMuscle+scoreBone+scoreWater;
	}

	public boolean bmiIsNormal(){
		return this.getIndexBmi()==2;
	}
	public boolean bmrIsNormal(){
		return this.getIndexBmr()==2;
	}
	/**
	 * The fat index is first mapped through BodyFormulaUtil.toStandardGroup, and the result is
	 * compared with 2. The raw index is not compared directly.
	 */
	public boolean bodyShapeIsNormal(){
		return BodyFormulaUtil.toStandardGroup(this.getIndexFat())==2;
	}
	
	/**
	 * Returns true whatever indexBone holds.
	 */
	public boolean boneIsNormal(){
		
		return true;
	}
	
	public boolean fatIsNormal(){
		return this.getIndexFat()==2;
	}
	/**
	 * Makes the same test as fatIsNormal.
	 */
	public boolean fatMassIsNormal(){

		return getIndexFat()==2;

	}
	public int getBmiType() {
		return bmiType;
	}

	public int getIndexBmi() {
		return indexBmi;
	}
	
	public String getIndexBmiName() {
		return indexBmiName;
	}

	public int getIndexBmr() {
		return indexBmr;
	}
	
	public String getIndexBmrName() {
		return indexBmrName;
	}

	public int getIndexBodyFatIndex() {
		return indexBodyFatIndex;
	}

	public String getIndexBodyFatName() {
		return indexBodyFatName;
	}

	public int getIndexBone() {
		return indexBone;
	}

	public String getIndexBoneName() {
		return indexBoneName;
	}

	public int getIndexFat() {
		return indexFat;
	}

	public int getIndexFatLevel() {
		return indexFatLevel;
	}

	public String getIndexFatLevelName() {
		return indexFatLevelName;
	}

	public String getIndexFatName() {
		return indexFatName;
	}

	public int getIndexMuscle() {
		return indexMuscle;
	}

	public String getIndexMuscleName() {
		return indexMuscleName;
	}

	public int getIndexNormalWeight() {
		return indexNormalWeight;
	}

	public String getIndexNormalWeightName() {
		return indexNormalWeightName;
	}
	
	public int getIndexProtein() {
		return indexProtein;
	}

	public String getIndexProteinName() {
		return indexProteinName;
	}

	public int getIndexSomaAge() {
		return indexSomaAge;
	}

	public String getIndexSomaAgeName() {
		return indexSomaAgeName;
	}


	public int getIndexVisceral() {
		return indexVisceral;
	}

	public String getIndexVisceralName() {
		return indexVisceralName;
	}

	public int getIndexWater() {
		return indexWater;
	}

	public String getIndexWaterName() {
		return indexWaterName;
	}

	public float getScoreBMI() {
		return scoreBMI;
	}

	public float getScoreBone() {
		return scoreBone;
	}

	public float getScoreFat() {
		return scoreFat;
	}

	public float getScoreMuscle() {
		return scoreMuscle;
	}

	/**
	 * The getter writes to the field. Once the recompute has run, the total is no longer 0, so
	 * later score setters do not change the total unless setScoreTotal(0) is called first.
	 */
	public float getScoreTotal() {
		
		if(this.scoreTotal == 0){
			scoreTotal = scoreBMI+scoreFat+scoreMuscle+scoreBone+scoreWater+BASE_SCORE;
		}
		
		// For example, a computed 96+4=100 is stored and returned as 99. Values below 0 are not
		// raised.
		if(scoreTotal>99){
			scoreTotal=99;
		}
		return scoreTotal;
	}

	public float getScoreWater() {
		return scoreWater;
	}

	/**
	 * Two levels, 3 and 4, count as normal here, unlike most predicates, which test for 2.
	 */
	public boolean indexBodyFatIndexIsNormal(){
		return (this.indexBodyFatIndex==3  || this.indexBodyFatIndex==4);//标准体脂率等级
	}

	/**
	 * Only level 1 passes.
	 */
	public boolean indexFatLevelIsNormal(){
		return (this.indexFatLevel==1);//理想脂肪等级
	}
	public boolean indexNormalWeightIsNormal(){
		return (this.indexNormalWeight==2);
	}
	/**
	 * Returns true without reading any field.
	 */
	public boolean lessBodyMassIsNormal(){
		return true;
	}
	
	public boolean muscleIsNormal(){
		return this.getIndexMuscle()==2;
	}
	
	public boolean proteinIsNormal(){
		return this.getIndexProtein()==2;
	}
	public void setBmiType(int bmiType) {
		this.bmiType = bmiType;
	}
	public void setIndexBmi(int indexBmi) {
		this.indexBmi = indexBmi;
	}
	
	public void setIndexBmiName(String indexBmiName) {
		this.indexBmiName = indexBmiName;
	}
	
	public void setIndexBmr(int indexBmr) {
		this.indexBmr = indexBmr;
	}

	public void setIndexBmrName(String indexBmrName) {
		this.indexBmrName = indexBmrName;
	}

	public void setIndexBodyFatIndex(int indexBodyFatIndex) {
		this.indexBodyFatIndex = indexBodyFatIndex;
	}

	public void setIndexBodyFatName(String indexBodyFatName) {
		this.indexBodyFatName = indexBodyFatName;
	}

	public void setIndexBone(int indexBone) {
		this.indexBone = indexBone;
	}

	public void setIndexBoneName(String indexBoneName) {
		this.indexBoneName = indexBoneName;
	}

	public void setIndexFat(int indexFat) {
		this.indexFat = indexFat;
	}

	public void setIndexFatLevel(int indexFatLevel) {
		this.indexFatLevel = indexFatLevel;
	}

	public void setIndexFatLevelName(String indexFatLevelName) {
		this.indexFatLevelName = indexFatLevelName;
	}

	public void setIndexFatName(String indexFatName) {
		this.indexFatName = indexFatName;
	}

	public void setIndexMuscle(int indexMuscle) {
		this.indexMuscle = indexMuscle;
	}

	public void setIndexMuscleName(String indexMuscleName) {
		this.indexMuscleName = indexMuscleName;
	}

	public void setIndexNormalWeight(int indexNormalWeight) {
		this.indexNormalWeight = indexNormalWeight;
	}

	public void setIndexNormalWeightName(String indexNormalWeightName) {
		this.indexNormalWeightName = indexNormalWeightName;
	}

	public void setIndexProtein(int indexProtein) {
		this.indexProtein = indexProtein;
	}

	public void setIndexProteinName(String indexProteinName) {
		this.indexProteinName = indexProteinName;
	}

	public void setIndexSomaAge(int indexSomaAge) {
		this.indexSomaAge = indexSomaAge;
	}

	public void setIndexSomaAgeName(String indexSomaAgeName) {
		this.indexSomaAgeName = indexSomaAgeName;
	}

	public void setIndexVisceral(int indexVisceral) {
		this.indexVisceral = indexVisceral;
	}

	public void setIndexVisceralName(String indexVisceralName) {
		this.indexVisceralName = indexVisceralName;
	}


	public void setIndexWater(int indexWater) {
		this.indexWater = indexWater;
	}

	public void setIndexWaterName(String indexWaterName) {
		this.indexWaterName = indexWaterName;
	}

	public void setScoreBMI(float scoreBMI) {
		this.scoreBMI = scoreBMI;
	}

	public void setScoreBone(float scoreBone) {
		this.scoreBone = scoreBone;
	}

	public void setScoreFat(float scoreFat) {
		this.scoreFat = scoreFat;
	}

	public void setScoreMuscle(float scoreMuscle) {
		this.scoreMuscle = scoreMuscle;
	}

	/**
	 * Passing 0 makes the next getScoreTotal call recompute from the five scores plus BASE_SCORE.
	 */
	public void setScoreTotal(float scoreTotal) {
		this.scoreTotal = scoreTotal;
	}

	public void setScoreWater(float scoreWater) {
		this.scoreWater = scoreWater;
	}
	
	/**
	 * Both level 1 and level 2 count as normal.
	 */
	public boolean somaAgeIsNormal(){
		return this.getIndexSomaAge()==2 || this.getIndexSomaAge()==1;
	}

	@Override
	public String toString() {
		// The output prints the raw scoreTotal field, not getScoreTotal, so it can show 0 or a
		// value above 99. It leaves out the body-fat, normal-weight, fat-level, protein and
		// visceral fields.
		return "ScoreVo [scoreBMI=" + scoreBMI + ", indexBmi=" + indexBmi + ", indexBmiName=" + indexBmiName + ", scoreFat=" + scoreFat + ", indexFat=" + indexFat + ", indexFatName=" + indexFatName + ", scoreMuscle="
				+ scoreMuscle + ", indexMuscle=" + indexMuscle + ", indexMuscleName=" + indexMuscleName + ", scoreBone=" + scoreBone + ", indexBone=" + indexBone + ", indexBoneName=" + indexBoneName + ", scoreWater=" + scoreWater + ", indexWater=" + indexWater + ", indexWaterName="
				+ indexWaterName 
				+ ", indexBmr=" + indexBmr + ", indexBmrName=" + indexBmrName + ", indexSomaAge="
				+ indexSomaAge + ", indexSomaAgeName=" + indexSomaAgeName + ", scoreTotal=" + scoreTotal + ", bmiType=" + bmiType + "]";
	}

	public boolean visceralIsNormal(){
		
		return (this.getIndexVisceral()==2);
	}  
	
	public boolean waterIsNormal(){
		return this.getIndexWater()==2;
	}
	  
}
