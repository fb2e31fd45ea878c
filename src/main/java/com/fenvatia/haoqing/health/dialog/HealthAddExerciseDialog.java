/*
 * Bottom-sheet dialog for logging one exercise entry: the caller packs a sport, its wheel
 * configurations, a BMR value and a punch-home flag into the arguments, and initView unpacks them
 * and builds one NumberPicker per wheel. Every wheel writes its current value into selectedValues,
 * keyed by the config id, and calculateCalories reads that map again after each scroll to refresh
 * the calorie label. Confirm and delete both turn the same map into a SportAddBean for their
 * listener and then dismiss. The favorite toggle calls HealthModel and, on success, updates the
 * bean flag, the UI and an EventBus event.
 */
package com.fenvatia.haoqing.health.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.haoqing.expendfunction.ViewClickUtils;
import com.fenvatia.haoqing.health.HealthCalculationHelper;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.bean.SportAddBean;
import com.fenvatia.haoqing.health.bean.SportBean;
import com.fenvatia.haoqing.health.databinding.DialogHealthAddExerciseBinding;
import com.fenvatia.haoqing.health.export.HealthEvents;
import com.fenvatia.haoqing.health.HealthModel;
import com.fenvatia.haoqing.health.view.NumberPicker;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.ImagesBrowseView;
import com.fenvatia.utils.common.StringUtils;
import app.date.DensityUtils;
import com.fenvatia.lib.application.DensityUtils2;
import logging.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

public class HealthAddExerciseDialog extends BaseDialogFragment {


    private static final String EXTRA_KEY = "EXTRA_KEY";
    private static final String TITLE_KEY = "TITLE_KEY";
    private static final String WHEEL_CONFIG_LIST_KEY = "WHEEL_CONFIG_LIST_KEY";
    private static final String BMR_KEY = "BMR_KEY";
    /**
     * Read from the arguments in initView; when true the delete-record button is shown.
     */
    private boolean punchHome;

    private View rootView;
    DialogHealthAddExerciseBinding binding;
    LinearLayout numberPickersParent;
    TextView titleText;
    TextView caloriesText;
    TextView unitText;
    TextView qualityText;

    ConstraintLayout dialogLayout;
    LinearLayout collectLayout;

    ImageView collectIcon;

    TextView collectText;

    TextView dietNumText;

    ImageDraweeView coverImage;

    View closeLayout;

    TextView sureText;

    View deleteLayout;

    private SportBean sportBean;
    /**
     * Each entry is one wheel: [0] config id, [1] max position, [2] unit label, [3] min position,
     * [4] default position, [5] step multiplier.
     */
    private List<String[]> wheelConfigList;
    private int bmr;
    /**
     * True only when the sport name equals the localized skipping label; it switches
     * calculateCalories to the skipping MET lookup.
     */
    private boolean isSkipping = false;

    private OnSureListener sureListener;
    private OnDeleteListener deleteListener;

    /**
     * Config id to (current value, unit); ids 1002, 1003, 1005 and 1006 hold Integer values, 1001
     * holds Float, and calculateCalories casts to match.
     */
    private SparseArray<Pair<Number, String>> selectedValues;
    private Drawable dividerDrawable;
    private com.fenvatia.haoqing.health.HealthModel favoriteRepo;


    /**
     * The punch-home key is a literal here and in initView, so both strings must stay identical.
     * The list is cast to Serializable, so callers must pass a serializable List implementation.
     */
    public static HealthAddExerciseDialog newInstance18(SportBean sportBean, List<String[]> wheelConfigList, int bmr, boolean punchHome) {
        HealthAddExerciseDialog fragment = new HealthAddExerciseDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_KEY, sportBean);
        bundle.putSerializable(WHEEL_CONFIG_LIST_KEY, (Serializable) wheelConfigList);
        bundle.putInt(BMR_KEY, bmr);
        bundle.putBoolean("EXTRA_PUNCH_HOME_KEY", punchHome);
        fragment.setArguments(bundle);
        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomFullScreenDialogTheme);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The hardware-acceleration flag is set before super so the dialog window has it before
        // the base class touches the window.
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        super.onActivityCreated(savedInstanceState);
        // Anchors the window to the bottom edge at full width and content height; the transparent
        // background lets the layout's own rounded shape show.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        // 设置弹出动画
        getDialog().getWindow().setWindowAnimations(R.style.plan_calendar_dialog_anim);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DialogHealthAddExerciseBinding.inflate(inflater, container, false);
        // 去掉标题栏
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are cached before initView runs, because initView and buildNumberPickers write to
        // them directly.
        numberPickersParent = binding.llDialogFragmentAddExerciseNumberPickersParent;
        titleText = binding.tvAddDietDialogTitle;
        caloriesText = binding.tvAddDietDialogCalories;
        unitText = binding.tvAddDietDialogUnit;
        qualityText = binding.tvAddDietDialogQuality;
        dialogLayout = binding.clAddDietDialog2;
        collectLayout = binding.llCollect;
        collectIcon = binding.ivCollect;
        collectText = binding.tvCollect;
        dietNumText = binding.tvDietNum;
        coverImage = binding.ivCover;
        closeLayout = binding.llClose;
        sureText = binding.tvSure;
        deleteLayout = binding.tvDeleteExerciseRecord;

        bindClickListeners();
        initView();
    }

    private void bindClickListeners() {
        // The four views share one dispatcher with a one-second debounce, so repeated taps within
        // that window are dropped.
        ViewClickUtils.setDebounceClick(
                new View[]{
                        binding.llCollect,
                        binding.llClose,
                        binding.tvSure,
                        binding.tvDeleteExerciseRecord},
                1000L,
                this::dispatchClick);
    }

    /**
     * Returns Unit because the debounce helper takes a Kotlin function; the null return value is
     * not used by this dispatch.
     */
    private Unit dispatchClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ll_collect) {
            onCollectClick();
        } else if (viewId == R.id.ll_close) {
            cancel();
        } else if (viewId == R.id.tv_sure) {
            onSureClick();
        } else if (viewId == R.id.tv_delete_exercise_record) {
            onDeleteClick();
        }
        return null;
    }

    private void showCalories(int calories) {
        String caloriesStr = getLifecycleActivity().getString(R.string.exercise_diet_sign_in_aerobic_exercise_calories, calories);
        caloriesText.setText(caloriesStr);
    }

    private void initView() {
        Bundle bundle = getArguments();
        // Without arguments there is no sport or wheel config to show, so the dialog closes at
        // once.
        if (bundle == null) {
            dismiss();
            return;
        }
        punchHome = bundle.getBoolean("EXTRA_PUNCH_HOME_KEY", false);
        deleteLayout.setVisibility(punchHome ? View.VISIBLE : View.GONE);

        sportBean = (SportBean) bundle.getSerializable(EXTRA_KEY);
        wheelConfigList = (List<String[]>) bundle.getSerializable(WHEEL_CONFIG_LIST_KEY);
        bmr = bundle.getInt(BMR_KEY);
        // Any sport whose name is not exactly the skipping string is treated as a plain MET sport.
        isSkipping = sportBean.getName().equals(getLifecycleActivity().getString(R.string.exercises_diet_sign_item_slimming_skipping));

        String dietNumStr = HealthCalculationHelper.getSportCaloriesDesc(bmr, sportBean);
        dietNumText.setText(dietNumStr);

        dividerDrawable = getLifecycleActivity().getResources().getDrawable(R.drawable.health_sign_in_add_exercise_dialog_divider);
        favoriteRepo = new HealthModel();

        // Punch type 20 is the custom-sport path: it hides favoriting, and calculateCalories and
        // the confirm/delete builders use the custom formulas.
        if (sportBean.getPunchType() == 20) {
            collectLayout.setVisibility(View.GONE);
            unitText.setText(sportBean.getUnit());
        } else {
            collectLayout.setVisibility(View.VISIBLE);
        }

        // The favorite icon starts from the bean's flag; only 1 counts as favorited.
        updateCollectState(sportBean.getIsFavorite() == 1);

        titleText.setText(sportBean.getName());
        // Shows zero until buildNumberPickers has filled selectedValues and computes the real
        // value.
        showCalories(0);
        coverImage.loadImage(sportBean.getImgUrl(), DensityUtils.dp2px(40.0F));
        coverImage.setOnClickListener(this::onImageClick);
        buildNumberPickers();
    }

    @SensorsDataInstrumented
    private void onImageClick(View view) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        // Opens the full-screen browser only for a live activity and a non-empty image URL; the
        // click is tracked either way.
        if (!activity.isFinishing() && !StringUtils.isEmpty(sportBean.getImgUrl())) {
            ArrayList<String> imgUrls = new ArrayList<>();
            imgUrls.add(sportBean.getImgUrl());
            ImagesBrowseView.showImages((FragmentActivity) activity, imgUrls, 0);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void buildNumberPickers() {
        // A fresh map each time, so a second call would not keep stale ids, but it would add
        // another set of pickers to the row.
        selectedValues = new SparseArray<>();
        int numPickerWheelSize = wheelConfigList.size();
        for (int index = 0; index < numPickerWheelSize; index++) {
            String[] wheelConfig = wheelConfigList.get(index);
            int configId = Integer.valueOf(wheelConfig[0]);
            int configMaxValue = Integer.valueOf(wheelConfig[1]);
            String configUnit = wheelConfig[2];
            int configMinValue = Integer.valueOf(wheelConfig[3]);
            int configDefValueUnit = Integer.valueOf(wheelConfig[4]);
            int configDefValueMultiple = Integer.valueOf(wheelConfig[5]);
            // The default value is position times step, e.g. default position 3 with step 10 gives
            // 30.
            int configDefValue = configDefValueUnit * configDefValueMultiple;
            Pair<Number, String> selectedPair = Pair.create(configDefValue, configUnit);
            if (configId == 1001) {
                configMaxValue = configMaxValue + 10;
                // The distance wheel gains ten extra positions for its fixed labels, and its
                // default is stored as Float so the (Float) cast in calculateCalories holds even
                // if the label lookup below is skipped.
                selectedPair = Pair.create(1.0f * configDefValue, configUnit);
            }
            NumberPicker numberPicker = new NumberPicker(getLifecycleActivity());
            numberPicker.setMaxValue(configMaxValue);
            numberPicker.setMinValue(configMinValue);
            numberPicker.setOrientation(LinearLayout.VERTICAL);

            // Label for position p is stored at index p-1, so positions run 1..max and the array
            // has exactly max entries.
            String[] displayValues = new String[configMaxValue];
            if (configId == 1001) {
                // Positions 1 to 7 carry fixed labels 0.5 through 3 and then 4, independent of the
                // step.
                displayValues[0] = 0.5 + configUnit;
                displayValues[1] = 1 + configUnit;
                displayValues[2] = 1.5 + configUnit;
                displayValues[3] = 2 + configUnit;
                displayValues[4] = 2.5 + configUnit;
                displayValues[5] = 3 + configUnit;
                displayValues[6] = 4 + configUnit;
                // Positions 8 to max-3 show (p-7) times step; e.g. an original max of 12 becomes
                // 22, and with step 5 positions 8..19 show 5 to 60.
                for (int i = 8; i <= configMaxValue - 3; i++) {
                    displayValues[i - 1] = (i - 7) * configDefValueMultiple + configUnit;
                }
                // The last three positions are fixed at 110, 120 and 130 whatever the step.
                displayValues[configMaxValue - 3] = 110 + configUnit;
                displayValues[configMaxValue - 2] = 120 + configUnit;
                displayValues[configMaxValue - 1] = 130 + configUnit;
                // For distance, the stored default is the number parsed from the default
                // position's label (text before the unit), so position 2 yields 1.0 rather than
                // position times step.
                if (configMaxValue >= configDefValueUnit) {
                    String text = displayValues[configDefValueUnit - 1];
                    if (StringUtils.isNotEmpty(text)) {
                        String tmp = text.substring(0, text.indexOf(configUnit));
                        selectedPair = Pair.create(Float.parseFloat(tmp), configUnit);
                    }
                }
            } else {
                // Plain wheels label position p as p times step, e.g. step 10 and max 6 give
                // 10..60 plus the unit.
                for (int i = 1; i <= configMaxValue; i++) {
                    displayValues[i - 1] = i * configDefValueMultiple + configUnit;
                }
            }
            selectedValues.put(configId, selectedPair);

            numberPicker.setWheelItemCount(5);
            // The picker value is the position, not the scaled value; the displayed label at
            // value-1 carries the real number.
            numberPicker.setValue(configDefValueUnit);
            numberPicker.setDisplayedValues(displayValues);
            numberPicker.setWrapSelectorWheel(false);
            numberPicker.setSelectedTextColor(getResources().getColor(R.color.black));
            numberPicker.setTextColor(getResources().getColor(R.color.color_7F7F7F));
            numberPicker.setDividerColor(getResources().getColor(R.color.black_10));
            numberPicker.setDividerThickness(1);
            numberPicker.setTextSize(DensityUtils2.sp2px(15.0F));
            numberPicker.setSelectedTextSize(DensityUtils2.sp2px(19.0F));
            // The config array travels on the tag so the shared listener can recover this wheel's
            // id and unit.
            numberPicker.setTag(wheelConfig);

            numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    String[] wheelConfig = (String[]) picker.getTag();
                    int configId = Integer.valueOf(wheelConfig[0]);
                    String configUnit = wheelConfig[2];
                    // Integer by default; only the distance wheel replaces it with a Float parsed
                    // from its label.
                    Number configValue = newVal * configDefValueMultiple;
                    if (configId == 1001) {
                        String[] displayValues = picker.getDisplayedValues();
                        // Any missing label leaves the previous selection and text untouched
                        // instead of storing a bad value.
                        if (displayValues == null || displayValues.length == 0) {
                            return;
                        }
                        if (displayValues.length < newVal) {
                            return;
                        }
                        String text = displayValues[newVal - 1];
                        if (StringUtils.isEmpty(text)) {
                            return;
                        }
                        String tmp = text.substring(0, text.indexOf(configUnit));
                        configValue = Float.parseFloat(tmp);
                    }
                    Pair<Number, String> v = Pair.create(configValue, configUnit);
                    selectedValues.put(configId, v);
                    int position = numberPickersParent.indexOfChild(picker);
                    // The unit and quantity labels follow whichever wheel was scrolled last, and
                    // calories are recomputed from all wheels together.
                    unitText.setText(configUnit);
                    qualityText.setText(String.valueOf(configValue));
                    showCalories(calculateCalories());
                }
            });

            // Zero width with weight 1 splits the row evenly among however many wheels the config
            // lists.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            lp.weight = 1;
            numberPickersParent.addView(numberPicker, lp);

            // After the loop these labels show the last wheel's unit and default value.
            unitText.setText(configUnit);
            qualityText.setText(String.valueOf(configDefValue));
        }
        int cal = calculateCalories();
        showCalories(cal);
    }

    private int calculateCalories() {
        if (sportBean.getPunchType() == 20) {
            // Custom sports scale the bean's reference calories linearly, e.g. 100 kcal per 30
            // units with 60 selected gives 200. Without a 1006 value they fall through to the MET
            // formula.
            if (selectedValues.get(1006) != null) {
                int time = (int) selectedValues.get(1006).first;
                Logger.debug("mira", "sportCustom getCalories num = " + time);
                // 热量 = 标准热量 / 标准数量 * 实际数值
                return (int) (sportBean.getCalory() * 1.0f / sportBean.getQuantity() * time);
            }
        }

        int time = 0;
        int speed = 0;
        int strength = 0;
        if (selectedValues.get(1001) != null) {
            float distance = (Float) selectedValues.get(1001).first;
        }
        // Time (1002) and strength (1003) are read independently; a missing one stays zero.
        if (selectedValues.get(1002) != null && selectedValues.get(1003) != null) {
            Pair<Number, String> p1 = selectedValues.get(1002);
            Pair<Number, String> p2 = selectedValues.get(1003);
            time = (int) p1.first;
            strength = (int) p2.first;
        } else if (selectedValues.get(1002) != null) {
            time = (int) selectedValues.get(1002).first;
        } else if (selectedValues.get(1003) != null) {
            strength = (int) selectedValues.get(1003).first;
        }
        if (selectedValues.get(1005) != null) {
            speed = (int) selectedValues.get(1005).first;
        }
        float met = -1;
        if (isSkipping) {
            float strideLength = 0;
            if (strength != 0) {
                // Integer division happens before the float assignment, so time 10 and strength 3
                // give 3.0, not 3.33; a zero strength keeps the value at zero.
                strideLength = time / strength;
            }
            met = HealthCalculationHelper.getSkippingMet(strideLength, sportBean.getMet());
        } else {
            met = sportBean.getMet();
        }
        // Both the bean's reference speed and the selected speed (1005) are passed on.
        int kcal = HealthCalculationHelper.calculateCalories(bmr, met, strength, time, sportBean.toAttrBean().getSpeed(), speed);
        return kcal;
    }

    void cancel() {
        dismiss();
    }

    void onCollectClick() {
        // A second throttle on top of the click debounce, keyed by the collect view id.
        if (!ClickUtils.canClick(R.id.ll_collect)) {
            return;
        }
        // The toggle direction comes from the bean flag, which changes only after the server
        // returns true, so a failed call leaves the state as it was.
        if (sportBean.getIsFavorite() == 1) {
            cancelFavorite();
        } else {
            addFavorite();
        }
    }

    /**
     * Builds the record from the current wheel values with the same per-type choice as confirm;
     * the dialog closes even when no listener or sport is set.
     */
    void onDeleteClick() {
        if (deleteListener != null && sportBean != null) {
            SportAddBean sportAddBean = new SportAddBean();
            if (sportBean.getPunchType() == 20) {
                sportAddBean = HealthCalculationHelper.createCustomSportAddBean(sportBean, selectedValues);
            } else {
                sportAddBean = HealthCalculationHelper.createSportAddBean(getContext(), sportBean, selectedValues, bmr);
            }
            deleteListener.onDelete(sportAddBean);
        }
        dismiss();
    }

    /**
     * Custom sports (type 20) build the record without BMR; others use context and BMR. The dialog
     * closes whether or not a listener is set.
     */
    void onSureClick() {
        if (sureListener != null) {
            SportAddBean sportAddBean = new SportAddBean();
            if (sportBean.getPunchType() == 20) {
                sportAddBean = HealthCalculationHelper.createCustomSportAddBean(sportBean, selectedValues);
            } else {
                sportAddBean = HealthCalculationHelper.createSportAddBean(getContext(), sportBean, selectedValues, bmr);
            }
            sureListener.onConfirm(sportAddBean);
        }
        dismiss();
    }

    public void setOnSureListener(OnSureListener sureListener) {
        this.sureListener = sureListener;
    }


    public void setOnDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public interface OnSureListener {
        void onConfirm(SportAddBean sportAddBean);
    }

    public interface OnDeleteListener {
        void onDelete(SportAddBean sportAddBean);
    }

    /**
     * Only a true result changes the UI and flag and broadcasts the change; false or an error
     * leaves everything as it was.
     */
    private void cancelFavorite() {
        favoriteRepo.removeSportFavorite(sportBean.getId()).subscribe(new SimpleDisposableObserver<Boolean>(getLifecycleActivity()) {
            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }

            @Override
            public void onNext(Boolean aBoolean) {
                super.onNext(aBoolean);
                if (aBoolean) {
                    updateCollectState(false);
                    sportBean.setIsFavorite(0);
                    EventBus.getDefault().post(new HealthEvents.FavoriteChangedEvent(sportBean.getId(), false));
                }
            }
        });
    }

    /**
     * Sets text, icon and text color together so the three never disagree.
     */
    private void updateCollectState(boolean isFavorite) {
        if (isFavorite) {
            collectText.setText(getResources().getString(R.string.health_collect_yes));
            collectIcon.setImageResource(R.drawable.hq_health_collect_yes);
            collectText.setTextColor(getResources().getColor(R.color.new_theme_blue));
        } else {
            collectText.setText(getResources().getString(R.string.health_collect_no));
            collectIcon.setImageResource(R.drawable.hq_health_collect_no);
            collectText.setTextColor(Color.parseColor("#b2b2b2"));
        }
    }

    /**
     * Mirror of cancelFavorite: a true result marks the sport favorited, sets the flag to 1 and
     * broadcasts the change.
     */
    private void addFavorite() {
        favoriteRepo.addSportFavorite(sportBean.getId()).subscribe(new SimpleDisposableObserver<Boolean>(getLifecycleActivity()) {
            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    updateCollectState(true);
                    sportBean.setIsFavorite(1);
                    EventBus.getDefault().post(new HealthEvents.FavoriteChangedEvent(sportBean.getId(), true));
                }
            }
        });
    }

}
