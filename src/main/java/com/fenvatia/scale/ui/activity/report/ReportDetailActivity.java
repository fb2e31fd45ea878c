/*
 * Hosts the history-record edit screen. onCreate places a ReportDetailFragment in the content
 * container, then wires the title bar's back and edit buttons to it. The edit button flips delete
 * mode, which the fragment applies to its list and delete bar. Both the back button and system
 * back go through the fragment's close, so any delete result is set before finishing. On destroy
 * the shared ReportDetailManager instance is released.
 */
package com.fenvatia.scale.ui.activity.report;

import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.logic.report.manager.ReportDetailManager;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;

/**
 * 体重分析-历史记录编辑页
 */
public class ReportDetailActivity extends FenvatiaBaseActivity implements View.OnClickListener{
    private static final String TAG = "ReportDetailActivity";

    private LinearLayout mBackLayout;

    private ReportDetailFragment mReportDetailFragment;

    public Button mEditButton;

    public boolean mToDeleteMode = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_detail);
        ActivityStack.getInstance().addActivity(this);

        // The fragment must exist before initViews hands it the edit button. Its view is created
        // later, when the transaction runs.
        mReportDetailFragment = new ReportDetailFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content, mReportDetailFragment);
        ft.commitAllowingStateLoss();

        initViews();
    }

    private void initViews() {
        mBackLayout = (LinearLayout) findViewById(R.id.back);
        mBackLayout.setOnClickListener(this);

        mEditButton = (Button) findViewById(R.id.edit);
        mEditButton.setOnClickListener(this);

        mReportDetailFragment.setEditButton(mEditButton);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mReportDetailFragment.close();
                break;
            case R.id.edit:
                // The flag starts false, so the first tap enters delete mode and shows the cancel
                // label. The next tap leaves delete mode and restores the edit label.
                mToDeleteMode = !mToDeleteMode;
                mReportDetailFragment.toDeleteMode(mToDeleteMode);
                if (mToDeleteMode) {
                    mEditButton.setText(R.string.btnCancel);
                } else {
                    mEditButton.setText(R.string.menberEdit);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ReportDetailManager.getInstance(getBaseContext())
                .release();
    }

    @Override
    public void onBackPressed() {
        // super is not called, because the fragment's close finishes the activity itself after
        // recording any deletion result.
        if (mReportDetailFragment != null) {
            mReportDetailFragment.close();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
