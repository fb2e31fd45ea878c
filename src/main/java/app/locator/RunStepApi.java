/*
 * Hilt entry point that returns the application component's OfflineStepApi binding to code Hilt
 * does not inject.
 */
package app.locator;

import dagger.hilt.components.SingletonComponent;

@dagger.hilt.EntryPoint
@dagger.hilt.InstallIn(SingletonComponent.class)
public interface RunStepApi {
    @org.jetbrains.annotations.NotNull
    OfflineStepApi getRunStepService();
}
