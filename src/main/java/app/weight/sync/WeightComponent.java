package app.weight.sync;

import annotations.b_2;
import annotations.e;

import org.jetbrains.annotations.NotNull;

import dagger.hilt.components.SingletonComponent;

/**
 * Entry point handing out the weight settings and sync controller.
 */
@b_2
@e(SingletonComponent.class)
public interface WeightComponent {

    @NotNull
    WeightSettings getSettings();

    @NotNull
    WeightSyncController getSyncController();
}
