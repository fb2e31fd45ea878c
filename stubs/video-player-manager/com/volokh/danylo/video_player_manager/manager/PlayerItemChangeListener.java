// Stand-in for VideoPlayerManager (com.volokh.danylo.video_player_manager): a texture view that
// plays video with the platform MediaPlayer.
package com.volokh.danylo.video_player_manager.manager;

import com.volokh.danylo.video_player_manager.meta.MetaData;

/** Told when another item starts playing. */
public interface PlayerItemChangeListener {
    void onPlayerItemChanged(MetaData currentItemMetaData);
}
