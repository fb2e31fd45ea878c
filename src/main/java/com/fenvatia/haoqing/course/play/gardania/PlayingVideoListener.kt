/*
 * Restarts the wrapped player by calling replay each time its video completes playback.
 */
package com.fenvatia.haoqing.course.play.gardania

import com.fenvatia.haoqing.ui.activity.target.TextureVideoPlayer
import com.fenvatia.haoqing.ui.activity.target.VideoPlayerListenerAdapter

/**
 * 课程动作视频播放结束监听器
 */
class PlayingVideoListener(private val player: TextureVideoPlayer) : VideoPlayerListenerAdapter() {

    override fun onCompletion() {
        player.replay()
    }
}
