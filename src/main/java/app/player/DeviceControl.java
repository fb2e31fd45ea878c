package app.player;

/**
 * The last sync zero time is set and read as a long. Continue sync days are set and read as an int.
 */
public interface DeviceControl {
    long getLastSyncZeroTime();

    int getContinueSyncDays();

    boolean isWaitedReceive();

    void setLastSyncZeroTime(long lastSyncZeroTime);

    void setWaitedReceive(boolean waitedReceive);

    void setContinueSyncDays(int days);
}
