package app.playback;

/** What HwPreferences offers as a settings store. */
public interface PlayerControl {

    boolean isPlaying();

    void setLooping(boolean looping);

    boolean isTrackEnabled(int index);

    void updateState(int index, boolean status);
}
