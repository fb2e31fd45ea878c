/*
 * Lets the user edit a daily calorie intake. The screen is started for result with the current
 * value and returns the validated number when the user leaves it. onCreate pre-fills the input
 * from "nowCalorie", caps typed numbers above 9999, and fetches a recommended intake to show in
 * the message text. Back, from the system or the title bar, first hides the keyboard if it is
 * showing. Otherwise it accepts 1 to 9999, sets result code 2 with "calorieValue" and finishes;
 * empty or out-of-range input shows a toast and keeps the screen open.
 */
package com.fenvatia.scale.ui.activity.health.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.ui.activity.bindphone.KeyboardUtils2;
import com.fenvatia.haoqing.health.HealthModel;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class HealthCalorieChangeActivity extends BaseMVPActivity {
    @BindView(R.id.input_value)
    EditText mInputEd;
    @BindView(R.id.tv_message)
    TextView mMessageTv;
    @BindView(R.id.title_view)
    CustomTitleView customTitleView;

    /**
     * Value passed in by the caller, used only as the input's initial text.
     */
    private int initialCalorie;

    private int pendingCalorie;

    /**
     * Fetches the recommended intake and also routes the title bar's back button through
     * onBackPressed.
     */
    private void loadRecommendedCalorie() {
        HealthModel  habitService = new HealthModel();
        habitService.getRecommendCalorie().subscribe(new Observer<HttpResponse<JSONObject>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<JSONObject> jsonObjectHttpResponse) {

                // The message is updated only when the response, its data and its "inTake" entry
                // are all present; otherwise the layout's own text stays.
                if (jsonObjectHttpResponse != null && jsonObjectHttpResponse.getData() != null&&  jsonObjectHttpResponse.getData().get("inTake") != null) {
                    // "inTake" is read as a float and passed through NumberUtils.roundToInt before
                    // being formatted into the message string.
                    int calorie = NumberUtils.roundToInt(jsonObjectHttpResponse.getData().getFloat("inTake"));

                    mMessageTv.setText(getResources().getString(R.string.health_calorie_dialog_message, "" + calorie));
                }

            }

            @Override
            public void onError(Throwable e) {
                // Failures are only logged; the screen stays usable with the default message.
                Log.e("jdoe ", "getRecommendCalorie + " + e.toString());
            }

            @Override
            public void onComplete() {
            }
        });

        // Uses onBackPressed, so the title button gets the same keyboard and validation handling
        // as the system back key.
        customTitleView.setBackOnClickListener(view -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);

        });

    }

    /**
     * Request code 1; on success the caller receives result code 2 with the int extra
     * "calorieValue".
     */
    public  static  void to(Activity context, int calories){
        Intent intent = new Intent(context , HealthCalorieChangeActivity.class);

        intent.putExtra("nowCalorie" , calories);
        context.startActivityForResult(intent , 1);
    }


    @Override
    public void onBackPressed() {

        Log.d("jdoe", " onBackPressed");
        // With the keyboard open, the first back press only closes it and the screen stays.
        if (KeyboardUtils2.isKeyboardShowing(this, mInputEd)) {
            KeyboardUtils2.hideKeyboard(mInputEd);
        } else {
            String inputCalorie = mInputEd.getText().toString();
            if ( StringUtils.isEmpty(inputCalorie)){
                Toast.makeText(this, "摄入值不能为空", Toast.LENGTH_SHORT).show();
            }else {
                int calorieValue = Integer.parseInt(inputCalorie);
                // Accepted range is 1 to 9999 inclusive, so 0 and negative values are rejected.
                if (calorieValue <= 0 || calorieValue > 9999) {
                    Toast.makeText(this, "摄入值不在范围内", Toast.LENGTH_SHORT).show();
                }else{

                    // The intent only carries the extra back through setResult; its target class
                    // starts nothing.
                    Intent intent = new Intent(this, HealthPunchHomeActivity.class);
                    intent.putExtra("calorieValue",calorieValue);
                    // Result code 2 rather than RESULT_OK, so callers must test for 2.
                    setResult(2, intent);
                    finish();
                }

            }

        }


    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Defaults to 0 when the caller passes no "nowCalorie".
        initialCalorie = getIntent().getIntExtra("nowCalorie",0);
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setStatusBarDarkMode(this, true);
        mInputEd.setTypeface(FontUtils.getTypeface(this));
        mInputEd.setText(String.valueOf(initialCalorie));
        mInputEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 当文本内容改变时触发的方法
                if ( StringUtils.isNumeric(editable.toString()) && Double.parseDouble(editable.toString()) > 9999) {
                    showToast("最多不能超过9999");
                    mInputEd.setText("9999");
                    mInputEd.setSelection(mInputEd.getText().length());
                }
            }
        });
        // Runs after the input is set up; it also installs the title bar back handler.
        loadRecommendedCalorie();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_calorie_change;
    }


}
