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
  boolean supportsFeatureA(@Nullable String productKey);

  boolean supportsFeatureB(@Nullable String productKey);

  boolean supportsFeatureC(@Nullable String productKey);

  boolean supportsFeatureD(@Nullable String productKey);

  boolean supportsFeatureE(@Nullable String productKey);

  boolean supportsFeatureF(@Nullable String productKey);

  boolean supportsFeatureG(@Nullable String productKey);

  boolean supportsFeatureH(@Nullable String productKey);

  boolean supportsFeatureI(@Nullable String productKey);

  boolean supportsFeatureJ(@Nullable String productKey);

  boolean supportsFeatureK(@Nullable String productKey);

  final class CompanionHolder {
    public static final CompanionHolder INSTANCE = new CompanionHolder();
  }
}
