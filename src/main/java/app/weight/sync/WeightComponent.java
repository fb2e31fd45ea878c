package app.weight.sync;

import annotations.b_2;
import annotations.e;

import annotations2.k;

import wa0.a_2;

/**
 * Entry point handing out the weight settings and sync controller.
 */
@b_2
@e(a_2.class)
public interface WeightComponent {

    @k
    WeightSettings getSettings();

    @k
    WeightSyncController getSyncController();
}
