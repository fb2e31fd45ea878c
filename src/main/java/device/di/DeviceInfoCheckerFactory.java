/*
 * Dagger factory for DeviceInfoChecker: get() reads a Context from the stored provider and passes
 * it to the static provideDeviceInfoChecker, which builds a new checker; create() and the
 * constructor only store the provider.
 */
package device.di;

import android.content.Context;

import com.fenvatia.haoqing.device.di.DeviceInfoChecker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope here is metadata only; this class caches nothing, so each get() builds another
 * checker.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DeviceInfoCheckerFactory implements Factory<DeviceInfoChecker> {
  public final Provider<Context> contextProvider;

  public DeviceInfoCheckerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceInfoChecker get() {
    return provideDeviceInfoChecker(contextProvider.get());
  }

  public static DeviceInfoCheckerFactory create(Provider<Context> contextProvider) {
    return new DeviceInfoCheckerFactory(contextProvider);
  }

  public static DeviceInfoChecker provideDeviceInfoChecker(Context context) {
    return new DeviceInfoChecker(context);
  }
}
