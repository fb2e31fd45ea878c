/*
 * Plays one or more MP3 files from the app's assets, using one MediaPlayer per file. Each public
 * play method stores the finish callback, then loadSourceFromAsset releases any previous playback.
 * It builds a player per file and prepares them all asynchronously. Once every player is prepared,
 * they are either chained back to back or started on staggered timers. Each player releases and
 * removes itself when it completes. The finish callback fires when the last one is gone, or on the
 * first error.
 */
package com.fenvatia.haoqing.common.voiceplay

import android.content.Context
import android.content.res.AssetManager
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import logging.Logger
import com.fenvatia.lib.application.BaseApplication
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import java.util.Vector
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * 运动资源播放器
 */
class BaseExerciseUseMediaPlayer(weakContext: WeakReference<Context>) {

    /**
     * Taken from the weak reference once in init; if that reference is already cleared, the
     * application context is used instead.
     */
    private var context: Context

    /**
     * Holds one player per file in the current request, in list order. A Vector is used because
     * completion and error callbacks remove or clear entries while playback is running.
     */
    private val players = Vector<MediaPlayer>()
    /**
     * Holds the pending start timers of interval playback, so releaseAll can cancel starts that
     * have not fired yet.
     */
    private val timerDisposables = CompositeDisposable()
    private var playFinishListener: (() -> Unit)? = null
    private var isPlayingCallback: ((isPlaying: Boolean) -> Unit)? = null
    /**
     * Changed only through notifyPlaying, so it stays false unless a callback has been registered.
     */
    @Volatile
    private var isPlaying = false

    private val assetManager: AssetManager by lazy { context.assets }

    companion object {
        private val TAG = BaseExerciseUseMediaPlayer::class.simpleName

        private const val SPEED_UP_THRESHOLD = 3 //播放加速临界值
        private const val SPEED_RATIO = 1.1f //播放加速比例
        private const val MAX_SPEED = 1.5f //最大加速上限
        /**
         * Default gap in milliseconds between two starts in playAssetsWithInterval.
         */
        private const val DEFAULT_INTERVAL = 1000
    }

    init {
        context = weakContext.get() ?: BaseApplication.mContext
    }

    /**
     * 释放资源，终止当前所有正在播放的音频
     */
    private fun releaseAll() {
        notifyPlaying(false)
        // Timers are cleared before the players are released, so no delayed start() reaches a
        // released player.
        timerDisposables.clear()
        for (mediaPlayer in players) {
            Logger.d(TAG, "执行 clear 释放资源 ： $mediaPlayer")
            mediaPlayer.release()
        }
        players.clear()
    }

    /**
     * Creates a player and begins preparing it without blocking; onPrepared is called once
     * preparation finishes. If any setup step throws, the player is released and the exception
     * goes back to loadSourceFromAsset.
     */
    private fun createChildPlayer(isLoop: Boolean, fileName: String, folderCount: Int, onPrepared: () -> Unit): MediaPlayer {
        val mediaPlayer = MediaPlayer()
        try { mediaPlayer.apply {
            setOnInfoListener { mp, what, extra ->
                if (mp.isPlaying) {
                    Logger.d(TAG, "正在播放")
                    notifyPlaying(true)
                }
                true
            }
            isLooping = isLoop
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The asset descriptor is closed right after setDataSource, so the player does not
                // keep the descriptor open.
                assetManager.openFd(fileName).use { setDataSource(it) }
                setAudioAttributes(AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
            } else {
                val openFd = assetManager.openFd(fileName)
                try {
                    setDataSource(openFd.fileDescriptor, openFd.startOffset, openFd.length)
                    setAudioStreamType(AudioManager.STREAM_MUSIC)
                } catch (e: Exception) {
                    Logger.e(TAG, "Build.VERSION_CODES < N openFd异常 ${e.message}")
                } finally {
                    openFd.close()
                }
            }

            // Speeds playback up when a request holds many files. folderCount is the size of the
            // whole list.
            if (folderCount > SPEED_UP_THRESHOLD && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The integer division happens before the multiplication. With 4 or 5 files, 4/3 =
                // 1 gives 1.1; with 6 files, 6/3 = 2 gives 2.2, which is capped at 1.5. So every
                // list of 6 or more files plays at 1.5.
                val speed = (folderCount / SPEED_UP_THRESHOLD * SPEED_RATIO).coerceAtMost(MAX_SPEED)
                Logger.d(TAG, "文件过多，启动加速，倍速：$speed")
                playbackParams = playbackParams.setSpeed(speed)
            }
            // Any error on any player ends the whole request: the finish callback runs and every
            // player is released.
            setOnErrorListener { mp, what, extra ->
                Logger.e(TAG, "播放出现异常 $what  $extra")
                playFinishListener?.invoke()
                releaseAll()
                true
            }
            setOnPreparedListener { mp ->
                Logger.d(TAG, "加载单项资源完成 $mp")
                onPrepared.invoke()
                // The completion listener is attached only after preparation. A player that
                // finishes releases itself and leaves the list; only the last one to leave
                // triggers the finish callback.
                mp.setOnCompletionListener {
                    Logger.d(TAG, "执行释放资源 ： $mp")
                    this@apply.release()
                    players.remove(mp)
                    if (players.isEmpty()) {
                        playFinishListener?.let {
                            it.invoke()
                            // The playing state is reset only when a finish listener is set.
                            notifyPlaying(false)
                        }
                    }
                }
            }
            prepareAsync()
        } } catch (e: Exception) {
            mediaPlayer.release()
            throw e
        }
        return mediaPlayer
    }

    /**
     * Links each player to the one after it, so the next file starts as soon as the previous one
     * ends. With 3 players, 0 hands off to 1 and 1 to 2; the last has no next. Only the first
     * player is started directly.
     */
    private fun chainAndStart() {
        var index = 0
        players.forEach { player ->
            if (++index < players.size) {
                player.setNextMediaPlayer(players[index])
            }
        }
        players.first().start()
    }

    private fun playWithInterval(interval: Int, intervalRefreshListener: (safeIndex: Int) -> Unit) {
        var index = 0
        players.forEach {
            val mIndexPlayer = it
            val safeIndex = index
            // Each player starts after interval × its position, whether or not the earlier file
            // has ended. For example, with 1000 ms and 3 files, the starts are at 0, 1000 and 2000
            // ms.
            Observable.timer(interval.toLong() * index, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .unsubscribeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread()).subscribe {
                        try {
                            mIndexPlayer.start()
                            intervalRefreshListener(safeIndex)
                        } catch (e: Exception) {
                            Logger.e(TAG, "间隔播放异常 ${e.message}")
                            playFinishListener!!.invoke()
                        }
                    }.let { timerDisposables.add(it) }
            index++
        }
    }

    /**
     * Stops whatever was playing, then loads the list. Playback begins only when every file has
     * reported prepared.
     */
    private fun loadSourceFromAsset(list: List<String>, isLoop: Boolean = false, interval: Int = 0, intervalRefreshListener: (safeIndex: Int) -> Unit = {}) {
        Logger.d(TAG, "加载资源，本次资源个数 ${list.size}")
        try {
            releaseAll()
            var loadFinishedCount = AtomicInteger(0)
            // Looping is supported for a single file only. A looping request with several files
            // returns here with nothing loaded and no callback invoked.
            if (list.size > 1 && isLoop) {
                return
            }
            // Counts prepared players. The shared AtomicInteger lets the last preparation, in any
            // order, start playback exactly once. An empty list never prepares anything, so it
            // never starts.
            val onPrepared: () -> Unit = {
                loadFinishedCount.incrementAndGet()
                if (loadFinishedCount.get() > 0 && (loadFinishedCount.get() == list.size)) {
                    Logger.d(TAG, "所有资源加载完毕")
                    if (interval > 0) {
                        playWithInterval(interval, intervalRefreshListener)
                    } else {
                        chainAndStart()
                    }
                }
            }
            list.forEach { string ->
                val fileName = if (string.contains(".mp3")) string else "$string.mp3"
                Logger.d(TAG, "加载文件文件名 ：$fileName")
                players.add(createChildPlayer(isLoop, fileName, list.size, onPrepared))
            }
        } catch (e: Exception) {
            Logger.e(TAG, "加载资源异常 ${e.message}")
            notifyPlaying(false)
            playFinishListener?.invoke()
            releaseAll()
        }
    }

    private fun notifyPlaying(isPlayingTarget: Boolean) {
        // The callback fires only on a real change, so repeated info events do not report true
        // more than once.
        if (isPlayingCallback != null && isPlaying != isPlayingTarget) {
            isPlayingCallback?.invoke(isPlayingTarget)
            isPlaying = isPlayingTarget
        }
    }

    /**
     * 设置当前播放音量，仅对正在播放的资源有效
     * @param volume [0,1]
     */
    fun setVolume(volume: Float) {
        // Applies to the players of the current request only; players created later start at their
        // own default volume.
        try {
            for (player in players) {
                player.setVolume(volume, volume)
            }
        } catch (e: Exception) {
            Logger.e(TAG, "加载音量异常 ${e.message}")
        }
    }

    /**
     * 播放一个assets目录的语音资源
     *
     * @param assetFilePath assets/path  -  path（不用加.mp3）
     * @param playFinishListener 播放完成回调
     */
    fun playAsset(assetFilePath: String, playFinishListener: () -> Unit) {
        // The new listener replaces the old one before the previous playback is released, so the
        // previous request's finish callback is not invoked.
        this.playFinishListener = playFinishListener
        val list = ArrayList<String>()
        list.add(assetFilePath)
        loadSourceFromAsset(list)
    }

    /**
     * 播放多个assets目录的语音资源,前后两个音频将无间隔播放
     *
     * @param assetFilePaths 文件路径列表（不用/结尾）
     * @param playFinishListener 播放完成回调
     */
    fun playAssets(assetFilePaths: List<String>, playFinishListener: () -> Unit) {
        this.playFinishListener = playFinishListener
        loadSourceFromAsset(assetFilePaths)
    }

    /**
     * 播放多个assets目录的语音资源,前后两个音频将间隔指定时间播放
     *
     * @param assetFilePaths 文件路径列表（不用/结尾）
     * @param interval 两个音频间隔
     * @param refreshListener 每个音频准备开始播放时回调 当前索引
     * @param playFinishListener 播放完成回调
     */
    fun playAssetsWithInterval(assetFilePaths: List<String>, interval: Int = DEFAULT_INTERVAL, refreshListener: (safeIndex: Int) -> Unit, playFinishListener: () -> Unit) {
        this.playFinishListener = playFinishListener
        loadSourceFromAsset(assetFilePaths, false, interval, refreshListener)
    }

    /**
     * 播放一个assets目录的语音资源，可设置是否循环
     *
     * @param assetFilePath  assets/path  -  path（不用加.mp3）
     * @param loop 是否循环播放
     * @param playFinishListener 播放完成回调
     */
    fun playAssetLooping(assetFilePath: String, loop: Boolean, playFinishListener: () -> Unit) {
        this.playFinishListener = playFinishListener
        val list = ArrayList<String>()
        list.add(assetFilePath)
        loadSourceFromAsset(list, loop)
    }

    /**
     * 释放当前播放器资源，以便播放其他音频
     */
    fun release() {
        // Stops playback without calling the finish callback.
        releaseAll()
    }

    /**
     * 当前是否正在播放音频， true - 正在播放  false - 未播放
     */
    fun isPlaying(): Boolean {
        return isPlaying
    }

    /**
     * 当前是否正在播放音频回调
     */
    fun setIsPlayingCallback(isPlayingCallback: (isPlaying: Boolean) -> Unit) {
        this.isPlayingCallback = isPlayingCallback
    }
}
