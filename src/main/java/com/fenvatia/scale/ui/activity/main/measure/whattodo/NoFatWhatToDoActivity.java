/*
 * An activity that shows the help screen after a failed weighing. It is opened through the static
 * `to` and logs a show event each time it is created. Each of its three buttons closes the screen,
 * logs its own click event, posts an EventBus message and reports the click to the Sensors
 * auto-tracker. Close and try-again both post `FailPopupEvent`, while save posts `SaveEvent`, so
 * subscribers elsewhere decide what happens next.
 */
package com.fenvatia.scale.ui.activity.main.measure.whattodo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;

import org.greenrobot.eventbus.EventBus;

import unnamed.AnalyticsTracker;
import unnamed.EventMessages;

public class NoFatWhatToDoActivity extends BaseMVPActivity {


    /**
     * Starts the screen with a bare intent that carries no extras, so the screen has no input
     * beyond its layout.
     */
    public static void to(Context context) {
        Intent intent = new Intent(context, NoFatWhatToDoActivity.class);
        context.startActivity(intent);
    }

    @Override
    public BasePresenter createPresenter() {
        // The screen needs no presenter, because all of its behaviour lives in the click listeners
        // bound in `onCreate`.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_no_fat_whattodo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // `onCreate` runs again when the activity is re-created, for example after a rotation, so
        // the show event can be logged more than once for one visible popup.
        AnalyticsTracker.onEvent("s_weight_failpopup_help_show");
        initClickListeners();
    }

    private void initClickListeners() {
        // `finish()` only schedules the activity's destruction, so the analytics call and the
        // event post that follow it still run inside this click.
        findViewById(R.id.no_fat_s_close).setOnClickListener(v -> {
            finish();
            AnalyticsTracker.onEvent("s_weight_failpopup_help_close_click");
            EventBus.getDefault().post(new EventMessages.FailPopupEvent());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Try-again posts the same `FailPopupEvent` as close, so subscribers cannot tell the two
        // buttons apart; only the analytics event name differs.
        findViewById(R.id.no_fat_again_btn).setOnClickListener(v -> {
            finish();
            AnalyticsTracker.onEvent("s_weight_failpopup_help_try_click");
            EventBus.getDefault().post(new EventMessages.FailPopupEvent());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Save is the one button that posts `SaveEvent` instead of `FailPopupEvent`.
        findViewById(R.id.no_fat_save_btn).setOnClickListener(v -> {
            finish();
            AnalyticsTracker.onEvent("s_weight_failpopup_help_save_click");
            EventBus.getDefault().post(new EventMessages.SaveEvent());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
