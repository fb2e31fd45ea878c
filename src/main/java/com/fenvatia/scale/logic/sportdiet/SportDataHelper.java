package com.fenvatia.scale.logic.sportdiet;

import android.content.Context;

import com.fenvatia.haoqing.WeightBaseService;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.logic.bean.WeightChart;

/**
 * The older version's sport data helper, written from its callers (the add screens hand it to
 * DietRecordManager.addExercise): the user's body weight an exercise's calories are worked out
 * with, from the user's latest weighing.
 */
public class SportDataHelper {
    /** Chosen here: the weight used while the user has no weighing. */
    private static final float DEFAULT_WEIGHT_KG = 60f;

    private final Context context;

    private SportDataHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static SportDataHelper getInstance(Context context) {
        return new SportDataHelper(context);
    }

    public static SportDataHelper fromContext(Context context) {
        return getInstance(context);
    }

    /** The user's latest weight in kg. */
    public float getWeight() {
        WeightChart chart = new WeightBaseService(context).getLatestChart(UserManager.getInstance().getUserId());
        if (chart == null || chart.getWeight() <= 0) {
            return DEFAULT_WEIGHT_KG;
        }
        return chart.getWeight();
    }
}
