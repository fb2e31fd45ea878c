/*
 * Lets the user pick a run target of one type (0 distance, 1 time, 2 calories) from six preset
 * buttons or a number-input dialog, and then start a run. initViews lays out the buttons and fills
 * their labels and numeric values from resource arrays chosen by type. It then preselects the
 * value stored in RunDatabase, a default, or the target from the arguments. The text in valueView
 * is the value that is finally saved. Save-and-go, guarded by the locating flag, checks GPS and
 * location permission. It then either opens the permission screen when no settings JSON is stored,
 * or saves the target and opens the running page.
 */
package com.fenvatia.haoqing.running.activity.target.fragment;

import android.Manifest;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.common.FontUtils;
import app.util7.StatusBarUtils;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.running.activity.run.RunningPageActivity;
import com.fenvatia.haoqing.running.activity.setting.premission.RunPremissionActivity;
import com.fenvatia.haoqing.running.activity.target.BasicTargetFragment;
import com.fenvatia.haoqing.running.activity.target.view.InputNumDialog;
import com.fenvatia.haoqing.running.activity.target.view.RunFlowRadioGroup;
import com.fenvatia.haoqing.running.db.RunDatabase;
import com.fenvatia.haoqing.running.db.RunSetDao;
import com.fenvatia.haoqing.running.net.UserManager;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.activity.YmBasicActivity;
import com.fenvatia.haoqing.ui.dialog.GpsDialogFragment;
import com.fenvatia.scale.lib.util.GpsUtil;
import com.fenvatia.scale.permission.PermissionDialogs;
import com.fenvatia.scale.permission.PermissionHelper;
import com.fenvatia.scale.permission.PermissionResult;
import com.fenvatia.utils.common.DensityUtils;
import com.fenvatia.utils.common.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;
import java.util.List;

import runevent.RunEvents;
import timber.log.Timber;

public class RunOneTargetFragment extends BasicTargetFragment implements OneTargetContract.OneTargetView, View.OnClickListener {

    RunFlowRadioGroup radioGroup;
    TextView valueView;
    TextView unitView;
    private RunOneTargetPresenter presenter2;
    /**
     * Target passed in the arguments; a nonzero value overrides the stored or default value and
     * clears any preset selection.
     */
    private int targetValue;
    private String unit;
    /**
     * Last button checked in code, kept so clearCheckedState can uncheck it explicitly.
     */
    private RadioButton tv;
    /**
     * Numeric values of the six presets, index-aligned with the radio group's children; set from
     * the type-specific resource array in initViews.
     */
    private String[] valueArray;
    private InputNumDialog.InputNumListener inputNumListener;
    private PermissionHelper permissionHelper;
    /**
     * True while a save-and-go attempt runs, so onSaveAndGo ignores further taps; permission
     * completion and several early exits set it back to false.
     */
    private boolean locating;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.run_target_fragment_child, container, false);

        // Arguments must be read first, because initViews picks its arrays, unit and stored target
        // by type.
        initArguments();
        initViews(rootView);
        presenter2.initData();

        StatusBarUtils.setStatusBar(getLifecycleActivity());

        Timber.e("kestrel:RunOneTargetFragment oncreateView!");


        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setPresenter(presenter2 = new RunOneTargetPresenter(this));
        super.onCreate(savedInstanceState);
        // type still holds its default here; initArguments sets it later in onCreateView.
        Timber.e("kestrel:RunOneTargetFragment onCreate!" + type);
    }

    private void initArguments() {
        Bundle arguments = getArguments();
        // Without arguments, type and targetValue keep 0, which means distance with no override.
        if (arguments != null) {
            type = arguments.getInt("KYTE_FROM_TARGET_TYPE");
            targetValue = arguments.getInt("KEY_DATA_TARGET");
        }
    }

    private void initViews(View rootView) {
        radioGroup = (RunFlowRadioGroup) rootView.findViewById(R.id.run_target_frg);
        valueView = (TextView) rootView.findViewById(R.id.run_target_value);
        unitView = rootView.findViewById(R.id.run_target_unit);
        rootView.findViewById(R.id.run_set_target_layout).setOnClickListener(this);
        rootView.findViewById(R.id.run_target_saveandgo_btn).setOnClickListener(this);
        // Each button takes a third of realwidth, which is the screen width minus 25dp and a
        // further 30dp; on a 360dp-wide screen that is 305dp, about 101dp per button before its
        // 5dp margins.
        int width = DensityUtils.getScreenWidth(getContext()) - DensityUtils.dp2px(getContext(), 25);
        int height = DensityUtils.dp2px(getContext(), 64);
        int margin = DensityUtils.dp2px(getContext(), 5);
        int realwidth = width - DensityUtils.dp2px(getContext(), 30);
        String[] targetUnit = getResources().getStringArray(R.array.run_target_units);

        int charsetSize = DensityUtils.sp2px(getContext(), 14); // 字号

        // type 0: distance, 1: time, 2: calories
        String[] values = null;
        // The unit follows type as well: targetUnit index 0, 1 or 2.
        if (type == 0) {
            values = getResources().getStringArray(R.array.run_target_values);
            unit = targetUnit[0];
        } else if (type == 1) {
            values = getResources().getStringArray(R.array.run_target_timer_values);
            unit = targetUnit[1];
        } else if (type == 2) {
            values = getResources().getStringArray(R.array.run_target_calory_values);
            unit = targetUnit[2];
        }
        unitView.setText(unit);

        // Expects the group to have at least six RadioButton children with LinearLayout params,
        // and the chosen label array to have at least six entries.
        for (int i = 0; i < 6; i++) {
            RadioButton v = (RadioButton) radioGroup.getChildAt(i);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)v.getLayoutParams();
            layoutParams.width = realwidth/3;
            layoutParams.height = height;
            layoutParams.leftMargin = margin;
            layoutParams.rightMargin = margin;
            layoutParams.topMargin = margin;
            layoutParams.bottomMargin = margin;

            v.setLayoutParams(layoutParams);
            v.setBackgroundResource(R.drawable.run_target_rbt_bg);
            // The sixth distance label and every calorie label are split: the text from index 2 or
            // 5 onward is dimmed to white50 and drawn at 14sp, leaving the leading part at full
            // size.
            if(type == 0 && i == 5) {
                SpannableString spannableString = new SpannableString(values[i]);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white50)), 2, spannableString.length(), (int)Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(charsetSize), 2, spannableString.length(), (int)Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                v.setText(spannableString);
            } else if(type == 2) {
                SpannableString spannableString = new SpannableString(values[i]);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white50)), 5, spannableString.length(), (int)Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(charsetSize), 5, spannableString.length(), (int)Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                v.setText(spannableString);
            } else {
                v.setText(values[i]);
            }
        }

        // Starts with the distance values, so valueArray is set even for a type outside 0 to 2.
        String[] values1 = getResources().getStringArray(R.array.run_target_int_values);

        if (type == 0) {
            values1 = getResources().getStringArray(R.array.run_target_int_values);
        } else if (type == 1) {
            values1 = getResources().getStringArray(R.array.run_target_timer_int_values);
        } else if (type == 2) {
            values1 = getResources().getStringArray(R.array.run_target_calory_int_values);
        }
        valueArray = values1;
        // Checking a button, in code or by touch, rewrites valueView with that preset's value.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> onRadioChecked(group, checkedId));

        Typeface typeface = FontUtils.getTypeface(getContext());
        valueView.setTypeface(typeface);// numderfont

        int userId = UserManager.getInstance().getUserId();
        // Stored target for this user and type, as text; it takes precedence over the built-in
        // defaults.
        String targetValue = RunDatabase.Companion.getTargetValue(getContext().getApplicationContext(), userId, type);
        if (StringUtils.isNotEmpty(targetValue)) {
            valueView.setText(targetValue);

            List<String> strings = Arrays.asList(valueArray);
            // For distance, a whole-number value such as "5.0" has decimals 0 and is cut to 5,
            // then matched as "5" against the presets. A fractional value is matched only when it
            // is exactly 21.0975.
            if (type == 0) {
                int decimals = 0;
                if (targetValue.indexOf(".") > 0) {
                    decimals = Integer.valueOf(targetValue.substring(targetValue.indexOf(".") + 1));
                }
                if (decimals == 0) {
                    int intvalue = (int) Float.parseFloat(targetValue);
                    if (strings.contains(intvalue + "")) {
                        tv = (RadioButton) radioGroup.getChildAt(strings.indexOf(intvalue + ""));
                        tv.setChecked(true);
                    }
                } else if (targetValue.equals("21.0975")) {
                    tv = (RadioButton) radioGroup.getChildAt(strings.indexOf(targetValue));
                    tv.setChecked(true);
                }
            } else {
                if (strings.contains(targetValue)) {
                    tv = (RadioButton) radioGroup.getChildAt(strings.indexOf(targetValue));
                    tv.setChecked(true);
                }
            }
        } else {
            // With nothing stored, the defaults are 3 for distance, 30 for time and 150 for
            // calories; the matching preset is checked if one exists.
            if (type == 0) {
                valueView.setText("3");
            } else if (type == 1) {
                valueView.setText("30");
            } else if (type == 2) {
                valueView.setText("150");
            }

            String textValue = valueView.getText().toString();

            List<String> strings = Arrays.asList(valueArray);
            if (strings.contains(textValue)) {
                tv = (RadioButton) radioGroup.getChildAt(strings.indexOf(textValue));
                tv.setChecked(true);
            }
        }
        // A nonzero argument target wins over both: clearCheck fires the listener with no matching
        // id, so the text set just after it is what stays shown.
        if (this.targetValue != 0) {
            radioGroup.clearCheck();
            valueView.setText(String.valueOf(this.targetValue));
        }
    }

    @SensorsDataInstrumented
    private void onRadioChecked(RadioGroup group, int checkedId) {
        // Maps ids rb1 to rb6 to valueArray positions 0 to 5; any other id, such as the -1 sent by
        // clearCheck, leaves the text unchanged.
        if (checkedId == R.id.run_target_rb1) {
            valueView.setText(valueArray[0]);
        } else if (checkedId == R.id.run_target_rb2) {
            valueView.setText(valueArray[1]);
        } else if (checkedId == R.id.run_target_rb3) {
            valueView.setText(valueArray[2]);
        } else if (checkedId == R.id.run_target_rb4) {
            valueView.setText(valueArray[3]);
        } else if (checkedId == R.id.run_target_rb5) {
            valueView.setText(valueArray[4]);
        } else if (checkedId == R.id.run_target_rb6) {
            valueView.setText(valueArray[5]);
        }
        // Reports the change to the SensorsData analytics helper after the text is updated.
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.run_set_target_layout) {
            showTargetInputDialog();
        } else if (v.getId() == R.id.run_target_saveandgo_btn) {
            onSaveAndGo();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void checkLocationAndStart() {
        // Needs a YmBasicActivity on top of the ActivityStack, otherwise the attempt ends. Without
        // GPS, the GPS dialog is shown if the activity's state allows it, and locating stays set
        // until the later permission request completes. With GPS and both permissions granted, it
        // saves at once; otherwise a rationale is shown, and confirming it requests the
        // permissions.
        if (!(ActivityStack.getInstance().getTopActivity() instanceof YmBasicActivity)) {
            locating = false;
            return;
        }
        YmBasicActivity activity = (YmBasicActivity) ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        // Kept in a field so requestLocationPermission can use it later, after the GPS dialog or
        // the rationale.
        permissionHelper = new PermissionHelper(activity);

        if (!GpsUtil.isGpsEnabled(getContext())) {

            if (!activity.isStateEnable()) {
                locating = false;
                return;
            }
            showGpsDialog(activity);

        } else {
            // gps已开启并且也获得权限了
            if (new PermissionHelper(this).isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                    && new PermissionHelper(this).isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                saveTargetAndNavigate();
            } else {
                PermissionDialogs.showRationale(getChildFragmentManager(), R.string.permission_gps_running_desc, () -> retryLocationPermission());
            }
            // Reset even while the rationale is showing; a request made from it resets locating
            // again when it completes.
            locating = false;
        }
    }

    private void retryLocationPermission() {
        requestLocationPermission();
    }

    private void showGpsDialog(YmBasicActivity activity) {
        GpsDialogFragment gpsDialogFragment = new GpsDialogFragment();

        gpsDialogFragment.setHideCheckBox(true);
        gpsDialogFragment.setContent(getString(R.string.run_no_open_gps));
        gpsDialogFragment.show(activity.getSupportFragmentManager(), "GpsDialogFragment");
        gpsDialogFragment.setCancelable(false);
        gpsDialogFragment.setDismissListener2(() -> onGpsDialogDismiss());
    }

    private void onGpsDialogDismiss() {
        Timber.e("kestrel:gps dialog dismiss");
        // After the dialog closes, permission is requested 500 ms later whatever the user chose;
        // GPS is not checked again on this path.
        ActivityStack.getInstance().postDelayed(() ->
                requestPermissionAfterDialog(), 500L);
    }

    /**
     * Entry point for the save button; locating stops a second tap from starting another check
     * while one is running.
     */
    public void onSaveAndGo() {
        if (!locating) {
            locating = true;
            checkLocationAndStart();
        }
    }

    public void setInputNumListener(InputNumDialog.InputNumListener inputNumListener) {
        this.inputNumListener = inputNumListener;
    }

    /**
     * With no settings JSON stored for the user, the permission screen opens and the target is not
     * saved. Otherwise the event is posted, the target is saved, and the running page opens with
     * 1, this type and an empty string before this activity finishes.
     */
    public void saveTargetAndNavigate() {
        int userId = UserManager.getInstance().getUserId();
        String setJson = RunSetDao.Companion.getSetJson(getContext().getApplicationContext(), userId);
        if (StringUtils.isEmpty(setJson)) {
            RunPremissionActivity.to(getLifecycleActivity());
        } else {
            EventBus.getDefault().post(new RunEvents.TargetSavedEvent());

            // The shown text is what gets saved, so whatever a preset or the dialog last wrote
            // into valueView becomes the stored target.
            RunDatabase.Companion.saveTarget(getContext().getApplicationContext(), userId, type, valueView.getText().toString());
            showToast(R.string.run_target_save_success);
            RunningPageActivity.toActivity(getLifecycleActivity(), 1, type, "");
            getLifecycleActivity().finish();
        }
    }

    @Override
    public int getType() {
        return type;
    }

    /**
     * 弹出数字输入dialog
     */
    private void showTargetInputDialog() {
        InputNumDialog numDialog = null;
        // Distance uses the third numeric argument 99.99F with 2 as the next one; calories and
        // time turn decimals off. Any type other than 0 or 2 gets the third dialog.
        if (type == 0) {
            numDialog = new InputNumDialog(getContext(),
                    getResources().getString(R.string.run_main_settarget),
                    30.0F,
                    0.1f,
                    99.99F,
                    2,
                    unit);
        } else if (type == 2) {
            numDialog = new InputNumDialog(getContext(),
                    getResources().getString(R.string.run_main_settarget),
                    30.0F,
                    0.1f,
                    9999.0F,
                    0,
                    unit);
            numDialog.setDecimalEnabled(false);
        } else {
            numDialog = new InputNumDialog(getContext(),
                    getResources().getString(R.string.run_main_settarget),
                    30.0F,
                    1f,
                    999.0F,
                    0,
                    unit);
            numDialog.setDecimalEnabled(false);
        }
        numDialog.getDialog().showBottom();
        InputNumDialog finalNumDialog = numDialog;
        // Input is handled in onInputNum, which updates the shown value and the presets.
        finalNumDialog.setInputNumListener(inputValue -> onInputNum(inputValue));
    }

    private void onInputNum(float inputValue) {
        // Without an outer InputNumListener the input is dropped, and the shown value does not
        // change either.
        if (inputNumListener != null) {
            // Time and calories are truncated for display: 45.7 shows as 45, but the outer
            // listener still receives 45.7.
            if (type == 2 || type == 1) {
                int intvalue = (int) inputValue;
                String inputValue_int = String.valueOf(intvalue);
                Timber.e("kestrel:setInputNumListener " + inputValue_int + " :" + intvalue);
                resetCheckBoxState(intvalue);
                valueView.setText(inputValue_int);
                inputNumListener.inputNum(inputValue);
                return;
            }
            // Distance uses Float's text form: 5.0 has decimals 0, checks the "5" preset and shows
            // "5.0"; 5.5 clears the selection and shows "5.5".
            String value = inputValue + "";
            Timber.e("kestrel:setInputNumListener " + inputValue + " :" + value);
            if (value.indexOf(".") > 0) {
                int decimals = Integer.valueOf(value.substring(value.indexOf(".") + 1));
                Timber.e("kestrel:setInputNumListener decimals " + decimals);
                if (decimals == 0) {
                    int intvalue = (int) inputValue;
                    Timber.e("kestrel:setInputNumListener intvalue " + String.valueOf(intvalue));
                    resetCheckBoxState(intvalue);
                    valueView.setText(value);
                    Timber.e("kestrel:setInputNumListener setText " + value);
                    inputNumListener.inputNum(inputValue);
                } else {
                    clearCheckedState();
                    valueView.setText(value);
                    inputNumListener.inputNum(inputValue);
                }
            }
        }
    }

    /**
     * On a miss, the selection is cleared.
     */
    private void resetCheckBoxState(int intvalue) {
        // Matches the integer as text against valueArray. Checking a preset fires onRadioChecked,
        // which writes the preset's text; the caller's own setText afterwards replaces it.
        List<String> strings = Arrays.asList(valueArray);
        if (strings.contains(intvalue + "")) {
            Timber.e("kestrel:setInputNumListener resetCheckBoxState " + intvalue);
            tv = (RadioButton) radioGroup.getChildAt(strings.indexOf(intvalue + ""));
            tv.setChecked(true);
        } else {
            Timber.e("kestrel:setInputNumListener resetCheckBoxState111 ");
            clearCheckedState();
        }
    }

    private void clearCheckedState() {
        if (tv != null) {
            tv.setChecked(false);
        }
        radioGroup.clearCheck();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        locating = false;
    }


    private void requestPermissionAfterDialog() {
        Timber.e("kestrel:request permission");
        requestLocationPermission();
    }

    private void requestLocationPermission() {
        // Asks for fine and coarse location together; each result goes to handlePermission, and
        // onComplete clears locating so the button works again.
        permissionHelper
                .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Observer<PermissionResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PermissionResult result) {
                        handlePermission(result);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        locating = false;
                    }
                });
    }

    private void handlePermission(PermissionResult result) {
        // A grant goes on to saveTargetAndNavigate. A denial that can still be explained is only
        // logged; a denial with no rationale allowed opens the settings dialog.
        if (result.granted) {
            saveTargetAndNavigate();
        } else {
            if (result.shouldShowRequestPermissionRationale) {
                Timber.e("kestrel:shouldShowRequestPermissionRationale");
            } else {
                Timber.e("kestrel:denie Location permission");
                PermissionDialogs.showSettingsDialog();
            }
        }
    }

    /**
     * type picks distance, time or calories as in initViews; a nonzero targetValue is shown
     * instead of the stored target, and 0 means no override.
     */
    public static RunOneTargetFragment newInstance(int type, int targetValue) {
        Bundle bundle = new Bundle();
        bundle.putInt("KYTE_FROM_TARGET_TYPE", type);
        bundle.putInt("KEY_DATA_TARGET", targetValue);
        RunOneTargetFragment fragment = new RunOneTargetFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
