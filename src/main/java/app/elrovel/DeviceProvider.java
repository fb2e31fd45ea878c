/*
 * Hilt entry point on the singleton component that lets code without injection fetch the app-wide
 * GardaNiaController.
 */
package app.elrovel;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import androidx.annotation.NonNull;

@EntryPoint
@InstallIn(SingletonComponent.class)
public interface DeviceProvider {
    @NonNull
    GardaNiaController getController();
}
