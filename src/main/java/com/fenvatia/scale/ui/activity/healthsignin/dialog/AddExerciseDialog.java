/*
 * Shows a bottom dialog with one NumberPicker per wheel configuration, so the user can set amounts
 * for an exercise and see the calories burned. onCreateDialog unpacks the arguments, then
 * initViews and buildNumberPickers create the pickers. Every change is stored in selectedValues
 * under the configuration's id, as the picked value with its unit. When showTopValue is set, a row
 * of ExerciseInputImageNumView mirrors each picker and the calorie text is recomputed from
 * selectedValues, the exercise and bmr. OK passes the exercise and selectedValues to
 * ExerciseConfirmListener.
 */
package com.fenvatia.scale.ui.activity.healthsignin.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenvatia.scale.R;
import app.date.DensityUtils;
import com.fenvatia.haoqing.logic.bean.sport.Exercise;
import com.fenvatia.haoqing.health.view.NumberPicker;
import app.dialog.BaseDialogFragment;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.ExerciseDietUtils;

import java.io.Serializable;
import java.util.List;

public class AddExerciseDialog extends BaseDialogFragment {

    private static final String EXTRA_KEY = "EXTRA_KEY";
    private static final String TITLE_KEY = "TITLE_KEY";
    private static final String SHOW_TOP_VALUE_KEY = "SHOW_TOP_VALUE_KEY";
    private static final String WHEEL_CONFIG_LIST_KEY = "WHEEL_CONFIG_LIST_KEY";
    private static final String BMR_KEY = "BMR_KEY";

    @BindView(R.id.cl_dialog_fragment_add_exercise_parent)
    ConstraintLayout clParent;

    @BindView(R.id.tv_add_diet_dialog_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.ll_dialog_fragment_add_exercise_number_pickers_parent)
    LinearLayout llNumberPickersParent;
    @BindView(R.id.cl_dialog_fragment_calories_parent)
    ConstraintLayout clValueParent;
    @BindView(R.id.ll_dialog_fragment_add_exercise_value)
    LinearLayout llValue;
    @BindView(R.id.tv_dialog_fragment_add_exercise_calories)
    AppCompatTextView tvCalories;

    private Object extra;
    private String title;
    private boolean showTopValue;
    /**
     * Each array describes one picker: [0] id, [1] max, [2] unit text, [3] min, [4] default, [5]
     * step. All entries except the unit are parsed as integers.
     */
    private List<String[]> wheelConfigs;

    private ExerciseConfirmListener confirmListener;
    /**
     * Maps id to (picked value × step, unit). buildNumberPickers fills it with defaults, each
     * picker change updates it, and this same map is what onConfirm receives.
     */
    private SparseArray<Pair<Integer, String>> selectedValues;

    private Unbinder unbinder;

    private Exercise exercise;

    private int bmr;

    public static AddExerciseDialog newInstance(Exercise exercise,
                                                String title,
                                                boolean showTopValue,
                                                List<String[]> wheelConfigs,
                                                int bmr) {
        AddExerciseDialog dialog = new AddExerciseDialog();
        Bundle bundle = new Bundle();
        // The configuration list is cast to Serializable, so a list type that doesn't implement it
        // throws ClassCastException here.
        bundle.putSerializable(EXTRA_KEY, exercise);
        bundle.putString(TITLE_KEY, title);
        bundle.putBoolean(SHOW_TOP_VALUE_KEY, showTopValue);
        bundle.putSerializable(WHEEL_CONFIG_LIST_KEY, (Serializable) wheelConfigs);
        bundle.putInt(BMR_KEY, bmr);
        dialog.setArguments(bundle);
        return dialog;
    }

    @OnClick(R.id.imgBtn_add_diet_dialog_cancel)
    void onCancelClick() {
        dismiss();
    }

    @OnClick(R.id.imgBtn_add_diet_dialog_ok)
    void onOkClick() {
        if (confirmListener != null) {
            // The listener gets the live selectedValues map itself, not a copy. dismiss runs with
            // or without a listener.
            confirmListener.onConfirm(extra, selectedValues);
        }
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            // Full screen width with the current height, and a transparent window background in
            // place of the default one.
            dialogWindow.setLayout(DensityUtils.getScreenSize(getActivity()).x, dialogWindow.getAttributes()
                    .height);
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_fragment_add_exercise,
                null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setView(v);
        AlertDialog alertDialog = dialogBuilder.create();
        // 修改布局位置
        Window window = alertDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.windowAnimations = R.style.ExerciseDietDialogWindowAnimation;
            wl.gravity = Gravity.BOTTOM;
            window.setAttributes(wl);
        }
        // Binding must come first: initViews writes to the bound views and relies on title,
        // showTopValue, wheelConfigs, exercise and bmr, read below.
        unbinder = ButterKnife.bind(this, v);
        Bundle bundle = getArguments();
        extra = bundle.getSerializable(EXTRA_KEY);
        title = bundle.getString(TITLE_KEY, null);
        showTopValue = bundle.getBoolean(SHOW_TOP_VALUE_KEY, false);
        wheelConfigs = (List<String[]>) bundle.getSerializable(WHEEL_CONFIG_LIST_KEY);
        // extra must be an Exercise; its name decides whether skipping rules apply.
        exercise = (Exercise) extra;
        bmr = bundle.getInt(BMR_KEY);
        initViews();
        return alertDialog;
    }

    private void initViews() {
        tvTitle.setText(title);
        // Shows 0 calories until buildNumberPickers computes the real value at its end.
        tvCalories.setText(getActivity().getString(R.string
                .exercise_diet_sign_in_aerobic_exercise_calories, 0));
        // The top value row is visible only with showTopValue, and the picker row's background is
        // then grey instead of white.
        if (showTopValue) {
            clValueParent.setVisibility(View.VISIBLE);
            llNumberPickersParent.setBackgroundColor(0xfff3f3f3);
        } else {
            clValueParent.setVisibility(View.GONE);
            llNumberPickersParent.setBackgroundColor(0xffffffff);
        }
        buildNumberPickers();
    }

    private void buildNumberPickers() {
        selectedValues = new SparseArray<>();
        int textSize = DensityUtils.spToPx(getActivity(), 16);
        int size = wheelConfigs.size();
        for (int i = 0; i < size; i++) {
            String[] wheelConfig = wheelConfigs.get(i);
            // Example: {"1", "12", "km", "1", "3", "5"} gives a picker from 1 to 12 labelled "5km"
            // to "60km", starting at 3, with (15, "km") stored under id 1.
            final int id = Integer.valueOf(wheelConfig[0]);
            final String unit = wheelConfig[2];
            NumberPicker numberPicker = new NumberPicker(getActivity());
            final int maxValue = Integer.valueOf(wheelConfig[1]);
            final int minValue = Integer.valueOf(wheelConfig[3]);
            final int defValue = Integer.valueOf(wheelConfig[4]);
            final int step = Integer.valueOf(wheelConfig[5]);
            final int defCalorie = defValue * step;
            Pair<Integer, String> pair = Pair.create(defCalorie, unit);
            selectedValues.put(id, pair);
            numberPicker.setMaxValue(maxValue);
            numberPicker.setMinValue(minValue);
            numberPicker.setOrientation(LinearLayout.VERTICAL);
            // Labels are step × j for j from 1 to max, so the array has exactly max entries.
            String[] valueSet = new String[maxValue];
            for (int j = 1; j <= maxValue; j++) {
                valueSet[j - 1] = step * j + unit;
            }
            numberPicker.setValue(defValue);
            numberPicker.setDisplayedValues(valueSet);
            numberPicker.setWrapSelectorWheel(false);
            numberPicker.setSelectedTextColor(0xff323232);
            numberPicker.setTextColor(0xff888888);
            numberPicker.setDividerThickness(2);
            numberPicker.setTextSize(textSize);
            numberPicker.setSelectedTextSize(textSize);
            // The config array is kept as the tag, so the listener can read the id and unit from
            // whichever picker it is handed.
            numberPicker.setTag(wheelConfig);
            numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    String[] wheelConfig = (String[]) picker.getTag();
                    int id = Integer.valueOf(wheelConfig[0]);
                    String unit = wheelConfig[2];
                    // The stored value is the picker value times step, the same rule as the
                    // default's defValue × step.
                    int itemValue = newVal * step;
                    Pair<Integer, String> pair = Pair.create(itemValue, unit);
                    selectedValues.put(id, pair);
                    if (showTopValue) {
                        // The value view is found at the picker's own index, which relies on both
                        // rows receiving their children in the same order, one per configuration,
                        // as the loop below adds them. Without showTopValue only selectedValues
                        // changes and the calorie text is not refreshed.
                        int index = llNumberPickersParent.indexOfChild(picker);
                        ExerciseInputImageNumView target = (ExerciseInputImageNumView) llValue
                                .getChildAt(index);
                        target.setNum(itemValue);
                        target.setUnit(unit);
                        target.requestLayout();
                        tvCalories.setText(calculateCalories());
                    }
                }
            });
            // Zero width with weight 1 gives each picker an equal share of the row's width.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams
                    .MATCH_PARENT);
            lp.weight = 1;
            llNumberPickersParent.addView(numberPicker, lp);
            if (showTopValue) {
                ExerciseInputImageNumView target = new ExerciseInputImageNumView(getActivity(),
                        null);
                target.setNum(defCalorie);
                target.setUnit(unit);
                LinearLayout.LayoutParams targetLp = new LinearLayout.LayoutParams
                        (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                llValue.addView(target, targetLp);
            }
        }
        // Computed once all defaults are in selectedValues, so the first shown total reflects
        // every picker.
        tvCalories.setText(calculateCalories());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound view fields.
        unbinder.unbind();
    }

    public void setAddExerciseDialogListener(ExerciseConfirmListener listener) {
        this.confirmListener = listener;
    }

    /**
     * 运动确认接口
     */
    public interface ExerciseConfirmListener {

        /**
         * 确认
         *
         * @param extra         此处为Exercise（运动）对象
         * @param calorieWheels 卡路里滚轮
         */
        void onConfirm(Object extra, SparseArray<Pair<Integer, String>> calorieWheels);
    }

    /** The calories of the chosen values (ExerciseDietUtils.exerciseCalories), as the dialog shows them. */
    private String calculateCalories() {
        // exercise comes from the cast in onCreateDialog, and selectedValues must already be built
        // by buildNumberPickers before this runs.
        int calories = ExerciseDietUtils.exerciseCalories(getActivity(), exercise, selectedValues, bmr);
        return getActivity().getString(R.string.exercise_diet_sign_in_aerobic_exercise_calories,
                calories);
    }
}
