/*
 * Plays one voice clip at a time from the app's assets, choosing the clip by index and by the
 * announcer stored in RunContext's settings. Every call finalizes the previous MediaPlayerControl
 * and creates a new one, so the mediaPlayer field always refers to the latest player. play()
 * attaches a listener that finalizes that player once playback completes or fails.
 */
package com.fenvatia.haoqing.running.service.running;

import android.content.Context;

import com.fenvatia.haoqing.common.MediaPlayerControl;
import com.fenvatia.haoqing.running.bean.RunSetBean;

import java.util.Map;

import logging.Logger;
import app.running.RunContext;
import app.pritarel.AvatarPathHelper;

public class RunningPlayer {


    public MediaPlayerControl mediaPlayer;
    public final Context context;

    public RunningPlayer(Context context) {
        this.context = context;
    }

    public void play(int index) {
        playWithListener(index, new MediaPlayerControl.PlayerListener() {
            @Override
            public void onPlayStart(int index) {

            }

            @Override
            public void onPrepared2(int index) {

            }

            @Override
            public void onPlayComplete(int index) {
                if (mediaPlayer != null) {
                    mediaPlayer.finalize();
                }
            }

            @Override
            public void onLoadingComplete(Map<String, Long> stringLongMap, int i) {

            }

            @Override
            public void onError2(Exception e) {
                if (mediaPlayer != null) {
                    mediaPlayer.finalize();
                }
            }
        });
    }

    public void playWithListener(int index, MediaPlayerControl.PlayerListener listener) {
        if (mediaPlayer != null) {
            mediaPlayer.finalize();
        }
        mediaPlayer = new MediaPlayerControl(context);
        String path;
        // Without settings, announcer 0 is used and voice broadcasting is treated as switched on.
        RunSetBean setBean = RunContext.getSetBean();
        if (setBean != null) {
            // Status 0 means broadcasting is off: the player just created is finalized at once,
            // and the method returns without playing or calling the listener.
            if (setBean.getVoicebroadcastStatus() == 0) {
                mediaPlayer.finalize();
                return;
            }
            int voiceAnnouncer = setBean.getVoiceAnnouncer();
            path = AvatarPathHelper.getMoodAvatarPath(context, voiceAnnouncer, index);
            Logger.e("tubage: music path1111 :" + path);
        } else {
            path = AvatarPathHelper.getMoodAvatarPath(context, 0, index);
            Logger.e("tubage: music default path1111 :" + path);
        }
        // With a null listener the clip plays without callbacks, so nothing finalizes this player
        // until the next call replaces it.
        if (listener != null) {
            mediaPlayer.setListener(listener).playAsset(path);
        } else {
            mediaPlayer.playAsset(path);
        }
    }
}
