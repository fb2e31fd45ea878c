package app.target;

/**
 * Recommended target weight for the weight-target set page (whole numbers, in the unit the weight
 * is given in).
 */
public class TargetWeightUtil {

    /**
     * Under a BMI of 18.5 the weight of BMI 18.5; from 24 up the weight of BMI 24, but at most a
     * tenth less than now; otherwise the current weight.
     */
    public static int getRecommendWeight(float bmi, float weight) {
        if (bmi <= 0) {
            return Math.round(weight);
        }
        if (bmi < 18.5f) {
            return Math.round(weight * 18.5f / bmi);
        }
        if (bmi >= 24f) {
            return Math.round(Math.max(weight * 24f / bmi, weight * 0.9f));
        }
        return Math.round(weight);
    }
}
