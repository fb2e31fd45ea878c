/*
 * Hilt entry point that returns the application component's RunStepCallback binding to code Hilt
 * does not inject.
 */
package app.locator;

import dagger.hilt.components.SingletonComponent;

@dagger.hilt.EntryPoint
@dagger.hilt.InstallIn(SingletonComponent.class)
public interface RunApi {
    @org.jetbrains.annotations.NotNull
    RunStepCallback getRunService();
}
