/*
 * Shows a centered, 300 dp wide dialog asking the user to rate the app. It has a store button, a
 * feedback button that may be hidden, and a close button. The caller must call setScoreDialogType
 * before the dialog is first created, because initView reads the type only once, during onCreate,
 * to set the title, the description and the feedback button's visibility. Showing the dialog turns
 * the shared ToggleState off and dismissing it turns it back on. Taps outside the dialog and the
 * back key are both ignored.
 */
package com.fenvatia.haoqing.ui.activity.main.appscore;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.maiwidget.ui.CustomBlockLayout;
import com.fenvatia.scale.R;

import colorutil.SkinManager;
import display.DensityUtil;
import com.fenvatia.haoqing.ui.ActivityStack;
import app.util7.AppMarketLauncher;
import app.locator.AppRouter;
import analytics2.ToggleState;

public class AppScoreDialog extends Dialog {
    private TextView mTitleTv;
    private TextView mDescTv;
    private CustomBlockLayout mGoToAppStoreTv;
    private CustomBlockLayout mGoToFeedbackTv;
    private CustomBlockLayout mCloseTv;
    /**
     * Stays null until setScoreDialogType is called; while null, the layout's default texts and
     * feedback visibility are left unchanged.
     */
    private AppScoreDialogType scoreDialogType;


    public AppScoreDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Clears the default window background so only the layout's own drawing shows behind the
        // content.
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        // Converts 300 dp to pixels for the current screen density; the height then wraps the
        // content.
        params.width = DensityUtil.dpToPx(300.0F);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(params);

        // Together with the empty onBackPressed, this stops the dialog from being cancelled except
        // through its buttons or an explicit dismiss call.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_app_score);
        initView();

    }

    private void initView() {
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mDescTv = (TextView) findViewById(R.id.tv_decs);

        mGoToAppStoreTv = (CustomBlockLayout) findViewById(R.id.tv_goto_store);
        // Takes the store button's colour from the skin manager's theme blue, not from a fixed
        // resource.
        mGoToAppStoreTv.setmBackgroundColor(SkinManager.getInstance().getResourceId(R.color.skin_new_theme_blue));
        mGoToFeedbackTv = (CustomBlockLayout) findViewById(R.id.tv_goto_feedback);
        mCloseTv = (CustomBlockLayout) findViewById(R.id.tv_close);

        mCloseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppScoreDialog.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mGoToFeedbackTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens feedback from the topmost activity in ActivityStack, not from the dialog's
                // context. If there is no such activity, nothing opens but the click is still
                // tracked. This button does not dismiss the dialog.
                Activity activity = ActivityStack.getInstance().getCurrentActivity();
                if (activity == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                AppRouter.openFeedbackHelp(activity);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Only TYPE_WEEKREPORT (code 1) shows the feedback button. For example, TYPE_RECIPES has
        // code 6, which is not 1, so the button is set to GONE.
        if (scoreDialogType != null) {
            mTitleTv.setText(scoreDialogType.getTitleId());
            mDescTv.setText(scoreDialogType.getDescId());
            if (scoreDialogType.getType() == AppScoreDialogType.TYPE_WEEKREPORT.getType()) {
                mGoToFeedbackTv.setVisibility(View.VISIBLE);
            } else {
                mGoToFeedbackTv.setVisibility(View.GONE);
            }
        }

        mGoToAppStoreTv.setOnClickListener(v -> {
            // Dismisses first, which also turns ToggleState back on, and then launches the market
            // with the dialog's context.
            AppScoreDialog.this.dismiss();
            AppMarketLauncher.openAppMarket(getContext());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void show() {
        super.show();
        // Set to false only after super.show() returns; dismiss sets it back to true, so every
        // show must be paired with a dismiss.
        ToggleState.getSharedInstance().setEnabled(false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        ToggleState.getSharedInstance().setEnabled(true);
    }

    /**
     * Left empty so the back key neither cancels nor dismisses the dialog.
     */
    @Override
    public void onBackPressed() {

    }

    public void setScoreDialogType(AppScoreDialogType scoreDialogType) {
        this.scoreDialogType = scoreDialogType;
    }
}
