package app.scale.callback;

import annotations2.NonNull2;

public interface ScaleCallbackApi {
    @NonNull2
    String getDeviceId();
    @NonNull2
    String getFirmwareVersion();
    void setUserName(int userId, @NonNull2 String name);
    void setUserAvatar(int userId, @NonNull2 String avatarUrl);
    void setUserNickname(int uid, @NonNull2 String name);
    void setUserGender(int id, @NonNull2 String gd);
    long getTimestamp();
    boolean isConnected();
    void setDeviceId(@NonNull2 String id);
    void updateRecord(long recordId, @NonNull2 String metricsJsonArray);
    void setAccount(@NonNull2 String userAccount);
    void saveMeasurement(int weightJin, int heartRate, @NonNull2 String measureTime);
    @NonNull2 String getRecordAt(int index);
    @NonNull2 String getNameAt(int i);
    @NonNull2 String getValueAt(int i);
    @NonNull2 String getUnit();
    @NonNull2 String getRange(int min, int max);
    void setLabel(int index, @NonNull2 String label);
    @NonNull2 String getItemAt(int i);
    @NonNull2 String getKeyAt(int i);
}
