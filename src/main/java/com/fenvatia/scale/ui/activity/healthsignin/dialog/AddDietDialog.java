/*
 * Shows a bottom dialog where the user picks a food unit on a NumberPicker and an amount on a
 * RulerWheel, and sees the amount text and the calorie count update as they scroll. newInstance
 * packs the arguments into a Bundle. onCreateDialog binds the views, unpacks the arguments and
 * calls setupViews, which picks a default unit and configures both widgets. Picker changes pass
 * through a 500 ms debounced Flowable to selectUnit, which resets the wheel through updateWheel.
 * Wheel changes set quantity and refresh the texts. selectedUnit, baseUnitName and quantity are
 * the shared state that every refresh method reads, and OK hands them to DietConfirmListener.
 */
package com.fenvatia.scale.ui.activity.healthsignin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.component.RulerWheel;
import com.fenvatia.haoqing.health.view.NumberPicker;
import app.date.DensityUtils;
import app.date.NumberUtils;
import app.dialog.BaseDialogFragment;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AddDietDialog extends BaseDialogFragment {

    /**
     * Bundle keys that newInstance writes and onCreateDialog reads, so both sides must use the
     * same constant.
     */
    private static final String EXTRA_OBJECT_KEY = "EXTRA_OBJECT_KEY";
    private static final String UNIT_KEY = "UNIT_KEY";
    private static final String TITLE_KEY = "TITLE_KEY";
    private static final String CALORIES_PER_100_G_KEY = "CALORIES_PER_100_G_KEY";

    @BindView(R.id.np_add_diet_dialog)
    NumberPicker npUnit;
    @BindView(R.id.rw_add_diet_dialog)
    RulerWheel rwWheel;
    @BindView(R.id.tv_add_diet_dialog_calories)
    AppCompatTextView tvCalories;
    @BindView(R.id.tv_add_diet_dialog_quality)
    AppCompatTextView tvValueOfUnit;
    @BindView(R.id.tv_add_diet_dialog_title)
    AppCompatTextView tvTitle;

    private Unbinder unbinder;
    private Disposable disposable;

    /**
     * Units from the arguments, in picker order: picker value i always means units.get(i).
     */
    private List<Unit> units;

    private int caloriesPer100G;
    private String title;
    private Object extraObject;

    /**
     * The chosen unit. setupViews assigns it before updateWheel first reads it, and selectUnit
     * replaces it on each debounced picker change.
     */
    private Unit selectedUnit;

    private String mlUnitName;
    /**
     * Name of the default unit picked in setupViews. selectUnit does not change it, so
     * updateUnitText keeps it as the unit that other units are converted into.
     */
    private String baseUnitName;
    private String gUnitName;

    /**
     * Amount on the wheel in the selected unit. updateWheel resets it on every unit change and the
     * wheel's onChanged overwrites it.
     */
    private float quantity;
    private DietConfirmListener confirmListener;

    /**
     * The extra object and the unit list are cast to Serializable, so passing objects that don't
     * implement it throws ClassCastException here.
     */
    public static AddDietDialog newInstance(Object extraObject,
                                            String title,
                                            List<Unit> units,
                                            int caloriesPer100G) {
        AddDietDialog dialog = new AddDietDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_OBJECT_KEY, (Serializable) extraObject);
        bundle.putSerializable(UNIT_KEY, (Serializable) units);
        bundle.putString(TITLE_KEY, title);
        bundle.putInt(CALORIES_PER_100_G_KEY, caloriesPer100G);
        dialog.setArguments(bundle);
        return dialog;
    }

    @OnClick(R.id.imgBtn_add_diet_dialog_cancel)
    void onCancelClick() {
        dismiss();
    }

    @OnClick(R.id.imgBtn_add_diet_dialog_ok)
    void onOkClick() {
        // The amount is truncated to int, so 2.5 units are reported as 2. Calories are parsed back
        // from tvCalories, which only updateCalories fills, with an integer string. dismiss runs
        // with or without a listener.
        if (confirmListener != null) {
            confirmListener.onConfirm(extraObject, (int) quantity, Integer.valueOf(tvCalories
                    .getText().toString()), selectedUnit);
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
            // Stretches the window to the full screen width while keeping its height, and replaces
            // the default window background with a transparent one.
            dialogWindow.setLayout(DensityUtils.getScreenSize(getActivity()).x, dialogWindow.getAttributes
                    ().height);
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_fragment_add_diet,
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
        // Binding must come before setupViews, which configures the bound views and needs units,
        // title and caloriesPer100G, read just below.
        unbinder = ButterKnife.bind(this, v);
        Bundle bundle = getArguments();
        units = (List<Unit>) bundle.getSerializable(UNIT_KEY);
        title = bundle.getString(TITLE_KEY);
        caloriesPer100G = bundle.getInt(CALORIES_PER_100_G_KEY);
        extraObject = bundle.getSerializable(EXTRA_OBJECT_KEY);
        setupViews();
        return alertDialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields. Disposing the subscription stops debounced picker
        // events from reaching selectUnit after the views are gone.
        unbinder.unbind();
        disposable.dispose();
    }

    private void initPickerValues() {
        // Picker values run from 0 to size-1 and each shows the matching unit's name. Wrapping is
        // off, so the first and last units are ends. With no units the picker is left untouched.
        if (units != null && units.size() > 0) {
            int unitsSize = units.size();

            int maxValue = unitsSize - 1;
            if (maxValue < 0) {
                maxValue = 0;
            }

            npUnit.setWrapSelectorWheel(false);
            npUnit.setMaxValue(maxValue);
            npUnit.setMinValue(0);

            String[] displayedValues = new String[unitsSize];
            for (int i = 0; i < displayedValues.length; i++) {
                Unit unit = units.get(i);
                displayedValues[i] = unit.unitName();
            }
            npUnit.setDisplayedValues(displayedValues);
        }
    }

    private void setupViews() {
        // 与单位无关的数据
        Context context = getActivity();
        tvTitle.setText(title);
        // 单位控件
        npUnit.setDividerColor(0x00FFFFFF);
        npUnit.setWheelItemCount(3);
        initPickerValues();

        // Only a picker value that stays put for 500 ms is delivered, on the main thread, to
        // selectUnit. Flinging past several units therefore resets the wheel once.
        disposable = createValueChangeObservable()
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer position) throws Exception {
                        selectUnit(position);
                    }
                });
        mlUnitName = context.getString(R.string.unit_ml);
        gUnitName = context.getString(R.string.unit_g);
        // The default unit is the first one whose name equals the gram or millilitre resource
        // string. baseUnitName takes that name.
        int unitsSize = units.size();
        for (int i = 0; i < unitsSize; i++) {
            Unit unit = units.get(i);
            if (unit.unitName().equals(gUnitName) || unit.unitName().equals(mlUnitName)) {
                selectedUnit = unit;
                npUnit.setValue(i);
                baseUnitName = selectedUnit.unitName();
                break;
            }
        }
        // 未设置默认单位  将第一个单位设为默认
        if (selectedUnit == null) {
            selectedUnit = units.get(0);
            baseUnitName = selectedUnit.unitName();
            npUnit.setValue(0);
        }
        // 输入控件
        rwWheel.setTextColor(0xFF323232);
        rwWheel.setmAddHeight(-DensityUtils.dpToPx(context, 14));
        rwWheel.setmAddMarkLineLength(DensityUtils.dpToPx(context, 7));
        rwWheel.setmarkLineColor(0xFF42CECD);
        rwWheel.setScrollingListener(new RulerWheel.ScrollingListener<Object>() {

            @Override
            public void onScrollingStarted(RulerWheel wheel) {

            }

            @Override
            public void onScrollingFinished(RulerWheel wheel) {

            }

            @Override
            public void onChanged(RulerWheel wheel, Object oldValue, Object newValue) {
                // unbind sets tvValueOfUnit to null, so wheel callbacks that arrive after the view
                // is destroyed return here.
                if (tvValueOfUnit == null) {
                    return;
                }
                float l = Float.valueOf(newValue.toString());
                // For gram or millilitre units the wheel value is the amount itself. For any other
                // unit it is halved, so 7 becomes 3.5, in step with the 0.5 labels built in
                // updateWheel.
                if (selectedUnit.unitName()
                        .equals(mlUnitName) || selectedUnit
                        .unitName().equals(gUnitName)) {
                    updateUnitText(l);
                } else {
                    l = l * 0.5f;
                    updateUnitText(l);
                }
                quantity = l;
                updateCalories();
            }
        });
        updateWheel();
    }

    /**
     * @param caloriesPer100G 饮食每100g对应热量
     */
    public int getDietCaloriesByMinute(int minutes, int caloriesPer100G) {
        // Divides the first argument by 100, multiplies by caloriesPer100G and rounds: 250 and 52
        // give 2.5 × 52 = 130.
        return NumberUtils.roundToInt(minutes / 100f * caloriesPer100G);
    }

    // 刷新滚轮
    private void updateWheel() {
        FragmentActivity activity = getActivity();
        float l;
        // Gram and millilitre units get a 100 to 3000 range and start at 100. Any other unit gets
        // 500 labels from 0.0 to 249.5 in 0.5 steps and starts at 1.
        if (selectedUnit.unitName().equals(mlUnitName) || selectedUnit.unitName().equals
                (gUnitName)) {
            rwWheel.setRange(100, 3000, 0);
            rwWheel.setModType(5);
            rwWheel.setLineDivder(DensityUtils.dpToPx(activity, 10));
            rwWheel.setBarHeights(DensityUtils.dpToPx(activity, 36), DensityUtils.dpToPx(activity, 23),
                    DensityUtils.dpToPx(activity, 16));
            l = 100f;
        } else {
            // 数值：0到250，
            List<String> nums = new ArrayList<>();
            for (int i = 0; i < 500; i++) {
                nums.add(i, String.valueOf(i * 0.5));
            }
            rwWheel.setDataList(2, nums);
            rwWheel.setModType(2);
            rwWheel.setLineDivder(DensityUtils.dpToPx(activity, 32));
            rwWheel.setBarHeights(DensityUtils.dpToPx(activity, 36), DensityUtils.dpToPx(activity, 23),
                    DensityUtils.dpToPx(activity, 16));
            l = 1;
        }
        // quantity is reset to the start value, so the text and calories match the wheel right
        // after a unit switch.
        quantity = l;
        updateUnitText(l);
        updateCalories();
    }

    // 刷新文本内容
    private void updateUnitText(float numGram) {
        // Whole numbers drop their trailing ".0": 100.0 shows as "100", while 2.5 stays "2.5".
        String baseUnitString = String.valueOf(numGram);
        if (baseUnitString.endsWith(".0")) {
            baseUnitString = String.valueOf((int) numGram);
        }
        baseUnitString += selectedUnit.unitName();

        // For a unit other than the base unit, the text is cut at the unit name's first full-width
        // bracket and the base-unit equivalent is appended. For example, 2 of a unit whose
        // quantity() is 150, with base unit g, gives the number and name followed by "（300g）".
        if (!selectedUnit.unitName().equals(baseUnitName)) {
            // 单位名（名） -> g
            int bracketIndex = baseUnitString.indexOf("（");
            if (bracketIndex > 0) {
                baseUnitString = baseUnitString.substring(0, bracketIndex);
            }

            float developedUnitNum = numGram * selectedUnit.quantity();
            String developedUnitString = String.valueOf(developedUnitNum);
            if (developedUnitString.endsWith(".0")) {
                developedUnitString = String.valueOf((int) developedUnitNum);
            }
            developedUnitString += baseUnitName;

            baseUnitString += "（" + developedUnitString + "）";
        }

        tvValueOfUnit.setText(baseUnitString);
    }

    // 更新热量
    private void updateCalories() {
        // The amount is converted with quantity() and truncated before the per-100 scaling. For
        // example, 1.5 units of quantity 200 give 300, then 300 / 100 × caloriesPer100G, rounded.
        String unitNumString = String.valueOf(getDietCaloriesByMinute(NumberUtils
                .truncateToInt(quantity * selectedUnit.quantity()), caloriesPer100G));
        tvCalories.setText(unitNumString);
    }

    // 选择单位
    private void selectUnit(Integer position) throws Exception {
        // position is a picker value, so it indexes units directly. updateWheel then resets the
        // wheel range, quantity and texts for the new unit.
        selectedUnit = units.get(position);
        // 更新轮子
        updateWheel();
    }

    public void setAddDietDialogConfirmListener(DietConfirmListener listener) {
        this.confirmListener = listener;
    }

    /**
     * 饮食确认接口
     */
    public interface DietConfirmListener {

        /**
         * 确认
         *
         * @param extraObject   附带对象
         * @param quantity      单位数量
         * @param calories      热量
         * @param unit          单位
         */
        void onConfirm(Object extraObject,
                       int quantity, int calories, Unit unit);
    }

    private Flowable<Integer> createValueChangeObservable() {
        // Each subscription installs the picker's value-change listener, replacing any earlier
        // one. LATEST keeps only the newest index while the downstream debounce waits.
        return Flowable.create(new FlowableOnSubscribe<Integer>() {
            @Override
            public void subscribe(final FlowableEmitter<Integer> emitter) throws Exception {
                npUnit.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        emitter.onNext(newVal);
                    }
                });
            }
        }, BackpressureStrategy.LATEST);
    }
}
