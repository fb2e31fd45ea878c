// Stand-in for VideoPlayerManager (com.volokh.danylo.video_player_manager): a texture view that
// plays video with the platform MediaPlayer.
package com.volokh.danylo.video_player_manager.meta;

/** What the caller knows about a list item that plays video (a marker type). */
public interface MetaData {
}
