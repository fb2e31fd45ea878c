/*
 * Hilt module installed in the singleton component that binds the MenstruationService interface to
 * MenstruationServiceImpl.
 */
package di.factory;

import androidx.compose.runtime.internal.StabilityInferred;

import dagger.Module;

import dagger.hilt.InstallIn;

import org.jetbrains.annotations.NotNull;

import app.menstruation.MenstruationService;

/**
 * 公用的dagger组件
 */
@Module
@StabilityInferred(parameters = 1)
@InstallIn(dagger.hilt.components.SingletonComponent.class)
public abstract class RequestFactory {

    /**
     * Stability marker read by the Compose compiler runtime.
     */
    public static final int $stable = 0;

    /**
     * Abstract with no body; Dagger supplies the impl wherever MenstruationService is injected.
     */
    @dagger.Binds
    @NotNull
    public abstract MenstruationService create(@NotNull MenstruationServiceImpl impl);

}
