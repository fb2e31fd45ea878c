/*
 * Message that starts playback of a prepared video. transitionState maps the current state to
 * STARTING from PREPARED, MUTEED or UNMUTEED and keeps ERROR; execute then acts on the current
 * state, starting the view with the requested looping only when it is STARTING, and stores the
 * outcome for resultState. Every other listed state throws a RuntimeException in both methods.
 */
package player.message;

import com.volokh.danylo.video_player_manager.PlayerMessageState;
import com.volokh.danylo.video_player_manager.ui.VideoPlayerView;

import player.callback.PlayerListener;

public class StartPlayerMessage extends PlayerMessage {
    /**
     * Outcome written by execute; null until execute stores STARTED or ERROR.
     */
    public PlayerMessageState state;

    public static final String TAG = "n";
    public static final boolean DEBUG = false;
    /**
     * Whether playback repeats; applied to the view on each start.
     */
    public boolean looping;
    public StartPlayerMessage(VideoPlayerView videoPlayerView,
                              PlayerListener listener, boolean looping) {
        super(videoPlayerView, listener);
        this.looping = looping;
    }

    @Override
    public void execute(VideoPlayerView videoPlayerView) {
        PlayerMessageState currentState = getCurrentState();
        switch (currentState) {
            case SETTING_NEW_PLAYER:
            case IDLE:
            case INITIALIZED:
            case PREPARING:
            case PREPARED:
            case RELEASING:
            case RELEASED:
            case RESETTING:
            case RESET:
            case CLEARING_PLAYER_INSTANCE:
            case PLAYER_INSTANCE_CLEARED:
            case CREATING_PLAYER_INSTANCE:
            case PLAYER_INSTANCE_CREATED:
            case SETTING_DATA_SOURCE:
            case DATA_SOURCE_SET:
            case PLAYBACK_COMPLETED:
            case END:
                throw new RuntimeException("unhandled current state " + currentState);

            case STARTING:
                // Looping is set before start so it holds from the first pass through the video.
                videoPlayerView.setLooping(looping);
                videoPlayerView.start();
                state = PlayerMessageState.STARTED;
                break;

            // An errored player is not started; the error state is passed on as the result.
            case ERROR:
                state = PlayerMessageState.ERROR;
                break;

            case STARTED:
            case PAUSING:
            case PAUSED:
            case STOPPING:
            case STOPPED:
                throw new RuntimeException("unhandled current state " + currentState);
        }
    }

    @Override
    public PlayerMessageState resultState() {
        return state;
    }

    @Override
    public PlayerMessageState transitionState() {
        PlayerMessageState currentState = getCurrentState();
        switch (currentState) {
            case SETTING_NEW_PLAYER:
            case IDLE:
            case INITIALIZED:
            case PREPARING:
            case RELEASING:
            case RELEASED:
            case RESETTING:
            case RESET:
            case CLEARING_PLAYER_INSTANCE:
            case PLAYER_INSTANCE_CLEARED:
            case CREATING_PLAYER_INSTANCE:
            case PLAYER_INSTANCE_CREATED:
            case SETTING_DATA_SOURCE:
            case DATA_SOURCE_SET:
            case PLAYBACK_COMPLETED:
            case END:
            case STARTING:
                throw new RuntimeException("unhandled current state " + currentState);

            // Starting is allowed after preparation and after a mute or unmute change.
            case PREPARED:
            case MUTEED:
            case UNMUTEED:
                return PlayerMessageState.STARTING;

            case ERROR:
                return PlayerMessageState.ERROR;

            case STARTED:
            case PAUSING:
            case PAUSED:
            case STOPPING:
            case STOPPED:
                throw new RuntimeException("unhandled current state " + currentState);
        }

        // Reached only for a state no case lists; the caller then gets null.
        return null;
    }
}
