/*
 * Hilt module in the singleton component that binds StatsProvider to WeightStandardApi, so
 * injecting StatsProvider yields that implementation.
 */
package app.scale.di;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import androidx.annotation.NonNull;
import app.scale.service.StatsProvider;
import com.fenvatia.haoqing.scale.di.WeightStandardApi;

@Module
@InstallIn(SingletonComponent.class)
public abstract class StandardModule {

    @Binds
    @NonNull
    public abstract StatsProvider bindStandard(@NonNull WeightStandardApi impl);
}
