/*
 * Hilt module in the singleton component that binds ViewCallback to AppMaintenanceImpl, so
 * injecting ViewCallback supplies that implementation.
 */
package app.di2;

import androidx.compose.runtime.internal.StabilityInferred;

import dagger.hilt.InstallIn;
import androidx.annotation.NonNull;
import app.callback.ViewCallback;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import dagger.Module;

@Module
@StabilityInferred(parameters = 1)
@InstallIn(SingletonComponent.class)
public abstract class ActivityModule {

    @Binds
    @NonNull
    public abstract ViewCallback provideRepository(@NonNull AppMaintenanceImpl impl);
}
