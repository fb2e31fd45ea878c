// Stand-in for VideoPlayerManager (com.volokh.danylo.video_player_manager): a texture view that
// plays video with the platform MediaPlayer.
package com.volokh.danylo.video_player_manager.manager;

import com.volokh.danylo.video_player_manager.meta.MetaData;
import com.volokh.danylo.video_player_manager.ui.VideoPlayerView;

/** Plays one item's video at a time in a list. */
public interface VideoPlayerManager<T extends MetaData> {
    void playNewVideo(T metaData, VideoPlayerView videoPlayerView, String videoUrl);

    void stopAnyPlayback();

    void resetMediaPlayer();
}
