/*
 * Lets the user pick a running target of one kind (type 0 distance, 1 time, 2 calories) from six
 * preset radio buttons or a number-input dialog, then starts a run. onCreateView reads the
 * arguments, and initView then builds the labels and preset values from resource arrays chosen by
 * type. initView also preselects a button from the saved target, a per-type default or a nonzero
 * initialTarget. Saving runs from saveTarget through checkLocationAndGps, an optional GPS dialog
 * and a location permission request to saveAndStartRunning, with isSaving set for the whole chain.
 * Dialog input updates the shown value and the selected preset, and is forwarded to inputListener.
 */
package com.fenvatia.runningmodule.activity.target.fragment;

import android.Manifest;
import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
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
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.runningmodule.RunningEventBusIds;
import com.fenvatia.runningmodule.activity.run.RunningPageActivity;
import com.fenvatia.runningmodule.activity.setting.premission.RunPremissionActivity;
import com.fenvatia.runningmodule.activity.target.RunTargetBaseFragment;
import com.fenvatia.runningmodule.activity.target.fragment.RunOneTargetContract.RunTargetFragmentView;
import com.fenvatia.runningmodule.activity.target.view.RunFlowRadioGroup;
import com.fenvatia.runningmodule.activity.target.view.NumberInputDialog;
import com.fenvatia.runningmodule.preferences.RunProtocolPreferences;
import com.fenvatia.runningmodule.preferences.RunTargetPreferences;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.lib.util.FontUtil;
import com.fenvatia.scale.ui.activity.YmBasicActivity;
import com.fenvatia.scale.ui.dialog.GpsDialogFragment;
import com.fenvatia.scale.ui.dialog.LocationDialogFragment;
import com.fenvatia.scale.permission.PermissionHelper;
import com.fenvatia.scale.permission.PermissionResult;
import com.fenvatia.utils.common.DensityUtil;
import com.fenvatia.utils.common.StringUtils;
import app.util2.NetworkUtil;
import com.fenvatia.scale.ui.ActivityStackManager;
import com.fenvatia.runningmodule.net.UserManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

import java.util.Arrays;
import java.util.List;

public class RunOneTargetFragment extends RunTargetBaseFragment implements RunTargetFragmentView {

    /**
     * Created in onCreate and registered with setPresenter; onCreateView calls its initData after
     * initView.
     */
    private RunOneTargetPresenter presenter;

    @BindView(R.id.run_target_frg)
    RunFlowRadioGroup radioGroup;

    @BindView(R.id.run_target_value)
    TextView targetValue;

    @BindView(R.id.run_target_unit)
    TextView targetUnitValue;

    private RadioButton checkedRadio;
    /**
     * Read from the "KEY_DATA_TARGET" argument; when nonzero, initView shows it in place of the
     * cached or default value and clears the selection.
     */
    private int initialTarget;
    /**
     * Entry of run_target_units at index type; also passed to every NumberInputDialog as its unit.
     */
    private String targetUnit;
    /**
     * Preset values as strings, parallel to the six buttons: entry i is shown when child i is
     * checked, and indexOf maps a value back to child i.
     */
    private String[] targetValues;

    /**
     * Created anew in each checkLocationAndGps call for the current top activity;
     * grantedPermission relies on it being set first.
     */
    private PermissionHelper permissionHelper;

    /**
     * Blocks repeated save taps. It is cleared when the permission request completes, when no
     * dialog or request follows, and in onDestroy.
     */
    private boolean isSaving;

    /**
     * Receives each value accepted in the dialog; while it is null, dialog input changes nothing,
     * not even the shown value.
     */
    private NumberInputDialog.OnInputNumListener inputListener;

    /**
     * Requests fine and coarse location together; each emitted result goes to
     * handleLocationPermission, and completion clears isSaving so a later save tap is accepted.
     */
    private void grantedPermission() {
        permissionHelper.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Observer<PermissionResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PermissionResult t) {
                        handleLocationPermission(t);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        isSaving = false;
                    }
                });
    }

    /**
     * Reads the keys written by newInstance; must run before initView, which branches on type.
     * Without arguments, type and initialTarget keep their current values.
     */
    private void initArguments(){
        Bundle bundle = getArguments();
        if (null != bundle) {
            type = bundle.getInt("KYTE_FROM_TARGET_TYPE");
            initialTarget = bundle.getInt("KEY_DATA_TARGET");
        }
    }

    private void initView() {

        // Usable row width: screen width minus 25dp, then minus another 30dp, split into thirds.
        // With a 1080px screen at density 3: 1080 - 75 = 1005, 1005 - 90 = 915, so each button is
        // 305px wide.
        int screenWidth = DensityUtil.getScreenWidth(getContext()) - DensityUtil.dp2px(getContext(), 25f);
        int height = DensityUtil.dp2px(getContext(), 64f);
        int margin = DensityUtil.dp2px(getContext(), 5f);

        int screenWidthReal = screenWidth - DensityUtil.dp2px(getContext(), 30f);

        String[] targetArray = null;
        String[] array = getResources().getStringArray(R.array.run_target_units);

        // 0: distance, 1: time, 2: calories
        if (type == 0) {
            targetArray = getResources().getStringArray(R.array.run_target_values);
            targetUnit = array[0];
        } else if (type == 1) {
            targetArray = getResources().getStringArray(R.array.run_target_timer_values);
            targetUnit = array[1];
        } else if (type == 2) {
            targetArray = getResources().getStringArray(R.array.run_target_calory_values);
            targetUnit = array[2];
        }


        targetUnitValue.setText(targetUnit);

        // Assumes the group has at least six RadioButton children and the label array at least six
        // entries; each button gets the same size, margins and background.
        for (int i = 0; i < 6; i++) {
            RadioButton radioButton = (RadioButton) radioGroup.getChildAt(i);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) radioButton.getLayoutParams();
            layoutParams.width = screenWidthReal/3;
            layoutParams.height = height;
            layoutParams.leftMargin = margin;
            layoutParams.rightMargin = margin;
            layoutParams.topMargin = margin;
            layoutParams.bottomMargin = margin;
            radioButton.setLayoutParams(layoutParams);
            radioButton.setBackgroundResource(R.drawable.run_target_rbt_bg);

            // The sixth distance label and every calorie label are drawn in white50 at 14sp from a
            // fixed offset (2 or 5) to the end, while the leading characters keep the button's
            // style. Each label must be at least that many characters long for setSpan to accept
            // the range.
            if( type == 0 && i == 5) {
                SpannableString labelText = new SpannableString(targetArray[i]);
                int labelTextSize = DensityUtil.sp2px(getContext(), 14f);
                labelText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white50)),
                        2, labelText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                labelText.setSpan(new AbsoluteSizeSpan(labelTextSize),
                        2, labelText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                radioButton.setText(labelText);

            } else if(type == 2){
                SpannableString labelText = new SpannableString(targetArray[i]);
                int labelTextSize = DensityUtil.sp2px(getContext(), 14f);
                labelText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white50)),
                        5, labelText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                labelText.setSpan(new AbsoluteSizeSpan(labelTextSize),
                        5, labelText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                radioButton.setText(labelText);

            } else {
                radioButton.setText(targetArray[i]);
            }
        }

        // Starts as the distance array, so type 0 and any unlisted type use the distance presets.
        String[] intValue = getResources().getStringArray(R.array.run_target_int_values);
        if (type == 0) {
            intValue = getResources().getStringArray(R.array.run_target_int_values);
        } else if (type == 1) {
            intValue = getResources().getStringArray(R.array.run_target_timer_int_values);
        } else if (type == 2) {
            intValue = getResources().getStringArray(R.array.run_target_calory_int_values);
        }

        targetValues = intValue;

        // Maps each of the six button ids to the matching targetValues entry and shows it; any
        // other id leaves the shown text unchanged.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SensorsDataInstrumented
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.run_target_rb1) {
                    targetValue.setText(targetValues[0]);
                } else if (checkedId == R.id.run_target_rb2) {
                    targetValue.setText(targetValues[1]);
                } else if (checkedId == R.id.run_target_rb3) {
                    targetValue.setText(targetValues[2]);
                } else if (checkedId == R.id.run_target_rb4) {
                    targetValue.setText(targetValues[3]);
                } else if (checkedId == R.id.run_target_rb5) {
                    targetValue.setText(targetValues[4]);
                } else if (checkedId == R.id.run_target_rb6) {
                    targetValue.setText(targetValues[5]);
                }
                 SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            }
        });
		
        Typeface typeFace = FontUtil.getTypeface(getContext());
        targetValue.setTypeface(typeFace);

        // The saved target is keyed by user id and type. When present, it is shown and then
        // matched to a preset, and checking that preset replaces the text with the preset's own
        // string.
        int userId = UserManager.getInstance().getUserId();
        String valueCache = RunTargetPreferences.INSTANCE.getTarget(getContext().getApplicationContext(), userId, type);
        if (StringUtils.isNotEmpty(valueCache)) {
            targetValue.setText(valueCache);
            List<String> list = Arrays.asList(targetValues);
            if (type == 0) {

                // Distance values are matched on their integer part only when the digits after the
                // first '.' parse to zero. "5.0" gives 0 and then 5, so the preset "5" is checked
                // if listed. "21.0975" gives 975, so it goes to the exact-string branch.
                int decimals = 0;
                if (valueCache.indexOf(".")>0){
                    decimals = Integer.valueOf(valueCache.substring(valueCache.indexOf(".")+1));
                }

                if (decimals == 0) {
                    int intTarget = (int) Float.parseFloat(valueCache);

                    if (list.contains(intTarget + "")) {
                        checkedRadio = (RadioButton) radioGroup.getChildAt(list.indexOf(intTarget + ""));
                        checkedRadio.setChecked(true);
                    }
                }else {
                    // Among fractional distances, only the exact string "21.0975" is looked up in
                    // the presets; any other fractional value leaves no button checked.
                    if (valueCache.equals("21.0975")){
                        checkedRadio = (RadioButton) radioGroup.getChildAt(list.indexOf(valueCache));
                        checkedRadio.setChecked(true);
                    }
                }
            } else {
                // Time and calorie values must equal a preset string exactly, e.g. "30" but not
                // "30.0".
                if (list.contains(valueCache)) {
                    checkedRadio = (RadioButton) radioGroup.getChildAt(list.indexOf(valueCache));
                    checkedRadio.setChecked(true);
                }
            }
        } else {
            // 缓存无法读取
            if (this.type == 0){
                // Per-type defaults used when nothing is saved: 3 for distance, 30 for time, 150
                // for calories. Each is checked only if it appears in the presets.
                targetValue.setText("3");
            } else if (this.type == 1){
                targetValue.setText("30");
            } else if (this.type == 2){
                targetValue.setText("150");
            }

            String valueDef = targetValue.getText().toString();
            List<String> list = Arrays.asList(targetValues);
            if (list.contains(valueDef)) {
                checkedRadio = (RadioButton) radioGroup.getChildAt(list.indexOf(valueDef));
                checkedRadio.setChecked(true);
            }
        }

        // A nonzero initialTarget overrides both the saved value and the default, and is shown as
        // an integer with no preset selected.
        if (initialTarget != 0) {
            radioGroup.clearCheck();
            targetValue.setText(String.valueOf(initialTarget));
        }

    }

    /**
     * Checks the preset equal to num, or else clears the selection. checkedRadio tracks only
     * buttons checked from code, not buttons the user tapped.
     */
    private void checkRadioForValue(int num) {
        List<String> list = Arrays.asList(targetValues);
        // The integer is matched as text, e.g. 10 is looked up as "10".
        if (list.contains(num + "")) {

            Timber.d("jdoe:setInputNumListener resetCheckBoxState " + num, new Object[0]);
            checkedRadio = (RadioButton) radioGroup.getChildAt(list.indexOf(num + ""));
            checkedRadio.setChecked(true);

        }else {

            Timber.d("jdoe:setInputNumListener resetCheckBoxState111 ", new Object[0]);

            if (checkedRadio != null){
                checkedRadio.setChecked(false);
            }else {
                Timber.d("jdoe:setInputNumListener resetCheckBoxState11122222222 ", new Object[0]);
            }
            radioGroup.clearCheck();
        }
    }


    /**
     * Packs type and initialTarget under the keys initArguments reads. newInstance(1, 0), for
     * example, shows the time presets with the saved or default value.
     */
    public static RunOneTargetFragment newInstance(int type, int initialTarget) {
        final Bundle args = new Bundle();
        args.putInt("KYTE_FROM_TARGET_TYPE", type);
        args.putInt("KEY_DATA_TARGET", initialTarget);
        final RunOneTargetFragment fragment = new RunOneTargetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used for fractional distance input, which can never match a preset: unchecks the button last
     * checked in code, then clears the group.
     */
    private void clearCheckedRadio() {
        if (checkedRadio != null) {
            checkedRadio.setChecked(false);
        }
        radioGroup.clearCheck();
    }

    @Override
    public int getType() {
        return type;
    }

    /**
     * Returns early with isSaving cleared when the top activity is not a YmBasicActivity, or when
     * GPS is off and the activity's state is not enabled. Otherwise the chain continues: with GPS
     * off, a GPS dialog is shown and the permission request follows its dismissal; with GPS on,
     * the request starts at once.
     */
    public void checkLocationAndGps(){
        if (! (ActivityStackManager.getInstance().getTopActivity() instanceof YmBasicActivity)){
            isSaving = false;
            return;
        }
        final  YmBasicActivity ymBasicActivity = (YmBasicActivity) ActivityStackManager.getInstance().getTopActivity();
        if (null == ymBasicActivity ){
            return;
        }

        permissionHelper = new PermissionHelper(ymBasicActivity);

        if (!NetworkUtil.isGpsEnabled(getContext())) {
            if (!ymBasicActivity.isStateEnable()) {
                isSaving = false;
                return;
            }
            showGpsDialog(ymBasicActivity);
        } else {
            grantedPermission();
        }
    }

    /**
     * Without a stored protocol for the user, only RunPremissionActivity opens and nothing is
     * saved. Otherwise a StartRunEvent is handed to the default EventBus, and the shown text is
     * saved for the user and type, e.g. "5.0" or "21.0975", in the form initView parses later. The
     * running page then opens with 1 and type, and the host activity finishes.
     */
    public void saveAndStartRunning() {
        int userId = UserManager.getInstance().getUserId();
        String protrol = RunProtocolPreferences.INSTANCE.getProtocol(getContext().getApplicationContext(), userId);
        if (StringUtils.isEmpty(protrol)) {
            RunPremissionActivity.to(getActivity());
        } else {
            EventBus.getDefault().c(new RunningEventBusIds.StartRunEvent());
            RunTargetPreferences.INSTANCE.saveTarget(getContext().getApplicationContext(), userId, type, targetValue.getText().toString());
            showToast(R.string.run_target_save_success);
            RunningPageActivity.toActivity(getActivity(), 1, type, "");
            getActivity().finish();
        }
    }

    /**
     * The type logged here is still the field's value from before initArguments, which runs only
     * in onCreateView.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        presenter = new RunOneTargetPresenter(this);
        setPresenter(presenter);
        super.onCreate(savedInstanceState);

        Timber.d("jdoe:RunOneTargetFragment onCreate!"+type, new Object[0]);
    }

    /**
     * Order matters: views are bound before initView touches them, and arguments are read before
     * initView branches on type.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.run_target_fragment_child, container, false);
        bindButterknife(mainView);
        initArguments();
        initView();
        presenter.initData();
        StatusBarUtil.setStatusBar(getActivity());

        Timber.d("jdoe:RunOneTargetFragment oncreateView!", new Object[0]);
        return mainView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the save guard so a pending chain cannot block a new instance's state.
        isSaving = false;
    }

    /**
     * Dialog limits depend on type: distance allows 0.1 to 99.99 with 2 decimals; calories allow
     * 0.1 to 9999 with decimals disabled; time and any other type allow 1 to 999 with decimals
     * disabled. The listener is attached after the dialog is shown.
     */
    @OnClick(R.id.run_set_target_layout)
    public void onInpunTargetClickEvent() {
        NumberInputDialog numberInputDialog;

        if( type == 0) { // 距离
            numberInputDialog = new NumberInputDialog(getContext(), getResources().getString(R.string.run_main_settarget), 30f, 0.1f, 99.99f, 2, targetUnit);
        } else if ( type == 2) {
            numberInputDialog = new NumberInputDialog(getContext(), getResources().getString(R.string.run_main_settarget), 30f, 0.1f, 9999f, 0, targetUnit);
            numberInputDialog.setDecimalEnabled(false);

        }else  {
            numberInputDialog = new NumberInputDialog(getContext(), getResources().getString(R.string.run_main_settarget), 30f, 1f, 999f, 0, targetUnit);
            numberInputDialog.setDecimalEnabled(false);
        }

        numberInputDialog.getDialog().showBottom();

        numberInputDialog.setOnInputNumListener(new NumberInputDialog.OnInputNumListener() {
            @Override
            public void inputNum(float num) {
                if (inputListener != null) {

                    // Distance input is handled through its Float string. 5f becomes "5.0", its
                    // decimals parse to 0, so preset "5" is checked and "5.0" is shown. 5.25f
                    // becomes "5.25", its decimals give 25, so the selection is cleared and "5.25"
                    // is shown.
                    if (type != 2 && type != 1) { // 距离

                        String num1 = "" + num;

                        Timber.d("jdoe:setInputNumListener "+num + " :"+num1, new Object[0]);

                        // 是否有小数点。
                        if (num1.indexOf(".")>0){

                            int decimals = Integer.valueOf(num1.substring(num1.indexOf(".")+1));

                            Timber.d("jdoe:setInputNumListener decimals " +decimals, new Object[0]);

                            // 判断小数是否为0
                            if (decimals == 0) {

                                int intvalue = (int)num;

                                Timber.d("jdoe:setInputNumListener intvalue " +String.valueOf(intvalue), new Object[0]);

                                checkRadioForValue(intvalue);

                                // Set after checkRadioForValue, so this string, not the preset's,
                                // is the one left shown.
                                targetValue.setText(num1);

                                Timber.d("jdoe:setInputNumListener setText " + num1, new Object[0]);

                                inputListener.inputNum(num);

                            }else{

                                clearCheckedRadio();
                                targetValue.setText(num1);

                                inputListener.inputNum(num);
                            }
                        }

                    }else {
                        // Time and calorie input is truncated to an integer for display and preset
                        // matching, e.g. 45.0 shows "45", while inputListener still gets the
                        // original float.
                        int numInt = (int)num;
                        String target = String.valueOf(numInt);

                        Timber.d("jdoe:setInputNumListener " + target+" :"+numInt, new Object[0]);

                        checkRadioForValue(numInt);
                        targetValue.setText(target);
                        inputListener.inputNum(num);
                    }
                }
            }
        });
    }

    @OnClick(R.id.run_target_saveandgo_btn)
    public void saveTarget() {
        // Set until the permission observable completes or none starts, so repeat taps do nothing.
        if (!isSaving) {
            isSaving = true;
            checkLocationAndGps();
        }
    }

    /**
     * The dialog has no cancel button and cannot be cancelled. On dismissal the permission request
     * is posted 500ms later, whether or not GPS was turned on. isSaving stays set until that
     * request completes.
     */
    private void showGpsDialog(YmBasicActivity ymBasicActivity) {
        GpsDialogFragment dialogFragment = new GpsDialogFragment();
        dialogFragment.setHideCancelButton(true);
        dialogFragment.setContentText(getString(R.string.run_no_open_gps));
        dialogFragment.show(ymBasicActivity.getSupportFragmentManager(), "GpsDialogFragment");
        dialogFragment.setCancelable(false);
        dialogFragment.setOnDismissCallback(() -> {
            Timber.d("jdoe:gps dialog dismiss", new Object[0]);

            ActivityStackManager.getInstance().postDelayed(() -> {
                Timber.d("jdoe:request permission", new Object[0]);
                grantedPermission();
            }, 500L);
        });
    }

    /**
     * Granted leads straight to saving. A denial that still allows a rationale only logs, and no
     * run starts. A denial with no rationale shows a non-cancelable LocationDialogFragment on the
     * top activity, cast to FragmentActivity, and saving proceeds once it is dismissed.
     */
    private void handleLocationPermission(PermissionResult t){
        if (t.granted) {
            // 有权限
            saveAndStartRunning();
        } else {
            //如果用户选择了禁止选项
            if (t.shouldShowRationale) {
                Timber.d("jdoe:shouldShowRequestPermissionRationale", new Object[0]);

            } else { // 用户选择了禁止且不再询问
                Timber.d("jdoe:denie Location permission", new Object[0]);

                Activity activity = ActivityStackManager.getInstance().getTopActivity();
                LocationDialogFragment dialogFragment = new LocationDialogFragment();
                dialogFragment.show(((FragmentActivity) activity).getSupportFragmentManager(), "LocationDialogFragment");
                dialogFragment.setCancelable(false);
                dialogFragment.setOnDismissCallback(() -> {
                    Timber.d("jdoe:location desc dialog dismiss", new Object[0]);
                    saveAndStartRunning();
                });
            }
        }
    }

    /**
     * Must be called for dialog input to have any effect; see the inputListener field.
     */
    public void setInputListener(NumberInputDialog.OnInputNumListener inputListener){
        this.inputListener = inputListener;
    }
}
