/*
 * Shows a bottom-anchored dialog where the user picks amounts for one exercise, previews the
 * calories and then confirms, cancels or toggles its favourite status. newInstance packs the
 * exercise, a list of picker configurations and bmr into arguments. onCreateView inflates and
 * binds the layout, then initView reads the arguments back and builds one NumberPicker per
 * configuration. Every picker change writes its scaled value into pickerValues under the
 * configuration's key; calculateCalories reads those keys for the preview, and onOkClick hands the
 * same map to HealthCalculationHelper to build the result for the listener. Favourite toggles go
 * through HealthModel and, on success, update the bean, the collect button and an EventBus event.
 */
package com.fenvatia.scale.ui.activity.health.dialog;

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

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.scale.common.ContextSubscriber;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.health.HabitEvents;
import com.fenvatia.haoqing.health.HealthModel;
import com.fenvatia.scale.ui.activity.health.HealthCalculationHelper;
import com.fenvatia.scale.ui.activity.health.bean.SportAddBean;
import com.fenvatia.scale.ui.activity.health.bean.SportBean;
import com.fenvatia.scale.ui.activity.health.view.NumberPicker;
import com.fenvatia.scale.ui.dialog.BaseDialogFragment;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.scale.ui.view.ImagesBrowseFragment;
import com.fenvatia.utils.common.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class HealthAddExerciseDialog extends BaseDialogFragment {

    private static final String SPORT_EXTRA_KEY = "EXTRA_KEY";
    private static final String TITLE_EXTRA_KEY = "TITLE_KEY";
    private static final String WHEEL_LIST_EXTRA_KEY = "WHEEL_CONFIG_LIST_KEY";
    private static final String BMR_EXTRA_KEY = "BMR_KEY";

    @BindView(R.id.ll_dialog_fragment_add_exercise_number_pickers_parent)
    LinearLayout llNumberPickersParent;

    @BindView(R.id.tv_add_diet_dialog_title)
    TextView tvTitle;
    @BindView(R.id.tv_add_diet_dialog_calories)
    TextView tvCalories;
    @BindView(R.id.tv_add_diet_dialog_unit)
    TextView tvUnit;
    @BindView(R.id.tv_add_diet_dialog_quality)
    TextView tvValue;
    @BindView(R.id.cl_add_diet_dialog_2)
    ConstraintLayout clValueParent;

    @BindView(R.id.ll_collect)
    LinearLayout mCollectLayout;
    @BindView(R.id.iv_collect)
    ImageView mCollectIv;
    @BindView(R.id.tv_collect)
    TextView mCollectTv;

    @BindView(R.id.tv_diet_num)
    TextView mNumTv;
    @BindView(R.id.iv_cover)
    ImageDraweeView mIconTv;

    private OnSportAddListener sportAddListener;
    private SportBean sportBean;
    /**
     * Each entry is a six-element string array read by position: key, maximum, unit, minimum,
     * default count, step; all but the unit are parsed as integers.
     */
    private List<String[]> wheelConfigList;

    private int bmr;

    /**
     * Maps a config key to (count × step, unit) of its picker; calculateCalories reads keys 1001,
     * 1002, 1003, 1005 and 1006, and an absent key counts as zero.
     */
    private SparseArray<Pair<Integer, String>> pickerValues;  // <键值对,<取值，单位>>

    private HealthModel healthHelper;

    private Unbinder unbinder;
    private View rootView;

    private Drawable divider;

    /**
     * True when the sport name equals the localized skipping string, which switches
     * calculateCalories to a speed-adjusted met value.
     */
    private boolean isSkipping = false;

    /**
     * The list is cast to Serializable for the bundle, so it must be a serializable implementation
     * such as ArrayList or the cast throws ClassCastException; initView reads every value back
     * from these arguments.
     */
    public static HealthAddExerciseDialog newInstance(SportBean sportBean, List<String[]> wheelConfigList, int bmr) {
        HealthAddExerciseDialog dialog = new HealthAddExerciseDialog();

        Bundle bundle = new Bundle();
        bundle.putSerializable(SPORT_EXTRA_KEY, sportBean);
        bundle.putSerializable(WHEEL_LIST_EXTRA_KEY, ((Serializable) wheelConfigList));
        bundle.putInt(BMR_EXTRA_KEY, bmr);
        dialog.setArguments(bundle);

        return dialog;
    }



    /**
     * Without a listener, onOkClick only dismisses.
     */
    public void setOnSportAddListener(OnSportAddListener listener) {
        this.sportAddListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_health_add_exercise, null);
        // Binding must happen before initView, which writes to the bound views; the returned
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);

        initView();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Window features must be requested before the dialog gets its content view, which
        // DialogFragment sets in super.onActivityCreated; requesting after super would throw.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        super.onActivityCreated(savedInstanceState);

        // After super, the window is anchored to the screen bottom at full width and content
        // height, with a transparent background so the layout's own shape shows.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes((WindowManager.LayoutParams) params);
        getDialog().getWindow().setWindowAnimations(R.style.plan_calendar_dialog_anim);
    }

    private void initView() {

        Bundle arguments = getArguments();
        // Arguments must come from newInstance; a missing bundle or bean makes these reads throw.
        sportBean = (SportBean) arguments.getSerializable(SPORT_EXTRA_KEY);
        wheelConfigList = (List<String[]>) arguments.getSerializable(WHEEL_LIST_EXTRA_KEY);
        bmr = arguments.getInt(BMR_EXTRA_KEY);

        isSkipping = sportBean.getName().equals(getActivity().getString(R.string.exercises_diet_sign_item_slimming_skipping));

        // The calorie text for this exercise depends only on bmr and the bean, not on the pickers.
        mNumTv.setText(HealthCalculationHelper.getSportCaloryText(bmr, sportBean));
        divider = getActivity().getResources().getDrawable(R.drawable.health_sign_in_add_exercise_dialog_divider);
        healthHelper = new HealthModel();

        // punchType 20 hides the collect button, takes the unit label from the bean, and selects
        // buildCustomSport in onOkClick and the quantity-ratio path in calculateCalories.
        if (sportBean.getPunchType() == 20) {
            mCollectLayout.setVisibility(View.GONE);
            tvUnit.setText(sportBean.getUnit());
        } else {
            mCollectLayout.setVisibility(View.VISIBLE);
        }

        // isFavorite 1 shows the collected state; any other value shows the uncollected one.
        updateCollectState(sportBean.getIsFavorite() == 1);

        tvTitle.setText(sportBean.getName()); //设置运动名字
        // Shows 0 until setupNumberPickers computes the real value at the end of initView.
        tvCalories.setText(getActivity().getString(R.string.exercise_diet_sign_in_aerobic_exercise_calories, 0)); //热量
        mIconTv.setImageUrlResized(sportBean.getImgUrl(), DensityUtil2.dp2px(40.0F));
        // Tapping the cover opens the image in an image browser on the top activity, skipped when
        // that activity is finishing or the URL is empty; the click is reported to Sensors
        // analytics either way.
        mIconTv.setOnClickListener(view -> {
            Activity currentActivity = ActivityStack.getInstance().getTopActivity();
            if (!currentActivity.isFinishing()
                    && !StringUtils.isEmpty(sportBean.getImgUrl())) {
                ArrayList<String> images = new ArrayList<String>();
                images.add(sportBean.getImgUrl());
                ImagesBrowseFragment.showImages((FragmentActivity) currentActivity, images, 0);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        setupNumberPickers();
    }

    @OnClick(R.id.tv_sure)
    void onOkClick() {
        // The entry is built only when a listener exists, but the dialog dismisses in every case.
        if (sportAddListener != null) {
            SportAddBean addBean = new SportAddBean();
            if (sportBean.getPunchType() == 20) {
                addBean = HealthCalculationHelper.buildCustomSport(sportBean, pickerValues);
            } else {
                addBean = HealthCalculationHelper.buildSportAdd(getContext(), sportBean, pickerValues, bmr);
            }
            sportAddListener.onSportAdd(addBean);
        }
        dismiss();
    }

    @OnClick(R.id.ll_close)
    void onCancelClick() {
        dismiss();
    }

    @OnClick(R.id.ll_collect)
    void onCollect() {

        // Continues only when ClickUtils.isFastClick returns true for this id; otherwise the tap
        // is ignored.
        if (!ClickUtils.isFastClick(R.id.ll_collect)) {
            return;
        }

        // The direction comes from the bean's current flag, which the success callbacks flip, so
        // the next tap does the opposite.
        if (sportBean.getIsFavorite() == 1) {
            cancelFavorite();
        } else {
            addFavorite();
        }
    }

    private void cancelFavorite() {
        healthHelper.cancelFavorite(sportBean.getId())
                .subscribe(new ContextSubscriber<Boolean>(getActivity()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);

                        // On true, the button, the bean flag and a FavoriteEvent carrying false
                        // are updated in that order; a false result leaves everything unchanged.
                        if (aBoolean == true) {
                            updateCollectState(false);
                            sportBean.setIsFavorite(0);

                            EventBus.getDefault().post(new HabitEvents.FavoriteEvent(sportBean.getId(), false));
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    private void addFavorite() {
        healthHelper.addFavorite(sportBean.getId())
                .subscribe(new ContextSubscriber<Boolean>(getActivity()) {
                    @Override
                    public void onNext(Boolean aBoolean) {

                        // Mirrors cancelFavorite: on true it shows the collected state, sets the
                        // flag to 1 and posts an event carrying true.
                        if (aBoolean == true) {
                            updateCollectState(true);
                            sportBean.setIsFavorite(1);

                            EventBus.getDefault().post(new HabitEvents.FavoriteEvent(sportBean.getId(), true));
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    private void setupNumberPickers() {
        // The map is recreated here and filled with each picker's starting value before any
        // listener can fire.
        pickerValues = new SparseArray<>();
        int pickerCount = wheelConfigList.size();
        for (int i = 0; i < pickerCount; i++) {
            String[] wheelConfig = wheelConfigList.get(i); //键,最大值,单位,最小值,默认值,步长

            int key = Integer.valueOf(wheelConfig[0]);
            String unit = wheelConfig[2];

            NumberPicker numberPicker = new NumberPicker(getActivity());
            int maxValue = Integer.valueOf(wheelConfig[1]);
            int minValue = Integer.valueOf(wheelConfig[3]);

            int count = Integer.valueOf(wheelConfig[4]);

            int offset = Integer.valueOf(wheelConfig[5]);
            // The stored value is count × step: with default count 6 and step 5 the picker starts
            // at 30, and that 30 is both saved under the key and shown in tvValue.
            int sportValue = count * offset;
            Pair<Integer, String> valueListPair = Pair.create(sportValue, unit);
            // Configs sharing a key overwrite one another, and the last one wins.
            pickerValues.put(key, valueListPair);

            numberPicker.setMaxValue(maxValue);
            numberPicker.setMinValue(minValue);
            numberPicker.setOrientation(LinearLayout.VERTICAL);

            // 初始化值
            String[] valueSet = new String[maxValue];
            String unitStr = wheelConfig[2];
            // Position j from 1 to max is labelled j × step plus the unit: max 3, step 5 and unit
            // "km" give "5km", "10km", "15km".
            for (int j = 1; j <= maxValue; j++) {
                valueSet[j - 1] = j * offset + unitStr;
            }
            numberPicker.setWheelItemCount(5);
            numberPicker.setValue(count);
            numberPicker.setDisplayedValues(valueSet);
            numberPicker.setWrapSelectorWheel(false);
            numberPicker.setSelectedTextColor(getResources().getColor(R.color.black));
            numberPicker.setTextColor(getResources().getColor(R.color.health_punch_gary_text));
            numberPicker.setDividerColor(getResources().getColor(R.color.black_10));
            numberPicker.setDividerThickness(1);
            numberPicker.setTextSize((float) DensityUtil2.sp2px(15.0F));
            numberPicker.setSelectedTextSize((float) DensityUtil2.sp2px(19.0F));

            // The config is stored as the tag so the listener can recover the key and unit from
            // the picker it receives.
            numberPicker.setTag(wheelConfig);
            numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangedListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    String[] wheelConfig = (String[]) picker.getTag();

                    int key = Integer.valueOf(wheelConfig[0]);
                    String unit = wheelConfig[2];
                    // offset is captured from this loop iteration, so each picker scales by its
                    // own step.
                    int sportValue = newVal * offset;
                    Pair<Integer, String> valueListPair = Pair.create(sportValue, unit);

                    pickerValues.put(key, valueListPair);  // save

                    llNumberPickersParent.indexOfChild(picker);

                    // update ui
                    tvUnit.setText(unit);
                    // The shared unit and value labels show whichever picker changed last, and the
                    // calorie preview is recomputed from all stored values.
                    tvValue.setText(String.valueOf(sportValue));
                    showCalories(calculateCalories());
                }
            });
            // Zero width with weight 1 splits the row evenly among the pickers.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            params.weight = 1;
            llNumberPickersParent.addView(numberPicker, params);

            // update ui
            tvUnit.setText(unitStr);
            // After the loop these labels hold the last config's unit and starting value.
            tvValue.setText(String.valueOf(sportValue));

        }
        // Computed once after all keys are stored, since the result depends on several keys
        // together.
        showCalories(calculateCalories());
    }

    private int calculateCalories() {
        int numSportCustom = 0;
        // The custom path applies only when key 1006 exists. It scales calory by the picked amount
        // over quantity, in float to keep the fraction: calory 100, quantity 50 and picked 30 give
        // 100/50*30 = 60.
        if (sportBean.getPunchType() == 20 && pickerValues.get(1006) != null) {
            numSportCustom = pickerValues.get(1006).first;
            Timber.e("jordan", "sportCustom getCalories num = " + numSportCustom);
            return (int) (1.0f * sportBean.getCalory() / sportBean.getQuantity() * numSportCustom);
        }

        int numWeightTraining = 0;
        if (pickerValues.get(1001) != null)
            numWeightTraining = pickerValues.get(1001).first;

        int numDistance = 0;
        int numMinute = 0;
        // Distance (key 1002) and minutes (key 1003) are taken from whichever keys exist; a
        // missing one stays 0.
        if (pickerValues.get(1002) != null && pickerValues.get(1003) != null) {
            Pair<Integer, String> staticPair = pickerValues.get(1002);
            Pair<Integer, String> timePair = pickerValues.get(1003);

            numDistance = staticPair.first;
            numMinute = timePair.first;
        } else if (pickerValues.get(1002) != null) {
            numDistance = pickerValues.get(1002).first;
        } else if (pickerValues.get(1003) != null) {
            numMinute = pickerValues.get(1003).first;
        }

        int numSpeed = 0;
        if (pickerValues.get(1005) != null)
            numSpeed = pickerValues.get(1005).first;

        float met;
        // For skipping, speed is distance over minutes, with zero minutes giving 0. The division
        // is between ints, so 250 and 20 give 12, not 12.5, before the met is adjusted by speed.
        if (isSkipping) {
            //如果是跳绳,则要根据速度找到对应的代谢值
            float speed = numMinute == 0 ? 0.0F : numDistance / numMinute;
            met = HealthCalculationHelper.adjustMetBySpeed(speed, sportBean.getMet());
        } else {
            met = sportBean.getMet();
        }
        // The formula in HealthCalculationHelper combines bmr, met, minutes, distance, the bean's
        // attribute speed and key 1005's value.
        return HealthCalculationHelper.calcExerciseCalories(bmr, met, numMinute, numDistance, sportBean.toAttrBean().getSpeed(), numSpeed);
    }

    private void showCalories(int cal) {
        tvCalories.setText(getActivity().getString(R.string.exercise_diet_sign_in_aerobic_exercise_calories, cal));
    }

    /**
     * Only the look of the collect button changes here; the callers set the bean flag themselves.
     */
    private void updateCollectState(boolean isCollect) {
        if (isCollect) {
            mCollectTv.setText(getResources().getString(R.string.health_collect_yes));
            mCollectIv.setImageResource(R.drawable.hq_health_collect_yes);
            mCollectTv.setTextColor(getResources().getColor(R.color.week_report_days_blue));
        } else {
            mCollectTv.setText(getResources().getString(R.string.health_collect_no));
            mCollectIv.setImageResource(R.drawable.hq_health_collect_no);
            mCollectTv.setTextColor(Color.parseColor("#b2b2b2"));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and click listeners; the Unbinder throws if unbind runs a second
        // time.
        unbinder.unbind();
    }

    /**
     * Receives the built entry when confirm is pressed, just before the dialog dismisses.
     */
    public interface OnSportAddListener {

        void onSportAdd(SportAddBean bean);

    }

}
