/*
 * Wraps one SimpleExoPlayer and its PlayerView and plays lists of CodeLabel items, each label
 * parsed as a URI, through extractor media sources that are joined into a concatenating source and
 * wrapped in a looping source. isSeekable() chooses between two modes. When it is false, the whole
 * list is prepared and started at once on the calling thread. When it is true, items go into a
 * shared queue that a background PlayLoop thread takes one at a time, posting prepare and start to
 * a main-looper handler. The queue and the isPaused, waiting and actionEnded flags are guarded by
 * lock and its one condition, and the player's end or error callback posts a DelayedSignal that
 * wakes the loop for the next item.
 */
package player;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.fenvatia.haoqing.course.play.client.core.NormalPlayerView;
import com.fenvatia.haoqing.course.play.client.core.PlayUrlType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import app.logging.FileLogger;
import course.router.CourseHelper;
import logging.Logger;
import model.CodeLabel;
import playback.MediaChannel;
import playback.PlayerCallback;
import playback.Playlist;

/**
 * 播放封装
 */
public abstract class PlayerChannel implements MediaChannel {

    /**
     * Item most recently taken off the queue by the play thread; the end and error callbacks set
     * it to null.
     */
    public CodeLabel previousAction;

    public CodeLabel currentAction;


    public String currentPath;
    public boolean isPaused;
    /**
     * True once the loop has blocked because the queue was empty or paused, and cleared when it
     * next takes an item; while it is true, the end callback does not notify the listener.
     */
    public boolean waiting;
    public Thread playThread;
    /**
     * The one pending wakeup; scheduleWakeup removes it before posting a new one, so repeated end
     * or error events leave at most one queued.
     */
    public DelayedSignal delayedSignal;
    public Handler handler;
    /**
     * The only condition on lock; both awaits in runLoop and both signal tasks use it, so one
     * signal wakes whichever wait the loop is in.
     */
    public final Condition condition;
    public final Lock lock = new ReentrantLock();
    public boolean threadRunning = false;
    /**
     * Set by DelayedSignal when the current item's end is signalled and cleared before each
     * doAction, so a signal that arrives while doAction runs is not lost.
     */
    private boolean actionEnded = false;
    public Context context;

    public PlayerCallback listener;

    public SimpleExoPlayer player = null;

    public DataSource.Factory dataSourceFactory = null;

    /**
     * Pending items for the seekable mode; addRequests replaces its contents and wakeupAndDestroy
     * empties it.
     */
    public ArrayList<CodeLabel> queue;

    public PlayerView playerView = null;

    /**
     * Set by prepareSource and cleared by play(), STATE_ENDED and, in seekable mode, errors.
     */
    public boolean isPreparing = false;

    public MediaSource[] mediaSources;

    public ConcatenatingMediaSource concatSource;

    /**
     * The source actually handed to player.prepare; it wraps concatSource, which wraps every entry
     * of mediaSources.
     */
    public LoopingMediaSource loopingSource;

    public Playlist actionSource;

    public float volume;

    public PlayerManager config;

    /**
     * The player is built before any playback decision; playback starts here only when canLoop()
     * is true and getActions() returns a non-empty list.
     */
    public PlayerChannel(PlayerManager config, PlayerCallback listener, Playlist actionSource) {
        condition = lock.newCondition();
        queue = new ArrayList<>();
        handler = new Handler(Looper.getMainLooper());
        this.config = config;
        this.listener = listener;
        this.actionSource = actionSource;
        initPlayer();
        if (canLoop()) {
            List<CodeLabel> actions = getActions();
            if (actions != null && actions.size() > 0) {
                //调用Exo播放器播放，如果在队列中，则在播放完成后再播放
                playList(actions);
                if (!isSeekable()) {
                    // In seekable mode the play thread calls start itself after each item is
                    // prepared.
                    start();
                }
            }
        }
    }

    /**
     * Returns at once if the thread is already running, so repeated calls create at most one loop
     * thread.
     */
    private void startThread() {
        if (threadRunning) {
            return;
        }
        threadRunning = true;
        playThread = new Thread(new PlayLoop(), "playThread");
        playThread.start();
    }

    public class PlayLoop implements Runnable {
        @Override
        public void run() {
            runLoop();
        }

        /**
         * Consumer for the seekable mode. It waits while the queue is empty or paused, takes the
         * head, and plays it outside the lock. It then waits again until the wakeup from
         * STATE_ENDED or an error signals before taking the next item.
         */
        public final void runLoop() {
            // threadRunning is checked only at the top of each pass; wakeupAndDestroy clears it
            // and then signals, so a blocked await returns and the loop ends.
            while (threadRunning) {
                lock.lock();
                try {
                    // Blocks until addRequests, a DelayedSignal or a SignalTask signals the
                    // condition.
                    if (queue.size() <= 0 || isPaused) {
                        Logger.e("devlog:processrequest 队列无数据,await......");
                        waiting = true;
                        condition.await();
                    }
                    if (queue.size() > 0) {
                        waiting = false;
                        previousAction = queue.remove(0);
                    }
                    // Cleared under the lock before the item starts, so an end signal from the
                    // previous item cannot cut short this item's wait.
                    actionEnded = false;
                    // The lock is dropped before doAction because that call may sleep.
                    lock.unlock();
                    doAction(previousAction);
                    // queue.size() >= 0 is always true, so any played action waits here for the
                    // next signal unless its end has already been signalled.
                    if (previousAction != null && queue.size() >= 0) {
                        Logger.e("devlog:processrequest 睡眠......");
                        lock.lock();
                        // If DelayedSignal already ran during doAction, awaiting now would wait
                        // for a signal that has already been given.
                        if (!actionEnded) {
                            condition.await();
                        }
                        lock.unlock();
                    }
                } catch (InterruptedException e) {
                    // Both awaits hold the lock when they are interrupted, so it is released here
                    // before the next pass.
                    lock.unlock();
                }
            }
            FileLogger.error("video", "isRun false!thread stop!!!!!");
        }
    }

    /**
     * Runs on the play thread. It posts the source build and prepare to the main thread, sleeps
     * for getCode() milliseconds when that is positive, then posts start(). With a code of 500,
     * prepare is queued, the thread sleeps half a second, and start is queued afterwards. Both
     * posts go to the same main-looper handler, so prepare always runs before start.
     */
    private void doAction(CodeLabel action) {
        // Set even for null, so a null item clears the current action before returning.
        currentAction = action;
        if (action == null) {
            return;
        }
        Logger.e("devlog:processrequest doAction 开始......");
        final ArrayList<CodeLabel> list = new ArrayList<>();
        list.add(currentAction);
        handler.post(new Runnable() {
            @Override
            public void run() {
                prepareSources(list);
                prepareSource();
            }
        });
        if (action.getCode() > 0) {
            try {
                Thread.sleep(action.getCode());
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                start();
            }
        });
    }

    /**
     * Seekable mode hands the list to the queue; otherwise every item is built into one looping
     * source and prepared at once.
     */
    private void playList(List<CodeLabel> actions) {
        if (isSeekable()) {
            addRequests(actions);

        } else {
            prepareSources(actions);
            prepare3();

        }
    }

    /**
     * Called from the constructor. Field initializers run before the constructor body, so
     * extractorsFactory and eventListener already exist here even though they are declared further
     * down.
     */
    private void initPlayer() {
        context = config.baseContext;
        playerView = new NormalPlayerView(config.baseContext);
        playerView.setShutterBackgroundColor(Color.parseColor("#28282E"));
        player = ExoPlayerFactory.newSimpleInstance(context, config.trackSelector);

        int volumeTip = CourseHelper.getCourseVolumeTip();
        Logger.e("devlog:volume: 初始化!" + volume);
        // The course volume is a percentage turned into a player gain; 80 gives 0.8f.
        player.setVolume(volumeTip / 100f);
        playerView.setPlayer(player);
        dataSourceFactory = new DefaultDataSourceFactory(context,
                Util.getUserAgent(context, context.getPackageName()), new DefaultBandwidthMeter());
        extractorsFactory.setTsExtractorFlags(63);
        extractorsFactory.setMp4ExtractorFlags(1);
        extractorsFactory.setFragmentedMp4ExtractorFlags(16);
        // Only video channels put their view in the root layout, at index 0 so it sits behind the
        // other children.
        if (getUrlType() == PlayUrlType.TYPE_VIDEO) {
            Logger.e("devlog:videoRootView addview。。。。。。");
            config.rootView.addView(playerView, 0);
        }
        player.addListener(eventListener);
    }

    /**
     * Builds one ExtractorMediaSource per label, leaving currentPath on the last label. A loop
     * count of zero or less plays the sequence once. With labels a, b and c and a loop count of 2,
     * the player gets a, b, c, a, b, c.
     */
    private void prepareSources(List<CodeLabel> actions) {
        mediaSources = new MediaSource[actions.size()];
        for (int i = 0; i < actions.size(); i++) {
            currentPath = actions.get(i).getLabel();
            MediaSource mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).
                    setExtractorsFactory(extractorsFactory).
                    createMediaSource(Uri.parse(currentPath));
            mediaSources[i] = mediaSource;
        }
        concatSource = new ConcatenatingMediaSource(mediaSources);
        int loopCount = getLoopCount();
        if (loopCount <= 0)
            loopingSource = new LoopingMediaSource(concatSource, 1);
        else
            loopingSource = new LoopingMediaSource(concatSource, loopCount);
    }

    /**
     * Posts the wakeup to the main thread instead of signalling directly, so the player callback
     * returns before the loop moves on.
     */
    public void scheduleWakeup() {
        if (delayedSignal != null)
            handler.removeCallbacks(delayedSignal);
        delayedSignal = new DelayedSignal();
        handler.post(delayedSignal);
    }

    public DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

    /**
     * Runs on the main thread. It waits 10 ms, then marks the item ended and wakes the loop, but
     * only while the loop is still meant to run.
     */
    public class DelayedSignal implements Runnable {
        @Override
        public void run() {
            try {
                Thread.sleep(10);
                lock.lock();
                if (threadRunning) {
                    actionEnded = true;
                    condition.signal();
                }
                lock.unlock();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Wakes the loop without setting actionEnded or checking threadRunning; wakeupAndDestroy uses
     * it after clearing threadRunning.
     */
    public class SignalTask implements Runnable {
        @Override
        public void run() {
            try {
                Thread.sleep(10);
                lock.lock();
                condition.signal();
                lock.unlock();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Empties the queue and stops the loop. The signal is posted so that a loop blocked in either
     * await wakes, sees threadRunning false and exits.
     */
    public void wakeupAndDestroy() {
        FileLogger.error("video", "RealPlayerChannel wakeupThreadAndDestory star!!!!!");
        queue.clear();
        threadRunning = false;
        SignalTask signalTask = new SignalTask();
        handler.post(signalTask);
    }

    @Override
    public void prepare() {

    }

    /**
     * Only progress is used here, as a seek position in milliseconds; the other arguments are for
     * subclasses.
     */
    @Override
    public void configure(long progress, int action, boolean isLoop, int countMode, float actionPreDuration, int loopCount) {
        // seekTo() method accepts millisecond as unit
        try {
            if (player == null) return;
            player.seekTo(progress);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears isPreparing so that prepareSource accepts the new sources, and releases the old
     * sources before getActions() is read again.
     */
    @Override
    public void play() {
        isPreparing = false;
        releaseSources();
        List<CodeLabel> actions = getActions();
        if (actions != null && actions.size() > 0) {
            //调用Exo播放器播放，如果在队列中，则在播放完成后再播放
            playList(actions);
            if (!isSeekable()) {
                start();
            }
        }
    }

    /**
     * Replaces the queue under the lock so the loop cannot remove an item halfway. The first call
     * starts the thread; later calls unpause the loop and wake it.
     */
    public void addRequests(List<CodeLabel> res) {
        lock.lock();
        queue.clear();
        queue.addAll(res);
        Logger.e("devlog:processrequest addBleRequest " + res.size() + this.isPaused);
        if (!threadRunning) {
            startThread();
        } else {
            if (playThread == null) {
                playThread = new Thread(new PlayLoop());
                playThread.start();
            }
            isPaused = false;
            condition.signal();
        }
        lock.unlock();
    }

    @Override
    public boolean pause() {
        if (player == null) return false;
        this.isPaused = true;
        player.setPlayWhenReady(false);
        // Always true here, since a null player returns false above.
        return isPaused;
    }

    @Override
    public boolean resume() {
        if (player == null) return false;
        // Calls setPlayWhenReady only when pause() was called first; the result is true whenever a
        // player exists.
        if (isPaused) {
            isPaused = false;
            player.setPlayWhenReady(true);
        }
        return true;
    }

    @Override
    public void setVolume(float volume) {
        if (player == null) return;
        this.volume = volume;
        player.setVolume(volume);
    }

    @Override
    public void start() {
        try {
            if (player == null) {
                Log.e("PlayView", "mSimpleExoPlayer == null ！error。。。。。。");
                FileLogger.error("video", "mSimpleExoPlayer == null ！error ");
                return;
            }
            // Clearing isPaused here also lets the seekable loop go past its first await on a
            // later pass.
            this.isPaused = false;
            player.setPlayWhenReady(true);
        } catch (Exception exception) {
            FileLogger.error("video", "MediaPlay start exception:" + exception.getMessage());
            Log.e("MediaPlay", "start exception!" + exception.getMessage());
        }
    }

    @Override
    public void stop() {
        // Teardown order: stop and reset the player, release it and its sources, detach the view,
        // drop the listener and config, clear the playlist and, in seekable mode, end the loop
        // thread. After this, player is null, so pause, resume, configure and setVolume return
        // early.
        if (player != null) {
            player.stop(true);
            releasePlayer();
            playerView.removeAllViews();
            if (getUrlType() == PlayUrlType.TYPE_VIDEO && config.rootView != null) {
                config.rootView.removeView(playerView);
            }
            listener = null;
            config = null;
            actionSource.clear();
            if (isSeekable()) {
                wakeupAndDestroy();
            }
        }
    }

    public abstract float getDuration();

    public abstract int getLoopCount();

    public abstract List<CodeLabel> getActions();

    public abstract PlayUrlType getUrlType();

    public abstract boolean canLoop();

    public abstract boolean isSeekable();


    public void prepare3() {
        prepareSource();
    }


    public void prepareSource() {
        try {
            FileLogger.error("video", "MediaPlay prepare isPrepare " + isPreparing + " this.mSimpleExoPlayer: " + player);
            // Repeat calls are skipped until play(), STATE_ENDED or an error clears isPreparing.
            if (isPreparing) return;
            isPreparing = true;
            if (player != null) {
                // Prepares whatever loopingSource the last prepareSources call built.
                player.prepare(loopingSource);
            }
        } catch (Exception exception) {
            FileLogger.error("video", "MediaPlay prepare exception error! " + exception.getMessage());
            Log.e("MediaPlay", "prepare exception!" + exception.getMessage());
        }
    }

    public void releasePlayer() {
        if (player != null) {
            // The listener is removed before release so that no state callbacks reach this channel
            // during teardown.
            player.removeListener(eventListener);
            player.release();
            player = null;
        }
        releaseSources();
    }

    /**
     * Releases the source chain with a null caller and nulls the concat and looping fields, so the
     * next prepareSources starts a fresh chain.
     */
    public void releaseSources() {
        if (concatSource != null) {
            concatSource.releaseSource(null);
            concatSource = null;
        }
        if (loopingSource != null) {
            loopingSource.releaseSource(null);
            loopingSource = null;
        }
        if (mediaSources != null) {
            for (int i = 0; i < mediaSources.length; i++) {
                MediaSource mediaSource = mediaSources[i];
                if (mediaSource != null) {
                    mediaSource.releaseSource(null);
                }
            }
        }
    }

    /**
     * The copy shares config, listener and playlist but builds its own player. canLoop() is false,
     * so its constructor plays nothing, and the audio type keeps its view out of the root layout.
     */
    @Override
    public MediaChannel clone() {
        return new PlayerChannel(config, listener, actionSource) {
            @Override
            public float getDuration() {
                return 0.0F;
            }

            @Override
            public int getLoopCount() {
                return 1;
            }

            @Override
            public List<CodeLabel> getActions() {
                return null;
            }

            @Override
            public PlayUrlType getUrlType() {
                return PlayUrlType.TYPE_AUDIO;
            }

            @Override
            public boolean canLoop() {
                return false;
            }

            @Override
            public boolean isSeekable() {
                return false;
            }
        };
    }


    public Player.EventListener eventListener = new Player.EventListener() {

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            Logger.e("devlog:processrequest error" + error.toString() + " currentPath:" + currentPath);
            if (listener != null) listener.onPlayerError(error);
            // In seekable mode an error is handled like an end: the prepare guard is cleared and
            // the loop is woken so it moves to the next item.
            if (isSeekable()) {
                isPreparing = false;
                previousAction = null;
                scheduleWakeup();
            }
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            switch (playbackState) {
                case ExoPlayer.STATE_READY:
                    if (listener != null) {
                        Logger.e("devlog:processrequest 播放ready......" + currentPath);
                        listener.onStateChanged(playWhenReady, playbackState, currentPath);
                    }
                    break;
                case ExoPlayer.STATE_ENDED:
                    // Clearing isPreparing and releasing the sources lets the next prepare build
                    // from scratch.
                    isPreparing = false;
                    releaseSources();
                    Logger.e("devlog:processrequest releaseMediaSource......" + currentPath);
                    if (isSeekable()) {
                        Logger.e("devlog:processrequest 播放结束......" + currentPath);
                        previousAction = null;
                        // Skips the listener while the loop is parked waiting for new items.
                        if (listener != null && !waiting) {
                            listener.onStateChanged(playWhenReady, playbackState, currentPath);
                        }
                        scheduleWakeup();
                    }

                    break;
                case ExoPlayer.STATE_IDLE:
                    if (listener != null) {
                        Logger.e("devlog:processrequest STATE_IDLE 播放ready......" + currentPath);
                        listener.onStateChanged(playWhenReady, playbackState, currentPath);
                    }
                    break;
            }
            Logger.e("devlog:onPlayerStateChanged playWhenReady" + playWhenReady + "  playbackState " + playbackState);
        }

    };
}
