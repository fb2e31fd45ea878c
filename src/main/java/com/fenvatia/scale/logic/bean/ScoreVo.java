/*
 * Holds one body-composition result: five float part scores, an integer category index with a
 * display name for each measured item, and a body type code. The ...IsNormal methods turn indices
 * into yes/no tests, mostly by checking for 2. getScoreTotal derives the overall score lazily from
 * the part scores and caches it in the same field. Callers fill the object through the setters or
 * the six-argument constructor. Nothing here validates values, so index ranges are whatever the
 * caller stores.
 */
package com.fenvatia.scale.logic.bean;

import com.fenvatia.scale.MainApplication;
import com.fenvatia.scale.R;
import app.util7.BodyFormulaUtil;

import java.io.Serializable;

public class ScoreVo implements Serializable {

    /**
     * Flat bonus added to the five part scores only when getScoreTotal derives the total itself;
     * parts summing to 75 give 79.
     */
    private static final int baseScore = 4;
    

    /**
     * Part scores start at 0, so a bean built with the no-argument constructor and never scored
     * reports a total of just baseScore, 4.
     */
    private float scoreBMI = 0;
    /**
     * Most indices default to 1, which their ...IsNormal test treats as not normal until a caller
     * sets 2; names default to empty strings.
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
     * BMR, body-age and visceral indices instead start at 2, so they read as normal when nothing
     * has set them.
     */
    private int indexBmr = 2;
    /**
     * Evaluated at construction through MainApplication.mContext, so that static context must be
     * set before any ScoreVo is created, or construction throws a NullPointerException.
     */
    private String indexBmrName = MainApplication.mContext.getResources().getString(R.string.bmiNormal);
    private int indexSomaAge = 2;
    private String indexSomaAgeName = MainApplication.mContext.getResources().getString(R.string.bmiNormal);
    private float scoreTotal = 0;
    private int bmiType = 2;
    
    /**
     * Body-fat index, normal-weight index and fat level have no initializer. They start at 0,
     * which none of their normal tests accept, and their names start as null.
     */
    private int indexBodyFatIndex;
    private String indexBodyFatName;
    
    private int indexNormalWeight;
    private String indexNormalWeightName;
    
    private int indexVisceral = 2;
    private String indexVisceralName = "";
    
    private int indexProtein = 1;
    private String indexProteinName = "";

    private int indexFatLevel;
    private String indexFatLevelName;
    
    public ScoreVo() {

    }
    
    /**
     * Stores the plain sum of the five part scores, without baseScore. When that sum is nonzero,
     * getScoreTotal returns it, capped at 99, instead of recomputing; an all-zero sum is later
     * derived as 4.
     */
    public ScoreVo(float scoreBMI, float scoreFat, float scoreMuscle, float scoreBone, float scoreWater, int bmiType) {
        super();
        this.scoreBMI = scoreBMI;
        this.scoreFat = scoreFat;
        this.scoreMuscle = scoreMuscle;
        this.scoreBone = scoreBone;
        this.scoreWater = scoreWater;
        this.bmiType = bmiType;
        this.scoreTotal = scoreBMI + scoreFat + scoreMuscle + scoreBone + scoreWater;
    }

    /**
     * Index 2 is the only normal value for BMI; any other value, including the default 1, is
     * reported as not normal.
     */
    public boolean bmiIsNormal() {
        return getIndexBmi() == 2;
    }
    
    public boolean bmrIsNormal() {
        return getIndexBmr() == 2;
    }
    
    public boolean fatIsNormal() {
        return getIndexFat() == 2;
    }
    
    /* 脂肪量    当前脂肪克数在正常范围内*/
    public boolean fatMassIsNormal() {
        // Same fat index test as fatIsNormal, so the two results always agree.
        return getIndexFat() == 2;
    }
 
    /* 身形  隐藏脂肪率没有肥胖 */
    public boolean bodyShapeIsNormal() {
        // The fat index goes through BodyFormulaUtil, and only a mapped result of 2 counts as
        // normal.
        return BodyFormulaUtil.getBodyShapeIndex(getIndexFat()) == 2;
    }
    
    /*内脏水平    没有肥胖*/
    public boolean visceralIsNormal() {
        return getIndexVisceral() == 2;
    }
    
    /*身体水分    在正常范围*/
    public boolean waterIsNormal() {
        return getIndexWater() == 2;
    }
    
    /*肌肉量    达到多数人的平均肌肉量*/
    public boolean muscleIsNormal() {
        return getIndexMuscle() == 2;
    }
    
    /**
     * Reports normal whatever indexBone holds; the bone index is stored but never tested.
     */
    public boolean boneIsNormal() {
        return true;
    }
    
    /* 减重不伤身（蛋白质）  含量在范围内*/
    public boolean proteinIsNormal() {
        return getIndexProtein() == 2;
    }
    
    /*正常体重  在正常体重范围内*/
    public boolean indexNormalWeightIsNormal() {
        // Reads the field directly; with its default of 0 this is false until
        // setIndexNormalWeight(2) is called.
        return indexNormalWeight == 2;
    }
    
    /**
     * Always normal; no field feeds this result.
     */
    public boolean lessBodyMassIsNormal()
    {
        return true;
    }
    
    public boolean indexBodyFatIndexIsNormal() {
        // Normal at two values, 3 and 4, unlike most other indices; 2 or 5 returns false.
        return indexBodyFatIndex == 3 || indexBodyFatIndex == 4;
    }
    
    public boolean somaAgeIsNormal() {
        // Both 1 and 2 pass, so body age accepts one more value than the indices tested only
        // against 2.
        return getIndexSomaAge() == 2 || getIndexSomaAge() == 1;
    }

    public boolean indexFatLevelIsNormal() {
        // Normal only at 1, so fat level uses a different scale from the indices tested against 2.
        return indexFatLevel == 1;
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
     * Recomputes only when the stored total is exactly 0, as the sum of the five parts plus
     * baseScore: 20 + 18 + 15 + 10 + 12 + 4 = 79. Any nonzero stored total, from the constructor
     * or setScoreTotal, is kept as is.
     */
    public float getScoreTotal() {
        if (0 == scoreTotal) {
            scoreTotal = scoreBMI + scoreFat + scoreMuscle + scoreBone + scoreWater + baseScore;
        }
        // The cap is written back into the field. A derived 30 + 25 + 20 + 15 + 14 + 4 = 108
        // becomes 99, and later calls return 99 without recomputing.
        if (scoreTotal > 99) {
            scoreTotal = 99;
        }
        return scoreTotal;
    }

    public float getScoreWater() {
        return scoreWater;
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

    /**
     * Changing a part score after getScoreTotal has run does not update the total, because the
     * cached nonzero total is returned; setScoreTotal(0) forces the next call to derive it again.
     */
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
     * A nonzero value set here bypasses the derivation in getScoreTotal, though the 99 cap still
     * applies when it is read.
     */
    public void setScoreTotal(float scoreTotal) {
        this.scoreTotal = scoreTotal;
    }

    public void setScoreWater(float scoreWater) {
        this.scoreWater = scoreWater;
    }

    @Override
    public String toString() {
        // Reads scoreTotal directly rather than through getScoreTotal, so it shows the stored
        // value, 0 if nothing has set or derived it. The body-fat, normal-weight, visceral,
        // protein and fat-level fields are left out.
        return "ScoreVo [scoreBMI=" + scoreBMI + ", indexBmi=" + indexBmi + ", indexBmiName=" + indexBmiName
                + ", scoreFat=" + scoreFat + ", indexFat=" + indexFat + ", indexFatName=" + indexFatName
                + ", scoreMuscle=" + scoreMuscle + ", indexMuscle=" + indexMuscle + ", indexMuscleName="
                + indexMuscleName + ", scoreBone=" + scoreBone + ", indexBone=" + indexBone + ", indexBoneName="
                + indexBoneName + ", scoreWater=" + scoreWater + ", indexWater=" + indexWater + ", indexWaterName="
                + indexWaterName + ", indexBmr=" + indexBmr + ", indexBmrName=" + indexBmrName
                + ", indexSomaAge=" + indexSomaAge + ", indexSomaAgeName=" + indexSomaAgeName + ", scoreTotal=" + scoreTotal
                + ", bmiType=" + bmiType + "]";
    }

}
