/*
 * Runs a course session: an indexed sequence of action videos with a matching audio track, played
 * through two channels that create() builds. execute() builds the channels and starts only the
 * audio. When certain audio clips end, the countdown monitor runs, and its onSeek starts the video
 * channel for the current index. On video STATE_READY the host is told about the media once per
 * index and the audio is offered again. On STATE_ENDED the session either advances or starts a
 * rest prompt for the segment that links this video to the next. goForward() and goBack() move the
 * shared index, clear the per-index flags and replay the video channel.
 */
package playback;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.fenvatia.haoqing.course.play.client.core.PlayUrlType;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.common2.BackgroundMusicPlayer;
import app.log2.CourseLogger;
import app.logging.FileLogger;
import course.download.CourseFilterModels;
import logging.Logger;
import model.CodeLabel;

/**
 * Acts both as the session object the host drives and as the factory its own channels are built
 * from; execute() may run only once per instance.
 */
public final class RealPlayCall implements Player2, MediaChannel.Factory {

    /**
     * The constructor starts the index here, and goBack() undoes any step that would take the
     * index below zero.
     */
    public static final int START_INDEX = 0;

    public static final int MAX_PRELOAD = 4;

    public final PlayerHost playContext;

    public CountdownMonitor countdownMonitor;

    public ActionTipsMonitor countdownDisplay;

    public final String tag = "RealPlayCall";

    public PlayToRestTipsMonitor promptController;

    public PlayTimerMonitor progressMonitor;

    /**
     * Null until execute() builds it. stop(), pause(), resume() and pauseAllChannels() iterate it
     * without a null check, so they need execute() to have run first; setVolume() checks for null.
     */
    public CopyOnWriteArrayList<MediaChannel> channels;

    /**
     * Set by buildChannels() only when the request has video URLs, so it can stay null;
     * playActionChannel() logs instead of playing in that case.
     */
    public MediaChannel actionChannel;

    public MediaChannel countdownChannel;

    public VideoSourceHolder currentRequest;

    /**
     * Read and set under this object's lock in execute(), so a second call throws even if it comes
     * from another thread.
     */
    public boolean executed;

    /**
     * Set when STATE_READY first reports the current index to the host. It is cleared on every
     * index change, so each action is reported once even if the player enters READY again.
     */
    public boolean readyNotified;

    /**
     * Keeps startCountdownChannel() from playing the audio channel more than once per index;
     * execute(), goForward() and goBack() clear it.
     */
    public boolean countdownStarted;

    /**
     * Taken from videoUrls.getSize() in buildChannels(). It stays 0 when the request has no video
     * URLs, and then goForward() returns at once.
     */
    public int totalCount;

    /**
     * Every playlist and callback reads the current position through getIndex() at call time.
     * Changing it therefore retargets both channels without rebuilding them.
     */
    public int index;

    public final Context appContext;

    /**
     * Only wires up the monitors; no channel exists until execute().
     */
    public RealPlayCall(PlayerHost eventListener, VideoSourceHolder request) {
        channels = null;
        playContext = eventListener;
        appContext = playContext.baseContext;
        this.currentRequest = request;
        this.index = START_INDEX;
        progressMonitor = new PlayTimerMonitor(eventListener.eventListener);
        promptController = new PlayToRestTipsMonitor(eventListener);
        countdownDisplay = new ActionTipsMonitor(eventListener);
        // Countdown ticks go to the host as states. On onSeek the video channel is configured from
        // position 0 with the current action's mode, unit duration and loop count, and then the
        // action title tip plays.
        countdownMonitor = new CountdownMonitor(eventListener, new PlayerHook() {
            @Override
            public void onProgress(long currentPosition) {
                FileLogger.error("video","playCountdownMonitor onCountDown:"+currentPosition);
                playContext.eventListener.onState((int) currentPosition);
            }

            @Override
            public void onSeek(long position) {
                // With 5 actions at index 4, 4 + 1 == 5, so the video is configured as the last
                // one.
                boolean isLast = (getIndex(RealPlayCall.this) + 1 == getTotalCount(RealPlayCall.this));

                int mode = request.videoUrls.getMode(getIndex(RealPlayCall.this));
                float actionPreDuration = request.videoUrls.getUnitDuration(getIndex(RealPlayCall.this));
                int loopCount = request.videoUrls.getIndexAt(getIndex(RealPlayCall.this));
                CourseLogger.INSTANCE.info("倒数完成！seekTo start....actionPreDuration："+actionPreDuration+" loopCount："+loopCount);
                getActionChannel(RealPlayCall.this)
                        .configure(
                                0,
                                getIndex(RealPlayCall.this),
                                isLast,
                                mode,
                                actionPreDuration,
                                loopCount
                        );
                countdownDisplay.play(request.audioUrls.getTitle(getIndex(RealPlayCall.this)));
            }
        });
    }

    @Override
    public MediaChannel create(PlaylistSource player) {
        if (player.getType() == PlayUrlType.TYPE_AUDIO) {
            PlayerCallback playerCallback2 = new PlayerCallback() {
                @Override
                public void onStateChanged(boolean playWhenReady, int playbackState, String actionName) {
                    switch (playbackState) {
                        case Player.STATE_IDLE:
                            FileLogger.error("video", "actionName STATE_IDLE 动作名有问题!!!!");
                            break;
                        case Player.STATE_BUFFERING:
                            break;
                        case Player.STATE_READY:
                            FileLogger.error("video", "actionName STATE_READY!!!!");
                            break;
                        case Player.STATE_ENDED:
                            // The countdown starts only when a clip whose name contains one of
                            // these two file names ends; other clips end without effect.
                            if (actionName.contains("seconds.mp3") || actionName.contains("one.mp3")) {
                                FileLogger.error("video", "actionName STATE_ENDED 播放完成!!!!开始倒数！！");
                                startCountdown(RealPlayCall.this);
                            }
                            Logger.e("tubage:playActionCountDownChannel....." +
                                    "STATE_ENDED ...." + actionName);
                            break;
                    }
                }


                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    CourseLogger.INSTANCE.debug("actionName onPlayerError loadERRor!!!!" + "error:" + error.getMessage() + " type:" + error.type);
                    // Load errors are broadcast on the default EventBus; the flag is true here and
                    // false in the video callback, which tells the two sources apart.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new CourseFilterModels.FilterCheckedItem(true,error.type));
                }
            };
            // Audio clips report no fixed duration; clear() releases the whole shared request, not
            // just the audio part.
            final Playlist playlist2 = new Playlist() {
                @Override
                public List<CodeLabel> getItems() {
                    return getRequest(RealPlayCall.this).audioUrls.getRequestsAt(getIndex(RealPlayCall.this));
                }

                @Override
                public float getDuration() {
                    return 0;
                }

                @Override
                public int getLoopCount() {
                    return getRequest(RealPlayCall.this).audioUrls.getIndexAt(getIndex(RealPlayCall.this));
                }

                @Override
                public void clear() {
                    getRequest(RealPlayCall.this).release();
                }
            };

            return new AudioPlayer(playContext, playerCallback2, playlist2);
        } else if (player.getType() == PlayUrlType.TYPE_VIDEO) {

            PlayerCallback playerCallback = new PlayerCallback() {
                @Override
                public void onStateChanged(boolean playWhenReady, int playbackState, String actionName) {
                    switch (playbackState) {
                        case Player.STATE_IDLE:
                            break;
                        case Player.STATE_BUFFERING:
                            break;
                        case Player.STATE_READY:
                            // READY is ignored when there is no host listener, when playback is
                            // not set to play, or when no video entry exists for the current
                            // index.
                            if (getPlayContext(RealPlayCall.this).eventListener != null) {

                                if (!playWhenReady) {
                                    CourseLogger.INSTANCE.info("拦截 " + "tubage:video 准备完成，播放 第" + getIndex(RealPlayCall.this) + "  playWhenReady = false");

                                    return;
                                }
                                if (!getRequest(RealPlayCall.this).videoUrls.items.containsKey(getIndex(RealPlayCall.this))) {
                                    CourseLogger.INSTANCE.info("拦截 " + "tubage:video 准备完成，播放 第" + getIndex(RealPlayCall.this) + "失败，没有该下标资源");
                                    return;
                                }
                                int mode = getRequest(RealPlayCall.this).videoUrls.getMode(getIndex(RealPlayCall.this));
                                float Duration = getRequest(RealPlayCall.this).videoUrls.getDurationAt(getIndex(RealPlayCall.this));
                                float preDuration = getRequest(RealPlayCall.this).videoUrls.getUnitDuration(getIndex(RealPlayCall.this));
                                getRequest(RealPlayCall.this).videoUrls.getIndexAt(getIndex(RealPlayCall.this));
                                int tempCount = getRequest(RealPlayCall.this).videoUrls.getCount(getIndex(RealPlayCall.this));
                                String videoFile = getRequest(RealPlayCall.this).videoUrls.getUrlAt(getIndex(RealPlayCall.this));
                                int videoType = getRequest(RealPlayCall.this).videoUrls.getRepeatAt(getIndex(RealPlayCall.this));
                                String title = getRequest(RealPlayCall.this).videoUrls.getNameAt(getIndex(RealPlayCall.this));
                                final int allCount = getRequest(RealPlayCall.this).videoUrls.getSize();
                                int realDuration = 0;
                                // Mode 1 counts repetitions, so the reported length is the count:
                                // 12 reps reports 12. Any other mode reports the duration
                                // truncated to an int, so 30.7 seconds reports 30.
                                if (mode == 1) {
                                    realDuration = tempCount;
                                    FileLogger.error("video", "video STATE_READY!!第 " + getIndex(RealPlayCall.this) + "个计数视频 ，Duration：" + Duration + " preDuration:" + preDuration +
                                            " tempCount:" + tempCount + " allCount:" + tempCount);
                                } else {
                                    realDuration = (int) Duration;
                                    FileLogger.error("video", "video STATE_READY!!第" + getIndex(RealPlayCall.this) + "个计秒视频....");
                                }
                                // The host and markPlayed() see each index once. Later READY
                                // transitions only reach playCountdownChannel(), which
                                // countdownStarted keeps from replaying the audio.
                                if (!isReadyNotified(RealPlayCall.this)) {
                                    setReadyNotified(RealPlayCall.this, true);
                                    getPlayContext(RealPlayCall.this).eventListener.onMediaChanged(
                                            videoFile,
                                            getIndex(RealPlayCall.this),
                                            allCount, realDuration,
                                            mode, videoType, title
                                    );
                                    getRequest(RealPlayCall.this).videoUrls.markPlayed(getIndex(RealPlayCall.this));
                                }
                                playCountdownChannel(RealPlayCall.this);
                            }
                            break;
                        case Player.STATE_ENDED: {
                            CourseLogger.INSTANCE.info("tubage:video 播放完成!!" + getIndex(RealPlayCall.this) + " playWhenReady:" + playWhenReady);
                            // An ENDED state while playback is not set to play does nothing.
                            if (!playWhenReady) {
                                return;
                            }
                            // At the last action nothing more happens; the session stays on it.
                            final boolean lastReached = getIndex(RealPlayCall.this) + 1 == getTotalCount(RealPlayCall.this);
                            if (lastReached) {
                                CourseLogger.INSTANCE.debug("video 播放完成!最后一个return last!!");
                                return;
                            }
                            // With no linking segment the session advances at once. With one, the
                            // rest prompt runs for the segment's timestamp and the host gets the
                            // upcoming action's details, or empty values when the segment has no
                            // current action.
                            CourseActionState segment = getNextSegment(RealPlayCall.this);
                            if (segment == null) {
                                RealPlayCall.this.goForward();
                                Logger.e("tubage:video 下一个!!" + getIndex(RealPlayCall.this));
                                return;
                            }
                            Logger.e("tubage:video 休息一下!!" + segment.getTip());
                            // The timestamp is truncated to whole units for the prompt, while the
                            // host receives the untruncated value.
                            promptController.start((int) segment.getTimestamp(), segment.getTip());
                            if (getPlayContext(RealPlayCall.this).eventListener != null) {
                                if (segment.getCurrentAction() != null) {
                                    getPlayContext(RealPlayCall.this).eventListener.onEvent(
                                            segment.getTimestamp(),
                                            segment.getCurrentAction().getName(),
                                            segment.getCurrentAction().getImgUrl(),
                                            segment.getCurrentAction().getMemoUrl(),
                                            segment.getCurrentAction().getVideoFile()
                                    );
                                } else {
                                    getPlayContext(RealPlayCall.this).eventListener.onEvent(
                                            segment.getTimestamp(), "", "", "", null
                                    );
                                }
                            }
                        }
                        break;
                    }
                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new CourseFilterModels.FilterCheckedItem(false,error.type));
                }
            };
            // The video playlist, unlike the audio one, reports the current action's duration,
            // which VideoPlayCall passes to its timer.
            final Playlist playlist = new Playlist() {
                @Override
                public List<CodeLabel> getItems() {
                    return getRequest(RealPlayCall.this).videoUrls.getRequestsAt(getIndex(RealPlayCall.this));
                }

                @Override
                public float getDuration() {
                    return getRequest(RealPlayCall.this).videoUrls.getDurationAt(getIndex(RealPlayCall.this));
                }

                @Override
                public int getLoopCount() {
                    return getRequest(RealPlayCall.this).videoUrls.getIndexAt(getIndex(RealPlayCall.this));
                }

                @Override
                public void clear() {
                    getRequest(RealPlayCall.this).release();
                }
            };
            return new VideoPlayCall(playContext, playerCallback, playlist);
        } else {
            return null;
        }
    }

    @Override
    public void stop() {
        // Stops every channel and then every monitor and the background music, so nothing keeps
        // playing after the session ends.
        for (MediaChannel channel : channels) {
            channel.stop();
        }
        if (countdownMonitor != null) {
            countdownMonitor.stop();
        }
        countdownDisplay.stopMonitor();
        progressMonitor.stopTimer();
        promptController.stop();
        BackgroundMusicPlayer.stop();
    }

    @Override
    public void goForward() {
        // A session with zero or one action cannot advance.
        if (totalCount <= 1) {
            CourseLogger.INSTANCE.info("tubage:disableForward :" + index);
            return;
        }
        // With totalCount 3 and index 1, the index becomes 2, back is enabled, and forward is
        // disabled because 2 + 1 == 3. At index 2 the increment to 3 fails, is undone, and forward
        // is disabled again.
        if (++index < totalCount) {
            enableBack();
            FileLogger.logDebug("tubage:goForward :" + index);
            if (index + 1 == totalCount) {
                // last action
                disableForward();
            } else {
                enableForward();
            }
            // Channels are paused and re-prepared and both flags cleared before replaying, so the
            // new index gets its own READY report and audio start.
            pauseAllChannels();
            countdownStarted = false;
            readyNotified = false;
            playActionChannel();
        } else {
            index--;
            CourseLogger.INSTANCE.info("tubage:disableForward :" + index);
            disableForward();
        }
    }

    @Override
    public void release() {
        if (countdownDisplay != null) {
            countdownDisplay.stopMonitor();
        }
    }

    /**
     * Back availability goes to the host through onPlayingChanged, and forward availability
     * through onLoadingChanged; all four helpers do nothing without a listener.
     */
    private void disableBack() {
        PlayerCallback2 listener = (playContext.eventListener);
        if (listener != null) {
            listener.onPlayingChanged(false);
        }
    }

    private void disableForward() {
        PlayerCallback2 listener = playContext.eventListener;
        if (listener != null) {
            listener.onLoadingChanged(false);
        }
    }

    private void enableBack() {
        PlayerCallback2 listener = (playContext.eventListener);
        if (listener != null) {
            listener.onPlayingChanged(true);
        }
    }

    private void enableForward() {
        PlayerCallback2 listener = playContext.eventListener;
        if (listener != null) {
            listener.onLoadingChanged(true);
        }
    }

    private void playActionChannel() {
        if (actionChannel != null) {
            FileLogger.error("video", "playActionVideoChannel .....");
            actionChannel.play();
        } else {
            CourseLogger.INSTANCE.debug("playActionVideoChannel error!!! channl null!!!.....");
        }
    }

    @Override
    public void execute() {
        synchronized (this) {
            if (executed) throw new IllegalStateException("Already Executed");
            executed = true;
        }
        channels = buildChannels(playContext, currentRequest);
        if (channels != null) {
            playContext.eventListener.onStart();
            progressMonitor.resetTimer();
        }
        countdownStarted = false;
        readyNotified = false;
        startCountdownChannel();
        disableBack();
    }

    @Override
    public void goBack() {
        // From index 1 it moves to 0: forward is enabled when there is more than one action, and
        // back is disabled. At index 0 the decrement to -1 is undone.
        if (--index >= 0) {
            if (totalCount > 1) {
                enableForward();
            } else {
                disableForward();
            }
            if (index == 0) {
                // first action
                disableBack();
            } else {
                enableBack();
            }
            pauseAllChannels();
            countdownStarted = false;
            readyNotified = false;
            playActionChannel();
        } else {
            index++;
            disableBack();
        }
    }

    @Override
    public boolean pause() {
        // pause() always returns true and resume() always returns false.
        for (MediaChannel channel : channels) {
            channel.pause();
        }
        if (countdownMonitor != null) {
            countdownMonitor.pause();
        }
        countdownDisplay.pausePlayer();
        progressMonitor.pauseTimer();
        BackgroundMusicPlayer.pause();
        return true;
    }

    @Override
    public boolean resume() {
        for (MediaChannel channel : channels) {
            channel.resume();
        }
        if (countdownMonitor != null) {
            countdownMonitor.resume();
        }
        countdownDisplay.resumePlayer();
        progressMonitor.resumeTimer();
        BackgroundMusicPlayer.resume();
        return false;
    }

    @Override
    public void setVolume(float volume) {
        if (channels != null) {
            for (MediaChannel channel : channels) {
                channel.setVolume(volume);
            }
        }

        if (countdownDisplay != null) {
            countdownDisplay.setVolume(volume);
        }

        if (countdownMonitor != null) {
            countdownMonitor.setVolume(volume);
        }

        if (promptController != null) {
            promptController.setVolume(volume);
        }
    }

    public final CopyOnWriteArrayList<MediaChannel> buildChannels(PlayerHost callback, VideoSourceHolder request) {
        // The null check shares the lock that execute() uses for its flag. The list holds the
        // video channel first and the audio channel second, each added only when its URL source is
        // present.
        synchronized (this) {
            if (request == null) {
                throw new IllegalStateException("currentRequest is null");
            }
        }
        VideoSourceHolder nonNullRequest = request;
        currentRequest = nonNullRequest;

        channels = new CopyOnWriteArrayList<MediaChannel>();

        VideoPlayUrlSource videoUrls = nonNullRequest.videoUrls;
        if (videoUrls != null) {
            totalCount = videoUrls.getSize();
            actionChannel = create(videoUrls);
            channels.add(actionChannel);
        }

        AudioPlayUrlSource audioUrls = nonNullRequest.audioUrls;
        if (audioUrls != null) {
            countdownChannel = create(audioUrls);
            channels.add(countdownChannel);
        }

        return channels;
    }

    public void pauseAllChannels() {
        // Calling prepare() after pause() resets each channel; for a VideoPlayCall that resets its
        // timer. The tips display is halted rather than paused.
        for (MediaChannel channel : channels) {
            channel.pause();
            channel.prepare();
        }
        if (countdownDisplay != null) {
            countdownDisplay.halt();
        }
        if (countdownMonitor != null) {
            countdownMonitor.pause();
        }
    }

    public final void startCountdownMonitor() {
        if (countdownMonitor != null) {
            countdownMonitor.start(4);
            Logger.e("tubage:PlayCountdownMonitor....." +
                    "startMonitor ....");
        }
    }

    public final void startCountdownChannel() {
        // start audio
        if (countdownChannel != null) {
            if (!countdownStarted) {
                countdownStarted = true;
                countdownChannel.play();
            }
        }
    }

    // Finds the segment whose actions link the current video and the next one.
    public final CourseActionState findNextSegment() {
        int nextIndex = index + 1;

        for (CourseActionState segment : currentRequest.subtitleUrls.items) {
            String cur = null;
            String next = null;
            if (segment.getCurrentAction() != null) {
                com.fenvatia.haoqing.ui.activity.course.bean.CourseActionBean action = segment.getCurrentAction();
                cur = action.getName();
            }
            if (segment.getNextAction() != null) {
                com.fenvatia.haoqing.ui.activity.course.bean.CourseActionBean action1 = segment.getNextAction();
                next = action1.getName();
            }
            String nextVideoName = currentRequest.videoUrls.getUrlAt(nextIndex);
            String curVideoName = currentRequest.videoUrls.getUrlAt(index);
            if (!curVideoName.equals(next)) {
                continue;
            }
            if (!nextVideoName.equals(cur)) {
                continue;
            }
            return segment;
        }
        return null;
    }

    @Override
    public Player2 clone() {
        // The copy shares the host and request but starts at index 0, with no channels and not yet
        // executed.
        return new RealPlayCall(this.playContext, this.currentRequest);
    }

    /**
     * The anonymous callbacks use these static accessors to read and write this call's state.
     */
    public static MediaChannel getActionChannel(RealPlayCall call) {
        return call.actionChannel;
    }

    public static PlayerHost getPlayContext(RealPlayCall call) {
        return call.playContext;
    }

    public static int getIndex(RealPlayCall call) {
        return call.index;
    }

    public static boolean isReadyNotified(RealPlayCall call) {
        return call.readyNotified;
    }

    public static int getTotalCount(RealPlayCall call) {
        return call.totalCount;
    }

    public static VideoSourceHolder getRequest(RealPlayCall call) {
        return call.currentRequest;
    }

    public static void setReadyNotified(RealPlayCall call, boolean readyNotified) {
        call.readyNotified = readyNotified;
    }

    public static void startCountdown(RealPlayCall call) {
        call.startCountdownMonitor();
    }

    public static void playCountdownChannel(RealPlayCall call) {
        call.startCountdownChannel();
    }

    public static CourseActionState getNextSegment(RealPlayCall call) {
        return call.findNextSegment();
    }
}
