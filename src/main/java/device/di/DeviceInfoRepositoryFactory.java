/*
 * Dagger factory for DeviceInfoRepository: get() reads a Context from the stored provider and
 * passes it to the static provideDeviceInfoRepository, which builds a new repository; create() and
 * the constructor only store the provider.
 */
package device.di;

import android.content.Context;

import com.fenvatia.haoqing.device.di.DeviceInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope here is metadata only; this class caches nothing, so each get() builds another
 * repository.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DeviceInfoRepositoryFactory implements Factory<DeviceInfoRepository> {
  public final Provider<Context> contextProvider;

  public DeviceInfoRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceInfoRepository get() {
    return provideDeviceInfoRepository(contextProvider.get());
  }

  public static DeviceInfoRepositoryFactory create(Provider<Context> contextProvider) {
    return new DeviceInfoRepositoryFactory(contextProvider);
  }

  /**
   * Can be called directly with a Context, without a factory instance.
   */
  public static DeviceInfoRepository provideDeviceInfoRepository(Context context) {
    return new DeviceInfoRepository(context);
  }
}
