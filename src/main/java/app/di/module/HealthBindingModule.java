/*
 * Whenever the application-wide component is asked for OfflineStepApi, it hands out the injected
 * RunStepRepository, so no hand-written provider is needed.
 */
package app.di.module;

import app.locator.OfflineStepApi;

import androidx.annotation.NonNull;

import dagger.hilt.components.SingletonComponent;

import dagger.Binds;
import dagger.Module;

import dagger.hilt.InstallIn;

/**
 * 依赖注入模块
 *
 * 绑定定义：
 *   RunStepRepository -> OfflineStepApi
 */
@Module
@InstallIn(SingletonComponent.class)
public abstract class HealthBindingModule {

    @Binds
    @NonNull
    public abstract OfflineStepApi bindHealth(@NonNull RunStepRepository repository);
}
