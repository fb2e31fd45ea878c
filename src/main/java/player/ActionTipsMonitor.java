/*
 * Plays a one-shot audio item built from the current tip text through an AudioPlayer. start stops
 * any earlier player, stores the text, builds a fresh player whose playlist yields that text as
 * its single item, reapplies the stored volume and plays. The player's callback sets the shared
 * stopped flag and calls stop when playback ends or fails. resume therefore only acts between a
 * start and the end or failure of that item.
 */
package player;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import app.common2.AssetPathUtil;
import logging.Logger;
import model.CodeLabel;
import playback.MediaChannel;
import playback.Playlist;
import playback.PlayerCallback;

import java.util.ArrayList;
import java.util.List;

public class ActionTipsMonitor{


    public PlayerManager config;
    /**
     * Starts true, so resume does nothing before the first start; only start or setStopped clears
     * it.
     */
    public boolean stopped = true;
    /**
     * Remembered across players, because start builds a new player each time and has to reapply
     * it.
     */
    public float volume;
    /**
     * Replaced on every start; the previous one is stopped before the field is overwritten.
     */
    public MediaChannel player;
    public String tipText;


    public ActionTipsMonitor(PlayerManager config) {
        this.config = config;
    }


    /**
     * Returns whatever AssetPathUtil.getAssetUri gives for the manager's base context and this id.
     */
    public String resolveString(int resId) {
        return AssetPathUtil.getAssetUri(config.baseContext, resId);
    }



    /**
     * The playlist reads tipText when getItems is called and plays once. On STATE_ENDED or an
     * error the monitor is marked stopped and stop() runs.
     */
    public MediaChannel createPlayer() {
        return new AudioPlayer(config,new PlayerCallback(){
            @Override
            public void onPlayerError(ExoPlaybackException error){
                stopped = true;
                stop();
            }
            @Override
            public void onStateChanged(boolean playWhenReady, int playbackState,String info) {

                // Only READY and ENDED are handled; every other state passes through with no
                // effect.
                switch (playbackState) {
                    /*
                     *  播放开始
                     */
                    case Player.STATE_READY:
                        Logger.e("devlog:PlayActionTipsMonitor STATE_READY....");

                        break;

                    /*
                     * 播放完成结束
                     */
                    case Player.STATE_ENDED:
                        Logger.e("devlog:PlayActionTipsMonitor STATE_ENDED....");

                        stopped = true;
                        stop();


                        break;
                }
            }
        },new Playlist(){

            @Override
            public List<CodeLabel> getItems() {
                List<CodeLabel> urls = new ArrayList<>();
                // tipText is read when the player asks for its items, so it picks up the text that
                // start stored just before createPlayer.
                CodeLabel codeLabel = new CodeLabel(getTipText(ActionTipsMonitor.this));
                urls.add(codeLabel);
                return urls;
            }
            @Override
            public void clear() {

            }

            @Override
            public float getDuration() {
                return 0;
            }

            @Override
            public int getLoopCount() {
                return 1;
            }

        });
    }

    public void setVolume(float volume) {
        this.volume = volume;
        Logger.e("devlog:volume: 动作提示!"+volume);

        if (player != null) {
            player.setVolume(volume);
        }
    }

    public static void setStopped(ActionTipsMonitor playActionTipsMonitor, boolean b) {
        playActionTipsMonitor.stopped = b;
    }

    public  void start( String tipText) {
        // Releases any player still playing an earlier tip before tipText and player are replaced.
        stop();
        stopped = false;
        this.tipText = tipText;
        player = createPlayer();
        // Pushes the remembered volume onto the new player; setVolume stores the same value again.
        setVolume(volume);
        if(player != null ){
            player.play();
        }
    }
    public static String getTipText(ActionTipsMonitor actionTipsMonitor) {
        return actionTipsMonitor.tipText;
    }




    public void pause(  ) {
        if (player != null) {
            player.pause();
        }
    }

    public void resume(  ) {
        if (player != null && stopped == false) {
            player.resume();
        }
    }

    /**
     * Unlike stop, this only pauses the player without stopping it, but it still marks the monitor
     * stopped so a later resume will not continue it.
     */
    public void reset() {
        pause();
        stopped = true;
    }

    // 停止播放
    public void stop() {
            // Pause runs before stop; stopped is set only when a player exists, so with no player
            // the flag keeps its value.
            pause();
            if (player != null) {
                player.stop();
                stopped = true;
                Logger.e("devlog:PlayActionTipsMonitor stopMonitor....");

            }
    }

}
