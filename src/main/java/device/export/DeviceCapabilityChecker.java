package device.export;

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

  final class CompanionHolder {
    public static final CompanionHolder INSTANCE = new CompanionHolder();
  }
}
