package account.di;

import androidx.compose.runtime.internal.StabilityInferred;


import androidx.annotation.NonNull;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@StabilityInferred(parameters = 1)
@InstallIn(SingletonComponent.class)
public final class PrimaryServiceModule {
    public static final int STABILITY_FLAG = 0;

    private LoginManager loginManager;

    /**
     * Builds one LoginManager shared across the singleton component. The generated factory rejects a null result.
     */
    @dagger.Provides
    @javax.inject.Singleton
    @NonNull
    public final synchronized LoginManager providePrimaryService() {
        if (loginManager == null) {
            loginManager = new LoginManager();
        }
        return loginManager;
    }
}
