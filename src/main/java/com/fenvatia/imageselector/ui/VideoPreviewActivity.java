/*
 * Shows a video preview screen that reads the selected media from the launching intent and wires
 * the next button so its clicks are only reported to analytics.
 */
package com.fenvatia.imageselector.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.base.BaseMVPActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.imageselector.entity.LocalMedia;

public class VideoPreviewActivity extends BaseMVPActivity {
    public static final String TAG  = "VideoEditActivity";

    public LocalMedia media;
    public TextView nextView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the intent carries no parcelable under this key, and nothing here checks for
        // that.
        media = getIntent().getParcelableExtra("mediaKey");
        initView();
    }

    @Override
    public BasePresenter2 createPresenter() {
        // No presenter is supplied for this screen.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.picture_video_edit;
    }

    private void initView() {
        nextView = findViewById(R.id.picture_next);
        // Clicking does nothing except pass the view to the tracking helper.
        nextView.setOnClickListener(v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));
    }
}
