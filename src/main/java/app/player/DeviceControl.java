package app.player;

/**
 * The last sync zero time is set and read as a long. Continue sync days are set and read as an int.
 */
public interface DeviceControl {
    long getLastSyncZeroTime();

    int getContinueSyncDays();

    boolean isPlaying();

    void setLastSyncZeroTime(long lastSyncZeroTime);

    void setMuted(boolean muted);

    void setContinueSyncDays(int days);
}
