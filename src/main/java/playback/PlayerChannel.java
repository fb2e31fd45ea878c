/*
 * Drives one ExoPlayer over a list of requests whose labels are parsed as URIs, in one of two
 * modes picked by isSequential. In batch mode all requests become one concatenated source, which
 * is wrapped in a looping source, prepared and started at once. In sequential mode requests sit in
 * a lock-guarded queue drained by a background play thread. That thread posts one request at a
 * time through ActivityStack to be built, prepared and started, then blocks on the condition until
 * scheduleSignal, fired on STATE_ENDED or a player error, lets it take the next. State changes and
 * errors also reach the PlayerCallback.
 */
package playback;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.exoplayer2.ExoPlaybackException;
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

import com.fenvatia.haoqing.ui.ActivityStack;
import app.log2.CourseLogger;
import app.logging.FileLogger;
import course.router.CourseHelper;
import logging.Logger;
import model.CodeLabel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public abstract class PlayerChannel implements MediaChannel {


    /**
     * Null before initPlayer and after release; every public method that calls into it checks for
     * null first and logs instead of throwing.
     */
    private SimpleExoPlayer player = null;
    private DataSource.Factory dataSourceFactory = null;
    private PlayerView playerView = null;
    private MediaSource[] mediaSources;
    private ConcatenatingMediaSource concatSource;
    private LoopingMediaSource loopingSource;
    private Context context;
    private Handler handler = new Handler(Looper.getMainLooper());
    private DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
    private float volume = 0;
    private boolean paused;
    private boolean prepared;
    /**
     * True while the play thread waits for the queue to fill or for a resume; STATE_ENDED reports
     * to the callback only while this is false.
     */
    private boolean waiting;
    protected PlayerHost config;
    protected PlayerCallback callback;
    /**
     * The request the play thread last took from the queue; cleared when its item ends or fails in
     * sequential mode.
     */
    private CodeLabel playingRequest;
    private CodeLabel currentRequest;
    protected Playlist playlist;
    private Thread playThread;

    private Player.EventListener playerListener = new Player.EventListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // STATE_BUFFERING falls through to default, so buffering is never forwarded to the
            // callback.
            switch (playbackState) {
                case Player.STATE_IDLE:
                    if (callback != null) {
                        Logger.e("quill:processrequest STATE_IDLE 播放ready......" + currentPath);
                        callback.onStateChanged(playWhenReady, playbackState, currentPath);
                    }
                    break;
                case Player.STATE_READY:
                    if (callback != null) {
                        Logger.e("quill:processrequest 播放ready......" + currentPath);
                        callback.onStateChanged(playWhenReady, playbackState, currentPath);
                    }
                    break;
                // prepared is reset and the sources are released in both modes, so the next
                // prepare2 call prepares afresh. Only sequential mode clears playingRequest,
                // reports the end and wakes the play thread.
                case Player.STATE_ENDED:
                    prepared = false;
                    releaseSources();
                    Logger.e("quill:processrequest releaseMediaSource......" + currentPath);
                    if (isSequential()) {
                        Logger.e("quill:processrequest 播放结束......" + currentPath);
                        playingRequest = null;
                        if (callback != null) {
                            if (!waiting) {
                                callback.onStateChanged(playWhenReady, playbackState, currentPath);
                            }
                        }
                        // Wakes the play loop from its wait on the current item so it can take the
                        // next queued request.
                        scheduleSignal();
                    }
                    break;
                default:
                    break;
            }
            Logger.e("quill:onPlayerStateChanged playWhenReady" + playWhenReady + "  playbackState "
                    + playbackState);
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            if (callback != null) {
                callback.onPlayerError(error);
            }
            // Without this reset and signal, the play thread would stay blocked on the failed item
            // until something else signals the condition.
            if (isSequential()) {
                prepared = false;
                playingRequest = null;
                scheduleSignal();
            }

            // Adds file facts to the log: an existing local path gives true and its length, while
            // a remote URL is not a file and gives false and size 0. Any exception here falls back
            // to the shorter line.
            try {
                String path = currentPath;
                long fileSize = 0L;
                boolean isExist = false;
                if (!TextUtils.isEmpty(path)) {
                    if (new File(currentPath).exists()) {
                        isExist = true;
                    }
                }
                if (isExist) {
                    fileSize = new File(currentPath).length();
                }
                CourseLogger.INSTANCE.debug("播放异常 error: " + error.toString() + " currentPath: "
                        + currentPath + " 文件是否存在：" + isExist + " 文件大小： " + fileSize);
            } catch (Exception e) {
                CourseLogger.INSTANCE.debug("播放异常 error: " + error.toString() + " currentPath: " + currentPath);
            }
        }
    };
    /**
     * One lock and one condition serve addRequests, the play loop and both wake tasks. The same
     * condition covers both the wait for more requests and the wait for the current item, so a
     * signal wakes whichever wait the thread is in.
     */
    private Lock lock = new ReentrantLock();
    private Condition condition = lock.newCondition();
    /**
     * Set true by startPlayThread and false by wakeupAndDestroy; once it is false, the loop exits
     * on its next check.
     */
    private boolean running = false;
    /**
     * addRequests replaces the whole contents, so a new batch drops any requests still queued from
     * the last one.
     */
    private ArrayList<CodeLabel> requestQueue = new ArrayList<>();
    /**
     * buildMediaSources leaves this at the label of the last item it built; for labels a, b, c in
     * batch mode it holds c while a plays.
     */
    private String currentPath;
    private SignalTask signalTask;

    /**
     * The abstract methods run from this constructor before any subclass field initializers, so
     * overrides must not rely on subclass fields. initPlayer runs first so the player exists
     * before requests are dispatched, and requests are dispatched here only when hasVideo is true.
     */
    public PlayerChannel(PlayerHost config, PlayerCallback callback, Playlist playlist) {
        this.config = config;
        this.callback = callback;
        this.playlist = playlist;
        initPlayer();
        if (hasVideo()) {
            List<CodeLabel> requests = getRequests();
            if (requests != null && requests.size() > 0) {
                dispatchRequests(requests);
                if (!isSequential()) {
                    start();
                }
            }
        }
    }

    private void startPlayThread() {
        if (running) return;
        running = true;
        playThread = new Thread(new PlayLoop(), "playThread");
        playThread.start();
    }

    /**
     * Posts a short-delayed wake-up of the play thread, replacing any pending one.
     */
    public void scheduleSignal() {
        if (signalTask != null) {
            handler.removeCallbacks(signalTask);
        }
        signalTask = new SignalTask();
        handler.post(signalTask);
    }

    /**
     * Clears the queue and the loop condition, then posts a WakeTask whose unconditional signal
     * releases a thread blocked in await, so that thread sees running is false and exits.
     */
    public void wakeupAndDestroy() {
        FileLogger.error("video", "RealPlayerChannel wakeupThreadAndDestory star!!!!!");
        requestQueue.clear();
        running = false;
        WakeTask wakeTask = new WakeTask();
        handler.post(wakeTask);
    }

    public abstract float getBaseVolume();

    public abstract boolean hasVideo();

    public abstract int getRepeatCount();

    public abstract boolean isSequential();

    public abstract PlayUrlType getUrlType();

    public abstract List<CodeLabel> getRequests();

    @Override
    public void prepare() {

    }

    /**
     * Only duration is used, as the seek position; configure(0, ...) seeks back to the start, and
     * the other arguments are ignored.
     */
    @Override
    public void configure(long duration, int index, boolean repeat, int loopCount, float speed, int colorFilter) {
        try {
            if (player == null) {
                CourseLogger.INSTANCE.debug("课程 跳转开头  mSimpleExoPlayer == null ！error。。。。。。");
                return;
            }
            player.seekTo(duration);
        } catch (Exception e) {
            e.printStackTrace();
            CourseLogger.INSTANCE.debug("课程 跳转开头  error。。。。。。" +
                    e.getMessage());
        }
    }

    /**
     * Releases the old sources and resets prepared first, since prepare2 would otherwise skip.
     * Unlike the constructor, it dispatches without checking hasVideo.
     */
    @Override
    public void play() {
        prepared = false;
        releaseSources();
        List<CodeLabel> requests = getRequests();
        if (requests != null && requests.size() > 0) {
            dispatchRequests(requests);
            if (!isSequential()) {
                start();
            }
        }
    }

    /**
     * Runs under lock. If the thread is already running, this clears paused and signals, waking
     * the thread from whichever wait it is in. Otherwise it starts the thread, which finds the
     * queue already filled.
     */
    public void addRequests(List<CodeLabel> requests) {
        lock.lock();
        requestQueue.clear();
        requestQueue.addAll(requests);
        Logger.e("quill:processrequest addBleRequest " + requests.size() + paused);
        if (running) {
            if (playThread == null) {
                playThread = new Thread(new PlayLoop());
                playThread.start();
            }
            //线程还在，正常操作
            paused = false;
            condition.signal();
        } else {
            startPlayThread();
        }
        lock.unlock();
    }

    /**
     * Builds a one-item source and prepares it. If getCode() is positive, it blocks the calling
     * thread that many milliseconds before starting: a code of 500 gives prepare, a 500 ms block,
     * then setPlayWhenReady(true). A null request returns after clearing currentRequest.
     */
    private void runRequest(CodeLabel request) {
        currentRequest = request;
        if (currentRequest == null) {
            return;
        }
        Logger.e("quill:processrequest doAction 开始......");
        ArrayList<CodeLabel> codeLabels = new ArrayList<>();
        codeLabels.add(currentRequest);
        buildMediaSources(codeLabels);
        prepare2();
        if (request.getCode() > 0) {
            try {
                Thread.sleep(request.getCode());
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        start();
    }


    /**
     * Returns true whenever the player exists; paused also makes the play loop wait at its next
     * check instead of taking a request.
     */
    @Override
    public boolean pause() {
        if (player == null) {
            CourseLogger.INSTANCE.debug("暂停播放  mSimpleExoPlayer == null ！error。。。。。。");
            return false;
        }
        paused = true;
        player.setPlayWhenReady(false); //true表示准备好后自动播放,false表示准备好后不播放
        return paused;
    }

    /**
     * Sequential mode only queues the requests for the play thread. Batch mode builds and prepares
     * them here, and the caller decides whether to start.
     */
    private void dispatchRequests(List<CodeLabel> requests) {
        if (isSequential()) {
            addRequests(requests);
        } else {
            buildMediaSources(requests);
            prepareMedia();
        }
    }

    /**
     * Needs config.baseContext, config.trackSelector and, for video, config.rootView. The listener
     * is added last, after the view and the data source factory exist.
     */
    private void initPlayer() {
        context = config.baseContext;
        playerView = new NormalPlayerView(config.baseContext);
        // The player volume starts at getCourseVolumeTip() / 100; for example, 80 gives 0.8. The
        // volume field is not set here and stays 0.
        playerView.setShutterBackgroundColor(Color.WHITE);
        player = ExoPlayerFactory.newSimpleInstance(context, config.trackSelector);
        int volumeTip = CourseHelper.getCourseVolumeTip();
        Logger.e("quill:volume: 初始化!" + volume);
        player.setVolume(volumeTip / 100f);
        playerView.setPlayer(player); //播放器和播放器显示视图绑定在一起
        dataSourceFactory = new DefaultDataSourceFactory(context,
                Util.getUserAgent(context, context.getPackageName()),
                new DefaultBandwidthMeter());

        extractorsFactory.setTsExtractorFlags(63);
        extractorsFactory.setMp4ExtractorFlags(1);
        extractorsFactory.setFragmentedMp4ExtractorFlags(16);
        // Only video players get a view in the layout, placed at index 0 so it draws behind the
        // root view's other children; stop removes it under the same check.
        if (getUrlType() == PlayUrlType.TYPE_VIDEO) {
            Logger.e("quill:videoRootView addview。。。。。。");
            config.rootView.addView(playerView, 0);
        }
        player.addListener(playerListener);
    }

    /**
     * Acts only when paused is set, yet returns true whenever the player exists, so the result
     * doesn't show whether anything changed.
     */
    @Override
    public boolean resume() {
        if (player == null) {
            CourseLogger.INSTANCE.debug("恢复播放  mSimpleExoPlayer == null ！error。。。。。。");
            return false;
        }
        if (paused) {
            paused = false;
            player.setPlayWhenReady(true); //true表示准备好后自动播放,false表示准备好后不播放
        }
        return true;
    }

    /**
     * Passed straight to ExoPlayer, whose scale runs from 0 for silence to 1 for full volume.
     */
    @Override
    public void setVolume(float volume) {
        if (player == null) {
            CourseLogger.INSTANCE.debug("设置音量  mSimpleExoPlayer == null ！error。。。。。。");
            return;
        }
        this.volume = volume;
        player.setVolume(volume);
    }

    /**
     * Clears paused and sets playWhenReady, so playback begins once the prepared source is ready;
     * it prepares nothing itself.
     */
    @Override
    public void start() {
        try {
            if (player == null) {
                CourseLogger.INSTANCE.debug("开始播放  mSimpleExoPlayer == null ！error。。。。。。");
                return;
            }
            paused = false;
            player.setPlayWhenReady(true); //true表示准备好后自动播放,false表示准备好后不播放
        } catch (Exception e) {
            CourseLogger.INSTANCE.info("开始播放 start exception!" + e.getMessage());
        }
    }

    /**
     * The player is stopped and released before its view is detached; then the callback, config
     * and playlist are dropped. Afterwards player and config are null, so later calls that need
     * the player only log and return.
     */
    @Override
    public void stop() {
        if (player == null) {
            CourseLogger.INSTANCE.debug("停止播放  mSimpleExoPlayer == null ！error。。。。。。");
            return;
        }
        player.stop(true);
        release();
        playerView.removeAllViews();
        if (getUrlType() == PlayUrlType.TYPE_VIDEO && config.rootView != null) {
            config.rootView.removeView(playerView);
        }
        callback = null;
        config = null;
        playlist.clear();
        if (isSequential()) {
            wakeupAndDestroy();
        }
    }

    public void prepareMedia() {
        prepare2();
    }

    /**
     * One-shot until prepared is reset by play(), STATE_ENDED or a sequential error.
     * loopingSource must already be built. prepared is set even if the player is null.
     */
    public void prepare2() {

        try {
            FileLogger.error("video", "MediaPlay prepare isPrepare " + prepared + " this.mSimpleExoPlayer: "
                    + player);
            if (!prepared) {
                prepared = true;
                if (null != player) {
                    //异步准备
                    player.prepare(loopingSource);
                }
            }
        } catch (Exception e) {
            CourseLogger.INSTANCE.debug("Player prepare exception!" + e.getMessage());
        }
    }

    /**
     * Needs dataSourceFactory from initPlayer. A repeat count of 0 or less is treated as 1, while
     * a count of 3 plays the whole concatenated list three times over.
     */
    private void buildMediaSources(List<CodeLabel> items) {
        mediaSources = new MediaSource[items.size()];
        for (int i = 0; i < items.size(); i++) {
            currentPath = items.get(i).getLabel();
            ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).setExtractorsFactory(extractorsFactory).createMediaSource(Uri.parse(currentPath));
            mediaSources[i] = mediaSource;
        }
        concatSource = new ConcatenatingMediaSource(mediaSources);
        int repeatCount = getRepeatCount();
        if (repeatCount <= 0) {
            loopingSource = new LoopingMediaSource(concatSource, 1);
        } else {
            loopingSource = new LoopingMediaSource(concatSource,
                    repeatCount);
        }
    }

    /**
     * Release all resources.
     */
    public void release() {
        CourseLogger.INSTANCE.info("回收播放器等资源 。。。。。");
        if (player != null) {
            player.removeListener(playerListener);
            player.release();
            player = null;
        }
        releaseSources();
    }

    /**
     * The null checks let this run before any source exists. The concat and looping sources are
     * nulled after release, but the array entries stay until the next build replaces them.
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
     * Builds a fresh channel with its own new player on the same config, callback and playlist. It
     * uses batch audio mode, repeat 1, no video and no requests, so its constructor dispatches
     * nothing.
     */
    @Override
    public MediaChannel clone() {
        return new PlayerChannel(config, callback, playlist) {
            @Override
            public float getBaseVolume() {
                return 0;
            }

            @Override
            public boolean hasVideo() {
                return false;
            }

            @Override
            public int getRepeatCount() {
                return 1;
            }

            @Override
            public boolean isSequential() {
                return false;
            }

            @Override
            public PlayUrlType getUrlType() {
                return PlayUrlType.TYPE_AUDIO;
            }

            @Override
            public List<CodeLabel> getRequests() {
                return null;
            }
        };
    }

    private class PlayLoop implements Runnable {
        @Override
        public void run() {
            loop();
        }

        // Takes one queued request at a time and waits for a signal before taking the next.
        private void loop() {
            while (running) {
                lock.lock();
                try {
                    // Waits when there is nothing to take or playback is paused; the condition can
                    // also be signalled while the queue is still empty, as wakeupAndDestroy does.
                    if (requestQueue.size() <= 0 || paused) {
                        Logger.e("quill:processrequest 队列无数据,await......");
                        waiting = true;
                        condition.await();
                    }

                    // Rechecks after waking: if the queue is still empty, playingRequest keeps its
                    // last value, and runRequest returns at once when that value is null.
                    if (requestQueue.size() > 0) {
                        waiting = false;
                        playingRequest = requestQueue.remove(0);
                    }
                    lock.unlock();
                    // The lambda reads playingRequest when it runs, not when it is posted, so a
                    // change to the field in between decides what is played.
                    ActivityStack.getInstance().post(() -> {
                        runRequest(playingRequest);
                    });
                    // The inner loop body runs once and breaks. It blocks until scheduleSignal,
                    // addRequests or a wake task signals, normally after the current item ends or
                    // fails.
                    if (playingRequest != null) {
                        for (; requestQueue.size() >= 0; ) {
                            Logger.e("quill:processrequest 睡眠......");
                            lock.lock();
                            condition.await();
                            lock.unlock();
                            break;
                        }
                    }

                } catch (InterruptedException e) {
                    // An interrupted wait has the lock reacquired by await, so it is released here
                    // and the while loop goes on to its next running check.
                    lock.unlock();
                }

            }
            FileLogger.error("video", "isRun false!thread stop!!!!!");
        }
    }

    /**
     * Signals even after running is cleared, which lets a thread waiting in loop exit during
     * shutdown.
     */
    private class WakeTask implements Runnable {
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

    private class SignalTask implements Runnable {
        @Override
        public void run() {
            try {
                Thread.sleep(10);
                lock.lock();
                if (running) {
                    condition.signal();
                }
                lock.unlock();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }


}
