/*
 * Sets up an ExoPlayer PlayerView for exercise playback. It has no built-in controller and no
 * artwork, and the video is zoom-cropped to fill the view. Taps on the overlay layer become an
 * EventBus PlayerOverlayClickEvent plus a click-tracking call. All three constructors store the
 * context and then run the same setup, so the view behaves the same whether it is built in code or
 * inflated from XML.
 */
package com.fenvatia.scale.ui.activity.cydetor.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.greenrobot.eventbus.EventBus;

import unnamed.EventMessages;

public class ExercisePlayerView extends PlayerView {
    private Context context = null;

    public ExercisePlayerView(Context context) {
        super(context);
        this.context = context;
        setupPlayerView();
    }


    public ExercisePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setupPlayerView();
    }

    public ExercisePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setupPlayerView();
    }

    /**
     * With the controller turned off, taps never toggle playback controls. The overlay frame is
     * made clickable so it takes the tap, and the listener posts the event on the default EventBus
     * for subscribers.
     */
    public void setupPlayerView() {
        this.setControllerAutoShow(false);
        this.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        this.setUseArtwork(false);
        this.setUseController(false);
        this.setClipChildren(false);
        this.getOverlayFrameLayout().setClickable(true);
        this.getOverlayFrameLayout().setOnClickListener(v -> {
            EventBus.getDefault().post(new EventMessages.PlayerOverlayClickEvent());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }


}
