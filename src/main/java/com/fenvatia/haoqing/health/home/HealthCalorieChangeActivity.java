/*
 * Lets the user edit a daily calorie value and hands it back to the launching activity. to()
 * starts it with the current value and a recommend-intake type. onCreate fills the field and
 * attaches a watcher that caps input at 9999, and loadRecommendIntake fetches a recommended intake
 * that a reset button can write into the field. The resetPressed flag links a reset click to the
 * next text change, so isResetRecommend records whether the final value came from that reset. A
 * back press, from the system or the title bar, checks the value and, if it passes, returns result
 * code 2 with calorieValue and isResetRecommend.
 */
package com.fenvatia.haoqing.health.home;

import observer.HttpObserver;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.health.HealthRepository;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.databinding.ActivityHealthCalorieChangeBinding;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.view.BubbleLayout;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.lib.application.BaseApplication;

import app.logging.FileLogger;

import io.reactivex.disposables.Disposable;

import display.DensityUtil;

import app.ui.ViewClickKt;

import app.date.StringUtil;

import app.util7.FontCache;
import app.util7.StatusBarUtils;
import app.util7.KeyboardUtil;

public class HealthCalorieChangeActivity extends BaseMVPViewBindingActivity<BasePresenter2, ActivityHealthCalorieChangeBinding> {
    public CustomTitleView titleView;
    public EditText inputField;

    /**
     * Value passed in by to(), or 0 if the extra is missing.
     */
    public int nowCalorie;
    /**
     * Type 2 makes isResetRecommend start true and keeps the reset button disabled after the
     * recommendation loads.
     */
    public int intakeType;
    public int recommendedIntake;
    /**
     * Set by a reset click and cleared by the next afterTextChanged, which reads it.
     */
    public boolean resetPressed;
    public TextView messageView;
    /**
     * Sent back to the caller. It stays true only if the last change came from a reset, or if type
     * 2 was passed and the text was never edited.
     */
    public boolean isResetRecommend;

    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    /**
     * Request code 1. The result is delivered to the given activity's onActivityResult.
     */
    public static void to(Activity activity, int calorie, int recommendIntakeType) {
        Intent intent = new Intent(activity, HealthCalorieChangeActivity.class);
        intent.putExtra("nowCalorie", calorie);
        intent.putExtra("recommendIntakeType", recommendIntakeType);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public void onBackPressed() {
        FileLogger.debug("tomas", " onBackPressed");
        // While toggleKeyboard returns true, a back press only hides the keyboard and the screen
        // stays open.
        if (KeyboardUtil.toggleKeyboard(this, inputField)) {
            KeyboardUtil.hideKeyboard(inputField);
            return;
        }

        String calorieText = inputField.getText().toString().trim();
        if (StringUtil.isNullOrEmpty(calorieText)) {
            showToast(R.string.health_calorie_change_warning_empty);
            return;
        }

        int newCalorie = Integer.parseInt(calorieText);
        // Only 1 to 9999 is accepted. For example, 0 or 10000 shows a toast and the screen stays
        // open.
        if (newCalorie <= 0 || newCalorie > 9999) {
            showToast(R.string.health_calorie_change_warning_out);
            return;
        }

        Intent backIntent = new Intent(this, HealthPunchHomeActivity.class);
        backIntent.putExtra("calorieValue", newCalorie);
        backIntent.putExtra("isResetRecommend", this.isResetRecommend);
        this.setResult(2, backIntent);
        this.finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView = getBinding().titleView;
        inputField = getBinding().inputValue;
        messageView = getBinding().tvMessage; // 初始化 messageView
        nowCalorie = getIntent().getIntExtra("nowCalorie", 0);
        intakeType = getIntent().getIntExtra("recommendIntakeType", 0);
        isResetRecommend = intakeType == 2;
        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setLightStatusBarMode(this, true);
        inputField.setTypeface(FontCache.getBoldTypeface(this));
        // The text is set before the watcher is added, so this does not fire afterTextChanged and
        // isResetRecommend keeps the value taken from the type.
        inputField.setText(String.valueOf(nowCalorie));

        inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                final String value = s.toString().trim();
                // A manual edit enables the reset button and clears isResetRecommend. An edit
                // caused by a reset keeps the button disabled and sets isResetRecommend. Example:
                // a reset click sets the flag, this pass disables the button, sets
                // isResetRecommend to true and clears the flag, and the next keystroke turns it
                // back to false.
                binding.tvResetIntake.setEnabled(!resetPressed);
                isResetRecommend = resetPressed;
                if (resetPressed) {
                    resetPressed = false;
                }

                // The isDigits check runs before parseDouble so that it only sees digits. Typing
                // 12345 shows a toast and replaces the text with 9999, cursor at the end. That
                // setText runs this watcher again, and with the flag already cleared
                // isResetRecommend becomes false.
                if (StringUtil.hasValue(value) && StringUtil.isDigits(value) &&
                        Double.parseDouble(value) > 9999) {
                    showToast(R.string.health_calorie_change_warning_range);
                    inputField.setText("9999");
                    inputField.setSelection(inputField.getText().length());
                }
            }
        });

        loadRecommendIntake();
        setupBubbleTip();
    }

    public final void setupBubbleTip() {
        getBinding().bubbleIntakeSetTip.setBubbleColor(ContextCompat.getColor(BaseApplication.mContext, com.fenvatia.haoqing.base.view.R.color.color_change_intake_tip));
        getBinding().bubbleIntakeSetTip.setBubbleRadius(DensityUtil.dpToPx(10.0F));
        getBinding().bubbleIntakeSetTip.setLook(BubbleLayout.Look.TOP);
        getBinding().bubbleIntakeSetTip.setLookPositionCenter(true);
        getBinding().bubbleIntakeSetTip.setLookLength(DensityUtil.dpToPx(9.0F));
        getBinding().bubbleIntakeSetTip.setLookWidth(DensityUtil.dpToPx(20.0F));
    }


    public final void loadRecommendIntake() {
        // The button stays disabled until a recommendation arrives, and then is enabled only when
        // intakeType is not 2.
        binding.tvResetIntake.setEnabled(false);
        HealthRepository repository = new HealthRepository();
        repository.getRecommendCalorie().subscribe(new HttpObserver<HttpResponse<JSONObject>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(HttpResponse<JSONObject> jsonObjectHttpResponse) {
                // A missing response, data or inTake key leaves the message and the button as they
                // were.
                if (jsonObjectHttpResponse != null && jsonObjectHttpResponse.getData() != null &&
                        jsonObjectHttpResponse.getData().get("inTake") != null) {
                    int intake = jsonObjectHttpResponse.getData().getIntValue("inTake");
                    recommendedIntake = intake;
                    messageView.setText(getResources().getString(R.string.health_calorie_dialog_message, intake + ""));
                    binding.tvResetIntake.setEnabled(intakeType != 2);
                    return;
                }

            }

            @Override
            public void onError(Throwable e) {
                // A failure is only logged, and the button stays disabled.
                FileLogger.error("tomas ", "getRecommendCalorie + " + e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
        // These listeners are set right after subscribing, without waiting for the response. The
        // title back button goes through the same checks as the system back.
        titleView.setBackOnClickListener(v -> HealthCalorieChangeActivity.this.onBackPressed());
        // Clicks are throttled to one per 1000 ms and ignored while recommendedIntake is still 0.
        // The setText below runs the watcher, which reads resetPressed.
        ViewClickKt.setThrottledClickListener(binding.tvResetIntake, 1000L, v -> {
            if (recommendedIntake > 0) {
                resetPressed = true;
                binding.tvResetIntake.setEnabled(false);
                inputField.setText(String.valueOf(recommendedIntake));
                inputField.setSelection(inputField.getText().length());
            }
            // The Kotlin click callback needs a return value when written in Java, so null is
            // returned.
            return null;
        });
    }
}
