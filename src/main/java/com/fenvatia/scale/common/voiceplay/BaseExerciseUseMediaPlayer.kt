/*
 * Plays one or more mp3 files from the app's assets, giving each file its own MediaPlayer in
 * players. Every play call first releases everything; loadSourceFromAsset then prepares each file
 * asynchronously. When the last file is prepared, the batch is either chained with
 * setNextMediaPlayer or started by one timer per player. Each finished player releases itself and
 * leaves the list, and the finish listener runs when the list is empty, or at once on a load or
 * playback error. Playing-state changes go through notifyPlayingState to an optional callback.
 */
package com.fenvatia.scale.common.voiceplay

import android.content.Context
import android.content.res.AssetManager
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import com.fenvatia.scale.MainApplication
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import java.util.Vector
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.min
import logging.Logger
import schedulers.RxSchedulers

class BaseExerciseUseMediaPlayer(weakContext: WeakReference<Context>) {

    companion object {
        private val TAG: String? = BaseExerciseUseMediaPlayer::class.simpleName
        /**
         * Batches larger than this play faster; see createChildPlayer for the speed.
         */
        private const val SPEED_UP_COUNT = 3
        private const val SPEED_FACTOR = 1.1f
        private const val MAX_SPEED = 1.5f
        private const val DEFAULT_INTERVAL = 1000
    }

    /**
     * Falls back to the application context when the weak reference is already cleared, so assets
     * can still be opened.
     */
    private var context: Context = weakContext.get() ?: MainApplication.mContext
    /**
     * Players are added while loading and removed by their own completion listeners; Vector
     * synchronizes each single operation.
     */
    private val players: MutableList<MediaPlayer> = Vector<MediaPlayer>()
    /**
     * Holds the start timers of interval playback so releaseAll can cancel those not yet fired.
     */
    private val timerDisposables = CompositeDisposable()
    /**
     * Shared by all play calls; each new call overwrites the previous listener.
     */
    private var playFinishListener: (() -> Unit)? = null

    private val assetManagerLazy = lazy {
        context.assets
    }

    /**
     * Cancels pending timers, releases every player and empties the list; the finish listener is
     * not called here.
     */
    private fun releaseAll() {
        notifyPlayingState(false)
        timerDisposables.clear()
        players.forEach {
            Logger.d(TAG, "执行 clear 释放资源 ： $it")
            it.release()
        }
        players.clear()
    }

    /**
     * count is the size of the whole batch and is used only for the speed-up. On a setup exception
     * the player is released and the exception is rethrown to the loader.
     */
    private fun createChildPlayer(
        loop: Boolean = false,
        fileName: String,
        count: Int,
        onLoaded: (() -> Unit) = {}
    ): MediaPlayer {
        val player = MediaPlayer()
        try {
        player.setOnInfoListener { mp, _, _ ->
            if (mp.isPlaying) {
                Logger.d(TAG, "正在播放")
                notifyPlayingState(true)
            }
            return@setOnInfoListener true
        }

        player.isLooping = loop
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // use closes the asset descriptor after setDataSource has taken it.
            assetManager.openFd(fileName).use { player.setDataSource(it) }
            player.setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
        } else {
            // Assets sit inside the APK, so offset and length select the file's bytes. Errors here
            // are only logged, which leaves the player without a source.
            val fileDescriptor = assetManager.openFd(fileName)
            try {
                player.setDataSource(
                    fileDescriptor.fileDescriptor,
                    fileDescriptor.startOffset,
                    fileDescriptor.length
                )
                player.setAudioStreamType(AudioManager.STREAM_MUSIC)
            } catch (e: Exception) {
                Logger.e(TAG, "Build.VERSION_CODES < N openFd异常 ${e.message}")
            } finally {
                fileDescriptor.close()
            }
        }

        // Integer division: 4 or 5 files give 1 × 1.1 = 1.1, and 6 files give 2 × 1.1 = 2.2,
        // capped to 1.5.
        if (count > SPEED_UP_COUNT && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //如果音频文件较多，倍速播放
            val speed = min(
                (count / SPEED_UP_COUNT) * SPEED_FACTOR,
                MAX_SPEED
            )
            Logger.d(TAG,"文件过多，启动加速，倍速：$speed")
            player.playbackParams = player.playbackParams.setSpeed(speed)
        }

        // Any playback error ends the whole batch: the finish listener runs and all players are
        // released.
        player.setOnErrorListener { _, what, extra ->
            Logger.e(TAG, "播放出现异常 $what  $extra")
            playFinishListener?.invoke()
            releaseAll()
            return@setOnErrorListener true
        }

        player.setOnPreparedListener {
            Logger.d(TAG, "加载单项资源完成 $it")
            onLoaded()
            // Attached only after preparing, and releases just this player; the last player to
            // finish empties the list and fires the finish listener.
            it.setOnCompletionListener { _ ->
                Logger.d(TAG, "执行释放资源 ： $it")
                player.release()
                players.remove(it)
                if (players.isEmpty()) {
                    playFinishListener?.let {
                        it()
                        notifyPlayingState(false)
                    }
                }
            }
        }
        // Returns before the file is loaded; the prepared listener drives the rest.
        player.prepareAsync()
        } catch (e: Exception) {
            player.release()
            throw e
        }
        return player
    }

    private val assetManager: AssetManager
        get() = assetManagerLazy.value

    /**
     * Called only after every player is prepared. Each player hands over to the next, so only the
     * first needs start.
     */
    private fun linkAndStart() {
        players.forEachIndexed { index, mediaPlayer ->
            if (index + 1 < players.size) {
                mediaPlayer.setNextMediaPlayer(players[index + 1])
            }
        }
        players.first().start()
    }

    /**
     * Player i starts at interval × i ms; for example, 1000 ms and three files give 0, 1000 and
     * 2000 ms. The players are not linked, so a clip longer than the interval overlaps the next
     * one.
     */
    private fun playWithInterval(interval: Int, refreshListener: ((index: Int) -> Unit)) {
        players.forEachIndexed { index, mediaPlayer ->
            Observable.timer(interval.toLong() * index, TimeUnit.MILLISECONDS)
                .observeOn(RxSchedulers.scheduler())
                .unsubscribeOn(RxSchedulers.scheduler())
                .subscribeOn(RxSchedulers.scheduler())
                .subscribe {
                    try {
                        mediaPlayer.start()
                        refreshListener(index)
                    } catch (e: Exception) {
                        Logger.e(TAG, "间隔播放异常 ${e.message}")
                        playFinishListener?.invoke()
                    }
                }
                .let { timerDisposables.add(it) }
        }
    }

    private fun loadSourceFromAsset(
        assetFilePaths: List<String>,
        loop: Boolean = false,
        interval: Int = 0,
        refreshListener: ((index: Int) -> Unit) = {}
    ) {
        Logger.d(TAG, "加载资源，本次资源个数 ${assetFilePaths.size}")
        try {
            // Releasing first makes a new call stop whatever was playing.
            releaseAll()
            val finishCounter = AtomicInteger(0)
            // Looping applies only to a single file; a list with loop true loads nothing after the
            // release.
            if (assetFilePaths.size > 1 && loop) {
                return
            }

            // Runs once per prepared player and starts the batch when the count reaches the list
            // size. An empty list creates no player, so nothing starts and no listener is called.
            val checkAllLoad: () -> Unit = {
                finishCounter.incrementAndGet()
                if (finishCounter.get() > 0 && finishCounter.get() == assetFilePaths.size) {
                    Logger.d(TAG, "所有资源加载完毕")
                    if (interval > 0) {
                        playWithInterval(interval, refreshListener)
                    } else {
                        linkAndStart()
                    }
                }
            }

            for (fileName in assetFilePaths) {
                var fileNameTmp = fileName
                // A name without .mp3 gets it appended, e.g. beep becomes beep.mp3.
                if (!fileNameTmp.contains(".mp3")) {
                    fileNameTmp += ".mp3"
                }
                Logger.d(TAG, "加载文件文件名 ：$fileNameTmp")
                players.add(createChildPlayer(loop, fileNameTmp, assetFilePaths.size, checkAllLoad))
            }
        } catch (e: Exception) {
            // A failing createChildPlayer stops the loop; players already created are released and
            // the finish listener is told.
            Logger.e(TAG, "加载资源异常 ${e.message}")
            notifyPlayingState(false)
            playFinishListener?.invoke()
            releaseAll()
        }
    }

    /**
     * Affects only the players now in the list; players made by a later play call start at their
     * default volume.
     */
    fun setVolume2(volume: Float) {
        try {
            players.forEach {
                it.setVolume(volume, volume)
            }
        } catch (e: Exception) {
            Logger.e(TAG, "加载音量异常 ${e.message}")
        }
    }

    fun playAsset(assetFilePath: String, playFinishListener: () -> Unit) {
        this.playFinishListener = playFinishListener
        val assetsPath: MutableList<String> = ArrayList()
        assetsPath.add(assetFilePath)
        loadSourceFromAsset(assetsPath)
    }

    fun playAssetLooping(assetFilePath: String, loop: Boolean, playFinishListener: () -> Unit) {
        this.playFinishListener = playFinishListener
        val assetsPath: MutableList<String> = ArrayList()
        assetsPath.add(assetFilePath)
        loadSourceFromAsset(assetsPath, loop)
    }

    fun playAssetList(assetFilePaths: List<String>, playFinishListener: () -> Unit) {
        this.playFinishListener = playFinishListener
        loadSourceFromAsset(assetFilePaths)
    }

    /**
     * refreshListener receives each index as its player starts.
     */
    fun playAssetListWithInterval(
        assetFilePaths: List<String>,
        interval: Int = DEFAULT_INTERVAL,
        refreshListener: ((index: Int) -> Unit),
        playFinishListener: () -> Unit
    ) {
        this.playFinishListener = playFinishListener
        loadSourceFromAsset(assetFilePaths, false, interval, refreshListener)
    }

    fun release() {
        releaseAll()
    }

    /**
     * 当前音频是否正在播放
     */
    @Volatile
    var isPlaying = false
        private set

    private var isPlayingCallback: ((isPlaying: Boolean) -> Unit)? = null

    fun setIsPlayingCallback(isPlayingCallback: (isPlaying: Boolean) -> Unit) {
        this.isPlayingCallback = isPlayingCallback
    }

    /**
     * Calls the callback and updates isPlaying only on a change; with no callback set, isPlaying
     * stays false.
     */
    private fun notifyPlayingState(isPlaying: Boolean) {
        isPlayingCallback?.let {
            if (this.isPlaying != isPlaying) {
                it(isPlaying)
                this.isPlaying = isPlaying
            }
        }
    }

}
