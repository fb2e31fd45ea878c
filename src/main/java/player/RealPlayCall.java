/*
 * Drives a course's sequence of actions from a PlaySource, with position selecting the current
 * action in request.videoUrls. execute() builds a single video channel whose Playlist and callback
 * read position each time they are used. Because of that, start15() and goBack() only move
 * position and call releaseChannels(), and a later playCurrentAction() plays the action at the new
 * position. The listener's onLoadingChanged and onPlayingChanged report whether moving forward or
 * back is possible. pause, resume and prepare fan out to the channels, the timer monitor, the tips
 * monitor and the background music.
 */
package player;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.fenvatia.haoqing.course.play.client.core.PlayUrlType;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.common2.BackgroundMusicPlayer;
import app.logging.FileLogger;
import course.download.CourseFilterModels;
import logging.Logger;
import model.CodeLabel;
import playback.MediaChannel;
import playback.PlayerCallback;
import playback.Playlist;
import playback.PlaylistSource;

public final class RealPlayCall implements Player2, MediaChannel.Factory {

    public final PlayerManager config;

    public final Context context;

    /**
     * Set once inside a synchronized block, so a second execute() throws.
     */
    public boolean executed;

    public PlaySource request;

    public static final int START_INDEX = 0;

    /**
     * Index of the current action, kept between START_INDEX and actionCount - 1 by start15 and
     * goBack.
     */
    public int position;

    public int actionCount;

    public PlayTimerMonitor audioChannel;

    public ActionTipsMonitor monitor;

    /**
     * Set by playCurrentAction and cleared whenever position moves, so the same action is not
     * started twice.
     */
    public boolean actionPlaying;

    public final String TAG = "RealPlayCall";

    /**
     * Null until execute(); the copy-on-write list lets the fan-out loops run while it changes.
     */
    public CopyOnWriteArrayList<MediaChannel> channels = null;

    public MediaChannel currentChannel;

    public RealPlayCall(PlayerManager config, PlaySource request) {
        this.config = config;
        this.context = config.baseContext;
        this.request = request;
        this.position = START_INDEX;
        this.audioChannel = new PlayTimerMonitor(config.eventListener);
        this.monitor = new ActionTipsMonitor(config);
    }

    /**
     * Returns null for any type other than video.
     */
    @Override
    public MediaChannel create(PlaylistSource source) {
        if (source.getType() == PlayUrlType.TYPE_VIDEO)
            return new VideoPlayerChannel(config, new PlayerCallback() {
                @Override
                public void onStateChanged(boolean playWhenReady, int playbackState, String currentFilePath) {
                    switch (playbackState) {
                        case ExoPlayer.STATE_READY:
                            if (config.eventListener != null) {
                                int countMode = request.videoUrls.getMode(position);
                                float actionDuration = request.videoUrls.getDurationAt(position);
                                float actionPreDuration = request.videoUrls.getUnitDuration(position);
                                int loopCount = request.videoUrls.getIndexAt(position);
                                int allCount = request.videoUrls.getCount(position);
                                String actionName = request.videoUrls.getUrlAt(position);
                                int liftMs = request.videoUrls.getRepeatAt(position);
                                //总共的动作数量
                                int dataSize = request.videoUrls.getSize();
                                // For counted actions (mode 1) the total is the count; otherwise
                                // it is the duration truncated to int, so 12.7 becomes 12.
                                int totalDuration = countMode == 1 ? allCount : (int) actionDuration;
                                if (countMode == 1) {
                                    FileLogger.error("video", "video STATE_READY!!第 " + position + "个计数视频 ，Duration：" + actionDuration +
                                            " preDuration:" + actionPreDuration + " tempCount:" + allCount + " allCount:" + allCount);
                                } else
                                    FileLogger.error("video", "video STATE_READY!!第" + position + "个计秒视频....=======");
                                config.eventListener.onAction(actionName, position, dataSize, totalDuration, countMode, liftMs);
                                FileLogger.logError("==============onPrepare!!=====================" + position
                                        + "===" + actionName+"==="+actionPlaying);
                            }
                            break;
                        case ExoPlayer.STATE_ENDED:
                            Logger.e("devlog:video 播放完成!!=========" + position + " playWhenReady:" + playWhenReady);
                            // Advances automatically only while playback was meant to run; at the
                            // last action, for example position 4 of 5, nothing happens.
                            if (playWhenReady == true) {
                                if (position + 1 == actionCount) {
                                    FileLogger.error("video", "video 播放完成!最后一个return last!!");
                                    return;
                                }
                                Logger.e("devlog:video 播放完成!! 下一个!!=======" + position);
                                start15();
                                if (config.eventListener != null) {
                                    config.eventListener.onPrepare();
                                }
                            }

                            break;
                    }
                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new CourseFilterModels.FilterCheckedItem(false, error.type));
                }
            }, new Playlist() {
                @Override
                public List<CodeLabel> getItems() {
                    // Reads position at call time, so play() after a move picks up the new
                    // action's items.
                    return request.videoUrls.getRequestsAt(position);
                }

                @Override
                public void clear() {
                    // Called from the channel's stop(), so stopping the channel releases the whole
                    // request.
                    request.release();
                }

                @Override
                public float getDuration() {
                    return request.videoUrls.getDurationAt(position);
                }

                @Override
                public int getLoopCount() {
                    return request.videoUrls.getIndexAt(position);
                }
            });
        else
            return null;
    }

    /**
     * Used as a full teardown: each channel is stopped, then the timers and the background music.
     */
    @Override
    public void prepare() {
        for (MediaChannel channel : channels)
            channel.stop();
        audioChannel.release();
        monitor.stop();
        BackgroundMusicPlayer.stop();
    }


    /**
     * Moves forward one action. With 3 actions, going from 0 to 1 enables both directions, and
     * going from 1 to 2 disables forward. At position 2 the increment gives 3, which is undone.
     */
    @Override
    public void start15() {
        if (actionCount <= 1) {
            Logger.e("devlog:disableForward :" + position);
            return;
        }
        if (++position < actionCount) {
            enableForward();
            Logger.e("devlog:goForward :" + position);
            FileLogger.logError("==============goForward============="+position);
            if (position + 1 == actionCount) {
                disableForward();
            } else {
                enableBackward();
            }
            releaseChannels();
            actionPlaying = false;
        } else {
            position--;
            Logger.e("devlog:disableForward :" + position);
            disableForward();
        }
    }

    /**
     * channels stays null if createChannels throws for a null request.
     */
    @Override
    public void execute() {
        synchronized (this) {
            if (executed) throw new IllegalStateException("Already Executed");
            executed = true;
        }
        channels = createChannels(config, request);
        if (channels != null) config.eventListener.onStart();
        actionPlaying = false;
        disableBackward();
    }

    @Override
    public void setPlaying(boolean playing) {
        actionPlaying = playing;
    }

    /**
     * Moves back one action. With 3 actions, going from 2 to 1 enables both directions, and going
     * from 1 to 0 disables backward. At 0 the decrement to -1 is undone.
     */
    @Override
    public void goBack() {
        if (--position >= START_INDEX) {
            if (actionCount > 1) {
                enableBackward();
            } else {
                disableForward();
            }
            if (position == START_INDEX) {
                disableBackward();
            } else {
                enableForward();
            }
            releaseChannels();
            actionPlaying = false;
        } else {
            position++;
            disableBackward();
        }
    }

    /**
     * disableBackward and enableForward both drive onLoadingChanged, while disableForward and
     * enableBackward both drive onPlayingChanged.
     */
    public final void disableBackward() {
        PlayerEventListener listener = config.eventListener;
        if (listener != null) listener.onLoadingChanged(false);
    }

    @Override
    public void setMuted(boolean muted) {
        // The audio timer restarts only when unmuting; in either case the current action is
        // played.
        if (!muted) {
            audioChannel.restart();
        }
        playCurrentAction();
    }

    public final void disableForward() {
        PlayerEventListener listener = config.eventListener;
        if (listener != null) listener.onPlayingChanged(false);
    }

    public final void enableForward() {
        PlayerEventListener listener = config.eventListener;
        if (listener != null) listener.onLoadingChanged(true);
    }

    public final void enableBackward() {
        PlayerEventListener listener = config.eventListener;
        if (listener != null) listener.onPlayingChanged(true);
    }

    /**
     * Throws for a null request. When videoUrls is null the list stays empty and actionCount keeps
     * its old value.
     */
    public final CopyOnWriteArrayList<MediaChannel> createChannels(PlayerManager config, PlaySource currentRequest) {
        synchronized (this) {
            if (currentRequest == null) {
                throw new IllegalStateException("currentRequest is null");
            }
        }
        request = currentRequest;
        channels = new CopyOnWriteArrayList<>();
        if (request.videoUrls != null) {
            actionCount = request.videoUrls.getSize();
            currentChannel = create(request.videoUrls);
            //1 添加到channels队列
            channels.add(currentChannel);
        }
        return channels;
    }

    /**
     * pause() followed by prepare() stops the video and, for VideoPlayerChannel, resets its
     * progress monitor without tearing down the player.
     */
    public void releaseChannels() {
        for (MediaChannel channel : channels) {
            channel.pause();
            channel.prepare();
        }
        if (monitor != null)
            monitor.reset();
    }

    @Override
    public boolean pause() {
        for (MediaChannel channel : channels) {
            channel.pause();

        }
        audioChannel.pauseTimer();
        monitor.pause();
        BackgroundMusicPlayer.pause();
        return true;
    }

    public final void playCurrentAction() {
        FileLogger.logError("==video========playActionVideoChannel .....==="+actionPlaying);
        // Skips when there is no channel or the action is already playing, so repeated calls start
        // it only once.
        if (currentChannel == null || actionPlaying) {
            FileLogger.error("video", "playActionVideoChannel error!!! channl null!!!.....========");
            return;
        }
        FileLogger.logError("==============goForward============="+position);
        actionPlaying = true;
        FileLogger.error("video", "playActionVideoChannel .....");
        // play() rebuilds the sources from the Playlist at the current position before configure
        // seeks to the start.
        currentChannel.play();
        // Only the last action is flagged as looping; with 4 actions, only position 3.
        boolean loop = (position + 1) == actionCount;
        int countMode = request.videoUrls.getMode(position);
        float actionPreDuration = request.videoUrls.getUnitDuration(position);
        int loopCount = request.videoUrls.getIndexAt(position);
        FileLogger.error("video", "playCountdownMonitor 倒数完成！seekTo start....actionPreDuration：" + actionPreDuration + " loopCount：" + loopCount);
        currentChannel.configure(0L, position, loop, countMode, actionPreDuration, loopCount);
        monitor.start(request.mediaListener.getTitle(position));
        PlayerEventListener listener = config.eventListener;
        if (listener != null) listener.onStop();
    }

    @Override
    public boolean resume() {
        for (MediaChannel channel : channels)
            channel.resume();
        audioChannel.resumeTimer();
        monitor.resume();
        BackgroundMusicPlayer.resume();
        // Returns false even though every component was resumed.
        return false;
    }

    @Override
    public void setVolume(float volume) {
        if (channels != null)
            for (MediaChannel channel : channels)
                channel.setVolume(volume);
        if (monitor != null)
            monitor.setVolume(volume);
    }

    @Override
    public Player2 clone() {
        // The copy shares config and request but starts unexecuted, at position 0, with no
        // channels.
        return new RealPlayCall(config, request);
    }

}
