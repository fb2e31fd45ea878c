/*
 * Hilt module in the singleton component that binds AccountSync as the implementation of
 * ApiConfig, so any injection point asking for ApiConfig receives an AccountSync.
 */
package account.di;

import api.ApiConfig;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fenvatia.haoqing.account.login.manager.di.AccountSync;

import androidx.annotation.NonNull;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@StabilityInferred(parameters = 1)
@InstallIn(SingletonComponent.class)
public abstract class AccountSyncModule {
    public static final int STABILITY_FLAG = 0;

    @dagger.Binds
    @NonNull
    public abstract ApiConfig bindAccountSync(@NonNull AccountSync sync);
}
