/*
 * Opens the weight-analysis home page. The shared ReportDataManager is reset, the layout is
 * installed through a left-edge SwipeBack wrapper, and a UserReportCurveFragment fills the content
 * area. The more button opens WeightReportDetailActivity and logs an analytics event, and every
 * resume logs a page-view event. The report data is reset again on destroy, so each visit starts
 * from a cleared manager.
 */
package com.fenvatia.scale.ui.activity.report;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.hannesdorfmann.swipeback.Position;
import com.hannesdorfmann.swipeback.SwipeBack;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.ActivityStack;
import unnamed.AnalyticsTracker;
import com.fenvatia.scale.common.report.ReportFormatter;
import com.fenvatia.scale.logic.report.manager.ReportDataManager;
import com.fenvatia.scale.ui.activity.report.detail.WeightReportDetailActivity;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;

/**
 * 体重分析首页
 */
public class UserReportActivity extends FenvatiaBaseActivity implements View.OnClickListener{

	public UserReportCurveFragment mUserReportCurveFragment;
    public UserReportFragment mUserReportFragment;

    private Button mMoreButton;

    private ReportFormatter mConfigManager;

    public LinearLayout mBackButton;
    public LinearLayout mReportBackgroundLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        needSwipeBack = false;

        // This runs before the fragment is created, so the fragment starts from reset manager
        // state.
        ReportDataManager.getInstance(getApplicationContext()).reset();

        ActivityStack.getInstance().addActivity(this);
        needSwipeBack = false;

        // The layout is set through SwipeBack rather than the activity's own setContentView.
        // initFragments looks up its views afterwards, so it must run after this call.
        SwipeBack.attach(this, Position.LEFT)
                .setContentView(R.layout.activity_user_report)
                .setOnInterceptMoveEventListener(new UserReportMoveInterceptListener(this));

        mConfigManager = ReportFormatter.getInstance();

        initFragments();
	}

    private void initFragments() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        mUserReportCurveFragment = new UserReportCurveFragment();
        ft.replace(R.id.content, mUserReportCurveFragment);
        ft.commitAllowingStateLoss();

        mReportBackgroundLayout = (LinearLayout) findViewById(R.id.report_background_layout);

        mMoreButton = (Button) findViewById(R.id.more);
        mMoreButton.setOnClickListener(this);
    }

	@Override
    public void onBackClick(View v) {
        onBackPressed();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UserReportCurveFragment.instanceCount) {
        }
	}

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clearing again on destroy leaves no report data in the manager once this page is gone.
        ReportDataManager.getInstance(getApplicationContext()).reset();
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
            case R.id.more:
                WeightReportDetailActivity.toActivity(this, 0, 5);
                AnalyticsTracker.onEvent("c_home_briefreport_edit");
                break;
		default:
			break;
		}
	}

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.onEvent("c_home_briefreport_pv");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /** A drag on a view that can still scroll that way (the report's charts) stays with that view. */
    private static class UserReportMoveInterceptListener implements SwipeBack.OnInterceptMoveEventListener {
        UserReportMoveInterceptListener(UserReportActivity activity) {
        }

        @Override
        public boolean isViewDraggable(View v, int delta, int x, int y) {
            return v.canScrollHorizontally(-delta);
        }
    }
}
