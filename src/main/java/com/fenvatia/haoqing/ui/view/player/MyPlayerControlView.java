/*
 * A horizontal control bar built in code that mirrors an optional Player. The constructor adds the
 * play, pause, position, spacer, duration, full and shrink children in that order. Clicks either
 * forward play state to the player or swap the full-screen pair and tell the full-screen listener.
 * updateProgress rereads position and duration, redraws play/pause, and reposts itself after 1000
 * ms only while a player is set and the bar is VISIBLE and attached. setPlayer, show, hide,
 * attaching and the posted runnable all call it, and detaching drops the pending post.
 */
package com.fenvatia.haoqing.ui.view.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.fenvatia.scale.R;
import com.google.android.exoplayer2.util.Util;

import java.util.Formatter;
import java.util.Locale;

/**
 * Bottom control bar of MyPlayerView: play/pause, position / duration and the full-screen enter
 * (full) and exit (shrink) buttons. The position is refreshed once a second while it is shown.
 */
public class MyPlayerControlView extends LinearLayout {

    /** Told when the user asks to enter (true) or leave (false) full screen. */
    public interface OnFullScreenChangeListener {
        void onFullScreenChange(boolean isFullScreen);
    }

    /** Told when the control bar is shown (View.VISIBLE) or hidden (View.GONE). */
    public interface OnControllerVisibilityListener {
        void onVisibilityChange(int visibility);
    }

    private final ImageView playButton;
    private final ImageView pauseButton;
    private final TextView positionView;
    private final TextView durationView;
    private final ImageView fullButton;
    private final ImageView shrinkButton;
    /**
     * The formatter on the next line writes into this builder, and Util.getStringForTime clears
     * and refills it on each call, so the position and duration texts share one buffer.
     */
    private final StringBuilder formatBuilder = new StringBuilder();
    private final Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());
    /**
     * Kept in a field so removeCallbacks matches the very Runnable that postDelayed queued; a new
     * this::updateProgress per call is not guaranteed to be the same instance, so it could not be
     * removed.
     */
    private final Runnable updateProgress = this::updateProgress;

    @Nullable
    private Player player;
    /**
     * Follows which of the full and shrink buttons is shown; only setFullScreen writes it.
     */
    private boolean fullScreen;
    @Nullable
    private OnFullScreenChangeListener fullScreenChangeListener;
    @Nullable
    private OnControllerVisibilityListener visibilityListener;

    public MyPlayerControlView(Context context) {
        this(context, null);
    }

    public MyPlayerControlView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        playButton = addButton(R.drawable.exo_controls_play);
        pauseButton = addButton(R.drawable.exo_controls_pause);
        positionView = addText();
        // A zero-width child with weight 1 takes the leftover width, which pushes duration and the
        // full-screen buttons to the right end while play, pause and position stay on the left.
        View space = new View(context);
        addView(space, new LayoutParams(0, 1, 1f));
        durationView = addText();
        fullButton = addButton(R.drawable.exo_controls_fullscreen_enter);
        shrinkButton = addButton(R.drawable.exo_controls_fullscreen_exit);
        playButton.setOnClickListener(v -> setPlayWhenReady(true));
        pauseButton.setOnClickListener(v -> setPlayWhenReady(false));
        fullButton.setOnClickListener(v -> changeFullScreen(true));
        shrinkButton.setOnClickListener(v -> changeFullScreen(false));
        // Starts out of full screen, with full shown and shrink gone, without calling the
        // listener.
        setFullScreen(false);
        // With no player yet, playing is false, so play shows and pause is gone.
        updatePlayPause();
    }

    private ImageView addButton(int drawable) {
        ImageView button = new ImageView(getContext());
        button.setImageResource(drawable);
        // 22 dp turned into pixels by screen density, e.g. 22 × 3.0 = 66 px at density 3.0; the
        // cast drops any fraction.
        int size = (int) (22 * getResources().getDisplayMetrics().density);
        addView(button, new LayoutParams(size, size));
        return button;
    }

    private TextView addText() {
        TextView text = new TextView(getContext());
        text.setTextColor(Color.WHITE);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return text;
    }

    public void setPlayer(@Nullable Player player) {
        this.player = player;
        updatePlayPause();
        // Restarts the one-second refresh; with a null player both texts show 00:00 and no tick is
        // posted.
        updateProgress();
    }

    /**
     * With no player the click only redraws the buttons, which stay on play because playing needs
     * a player.
     */
    private void setPlayWhenReady(boolean playWhenReady) {
        if (player != null) {
            player.setPlayWhenReady(playWhenReady);
        }
        updatePlayPause();
    }

    /**
     * The user path from the two buttons: the buttons change first, then the listener hears it;
     * setFullScreen on its own never notifies.
     */
    private void changeFullScreen(boolean fullScreen) {
        setFullScreen(fullScreen);
        if (fullScreenChangeListener != null) {
            fullScreenChangeListener.onFullScreenChange(fullScreen);
        }
    }

    /** Shows the shrink button in full screen and the full button otherwise. */
    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        fullButton.setVisibility(fullScreen ? GONE : VISIBLE);
        shrinkButton.setVisibility(fullScreen ? VISIBLE : GONE);
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setFullScreenChangeListener(@Nullable OnFullScreenChangeListener listener) {
        this.fullScreenChangeListener = listener;
    }

    public void setControllerVisibilityListener(@Nullable OnControllerVisibilityListener listener) {
        this.visibilityListener = listener;
    }

    public void show() {
        setShown(VISIBLE);
    }

    public void hide() {
        setShown(GONE);
    }

    private void setShown(int visibility) {
        // A repeated show or hide returns here, so the listener hears each real change only once.
        if (getVisibility() == visibility) {
            return;
        }
        setVisibility(visibility);
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChange(visibility);
        }
        // Showing starts the ticking. Hiding clears the pending post, and no new post is made
        // because the bar is no longer VISIBLE.
        updateProgress();
    }

    private void updatePlayPause() {
        // Pause shows only while the player wants to play and is neither ended nor idle, so
        // buffering with playWhenReady counts as playing.
        boolean playing = player != null && player.getPlayWhenReady()
                && player.getPlaybackState() != Player.STATE_ENDED && player.getPlaybackState() != Player.STATE_IDLE;
        playButton.setVisibility(playing ? GONE : VISIBLE);
        pauseButton.setVisibility(playing ? VISIBLE : GONE);
    }

    private void updateProgress() {
        // Clears any queued tick first, so calls from several paths leave at most one update
        // pending.
        removeCallbacks(updateProgress);
        long position = player == null ? 0 : player.getContentPosition();
        // TIME_UNSET (duration not known yet) is shown as 0 below rather than as the raw constant.
        long duration = player == null ? C.TIME_UNSET : player.getDuration();
        positionView.setText(Util.getStringForTime(formatBuilder, formatter, position));
        durationView.setText(Util.getStringForTime(formatBuilder, formatter, duration == C.TIME_UNSET ? 0 : duration));
        // Also picks up play state changes made by the player itself, but only as often as this
        // runs.
        updatePlayPause();
        // If the bar is hidden or detached, the text is refreshed once and ticking stops until
        // show, setPlayer or a reattach calls here again.
        if (player != null && getVisibility() == VISIBLE && isAttachedToWindow()) {
            postDelayed(updateProgress, 1000);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateProgress();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the loop so no tick runs on a detached view; onAttachedToWindow starts it again.
        removeCallbacks(updateProgress);
    }

    /**
     * The child views are handed out as they are; visibility set on play, pause, full or shrink is
     * overwritten by the next updatePlayPause or setFullScreen.
     */
    public ImageView getPlayButton() {
        return playButton;
    }

    public ImageView getPauseButton() {
        return pauseButton;
    }

    public ImageView getFullButton() {
        return fullButton;
    }

    public ImageView getShrinkButton() {
        return shrinkButton;
    }

    public TextView getPositionView() {
        return positionView;
    }

    public TextView getDurationView() {
        return durationView;
    }
}
