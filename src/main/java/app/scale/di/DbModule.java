/*
 * Hilt module in the singleton component that binds WeightRepository to WeightDbApi, so injecting
 * the interface yields that implementation.
 */
package app.scale.di;

import dagger.hilt.InstallIn;
import androidx.annotation.NonNull;
import app.device.WeightRepository;
import com.fenvatia.haoqing.scale.di.WeightDbApi;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import dagger.Module;

@Module
@InstallIn(SingletonComponent.class)
public abstract class DbModule {

    @Binds
    @NonNull
    public abstract WeightRepository bindDb(@NonNull WeightDbApi impl);
}
