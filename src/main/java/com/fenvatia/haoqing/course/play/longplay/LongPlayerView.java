/*
 * Stacks two full-size children: an ExoPlayer PlayerView with its built-in controller and artwork
 * turned off, then a LongPlayerControlView. The controller is added second, so it draws above the
 * video. setPlayer hands the same Player to both children. getPlayer reads it back from the video
 * view only, so the two share one player only when it is set through this method.
 */
package com.fenvatia.haoqing.course.play.longplay;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Video surface of the long course player with a {@link LongPlayerControlView} laid over it in
 * place of ExoPlayer's own controller.
 */
public class LongPlayerView extends FrameLayout {

    private final PlayerView videoView;
    private final LongPlayerControlView controller;

    public LongPlayerView(Context context) {
        this(context, null);
    }

    public LongPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LongPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        videoView = new PlayerView(context);
        videoView.setUseController(false);
        videoView.setUseArtwork(false);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // This view's XML attributes go to the controller as its last argument. The controller's
        // own attrs and style arguments are null and 0.
        controller = new LongPlayerControlView(context, null, 0, attrs);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public LongPlayerControlView getController() {
        return controller;
    }

    @Nullable
    public Player getPlayer() {
        return videoView.getPlayer();
    }

    /** Shows the player's video and hands it to the controller. */
    public void setPlayer(@Nullable Player player) {
        videoView.setPlayer(player);
        controller.setPlayer(player);
    }
}
