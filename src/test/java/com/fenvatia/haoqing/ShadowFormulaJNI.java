package com.fenvatia.haoqing;

import com.fenvatia.haoqing.logic.config.FormulaJNI;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native body formula behind {@link FormulaJNI} (library "config", which the sources lack and the
 * JVM can't load), written from its caller {@code app.util7.BodyFormulaUtil.buildWeightInfo} with published
 * bioelectrical impedance and energy equations, not the scale maker's. The arguments come in the order the caller
 * passes them: height (cm), age (years), sex (1 man, else woman), weight (kg), resistance (ohm). With no
 * resistance there is no body composition: fat 0 and only the BMI.
 */
@Implements(FormulaJNI.class)
public class ShadowFormulaJNI {

    @Implementation
    protected static void __staticInitializer__() {
    }

    /**
     * [1] BMI, [2] muscle % of weight, [3] bone (kg), [4] water % of weight, [5] BMR (kcal/day), [6] body age (years);
     * [0] is read by no caller. Everything but the BMI rests on the fat % passed in (the scale's own, or formFat's).
     */
    @Implementation
    protected static float[] formValue(int height, int age, int sex, float weight, float resistance, float fat,
                                       int sportmode, String phoneid) {
        float[] values = new float[7];
        values[1] = height > 0 ? weight / (height / 100f * height / 100f) : 0f;
        if (height <= 0 || weight <= 0 || resistance <= 0 || fat <= 0 || fat >= 100) {
            return values;
        }
        double ffm = weight * (1 - fat / 100.0);
        // Skeletal muscle mass, Janssen I, Heymsfield SB, Baumgartner RN, Ross R, "Estimation of skeletal muscle
        // mass by bioelectrical impedance analysis", J Appl Physiol 2000;89:465-471:
        // SM (kg) = 0.401 * H^2/R + 3.825 * sex(man 1, woman 0) - 0.071 * age + 5.102.
        double muscle = 0.401 * height * height / resistance + 3.825 * (sex == 1 ? 1 : 0) - 0.071 * age + 5.102;
        values[2] = round1(muscle / weight * 100);
        // Mineral, 6.8% of the fat-free mass in the reference body of Brozek J, Grande F, Anderson JT, Keys A,
        // "Densitometric analysis of body composition", Ann N Y Acad Sci 1963;110:113-140.
        values[3] = round1(0.068 * ffm);
        // Water, 73.2% of the fat-free mass: Pace N, Rathbun EN, "Studies on body composition III", J Biol Chem
        // 1945;158:685-691.
        values[4] = round1(0.732 * ffm / weight * 100);
        // Katch-McArdle: BMR = 370 + 21.6 * fat-free mass (McArdle WD, Katch FI, Katch VL, Exercise Physiology).
        double bmr = 370 + 21.6 * ffm;
        values[5] = Math.round(bmr);
        // Body age: the age at which the Mifflin-St Jeor equation (Mifflin MD, St Jeor ST et al., Am J Clin Nutr
        // 1990;51:241-247: 10 W + 6.25 H - 5 age + 5 men / - 161 women) expects this BMR for this weight and height,
        // within the adult ages 18-80 for which the caller keeps a body composition.
        double bodyAge = (10 * weight + 6.25 * height + (sex == 1 ? 5 : -161) - bmr) / 5;
        values[6] = (float) Math.max(18, Math.min(80, Math.round(bodyAge)));
        return values;
    }

    /**
     * Body fat % from the fat-free mass of Sun SS, Chumlea WC, Heymsfield SB et al., "Development of bioelectrical
     * impedance analysis prediction equations for body composition with the use of a multicomponent model for use in
     * epidemiologic surveys", Am J Clin Nutr 2003;77:331-340 (NHANES III): FFM (kg) = -10.678 + 0.652 H^2/R
     * + 0.262 W + 0.015 R for men, -9.529 + 0.696 H^2/R + 0.168 W + 0.016 R for women (H cm, R ohm, W kg).
     */
    @Implementation
    protected static float formFat(int height, int age, int sex, float weight, float resistance, int sportmode,
                                   int mode, String language, String deviceType) {
        if (height <= 0 || weight <= 0 || resistance <= 0) {
            return 0f;
        }
        double index = (double) height * height / resistance;
        double ffm = sex == 1
                ? -10.678 + 0.652 * index + 0.262 * weight + 0.015 * resistance
                : -9.529 + 0.696 * index + 0.168 * weight + 0.016 * resistance;
        return round1((weight - ffm) / weight * 100);
    }

    private static float round1(double value) {
        return Math.round(value * 10) / 10f;
    }
}
