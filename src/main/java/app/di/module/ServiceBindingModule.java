/*
 * Requests for RunStepCallback in the application-wide component are answered with the
 * RunningConfigRepository instance, the type ConfigProviderFactory constructs.
 */
package app.di.module;

import app.locator.RunStepCallback;

import androidx.annotation.NonNull;

import dagger.hilt.components.SingletonComponent;

import dagger.Binds;
import dagger.Module;

import dagger.hilt.InstallIn;

/**
 * 依赖注入模块
 *
 * 绑定定义：
 *   RunningConfigRepository -> RunStepCallback
 */
@Module
@InstallIn(SingletonComponent.class)
public abstract class ServiceBindingModule {

    @Binds
    @NonNull
    public abstract RunStepCallback bindRepository(@NonNull RunningConfigRepository repository);
}
