package app.rope.device;

import annotations.b_2;

import annotations.e;

import annotations2.k;

/**
 * Accessor interface whose single method supplies the RopeDeviceApi binding.
 */
@b_2
@e(wa0.a_2.class)
public interface RopeDeviceComponent {
    @k
    RopeDeviceApi getRopeApi();
}
