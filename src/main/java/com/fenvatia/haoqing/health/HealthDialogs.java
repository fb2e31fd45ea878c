package com.fenvatia.haoqing.health;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.fenvatia.haoqing.health.bean.FoodAddBean;
import com.fenvatia.haoqing.health.bean.FoodBean;
import com.fenvatia.haoqing.health.bean.SportAddBean;
import com.fenvatia.haoqing.health.bean.SportBean;
import com.fenvatia.haoqing.health.export.SportSignInHelper;

import app.dialog4.AddDietDialog;
import app.dialog4.AddExerciseDialog;

/**
 * Opens the add-food and add-exercise bottom dialogs of the punch pages.
 */
public class HealthDialogs {

    /** A food picked from a list: its amount is chosen in the dialog, the result goes to listener. */
    public static void showAddFoodDialog(FragmentManager fm, FoodBean food, AddDietDialog.OnFoodAddListener listener) {
        FoodAddBean addBean = new FoodAddBean();
        addBean.setFood(food);
        AddDietDialog dialog = AddDietDialog.newInstance23(addBean, false, 6);
        dialog.setOnAddListener(listener);
        dialog.show(fm, AddDietDialog.class.getSimpleName());
    }

    /** A punched food of the home page: edit its amount, delete it or move it to another meal. */
    public static void showAddDietDialog(FragmentManager fm, FoodAddBean foodAddBean, boolean fromHome, int punchType,
                                         AddDietDialog.OnFoodAddListener addListener,
                                         AddDietDialog.OnFoodDeleteListener deleteListener,
                                         AddDietDialog.OnPunchTypeChangeListener punchTypeListener) {
        AddDietDialog dialog = AddDietDialog.newInstance23(foodAddBean, fromHome, punchType);
        dialog.setOnAddListener(addListener);
        dialog.setOnFoodDeleteListener(deleteListener);
        dialog.setOnPunchTypeChangeListener(punchTypeListener);
        dialog.show(fm, AddDietDialog.class.getSimpleName());
    }

    /** A sport picked from a list, with the default wheel values. */
    public static void showExerciseBeanDialog(FragmentManager fm, Context context, SportBean sport, int bmr,
                                              AddExerciseDialog.OnConfirmListener listener) {
        SportAddBean addBean = new SportAddBean();
        addBean.setExercise(sport);
        showExerciseDialog(fm, context, addBean, bmr, false, listener, null);
    }

    /** An added sport: the wheels start at its values; from the home page it can be deleted. */
    public static void showExerciseDialog(FragmentManager fm, Context context, SportAddBean sportAddBean, int bmr, boolean isPunchHome,
                                          AddExerciseDialog.OnConfirmListener listener,
                                          AddExerciseDialog.OnDeleteListener deleteListener) {
        AddExerciseDialog dialog = AddExerciseDialog.newInstance(sportAddBean.getExercise(),
                SportSignInHelper.buildSportItems(sportAddBean), bmr, isPunchHome);
        dialog.setConfirmListener(listener);
        dialog.setDeleteListener(deleteListener);
        dialog.show(fm, AddExerciseDialog.class.getSimpleName());
    }
}
