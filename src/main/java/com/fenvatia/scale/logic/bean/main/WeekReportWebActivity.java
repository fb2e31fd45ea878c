/*
 * Shows a web page supplied through the launch intent inside a YouzanMallFragment, with two
 * overlays pushed down below the status bar and title bar. toActivity puts the URL and a fromType
 * of 22 into the intent. onCreate reads both, builds the fragment and positions the overlays
 * through initTitleLayout. It then adds the fragment and starts an asynchronous weekly
 * weight-count query. The query's callback can show the last-week banner only when the config tip
 * flag is off. Tapping the banner hides it and records the previous week's key, so the same check
 * skips that week later. Back presses go to the fragment first.
 */
package com.fenvatia.scale.logic.bean.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentTransaction;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.mall.ui.YouzanMallFragment;
import com.fenvatia.haoqing.common.ClickUtils;
import app.date.DensityUtils;
import app.util7.ResultCallback2;
import app.util7.StatusBarUtils;
import com.fenvatia.haoqing.ui.activity.YmBasicActivity;
import com.fenvatia.haoqing.ui.activity.main.appscore.AppScoreDialogType;
import com.fenvatia.haoqing.ui.activity.main.weekreport.WeekReportModel;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.NumberUtils;

import java.util.Calendar;

import app.registry.ServiceRegistry;
import rating.RatingService;

/**
 * Shows a web page in YouzanMallFragment, with two overlays placed under the title bar: an upgrade
 * tip and a last-week report banner.
 */
public class WeekReportWebActivity extends YmBasicActivity {
    /**
     * Host view for the web fragment; the transaction in onCreate adds the fragment by this view's
     * id.
     */
    FrameLayout container;
    private YouzanMallFragment webFragment;
    private String webUrl;
    RelativeLayout notReportLayout;
    AppCompatImageView notLastWeekClose;
    AppCompatTextView notLastWeekText;
    AppCompatImageView notLastWeekIcon;
    TextView upgradeTipView;
    /**
     * Set in initTitleLayout from app config and read later by the query callback. When it is true
     * the upgrade tip shows and the banner is suppressed.
     */
    private boolean tipsEnabled;

    /**
     * Needs notReportLayout and upgradeTipView already found, so onCreate calls it only after the
     * findViewById calls.
     */
    private void initTitleLayout() {
        // Top offset in pixels, equal to the status bar height plus the title bar dimension. For
        // example, 72 + 144 gives a 216 px top margin for both overlays.
        float height = StatusBarUtils.getStatusBarHeight(this) + getResources().getDimension(R.dimen.app_title_height);

        // The cast assumes the overlay's parent is a FrameLayout; any other parent type would
        // throw ClassCastException here.
        FrameLayout.LayoutParams notReport = (FrameLayout.LayoutParams) notReportLayout.getLayoutParams();
        notReport.setMargins(0, NumberUtils.toInt(height), 0, 0);
        notReportLayout.setLayoutParams(notReport);

        FrameLayout.LayoutParams upgradeParams = (FrameLayout.LayoutParams) upgradeTipView.getLayoutParams();
        upgradeParams.setMargins(0, NumberUtils.toInt(height), 0, 0);
        upgradeTipView.setLayoutParams(upgradeParams);
        upgradeTipView.setPadding(DensityUtils.dpToPx(16.0f), 0, 0, 0);

        // The visibility of this tip and the banner condition in onCreate both depend on this
        // single config value.
        tipsEnabled = ServiceRegistry.getInstance().getAppConfig().getBoolean("AC_oldweekreport_tips_enable");

        upgradeTipView.setVisibility(tipsEnabled ? View.VISIBLE : View.GONE);
        upgradeTipView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The rating prompt opens only when ClickUtils.isClickAllowed returns true for
                // this view id.
                if (ClickUtils.isClickAllowed(R.id.tv_week_report_upgrade_tip)) {
                    RatingService.getService().showRatingPrompt(AppScoreDialogType.TYPE_WEEKREPORT);
                }
                // The click is reported to analytics whether or not the prompt was allowed.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Every launch through this helper passes a fromType of 22; onCreate forwards it unchanged to
     * the fragment.
     */
    public static void toActivity( Context context, String webUrl) {
        Intent intent = new Intent(context, WeekReportWebActivity.class);
        intent.putExtra("web_url", webUrl);
        intent.putExtra("fromType", 22);
        context.startActivity(intent);
    }

    /**
     * Keeps -1 when the intent carries no "fromType" extra, which is also the default passed to
     * getIntExtra.
     */
    private int fromType = -1;

    /**
     * Back is consumed without leaving while the fragment's shouldExitOnBack() returns false.
     */
    @Override
    public void onBackPressed() {
        // If there is no fragment, the normal back behavior applies.
        if (webFragment == null) {
            super.onBackPressed();
        } else if (webFragment.shouldExitOnBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.applyImmersive(this);
        setContentView(R.layout.activity_week_report_web);
        container = (FrameLayout) findViewById(R.id.container);
        notReportLayout = findViewById(R.id.not_report_layout);
        notLastWeekClose = findViewById(R.id.not_lastweek_report_close);
        notLastWeekText = findViewById(R.id.not_lastweek_report_tv);
        notLastWeekIcon = findViewById(R.id.not_lastweek_report_icon);
        upgradeTipView = (TextView) findViewById(R.id.tv_week_report_upgrade_tip);

        Intent intent = getIntent();
        webUrl = intent.getStringExtra("web_url");
        fromType = intent.getIntExtra("fromType", -1);

        // Created before initTitleLayout, but only attached by the transaction below, after the
        // overlays are positioned.
        webFragment = YouzanMallFragment.newInstance(webUrl, fromType);
        initTitleLayout();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.container, webFragment);
        fragmentTransaction.commit();
        // The result arrives later. By then initTitleLayout has already set tipsEnabled, so the
        // check inside sees the config value.
        new WeekReportModel().queryWeekWeightCount(this, new ResultCallback2<WeekReportModel.WeekListState>() {
            @Override
            public void onResult(WeekReportModel.WeekListState data) {
                if (notReportLayout != null && !tipsEnabled) {
                    // Moves to Monday of the current week, then back one week, giving the key for
                    // last week's Monday. The banner click listener below computes the same key,
                    // and the two must stay identical for the stored close to match.
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);//设置星期一
                    calendar.add(Calendar.WEEK_OF_MONTH, -1);//前一周
                    int lastWeek = DateUtils2.getDateNum(calendar.getTime());

                    // The banner needs at least 5 in data.size and no prior close recorded for
                    // that week.
                    if (data.size >= 5 && !ServiceRegistry.getInstance().getWeekReport().isTipsNotReportClicked(lastWeek)) {
                        // Shown only after the query result arrives.
                        notReportLayout.setVisibility(View.VISIBLE);

                        notLastWeekText.setText(R.string.week_report_history_tips_next);
                    }
                }
            }
        });

        // A tap hides the banner and records last week's key, so later queries in the same week
        // skip showing it again.
        notReportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                notReportLayout.setVisibility(View.GONE);
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);//设置星期一
                calendar.add(Calendar.WEEK_OF_MONTH, -1);//前一周
                int lastWeek = DateUtils2.getDateNum(calendar.getTime());
                ServiceRegistry.getInstance().getWeekReport().setTipsNotReportClicked(lastWeek);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
