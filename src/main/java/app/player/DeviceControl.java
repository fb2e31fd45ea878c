package app.player;

/**
 * Duration is set and read as a long. Continue sync days are set and read as an int.
 */
public interface DeviceControl {
    long getDuration();

    int getContinueSyncDays();

    boolean isPlaying();

    void setDuration(long duration);

    void setMuted(boolean muted);

    void setContinueSyncDays(int days);
}
