/*
 * Hilt entry point on the singleton component, letting code that is not injected fetch
 * WeightSettings and WeightSyncController.
 */
package app.weight.sync;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;

import org.jetbrains.annotations.NotNull;

import dagger.hilt.components.SingletonComponent;

@EntryPoint
@InstallIn(SingletonComponent.class)
public interface WeightComponent {

    @NotNull
    WeightSettings getSettings();

    @NotNull
    WeightSyncController getSyncController();
}
