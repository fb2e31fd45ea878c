/*
 * A video channel that adds a play timer and a hold-on display to the base player channel. Timer
 * state changes are forwarded to the callback from RealPlayCall, while timer errors are only
 * logged. Position ticks start the display with 1 and status changes start it with 2. configure()
 * from position 0 starts the timer, prepare() resets it, and pause, resume and stop act on the
 * player, the timer and the display together.
 */
package playback;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.fenvatia.haoqing.course.play.client.core.PlayUrlType;

import java.util.List;

import app.log2.CourseLogger;
import logging.Logger;
import model.CodeLabel;

public class VideoPlayCall extends PlayerChannel {

    public final PlayTimer playTimer;

    public final PlayHoldOnMonitor countdownDisplay;

    public VideoPlayCall(PlayerHost callback, PlayerCallback callback2, Playlist playlist) {
        super(callback, callback2, playlist);
        playTimer = new PlayTimer(config.eventListener, new PlayerCallback() {
            @Override
            public void onStateChanged(boolean playWhenReady, int playbackState, String actionName) {
                callback2.onStateChanged(playWhenReady, playbackState, actionName);
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                CourseLogger.INSTANCE.debug("小节名称播放错误 onPlayerError :" + error.getMessage() + " type:" + error.type);
            }
        }, new PositionListener() {
            @Override
            public void onPositionChanged(int seconds) {
                // The display is assigned after the timer is created, so these callbacks read the
                // field only when the timer fires.
                getCountdownDisplay(VideoPlayCall.this).start(1, seconds);
            }

            @Override
            public void onStatusChanged(int status) {
                getCountdownDisplay(VideoPlayCall.this).start(2, status);
            }
        });
        countdownDisplay = new PlayHoldOnMonitor(config);
    }

    @Override
    public void prepare() {
        playTimer.reset();
    }

    @Override
    public void configure(long seekTo, int index, boolean isLast, int sportMode, float preDuration, int loopCount) {
        super.configure(seekTo, index, isLast, sportMode, preDuration, loopCount);
        Logger.e("tubage:tt seekTo ！" + seekTo);
        // Only a configure from position 0 starts the timer; RealPlayCall's onSeek always passes
        // 0.
        if (seekTo == 0) {
            Logger.e("tubage:tt seekTo 11111！" + seekTo);
            playTimer.start(getBaseVolume(), index, isLast, sportMode, preDuration, loopCount);
        }
    }

    @Override
    public float getBaseVolume() {
        // Returns the current action's duration, which configure() hands to the timer as its first
        // argument.
        return playlist.getDuration();
    }

    @Override
    public int getRepeatCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public List<CodeLabel> getRequests() {
        return playlist.getItems();
    }

    @Override
    public PlayUrlType getUrlType() {
        return PlayUrlType.TYPE_VIDEO;
    }

    @Override
    public boolean hasVideo() {
        return true;
    }

    @Override
    public void setVolume(float volume) {
        super.setVolume(volume);

        if (countdownDisplay != null) {
            countdownDisplay.setVolume(volume);
        }
    }

    @Override
    public boolean isSequential() {
        return false;
    }

    @Override
    public void stop() {
        // The base channel is stopped first, then the display; the timer is released, not just
        // reset.
        super.stop();
        countdownDisplay.stop();
        playTimer.release();
    }

    @Override
    public MediaChannel clone() {
        // The copy shares the host, callback and playlist but gets its own timer and display.
        return new VideoPlayCall(config, callback, playlist);
    }

    public static PlayHoldOnMonitor getCountdownDisplay(VideoPlayCall call) {
        return call.countdownDisplay;
    }

    @Override
    public boolean pause() {
        playTimer.pause();
        countdownDisplay.pause();
        return super.pause();
    }

    @Override
    public boolean resume() {
        playTimer.resume();
        countdownDisplay.resume();
        return super.resume();
    }
}
