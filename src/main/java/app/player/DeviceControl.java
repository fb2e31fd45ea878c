package app.player;

/**
 * Duration is set and read as a long. Progress can only be read, as an int.
 */
public interface DeviceControl {
    long getDuration();

    int getProgress();

    boolean isPlaying();

    void setDuration(long duration);

    void setMuted(boolean muted);

    void setVolume(int volume);
}
