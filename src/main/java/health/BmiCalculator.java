package health;

import app.target.TargetWeightUtil;

/**
 * Weight that the current BMI leads to (the recommended target weight), which TargetSaveActions
 * compares with the chosen target.
 */
public class BmiCalculator {

    public static int calculateBmi(float bmi, float weight) {
        return TargetWeightUtil.getRecommendWeight(bmi, weight);
    }
}
