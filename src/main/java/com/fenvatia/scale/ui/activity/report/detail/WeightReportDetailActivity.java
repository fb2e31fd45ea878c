/*
 * Opens the weight report detail screen. onCreate reads the detail type and the date number from
 * the launch extras. It then reuses the detail fragment already in the content container, or adds
 * a new one that carries those extras as arguments. It builds a ReportDetailPresenter over that
 * fragment with both values and takes the title text from it. The presenter is released in
 * onDestroy, and the static toActivity helpers build the launching intents.
 */
package com.fenvatia.scale.ui.activity.report.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.common.FragmentHelper;
import com.fenvatia.scale.common.report.ReportFormatter;
import com.fenvatia.scale.ui.activity.report.data.ReportDataManager;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.scale.ui.view.CustomTextView;

import java.util.Date;

public class WeightReportDetailActivity extends FenvatiaBaseActivity {

    public static final String SHOW_DETAIL_TYPE = "show_detail_type";
    public static final String DATE = "date";
    public static final String DATE_NUM = "date_num";
    public static final String START_DATE_NUM = "start_date_num";
    public static final String END_DATE_NUM = "end_date_num";

    private CustomTextView titleView;

    private ReportDetailPresenter presenter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight_report_detail);
        // Both stay 0 when the intent has no extras, and the presenter then gets 0 for both.
        int sourceType = 0;
        int dateNum = 0;
        ActivityStack.getInstance().addActivity(this);
        titleView = findViewById(R.id.weight_report_detail_title);
        // Looking the fragment up first means a fragment restored by the FragmentManager after
        // re-creation is reused, so only one sits in the container. Only a newly made fragment
        // gets the extras as arguments.
        WeightReportDetailFragment fragment = (WeightReportDetailFragment) FragmentHelper.findFragment(getSupportFragmentManager(), R.id.weight_report_detail_content);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // 查看详解方式
            sourceType = extras.getInt(SHOW_DETAIL_TYPE,0);
            dateNum = extras.getInt(DATE_NUM, 0);
        }
        if (fragment == null) {
            fragment = WeightReportDetailFragment.newInstance();
            if (extras != null) {
                fragment.setArguments(extras);
            }
            FragmentHelper.addFragment(getSupportFragmentManager(), fragment, R.id.weight_report_detail_content);
        }
        // A new presenter is built on every onCreate, including when the fragment was reused.
        presenter = new ReportDetailPresenter(fragment, ReportDataManager.getInstance(), ReportFormatter.getInstance(), dateNum,sourceType);

        titleView.setText(presenter.getTitle());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(presenter!=null){
            presenter.release();
        }
    }

    public static void toActivity(Context context){
        Intent intent = new Intent(context, WeightReportDetailActivity.class);
        context.startActivity(intent);
    }

    /**
     * onCreate reads only SHOW_DETAIL_TYPE and DATE_NUM, so from this launch the presenter gets
     * date number 0. The Date itself still reaches the fragment, because the whole extras bundle
     * becomes its arguments.
     */
    public static void toActivity(Context context, Date date, int sourceType) {
        Intent intent = new Intent(context, WeightReportDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(DATE, date);
        bundle.putInt(SHOW_DETAIL_TYPE, sourceType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The DATE_NUM set here is the value handed to ReportDetailPresenter. For example,
     * toActivity(ctx, 5, 2) gives the presenter dateNum 5 and sourceType 2.
     */
    public static void toActivity(Context context, int dateNum, int sourceType) {
        Intent intent = new Intent(context, WeightReportDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(DATE_NUM, dateNum);
        bundle.putInt(SHOW_DETAIL_TYPE, sourceType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
