/*
 * Announces a change of stage by playing a fixed sequence of audio clips, optionally followed by a
 * rest tip from a URL. Each start builds a new audio channel whose playlist reads the mode and
 * rest-tip fields, so those are stored first. When playback ends on the expected final clip, the
 * callback clears active and stops the channel. pause and resume act only while active.
 */
package playback;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;

import java.util.ArrayList;
import java.util.List;

import app.common2.AssetPathUtil;
import logging.Logger;
import model.CodeLabel;
import app.date.StringUtil;

/**
 *播放切换到下一阶段时
 * 播报
 */
public class PlayToRestTipsMonitor {


    final public PlayerHost config;
    /**
     * Holds the asset id given to start; the playlist plays it as the second clip.
     */
    public int mode;
    public boolean active;
    /**
     * Optional; when it has a value it is played last and also serves as the end marker in the
     * state callback.
     */
    public String  restTipUrl;
    public float volume;
    public MediaChannel player;

    public PlayToRestTipsMonitor(PlayerHost config) {
        this.config=config;
    }


    public MediaChannel createPlayer() {

        MediaChannel player = new AudioPlayer(config, new PlayerCallback() {
            @Override
            public void onPlayerError(ExoPlaybackException error) {

            }

            @Override
            public void onStateChanged(boolean playWhenReady, int playbackState, String lastLabel) {
                switch (playbackState) {
                    case Player.STATE_READY:
                        Logger.e("trace:PlayToRestTipsMonitor STATE_READY....");
                        break;
                    case Player.STATE_ENDED:
                        Logger.e("trace:PlayToRestTipsMonitor STATE_ENDED...." + lastLabel);


                        // Picks the end marker: the rest tip URL when one is set, otherwise a
                        // label containing seconds.mp3. Only when the ended label matches it is
                        // the monitor deactivated and stopped.
                        if (StringUtil.hasValue(getRestTipUrl(PlayToRestTipsMonitor.this))) {
                            if (lastLabel.contains(getRestTipUrl(PlayToRestTipsMonitor.this))) {
                               setActive(PlayToRestTipsMonitor.this, false);
                                stop();
                            }
                        }else if (lastLabel.contains("seconds.mp3")){
                            setActive(PlayToRestTipsMonitor.this, false);
                            stop();
                        }

                        break;
                }
            }
        }, new Playlist() {

            @Override
            public List<CodeLabel> getItems() {
                // Order is fixed: asset 214, then the asset id held in mode, then asset 200, then
                // the rest tip URL if set. For example start(x, null) yields three items and
                // start(x, url) four.
                List<CodeLabel> items = new ArrayList<>();
                Integer audioId = 214;
                String audioName = getText(audioId);
                String name = getText(getMode(PlayToRestTipsMonitor.this));
                String audioName1 =  getText(200);
                items.add(new CodeLabel(audioName));
                items.add(new CodeLabel(name));
                items.add(new CodeLabel(audioName1));

                if (StringUtil.hasValue(getRestTipUrl(PlayToRestTipsMonitor.this))) {
                   items.add(new CodeLabel(getRestTipUrl(PlayToRestTipsMonitor.this)));
                }

                Logger.e("PlayToRestTipsMonitor 休息提示.... ");
                return items;
            }


            @Override
            public int getLoopCount() {
                return 1;
            }


            @Override
            public void clear() {

            }

            @Override
            public float getDuration() {
                return 0f;
            }
        });
        return player;
    }


    public void pause() {
        if (this.player == null) {
            return;
        }
        if (this.active) {
            this.player.pause();
            return;
        }
    }

    public void resume() {
        if (this.player == null) {
            return;
        }
        if (this.active) {
            this.player.resume();
            return;
        }
    }

    public void setVolume(float vol) {
        this.volume = vol;
        if (this.player == null) {
            return;
        }
        Logger.e("trace:volume: 休息一下!" + vol);
        this.player.setVolume(vol);
    }

    /**
     * A fresh channel per call means its playlist and callback see this call's values; reapplying
     * the stored volume carries the last set level over to the new channel.
     */
    public void start(int resRawId, String tipsRestUrl) {
        this.active = true;
        this.mode = resRawId;
        restTipUrl=tipsRestUrl;
        this.player=createPlayer();
        setVolume(this.volume);
        if (this.player == null) {
            return;
        }
        this.player.play();
    }

    /**
     * Pause reaches the channel only while active, stop always; before the first start there is no
     * channel and both are skipped.
     */
    public void stop() {
        pause();

        if (this.player != null) {
            this.player.stop();
        }
        Logger.e("trace:PlayToRestTipsMonitor stopMonitor....");
    }


    /**
     * Resolves an asset id to a URI through the host's base context.
     */
    public String getText(int resRawId) {
        return AssetPathUtil.getAssetUri(config.baseContext, resRawId);
    }


    public static String getRestTipUrl(PlayToRestTipsMonitor playToRestTipsMonitor) {
        return playToRestTipsMonitor.restTipUrl;
    }

    public static void setActive(PlayToRestTipsMonitor playToRestTipsMonitor, boolean b) {
        playToRestTipsMonitor.active=b;
    }

    public static int getMode(PlayToRestTipsMonitor playToRestTipsMonitor) {
        return playToRestTipsMonitor.mode;
    }
}
