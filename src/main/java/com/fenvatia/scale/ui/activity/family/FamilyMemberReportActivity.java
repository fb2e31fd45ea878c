/*
 * Shows a family member's report in an embedded web fragment. The launcher passes the member bean
 * as an extra. onCreate adds the fragment and sets up the title bar. The page loads only after the
 * fragment calls complete(): at that point initData reads the bean, sets the title to the member's
 * name and loads the report URL built from the member's user id. The title's action icon opens the
 * weight history for the same member, using the bean read in initData.
 */
package com.fenvatia.scale.ui.activity.family;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.scale.ui.activity.main.NativeWebFragment;
import com.fenvatia.scale.ui.activity.main.WebCallbacks;
import com.fenvatia.scale.ui.activity.zalvadex.history.WeightHistoryActivity;
import com.fenvatia.scale.ui.basic.FenvatiaBasicActivity;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.utils.common.StringUtils;

/**
 * 亲友报告页面
 *
 */
public class FamilyMemberReportActivity extends FenvatiaBasicActivity implements WebCallbacks.WebCallback {

    /**
     * The base ends with the targetUserId query parameter, so appending a user id such as 42 fills
     * that parameter with 42.
     */
    public static String REPORT_URL = "https://reports.example/bulletin/?targetUserId=";

    private NativeWebFragment webFragment;
    private CustomTitleView titleView;

    private FamilyMemberInfoBean memberInfo;

    /**
     * Stores the bean under "familyMemberInfo", the key initData reads back with
     * getSerializableExtra, so the bean must be Serializable.
     */
    public static void goFamilyReport(Activity act, FamilyMemberInfoBean familyMemberInfoBean){
        Intent intent = new Intent(act,FamilyMemberReportActivity.class);
        intent.putExtra("familyMemberInfo",familyMemberInfoBean);
        act.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_familymember_report);
        initView();
    }

    private void initView() {
        webFragment = new NativeWebFragment();
        webFragment.setWebCallback(this);
        // The fragment is swapped into the container. Its callback to complete() is what later
        // triggers initData.
        getSupportFragmentManager().beginTransaction().replace(R.id.webFragment_layout,webFragment).commit();

        titleView = (CustomTitleView) findViewById(R.id.id_family_report_title);
        titleView.getShowSaveView().setImageResource(R.drawable.ic_weight_summary_more);
        // Forces the action icon to a 24dp square.
        titleView.getShowSaveView().getLayoutParams().height = DensityUtil2.dp2px(24f);
        titleView.getShowSaveView().getLayoutParams().width = DensityUtil2.dp2px(24f);
        titleView.getShowSaveView().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // memberInfo is assigned only in initData, so a click before complete() has run
                // passes null.
                WeightHistoryActivity.goFamily(FamilyMemberReportActivity.this, -1, memberInfo);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Called by the web fragment through WebCallback; page data is loaded only from here.
     */
    @Override
    public void complete() {
        initData();
    }

    private void initData() {
        if(getIntent() !=null){
            memberInfo = (FamilyMemberInfoBean) getIntent().getSerializableExtra("familyMemberInfo");
            // Without a bean in the intent, the title and page are left unset.
            if(memberInfo != null) {
                titleView.setTitleText(memberInfo.getRealName());

                String url = REPORT_URL + memberInfo.getUserId();
                if(StringUtils.isNotEmpty(url)){
                    webFragment.loadPage(url);
                }
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
