package com.fenvatia.haoqing.ui.view.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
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
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import app.logging.FileLogger;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.logging2.MediaLoggingListener;

public class FenvatiaPlayerControl {
    public Context context = null;
    /**
     * Field initializers run in textual order, so bandwidthMeter must stay above the track
     * selection factory and the selector built from it, or they would receive null.
     */
    public BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
    /** ExoPlayer 2.14 hands the player's bandwidth meter to the selection itself. */
    public ExoTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
    public TrackSelector trackSelector = new DefaultTrackSelector(trackSelectionFactory);
    public DataSource.Factory dataSourceFactory = null;

    public PlayerView playerView = null;
    // The video player.
    public SimpleExoPlayer player = null;
    public LoopingMediaSource loopingSource = null;
    // An instance to concatenate all media sources.
    public ConcatenatingMediaSource concatenatedSource = null;
    public MediaSource[] mediaSources = null;
    public String[] urls = null;
    public Map<String, Long> loadedEndTimes = null;
    public int loopCount = 0;
    public boolean loopInfinitely = false;
    /**
     * Starts at 0, so a new player is silent until updateVolume, or setVolume3 followed by a
     * view-binding build, supplies a level.
     */
    public float volume = 0.0F;
    public boolean sourcesPrepared = false;
    public PlayCallback callback = null;
    /**
     * Guards startPlayback so the player is prepared at most once per source build; reload clears
     * it.
     */
    public boolean prepareCalled = false;
    public boolean paused = false;
    /**
     * Passed unchanged to every callback; this class never advances it.
     */
    public int playIndex = 0;

    public interface PlayCallback {


        void onPlayStart(int index);

        void onPlayComplete(int index);

        void onPlayerError(ExoPlaybackException error);

        void onLoadingComplete(Map<String, Long> loadedEndTimes, int index);

    }

    public FenvatiaPlayerControl(Context context) {
        this.context = context;
        sourcesPrepared = false;
        loadedEndTimes = new HashMap<>();
        initPlayer();
    }

    /**
     * The listener removes itself on error or on reaching the end, so no further callbacks arrive
     * until buildMediaSources adds it again.
     */
    public Player.EventListener eventListener = new Player.EventListener() {

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            FileLogger.debug("PlayView", "onPlayerStateChanged error" + error.toString());
            if (callback == null) {
                return;
            }
            player.removeListener(eventListener);
            callback.onPlayerError(error);
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            FileLogger.debug("PlayView", "onPlayerStateChanged playWhenReady"
                    + playWhenReady + "  playbackState " + playbackState);
            if (callback == null) {
                return;
            }
            // This runs on every state change while playWhenReady is true, such as buffering then
            // ready, so onPlayStart can arrive more than once per playback.
            if (playWhenReady) {
                callback.onPlayStart(playIndex);
            }
            if (playbackState == Player.STATE_ENDED) {
                player.removeListener(eventListener);
                callback.onPlayComplete(playIndex);
            }
        }
    };

    /**
     * When a wrapper is held, only that one wrapper is released. The individual media sources are
     * released directly only when neither wrapper is held.
     */
    public void releaseSources() {
        // Releases the first source that is still held
        if (concatenatedSource != null) {
            concatenatedSource.releaseSource(null);
            concatenatedSource = null;
        } else if (loopingSource != null) {
            loopingSource.releaseSource(null);
            loopingSource = null;
        } else if (mediaSources != null) {
            for (int i = 0; i < mediaSources.length; i++) {
                mediaSources[i].releaseSource(null);
            }
        }
    }

    public FenvatiaPlayerControl clearCallback() {
        callback = null;
        return this;
    }

    /**
     * Uses context, so the constructor must assign it before calling this. Being final, it cannot
     * be overridden by a subclass while construction is still running.
     */
    public final void initPlayer() {
        player = ExoPlayerFactory.newSimpleInstance(context, trackSelector);
        player.setVolume(volume);
        dataSourceFactory = new DefaultDataSourceFactory(context,
                Util.getUserAgent(context, context.getPackageName()), new DefaultBandwidthMeter());
    }

    public void play() {
        if(player == null){
            return;
        }
        paused = false;
        if (playerView != null) {
            playerView.setPlayer(player);
        }
        player.setPlayWhenReady(true);
    }

    public void updateVolume(float volume) {
        // With no player the new level is dropped, not stored.
        if (player == null) {
            return;
        }
        this.volume = volume;
        player.setVolume(volume);
    }

    public void stop(boolean reset) {
        if(player == null){
            return;
        }
        // reset is passed to ExoPlayer's stop as its reset flag.
        player.stop(reset);
    }

    public void prepare(boolean canPlay) {
        // A missing or empty URL list leaves the current sources and state untouched.
        if (urls == null || urls.length <= 0) {
            return;
        }
        // buildMediaSources binds the view without a null check when bindView is true, so a view
        // must exist first.
        if (playerView == null) {
            playerView = new PlayerView(context);
        }
        // Pausing first keeps the player from running on sources that are about to be released.
        pause();
        releaseSources();
        prepareCalled = false;
        mediaSources = new MediaSource[urls.length];
        buildMediaSources(true, canPlay);
        sourcesPrepared = true;
    }

    public void onPrepared() {

    }

    public int getPlayIndex() {
        return playIndex;
    }

    public Map<String, Long> getLoadedEndTimes() {
        return loadedEndTimes;
    }

    public FenvatiaPlayerControl setPlayIndex(int playIndex) {
        this.playIndex = playIndex;
        return this;
    }

    public FenvatiaPlayerControl setLoopCount(int loopCount) {
        this.loopCount = loopCount;
        return this;
    }

    public FenvatiaPlayerControl setCallback(PlayCallback callback) {
        this.callback = callback;
        return this;
    }

    public FenvatiaPlayerControl setUrls(String... urls) {
        this.urls = urls;
        return this;
    }

    public FenvatiaPlayerControl setPlayerView(PlayerView playerView) {
        this.playerView = playerView;
        return this;
    }

    public FenvatiaPlayerControl setLoopInfinitely(boolean loopInfinitely) {
        this.loopInfinitely = loopInfinitely;
        return this;
    }

    public FenvatiaPlayerControl setVolume3(float volume) {
        // Only stores the level. It reaches the player in initPlayer, or when buildMediaSources
        // binds the view.
        this.volume = volume;
        return this;
    }

    public final void buildMediaSources(boolean bindView, boolean prepareNow) {
        loadedEndTimes.clear();
        mediaSources = new MediaSource[urls.length];
        for (int i = 0; i < urls.length; i++) {
            String url = urls[i];
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            extractorsFactory.setTsExtractorFlags(63);
            extractorsFactory.setMp4ExtractorFlags(1);
            extractorsFactory.setFragmentedMp4ExtractorFlags(16);
            MediaSource mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).setExtractorsFactory
                    (extractorsFactory).createMediaSource(Uri.parse(url));
            mediaSource.addEventListener(new Handler(), new MediaLoggingListener() {
                @Override
                public void onLoadCompleted(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId,
                                            LoadEventInfo loadEventInfo,
                                            MediaLoadData mediaLoadData) {
                    super.onLoadCompleted(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData);
                    // Keys are URLs, so a URL listed twice fills a single entry, and a later load
                    // of the same URL overwrites its end time.
                    loadedEndTimes.put(url, mediaLoadData.mediaEndTimeMs);
                    // Fires once every URL has a finished load, and again on each later load after
                    // that. For example, with three URLs it first fires on the load that adds the
                    // third key.
                    if (loadedEndTimes.keySet().containsAll(Arrays.asList(urls))) {
                        if (callback != null) {
                            callback.onLoadingComplete(loadedEndTimes, playIndex);
                        }
                    }
                }
            });
            mediaSources[i] = mediaSource;
        }

        concatenatedSource = new ConcatenatingMediaSource(mediaSources);
        // Infinite looping takes precedence over loopCount, and a loopCount of zero or less means
        // a single pass. For example, loopCount 3 plays the whole list three times.
        int loop = 1;
        if (loopInfinitely) {
            loop = Integer.MAX_VALUE;
        } else if (loopCount > 0) {
            loop = loopCount;
        }
        loopingSource = new LoopingMediaSource(concatenatedSource, loop);
        // After release() the player is null, so building sources recreates it.
        if (player == null) {
            this.initPlayer();
        }
        // Removing the listener first keeps it registered only once, however many times the
        // sources are rebuilt.
        if (eventListener != null) {
            this.player.removeListener(eventListener);
        }
        this.player.addListener(eventListener);
        // reload passes false here, so the view is not rebound and the stored volume is not
        // reapplied.
        if (bindView) {
            playerView.setPlayer(player);
            player.setVolume(volume);
        }
        if (prepareNow) {
            this.startPlayback();
        }
        onBuilt();
    }


    public void reload(boolean loop, String... urls) {
        this.loopInfinitely = loop;
        this.urls = urls;
        if (!isSourcesPrepared()) {
            prepare(true);
        }
        // Cleared so that the next startPlayback prepares the player again.
        this.prepareCalled = false;
        if (mediaSources != null && mediaSources.length > 0) {
            for (int i = 0; i < mediaSources.length; i++) {
                mediaSources[i].releaseSource(null);
            }
        }
        mediaSources = new MediaSource[this.urls.length];
        buildMediaSources(false, true);
    }

    public void onBuilt() {

    }

    public boolean isSourcesPrepared() {
        return sourcesPrepared;
    }

    public boolean isPaused() {
        return paused;
    }

    public void pause() {
        if (player == null) {
            return;
        }
        paused = true;
        this.player.setPlayWhenReady(false);
    }

    public void startPlayback() {
        // Preparing does not start playback by itself. play() sets playWhenReady, and prepare()
        // has already paused the player.
        if (loopingSource != null && !prepareCalled) {
            prepareCalled = true;
            player.prepare(loopingSource);
        }
    }


    public void release() {
        // Cleared so that reload runs prepare again on its next use.
        sourcesPrepared = false;
        if (player != null) {
            player.release();
            // With the player null, play, pause, stop and updateVolume do nothing until initPlayer
            // runs again.
            player = null;
        }
        if (concatenatedSource != null) {
            concatenatedSource.releaseSource(null);
            concatenatedSource = null;
        }
        if (loopingSource != null) {
            loopingSource.releaseSource(null);
            loopingSource = null;
        }
        if (mediaSources != null) {
            for (int i = 0; i < mediaSources.length; i++) {
                mediaSources[i].releaseSource(null);
            }
        }
    }


}
