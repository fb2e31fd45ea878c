/*
 * Hilt module in the singleton component that binds ScaleBluetooth to the same-package
 * ScaleBleController implementation.
 */
package app.scale.di;

import dagger.hilt.InstallIn;
import androidx.annotation.NonNull;
import app.device.ScaleBluetooth;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import dagger.Module;

@Module
@InstallIn(SingletonComponent.class)
public abstract class ScaleBindingModule {

    @Binds
    @NonNull
    public abstract ScaleBluetooth bindScaleRepository(@NonNull ScaleBleController impl);
}
