package com.fenvatia.haoqing;

import com.fenvatia.haoqing.logic.config.FormulaJNI;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test stand-in for the native body formula behind {@link FormulaJNI} (library "config", which the sources lack
 * and the JVM can't load): BMI from the weight and the height the callers pass first, no body composition (fat
 * 0, as a weighing without resistance gets).
 */
@Implements(FormulaJNI.class)
public class ShadowFormulaJNI {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static float[] formValue(int height, int age, int sex, float weight, float resistance, float fat,
                                       int sportmode, String phoneid) {
        float[] values = new float[7];
        values[1] = height > 0 ? weight / (height / 100f * height / 100f) : 0f;
        return values;
    }

    @Implementation
    protected static float formFat(int height, int age, int sex, float weight, float resistance, int sportmode,
                                   int mode, String language, String deviceType) {
        return 0f;
    }
}
