// Stand-in for VideoPlayerManager (com.volokh.danylo.video_player_manager): a texture view that
// plays video with the platform MediaPlayer.
package com.volokh.danylo.video_player_manager.utils;

import android.util.Log;

/** The library's log, with the thread id in each line. */
public class Logger {
    private Logger() {
    }

    public static void v(String tag, String message) {
        Log.v(tag, Thread.currentThread().getId() + " " + message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, Thread.currentThread().getId() + " " + message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, Thread.currentThread().getId() + " " + message);
    }
}
