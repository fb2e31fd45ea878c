package com.fenvatia.scale.ui.activity.healthsignin.exercisediet;

import android.content.Context;
import android.util.SparseArray;

import androidx.core.util.Pair;

import com.fenvatia.haoqing.health.HealthCalculationHelper;
import com.fenvatia.haoqing.logic.bean.sport.Exercise;
import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInExercise;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInExerciseAttr;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItem;

/**
 * The older check-in's punch type checks (the class stands nowhere in the sources). Written from
 * its callers, which number the check-in cards as the share dialog's icons do: 4 aerobic exercise,
 * 5 strength training, 6 breakfast, 7 lunch, 8 dinner, 9 snacks; 10 and up are habits. Also the
 * exercise calories of the add dialog's wheels, which the dialog and the pending rows share.
 */
public final class ExerciseDietUtils {

    private static final int FIRST_EXERCISE_TYPE = 4;
    private static final int AEROBIC_TYPE = 4;
    private static final int STRENGTH_TYPE = 5;
    private static final int LAST_DIET_TYPE = 9;
    private static final int WHEEL_DISTANCE = 1002;
    private static final int WHEEL_MINUTES = 1003;

    private ExerciseDietUtils() {
    }

    /** True for an exercise or a meal card, false for a habit. */
    public static boolean isExerciseOrDiet(int punchType) {
        return punchType >= FIRST_EXERCISE_TYPE && punchType <= LAST_DIET_TYPE;
    }

    /**
     * A card the server made, not a check-in of the user's (the day's step count: it has no id);
     * it is neither published nor copied.
     */
    public static boolean isServerCard(HealthSignInListItem card) {
        return card.getId() == 0;
    }

    public static boolean isExerciseType(int punchType) {
        return isAerobicType(punchType) || isStrengthType(punchType);
    }

    public static boolean isAerobicType(int punchType) {
        return punchType == AEROBIC_TYPE;
    }

    public static boolean isStrengthType(int punchType) {
        return punchType == STRENGTH_TYPE;
    }

    /**
     * Whether the search page offers its recommendation row for the type (chosen here: the
     * recommendation is for meals; exercises have none).
     */
    public static boolean isRecommendDisabled(int punchType) {
        return isExerciseType(punchType);
    }

    /** An exercise can be checked in when it burns more than rest does (calories scale with MET - 1). */
    public static boolean isValidExercise(Exercise exercise) {
        return exercise != null && exercise.getMet() > 1;
    }

    /** Whether the exercise is the slimming skipping, whose MET follows the skipping rate. */
    public static boolean isSlimmingSkipping(Context context, Exercise exercise) {
        return context.getString(R.string.exercises_diet_sign_item_slimming_skipping).equals(exercise.getName());
    }

    /**
     * The wheel with id 1002 supplies distance and the one with id 1003 supplies minutes. A wheel
     * that is absent leaves its value at 0.
     */
    public static int exerciseCalories(Context context, Exercise exercise, SparseArray<Pair<Integer, String>> values,
                                       int bmr) {
        int distance = values.get(WHEEL_DISTANCE) != null ? values.get(WHEEL_DISTANCE).first : 0;
        int minute = values.get(WHEEL_MINUTES) != null ? values.get(WHEEL_MINUTES).first : 0;
        float met = exercise.getMet();
        if (isSlimmingSkipping(context, exercise)) {
            // 瘦身跳绳需要根据输入匹配met
            // Skipping picks its MET from distance per minute. The division is on ints, so 250
            // over 3 gives 83. A zero duration leaves the rate at 0 instead of dividing by zero.
            met = HealthCalculationHelper.getSkippingMet(minute != 0 ? distance / minute : 0, met);
        }
        return HealthCalculationHelper.calcExerciseCalories(bmr, met, minute, distance, exercise.getSpeed(), 0);
    }

    /** The server's exercise row as the program's exercise bean, which the screens and dialogs take. */
    public static Exercise toExercise(HealthSignInExercise source) {
        Exercise exercise = new Exercise();
        exercise.setId(source.getId());
        exercise.setName(source.getName());
        exercise.setType(source.getType());
        exercise.setMet(source.getMet());
        exercise.setStatus(source.getStatus());
        exercise.setUseDegree(source.getUseDegree());
        HealthSignInExerciseAttr attr = source.getAttr();
        if (attr != null) {
            exercise.setGroup(attr.isGroup());
            exercise.setWeightUnit(attr.isWeightUnit());
            exercise.setQuantityUnit(attr.getQuantityUnit());
            exercise.setSpeed(attr.getSpeed());
        }
        return exercise;
    }

    /** The program's exercise bean as the check-in content's exercise, for a card of the given type. */
    public static HealthSignInExercise toSignInExercise(Exercise source, int punchType) {
        HealthSignInExercise exercise = new HealthSignInExercise();
        exercise.setId(source.getId());
        exercise.setName(source.getName());
        exercise.setType(source.getType());
        exercise.setMet(source.getMet());
        exercise.setPunchType(punchType);
        exercise.setStatus(source.getStatus());
        exercise.setUseDegree(source.getUseDegree());
        HealthSignInExerciseAttr attr = new HealthSignInExerciseAttr();
        attr.setGroup(source.isGroup());
        attr.setWeightUnit(source.isWeightUnit());
        attr.setQuantityUnit(source.getQuantityUnit());
        attr.setSpeed(source.getSpeed());
        exercise.setAttr(attr);
        return exercise;
    }
}
