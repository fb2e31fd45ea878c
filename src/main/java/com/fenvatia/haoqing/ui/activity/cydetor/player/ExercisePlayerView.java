/*
 * Sets up an ExoPlayer PlayerView for exercise playback with no controller, no artwork and zoom
 * resizing. It also turns taps on its overlay into a PlayerClickEvent on the default EventBus.
 * Every constructor stores the context and then calls initView, so the setup is the same however
 * the view is created or inflated.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.greenrobot.eventbus.EventBus;

import app.compose.stability.PlayerEvents;

public class ExercisePlayerView extends PlayerView {
    /**
     * Holds the context from whichever constructor ran.
     */
    public Context context;
    public ExercisePlayerView(Context context) {
        super(context);
        this.context = context;
        initView();
    }
    public ExercisePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public ExercisePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public void initView(){
        // With the controller disabled, taps never open playback controls; RESIZE_MODE_ZOOM fills
        // the view and crops the video to keep its aspect ratio.
        setControllerAutoShow(false);
        setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        setUseArtwork(false);
        setUseController(false);
        setClipChildren(false);

        // The overlay must be clickable to receive taps; each tap posts a new event to subscribers
        // first, then reports the click to the analytics auto-track helper.
        getOverlayFrameLayout().setClickable(true);
        getOverlayFrameLayout().setOnClickListener(v -> {
            EventBus.getDefault().post(new PlayerEvents.PlayerClickEvent());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Both touch overrides only delegate to the superclass, so touch handling is unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
}
