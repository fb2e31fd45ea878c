/*
 * Hilt module in the singleton component that binds requests for IntegralTaskListener to the
 * IntegralReport implementation.
 */
package integral.di;

import androidx.annotation.NonNull;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import core.di.IntegralTaskListener;

@Module
@InstallIn(SingletonComponent.class)
public abstract class IntegralReportModule {

    @Binds
    @NonNull
    public abstract IntegralTaskListener provideIntegralTaskListener(@NonNull IntegralReport integralReport);
}
