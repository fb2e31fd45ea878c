/*
 * Stacks a full-size ExoPlayer PlayerView, with its own controller turned off, under a
 * MyPlayerControlView pinned to the bottom. Player, resize mode, full-screen state and listeners
 * are passed on to one or the other. A touch down on the frame toggles the bar through show and
 * hide, so the visibility listener hears each toggle.
 */
package com.fenvatia.haoqing.ui.view.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Video surface (an ExoPlayer PlayerView without its own controls) with MyPlayerControlView along
 * the bottom. A tap shows or hides the control bar.
 */
public class MyPlayerView extends FrameLayout {

    private final PlayerView playerView;
    private final MyPlayerControlView controller;

    public MyPlayerView(Context context) {
        this(context, null);
    }

    public MyPlayerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        playerView = new PlayerView(context);
        // With PlayerView's own controller off, MyPlayerControlView is the only control bar.
        playerView.setUseController(false);
        addView(playerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controller = new MyPlayerControlView(context);
        // Added second, so it is drawn above the video.
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public MyPlayerControlView getController() {
        return controller;
    }

    public void setPlayer(@Nullable Player player) {
        // Both children get the same player: the surface renders it and the bar reads position and
        // play state from it; null unhooks both.
        playerView.setPlayer(player);
        controller.setPlayer(player);
    }

    /** One of AspectRatioFrameLayout's RESIZE_MODE_* values. */
    public void setResizeMode(int resizeMode) {
        playerView.setResizeMode(resizeMode);
    }

    public void setFullScreen(boolean fullScreen) {
        // Only swaps the full and shrink buttons; the full-screen listener is not called, so
        // setting it from inside that listener does not call it again.
        controller.setFullScreen(fullScreen);
    }

    public void setFullScreenChangeListener(@Nullable MyPlayerControlView.OnFullScreenChangeListener listener) {
        controller.setFullScreenChangeListener(listener);
    }

    public void setControllerVisibilityListener(@Nullable MyPlayerControlView.OnControllerVisibilityListener listener) {
        controller.setControllerVisibilityListener(listener);
    }

    /** As ExoPlayer's PlayerView: a touch down toggles the control bar; other events pass on. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a down toggles; move, up and cancel return false and change nothing.
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        if (controller.getVisibility() == VISIBLE) {
            controller.hide();
        } else {
            controller.show();
        }
        // performClick runs any click listener and sends the accessibility click, and the override
        // returns true, so the down counts as handled.
        return performClick();
    }

    @Override
    public boolean performClick() {
        super.performClick();
        return true;
    }
}
