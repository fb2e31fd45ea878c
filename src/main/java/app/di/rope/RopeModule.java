/*
 * Hilt module in the singleton component that answers every RopeApi injection with the injected
 * RopeRecordSync, through an abstract @Binds method that needs no body.
 */
package app.di.rope;

import androidx.compose.runtime.internal.StabilityInferred;

import app.pet.provider.RopeApi;

import dagger.Module;

import org.jetbrains.annotations.NotNull;

import dagger.hilt.components.SingletonComponent;

@Module
@StabilityInferred(parameters = 1)
@dagger.hilt.InstallIn(SingletonComponent.class)
public abstract class RopeModule {

    @dagger.Binds
    @NotNull
    public abstract RopeApi provide(@NotNull RopeRecordSync ropMainImpl);
}
