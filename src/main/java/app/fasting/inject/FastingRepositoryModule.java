/*
 * Hilt module installed in the singleton component. Its one abstract @Binds method makes anything
 * that asks for FastingRepository receive the FastingDataRepository the graph provides; Dagger
 * supplies the binding, so the method has no body.
 */
package app.fasting.inject;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fenvatia.haoqing.fasting.di.FastingDataRepository;

import app.service.FastingRepository;

import dagger.Module;

import dagger.hilt.InstallIn;

import org.jetbrains.annotations.NotNull;

/**
 * Fasting Repository Hilt模块
 * 提供FastingRepository实例
 */
@Module
@StabilityInferred(parameters = 1)
@InstallIn(dagger.hilt.components.SingletonComponent.class)
public abstract class FastingRepositoryModule {
    public static final int STABILITY_VERSION = 0;

    /**
     * 将FastingDataRepository绑定为FastingRepository的实现
     */
    @dagger.Binds
    @NotNull
    public abstract FastingRepository bindFastingRepository(@NotNull FastingDataRepository fastingDataRepository);
}
