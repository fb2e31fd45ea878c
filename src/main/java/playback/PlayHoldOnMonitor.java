/*
 * Plays a short encouragement audio clip chosen from the current mode and position, through one
 * audio channel made at construction. start records mode and position and then tells the channel
 * to play; the channel's playlist reads those fields back to pick the clip, so they must be set
 * before play. The active flag is raised by start and by the ready state and cleared when playback
 * ends. It gates pause and resume so they only reach the channel while a clip is in play. Volume
 * is passed straight through.
 */
package playback;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;

import java.util.ArrayList;
import java.util.List;

import app.common2.AssetPathUtil;
import logging.Logger;
import model.CodeLabel;

/**
 * 播放坚持提示语音的监听
 */
public class PlayHoldOnMonitor {


    public PlayerHost config;
    public int position;
    public int mode;
    public boolean active;
    public float volume;
    public MediaChannel player;

    public PlayHoldOnMonitor(PlayerHost config) {
        this.config = config;
        // The channel is built once and reused across start calls; its anonymous playlist and
        // callback read this monitor's fields when called, not values captured here.
        this.player = createPlayer();
    }

    public MediaChannel createPlayer() {
        MediaChannel player = new AudioPlayer(config, new PlayerCallback() {
            @Override
            public void onPlayerError(ExoPlaybackException error) {
                Logger.e("trace:newCountDownChannel error:" + error.getMessage());
            }

            @Override
            public void onStateChanged(boolean playWhenReady, int playbackState, String lastLabel) {
                switch (playbackState) {
                    case Player.STATE_READY:
                        setActive(PlayHoldOnMonitor.this, true);
                        Logger.e("trace:PlayHoldOnMonitor STATE_READY....");
                        break;
                    case Player.STATE_ENDED:
                        Logger.e("trace:PlayHoldOnMonitor STATE_ENDED....");
                        // Clearing active here turns later pause and resume calls into no-ops
                        // until the next start.
                        setActive(PlayHoldOnMonitor.this, false);
                        if (!(lastLabel.contains("holdon_last_30") || lastLabel.contains("holdon_last_15")
                                || lastLabel.contains("holdon_last_5") || lastLabel.contains("holdon_last_3"))) {
                            break;
                        }
                        Logger.e("trace:PlayHoldOnMonitor STATE_ENDED....");
                        break;
                    default:
                        break;
                }
            }
        }, new Playlist() {

            @Override
            public List<CodeLabel> getItems() {
                // Built fresh on each request, so it reflects the mode and position at that
                // moment, and an unmatched pair yields an empty list. Example: mode 2 with
                // position 17 adds one clip from asset 216, while mode 1 plays only at position 3
                // and mode 2 only at 7, 17 or 32.
                List<CodeLabel> items = new ArrayList<>();

                if (getMode(PlayHoldOnMonitor.this) ==1) {
                    if (getPosition(PlayHoldOnMonitor.this) == 3) {
                      String  audioPath= getText(207);
                        CodeLabel holdOnTip = new CodeLabel(audioPath);
                        items.add(holdOnTip);
                    }
                }else if(getMode(PlayHoldOnMonitor.this) ==2) {
                    if (getPosition(PlayHoldOnMonitor.this) == 7) {
                        String  audioPath= getText(208);
                        CodeLabel holdOnTip = new CodeLabel(audioPath);
                        items.add(holdOnTip);
                    }else if (getPosition(PlayHoldOnMonitor.this) == 17) {
                        String  audioPath= getText(216);
                        CodeLabel holdOnTip = new CodeLabel(audioPath);
                        items.add(holdOnTip);
                    }else if (getPosition(PlayHoldOnMonitor.this) == 32) {
                        String  audioPath= getText(217);
                        CodeLabel holdOnTip = new CodeLabel(audioPath);
                        items.add(holdOnTip);
                    }
                }


                return items;
            }


            @Override
            public int getLoopCount() {
                // AudioPlayer reports this as its repeat count, giving one pass through the list
                // per play.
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

    public static int getPosition(PlayHoldOnMonitor playHoldOnMonitor) {
        return playHoldOnMonitor.position;
    }

    public static int getMode(PlayHoldOnMonitor playHoldOnMonitor) {
        return playHoldOnMonitor.mode;
    }

    public static void setActive(PlayHoldOnMonitor playHoldOnMonitor, boolean active) {
        playHoldOnMonitor.active = active;
    }

    /**
     * Turns a numeric asset id into a URI through the host's base context, passing the id through
     * unchanged.
     */
    public String getText(int resRawId) {
        return AssetPathUtil.getAssetUri(config.baseContext, resRawId);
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

    public void setVolume(float volume) {
        this.volume = volume;
        if (this.player == null) {
            return;
        }
        this.player.setVolume(volume);
    }

    /**
     * Fields are set before play because the playlist reads mode and position when the channel
     * asks for items; with no channel the state is still recorded.
     */
    public void start(int mode, int position) {
        this.active = true;
        this.mode = mode;
        this.position = position;
        if (this.player == null) {
            return;
        }
        this.player.play();
    }

    /**
     * Pauses first, which only reaches the channel while active, then stops the channel
     * regardless; the active flag is left as it was.
     */
    public void stop() {
        pause();
        if (this.player != null) {
            this.player.stop();
        }
        Logger.e("trace:PlayHoldOnMonitor stopMonitor....");
    }
}
