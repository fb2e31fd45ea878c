// Stand-in for VideoPlayerManager (com.volokh.danylo.video_player_manager): a texture view that
// plays video with the platform MediaPlayer.
package com.volokh.danylo.video_player_manager;

/** The states a player goes through as its messages run. */
public enum PlayerMessageState {
    SETTING_NEW_PLAYER,
    IDLE,
    INITIALIZED,
    PREPARING,
    PREPARED,
    STARTING,
    STARTED,
    PAUSING,
    PAUSED,
    STOPPING,
    STOPPED,
    RELEASING,
    RELEASED,
    RESETTING,
    RESET,
    CLEARING_PLAYER_INSTANCE,
    PLAYER_INSTANCE_CLEARED,
    CREATING_PLAYER_INSTANCE,
    PLAYER_INSTANCE_CREATED,
    SETTING_DATA_SOURCE,
    DATA_SOURCE_SET,
    MUTEING,
    MUTEED,
    UNMUTEING,
    UNMUTEED,
    PLAYBACK_COMPLETED,
    END,
    ERROR
}
