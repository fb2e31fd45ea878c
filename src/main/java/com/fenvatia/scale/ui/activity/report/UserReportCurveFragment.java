/*
 * Shows a body report as a horizontal strip of periods, with the chosen period's weight, fat and
 * muscle figures beside it. onCreateView registers with EventBus, finds the views and asks
 * ReportDataManager to load. When loading finishes, ReportDataListener builds a ReportCurveAdapter
 * and resets the strip. Later period changes from the strip, the time mode toggles and the
 * weight/fat/muscle radios all lead back to refreshValues or the adapter. The fragment shares
 * state with its nested listeners and tasks: timeMode, currentIndex, dataAdapter and the pending
 * flags. Two EventBus events open a period's detail screen or reload the report after data is
 * deleted.
 */
package com.fenvatia.scale.ui.activity.report;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.SpannableString;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.view.ViewTreeObserver;

import com.fenvatia.scale.R;
import unnamed.AnalyticsTracker;
import com.fenvatia.haoqing.common.ClickUtils;
import display.DensityUtil;
import com.fenvatia.utils.common.EnumWeightUnit;
import com.fenvatia.utils.common.NumberUtils;
import app.util7.ResourceUtils;
import app.util7.WeightUnitHelper;
import com.fenvatia.scale.common.SpannableUtil;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.common.AnimationUtil;
import unnamed.EventMessages;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.fenvatia.scale.logic.login.AccountLogicManager;
import com.fenvatia.scale.logic.report.bean.UserReportItem;
import com.fenvatia.scale.logic.report.manager.ReportDataManager;
import com.fenvatia.haoqing.ui.activity.main.AbstractBaseFragment;
import com.fenvatia.scale.ui.activity.report.detail.WeightReportDetailActivity;
import com.fenvatia.scale.ui.adapter.ReportCurveAdapter;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.view.CustomTextView;
import com.fenvatia.scale.ui.view.customcircleview.CircleIconView;
import com.fenvatia.scale.ui.view.customcircleview.CustomCircleToggleButton;
import com.fenvatia.scale.ui.view.main.CurveViewBackground;
import com.fenvatia.scale.ui.view.AutoPositionAdjustmentView;
import com.fenvatia.scale.ui.view.report.UserReportAdjustmentView;

import java.util.Calendar;
import java.util.Date;
import java.util.Timer;

/**
 * The fragment is its own click listener for the four time mode toggles and the previous and next
 * arrows; onClick routes them by view id.
 */
public class UserReportCurveFragment extends AbstractBaseFragment implements CircleIconView.IOnClickListener, CustomCircleToggleButton.IOnClickListener {

    private static final String TAG = "UserReportCurveFragment";
    private View rootView;
    /**
     * Strip of report periods; its positions are indexes into dataAdapter, and its listener drives
     * refreshValues.
     */
    UserReportAdjustmentView adjustmentView;

    private CircleIconView preIcon;
    private CircleIconView nextIcon;

    private CustomTextView weightAverageTitle;
    private CustomTextView weightChangeTitle;
    private CustomTextView fatAverageTitle;
    private CustomTextView fatChangeTitle;
    private CustomTextView muscleTitle;
    private CustomTextView muscleChangeTitle;

    private CustomTextView weightAverageValue;
    private CustomTextView weightChangeValue;
    private CustomTextView fatAverageValue;
    private CustomTextView fatChangeValue;
    private CustomTextView muscleValue;
    private CustomTextView muscleChangeValue;

    private CustomTextView se_weightAverageTitle;
    private CustomTextView se_weightAverageValue;
    private CustomTextView se_weightChangeTitle;
    private CustomTextView se_weightChangeValue;

    RelativeLayout normalDetailLayout;
    RelativeLayout seDetailLayout;

    /**
     * Screen width split into four steps, e.g. a 1080 px wide screen gives 270; nothing shown here
     * reads it again.
     */
    private float stepWidth = 0;

    CurveViewBackground curveBackground;

    RelativeLayout reportRgContainer;
    private RadioGroup reportRadioGroup;
    RadioButton weightRadio;
    RadioButton fatRadio;
    RadioButton muscleRadio;

    public static int instanceCount = 0;

    // 1 = day, 2 = week, 3 = month, 4 = year
    public int timeMode = 1;
    Date selectedDate;
    RelativeLayout showDatasContainer;
    private CustomCircleToggleButton dayToggle;
    private CustomCircleToggleButton weekToggle;
    private CustomCircleToggleButton monthToggle;
    private CustomCircleToggleButton yearToggle;

    /**
     * Toggle of the active time mode; it is checked and untouchable until another toggle replaces
     * it in onClick.
     */
    private CustomCircleToggleButton selectedToggle;
    private SparseArray<String> labels;

    private LinearLayout reportBackgroundLayout;
    ReportCurveAdapter dataAdapter;
    /**
     * Set on creation and on each data deletion; LayoutReadyListener clears it so the fade runs
     * only once per reload.
     */
    boolean reloadPending = true;

    /**
     * Strip position last shown; AdjustmentListener passes the old value to updateHighlight before
     * storing the new one.
     */
    int currentIndex;
    private int pendingIndex;
    private boolean initialized = true;
    private int defaultColor = 0xFFFFFFFF;
    private int grayColor = 0xFF888888;
    /**
     * Bundle key under which onSaveInstanceState stores timeMode and onCreateView reads it back.
     */
    private String modeKey = "saved_instance_mode";

    /**
     * Picks the branch in loadReport; the deletion event resets it to false so a reload starts
     * fresh rather than replaying the saved mode.
     */
    private boolean restoredFromState = false;
    ReportTimer refreshTimer;
    /**
     * False when the current user's first fat reading is not above zero; then the radio group is
     * hidden and fat and muscle show "--".
     */
    private boolean hasWeightData = true;

    /**
     * Chooses which detail views refreshValues writes to: the four se_ views when true, the twelve
     * normal ones when false.
     */
    boolean seMode = false;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A restored fragment keeps the time mode it saved in onSaveInstanceState. loadReport then
        // moves to that mode and loads the data again.
        if (savedInstanceState != null) {
            restoredFromState = true;
            timeMode = savedInstanceState.getInt(modeKey);
        } else {
            restoredFromState = false;
        }

        // The layout is inflated without a parent; the fragment manager attaches the returned
        // view.
        rootView = inflater.inflate(R.layout.fragment_user_report_curve, null);
        currentIndex = 0;
        // EventBus refuses a second registration of the same subscriber, so the check keeps a
        // repeated onCreateView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initData();
        return rootView;
    }

    /**
     * Reads the user's data flag before initViews, because initViews uses it to hide the radio
     * group; loading starts only after the views exist.
     */
    private void initData() {
        stepWidth = DensityUtil.getScreenSize(getActivity()).x / 4.0f;
        // Uses the current user's first fat reading: any value above zero counts as having body
        // composition data.
        hasWeightData = UserManager.getInstance().getCurrentUser().getFirstFat() > 0;
        initViews();
        loadReport();
    }

    /**
     * The listener is set before loadData so that onDataLoaded reaches this fragment once the
     * periods are built.
     */
    private void loadReport() {
        ReportDataManager.getInstance(getActivity()).setListener(new ReportDataListener(this));
        // After a restore the strip first animates to the saved mode. The values are then redrawn
        // without animation for whatever position the strip reports.
        if (restoredFromState) {
            adjustmentView.animateToPosition(timeMode);
            ReportDataManager.getInstance(getActivity()).loadData();
            refreshValues(adjustmentView.getCurrentPosition(), false);
            adjustmentView.selectPosition(adjustmentView.getCurrentPosition(), true);
        } else {
            ReportDataManager.getInstance(getActivity()).loadData();
        }
    }

    /**
     * Looks up every view and selects the toggle for timeMode. It wires the listeners and puts the
     * arrows and the weight radio in their starting state.
     */
    private void initViews() {
        adjustmentView = (UserReportAdjustmentView) rootView.findViewById(R.id.adjustmentView);


        preIcon = (CircleIconView) rootView.findViewById(R.id.pre_circle_icon_view);
        nextIcon = (CircleIconView) rootView.findViewById(R.id.next_circle_icon_view);

        weightAverageTitle = (CustomTextView) rootView.findViewById(R.id.curve_report_title_weight_average_textview);
        weightChangeTitle = (CustomTextView) rootView.findViewById(R.id.curve_report_title_weight_change_textview);
        fatAverageTitle = (CustomTextView) rootView.findViewById(R.id.curve_report_title_fat_average_textview);
        fatChangeTitle = (CustomTextView) rootView.findViewById(R.id.curve_report_title_fat_change_textview);
        muscleTitle = (CustomTextView) rootView.findViewById(R.id.curve_report_title_muscle_textview);
        muscleChangeTitle = (CustomTextView) rootView.findViewById(R.id.curve_report_title_muacle_change_textview);

        weightAverageValue = (CustomTextView) rootView.findViewById(R.id.curve_report_value_weight_average_textview);
        weightChangeValue = (CustomTextView) rootView.findViewById(R.id.curve_report_value_weight_change_textview);
        fatAverageValue = (CustomTextView) rootView.findViewById(R.id.curve_report_value_fat_average_textview);
        fatChangeValue = (CustomTextView) rootView.findViewById(R.id.curve_report_value_fat_change_textview);
        muscleValue = (CustomTextView) rootView.findViewById(R.id.curve_report_value_muscle_textview);
        muscleChangeValue = (CustomTextView) rootView.findViewById(R.id.curve_report_value_muscle_change_textview);

        se_weightAverageTitle = (CustomTextView) rootView.findViewById(R.id.curve_report_title_se_weight_average_textview);
        se_weightAverageValue = (CustomTextView) rootView.findViewById(R.id.curve_report_value_se_weight_average_textview);
        se_weightChangeTitle = (CustomTextView) rootView.findViewById(R.id.curve_report_title_se_weight_change_textview);
        se_weightChangeValue = (CustomTextView) rootView.findViewById(R.id.curve_report_value_se_weight_change_textview);

        normalDetailLayout = (RelativeLayout) rootView.findViewById(R.id.normal_detai_layout);
        seDetailLayout = (RelativeLayout) rootView.findViewById(R.id.se_detail_layout);

        curveBackground = (CurveViewBackground) rootView.findViewById(R.id.curview_bg);

        showDatasContainer = (RelativeLayout) rootView.findViewById(R.id.show_datas_container);
        dayToggle = (CustomCircleToggleButton) rootView.findViewById(R.id.curve_report_day_mode_toggle_view);
        weekToggle = (CustomCircleToggleButton) rootView.findViewById(R.id.curve_report_week_mode_toggle_view);
        monthToggle = (CustomCircleToggleButton) rootView.findViewById(R.id.curve_report_month_mode_toggle_view);
        yearToggle = (CustomCircleToggleButton) rootView.findViewById(R.id.curve_report_year_mode_toggle_view);

        reportRgContainer = (RelativeLayout) rootView.findViewById(R.id.weight_report_rg_container);

        reportRadioGroup = (RadioGroup) rootView.findViewById(R.id.weight_report_rg);
        weightRadio = (RadioButton) rootView.findViewById(R.id.weight_report_weight_rb);
        fatRadio = (RadioButton) rootView.findViewById(R.id.weight_report_fat_rb);
        muscleRadio = (RadioButton) rootView.findViewById(R.id.weight_report_muscle_rb);


        // The toggle of the current time mode starts switched on and untouchable.
        // onClick re-enables it once another mode is chosen.
        selectedToggle = timeMode == 2 ? weekToggle : timeMode == 3 ? monthToggle : timeMode == 4 ? yearToggle : dayToggle;
        selectedToggle.toggle();
        selectedToggle.setTouchable(false);

        preIcon.setOnClickListener(this);
        nextIcon.setOnClickListener(this);

        dayToggle.setOnClickListener(this);
        weekToggle.setOnClickListener(this);
        monthToggle.setOnClickListener(this);
        yearToggle.setOnClickListener(this);

        // Without body composition data there is nothing to switch between, so the weight, fat and
        // muscle choice is removed.
        if (!hasWeightData) {
            reportRgContainer.setVisibility(View.GONE);
        }

        setAdjustmentListener();

        // The previous arrow starts dimmed and untouchable.
        setIconEnabled(preIcon, false);

        // The listener is attached before the weight radio is checked, so that check runs it once
        // with mode 0. dataAdapter is still null then, which is why the listener tests it.
        reportRadioGroup.setOnCheckedChangeListener(new RadioCheckListener(this));

        weightRadio.setChecked(true);


        // The host must be UserReportActivity, or this cast throws.
        reportBackgroundLayout = ((UserReportActivity) getActivity()).mReportBackgroundLayout;

        curveBackground.setIsShowTargetLine(true);
        curveBackground.postInvalidate();

    }


    private void setAdjustmentListener() {
        adjustmentView.setOnPositionAdjustmentListener(new AdjustmentListener(this));
    }

    /**
     * A toggle click is ignored when ClickUtils reports it as a fast repeat. Otherwise it logs an
     * analytics event and sets timeMode to 1 to 4 for day, week, month or year.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.curve_report_day_mode_toggle_view:
                if (!ClickUtils.isFastClick(R.id.curve_report_day_mode_toggle_view)) {
                    AnalyticsTracker.onEvent("c_home_briefreport_day");
                    timeMode = 1;
                } else {
                    return;
                }
                break;
            case R.id.curve_report_week_mode_toggle_view:
                if (!ClickUtils.isFastClick(R.id.curve_report_week_mode_toggle_view)) {
                    AnalyticsTracker.onEvent("c_home_briefreport_week");
                    timeMode = 2;
                } else {
                    return;
                }
                break;
            case R.id.curve_report_month_mode_toggle_view:
                if (!ClickUtils.isFastClick(R.id.curve_report_month_mode_toggle_view)) {
                    AnalyticsTracker.onEvent("c_home_briefreport_month");
                    timeMode = 3;
                } else {
                    return;
                }
                break;
            case R.id.curve_report_year_mode_toggle_view:
                if (!ClickUtils.isFastClick(R.id.curve_report_year_mode_toggle_view)) {
                    AnalyticsTracker.onEvent("c_home_briefreport_year");
                    timeMode = 4;
                } else {
                    return;
                }
                break;
            default:
                // the previous and next arrows have no action of their own
                return;
        }
        // Only the four toggle ids get past the switch, so v is always a CustomCircleToggleButton
        // here.
        CustomCircleToggleButton toggleButton = (CustomCircleToggleButton) v;

        // Clicking the toggle that is already active changes nothing.
        if (selectedToggle.getId() != id) {
            // The strip takes no input until DelayedRefreshTask re-enables it. The old toggle is
            // unchecked and made touchable, and the new one is checked and locked.
            adjustmentView.setEnabled(false);
            toggleButton.setTouchable(false);
            selectedToggle.setTouchable(true);
            selectedToggle.toggle();
            toggleButton.toggle();

            selectedToggle = toggleButton;
            adjustmentView.animateToPosition(timeMode);
            curveBackground.postInvalidate();
            // The target line is hidden during the switch. The delayed tasks run at 200 ms and 500
            // ms, after animateToPosition has taken effect.
            updateTargetLine(false);

            ActivityStack.getInstance().postDelayed(new DelayedRefreshTask(this), 200);
            ActivityStack.getInstance().postDelayed(new DelayedTargetTask(this), 500);
        }
    }

    /**
     * Enabling is skipped for a locked icon, so it stays as it was. Disabling always dims the icon
     * to 40 % and blocks touches.
     */
    private void setIconEnabled(CircleIconView iconView, boolean enable) {
        if (enable) {
            if (!iconView.isLocked()) {
                iconView.setTouchable(true);
                iconView.setAlpha(1.0f);
            }
        } else {
            iconView.setAlpha(0.4f);
            iconView.setTouchable(false);
        }
    }

    /**
     * Same pattern for toggles: a checked toggle is never re-enabled here, which keeps the active
     * mode untouchable.
     */
    private void setToggleEnabled(final CustomCircleToggleButton toggleButton, boolean enable) {
        if (enable) {
            if (!toggleButton.isChecked()) {
                toggleButton.setTouchable(true);
                toggleButton.setAlpha(1.0f);
            }
        } else {
            toggleButton.setAlpha(0.4f);
            toggleButton.setTouchable(false);
        }
    }


    /**
     * AnimationUtil runs the callback during its animation; the callback sets the spanned text.
     */
    private void setAnimatedText(CustomTextView textView, String targetText, int selectIndex) {
        AnimationUtil.animateChange(textView, new AnimatedTextCallback(this, textView, targetText, selectIndex));
    }

    private SpannableString spanText(String text) {
        return spanText(text, 2);
    }

    /**
     * selectIndex is passed straight to SpannableUtil.createSpan with a 0.6 scale and the gray
     * color. The one-argument form uses 2, the length of " %".
     */
    private SpannableString spanText(String text, int selectIndex) {
        return SpannableUtil.createSpan(text, selectIndex, 0.6f, grayColor);
    }

    /**
     * With newLoad false the line is always hidden. With newLoad true it is shown only when the
     * manager holds more than one data item, so zero or one item keeps it hidden.
     */
    private void updateTargetLine(boolean newLoad) {
        if (!newLoad && curveBackground != null) {
            curveBackground.setTargetAvailable(false);
            curveBackground.postInvalidate();
        } else if (curveBackground != null && ReportDataManager.getInstance(getActivity()).getDataCount() > 1) {
            curveBackground.setTargetAvailable(true);
            curveBackground.postInvalidate();
        } else if (curveBackground != null) {
            curveBackground.setTargetAvailable(false);
            curveBackground.postInvalidate();
        }
    }

    /**
     * Fills the detail values for a strip position, either at once or through setAnimatedText. It
     * returns early before data is loaded or after the fragment is detached.
     */
    private void refreshValues(int index, boolean animate) {
        if (getActivity() == null || dataAdapter == null) {
            return;
        }

        // Strip positions run opposite to manager items: with 5 items, position 4 reads item 0 and
        // position 0 reads item 4.
        index = dataAdapter.getItemCount() - index - 1;

        UserReportItem item = null;
        item = ReportDataManager.getInstance(getActivity()).getItem(index);

        int selectedIndex = 0;
        String weightString = "0.0 ";
        String fatString = "0.0 %";
        String weightChangeString = "0.0 ";
        String fatChangeString = "0.0 %";
        String weekMuscleString = "0.0 %";
        String weekMuscleChangeString = "0.0 %";
        if (!hasWeightData) {
            fatString = "--";
            fatChangeString = "--";
            weekMuscleString = "--";
            weekMuscleChangeString = "--";
        }
        // The suffix is a space plus the unit name. With a unit name "kg", " kg" gives
        // selectedIndex 3, the length handed to spanText for the weight values.
        StringBuilder sb = new StringBuilder();
        sb.append(" ");

        sb.append(WeightUnitHelper.getWeightUnitName(getActivity()));

        sb.append("");

        selectedIndex = sb.toString().length();
        weightString += WeightUnitHelper.getWeightUnitName(getActivity());
        weightChangeString += WeightUnitHelper.getWeightUnitName(getActivity());

        if (item != null) {
            // Average weight and its change are converted from stored values into the user's
            // chosen weight unit before display.
            float advicePoundWeight = NumberUtils.convertWeight(EnumWeightUnit.get(UserManager.getInstance().getWeightUnit().getVal()), item.getAverageWeight(), 1);
            float advicePoundWeightDvalues = NumberUtils.convertWeight(EnumWeightUnit.get(UserManager.getInstance().getWeightUnit().getVal()), item.getAverageWeightDiff(), 1);
            float fatPercentage = item.getAverageFat();

            // A negative average fat is shown as 0.0, not rounded.
            if (fatPercentage < 0) {
                fatPercentage = 0.0f;
            } else {
                fatPercentage = NumberUtils.round(item.getAverageFat(), 1);
            }


            float fatDvalues = NumberUtils.round(item.getAverageFatDiff(), 1);
            float galleryMuscle = NumberUtils.round(item.getAverageMuscle(), 1);
            float galleryMuscleDvalues = NumberUtils.round(item.getMuscleDifference(), 1);

            weightString = String.valueOf(advicePoundWeight) + sb.toString();

            // The sign is written separately from the absolute value: a change of -1.5 becomes
            // "-1.5" plus the unit, and 0 gets no sign at all.
            String weightChangeSym = advicePoundWeightDvalues == 0 ? "" : (advicePoundWeightDvalues > 0 ? "+" : "-");
            weightChangeString = weightChangeSym + String.valueOf(Math.abs(advicePoundWeightDvalues)) + sb.toString();
            if (hasWeightData) {
                fatString = String.valueOf(fatPercentage) + " %";


                String fatChangeSym = fatDvalues == 0 ? "" : (fatDvalues > 0 ? "+" : "-");
                fatChangeString = fatChangeSym + String.valueOf(Math.abs(fatDvalues)) + " %";
                // A muscle average of zero or below prints as "0.0 %".
                weekMuscleString = (galleryMuscle > 0 ? galleryMuscle : "0.0") + " %";

                String galeryMuscleSig = galleryMuscleDvalues == 0 ? "" : (galleryMuscleDvalues > 0 ? "+" : "-");
                weekMuscleChangeString = galeryMuscleSig + String.valueOf(Math.abs(galleryMuscleDvalues)) + " %";

            } else {
                weekMuscleChangeString = "--";
                weekMuscleString = "--";
                fatChangeString = "--";
                fatString = "--";
            }
        }

        // The animated path also swaps the titles to the wording of the current time mode; the
        // direct path below keeps the titles and sets only the values.
        if (animate) {
            String weightAverageTitleText = "";
            String weightChangeTitleText = "";
            String fatAverageTitleText = "";
            String fatChangeTitleText = "";
            String muscleTitleText = "";
            String muscleChangeTitleText = "";


            if (this.timeMode == 2) {
                weightAverageTitleText = getResources().getString(R.string.title_week_weight_average);
                weightChangeTitleText = getResources().getString(R.string.title_week_weight_change);
                fatAverageTitleText = getResources().getString(R.string.title_week_fatpercent_average);
                fatChangeTitleText = getResources().getString(R.string.title_week_fatpercent_change);
                muscleTitleText = getResources().getString(R.string.title_week_muscle);
                muscleChangeTitleText = ResourceUtils.getString(R.string.title_muscle_change);
            } else if (this.timeMode == 3) {
                weightAverageTitleText = getResources().getString(R.string.title_month_weight_average);
                weightChangeTitleText = getResources().getString(R.string.title_month_weight_change);
                fatAverageTitleText = getResources().getString(R.string.title_month_fatpercent_average);
                fatChangeTitleText = getResources().getString(R.string.title_month_fatpercent_change);
                muscleTitleText = getResources().getString(R.string.title_month_muscle);
                muscleChangeTitleText = ResourceUtils.getString(R.string.title_muscle_change);
            } else if (this.timeMode == 1) {
                weightAverageTitleText = getResources().getString(R.string.today_weight_average);
                weightChangeTitleText = getResources().getString(R.string.today_weight_change_compare_yesterday);
                fatAverageTitleText = getResources().getString(R.string.today_fatpercent_average);
                fatChangeTitleText = getResources().getString(R.string.title_fatpercent_change_compare_yesterday);
                muscleTitleText = getResources().getString(R.string.title_today_muscle_percent);
                muscleChangeTitleText = ResourceUtils.getString(R.string.title_muscle_change);
            } else if (this.timeMode == 4) {
                weightAverageTitleText = getResources().getString(R.string.title_year_weight_average);
                weightChangeTitleText = getResources().getString(R.string.title_year_weight_change);
                fatAverageTitleText = getResources().getString(R.string.title_year_fatpercent_average);
                fatChangeTitleText = getResources().getString(R.string.title_year_fatpercent_change);
                muscleTitleText = getResources().getString(R.string.title_year_muscle);
                muscleChangeTitleText = ResourceUtils.getString(R.string.title_muscle_change);
            }
            // In se mode only the two weight titles and values are written.
            if (!seMode) {



                setAnimatedText(weightAverageTitle, weightAverageTitleText, 0);
                setAnimatedText(weightChangeTitle, weightChangeTitleText, 0);
                setAnimatedText(fatAverageTitle, fatAverageTitleText, 0);
                setAnimatedText(fatChangeTitle, fatChangeTitleText, 0);
                setAnimatedText(muscleTitle, muscleTitleText, 0);
                setAnimatedText(muscleChangeTitle, muscleChangeTitleText, 0);
                setAnimatedText(weightAverageValue, weightString, selectedIndex);
                setAnimatedText(weightChangeValue, weightChangeString, selectedIndex);
                setAnimatedText(fatAverageValue, fatString, 2);
                setAnimatedText(fatChangeValue, fatChangeString, 2);
                setAnimatedText(muscleValue, weekMuscleString, 2);
                setAnimatedText(muscleChangeValue, weekMuscleChangeString, 2);
            } else {
                setAnimatedText(se_weightAverageTitle, weightAverageTitleText, 0);
                setAnimatedText(se_weightChangeTitle, weightChangeTitleText, 0);
                setAnimatedText(se_weightAverageValue, weightString, selectedIndex);
                setAnimatedText(se_weightChangeValue, weightChangeString, selectedIndex);
            }
        } else {

            if (!seMode) {
                weightAverageValue.setText(spanText(weightString, selectedIndex));
                weightChangeValue.setText(spanText(weightChangeString, selectedIndex));
                if (hasWeightData) {
                    fatAverageValue.setText(spanText(fatString));
                    fatChangeValue.setText(spanText(fatChangeString));
                    muscleValue.setText(spanText(weekMuscleString));
                    muscleChangeValue.setText(spanText(weekMuscleChangeString));
                } else {
                    // The "--" placeholders are spanned with index 0 instead of the suffix length,
                    // since they carry no " %".
                    fatAverageValue.setText(spanText(fatString, 0));
                    fatChangeValue.setText(spanText(fatChangeString, 0));
                    muscleValue.setText(spanText(weekMuscleString, 0));
                    muscleChangeValue.setText(spanText(weekMuscleChangeString, 0));
                }
            } else {
                se_weightAverageValue.setText(spanText(weightString, selectedIndex));
                se_weightChangeValue.setText(spanText(weightChangeString, selectedIndex));
            }


        }
    }

    /**
     * The order matters: the adapter is refreshed and set on the strip and the positions are
     * reset. Only then are the values and selection read from the strip's current position.
     */
    public void resetData() {
        dataAdapter.notifyDataSetChanged();
        adjustmentView.setAdapter(dataAdapter);
        adjustmentView.resetPositions();
        refreshValues(adjustmentView.getCurrentPosition(), false);
        adjustmentView.selectPosition(adjustmentView.getCurrentPosition(), true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        // Saves the time mode for onCreateView to restore.
        outState.putInt(modeKey, timeMode);
        super.onSaveInstanceState(outState);

    }

    /**
     * Opens the detail screen for a clicked strip item. The item's date key is turned into a
     * yyyyMMdd number for week, month and year modes; day mode passes the key unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.ReportItemClickEvent event) {
        if (event != null) {
            int index = event.getPosition();
            int selectedI = dataAdapter.getDateKey(index);

            // A month key in yyyyMM form gets "01" appended, giving the first day of that month as
            // yyyyMMdd.
            if (timeMode == 3) {
                selectedI = Integer.valueOf(String.valueOf(selectedI) + "01");
            } else if (timeMode == 4) {
                // A year key gets "0101", giving the first of January as yyyyMMdd.
                selectedI = Integer.valueOf(String.valueOf(selectedI) + "0101");
            } else if (timeMode == 2) {
                // the week key is a timestamp in seconds; turn it into yyyyMMdd
                Calendar calendar = Calendar.getInstance();

                // Appending "000" turns the seconds key into milliseconds.
                calendar.setTimeInMillis(Long.valueOf(String.valueOf(selectedI) + "000"));
                calendar.setFirstDayOfWeek(Calendar.MONDAY);
                calendar.setTimeInMillis(Long.valueOf(String.valueOf(selectedI) + "000"));

                int year = calendar.get(Calendar.YEAR);

                int month = calendar.get(Calendar.MONTH);
                // Calendar months count from 0, so one is added before formatting.
                month++;

                int day = calendar.get(Calendar.DAY_OF_MONTH);

                String monthVal = "";
                String timeval = "";

                timeval += String.valueOf(year);

                // Month and day are zero-padded to two digits, e.g. month 3 and day 7 become "03"
                // and "07", so the result always has eight digits.
                if (month < 10) {
                    monthVal = timeval + "0" + String.valueOf(month);
                } else {
                    monthVal = timeval + String.valueOf(month);
                }

                String dayVal = "";
                if (day < 10) {
                    dayVal += monthVal + "0" + String.valueOf(day);
                } else {
                    dayVal = monthVal + String.valueOf(day);
                }

                selectedI = Integer.valueOf(dayVal);
            }

            WeightReportDetailActivity.toActivity(getActivity(), selectedI, timeMode);
        }

    }

    /**
     * After weight data is deleted, the report reloads through the fresh-load branch and the strip
     * fades in once its next layout arrives. The account manager is then told about the deletion.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.WeightDataDeletedEvent event) {
        reloadPending = true;
        restoredFromState = false;
        loadReport();
        // The listener waits for the strip's next layout so the fade starts on the rebuilt
        // content.
        adjustmentView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this));
        AccountLogicManager.getInstance().notifyUserAction(UserManager.getInstance().getCurrentUser(), AccountLogicManager.USER_ACTION_TYPE.DELETE_WEIGHT_DATA);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from calling a destroyed fragment.
        EventBus.getDefault().unregister(this);

        // Cancels the refresh timer if one exists and drops it.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    /** The report's periods are built: the strip shows them from the newest, and its values. */
    private static class ReportDataListener implements ReportDataManager.OnReportDataListener {
        /**
         * The listener holds the fragment directly, so the manager keeps it reachable while the
         * listener is set.
         */
        private final UserReportCurveFragment fragment;

        ReportDataListener(UserReportCurveFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onDataLoaded() {
            // Loading can finish after the fragment is detached; then nothing is touched.
            if (fragment.getActivity() == null) {
                return;
            }
            // A new adapter replaces any previous one on each load, so a reload starts from fresh
            // data.
            fragment.dataAdapter = new ReportCurveAdapter(fragment.getActivity(), null, 0);
            // The last strip position is selected, which refreshValues maps to manager item 0.
            fragment.currentIndex = fragment.dataAdapter.getItemCount() - 1;
            fragment.resetData();
            fragment.adjustmentView.startFadeAnimation();
            fragment.adjustmentView.showTipsAt(fragment.currentIndex, true);
            fragment.updateTargetLine(true);
        }
    }

    /** Weight, fat or muscle chosen: every column draws that value; the target line goes with weight. */
    private static class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
        private final UserReportCurveFragment fragment;

        RadioCheckListener(UserReportCurveFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Radio ids map to data modes: weight 0, fat 1, muscle 2, with any other id falling
            // back to weight.
            int mode = checkedId == R.id.weight_report_fat_rb ? 1 : checkedId == R.id.weight_report_muscle_rb ? 2 : 0;
            if (fragment.dataAdapter != null) {
                fragment.dataAdapter.setDataMode(mode);
            }
            // animateScrollBy receives the mode number itself.
            fragment.adjustmentView.animateScrollBy(mode);
            fragment.curveBackground.setIsShowTargetLine(mode == 0);
            fragment.curveBackground.postInvalidate();
        }
    }

    /** The strip came to rest on another period: it is centred, highlighted, and its values shown. */
    private static class AdjustmentListener implements AutoPositionAdjustmentView.OnPositionAdjustmentListener {
        private final UserReportCurveFragment fragment;

        AdjustmentListener(UserReportCurveFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onAdjusting(int idx, int posX) {
        }

        @Override
        public void onAdjusted(int idx) {
            fragment.adjustmentView.selectPosition(idx, true);
            // Called before currentIndex is updated, so updateHighlight gets the new position and
            // the previous one.
            fragment.adjustmentView.updateHighlight(idx, fragment.currentIndex);
            fragment.adjustmentView.showTipsAt(idx, true);
            fragment.currentIndex = idx;
            fragment.refreshValues(idx, true);
        }

        @Override
        public void onAdjustEnd() {
        }
    }

    /** After a time mode change: the newest period's values, and the strip takes touches again. */
    private static class DelayedRefreshTask implements Runnable {
        private final UserReportCurveFragment fragment;

        DelayedRefreshTask(UserReportCurveFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            // The task runs 200 ms after a mode switch, possibly after the fragment is detached or
            // before any data has loaded.
            if (fragment.dataAdapter == null || fragment.getActivity() == null) {
                return;
            }
            // Jumps back to the last position, which maps to manager item 0, and animates its
            // values in.
            fragment.currentIndex = fragment.dataAdapter.getItemCount() - 1;
            fragment.refreshValues(fragment.currentIndex, true);
            fragment.adjustmentView.setEnabled(true);
        }
    }

    /** After a time mode change: the target line again. */
    private static class DelayedTargetTask implements Runnable {
        private final UserReportCurveFragment fragment;

        DelayedTargetTask(UserReportCurveFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            fragment.updateTargetLine(true);
        }
    }

    /** Puts the new text in while the view is faded out. */
    private static class AnimatedTextCallback implements Runnable {
        private final UserReportCurveFragment fragment;
        private final CustomTextView textView;
        private final String text;
        private final int selectIndex;

        AnimatedTextCallback(UserReportCurveFragment fragment, CustomTextView textView, String text, int selectIndex) {
            this.fragment = fragment;
            this.textView = textView;
            this.text = text;
            this.selectIndex = selectIndex;
        }

        @Override
        public void run() {
            // Uses the fragment's spanText so animated and direct updates are spanned the same
            // way.
            textView.setText(fragment.spanText(text, selectIndex));
        }
    }

    /** The strip is laid out again after a reload: it goes to the newest period. */
    private static class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private final UserReportCurveFragment fragment;

        LayoutReadyListener(UserReportCurveFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onGlobalLayout() {
            // The listener removes itself first, so it acts on a single layout pass.
            fragment.adjustmentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            // Only the reload that set reloadPending starts the fade; other layouts just detach
            // the listener.
            if (fragment.reloadPending) {
                fragment.reloadPending = false;
                fragment.adjustmentView.startFadeAnimation();
            }
        }
    }

    /** The page's refresh timer. */
    private static class ReportTimer extends Timer {
    }
}
