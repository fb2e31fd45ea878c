/*
 * Hilt entry point on the singleton component, letting code that Hilt does not inject fetch the
 * bound RopeDeviceApi.
 */
package app.rope.device;

import dagger.hilt.EntryPoint;

import dagger.hilt.InstallIn;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn(dagger.hilt.components.SingletonComponent.class)
public interface RopeDeviceComponent {
    @NotNull
    RopeDeviceApi getRopeApi();
}
