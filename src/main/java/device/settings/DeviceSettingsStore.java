/*
 * Key-value style access to device preferences: flags, sync time, units, notifications, and int
 * settings keyed by an int.
 */
package device.settings;

public interface DeviceSettingsStore {
  boolean isEnabled();

  void setLastSyncTime(long time);

  boolean isSyncing();

  void setUnitMetric(boolean enabled);

  void setNotificationsEnabled(boolean enabled);

  boolean isUnitMetric();

  int getSettingValue(int key);

  long getLastSyncTime();

  void setSettingValue(int key, int value);
}
