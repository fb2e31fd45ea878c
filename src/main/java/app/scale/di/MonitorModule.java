/*
 * Hilt module in the singleton component that binds ScaleManager to WeightMonitor, so injecting
 * ScaleManager yields that class.
 */
package app.scale.di;

import dagger.hilt.InstallIn;
import androidx.annotation.NonNull;
import app.scale.service.ScaleManager;
import com.fenvatia.haoqing.scale.di.WeightMonitor;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@InstallIn(SingletonComponent.class)
public abstract class MonitorModule {

    @dagger.Binds
    @NonNull
    public abstract ScaleManager bindMonitor(@NonNull WeightMonitor impl);
}
