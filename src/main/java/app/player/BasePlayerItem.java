package app.player;

import com.volokh.danylo.video_player_manager.PlayerMessageState;
import com.volokh.danylo.video_player_manager.manager.PlayerItemChangeListener;
import com.volokh.danylo.video_player_manager.manager.VideoPlayerManager;
import com.volokh.danylo.video_player_manager.meta.MetaData;
import com.volokh.danylo.video_player_manager.ui.VideoPlayerView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Plays one list item's video at a time: starting a new one stops and clears the player of the
 * previous item. The player calls run in order on one background thread, so preparing a network
 * video does not block the list.
 */
public class BasePlayerItem implements VideoPlayerManager<MetaData> {

    private final ExecutorService playerThread = newIdleEndingSingleThread();
    private final PlayerItemChangeListener playerItemChangeListener;
    private volatile VideoPlayerView currentPlayer;
    private volatile boolean autoPlay;
    private volatile boolean mute;

    public BasePlayerItem(PlayerItemChangeListener playerItemChangeListener) {
        this.playerItemChangeListener = playerItemChangeListener;
    }

    private static ExecutorService newIdleEndingSingleThread() {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    /** With auto play the video starts once prepared; without it, it is only prepared. */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        VideoPlayerView player = currentPlayer;
        if (player != null) {
            playerThread.execute(() -> {
                if (mute) {
                    player.muteVideo();
                } else {
                    player.unMuteVideo();
                }
            });
        }
    }

    @Override
    public void playNewVideo(MetaData metaData, VideoPlayerView videoPlayerView, String videoUrl) {
        VideoPlayerView previous = currentPlayer;
        currentPlayer = videoPlayerView;
        boolean start = autoPlay;
        boolean muted = mute;
        playerThread.execute(() -> {
            if (previous != null) {
                previous.stop();
                previous.clearPlayerInstance();
            }
            videoPlayerView.createNewPlayerInstance();
            videoPlayerView.setDataSource(videoUrl);
            videoPlayerView.setLooping(true);
            videoPlayerView.prepare();
            if (muted) {
                videoPlayerView.muteVideo();
            }
            if (start) {
                videoPlayerView.start();
            }
        });
        if (playerItemChangeListener != null) {
            playerItemChangeListener.onPlayerItemChanged(metaData);
        }
    }

    @Override
    public void stopAnyPlayback() {
        VideoPlayerView player = currentPlayer;
        if (player != null) {
            playerThread.execute(player::stop);
        }
    }

    /** Pauses the current item's video (the page goes to the background). */
    public void pause() {
        VideoPlayerView player = currentPlayer;
        if (player != null) {
            playerThread.execute(player::pause);
        }
    }

    /** Stops the current item's video (the page is no longer shown). */
    public void stop() {
        stopAnyPlayback();
    }

    @Override
    public void resetMediaPlayer() {
        VideoPlayerView player = currentPlayer;
        currentPlayer = null;
        if (player != null) {
            playerThread.execute(() -> {
                player.stop();
                player.clearPlayerInstance();
            });
        }
    }

    /** The state of the current item's player; IDLE when no item plays. */
    public PlayerMessageState getPlayerState() {
        VideoPlayerView player = currentPlayer;
        return player == null ? PlayerMessageState.IDLE : player.getCurrentState();
    }
}
