/*
 * Plays bundled audio assets with one MediaPlayer per file. Every public play method stores the
 * finish callback and hands its file list to loadResources. loadResources first releases the
 * previous request, then creates each player and prepares it asynchronously. A shared counter
 * waits until every player is prepared, then either chains the players back to back or starts each
 * after a fixed delay. Each player releases itself and leaves players when it completes, and the
 * finish callback fires once the list is empty.
 */
package app.voiceplay

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.AssetManager
import android.media.AudioAttributes
import android.media.MediaPlayer
import app.logging.FileLogger
import com.fenvatia.lib.application.BaseApplication
import schedulers.RxSchedulers
import java.lang.ref.WeakReference
import java.util.Vector
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.min

class ExerciseAudioPlayer(weakContext: WeakReference<Context>) {
    /**
     * If the weak reference has already been cleared, the application context is used instead.
     */
    var context: Context = weakContext.get() ?: BaseApplication.mContext
    val assetManager: AssetManager by lazy { context.assets }
    private lateinit var playFinishCallback: () -> Unit

    private lateinit var isPlayingCallback: (Boolean) -> Unit


    /**
     * Volatile so that isPlaying sees values written by player listener callbacks.
     */
    @Volatile
    private var playing = false

    companion object {
        @JvmField
        val TAG = ExerciseAudioPlayer::class.simpleName

        // 数量阈值，超过这个数量就要开始启用加速播放
        const val SPEED_THRESHOLD = 3

        // 超过数量阈值后，倍速 = (资源个数 / SPEED_THRESHOLD) * 这个值
        const val SPEED_INCREMENT = 1.1f

        // 加速最多不能超过这个倍数
        const val MAX_SPEED = 1.5f

        const val DEFAULT_INTERVAL_MS = 1000
    }

    /**
     * Holds one player per file of the current request, in file order; playChained and
     * scheduleStart rely on that order.
     */
    val players: MutableList<MediaPlayer> = Vector()

    /**
     * Holds the pending delayed starts so that releaseAll can cancel them with clear.
     */
    private val startTimers = CompositeDisposable()

    fun isPlaying(): Boolean {
        return playing
    }

    fun setPlayingState(isPlaying: Boolean) {
        // playing only changes when a callback is registered and the value really differs, so the
        // callback fires only on transitions.
        if (::isPlayingCallback.isInitialized && playing != isPlaying) {
            isPlayingCallback.invoke(isPlaying)
            playing = isPlaying
        }
    }

    fun setIsPlayingCallback(isPlayingCallback: (Boolean) -> Unit) {
        this.isPlayingCallback = isPlayingCallback
    }

    /**
     * Affects only players that already exist, so players loaded later start at the default
     * volume.
     */
    fun setVolume(volume: Float) {
        try {
            for (player in players) {
                player.setVolume(volume, volume)
            }
        } catch (ex: Exception) {
            FileLogger.error(TAG, "加载音量异常 " + ex.message)
        }
    }


    fun play(assetFilePath: String, playFinishListener: () -> Unit) {
        this.playFinishCallback = playFinishListener
        val list = arrayListOf(assetFilePath)
        loadResources(list)
    }

    /**
     * A looping player never reports completion, so the finish listener is not reached while it
     * loops.
     */
    fun playLooped(assetFilePath: String, isLooping: Boolean, playFinishListener: () -> Unit) {
        this.playFinishCallback = playFinishListener
        val list = arrayListOf(assetFilePath)
        loadResources(list, isLooping)
    }

    fun playAll(assetFilePaths: List<String>, playFinishListener: () -> Unit) {
        this.playFinishCallback = playFinishListener
        loadResources(assetFilePaths)
    }

    fun playWithInterval(
        assetFilePaths: List<String>,
        intervalProgress: Int = DEFAULT_INTERVAL_MS, //音频之间的间隔时间
        refreshListener: (progress: Int) -> Unit,
        playFinishListener: () -> Unit
    ) {
        this.playFinishCallback = playFinishListener
        loadResources(assetFilePaths, false, intervalProgress, refreshListener)
    }

    fun stop() {
        releaseAll()
    }

    fun releaseAll() {
        // Timers are cancelled before the players are released, so no scheduled start can reach a
        // released player.
        startTimers.clear()
        setPlayingState(false)
        // 关闭
        for (player in players) {
            FileLogger.debug(TAG, "执行 clear 释放资源 ： $player")
            player.release()
        }
        players.clear()
    }

    private fun createPlayer(
        isLooping: Boolean = false,
        fileName: String,
        fileCount: Int,
        onPrepared: () -> Unit = { }
    ): MediaPlayer {
        return MediaPlayer().apply {
            // Sets the playing state to true when an info event arrives while the player is
            // playing.
            setOnInfoListener { mp, what, extra ->
                if (mp.isPlaying) {
                    FileLogger.debug(TAG, "正在播放")
                    setPlayingState(true)
                }
                true
            }

            this.isLooping = isLooping
            // openFd throws for a missing asset, and loadResources catches that exception.
            assetManager.openFd(fileName).use { setDataSource(it) }
            setAudioAttributes(
                AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
            )
            if (fileCount > SPEED_THRESHOLD) {
                // Integer division comes first: with 4 or 5 files the speed is 1*1.1 = 1.1, and
                // with 7 files it is 2*1.1 = 2.2, capped to 1.5. Any count of 6 or more reaches
                // the cap.
                val speed = min(fileCount / SPEED_THRESHOLD * SPEED_INCREMENT, MAX_SPEED)
                FileLogger.debug(TAG, "文件过多，启动加速，倍速：$speed")
                //设置倍速播放
                playbackParams = playbackParams.setSpeed(speed)
            }

            // After an error on any one player, the finish callback runs and every player is
            // released, including those still playing.
            setOnErrorListener { mp, what, extra ->
                FileLogger.error(TAG, "播放出现异常 $what  $extra")
                if (::playFinishCallback.isInitialized) {
                    playFinishCallback.invoke()
                }
                releaseAll()
                true
            }

            setOnPreparedListener {
                FileLogger.debug(TAG, "加载单项资源完成 $it")

                onPrepared.invoke()

                // The completion listener is attached only after preparation, so each player gets
                // it before it can start.
                it.setOnCompletionListener { _ ->
                    FileLogger.debug(TAG, "执行释放资源 ： $it")
                    release()

                    // Only the last player to finish empties the list, which triggers the finish
                    // callback and the state change.
                    players.remove(it)
                    if (players.isEmpty()) {
                        if (::playFinishCallback.isInitialized) {
                            playFinishCallback.invoke()
                            setPlayingState(false)
                        }
                    }
                }
            }
           // Preparation is asynchronous, so onPrepared and the ready counting run later through
           // the prepared listener.
           prepareAsync()
        }
    }

    // 开启连播模式了
    private fun playChained() {
        // 先把事件设置好，然后一次性setNextMediaPlayer
        // 这样不就有序了吗，
        for (i in players.indices) {
            if (i + 1 < players.size) {
                // Links each player to its successor, so only the first needs start and the rest
                // follow without a gap.
                players[i].setNextMediaPlayer(players[i + 1])
            }
        }
        players.first().also { it.start() }
    }

    // 计划启动
    @SuppressLint("CheckResult")
    private fun scheduleStart(delay: Int, refreshListener: (progress: Int) -> Unit) {
        for ((i, mp) in players.withIndex()) {
            // Player i starts i*delay ms after scheduling. With delay 1000, the third player
            // starts at 2000 ms and overlaps the second if the second lasts longer than a second.
            Observable.timer(delay.toLong() * i, TimeUnit.MILLISECONDS)
                .observeOn(RxSchedulers.io())
                .unsubscribeOn(RxSchedulers.io())
                .subscribeOn(RxSchedulers.io())
                .doOnComplete {
                    try {
                        mp.start()
                        // The listener receives the index of the player that just started.
                        refreshListener(i)
                    } catch (ex: Exception) {
                        FileLogger.error(TAG, "间隔播放异常 " + ex.message)
                        playFinishCallback.invoke()
                    }
                }.subscribe().also { startTimers.add(it) }
        }
    }

    private fun loadResources(
        fileNames: List<String>,
        isLooping: Boolean = false,
        intervalProgress: Int = 0, //音频之间的间隔时间
        refreshListener: (progress: Int) -> Unit = { },
    ) {
        FileLogger.debug(TAG, "加载资源，本次资源个数 ${fileNames.size}")
        try {
            // Drops the players and timers of any earlier request before loading the new one.
            releaseAll()
            val readyCount = AtomicInteger(0)
            // With several files and looping, nothing is loaded and no callback is invoked.
            if (fileNames.size > 1 && isLooping) {
                //多个文件循环时不加载任何文件
                return
            }
            val subList = fileNames
            // Runs once per prepared player; the atomic counter tracks how many players are ready.
            val switchEvent: () -> Unit = {
                // 加载完了
                readyCount.incrementAndGet()
                // 只有count≠0并且所有都加载成功了，才可以进入开始播放的阶段
                if (readyCount.get() > 0 && readyCount.get() == subList.size) {
                    FileLogger.debug(TAG, "所有资源加载完毕")
                    // Only playWithInterval passes a positive interval; every other entry point
                    // plays the files chained.
                    if (intervalProgress > 0) {
                        scheduleStart(intervalProgress, refreshListener)
                    } else {
                        playChained()
                    }
                }
            }
            for (fileName in subList) {
                // Names without the .mp3 extension get it appended, so "intro" opens "intro.mp3".
                val assetFileName = if (fileName.endsWith(".mp3")) {
                    fileName
                } else {
                    "$fileName.mp3"
                }
                FileLogger.debug(TAG, "加载文件文件名 ：$assetFileName" )
                players.add(createPlayer(isLooping, assetFileName, subList.size, switchEvent))
            }
        } catch (ex: Exception) {
            // A failure while creating any player reports the end, clears the state and releases
            // everything loaded so far.
            FileLogger.error(TAG, "加载资源异常 " + ex.message)
            setPlayingState(false)
            if (::playFinishCallback.isInitialized) {
                playFinishCallback.invoke()
            }
            // 如果有一个资源播放异常，都需要释放资源
            releaseAll()
        }
    }

}
