/*
 * Wraps one ExoPlayer that plays a list of URLs back to back, optionally repeated, and reports
 * progress through PlaybackListener. Callers set urls, loop, repeatCount, volume, view and
 * listener through the chained setters, then call prepare or reload. Those rebuild one extractor
 * source per URL, join them in a concatenating source wrapped by a looping source, attach
 * playerListener and, when asked, hand the looping source to the player. Player state changes and
 * per-source load completions are forwarded to the listener together with currentIndex, which in
 * this class only setCurrentIndex changes.
 */
package com.fenvatia.haoqing.course.play.longplay;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSinkFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;

import java.util.HashMap;
import java.util.Map;

import app.logging.FileLogger;
import app.logging2.MediaLoggingListener;
import app.videocache.VideoCacheHelper;

public class LongPlayerControlManager {
    public Context context = null;
    /**
     * These field initializers run before the constructor body, so trackSelector already exists
     * when the constructor calls initPlayer.
     */
    public BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
    public ExoTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
    public TrackSelector trackSelector = new DefaultTrackSelector(trackSelectionFactory);
    public DataSource.Factory dataSourceFactory = null;

    public CacheDataSourceFactory cacheDataSourceFactory = null;
    public LongPlayerView playerView = null;
    public SimpleExoPlayer player = null;
    public LoopingMediaSource loopingSource = null;
    public ConcatenatingMediaSource concatenatingSource = null;
    public MediaSource[] mediaSources = null;
    public String[] urls = null;
    /**
     * Maps each URL to the media end time in milliseconds of its most recent completed load;
     * buildMediaSources empties it on every rebuild.
     */
    public Map<String,Long> loadEndTimes = null;

    /**
     * Used only when loop is false; zero or negative values are treated as one pass.
     */
    public int repeatCount = 0;
    public boolean loop = false; //true 为一直播放
    public float volume = 0f; //是否静音 其实就是声音大小 volume=0f 为静音
    public boolean prepared = false; //准备好没有
    public PlaybackListener listener = null;
    /**
     * Guards prepareSource so the player receives the current looping source only once; in this
     * class only reload resets it.
     */
    public boolean sourcePrepared = false;
    public boolean paused = false;
    public int currentIndex = 0; //当前播放的位置

    private static final String LOG_TAG = "PlayView";

    /**
     * Removes itself on error or on playback end, so no further callbacks arrive until
     * buildMediaSources registers it again.
     */
    public Player.EventListener playerListener = new Player.EventListener() {

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            FileLogger.e(LOG_TAG, "onPlayerError" + error.toString());
            // With no listener the error is only logged and this listener stays attached to the
            // player.
            if (listener == null){
                return;
            }
            //发生了异常
            player.removeListener(playerListener);
            listener.onPlayerError(error);
        }

        //告诉您播放状态已更改。
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            FileLogger.e(LOG_TAG, "onPlayerStateChanged playWhenReady" + playWhenReady + "  playbackState " + playbackState);
            if (null == listener){
                return;
            }
            //当媒体已经准备好播放时，调用onPlayerStateChanged 传递的是状态
            if (playbackState == Player.STATE_READY) {
                // Only READY is split by playWhenReady: true reports a start, false a pause;
                // buffering and idle states are not forwarded.
                if (playWhenReady) {
                    listener.onPlayStart(currentIndex);
                } else {
                    listener.onPlayPaused(currentIndex);
                }
            } else if (playbackState == Player.STATE_ENDED) {
                player.removeListener(playerListener);    //当播放结束的时候移除监听器
                listener.onPlayComplete(currentIndex);
            }
        }
    };

    /**
     * loadEndTimes must exist before any build, because buildMediaSources clears it first.
     */
    public LongPlayerControlManager(Context context) {
        this.context = context;
        prepared = false;
        loadEndTimes = new HashMap<>();
        initPlayer(); //初始化一个播放器
    }

    /**
     * The listener is cleared first so teardown triggers no callbacks; once player is null, play,
     * pause, seekTo, stop and setPlayerVolume all return without doing anything.
     */
    public void release() {
        prepared = false;
        clearListener();
        if (player != null){
            player.release();
            player.removeListener(playerListener);
            player = null;
        }

        if (concatenatingSource != null){
            concatenatingSource.releaseSource(null);
            concatenatingSource = null;
        }

        if (loopingSource != null){
            loopingSource.releaseSource(null);
            loopingSource = null;
        }

        if (mediaSources != null){
            for (int i = 0; i < mediaSources.length; i++) {
                mediaSources[i].releaseSource(null);
            }
        }
        context = null;
    }

    /**
     * Unlike release, keeps the player, listener and context so the sources can be rebuilt on the
     * same player.
     */
    public void releaseSources(){
        if (concatenatingSource != null){
            concatenatingSource.releaseSource(null);
            concatenatingSource = null;
        }

        if (loopingSource != null){
            loopingSource.releaseSource(null);
            loopingSource = null;
        }

        if (mediaSources != null){
            for (int i = 0; i < mediaSources.length; i++) {
                mediaSources[i].releaseSource(null);
            }
        }
    }

    public LongPlayerControlManager clearListener(){
        this.listener = null;
        return this;
    }

    public interface PlaybackListener {
        /**
         * Receives the live loadEndTimes map, not a snapshot, so later loads keep changing it.
         */
        void onLoadingComplete(Map<String,Long> loadEndTimes,int index);
        void onPlayerError(ExoPlaybackException error);
        void onPlayComplete(int position);
        void onPlayPaused(int position);
        void onPlayStart(int position);
    }

    public void onPrepared() {

    }

    public int getCurrentIndex() {
        return this.currentIndex;
    }

    /**
     * Negative positions are ignored; ExoPlayer treats the value as milliseconds within the
     * current window.
     */
    public void seekTo(long position) {
        if (null == player || position < 0) {
            return;
        }
        player.seekTo(position);
    }

    /**
     * Does nothing here; buildMediaSources calls it as its final step.
     */
    public void onSourcesBuilt() {

    }

    public ExoPlayer getPlayer() {
        return player;
    }

    public Map<String,Long> getLoadEndTimes(){
        return loadEndTimes;
    }

    /**
     * Stores the volume only when a player exists, whereas setVolume2 only stores it; the stored
     * value is applied in initPlayer and when buildMediaSources runs with setPlayer true.
     */
    public void setPlayerVolume(float volume) {
        if (player == null) return;
        this.volume = volume;
        player.setVolume(volume);
    }

    /**
     * Builds the player, then a network data source factory wrapped in a cache factory over the
     * shared cache from VideoCacheHelper. FLAG_BLOCK_ON_CACHE makes reads wait while another
     * reader holds a cache span, and FLAG_IGNORE_CACHE_ON_ERROR falls back to the network when the
     * cache fails.
     */
    public final void initPlayer() {
        player = ExoPlayerFactory.newSimpleInstance(context, trackSelector);
        player.setVolume(volume);
        dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, context.getPackageName()), new DefaultBandwidthMeter());
        SimpleCache simpleCache = VideoCacheHelper.getCache(context.getApplicationContext());
        // Long.MAX_VALUE as the fragment size means cached data is written without being split
        // into size-limited files.
        CacheDataSinkFactory cacheDataSinkFactory = new CacheDataSinkFactory(simpleCache, Long.MAX_VALUE);
        cacheDataSourceFactory = new CacheDataSourceFactory(simpleCache, dataSourceFactory, new FileDataSourceFactory(), cacheDataSinkFactory, CacheDataSource.FLAG_BLOCK_ON_CACHE | CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR, null);
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * Binds the view to the player before starting, because reload builds sources without binding
     * the view.
     */
    public void play() {
        if (null == player) {
            return;
        }
        paused = false;
        if (null != playerView){
            playerView.setPlayer(player);
        }
        player.setPlayWhenReady(true);
    }

    public void pause() {
        if (null == player) {
            return;
        }
        paused = true;
        player.setPlayWhenReady(false);
    }

    public void stop(boolean reset) {
        if (null == player) {
            return;
        }
        player.stop(reset);
    }

    /**
     * Does nothing when no source has been built or the current one was already handed over;
     * building with playWhenReady false leaves the source waiting for a call here.
     */
    public void prepareSource() {
        if (null != loopingSource && (!sourcePrepared)) {
            sourcePrepared = true;
            player.prepare(loopingSource);
        }
    }

    /**
     * Returns without any change when urls is null or empty. playWhenReady only decides whether
     * the source is handed to the player; playback starts only through play(). prepared becomes
     * true either way, so a later reload takes the rebuild path.
     */
    public void prepare(boolean playWhenReady) {
        if (null == urls || urls.length <= 0) {
            return;
        }
        if (playerView == null) {
            playerView = new LongPlayerView(context);
        }
        pause(); //暂停播放
        releaseSources(); //释放播放源
        mediaSources = new MediaSource[urls.length];
        buildMediaSources(true,playWhenReady); //创建视频源
        prepared = true;
    }

    public LongPlayerControlManager setCurrentIndex(int index) {
        this.currentIndex = index;
        return this;
    }

    public LongPlayerControlManager setRepeatCount(int count) {
        this.repeatCount = count;
        return this;
    }

    public LongPlayerControlManager setListener(PlaybackListener listener) {
        this.listener = listener;
        return this;
    }

    public LongPlayerControlManager setUrls(String... urls) {
        this.urls = urls;
        return this;
    }

    //设置视频播放控件
    public LongPlayerControlManager setPlayerView(LongPlayerView playerView) {
        this.playerView = playerView;
        return this;
    }

    //是否让视频一直循环 true为一直循环
    public LongPlayerControlManager setLoop(boolean loop) {
        this.loop = loop;
        return this;
    }

    public LongPlayerControlManager setVolume2(float volume2) {
        this.volume = volume2;
        return this;
    }

    /**
     * Picks the cache factory whenever it exists, which is always the case after initPlayer, so
     * the plain factory is used only if cacheDataSourceFactory has been set to null.
     */
    public final void buildMediaSources(boolean setPlayer, boolean playWhenReady) {
        loadEndTimes.clear();
        mediaSources = new MediaSource[urls.length]; //视频源的个数 对应的 上面视频路径的个数
        for (int i = 0; i < urls.length; i++) {
            String url = urls[i];
            // Each source gets its own extractors factory with the same flag values.
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            extractorsFactory.setTsExtractorFlags(63);
            extractorsFactory.setMp4ExtractorFlags(1);
            extractorsFactory.setFragmentedMp4ExtractorFlags(16);
            // Captured by the anonymous listener so each completed load is recorded under the URL
            // of its own source.
            final String finalUrl = url;
            if (cacheDataSourceFactory == null){

                mediaSources[i] = new ExtractorMediaSource.Factory(dataSourceFactory)
                        .setExtractorsFactory(extractorsFactory)
                        .createMediaSource(Uri.parse(url));
            }else {
                mediaSources[i] = new ExtractorMediaSource.Factory(cacheDataSourceFactory)
                        .setExtractorsFactory(extractorsFactory)
                        .createMediaSource(Uri.parse(url));
            }
            // new Handler() binds to the calling thread's Looper, so load callbacks run on that
            // thread, and the call throws if the thread has no Looper.
            mediaSources[i].addEventListener(new Handler(), new MediaLoggingListener() {
                @Override
                public void onLoadCompleted(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
                    super.onLoadCompleted(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData);
                    loadEndTimes.put(finalUrl,mediaLoadData.mediaEndTimeMs);
                    // Keyed by URL, so duplicate URLs share one entry and the size can stay below
                    // urls.length. Entries are cleared when the sources are rebuilt, so only the
                    // current URL set counts. Once the size is reached, every later completed load
                    // fires onLoadingComplete again.
                    if (loadEndTimes.size() == urls.length && listener != null){
                        listener.onLoadingComplete(loadEndTimes,currentIndex);
                    }
                }
            });
        }
        concatenatingSource = new ConcatenatingMediaSource(mediaSources);
        // For example, loop false with repeatCount 3 gives 3 passes, repeatCount 0 or -2 gives 1,
        // and loop true gives Integer.MAX_VALUE.
        int actureCount = loop ? Integer.MAX_VALUE : (repeatCount > 0 ? repeatCount : 1);
        loopingSource = new LoopingMediaSource(concatenatingSource, actureCount); //实现循环内容
        if (null == player) {
            initPlayer(); //初始化播放器和缓存
        }

        // Removing before adding keeps repeated builds from registering the same listener twice,
        // and it re-attaches the listener after it removed itself on end or error.
        if (null != playerListener){
            player.removeListener(playerListener);
        }
        player.addListener(playerListener);
        // reload passes false here, leaving view binding and volume as they were until play() is
        // called.
        if (setPlayer) {
            playerView.setPlayer(player);
            player.setVolume(volume); //设置音量大小 为0 则没有声音
        }
        if (playWhenReady){
            prepareSource();  //准备视频源
        }
        onSourcesBuilt();
    }

    /**
     * Resets sourcePrepared so the freshly built looping source reaches the player. Before the
     * first prepare, it delegates to prepare(true), which also creates a default view. Afterwards,
     * it releases only the individual sources and rebuilds with the source handed over at once.
     */
    public void reload(boolean loop, String... urls) {
        this.loop = loop;
        this.sourcePrepared = false;
        this.urls = urls;
        if (!isPrepared()) {
            prepare(true);
            return;
        }
        if (null != mediaSources && mediaSources.length > 0) {
            for (int i = 0; i < mediaSources.length; i++) {
                mediaSources[i].releaseSource(null);
            }
        }
        mediaSources = new MediaSource[this.urls.length];
        buildMediaSources(false,true);
    }
}
