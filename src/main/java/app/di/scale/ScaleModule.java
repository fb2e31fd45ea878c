/*
 * Hilt module in the singleton component whose only member maps an interface onto a concrete class
 * and has no body, because Dagger generates the wiring.
 */
package app.di.scale;

import androidx.compose.runtime.internal.StabilityInferred;

import dagger.Module;

import service3.PetSkinApi;

import org.jetbrains.annotations.NotNull;

import dagger.hilt.components.SingletonComponent;

@Module
@StabilityInferred(parameters = 1)
@dagger.hilt.InstallIn(SingletonComponent.class)
public abstract class ScaleModule {

    /**
     * Abstract: requests for PetSkinApi are answered with the supplied PetSkinService.
     */
    @dagger.Binds
    @NotNull
    public abstract PetSkinApi provide(@NotNull PetSkinService scaleApiImpl);
}
