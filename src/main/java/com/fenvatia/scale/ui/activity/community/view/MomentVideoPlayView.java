/*
 * Plays one video URL on a loop inside an inflated player layout, and switches between loading,
 * error and playing views as the player reports its state. setVideoUrl must be called before
 * playback. It builds the media source, registers this view for the player callbacks and prepares
 * the player, which initViews created once. The other public controls forward to that player.
 * Vertical swipes that start in a band near the left edge change screen brightness, and near the
 * right edge change player volume. Each swipe is added to a base value that is saved when the
 * finger lifts.
 */
package com.fenvatia.scale.ui.activity.community.view;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.scale.rope.player.MyPlayerControlView;
import com.fenvatia.scale.rope.player.MyPlayerView;
import com.fenvatia.scale.ui.activity.cydetor.player.MediaSourceEventAdapter;
import com.fenvatia.scale.ui.view.CustomBlockLayout;

import java.io.IOException;

/**
 * Player callbacks only arrive after setVideoUrl adds this view as a listener; touch events come
 * through the listener set in initViews.
 */
public class MomentVideoPlayView extends FrameLayout implements Player.EventListener, View.OnTouchListener {

    private static final String TAG = "YmVideoPlayView";
    private Context context;

    private MyPlayerView playerView;
    private MyPlayerControlView controller;

    private LinearLayout errorLayout;
    private CustomBlockLayout reloadLayout;

    private CustomBlockLayout voiceChangeLayout;
    private ProgressBar voiceProgress;
    private ImageView voiceIcon;
    private ProgressBar loadingProgress;

    private SimpleExoPlayer player;
    private DataSource.Factory dataSourceFactory;
    private MediaSource mediaSource;
    private LoopingMediaSource loopingMediaSource;

    /**
     * Volume as a percent from 0 to 100. Each swipe is added to this base, and commitGesture
     * replaces it with the final value; setVideoUrl applies it as 0.2 at the start.
     */
    private int baseVolume = 20;
    /**
     * Live value during a swipe, clamped to 0..100; brightness below works the same way against
     * baseBrightness.
     */
    private int volume;
    private int brightness;
    /**
     * Starts from the screen brightness read in initViews, on the same 0..100 scale the swipe math
     * and progress bar use.
     */
    private int baseBrightness;


    /**
     * Pixel bounds of the two swipe zones; they stay zero until the posted runnable in initViews
     * runs after layout.
     */
    float brightnessZoneStart, brightnessZoneEnd;
    float volumeZoneStart, volumeZoneEnd;

    /**
     * A start point of (0,0) means no gesture start is recorded; ACTION_UP and ACTION_CANCEL reset
     * it.
     */
    float touchStartY;
    float touchStartX;
    float touchDistanceY;

    /**
     * Vertical travel as a percent of view height: positive for upward swipes, negative for
     * downward ones.
     */
    int swipePercent;

    private String videoUrl;
    private PlayStateListener playListener;

    public interface PlayStateListener {

        void onPlayingChanged(boolean isPlaying);
    }

    public MomentVideoPlayView(@NonNull Context context) {
        this(context, null);
    }

    public MomentVideoPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MomentVideoPlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.ym_video_play_view, this);
        playerView = findViewById(R.id.playerView);
        errorLayout = findViewById(R.id.ll_play_error);
        voiceChangeLayout = findViewById(R.id.ll_voice_change);
        loadingProgress = findViewById(R.id.pd_loading);
        voiceIcon = findViewById(R.id.iv_voice);
        voiceProgress = findViewById(R.id.progress_voice);
        reloadLayout = findViewById(R.id.block_reload);
        player = ExoPlayerFactory.newSimpleInstance(context);

        // A 0..100 range matches the clamp applied to both volume and brightness, so one bar shows
        // either.
        voiceProgress.setMax(100);

        baseBrightness = DensityUtil2.getScreenBrightness(getContext());
        Log.d(TAG, "brightnessProgress  " + baseBrightness);

        controller = playerView.getController();

        setOnTouchListener(this);
        volume = baseVolume;
        brightness = baseBrightness;
        // Posted so the widths are read after measurement. Example: width 1080 and dp2px(30) = 90
        // give a brightness zone of 90..450 and a volume zone of 630..990 (integer 1080/3*2 = 720,
        // minus 90).
        post(new Runnable() {
            @Override
            public void run() {
                brightnessZoneStart = DensityUtil2.dp2px(30);
                brightnessZoneEnd = DensityUtil2.dp2px(30) + getMeasuredWidth() / 3;
                volumeZoneStart = getMeasuredWidth() / 3 * 2 - DensityUtil2.dp2px(30);
                volumeZoneEnd = getMeasuredWidth() - DensityUtil2.dp2px(30);
            }
        });


        // Calls setVideoUrl again with the stored URL, which rebuilds the media source and
        // prepares the player again after an error.
        reloadLayout.setOnClickListener(v -> {
            setVideoUrl(videoUrl);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    private void showPlayer() {
        errorLayout.setVisibility(GONE);
        playerView.setVisibility(VISIBLE);
        loadingProgress.setVisibility(VISIBLE);
    }

    /**
     * The player is made INVISIBLE rather than GONE, so it keeps its layout space while the error
     * block is shown.
     */
    private void showError() {
        errorLayout.setVisibility(VISIBLE);
        playerView.setVisibility(INVISIBLE);
        loadingProgress.setVisibility(GONE);
    }

    private void hideLoadingAndError() {
        errorLayout.setVisibility(GONE);
        loadingProgress.setVisibility(GONE);
    }

    /**
     * True only when playWhenReady is set and the state is neither IDLE nor ENDED, so BUFFERING
     * also counts as playing. The volume and brightness gestures use this as their gate.
     */
    public boolean isPlaying() {
        return player != null
                && player.getPlaybackState() != Player.STATE_ENDED
                && player.getPlaybackState() != Player.STATE_IDLE
                && player.getPlayWhenReady();
    }

    public long getTimelineMs() {
        if (player != null) {
            return player.getContentPosition();
        } else {
            return 0;
        }
    }

    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    public void play() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    public void release() {
        if (player != null) {
            player.release();
        }
    }

    public void seekTo(long v) {
        if (player != null) {
            player.seekTo(v);
        }
    }

    /**
     * Unlike play, this does nothing until setVideoUrl has built the looping source.
     */
    public void resume() {
        if (player != null && playerView != null && loopingMediaSource != null) {
            player.setPlayWhenReady(true);
        }
    }

    public void stop() {
        if (player != null) {
            player.stop();
        }
    }

    @Override
    public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {
        Log.d(TAG, "onTimelineChanged " + timeline.toString() + " reason = " + reason);
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Log.d(TAG, "onTracksChanged " + trackGroups.toString() + " trackSelections = " + trackSelections);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Log.d(TAG, "onLoadingChanged isLoading =  " + isLoading);
    }

    /**
     * The listener is told the current playing state on every state change, even when that value
     * has not changed.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Log.d(TAG, "onPlayerStateChanged playWhenReady =  " + playWhenReady + " playbackState = " + playbackState);

        if (playListener != null) {
            playListener.onPlayingChanged(isPlaying());
        }

        // The order matters: buffering with playWhenReady counts as playing, so the first branch
        // hides the spinner and the buffering branch then shows it again.
        if (isPlaying()) {
            hideLoadingAndError();
        }
        if (playbackState == Player.STATE_BUFFERING) {
            showPlayer();
        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Log.d(TAG, "onRepeatModeChanged repeatMode =  " + repeatMode);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Log.d(TAG, "onShuffleModeEnabledChanged shuffleModeEnabled =  " + shuffleModeEnabled);
    }

    /**
     * Shows the error block with its reload button and stops the player; pressing reload prepares
     * it again through setVideoUrl.
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Log.e(TAG, "onPlayerError  =  " + error.type);

        int type = error.type;
        showError();
        stop();
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Log.d(TAG, "onPlaybackParametersChanged  playbackParameters =  " + playbackParameters);
    }

    @Override
    public void onSeekProcessed() {
        Log.d(TAG, "onSeekProcessed ");
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Log.d(TAG, "onPositionDiscontinuity  reason =  " + reason);
    }


    // Vertical swipes on the left part change brightness, on the right part volume.
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.touchStartX = event.getX();
                touchStartY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // If ACTION_DOWN was not seen, the first move becomes the start point, so the
                // distance is measured from there.
                if (touchStartY == 0 && touchStartX == 0) {
                    touchStartX = event.getX();
                    touchStartY = event.getY();
                }
                touchDistanceY = touchStartY - event.getY();
                Log.d(TAG, "onTouch  distanceX = " + touchDistanceY);
                // Example: height 600 and a 150 px upward move give 150/600*100 = 25; a 150 px
                // downward move gives -25.
                swipePercent = (int) (touchDistanceY / getMeasuredHeight() * 100);
                // The zone is chosen by where the swipe began, not by where the finger is now. A
                // start outside both zones changes nothing.
                if (this.touchStartX >= brightnessZoneStart && touchStartX <= brightnessZoneEnd) {
                    adjustBrightness(swipePercent);
                } else if (touchStartX >= volumeZoneStart && touchStartX <= volumeZoneEnd) {
                    adjustVolume(swipePercent);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                this.touchStartX = 0;
                touchStartY = 0;
                commitGesture();
                break;
        }
        // Consuming every event keeps the later MOVE and UP events coming to this view.
        return true;
    }


    /**
     * The result is the base plus the swipe percent, clamped to 0..100. Example: base 20 and swipe
     * 25 give 45, so the player volume is 0.45. Swipe -30 clamps to 0 and shows the muted icon.
     */
    private void adjustVolume(int v) {
        if (!isPlaying()) {
            return;
        }
        voiceChangeLayout.setVisibility(VISIBLE);
        volume = baseVolume + v;
        if (volume <= 0) {
            volume = 0;
        }
        if (volume >= 100) {
            volume = 100;
        }
        if (volume == 0) {
            voiceIcon.setImageResource(R.drawable.common_vedio_volume_close);
        } else {
            voiceIcon.setImageResource(R.drawable.common_vedio_volume_open);
        }
        player.setVolume(volume / 100f);
        voiceProgress.setProgress(volume);

    }

    /**
     * Uses the same base-plus-percent rule as volume. The screen is never set below 20, but the
     * bar shows the raw value. Example: base 40 and swipe -30 give 10, so the bar shows 10, the
     * screen is set to 20 and the low icon is shown.
     */
    private void adjustBrightness(int percent) {
        if (!isPlaying()) {
            return;
        }
        voiceChangeLayout.setVisibility(VISIBLE);
        brightness = baseBrightness + percent;

        if (brightness <= 0) {
            brightness = 0;
        }

        if (brightness >= 100) {
            brightness = 100;
        }

        voiceIcon.setImageResource(R.drawable.common_vedio_volume_open);
        if (brightness < 50) {
            voiceIcon.setImageResource(R.drawable.common_vedio_brightness_low);
        } else {
            voiceIcon.setImageResource(R.drawable.common_vedio_brightness_high);
        }

        int showBrightness = (int) (brightness);
        if (showBrightness <= 20) {
            DensityUtil2.setScreenBrightness(20);
        } else {
            DensityUtil2.setScreenBrightness(showBrightness);
        }
        voiceProgress.setProgress(brightness);

    }

    /**
     * Saves the last applied values as the new bases, so the next swipe continues from where this
     * one ended. If no adjustment happened, the values equal the old bases and nothing changes.
     */
    private void commitGesture() {
        voiceChangeLayout.setVisibility(GONE);
        baseVolume = volume;
        baseBrightness = brightness;
    }

    public void setControllerVisibilityListener(MyPlayerControlView.VisibilityListener listener) {
        if (playerView != null) {
            playerView.setControllerVisibilityListener(listener);
        }
    }

    public void setFullScreen(boolean isFullScreen) {
        if (playerView != null) {
            playerView.setFullScreen(isFullScreen);
        }
    }

    public void setFullScreenChangeListener(MyPlayerControlView.FullScreenChangeListener listener) {
        if (playerView != null) {
            playerView.setFullScreenChangeListener(listener);
        }
    }

    /**
     * Full mode uses 22dp buttons and 16sp time text; otherwise 16dp and 12sp. This relies on the
     * controller that initViews fetched from playerView.
     */
    public void setIsFullControlUi(boolean full) {
        if (full) {
            ViewGroup.LayoutParams layoutParams = controller.getFullButton().getLayoutParams();
            layoutParams.height = DensityUtil2.dp2px(22);
            layoutParams.width = DensityUtil2.dp2px(22);
            controller.getFullButton().setLayoutParams(layoutParams);

            ViewGroup.LayoutParams shrinkButtonLayoutParams = controller.getShrinkButton().getLayoutParams();
            shrinkButtonLayoutParams.height = DensityUtil2.dp2px(22);
            shrinkButtonLayoutParams.width = DensityUtil2.dp2px(22);
            controller.getShrinkButton().setLayoutParams(shrinkButtonLayoutParams);

            ViewGroup.LayoutParams playButtonLayoutParams = controller.getPlayButton().getLayoutParams();
            playButtonLayoutParams.height = DensityUtil2.dp2px(22);
            playButtonLayoutParams.width = DensityUtil2.dp2px(22);
            controller.getPlayButton().setLayoutParams(playButtonLayoutParams);

            ViewGroup.LayoutParams pauseButtonLayoutParams = controller.getPauseButton().getLayoutParams();
            pauseButtonLayoutParams.height = DensityUtil2.dp2px(22);
            pauseButtonLayoutParams.width = DensityUtil2.dp2px(22);
            controller.getPauseButton().setLayoutParams(pauseButtonLayoutParams);

            controller.getPositionView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            controller.getDurationView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        } else {
            ViewGroup.LayoutParams fulllayoutParams = controller.getFullButton().getLayoutParams();
            fulllayoutParams.height = DensityUtil2.dp2px(16);
            fulllayoutParams.width = DensityUtil2.dp2px(16);
            controller.getFullButton().setLayoutParams(fulllayoutParams);

            ViewGroup.LayoutParams shrinkParams = controller.getShrinkButton().getLayoutParams();
            shrinkParams.height = DensityUtil2.dp2px(16);
            shrinkParams.width = DensityUtil2.dp2px(16);
            controller.getShrinkButton().setLayoutParams(shrinkParams);

            ViewGroup.LayoutParams playParams = controller.getPlayButton().getLayoutParams();
            playParams.height = DensityUtil2.dp2px(16);
            playParams.width = DensityUtil2.dp2px(16);
            controller.getPlayButton().setLayoutParams(playParams);

            ViewGroup.LayoutParams pauseParams = controller.getPauseButton().getLayoutParams();
            pauseParams.height = DensityUtil2.dp2px(16);
            pauseParams.width = DensityUtil2.dp2px(16);
            controller.getPauseButton().setLayoutParams(pauseParams);

            controller.getPositionView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            controller.getDurationView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }

    }

    public void setPlayListener(PlayStateListener listener) {
        playListener = listener;
    }

    /**
     * Each call builds a fresh data source and extractor setup for the URL, using a user agent
     * built from the package name. Playback begins once playWhenReady is true, which play or
     * resume sets.
     */
    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
        dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(getContext(),
                getContext().getPackageName()));
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        extractorsFactory.setTsExtractorFlags(63);
        extractorsFactory.setMp4ExtractorFlags(
                Mp4Extractor.FLAG_WORKAROUND_IGNORE_EDIT_LISTS
        );
        extractorsFactory.setFragmentedMp4ExtractorFlags(
                FragmentedMp4Extractor.FLAG_WORKAROUND_IGNORE_EDIT_LISTS
        );
        mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).setExtractorsFactory(extractorsFactory).createMediaSource(Uri.parse(videoUrl));
        mediaSource.addEventListener(new Handler(), new MediaSourceEventAdapter() {
            @Override
            public void onLoadError(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
                super.onLoadError(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData, error, wasCanceled);
            }
        });
        // Integer.MAX_VALUE repetitions make the single video replay again each time it reaches
        // its end.
        loopingMediaSource = new LoopingMediaSource(mediaSource, Integer.MAX_VALUE);
        player.addListener(this);
        // The current base volume is applied here, so a volume chosen by swipe carries over to a
        // reload.
        player.setVolume(baseVolume / 100f);
        playerView.setPlayer(player);
        player.prepare(loopingMediaSource);

    }
}
