/*
 * Shows the activity_no_fat_whattodo screen and turns each of its three buttons into a one-shot
 * outcome: the activity finishes and posts an event on the default EventBus. Whoever subscribes
 * decides what happens next; the close and measure-again buttons post NoFatDismissEvent and the
 * save button posts NoFatSaveEvent.
 */
package com.fenvatia.haoqing.ui.activity.main.measure.whattodo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.base.BaseMVPActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import org.greenrobot.eventbus.EventBus;
import app.scale.config.ScaleModels;

public class NoFatWhatToDoActivity extends BaseMVPActivity {

    /**
     * Starts the screen with a bare intent, because the screen reads no extras.
     */
    public static void to(Context context) {
        Intent intent = new Intent(context, NoFatWhatToDoActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_no_fat_whattodo;
    }

    @Override
    public BasePresenter2 createPresenter() {
        // Returns null, so this screen runs without a presenter and all of its behaviour lives in
        // the click listeners.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindClickListeners();
    }

    private void bindClickListeners() {
        // Closing and measuring again both dismiss the result without saving it
        findViewById(R.id.no_fat_s_close).setOnClickListener(v -> {
            finish();
            EventBus.getDefault().post(new ScaleModels.NoFatDismissEvent());
            // Reports the click to Sensors Data auto-tracking after the event is posted.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        findViewById(R.id.no_fat_again_btn).setOnClickListener(v -> {
            finish();
            EventBus.getDefault().post(new ScaleModels.NoFatDismissEvent());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The only button that posts NoFatSaveEvent instead of NoFatDismissEvent.
        findViewById(R.id.no_fat_save_btn).setOnClickListener(v -> {
            finish();
            EventBus.getDefault().post(new ScaleModels.NoFatSaveEvent());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
