/*
 * Shows a family member's report in a web fragment and lets the title bar's icon open that
 * member's weight history. onCreate builds the fragment and title bar. The member from the intent
 * is read, and its report URL loaded, only when complete() is called, so the fragment must already
 * exist by then.
 */
package com.fenvatia.haoqing.ui.activity.family;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.date.DensityUtils;
import app.date.StringUtil;
import app.extras.ScaleRouter;
import app.routing.ServiceLocator;
import app.routing.WebPageFragment;
import app.util7.StatusBarUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.main.Completable;
import com.fenvatia.haoqing.ui.base.BaseMVPActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public class FamilyMemberReportActivity extends BaseMVPActivity implements Completable {
    /**
     * initData appends the member's userId directly to this prefix. For example, userId 42 gives
     * the prefix followed by 42.
     */
    public static String REPORT_URL = "https://reports.example/bulletin/?targetUserId=";
    public WebPageFragment reportFragment;
    public FamilyMemberInfoBean memberInfo;
    public CustomTitleView titleView;

    /**
     * The bean travels as a Serializable extra under "familyMemberInfo", the same key initData
     * reads back.
     */
    public static void goFamilyReport(Activity activity, FamilyMemberInfoBean bean){
        Intent intent = new Intent(activity,FamilyMemberReportActivity.class);
        intent.putExtra("familyMemberInfo",bean);
        activity.startActivity(intent);
    }

    private void initView(){
        reportFragment = ServiceLocator.serviceOf().createBlankFragment(this);
        // Replaces whatever is in webFragment_layout. initData later calls loadUrl on this
        // fragment, so initView has to run before it.
        getSupportFragmentManager().beginTransaction().replace(R.id.webFragment_layout,(Fragment) reportFragment).commit();

        titleView = findViewById(R.id.id_family_report_title);
        // The title bar's save view is reused as a 24dp "more" icon.
        titleView.getShowSaveView().setImageResource(R.drawable.ic_weight_summary_more);
        titleView.getShowSaveView().getLayoutParams().height = DensityUtils.dpToPx(this, 24.0F);
        titleView.getShowSaveView().getLayoutParams().width =DensityUtils.dpToPx(this, 24.0F);

        titleView.getShowSaveView().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                // Sends the member with flag 1 and a date number of -1 to the weight history
                // screen. memberInfo is still null if this is tapped before initData has run.
                bundle.putSerializable("FAMILY_MEMBER_BEAN", memberInfo);
                bundle.putInt("FAMILY_MEMBER_MEMBER", 1);
                bundle.putInt("DATE_NUM", -1);
                ScaleRouter.openNewWeightHistory(FamilyMemberReportActivity.this, bundle);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void initData(){
        if(getIntent() != null){
            memberInfo = (FamilyMemberInfoBean) getIntent().getSerializableExtra("familyMemberInfo");
            // If no member came with the intent, both the title and the report stay empty.
            if(memberInfo != null){
                titleView.setTitleText(memberInfo.getRealName());

                String reportUrl = REPORT_URL + memberInfo.getUserId();
                if(StringUtil.hasValue(reportUrl)) {
                    reportFragment.loadUrl(reportUrl);
                }
            }
        }
    }
    @Override
    public void complete() {
        initData();
    }

    @Override
    public BasePresenter2 createPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_familymember_report;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setFullScreenTransparent(this, false);

        initView();
    }
}
