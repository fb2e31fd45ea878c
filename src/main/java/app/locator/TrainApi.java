/*
 * Hilt entry point that exposes the application component's OverlayGuide binding to code Hilt does
 * not inject.
 */
package app.locator;

import app.ui.overlay.OverlayGuide;
import dagger.hilt.components.SingletonComponent;

@dagger.hilt.EntryPoint
@dagger.hilt.InstallIn(SingletonComponent.class)
public interface TrainApi {
    @org.jetbrains.annotations.NotNull
    OverlayGuide getTrainService();
}
