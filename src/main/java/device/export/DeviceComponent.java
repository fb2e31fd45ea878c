/*
 * Code that Hilt cannot inject fetches the four device services from the singleton component
 * through these getters. Note that getDeviceRepository returns AppConstants.
 */
package device.export;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

/**
 * Hilt entry point exposing the device module's repositories.
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface DeviceComponent {
  @NotNull
  AppConstants getDeviceRepository();

  @NotNull
  DeviceProductRepository getProductRepository();

  @NotNull
  DeviceCapabilityChecker getCheckRepository();

  @NotNull
  DeviceBindRepository getBindRepository();
}
