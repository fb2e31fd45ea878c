package app.rope.device;

import annotations.b_2;

import annotations.e;

import org.jetbrains.annotations.NotNull;

/**
 * Accessor interface whose single method supplies the RopeDeviceApi binding.
 */
@b_2
@e(dagger.hilt.components.SingletonComponent.class)
public interface RopeDeviceComponent {
    @NotNull
    RopeDeviceApi getRopeApi();
}
