package com.fenvatia.scale.ui.activity.healthsignin.exercisediet;

/**
 * The older check-in's punch type checks (the class stands nowhere in the sources). Written from
 * its callers, which number the check-in cards as the share dialog's icons do: 4 aerobic exercise,
 * 5 strength training, 6 breakfast, 7 lunch, 8 dinner, 9 snacks; 10 and up are habits.
 */
public final class ExerciseDietUtils {

    private static final int FIRST_EXERCISE_TYPE = 4;
    private static final int LAST_DIET_TYPE = 9;

    private ExerciseDietUtils() {
    }

    /** True for an exercise or a meal card, false for a habit. */
    public static boolean isExerciseOrDiet(int punchType) {
        return punchType >= FIRST_EXERCISE_TYPE && punchType <= LAST_DIET_TYPE;
    }
}
