/*
 * A bottom-sheet dialog for logging one sport: the user picks amounts on a row of number wheels,
 * sees the resulting calories, and passes a built SportAddBean to a confirm or delete listener.
 * newInstance packs the sport, the wheel configs, the BMR and a punch-home flag into the
 * arguments. onViewCreated binds the views, then initView reads those arguments and fillPickers
 * builds one wheel per config. Each wheel change writes into selectedValues, which
 * calculateCalories and the bean builders read as shared state. The favourite toggle calls the
 * repository and, on success, flips the sport's flag and posts an event.
 */
package app.dialog4;

import app.dialog.BaseDialogFragment;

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

import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.health.HealthCalculationHelper;
import com.fenvatia.haoqing.health.HealthDataHolder;
import com.fenvatia.haoqing.health.HealthRepository;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.bean.SportAddBean;
import com.fenvatia.haoqing.health.bean.SportBean;
import com.fenvatia.haoqing.health.databinding.DialogHealthAddExerciseBinding;
import com.fenvatia.haoqing.health.view.NumberPicker;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.ImagesBrowseDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.logging.FileLogger;
import app.ui.ViewClickKt;
import app.util7.TouchAreaHelper;
import com.fenvatia.haoqing.ui.ActivityStack;
import app.date.StringUtil;
import display.DensityUtil;
import util.SpUtil;

public class AddExerciseDialog extends BaseDialogFragment {

    public static final String EXTRA_KEY_NAME = "EXTRA_KEY";

    public static final String TITLE_KEY_NAME = "TITLE_KEY";

    public static final String WHEEL_CONFIG_LIST_KEY_NAME = "WHEEL_CONFIG_LIST_KEY";
    public static final String BMR_KEY_NAME = "BMR_KEY";
    public LinearLayout numberPickersParent;
    /**
     * Each entry is read as [0] key, [1] max, [2] unit, [3] min, [4] selected position, [5] step
     * interval, all parsed with Integer.valueOf except the unit.
     */
    public List<String[]> wheelConfigList;
    /**
     * Maps a wheel key to its current value and unit. Values are Integer for ordinary wheels and
     * Float for key 1001, and calculateCalories casts by that rule.
     */
    public SparseArray<Pair<Number, String>> selectedValues;

    public TextView titleView;
    public TextView caloriesView;
    public TextView unitView;
    public TextView qualityView;
    public View closeView;
    public TextView sureView;
    public Drawable dividerDrawable;

    public DialogHealthAddExerciseBinding binding;

    public View spaceHolderView;
    public SportBean sport;
    public int bmr;
    public OnConfirmListener confirmListener;


    public LinearLayout collectLayout;
    public ImageView collectIcon;
    public TextView collectText;
    public TextView dietNumView;
    public ImageDraweeView coverImage;
    public ConstraintLayout dialogLayout;
    public View deleteRecordView;


    /**
     * True only when the sport name equals the localized skipping string; it switches
     * calculateCalories to a speed-adjusted MET.
     */
    public boolean isSlimmingSkipping = false;

    public OnDeleteListener deleteListener;

    /**
     * Shows the delete button when true.
     */
    public boolean isPunchHome;


    public HealthRepository helper;


    @Override
    public void onActivityCreated(Bundle bundle) {
        // The hardware-acceleration flag is set on the dialog window before super runs.
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        super.onActivityCreated(bundle);
        Window window = getDialog().getWindow();
        // The transparent background lets the layout's own shape show. The attributes below pin
        // the sheet to the bottom at full width and content height.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        //获取对话框当前的参值
        WindowManager.LayoutParams lp = window.getAttributes();

        //设置窗口出现的位置
        lp.gravity = Gravity.BOTTOM;
        //宽度填满
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //高度随着内容而定
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Edits to lp only reach the window once they are written back here.
        window.setAttributes(lp);
        //设置动画
        getDialog().getWindow().setWindowAnimations(com.fenvatia.haoqing.res.common.R.style.plan_calendar_dialog_anim);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DialogHealthAddExerciseBinding.inflate(inflater, container, false);
        // requestFeature must run before the window's content is added, so it sits in onCreateView
        // rather than later in the lifecycle.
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
        numberPickersParent = binding.llDialogFragmentAddExerciseNumberPickersParent;
        titleView = binding.tvAddDietDialogTitle;
        caloriesView = binding.tvAddDietDialogCalories;
        unitView = binding.tvAddDietDialogUnit;
        qualityView = binding.tvAddDietDialogQuality;
        dialogLayout = binding.clAddDietDialog2;
        collectLayout = binding.llCollect;
        collectIcon = binding.ivCollect;
        collectText = binding.tvCollect;
        dietNumView = binding.tvDietNum;
        coverImage = binding.ivCover;
        closeView = binding.llClose;
        sureView = binding.tvSure;
        deleteRecordView = binding.tvDeleteExerciseRecord;

        bindClicks();
        this.initView();
    }

    private void bindClicks() {
        // One throttled listener serves all four buttons, ignoring repeat taps within 1000 ms, and
        // dispatches on the view id.
        ViewClickKt.setThrottledClickListeners(
                new View[]{binding.llCollect, binding.llClose, binding.tvSure, binding.tvDeleteExerciseRecord},
                1000L,
                v -> {
                    int id = v.getId();
                    if (id == R.id.ll_collect) {
                        onCollectClick();
                    } else if (id == R.id.ll_close) {
                        onCloseClick();
                    } else if (id == R.id.tv_sure) {
                        onSureClick();
                    } else if (id == R.id.tv_delete_exercise_record) {
                        onDeleteClick();
                    }
                    // The listener is a function type with a return value, so the lambda returns
                    // null.
                    return null;
                });
    }

    /**
     * Builds the dialog with everything initView needs. It must be used instead of the
     * constructor, or initView finds no arguments and dismisses.
     */
    public static AddExerciseDialog newInstance(SportBean sport, List<String[]> wheelConfigList, int bmr, boolean isPunchHome) {

        AddExerciseDialog dialog = new AddExerciseDialog();
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_KEY_NAME, sport);
        // The list is stored as a Serializable, so the caller's list implementation must be
        // serializable.
        args.putSerializable(WHEEL_CONFIG_LIST_KEY_NAME, (Serializable) wheelConfigList);
        args.putInt(BMR_KEY_NAME, bmr);
        // This key is a literal rather than a constant, so initView must read exactly the same
        // string.
        args.putBoolean("EXTRA_PUNCH_HOME_KEY", isPunchHome);
        dialog.setArguments(args);
        dialog.setStyle(DialogFragment.STYLE_NORMAL, com.fenvatia.haoqing.base.view.R.style.BottomFullScreenDialogTheme);
        return dialog;
    }

    private void initView() {
        Bundle args = getArguments();
        // Without arguments there is no sport or wheel config to show, so the dialog closes at
        // once.
        if (args == null) {
            dismiss();
            return;
        }
        isPunchHome = args.getBoolean("EXTRA_PUNCH_HOME_KEY", false);
        deleteRecordView.setVisibility(isPunchHome ? View.VISIBLE : View.GONE);
        this.sport = (SportBean) args.getSerializable(EXTRA_KEY_NAME);
        this.wheelConfigList = (List<String[]>) args.getSerializable(WHEEL_CONFIG_LIST_KEY_NAME);
        this.bmr = args.getInt(BMR_KEY_NAME);
        // Compares the sport name with a localized string, so the match depends on the current
        // locale's text.
        this.isSlimmingSkipping = sport.getName().equals(getActivity().getString(com.fenvatia.haoqing.health.export.R.string.exercises_diet_sign_item_slimming_skipping));
        dietNumView.setText(HealthCalculationHelper.getSportDescription(bmr, sport));

        dividerDrawable = getActivity().getResources().getDrawable(R.drawable.health_sign_in_add_exercise_dialog_divider);
        helper = new HealthRepository();

        // Punch type 20 hides the favourite toggle and shows the sport's own unit. The same type
        // later takes the custom-bean path in calculateCalories and the click handlers.
        if (sport.getPunchType() == 20) {
            collectLayout.setVisibility(View.GONE);
            unitView.setText(sport.getUnit());
        } else {
            collectLayout.setVisibility(View.VISIBLE);
        }
        // The favourite icon follows the sport's isFavorite flag, where 1 means collected.
        updateCollectState(sport.getIsFavorite() == 1);

        titleView.setText(sport.getName());
        // Shows 0 calories until fillPickers computes the real value at its end.
        caloriesView.setText(getActivity().getString(com.fenvatia.haoqing.health.export.R.string.exercise_diet_sign_in_aerobic_exercise_calories, 0));

        coverImage.loadImageResized(sport.getImgUrl(), DensityUtil.dpToPx(40.0f));
        // The image browser opens on the top activity from ActivityStack, and only when that
        // activity is not finishing and the sport has an image URL.
        coverImage.setOnClickListener(v -> {
            Activity activity = ActivityStack.getInstance().getCurrentActivity();
            if (!activity.isFinishing() && !StringUtil.isNullOrEmpty(sport.getImgUrl())) {
                ArrayList<String> imageList = new ArrayList<>();
                imageList.add(sport.getImgUrl());
                ImagesBrowseDialog.show3((FragmentActivity) activity, imageList, 0);
            }
        });
        fillPickers();
    }


    public final void fillPickers() {
        // Rebuilt on each call so that it only holds keys from the current wheel configs.
        selectedValues = new SparseArray<>();

        for (int i = 0, size = wheelConfigList.size(); i < size; i++) {
            String[] rawData = wheelConfigList.get(i);

            //数值代号
            int key = Integer.valueOf(rawData[0]);
            //单位
            String unit = rawData[2];

            NumberPicker picker = new NumberPicker(getActivity());


            int max = Integer.valueOf(rawData[1]);
            int min = Integer.valueOf(rawData[3]);
            int position = Integer.valueOf(rawData[4]);
            int interval = Integer.valueOf(rawData[5]);
            // The default value is the step times the position. For example, interval 5 and
            // position 3 give 15.
            int selectDef = interval * position;

            Pair<Number, String> current = Pair.create(selectDef, unit);

            //如果是速度特殊处理一下
            if (key == 1001) {
                max = max + 10;
                current = Pair.create(selectDef * 1.0f, unit);
            }

            picker.setMaxValue(max);
            picker.setMinValue(min);

            picker.setOrientation(LinearLayout.VERTICAL);
            // One label per slot 1..max, stored at index slot-1.
            String[] dispalyedValues = new String[max];
            //处理速度的自定义逻辑
            if (key == 1001) {
                // Speed labels run 0.5, 1, 1.5, 2, 2.5, 3, 4, then multiples of the interval, then
                // 110, 120, 130. With config max 20 (so max 30) and interval 5, indices 7..26 hold
                // 5..100 and indices 27..29 hold 110..130.
                dispalyedValues[0] = 0.5f + unit;
                dispalyedValues[1] = 1 + unit;
                dispalyedValues[2] = 1.5f + unit;
                dispalyedValues[3] = 2 + unit;
                dispalyedValues[4] = 2.5f + unit;
                dispalyedValues[5] = 3 + unit;
                dispalyedValues[6] = 4 + unit;
                for (int j = 8; j <= max - 3; j++) {
                    dispalyedValues[j - 1] = (j - 7) * interval + unit;
                }
                dispalyedValues[max - 3] = 110 + unit;
                dispalyedValues[max - 2] = 120 + unit;
                dispalyedValues[max - 1] = 130 + unit;

                // For speed, the default is taken from the label at the position, not from
                // interval times position. Position 7 gives the label "4"+unit, which becomes
                // 4.0f.
                if (max >= position) {
                    String t = dispalyedValues[position - 1];
                    if (StringUtil.hasValue(t)) {
                        String vs = t.substring(0, t.indexOf(unit));
                        current = Pair.create(Float.parseFloat(vs), unit);
                    }
                }

            } else {
                // Ordinary labels are slot times interval. With interval 5 and max 12 they read 5
                // up to 60, each followed by the unit.
                for (int j = 1; j <= max; j++) {
                    dispalyedValues[j - 1] = j * interval + unit;
                }
            }
            selectedValues.put(key, current);

            // Shows five rows without wrapping, starting at the configured position.
            picker.setWheelItemCount(5);
            picker.setValue(position);
            picker.setDisplayedValues(dispalyedValues);
            picker.setWrapSelectorWheel(false);
            picker.setSelectedTextColor(getResources().getColor(com.fenvatia.haoqing.base.view.R.color.black));
            picker.setTextColor(getResources().getColor(com.fenvatia.haoqing.res.common.R.color.color_7F7F7F));
            picker.setDividerColor(getResources().getColor(com.fenvatia.haoqing.base.view.R.color.black_10));
            picker.setDividerThickness(1);
            picker.setTextSize(SpUtil.spToPx(15.0f));
            picker.setSelectedTextSize(SpUtil.spToPx(19.0f));
            // The raw config rides on the picker as its tag, so the shared listener can recover
            // this wheel's key and unit.
            picker.setTag(rawData);

            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    String[] rawData = (String[]) picker.getTag();
                    int key = Integer.valueOf(rawData[0]);
                    String unit = rawData[2];
                    // For an ordinary wheel the new value is the step times the slot, boxed as an
                    // Integer.
                    Number value = interval * newVal;

                    if (key == 1001) {
                        String[] dispalyedValues = picker.getDisplayedValues();
                        // If there are no labels, or the slot lies past the last label, the change
                        // is ignored and the stored value stays as it was.
                        if (dispalyedValues == null || dispalyedValues.length == 0 || dispalyedValues.length < newVal) {
                            return;
                        }
                        String vs = dispalyedValues[newVal - 1];
                        if (StringUtil.isNullOrEmpty(vs)) {
                            return;
                        }

                        // For speed, the number is parsed from the label text before the unit, so
                        // "2.5"+unit gives 2.5f.
                        value = Float.parseFloat(vs.substring(0, vs.indexOf(unit)));
                    }

                    Pair<Number, String> pair = Pair.create(value, unit);
                    // Overwrites the stored value for this key, then refreshes the unit, the
                    // amount and the calories from it.
                    selectedValues.put(key, pair);
                    int index = numberPickersParent.indexOfChild(picker);
                    unitView.setText(unit);
                    qualityView.setText(String.valueOf(value));
                    refreshCalories(calculateCalories());
                }
            });


            // Zero width with weight 1 splits the row evenly among all wheels.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1;


            numberPickersParent.addView(picker, layoutParams);

            unitView.setText(unit);
            // The shared unit and amount views end up showing the last wheel built.
            qualityView.setText(String.valueOf(selectDef));
        }
        // Calories are computed once, after every wheel has put its default into selectedValues.
        refreshCalories(calculateCalories());

    }




    /**
     * Switches the favourite label, icon and text colour between the collected and the uncollected
     * look.
     */
    private void updateCollectState(boolean isCollection) {
        if (isCollection) {
            collectText.setText(getResources().getString(R.string.health_collect_yes));
            collectIcon.setImageResource(R.drawable.hq_health_collect_yes);
            collectText.setTextColor(getResources().getColor(com.fenvatia.haoqing.res.common.R.color.new_theme_blue));
        } else {
            collectText.setText(getResources().getString(R.string.health_collect_no));
            collectIcon.setImageResource(R.drawable.hq_health_collect_no);
            collectText.setTextColor(Color.parseColor("#b2b2b2"));
        }
    }


    /**
     * Formats the calorie count into the localized template.
     */
    public final void refreshCalories(int calories) {
        caloriesView.setText(getActivity().getString(com.fenvatia.haoqing.health.export.R.string.exercise_diet_sign_in_aerobic_exercise_calories, calories));
    }

    /**
     * 个别运动项目计算方式不同 需要特殊处理
     */
    public final int calculateCalories() {
        int calorie = 0;
        // Punch type 20 scales the sport's calories by the value of wheel 1006 alone and skips the
        // MET formula.
        if (sport.getPunchType() == 20 && selectedValues.get(1006) != null) {
            int num = (Integer) selectedValues.get(1006).first;
            FileLogger.debug("tester", "sportCustom getCalories num = " + num);
            // The division is done in float before the result is cut to an int. Calory 100,
            // quantity 30 and num 45 give 100/30*45 = 150.
            calorie = (int) (sport.getCalory() * 1.0f / sport.getQuantity() * num);
            return calorie;
        }

        //速度
        float speed = selectedValues.get(1001) == null ? 0 : (Float) selectedValues.get(1001).first;
        int distance = 0;
        int minute = 0;
        int quantity = 0;
        // Distance (1002) and minutes (1003) each default to 0 when their wheel is absent.
        if (selectedValues.get(1002) != null && selectedValues.get(1003) != null) {
            distance = (Integer) selectedValues.get(1002).first;
            minute = (Integer) selectedValues.get(1003).first;
        } else if (selectedValues.get(1002) != null) {
            distance = (Integer) selectedValues.get(1002).first;
        } else if (selectedValues.get(1003) != null) {
            minute = (Integer) selectedValues.get(1003).first;
        }

        // Quantity comes from wheel 1005 and is 0 when that wheel is absent.
        quantity = selectedValues.get(1005) != null ? (Integer) selectedValues.get(1005).first : 0;

        float met = sport.getMet();
        if (isSlimmingSkipping) {
            // The integer pace is passed in, and minute 0 gives 0 to avoid dividing by zero.
            // Distance 3000 over 20 minutes passes 150.
            met = HealthCalculationHelper.calcMetForSpeed(minute == 0 ? 0 : distance / minute, met);
        }

        // The speed passed here comes from the sport's attribute bean, not from the 1001 wheel.
        calorie = HealthCalculationHelper.calcCalories(bmr, met, minute, distance, sport.toAttrBean().getSpeed(), quantity);

        return calorie;
    }

    public void onCollectClick() {
        // This gives a second guard on top of the click throttle, and it returns early when the
        // helper refuses.
        if (!TouchAreaHelper.tryAcquireDefault(R.id.ll_collect)) {
            return;
        }
        // The current favourite flag picks the action, so each tap toggles it.
        if (sport.getIsFavorite() == 1) {
            cancelCollect();
        } else {
            addCollect();
        }
    }


    private void cancelCollect() {
        // The observer is built with the activity.
        helper.cancelCollectSport(sport.getId()).subscribe(new SimpleDisposableObserver<Boolean>(getActivity()) {
            @Override
            public void onNext(Boolean flag) {
                super.onNext(flag);
                // The icon, the local flag and the event are changed only when the repository
                // reports true.
                if (flag) {
                    updateCollectState(false);
                    sport.setIsFavorite(0);
                    // Posting the sport id with false lets other EventBus subscribers update their
                    // copy of the favourite state.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new HealthDataHolder.IntFlagState(sport.getId(), false));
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

    private void addCollect() {
        // Mirrors cancelCollect: on true it sets the flag to 1 and posts the id with true.
        helper.collectSport2(sport.getId()).subscribe(new SimpleDisposableObserver<Boolean>(getActivity()) {
            @Override
            public void onNext(Boolean flag) {
                if (flag) {
                    updateCollectState(true);
                    sport.setIsFavorite(1);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new HealthDataHolder.IntFlagState(sport.getId(), true));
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

    /**
     * Punch type 20 builds the bean from the sport and selections alone; other types also use the
     * context and BMR. The dialog closes whether or not a listener is set.
     */
    public void onSureClick() {
        if (confirmListener != null) {
            SportAddBean addBean = new SportAddBean();
            if (sport.getPunchType() == 20) {
                addBean = HealthCalculationHelper.buildCustomSportBean(sport, selectedValues);
            } else {
                addBean = HealthCalculationHelper.buildSportAddBean(getContext(), sport, selectedValues, bmr);
            }
            confirmListener.onSportAdded(addBean);
        }
        dismiss();
    }

    public void onDeleteClick() {
        // Builds the bean the same way as onSureClick and hands it to the delete listener, then
        // closes the dialog in all cases.
        if (deleteListener != null && sport != null) {
            SportAddBean addBean = new SportAddBean();
            if (sport.getPunchType() == 20) {
                addBean = HealthCalculationHelper.buildCustomSportBean(sport, selectedValues);
            } else {
                addBean = HealthCalculationHelper.buildSportAddBean(getContext(), sport, selectedValues, bmr);
            }
            deleteListener.onSportAdded(addBean);
        }
        dismiss();
    }

    public void onCloseClick() {
        dismiss();
    }


    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Receives the bean built from the current selections when the confirm button is tapped.
     */
    public interface OnConfirmListener {
        void onSportAdded(SportAddBean bean);

    }

    /**
     * Receives the bean for the record to remove. Its method shares the name onSportAdded with the
     * confirm listener.
     */
    public interface OnDeleteListener {
        void onSportAdded(SportAddBean bean);

    }

}
