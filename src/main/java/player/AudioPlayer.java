/*
 * Adapts a Playlist to the PlayerChannel base as an audio channel. Actions and loop count come
 * from the playlist, duration is reported as 0, looping is off and seeking is allowed.
 */
package player;

import com.fenvatia.haoqing.course.play.client.core.PlayUrlType;
import model.CodeLabel;
import playback.Playlist;
import playback.PlayerCallback;

import java.util.List;

public class AudioPlayer extends PlayerChannel {


    /**
     * Kept here as well as handed to super, so the overrides below can read its items and loop
     * count.
     */
    public Playlist dataSource;

    public AudioPlayer(PlayerManager config, PlayerCallback playerCallback ,Playlist  dataSource) {
        super(config, playerCallback,dataSource);
        this.dataSource = dataSource;
    }

    @Override
    public float getDuration() {
        return 0;
    }

    @Override
    public int getLoopCount() {
        return dataSource.getLoopCount();
    }

    @Override
    public List<CodeLabel> getActions() {
        return dataSource.getItems();
    }

    @Override
    public PlayUrlType getUrlType() {
        return PlayUrlType.TYPE_AUDIO;
    }

    @Override
    public boolean canLoop() {
        return false;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }


}
