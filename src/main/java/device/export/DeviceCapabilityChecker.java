package device.export;

import galtelin.ScaleDeviceInfoProvider;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Per-product device capability checks.
 */
public interface DeviceCapabilityChecker {
  @NotNull
  CompanionHolder Companion = CompanionHolder.INSTANCE;

  /**
   * Every check accepts a null productKey, so callers need not test it first. The answer for null
   * is the implementation's choice.
   */
  boolean isIs2pScale3OrMini5(@Nullable String deviceName);

  boolean isIs2p(@Nullable String deviceName);

  boolean isScale3(@Nullable String deviceName);

  boolean isNotAdv(@Nullable String deviceName);

  boolean isScale3OrMini5(@Nullable String deviceName);

  boolean matchesScale3OrMini5(@Nullable String deviceName);

  boolean isAdv(@Nullable String deviceName);

  boolean isMini5(@Nullable String deviceName);

  boolean isOtherScale(@Nullable String deviceName);

  boolean isMw2(@Nullable String deviceName);

  boolean isScale3IsmTcOrMini5(@Nullable String deviceName);

  // The scale settings page's rows. Its heart-rate, small-object and upgrade checks are the app's own
  // (ScaleSettingPresenter, FotaPresenter); the sources state the other models nowhere, and the
  // rules marked "guessed" are chosen here.

  /** Wi-Fi setup: the device service's Wi-Fi scale names. */
  default boolean supportWifiSetting(@Nullable String deviceName) {
    return deviceName != null && DeviceServicesKt.toJService(AppConstants.Companion).isWifiDeviceName(deviceName);
  }

  /** Firmware upgrade: the SCALE-3 family and mini5, the scales the upgrade path serves. */
  default boolean supportFirmwareUpgrade(@Nullable String deviceName) {
    return isScale3OrMini5(deviceName);
  }

  /** Upgrades wait for more than 20% battery on the scales upgraded over Bluetooth (guessed). */
  default boolean limitOtaOnLowPower(@Nullable String deviceName) {
    return supportFirmwareUpgrade(deviceName);
  }

  /** The scale's alarm clock: the Wi-Fi scales, the ones whose clock frames the scale dispatcher handles (guessed). */
  default boolean supportAlarm(@Nullable String deviceName) {
    return DeviceServicesKt.toJService(AppConstants.Companion).isUsable(deviceName);
  }

  /** Weighing with a baby: the scales with the small-object mode, as the older settings page paired them (guessed). */
  default boolean supportHoldBabyMode(@Nullable String deviceName) {
    return supportSmallObjects(deviceName);
  }

  default boolean supportSmallObjects(@Nullable String deviceName) {
    return matchesScale3OrMini5(deviceName);
  }

  default boolean supportHeartRate(@Nullable String deviceName) {
    return isMini5(deviceName);
  }

  /** Broadcast compatible mode: the scales that send their weight in advertisements, named FENVATIA-ADV-<product>-<type> (guessed). */
  default boolean supportBroadcastCompatible(@Nullable String deviceName) {
    return deviceName != null && deviceName.regionMatches(true, 0, ScaleDeviceInfoProvider.advName, 0, ScaleDeviceInfoProvider.advName.length());
  }

  /** A broadcast compatible scale shows only that mode, no unit setting (as the older settings page). */
  default boolean supportUnitSetting(@Nullable String deviceName) {
    return !supportBroadcastCompatible(deviceName);
  }

  /** Pounds besides kilograms and jin: every scale (guessed; the sources name none without). */
  default boolean supportLbUnit(@Nullable String deviceName) {
    return true;
  }

  /** Factory reset instead of clearing the users one by one: the SCALE-3 family and mini5 (guessed). */
  default boolean supportFactoryReset(@Nullable String deviceName) {
    return isScale3OrMini5(deviceName);
  }

  final class CompanionHolder {
    public static final CompanionHolder INSTANCE = new CompanionHolder();
  }
}
