/*
 * Declares the calls a scale integration uses: reading device state such as id, firmware,
 * connection and timestamp; setting per-user profile fields keyed by an int id; saving and
 * updating measurements; and reading indexed names, values, keys, items and labels. Every String
 * parameter and return is annotated non-null.
 */
package app.scale.callback;

import androidx.annotation.NonNull;

public interface ScaleCallbackApi {
    @NonNull
    String getDeviceId();
    @NonNull
    String getFirmwareVersion();
    void setUserName(int userId, @NonNull String name);
    void setUserAvatar(int userId, @NonNull String avatarUrl);
    void setUserNickname(int uid, @NonNull String name);
    void setUserGender(int id, @NonNull String gd);
    long getTimestamp();
    boolean isConnected();
    void setDeviceId(@NonNull String id);
    /**
     * The metrics for the record with the given id arrive as one JSON array string.
     */
    void updateRecord(long recordId, @NonNull String metricsJsonArray);
    void setAccount(@NonNull String userAccount);
    void saveMeasurement(int weightJin, int heartRate, @NonNull String measureTime);
    @NonNull String getRecordAt(int index);
    @NonNull String getNameAt(int i);
    @NonNull String getValueAt(int i);
    @NonNull String getUnit();
    @NonNull String getRange(int min, int max);
    void setLabel(int index, @NonNull String label);
    @NonNull String getItemAt(int i);
    @NonNull String getKeyAt(int i);
}
