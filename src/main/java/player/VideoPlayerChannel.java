/*
 * Video form of PlayerChannel: its view joins the root layout, and its actions and duration come
 * from the Playlist. canLoop() and isSeekable() are false, so the constructor plays nothing and
 * each play() prepares and starts the whole list at once. A PlayProgressMonitor is started,
 * paused, resumed, reset and released alongside the player.
 */
package player;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.fenvatia.haoqing.course.play.client.core.PlayUrlType;

import java.util.List;

import app.logging.FileLogger;
import logging.Logger;
import model.CodeLabel;
import playback.MediaChannel;
import playback.PlayerCallback;
import playback.Playlist;

public class VideoPlayerChannel extends PlayerChannel {

    public final PlayProgressMonitor videoChannel;

    public VideoPlayerChannel(PlayerManager config, PlayerCallback listener,Playlist actionSource) {
        super(config, listener,actionSource);
        // Inside this constructor, listener is the parameter, so the forwarding keeps working
        // after stop() nulls the inherited field; monitor errors are only logged.
        videoChannel = new PlayProgressMonitor(config.eventListener, new PlayerCallback() {
            @Override
            public void onStateChanged(boolean playWhenReady, int playbackState, String currentFilePath) {
                listener.onStateChanged(playWhenReady,playbackState,currentFilePath);
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                FileLogger.error("video", "onPlayerError :" + error.getMessage() + " type:" + error.type);
            }
        });
    }

    @Override
    public void prepare() {
        // Resets only the progress monitor and leaves the player alone; releaseChannels relies on
        // this.
        videoChannel.reset();
    }

    @Override
    public void configure(long position, int action, boolean loop, int countMode, float actionPreDuration, int loopCount) {
        super.configure(position, action, loop, countMode, actionPreDuration, loopCount);
        Logger.e("devlog:tt seekTo ！=======" + position);
        // Only a seek to the start begins the progress monitor, so seeks elsewhere leave it
        // running as it was.
        if (position == 0L) {
            Logger.e("devlog:tt seekTo 11111！=======" + position);
            videoChannel.start(getDuration(), action, loop, countMode, actionPreDuration, loopCount);
        }
    }

    @Override
    public float getDuration() {
        return actionSource.getDuration();
    }

    @Override
    public int getLoopCount() {
        // The looping source treats Integer.MAX_VALUE as repeating indefinitely, so the video
        // keeps repeating until it is stopped or replaced.
        return Integer.MAX_VALUE;
    }

    @Override
    public List<CodeLabel> getActions() {
        return actionSource.getItems();
    }

    @Override
    public PlayUrlType getUrlType() {
        return PlayUrlType.TYPE_VIDEO;
    }

    @Override
    public boolean pause() {
        videoChannel.pauseTimer();
        return super.pause();
    }

    @Override
    public boolean resume() {
        videoChannel.resume();
        return super.resume();
    }

    @Override
    public boolean canLoop() {
        return false;
    }

    @Override
    public void setVolume(float volume) {
        super.setVolume(volume);
    }

    @Override
    public void stop() {
        super.stop();
        videoChannel.release();
    }

    @Override
    public boolean isSeekable() {
        return false;
    }

    @Override
    public MediaChannel clone() {
        return new VideoPlayerChannel(config,listener, actionSource);
    }
}
