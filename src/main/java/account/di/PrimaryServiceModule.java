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

    /**
     * Builds a new LoginManager on every call. The generated factory rejects a null result.
     */
    @dagger.Provides
    @NonNull
    public final LoginManager providePrimaryService() {
        return new LoginManager();
    }
}
