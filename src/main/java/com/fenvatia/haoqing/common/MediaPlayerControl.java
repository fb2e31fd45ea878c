/*
 * Controls one MediaPlayer on the music stream and reports its progress to an optional
 * PlayerListener, tagged with a caller-chosen playId. init creates the player, applies the saved
 * volume and registers the prepared, error and completion callbacks. finalize stops and releases
 * the player and sets it to null; attachContext runs both against a new Context. playUrl and
 * playAsset reset the player, set a source and call prepareAsync, and playback starts in the
 * prepared callback. setLooping and playAsset re-create a missing player, but pause and playUrl
 * use player directly, so they need init to have run since the last finalize.
 */
package com.fenvatia.haoqing.common;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import androidx.annotation.FloatRange;

import java.io.IOException;
import java.util.Map;

/**
 * 播放音乐控制
 */
public class MediaPlayerControl {

    public static String TAG = "MediaPlayerControl";
    public AudioManager audioManager = null;
    public MediaPlayer player;
    /**
     * Kept even while no player exists, so each init applies it again.
     */
    public float volume = 0.5f;
    public AssetManager assetManager;
    public PlayerListener listener = null;
    public Context context;
    /**
     * 外部调用者传入的id  如果 getListener 不为null 并且 播放成功或完成后 传给onPlayStart 和 onPlayComplete
     */
    public int playId = 0;

    /**
     * onPrepared2 fires after playback starts. onError2 gets the caught exception from playUrl or
     * playAsset, or null from the player's error callback.
     */
    public interface PlayerListener {
        void onPlayStart(int playId);

        void onPlayComplete(int playId);

        void onPrepared2(int playId);

        void onError2(Exception e);

        // 添加缓存完成监听
        void onLoadingComplete(Map<String, Long> header, int code);
    }


    public MediaPlayerControl(Context context) {
        this.context = context;
        // Builds the player at once, so a new instance can play without further setup.
        init();
    }

    /**
     * 重新设置Context并重新初始化播放器
     */
    public MediaPlayerControl attachContext(Context context) {
        this.context = context;
        // Releases the old player before init makes a new one; init also re-reads AudioManager
        // from the new context.
        finalize();
        init();
        return this;
    }

    /**
     * Called directly by attachContext; as an override of Object.finalize it may also be run by
     * the garbage collector.
     */
    @Override

    public void finalize() {
        if (null != player) {
            try {
                // The stop is guarded because isPlaying or stop can throw in some player states.
                // release in finally still runs, and player is nulled so later setLooping or
                // playAsset re-create it.
                if (player.isPlaying()) {
                    player.stop();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    player.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                player = null;
            }
        }
    }

    public MediaPlayerControl setPlayId(int playId) {
        this.playId = playId;
        return this;
    }

    public MediaPlayerControl setListener(PlayerListener listener) {
        this.listener = listener;
        return this;
    }

    public MediaPlayerControl clearListener() {
        this.listener = null;
        return this;
    }

    public MediaPlayerControl setLooping(boolean isLooper) {
        if (null == player) {
            // Re-creates a player released by finalize before setting looping.
            init();
        }
        player.setLooping(isLooper);
        return this;
    }


    // 供匿名内部类读取字段
    public static int getPlayId(MediaPlayerControl control) {
        // The callbacks in init read fields through these at event time, so a listener or playId
        // changed after init is still seen.
        return control.playId;
    }

    public static PlayerListener getListener(MediaPlayerControl control) {
        return control.listener;
    }

    public static MediaPlayer getPlayer(MediaPlayerControl control) {
        return control.player;
    }

    /**
     * 传入0到1.0之间的浮点数来设置音量
     *
     * @param volume
     */
    public void setVolume(@FloatRange(from = 0, to = 1.0) float volume) {
        this.volume = volume;
        if (player == null) {
            return;
        }
        // Applies the same level to the left and right channels of this player only.
        player.setVolume(volume, volume);
    }

    public void pause() {
        // Needs an existing player; player is null after finalize until init runs again.
        if (player.isPlaying()) {
            player.pause();
        }
    }

    public void playUrl(String uri) {
        try {
            if (player.isPlaying()) {
                player.stop();
            }
            // reset returns the player to the idle state that setDataSource requires.
            player.reset();
            player.setDataSource(uri);
            // Playback starts in onPrepared. Only IOException is caught here, and it is passed
            // to the listener's onError2.
            player.prepareAsync();
        } catch (IOException e) {
            Log.d(TAG, String.valueOf(e.getMessage()));
            if (listener != null) {
                listener.onError2(e);
            }
        }
    }

    public void setStreamVolume(int volume) {
        // Changes the device-wide music stream volume, from 0 to getMaxVolume(), unlike setVolume,
        // which scales only this player.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,// 指定流
                volume, // 音量设置进度
                AudioManager.FLAG_PLAY_SOUND); // 播放提示音
    }

    public int getMaxVolume() {
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public final void init() {
        // Replaces player without releasing a previous one; attachContext releases first.
        Log.d("", TAG + " 初始化 ");
        // 声明AudioManager
        audioManager = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Reapplies the saved 0 to 1 volume to the new player.
        setVolume(volume);

        //准备完成后开始播放
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void
            onPrepared(MediaPlayer mediaPlayer) {
                Log.d("", TAG + " 开始播放 ");
                // Playback starts here because prepareAsync returns before the source is ready.
                mediaPlayer.start();
                if (getListener(MediaPlayerControl.this) != null) {
                    getListener(MediaPlayerControl.this).onPrepared2(getPlayId(MediaPlayerControl.this));
                }
            }
        });

        //监听播放出错
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.d("", TAG + " 播放异常 ");
                try {
                    // Stops playback if the player still reports playing; failures are only
                    // printed.
                    if (getPlayer(MediaPlayerControl.this).isPlaying()) {
                        getPlayer(MediaPlayerControl.this).stop();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (getListener(MediaPlayerControl.this) != null) {
                    getListener(MediaPlayerControl.this).onError2(null);
                }
                // Returning false lets MediaPlayer also call the completion listener, so
                // onPlayComplete follows onError2.
                return false;
            }
        });

        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.d("", TAG + " 播放结束 ");
                if (getListener(MediaPlayerControl.this) != null) {
                    getListener(MediaPlayerControl.this).onPlayComplete(getPlayId(MediaPlayerControl.this));
                }
            }
        });

    }

    // 播放指定的asset文件
    public void playAsset(String assetPath) {
        Log.d("", TAG + " 设置播放 " + assetPath);

        if (null == player) {
            init();
        }
        // Reset is needed before a new data source can be set.
        player.reset();

        assetManager = context.getAssets();
        try {
            // Appends .mp3 only when the path has it nowhere: "beep" becomes "beep.mp3", but
            // "a.mp3.bak" is left unchanged.
            if (!assetPath.contains(".mp3")) {
                assetPath = assetPath + ".mp3";
            }

            AssetFileDescriptor afd = assetManager.openFd(assetPath);
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                    afd.getLength());
            afd.close();
            player.prepareAsync();

            if (listener != null) {
                // Fires once preparation is requested, before onPrepared2 and before sound is
                // heard.
                listener.onPlayStart(playId);
            }
        } catch (Exception e) {
            // Any failure, for example openFd not finding the asset, is passed to onError2.
            e.printStackTrace();
            if (listener != null) {
                listener.onError2(e);
            }
        }
    }

}
