/*
 * Lets the user pick one of three types with radio buttons and hands the choice back to the caller
 * as the "type" int extra with RESULT_OK. The "type" extra of the launching intent (default 1)
 * picks the starting button. Tapping a row layout checks its radio button, and the group's
 * listener turns the checked id into `selectedType`. The result is set only when back is pressed,
 * so that is the one path that returns the choice. A type value is both an index into
 * `radioButtons` and `radioIds` and the number returned: 0 is the "three" button, 1 the "one"
 * button and 2 the "two" button.
 */
package com.fenvatia.scale.ui.activity.weighingsign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;

public class WeighingSignSettingTypeActivity extends FenvatiaBaseActivity implements View.OnClickListener {
    public static final String TAG = "WeighingSignSettingTypeActivity";


    /**
     * Filled in `bindViews` in the same order as `radioIds`, so `radioButtons[t]` is the button
     * for type t.
     */
    private RadioButton[] radioButtons = new RadioButton[3];
    private RadioGroup radioGroup;
    /**
     * The order fixes the mapping from type to button: type 0 is the "three" button, type 1 the
     * "one" button, type 2 the "two" button.
     */
    private int[] radioIds = {
            R.id.weighingsign_setting_type_three, R.id.weighingsign_setting_type_one,
            R.id.weighingsign_setting_type_two};
    /**
     * Default type 1, the same default used when the intent carries no "type" extra.
     */
    private int selectedType = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weighingsign_setting_type);
        bindViews();
        initSelection();
    }

    private void bindViews() {
        this.findViewById(R.id.weighingsign_setting_type_layout_one).setOnClickListener(this);
        this.findViewById(R.id.weighingsign_setting_type_layout_two).setOnClickListener(this);
        this.findViewById(R.id.weighingsign_setting_type_layout_three).setOnClickListener(this);

        radioGroup = (RadioGroup) findViewById(R.id.weighingsign_setting_type_group);

        //类型列表
        for (int i = 0; i < 3; i++) {
            radioButtons[i] = (RadioButton) this.findViewById(radioIds[i]);
        }
    }

    private void initSelection() {
        // The extra is used directly as an array index, so it is expected to be 0, 1 or 2.
        selectedType = getIntent().getIntExtra("type", 1);
        // The listener is attached only after this call, so this first check does not go through
        // it; `selectedType` already holds the value read above.
        radioButtons[selectedType].setChecked(true);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                VdsAgent.onCheckedChanged(this, group, checkedId);
                // Any id other than the "one" and "two" buttons falls through to type 0, including
                // -1 when the group is cleared.
                if (checkedId == radioIds[1]) {
                    selectedType = 1;
                } else if (checkedId == radioIds[2]) {
                    selectedType = 2;
                } else {
                    selectedType = 0;
                }

            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Reuses the launching intent, so any other extras it carried go back to the caller along with
     * "type".
     */
    private void setResultType() {
        Intent intent = getIntent();
        intent.putExtra("type", selectedType);
        setResult(Activity.RESULT_OK, intent);
    }


    /**
     * The result is set here before finishing; leaving the screen any other way returns no type.
     */
    @Override
    public void onBackPressed() {
        setResultType();
        this.finish();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Maps each row layout to its button index, following the same order as `radioIds`.
        // Checking the button fires the group listener, which updates `selectedType`.
        switch (v.getId()) {
            case R.id.weighingsign_setting_type_layout_one:
                radioButtons[1].setChecked(true);
                break;
            case R.id.weighingsign_setting_type_layout_three:
                radioButtons[0].setChecked(true);
                break;
            case R.id.weighingsign_setting_type_layout_two:
                radioButtons[2].setChecked(true);
                break;
        }
    }
}
