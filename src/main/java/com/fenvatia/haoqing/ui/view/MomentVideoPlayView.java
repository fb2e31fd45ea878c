/*
 * Wraps an ExoPlayer in an inflated layout that plays one URL in a loop, with loading and error
 * overlays and vertical swipe gestures for volume and screen brightness. setVideoUrl builds an
 * extractor source, wraps it in a LoopingMediaSource, registers this view as player listener and
 * prepares it. The player's state callbacks then drive the overlays and the PlayListener. The view
 * handles its own touches: a vertical drag that starts in a left strip changes brightness and one
 * in a right strip changes volume. Lifting the finger commits the new level as the base for the
 * next drag. The strip bounds are computed in a runnable posted after the first layout.
 */
package com.fenvatia.haoqing.ui.view;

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
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.player.MyPlayerControlView;
import com.fenvatia.haoqing.ui.view.player.MyPlayerView;
import com.fenvatia.maiwidget.ui.CustomBlockLayout;

import java.io.IOException;

import app.logging2.MediaLoggingListener;

import app.date.DensityUtils;

import app.util7.ScreenBrightnessHelper;

public class MomentVideoPlayView extends FrameLayout implements Player.EventListener, View.OnTouchListener {
    public static final String TAG = "YmVideoPlayView";
    public Context context;
    public MyPlayerView playerView;
    public MyPlayerControlView controller;
    public SimpleExoPlayer player;
    public ProgressBar loadingBar;
    public LinearLayout errorLayout;
    public DataSource.Factory dataSourceFactory;
    public MediaSource mediaSource;
    public LoopingMediaSource loopingSource;
    public PlayListener playListener;
    public CustomBlockLayout voiceChangeLayout;
    public ImageView voiceIcon;
    public ProgressBar voiceProgressBar;
    public CustomBlockLayout reloadBlock;
    public String videoUrl;
    /**
     * Volume percent, 0 to 100. setVideoUrl applies it, and each volume drag is measured from it;
     * endGesture writes the dragged value back.
     */
    public int voiceLevel = 20;
    public float touchStartX;//手指触摸到屏幕时的X轴位置
    public float touchStartY;//手指触摸到屏幕时的Y轴位置
    /**
     * Positive when the finger has moved up from the start point, negative when it has moved down.
     */
    public float touchDeltaY;
    /**
     * touchDeltaY as a whole percent of the view height, with the sign kept.
     */
    public int touchPercent;
    /**
     * Current volume during a drag, clamped to 0..100, and copied into voiceLevel when the gesture
     * ends.
     */
    public int volumeProgress;
    public int brightnessProgress; // 屏幕亮度百分比（0~100）
    public float brightnessMinX; // 屏幕左边30dp
    public float brightnessMaxX; // 屏幕左边1/3处再加30dp
    public float volumeMinX; // 屏幕2/3处再减30dp
    public float volumeMaxX; // 屏幕右边30dp
    /**
     * Brightness percent that each brightness drag starts from; endGesture updates it with the
     * dragged value.
     */
    public int systemBrightness;

    public MomentVideoPlayView(@NonNull Context context) {
        this(context, null);
    }

    public MomentVideoPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MomentVideoPlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Binds the child views and creates the player that the rest of the class uses. Several
     * methods, such as showError and adjustVolume, dereference these views without null checks.
     */
    public final void initView() {
        LayoutInflater.from(context).inflate(R.layout.ym_video_play_view, this);
        playerView = findViewById(R.id.playerView);
        errorLayout = findViewById(R.id.ll_play_error);
        voiceChangeLayout = findViewById(R.id.ll_voice_change);
        loadingBar = findViewById(R.id.pd_loading);
        voiceIcon = findViewById(R.id.iv_voice);
        voiceProgressBar = findViewById(R.id.progress_voice);
        reloadBlock = findViewById(R.id.block_reload);
        player = ExoPlayerFactory.newSimpleInstance(context);
        voiceProgressBar.setMax(100);
        systemBrightness = ScreenBrightnessHelper.getScreenBrightnessPercent(getContext());
        Log.d(TAG, "brightnessProgress  " + systemBrightness);
        controller = playerView.getController();
        // 注册触摸事件
        this.setOnTouchListener(this);
        volumeProgress = voiceLevel;
        brightnessProgress = systemBrightness;
        // The measured width is known only after layout, so the strip bounds are set in a posted
        // runnable. Integer division is used for the thirds. Example: width 1080 px and 30 dp = 90
        // px give brightness 90..450 and volume 630..990, leaving the middle without a gesture.
        post(new Runnable() {
            @Override
            public void run() {
                brightnessMinX = DensityUtils.dip2px(context, 30.0F);
                brightnessMaxX = getMeasuredWidth() / 3 + DensityUtils.dip2px(context, 30.0F);
                volumeMinX = (getMeasuredWidth() / 3) * 2 - DensityUtils.dip2px(context, 30.0F);
                volumeMaxX = getMeasuredWidth() - DensityUtils.dip2px(context, 30.0F);
            }
        });
        // Retries by re-running setVideoUrl with the last URL, which builds a new source and
        // prepares the player again.
        reloadBlock.setOnClickListener(v -> {
            setVideoUrl(videoUrl);
        });
    }

    /**
     * 视频是否在播放
     */
    public boolean isPlaying() {
        // True only when playWhenReady is set and the state is BUFFERING or READY, so a paused,
        // idle or finished player counts as not playing. The gesture methods use this to ignore
        // drags when nothing is playing.
        return player != null
                && player.getPlaybackState() != Player.STATE_ENDED
                && player.getPlaybackState() != Player.STATE_IDLE
                && player.getPlayWhenReady();
    }

    /**
     * 播放进度
     */
    public long getTimelineMs() {
        if (player != null) {
            return player.getContentPosition();
        }
        return 0L;
    }

    /**
     * 加载视频失败的布局
     */
    public final void showError() {
        // INVISIBLE rather than GONE keeps the player's space in the layout while the error
        // overlay shows.
        errorLayout.setVisibility(View.VISIBLE);
        playerView.setVisibility(View.INVISIBLE);
        loadingBar.setVisibility(View.GONE);
    }

    /**
     * 隐藏加载和失败布局
     */
    public final void hideLoading() {
        // Leaves playerView's visibility unchanged.
        errorLayout.setVisibility(View.GONE);
        loadingBar.setVisibility(View.GONE);
    }

    /**
     * 显示加载loading
     */
    public final void showPlayer() {
        // Shows the player and the spinner together; onPlayerStateChanged calls this on BUFFERING.
        errorLayout.setVisibility(View.GONE);
        playerView.setVisibility(View.VISIBLE);
        loadingBar.setVisibility(View.VISIBLE);
    }

    public void stopPlayback() {
        if (player != null) {
            // ExoPlayer's stop keeps the instance, but it must be prepared again with a source
            // before it can play.
            player.stop();
        }
    }

    /**
     * 暂停播放
     */
    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    /**
     * 播放视频
     */
    public void play() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    /**
     * 跳转时间
     */
    public void seekTo(long positionMs) {
        if (player != null) {
            player.seekTo(positionMs);
        }
    }

    /**
     * 释放播放器
     */
    public void release() {
        if (player != null) {
            player.release();
        }
    }

    public void autoPlay() {
        // Starts playback only once setVideoUrl has created a looping source.
        if (player != null && playerView != null && loopingSource != null) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Log.d(TAG, "onLoadingChanged isLoading =  " + isLoading);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Log.d(TAG, "onPlaybackParametersChanged " + " playbackParameters =  " + playbackParameters);
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Log.e(TAG, "onPlayerError " + " =  " + error.type);
        // Shows the error overlay, whose reload block leads back to setVideoUrl.
        showError();
        stopPlayback();
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, @Player.State int playbackState) {
        Log.d(TAG, "onPlayerStateChanged playWhenReady =  " + playWhenReady
                + " " + "playbackState = " + playbackState);
        // Reports the combined isPlaying() on every state or playWhenReady change, so the listener
        // can get the same value several times in a row.
        if (null != playListener) {
            playListener.onPlayingChanged(isPlaying());
        }
        if (isPlaying()) {
            hideLoading();
        }
        switch (playbackState) {
            case Player.STATE_IDLE://1 空闲状态
                break;
            case Player.STATE_BUFFERING://2 缓冲
                // Order matters here. While buffering with playWhenReady set, isPlaying is already
                // true, so hideLoading ran above and this call shows the spinner again. The READY
                // callback then hides it.
                showPlayer();
                break;
            case Player.STATE_READY://3 准备就绪
                break;
            case Player.STATE_ENDED://4 播放结束
                break;
            default:
                break;
        }
    }

    @Override
    public void onPositionDiscontinuity(@Player.DiscontinuityReason int reason) {
        Log.d(TAG, "onPositionDiscontinuity " + " reason =  " + reason);
    }

    @Override
    public void onRepeatModeChanged(@Player.RepeatMode int repeatMode) {
        Log.d(TAG, "onRepeatModeChanged " + "repeatMode =  " + repeatMode);
    }

    @Override
    public void onSeekProcessed() {
        Log.d(TAG, "onSeekProcessed ");
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Log.d(TAG, "onShuffleModeEnabledChanged " + "shuffleModeEnabled =  " + shuffleModeEnabled);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, @Player.TimelineChangeReason int reason) {
        Log.d(TAG, "onTimelineChanged " + timeline.toString() + " reason = " + reason);
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Log.d(TAG, "onTracksChanged " + trackGroups.toString() + " trackSelections = " + trackSelections);
    }

    public void setFullScreen(boolean isFullScreen) {
        if (playerView != null) {
            playerView.setFullScreen(isFullScreen);
        }
    }

    /**
     * Non-full UI uses 16 dp buttons and 12 sp time text; full UI uses 22 dp and 16 sp. It needs
     * the controller that initView took from playerView.
     */
    public void setIsFullControlUi(boolean isFullControlUi) {
        if (!isFullControlUi) {
            ViewGroup.LayoutParams fullButtonParams = controller.getFullButton().getLayoutParams();
            fullButtonParams.height = DensityUtils.dip2px(context, 16);
            fullButtonParams.width = DensityUtils.dip2px(context, 16);
            controller.getFullButton().setLayoutParams(fullButtonParams);
            ViewGroup.LayoutParams shrinkButtonParams = controller.getShrinkButton().getLayoutParams();
            shrinkButtonParams.height = DensityUtils.dip2px(context, 16);
            shrinkButtonParams.width = DensityUtils.dip2px(context, 16);
            controller.getShrinkButton().setLayoutParams(shrinkButtonParams);
            ViewGroup.LayoutParams playButtonParams = controller.getPlayButton().getLayoutParams();
            playButtonParams.height = DensityUtils.dip2px(context, 16);
            playButtonParams.width = DensityUtils.dip2px(context, 16);
            controller.getPlayButton().setLayoutParams(playButtonParams);
            ViewGroup.LayoutParams pauseButtonParams = controller.getPauseButton().getLayoutParams();
            pauseButtonParams.height = DensityUtils.dip2px(context, 16);
            pauseButtonParams.width = DensityUtils.dip2px(context, 16);
            controller.getPauseButton().setLayoutParams(pauseButtonParams);
            controller.getPositionView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            controller.getDurationView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

        } else {
            ViewGroup.LayoutParams fullButtonParams = controller.getFullButton().getLayoutParams();
            fullButtonParams.height = DensityUtils.dip2px(context, 22);
            fullButtonParams.width = DensityUtils.dip2px(context, 22);
            controller.getFullButton().setLayoutParams(fullButtonParams);
            ViewGroup.LayoutParams shrinkButtonParams = controller.getShrinkButton().getLayoutParams();
            shrinkButtonParams.height = DensityUtils.dip2px(context, 22);
            shrinkButtonParams.width = DensityUtils.dip2px(context, 22);
            controller.getShrinkButton().setLayoutParams(shrinkButtonParams);
            ViewGroup.LayoutParams playButtonParams = controller.getPlayButton().getLayoutParams();
            playButtonParams.height = DensityUtils.dip2px(context, 22);
            playButtonParams.width = DensityUtils.dip2px(context, 22);
            controller.getPlayButton().setLayoutParams(playButtonParams);
            ViewGroup.LayoutParams pauseButtonParams = controller.getPauseButton().getLayoutParams();
            pauseButtonParams.height = DensityUtils.dip2px(context, 22);
            pauseButtonParams.width = DensityUtils.dip2px(context, 22);
            controller.getPauseButton().setLayoutParams(pauseButtonParams);
            controller.getPositionView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            controller.getDurationView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
    }

    public void setFullScreenChangeListener(MyPlayerControlView.OnFullScreenChangeListener listener) {
        if (playerView != null) {
            playerView.setFullScreenChangeListener(listener);
        }
    }

    public void setControllerVisibilityListener(MyPlayerControlView.OnControllerVisibilityListener listener) {
        if (playerView != null) {
            playerView.setControllerVisibilityListener(listener);
        }
    }

    /**
     * Sets both the drag base and the current value. The player's volume itself changes only in
     * setVideoUrl or through a volume drag.
     */
    public void setVoiceProgress(int voicePercent) {
        this.voiceLevel = voicePercent;
        this.volumeProgress = voicePercent;
    }

    public void setPlayListener(PlayListener playListener) {
        this.playListener = playListener;
    }

    public void setResizeMode(int mode) {
        if (playerView != null) {
            playerView.setResizeMode(mode);
        }
    }


    /**
     * Each call replaces the data source, the media source and the looping source, then prepares
     * the player with the new looping source.
     */
    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
        dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(this.getContext(), getContext().getPackageName()));
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        extractorsFactory.setTsExtractorFlags(63);
        extractorsFactory.setMp4ExtractorFlags(1);
        extractorsFactory.setFragmentedMp4ExtractorFlags(16);
        mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).setExtractorsFactory(extractorsFactory).createMediaSource(Uri.parse(videoUrl));
        // A Handler built with no arguments takes the calling thread's Looper, so this method must
        // run on a thread that has one, such as the main thread.
        mediaSource.addEventListener(new Handler(), new MediaLoggingListener() {
            @Override
            public void onLoadError(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
                super.onLoadError(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData, error, wasCanceled);
            }
        });
        // A loop count of Integer.MAX_VALUE makes the clip repeat for as long as practice allows.
        loopingSource = new LoopingMediaSource(mediaSource, Integer.MAX_VALUE);
        player.addListener(MomentVideoPlayView.this);
        // The percent becomes ExoPlayer's 0..1 volume scale; for example 20 becomes 0.2.
        player.setVolume(voiceLevel / 100f);
        playerView.setPlayer(player);
        // Prepare only loads the source. Playback starts when playWhenReady is set through play or
        // autoPlay.
        player.prepare(loopingSource);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // getAction is compared without masking, so secondary-pointer actions carry index bits and
        // match no case.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://捕获手指触摸按下动作
                touchStartX = event.getX();//获取触摸事件触摸位置的x坐标
                touchStartY = event.getY();//获取触摸事件触摸位置的y坐标
                break;
            case MotionEvent.ACTION_MOVE://捕获手指触摸移动动作
                // A start point of (0, 0) means no DOWN has been seen since the last UP or CANCEL
                // reset it, so the first MOVE becomes the start.
                if (touchStartY == 0 && touchStartX == 0) {
                    touchStartX = event.getX();//获取触摸事件触摸位置的x坐标
                    touchStartY = event.getY();//获取触摸事件触摸位置的y坐标
                }
                touchDeltaY = touchStartY - event.getY();
                Log.d(TAG, "onTouch  " + "distanceX = " + touchDeltaY);
                // Example: with a height of 600 and a drag up by 150 px, the percent is 25;
                // dragging down gives a negative percent.
                touchPercent = (int) ((touchDeltaY / getMeasuredHeight()) * 100);
                // The starting X, not the current one, picks the strip, so a drag keeps its target
                // even if the finger crosses into the other strip.
                if (touchStartX >= brightnessMinX && touchStartX <= brightnessMaxX) {
                    adjustBrightness(touchPercent);
                } else if (touchStartX >= volumeMinX && touchStartX <= volumeMaxX) {
                    adjustVolume(touchPercent);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP://捕获手指触摸离开动作
                // Reset to 0 so that a later MOVE without a DOWN re-anchors itself in the check
                // above.
                touchStartX = 0;
                touchStartY = 0;
                endGesture();//手势结束
                break;
        }
        return true;//注：这里需要返回true，不然，OnTouch只会接收到Down事件
    }

    /**
     * 调节音量
     */
    public final void adjustVolume(int percent) {
        // The percent is relative to voiceLevel, the level when the drag began, not to the
        // previous MOVE. Example: voiceLevel 20 with +25 gives 45, and -30 gives 0 after clamping.
        if (!isPlaying()) {
            return;
        }
        voiceChangeLayout.setVisibility(VISIBLE);
        volumeProgress = voiceLevel + percent;
        if (volumeProgress <= 0) {
            volumeProgress = 0;
        }

        if (volumeProgress >= 100) {
            volumeProgress = 100;
        }
        // At 0 the closed-speaker icon shows; any other level shows the open one.
        if (volumeProgress == 0) {
            voiceIcon.setImageResource(R.drawable.common_vedio_volume_close);
        } else {
            voiceIcon.setImageResource(R.drawable.common_vedio_volume_open);
        }
        player.setVolume(volumeProgress / 100f);
        voiceProgressBar.setProgress(volumeProgress);
    }

    /**
     * 调节亮度
     */
    public final void adjustBrightness(int percent) {
        // Shares voiceChangeLayout, voiceIcon and voiceProgressBar with the volume gesture, so the
        // same overlay shows whichever level is being dragged.
        if (!isPlaying()) {
            return;
        }
        voiceChangeLayout.setVisibility(VISIBLE);
        // The value is measured from systemBrightness, the level when the drag began, and clamped
        // to 0..100.
        brightnessProgress = systemBrightness + percent;
        if (brightnessProgress <= 0) {
            brightnessProgress = 0;
        }
        if (brightnessProgress >= 100) {
            brightnessProgress = 100;
        }
        voiceIcon.setImageResource(R.drawable.common_vedio_volume_open);
        // Below 50 percent the low-brightness icon shows; 50 and above shows the high one.
        if (brightnessProgress < 50) {
            voiceIcon.setImageResource(R.drawable.common_vedio_brightness_low);
        } else {
            voiceIcon.setImageResource(R.drawable.common_vedio_brightness_high);
        }
        // The brightness sent to the helper never goes below 20, while the progress bar can go
        // down to 0. Example: a base of 30 dragged by -25 gives 5; the bar shows 5 and the screen
        // is set to 20.
        if (brightnessProgress <= 20) {
            ScreenBrightnessHelper.setScreenBrightnessPercent(20);
        } else {
            ScreenBrightnessHelper.setScreenBrightnessPercent(brightnessProgress);
        }
        voiceProgressBar.setProgress(brightnessProgress);
    }

    /**
     * 手势滑动结束，赋值最后值
     */
    public final void endGesture() {
        // Commits both levels, so the next drag of either kind starts from the values last shown.
        // A gesture that moved only one control leaves the other level unchanged.
        voiceChangeLayout.setVisibility(GONE);
        voiceLevel = volumeProgress;
        systemBrightness = brightnessProgress;
    }

    /**
     * Receives the isPlaying() value after each player state change.
     */
    public interface PlayListener {
        void onPlayingChanged(boolean isPlaying);
    }


}
