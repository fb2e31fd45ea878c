/*
 * Plays one audio clip on demand through a fresh AudioPlayer per request, and keeps its volume
 * across clips. play stops any current clip, stores the path that the one-entry playlist reads,
 * builds a new player, reapplies the stored volume and starts it. The idle flag is cleared while a
 * clip runs and set again when the clip ends, fails, is halted or is stopped. resumePlayer checks
 * that flag, so a finished or halted clip is not restarted.
 */
package playback;

import app.common2.AssetPathUtil;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import logging.Logger;
import model.CodeLabel;

import java.util.ArrayList;
import java.util.List;

public class ActionTipsMonitor {
    public PlayerHost host;
    public MediaChannel player;
    public String path;
    public float volume;
    /**
     * Starts true, so resumePlayer does nothing before the first play.
     */
    public boolean idle = true;

    public ActionTipsMonitor(PlayerHost host) {
        this.host = host;
    }

    public String getString(int res) {
        return AssetPathUtil.getAssetUri(host.baseContext, res);
    }

    public MediaChannel createPlayer() {
        // The callback and playlist are anonymous inner classes, so they read this monitor's
        // current path and write its idle flag.
        return new AudioPlayer(host, new PlayerCallback(){

            @Override
            public void onStateChanged(boolean playWhenReady, int playbackState, String playUrl) {

                switch (playbackState) {
                    case Player.STATE_IDLE:
                        break;
                    case Player.STATE_BUFFERING:
                        break;
                    case Player.STATE_READY:
                        Logger.e("kovar:PlayActionTipsMonitor STATE_READY....");
                        break;
                    case Player.STATE_ENDED:
                        Logger.e("kovar:PlayActionTipsMonitor STATE_ENDED....");
                        // Marking idle before stopMonitor keeps a later resumePlayer from
                        // restarting the clip that ended.
                        idle = true;
                        stopMonitor();
                        break;
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException e) {
                Logger.e("kovar:PlayActionTipsMonitor onPlayerError...." + e);
                idle = true;
                stopMonitor();
            }
        }, new Playlist(){

            @Override
            public List<CodeLabel> getItems() {
                List<CodeLabel> playlistItems = new ArrayList<>();
                // Built from the path field at call time, so the entry follows whatever play last
                // stored.
                playlistItems.add(new CodeLabel(700, path));
                return playlistItems;
            }

            @Override
            public float getDuration() {
                return 0;
            }

            @Override
            public int getLoopCount() {
                return 1;
            }

            @Override
            public void clear() {

            }
        });
    }

    public void setVolume(float volume) {
        this.volume = volume;
        Logger.e("kovar:volume: 动作提示!" + volume);
        if (null != player) {
            player.setVolume(volume);
        }
    }

    public void play(String path) {
        stopMonitor();
        idle = false;
        this.path = path;
        player = createPlayer();
        // The new player has none of the earlier volume changes, so the stored value is applied to
        // it here.
        setVolume(this.volume);
        if (null != player) {
            player.play();
        }
    }

    public void pausePlayer() {
        if (null != player) {
            player.pause();
        }

    }

    public void resumePlayer() {
        if (null != player && !idle) {
            player.resume();
        }
    }

    /**
     * Unlike stopMonitor this only pauses, but the idle flag still blocks resumePlayer.
     */
    public void halt() {
        pausePlayer();
        idle = true;
    }

    public void stopMonitor() {
        pausePlayer();
        if (null != player) {
            player.stop();
            idle = true;
            Logger.e("kovar:PlayActionTipsMonitor stopMonitor....");
        }
    }
}
