/*
 * Hosts the weighing-sign list screen. onCreate sets the layout, places a new WeighingSignFragment
 * in the content container, and then wires the title and the save control. Each time the screen is
 * created it stores the current time as the current user's last check time. The save control opens
 * WeighingSignSettingActivity.
 */
package com.fenvatia.scale.ui.activity.weighingsign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.fenvatia.scale.R;
import com.fenvatia.scale.preferences.WeighingSignSettings;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.scale.ui.view.CustomTitleView;

public class WeighingSignActivity extends FenvatiaBaseActivity implements View.OnClickListener {

    private final String tag = "WeighingSignActivity";

    private WeighingSignFragment fragment;
    private LinearLayout saveLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weighing_sign);
        fragment = new WeighingSignFragment();
        // replace() removes whatever fragment is already in the container, so the container only
        // ever holds this one list fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.weighingsign_content, fragment).commit();
        initViews();
        initExtras();
    }

    private void initExtras() {
    }

    private void initViews(){
        CustomTitleView titleView = findViewById(R.id.weighingsign_title);
        UserBase user = UserManager.getInstance().getUserBase();
        // The title's right-side mode 4 is set only for a main user aged 18 or over; everyone else
        // keeps the default title.
        if(user.isMainUser() && user.getAge() >= 18){
            titleView.setRightShowMode(4);
        }
        saveLayout = findViewById(R.id.imgSave);
        saveLayout.setOnClickListener(this);
        long now = DateUtils2.getCurrentMillis();
        // The visit time is stored per user id, so switching users keeps separate last-check
        // times.
        WeighingSignSettings.saveLastCheckTime(user.getUserId(), now);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the field is dropped here; the fragment manager still owns the fragment and ends
        // its lifecycle itself.
        fragment = null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.imgSave:
                startActivity(new Intent(this, WeighingSignSettingActivity.class));
                break;
        }
    }

    /**
     * Starts the screen with no extras, so any context that can start an activity can open it.
     */
    public static void toActivity(Context context){
        Intent intent = new Intent(context, WeighingSignActivity.class);
        context.startActivity(intent);
    }


}
