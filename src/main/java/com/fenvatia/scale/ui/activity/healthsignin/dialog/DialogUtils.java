package com.fenvatia.scale.ui.activity.healthsignin.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentManager;

import com.fenvatia.haoqing.logic.bean.sport.Exercise;
import com.fenvatia.haoqing.logic.bean.sport.Food;
import com.fenvatia.haoqing.logic.bean.sport.FoodQuantifiers;
import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.healthsignin.DialogCallback;
import com.fenvatia.scale.ui.activity.healthsignin.calendar.healthsigncalendardialog.HealthSignInCalendarDialog;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignIn;
import com.fenvatia.scale.ui.activity.healthsignin.share.HealthSignInShareDialog;
import com.fenvatia.scale.ui.activity.healthsignin.addsignin.addhabitdialog.AddHabitDialog;
import com.fenvatia.scale.ui.activity.healthsignin.addsignin.addhabitdialog.AddHabitDialogCallback;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.ExerciseDietUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the older check-in screens' dialogs (the class stands nowhere in the sources; written from
 * its callers, with the members they call). The add dialogs take a food's units (its own unit, 1
 * each, and its quantifiers, their weight each; calories per 100 of its unit) and an exercise's
 * wheels (minutes, 5 to 180 in steps of 5, 30 first; a counted exercise — one with a speed — its
 * count, 10 to 1000 in steps of 10, 100 first, instead, and the slimming skipping both; chosen
 * here, the sources give no wheel table).
 */
public class DialogUtils {

    private DialogUtils() {
    }

    /** The success dialog of a check-in: the card's title, its calories, days and growth value. */
    public static void showSignInSuccessDialog(FragmentManager fragmentManager, String name, int type, String calories,
                                               String days, String growthValue,
                                               HealthSignInSuccesDialog.DialogClickListener listener) {
        HealthSignInSuccesDialog dialog = HealthSignInSuccesDialog.newInstance(type, name, calories, days, growthValue);
        dialog.setDialogClickedListener(listener);
        dialog.show(fragmentManager, "HealthSignInSuccesDialog");
    }

    public static void showMoreDialog(FragmentManager fragmentManager, List<String> items,
                                      HealthSignMoreDialog.OnMenuItemClickListener listener) {
        HealthSignMoreDialog dialog = HealthSignMoreDialog.newInstance(items);
        dialog.setMenuItemClickListener(listener);
        dialog.show(fragmentManager, "HealthSignMoreDialog");
    }

    /** Asks before the fast check-in leaves the rows added so far. */
    public static void showFastSignInConfirmDialog(Context context, FragmentManager fragmentManager,
                                                   DialogInterface.OnClickListener okListener) {
        showConfirmDialog(context, fragmentManager, R.string.exercise_diet_fast_sign_in_confirm, okListener);
    }

    public static void showDeleteHistoryDialog(Context context, FragmentManager fragmentManager,
                                               DialogInterface.OnClickListener okListener) {
        showConfirmDialog(context, fragmentManager, R.string.exercise_diet_delete_history_confirm, okListener);
    }

    /** Asks before a check-in card or one of its rows is deleted. */
    public static void showDeleteDialog(Context context, FragmentManager fragmentManager,
                                        DialogInterface.OnClickListener okListener) {
        showConfirmDialog(context, fragmentManager, R.string.health_sign_in_delete_confirm, okListener);
    }

    public static void showInvalidExerciseDialog(Context context, FragmentManager fragmentManager) {
        showNoticeDialog(context, fragmentManager, R.string.exercise_diet_invalid_exercise);
    }

    /** The share asked for on a day with nothing checked in. */
    public static void showNoShareDataDialog(Context context, FragmentManager fragmentManager) {
        showNoticeDialog(context, fragmentManager, R.string.health_sign_in_no_share_data);
    }

    /** The day's check-ins as a picture to share. */
    public static void showShareDialog(FragmentManager fragmentManager, List<HealthSignIn> list, int bmr) {
        HealthSignInShareDialog.newInstance(new ArrayList<>(list), bmr).show(fragmentManager, "HealthSignInShareDialog");
    }

    /** The month calendar of the check-in page, opened on the shown day. */
    public static void showCalendarDialog(FragmentManager fragmentManager, String selectedDate, String currentDate,
                                          DialogCallback callback) {
        HealthSignInCalendarDialog.newInstance(selectedDate, currentDate, callback)
                .show(fragmentManager, "HealthSignInCalendarDialog");
    }

    private static void showNoticeDialog(Context context, FragmentManager fragmentManager, int contentRes) {
        HealthSignInGenericBtnDialog dialog = new HealthSignInGenericBtnDialog();
        dialog.setContent(context.getString(contentRes));
        dialog.setBtnText(context.getString(R.string.sure));
        dialog.setBtnClickListener((d, which) -> d.dismiss());
        dialog.show(fragmentManager, "HealthSignInGenericBtnDialog");
    }

    public static void showAddDietDialog(FragmentManager fragmentManager, Context context, Food food,
                                         AddDietDialog.DietConfirmListener listener) {
        List<Unit> units = new ArrayList<>();
        units.add(DietUnit.builder().setId(0).setUnitName(food.getUnit() != null ? food.getUnit()
                : context.getString(R.string.unit_g)).setQuantity(1).build());
        if (food.getFoodQuantifiersList() != null) {
            for (FoodQuantifiers quantifier : food.getFoodQuantifiersList()) {
                units.add(DietUnit.builder().setId(quantifier.getFoodQuantifierId())
                        .setUnitName(quantifier.getQuantifier()).setQuantity(quantifier.getQuantity()).build());
            }
        }
        AddDietDialog dialog = AddDietDialog.newInstance(food, food.getName(), units, food.getCalory());
        dialog.setAddDietDialogConfirmListener(listener);
        dialog.show(fragmentManager, "AddDietDialog");
    }

    public static void showAddExerciseDialog(FragmentManager fragmentManager, Context context, Exercise exercise,
                                             int dataType, int bmr, AddExerciseDialog.ExerciseConfirmListener listener) {
        String minutes = context.getString(R.string.exercise_diet_sign_in_quantity_unit_time);
        String times = context.getString(R.string.exercise_diet_sign_in_quantity_unit_number_of_times);
        boolean skipping = ExerciseDietUtils.isSlimmingSkipping(context, exercise);
        List<String[]> wheels = new ArrayList<>();
        if (exercise.getSpeed() > 0 || skipping) {
            wheels.add(new String[]{"1002", "100", times, "1", "10", "10"});
        }
        if (exercise.getSpeed() <= 0 || skipping) {
            wheels.add(new String[]{"1003", "36", minutes, "1", "6", "5"});
        }
        AddExerciseDialog dialog = AddExerciseDialog.newInstance(exercise, exercise.getName(), true, wheels, bmr);
        dialog.setAddExerciseDialogListener(listener);
        dialog.show(fragmentManager, "AddExerciseDialog");
    }

    /** The habit dialog: the habit's punch days, and its check-in (or its copy to today). */
    public static void showAddHabitDialog(FragmentManager fragmentManager, int punchType, String name, boolean copyToToday,
                                          AddHabitDialogCallback callback) {
        AddHabitDialog dialog = AddHabitDialog.newInstance(name, punchType, copyToToday);
        dialog.setAddHabitDialogCallback(callback);
        dialog.show(fragmentManager, "AddHabitDialog");
    }

    private static void showConfirmDialog(Context context, FragmentManager fragmentManager, int contentRes,
                                          DialogInterface.OnClickListener okListener) {
        HealthSignInGenericTwoBtnDialog dialog = new HealthSignInGenericTwoBtnDialog();
        dialog.setContent(context.getString(contentRes));
        dialog.setLeftBtnText(context.getString(R.string.cancel));
        dialog.setRightBtnText(context.getString(R.string.sure));
        dialog.setCancelClickListener((d, which) -> d.dismiss());
        dialog.setOkClickListener(okListener);
        dialog.show(fragmentManager, "HealthSignInGenericTwoBtnDialog");
    }
}
