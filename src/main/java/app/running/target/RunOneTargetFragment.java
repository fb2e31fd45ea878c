/*
 * Lets the user choose a running target for distance (mode 0), time (1) or calories (2), either
 * from six preset radio buttons or from a number-input bottom sheet, then save it and start a run.
 * newInstance puts the mode and an optional initial target in the arguments, and onCreateView
 * reads them before bindViews picks its arrays by mode. The text of targetValueView is what gets
 * saved, and presets, the cache, defaults, initialTarget and the dialog all write into it. Saving
 * runs a location check guarded by requestingLocation, then saveTargetAndFinish stores the target
 * and opens the running page.
 */
package app.running.target;

import com.fenvatia.haoqing.ui.ActivityStack;

import app.compose.stability.FlagHolder;
import app.date.DensityUtils;
import app.date.StringUtil;
import app.dialog.GpsDialogFragment;
import app.permission.Permission2;
import app.permission.PermissionHelper;
import app.permission.PermissionRequester;
import app.persistence.RunSettingCache;
import app.persistence.RunTargetCache;
import app.util2.LocationUtil;
import app.util7.FontCache;
import app.util7.StatusBarUtils;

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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.running.activity.run.RunningPageActivity;
import com.fenvatia.haoqing.running.activity.setting.premission.RunPremissionActivity;
import com.fenvatia.haoqing.running.activity.target.view.RunFlowRadioGroup;
import com.fenvatia.haoqing.ui.activity.YmBasicActivity;

import ems.EmsSettingBaseActivity;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.List;

import logging.Logger;

import numberinput.NumberInputDialog;

import observer.HttpObserver;

import running.RunningConfig;

public class RunOneTargetFragment extends EmsSettingBaseActivity implements RunTargetContract.View2, View.OnClickListener {
    /**
     * Preset button most recently checked by code; uncheckSelected unchecks it before clearing the
     * group.
     */
    public RadioButton checkedButton;
    public RunFlowRadioGroup targetGroup;
    /**
     * Numeric texts of the six presets for the current mode, in the same order as the group's
     * children; presets are matched against them as exact strings.
     */
    public String[] intValues;
    /**
     * Unit label for the current mode, taken from run_target_units at index equal to mode; it is
     * shown beside the value and passed to the input dialog.
     */
    public String  unit;
    public TextView targetUnitView;
    public TextView targetValueView;
    /**
     * The input dialog's result changes this screen only when this listener is non-null, so
     * setInputListener has to be called for typed values to take effect.
     */
    public NumberInputDialog.InputListener inputListener;
    /**
     * Bound to the top activity in checkPermissions; requestLocationPermission uses it, so it must
     * be created there first.
     */
    public PermissionRequester permissionRequester;
    /**
     * Re-entry guard for save-and-go: set in onSaveAndGoClicked and cleared when a check branch
     * returns, when the permission stream completes, or on destroy.
     */
    public boolean requestingLocation;
    /**
     * Target from the arguments; any non-zero value overrides the cached or default value and
     * clears the preset selection.
     */
    public int initialTarget = 0;

    /**
     * Wires the views and click listeners, sizes and labels the six presets for the mode, then
     * fills the value from the cache, a default or initialTarget; mode must already be read from
     * the arguments.
     */
    private void bindViews(View view) {
        targetGroup = (RunFlowRadioGroup) view.findViewById(R.id.run_target_frg);
        targetValueView = (TextView) view.findViewById(R.id.run_target_value);
        targetUnitView = (TextView) view.findViewById(R.id.run_target_unit);
        view.findViewById(R.id.run_set_target_layout).setOnClickListener(this);
        view.findViewById(R.id.run_target_saveandgo_btn).setOnClickListener(this);

        int screenWidth = DensityUtils.getScreenWidth(getContext()) - DensityUtils.dpToPx(getContext(), 25.0f);
        int itemHeight = DensityUtils.dpToPx(getContext(), 64.0f);
        int itemMargin = DensityUtils.dpToPx(getContext(), 5.0f);

        // Each button gets a third of this width, so three fit across. For example, a 1080 px
        // screen at density 3 gives 1080 − 75 = 1005, minus 90 = 915, so 305 px per button.
        int buttonWidth = screenWidth - DensityUtils.dpToPx(getContext(), 30.0f);
        String[] units = getResources().getStringArray(com.fenvatia.haoqing.running.R.array.run_target_units);
        String[] targetValues = null;
        // Mode selects both the label array and the unit; the unit array is indexed 0, 1 and 2 in
        // the same order as the modes.
        if (mode == 0) {
            targetValues = getResources().getStringArray(com.fenvatia.haoqing.running.R.array.run_target_values);
            unit = units[0];
        } else if (mode == 1) {
            targetValues = getResources().getStringArray(com.fenvatia.haoqing.running.R.array.run_target_timer_values);
            unit = units[1];
        } else if (mode == 2) {
            targetValues = getResources().getStringArray(com.fenvatia.haoqing.running.R.array.run_target_calory_values);
            unit = units[2];
        }
        targetUnitView.setText(unit);

        // The loop assumes the group has at least six children and each label array at least six
        // entries.
        for (int i = 0; i < 6; i++) {
            RadioButton rbt = (RadioButton) targetGroup.getChildAt(i);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rbt.getLayoutParams();//取控件当前的布局参数

            params.width = buttonWidth / 3;
            params.height = itemHeight;
            params.leftMargin = itemMargin;
            params.rightMargin = itemMargin;
            params.topMargin = itemMargin;
            params.bottomMargin = itemMargin;
            rbt.setLayoutParams(params);
            rbt.setBackgroundResource(R.drawable.run_target_rbt_bg);
            // Only the sixth distance label and every calorie label are styled: from character 2
            // (distance) or 5 (calorie) to the end, the text turns semi-transparent white at 14
            // sp, while the leading characters keep the button's own style.
            if (mode == 0 && i == 5) {
                SpannableString text2;
                text2 = new SpannableString(targetValues[i]);
                int spsmallsize=DensityUtils.spToPx(getContext(),  14.0f);
                text2.setSpan(new ForegroundColorSpan(getResources().getColor(com.fenvatia.haoqing.base.view.R.color.white50)), 2, text2.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // 设置字体大小
                text2.setSpan(new AbsoluteSizeSpan(spsmallsize), 2, text2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


                rbt.setText(text2);
            }
            else if (mode == 2){
                SpannableString text2;
                text2 = new SpannableString(targetValues[i]);
                int spsmallsize=DensityUtils.spToPx(getContext(),  14.0f);
                text2.setSpan(new ForegroundColorSpan(getResources().getColor(com.fenvatia.haoqing.base.view.R.color.white50)), 5, text2.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // 设置字体大小
                text2.setSpan(new AbsoluteSizeSpan(spsmallsize), 5, text2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


                rbt.setText(text2);
            }
            else{
                rbt.setText(targetValues[i]);
            }

        }

        // Starts from the distance array, which stays in use for mode 0 and any other mode; modes
        // 1 and 2 replace it with their own arrays.
        String[] intTargetValues = getResources().getStringArray(com.fenvatia.haoqing.running.R.array.run_target_int_values);
        if (mode == 0) {
            intTargetValues = getResources().getStringArray(com.fenvatia.haoqing.running.R.array.run_target_int_values);
        } else if (mode == 1){
            intTargetValues = getResources().getStringArray(com.fenvatia.haoqing.running.R.array.run_target_timer_int_values);
        }else if (mode == 2){
            intTargetValues = getResources().getStringArray(com.fenvatia.haoqing.running.R.array.run_target_calory_int_values);
        }

        intValues = intTargetValues;


        // Buttons rb1 to rb6 map to intValues indices 0 to 5, so a checked preset copies its
        // numeric text into targetValueView; the value arrays must follow button order.
        targetGroup.setOnCheckedChangeListener(((group, checkedId) -> {
            if (checkedId == R.id.run_target_rb1) {
                targetValueView.setText(intValues[0]);
            } else if (checkedId == R.id.run_target_rb2) {
                targetValueView.setText(intValues[1]);
            } else if (checkedId == R.id.run_target_rb3) {
                targetValueView.setText(intValues[2]);
            } else if (checkedId == R.id.run_target_rb4) {
                targetValueView.setText(intValues[3]);
            } else if (checkedId == R.id.run_target_rb5) {
                targetValueView.setText(intValues[4]);
            } else if (checkedId == R.id.run_target_rb6) {
                targetValueView.setText(intValues[5]);
            }
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
        }));

        Typeface fontType = FontCache.getRegularTypeface(getContext());
        targetValueView.setTypeface(fontType);

        //获取存储的目标值
        int userId = RunningConfig.getUserInfo().getUserId();
        // The cached target for this user and mode is shown exactly as stored, and a preset is
        // checked only if it matches under the rules below.
        String savedValue = RunTargetCache.Companion.getTarget(getContext().getApplicationContext(), userId, mode);
        if (StringUtil.hasValue(savedValue)) {
            targetValueView.setText(savedValue);

            //设置选中的值
            List<String> currentIntValues = Arrays.asList(intTargetValues);
            // Distances may be stored with a fraction. For "10.0", the digits after the dot parse
            // to 0, so the value is truncated to 10 and preset "10" is checked if present. For
            // "3.5", the digits parse to 5 and no preset is checked.
            if(mode == 0){
                int decimals = 0;
                if(savedValue.indexOf(".") > 0){
                    decimals = Integer.valueOf(savedValue.substring(savedValue.indexOf(".") +1));
                }
                if(decimals == 0){
                    int intvalue = (int)Float.parseFloat(savedValue);
                    if(currentIntValues.contains("" + intvalue)){
                        checkedButton = (RadioButton) targetGroup.getChildAt(currentIntValues.indexOf("" + intvalue));
                        checkedButton.setChecked(true);
                    }
                } else {
                    // Of the fractional distances, only this exact string is looked up among the
                    // presets.
                    if(savedValue.equals("21.0975")){
                        checkedButton = (RadioButton) targetGroup.getChildAt(currentIntValues.indexOf(savedValue));
                        checkedButton.setChecked(true);
                    }
                }
            } else {
                // Time and calorie targets must equal a preset's text exactly to check it.
                if(currentIntValues.contains(savedValue)){
                    checkedButton = (RadioButton) targetGroup.getChildAt(currentIntValues.indexOf(savedValue));
                    checkedButton.setChecked(true);
                }
            }

        } else {
            // With nothing cached, the defaults are 3 for distance, 30 for time and 150 for
            // calories, and the matching preset is checked when one exists.
            if (mode == 0) {
                targetValueView.setText("3");
            } else if (mode == 1) {
                targetValueView.setText("30");
            } else if (mode == 2) {
                targetValueView.setText("150");
            }
            String value = targetValueView.getText().toString();
            List<String> currentIntValues = Arrays.asList(intTargetValues);
            if(currentIntValues.contains(value)){
                checkedButton = (RadioButton) targetGroup.getChildAt(currentIntValues.indexOf(value));
                checkedButton.setChecked(true);
            }
        }

        // This runs last, so a non-zero initialTarget wins over both the cached and the default
        // value.
        if(initialTarget != 0){
            targetGroup.clearCheck();
            targetValueView.setText(String.valueOf(initialTarget));
        }
    }

    /**
     * Stores the mode and the initial target (0 meaning none) under the keys that initArguments
     * reads back.
     */
    public static RunOneTargetFragment newInstance(int type, int initv) {
        Bundle args = new Bundle();
        args.putInt("KYTE_FROM_TARGET_TYPE", type);
        args.putInt("KEY_DATA_TARGET", initv);
        RunOneTargetFragment fragment = new RunOneTargetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Without arguments, mode keeps whatever value it already has and initialTarget stays 0.
     */
    private void initArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mode = arguments.getInt("KYTE_FROM_TARGET_TYPE");
            initialTarget = arguments.getInt("KEY_DATA_TARGET");
        }
    }

    public TargetPresenter presenter6;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter is created and registered before super.onCreate runs; onCreateView later
        // calls its initData.
        presenter6 = new TargetPresenter(this);
        setPresenter(presenter6);
        super.onCreate(savedInstanceState);
        Logger.e("tubage:RunOneTargetFragment onCreate!" + mode);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.run_target_fragment_child, container, false);
        initArguments();
        bindViews(rootView);
        presenter6.initData();
        StatusBarUtils.setStatusBarTransparent(getActivity());
        Logger.e("tubage:RunOneTargetFragment oncreateView!");
        return rootView;
    }
    /**
     * With location services on, the target is saved at once if both location permissions are
     * held; otherwise a rationale dialog is shown, and its confirm action requests them. In that
     * case the flag clears right after the dialog appears, not when the user answers. With
     * location off, a GPS dialog is shown if the activity state allows, and the flag stays set
     * until the later permission stream completes.
     */
    public void checkPermissions() {
        // If the top activity is not a YmBasicActivity, nothing happens and requestingLocation
        // is cleared.
        if (ActivityStack.getInstance().getTopActivity()  instanceof YmBasicActivity){
            YmBasicActivity currentActivity=  (YmBasicActivity)ActivityStack.getInstance().getTopActivity() ;
            if (currentActivity != null) {
                // 关联Activity或Fragment（传入Activity或Fragment实例）
                permissionRequester = new PermissionRequester(currentActivity);
                if (LocationUtil.isLocationEnabled(getContext())) {
                    // Permissions are checked with a requester bound to this fragment, while
                    // requests go through the one bound to the activity.
                    if (new PermissionRequester(this).hasPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) &&
                            new PermissionRequester(this).hasPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        saveTargetAndFinish();
                    } else {
                        PermissionHelper.showRequestPermissionDialog(
                                getChildFragmentManager(),
                                com.fenvatia.haoqing.base.view.R.string.permission_gps_running_desc,
                                () -> requestLocationPermission()
                        );
                    }
                    requestingLocation = false;
                } else {
                    if (currentActivity.isStateEnable()) {
                        showGpsDialog(currentActivity);
                    } else {
                        requestingLocation = false;
                    }
                }
            }
        } else {
            requestingLocation = false;
        }
    }
    /**
     * Requests both location permissions and folds the two results into a single
     * onPermissionResult call; permissionRequester must already exist.
     */
    private void requestLocationPermission() {
        permissionRequester.requestEach(
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
        ).subscribe(new HttpObserver<Permission2>() {
            @Override
            public void onComplete() {
                // Completion of the request stream ends the location check and allows another
                // save-and-go tap.
                requestingLocation = false;
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            // Per-subscription state: how many results have arrived, and the first denied one.
            private int results;
            private Permission2 denied;

            @Override
            public void onNext(Permission2 permission2) {
                // One result comes per permission; both are awaited and handled once, a denial first.
                if (!permission2.granted && denied == null) {
                    denied = permission2;
                }
                // Example: fine location is granted, so results becomes 1 and the method returns.
                // Coarse location is then denied, so denied is set and results reaches 2.
                // onPermissionResult receives the denial; if both had been granted, the second
                // grant would be passed.
                if (++results < 2) {
                    return;
                }
                onPermissionResult(denied != null ? denied : permission2);
            }
        });
    }
    /**
     * A grant saves and leaves. A denial where a rationale can still be shown only logs, while a
     * permanent denial opens the app settings.
     */
    public final void onPermissionResult(Permission2 permission) {
        if (permission.granted) {
            saveTargetAndFinish();
            return;
        }

        if (permission.shouldShowRationale) {
            Logger.e("tubage:shouldShowRequestPermissionRationale");
        } else {
            // 用户选择了"不再询问"
            Logger.e("tubage:denie Location permission");
            PermissionHelper.openAppSettings();
        }
    }

    /**
     * The three modes have different ranges: distance 0.10 to 99.99 with two decimals, calories
     * 0.1 to 9999, and time 1 to 999, the last two with decimal entry disabled. The sheet is shown
     * before its listener is attached.
     */
    public final void showTargetInputDialog() {
        NumberInputDialog numberInputDialog = null;
        if(mode == 0){
            //公里 xx.xx
            numberInputDialog = new NumberInputDialog(getContext(),getResources().getString(R.string.run_main_settarget), 30.0f,
                    0.10f,
                    99.99f,
                    2,unit);
        } else if(mode == 2){
            //卡路里的
            numberInputDialog = new NumberInputDialog(getContext(),getResources().getString(R.string.run_main_settarget), 30.0f,
                    0.1f,
                    9999.0f,
                    0, unit);
            numberInputDialog.setDecimalEnabled(false);
        } else {
            // 时间的
            numberInputDialog = new NumberInputDialog(getContext(),getResources().getString(R.string.run_main_settarget), 30.0f,
                    1.0f,
                    999.0f,
                    0,unit);
            numberInputDialog.setDecimalEnabled(false);
        }
        numberInputDialog.getBottomSheet().showBottom();
        numberInputDialog.setInputListener(number -> {
            if(inputListener != null) {
                // Time and calorie input is truncated to an int, so 45.0 shows "45" and checks
                // preset "45" if one exists.
                if(mode == 2 || mode == 1){
                    int intvalue = (int) number;
                    String text = String.valueOf(intvalue);
                    Logger.e("tubage:setInputNumListener " + text +" :" +intvalue);
                    resetCheckBoxState(intvalue);
                    // Text is set after the check state changes, so the typed value is what stays
                    // displayed.
                    targetValueView.setText(text);
                    inputListener.inputNum(number);
                } else {
                    // For distance the float's string form is used. "5.0" has zero fraction
                    // digits, so preset "5" is checked while "5.0" is shown. "5.25" unchecks all
                    // presets and shows "5.25". Input whose text has no dot after the first
                    // character changes nothing.
                    String text = "" + number;
                    Logger.e("tubage:setInputNumListener " + number +" :" +text);
                    if(text.indexOf(".") > 0){
                        int decimals = Integer.valueOf(text.substring(text.indexOf(".") +1));
                        Logger.e("tubage:setInputNumListener decimals " + decimals);
                        if(decimals == 0){
                            int intvalue = (int) number;
                            Logger.e("tubage:setInputNumListener intvalue " + String.valueOf(intvalue));
                            resetCheckBoxState(intvalue);
                            targetValueView.setText(text);
                            Logger.e("tubage:setInputNumListener setText " + text);
                            inputListener.inputNum(number);
                        } else {
                            uncheckSelected();
                            targetValueView.setText(text);
                           inputListener.inputNum(number);
                        }


                    }
                }
            }
        });
    }

    /**
     * The GPS dialog cannot be cancelled. On dismiss it waits 500 ms through the activity stack
     * and then requests the location permissions, without checking whether GPS was turned on.
     */
    public final void showGpsDialog(YmBasicActivity currentActivity) {
        GpsDialogFragment dialogFragment = new GpsDialogFragment();
        dialogFragment.setCheckBoxHidden(true);
        dialogFragment.setDetailText(getString(R.string.run_no_open_gps));
        dialogFragment.show(currentActivity.getSupportFragmentManager(), "GpsDialogFragment");
        dialogFragment.setCancelable(false);
        dialogFragment.setDismissListener2(() -> {
            Logger.e("tubage:gps dialog dismiss");
            ActivityStack.getInstance().postDelayed(() -> {
                Logger.e("tubage:request permission");
                requestLocationPermission();
            }, 500L);
        });
    }

    /**
     * Checks the preset whose text equals num. Otherwise it clears the selection.
     */
    public final void resetCheckBoxState(int num){
        // Matching uses the integer's decimal text, so 5 matches a preset "5" but never "5.0".
        List<String> currentIntValues = Arrays.asList(intValues);
        if(currentIntValues.contains("" + num)){
            Logger.e("tubage:setInputNumListener resetCheckBoxState " + num);
            checkedButton = (RadioButton) targetGroup.getChildAt(currentIntValues.indexOf("" + num));
            checkedButton.setChecked(true);
        } else {
            Logger.e("tubage:setInputNumListener resetCheckBoxState111 ");
            uncheckSelected();
        }
    }

    /**
     * Unchecks the remembered button directly as well as clearing the group, so both lose their
     * checked state.
     */
    public final void uncheckSelected() {
        if (this.checkedButton != null) {
            checkedButton.setChecked(false);
        }
        targetGroup.clearCheck();
    }

    /**
     * Taps are ignored while a location check is still in progress.
     */
    public void onSaveAndGoClicked() {
       if(!requestingLocation){
           requestingLocation = true;
           checkPermissions();
       }
    }

    public void setInputListener(NumberInputDialog.InputListener inputListener) {
        this.inputListener = inputListener;
    }

    /**
     * Reports the current mode to the contract's view interface.
     */
    @Override
    public int  getType() {
        return mode;
    }



    /**
     * Without a stored path for this user, it only opens the permission screen and saves nothing.
     * Otherwise it posts an empty flag event, saves the displayed text as the target for this user
     * and mode, shows a toast, opens the running page, and finishes the host activity.
     */
    public void saveTargetAndFinish() {

        int userId = RunningConfig.getUserInfo().getUserId();
        String path = RunSettingCache.Companion.getPath(getContext().getApplicationContext(), userId);
        if(StringUtil.isNullOrEmpty(path)){
            RunPremissionActivity.to(getActivity());
        } else {
            EventBus.getDefault().post(new FlagHolder.EmptyFlags());
            RunTargetCache.Companion.saveTargetJson(getContext().getApplicationContext(), userId, mode, targetValueView.getText().toString());
            showToast(com.fenvatia.haoqing.running.R.string.run_target_save_success);
            RunningPageActivity.toActivity(getActivity(), 1, mode,"");
            getActivity().finish();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only these two views have this listener. Analytics tracking is recorded after whichever
        // action runs.
        if (v.getId() == R.id.run_set_target_layout){
            showTargetInputDialog();
        } else if (v.getId() == R.id.run_target_saveandgo_btn){
            onSaveAndGoClicked();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    @Override
    public void onDestroy() {
        // Resets the guard when the screen goes away, so a pending request does not leave it set.
        super.onDestroy();
        requestingLocation = false;
    }

}
