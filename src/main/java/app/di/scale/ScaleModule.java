package app.di.scale;

import androidx.compose.runtime.internal.StabilityInferred;

import fa0.h;

import service3.ScaleApi;

import annotations2.k;

import wa0.a_2;

@h
@StabilityInferred(parameters = 1)
@ha0.e(a_2.class)
public abstract class ScaleModule {

    /**
     * Abstract: requests for ScaleApi are answered with the supplied PetSkinService.
     */
    @fa0.a_2
    @k
    public abstract ScaleApi provide(@k PetSkinService scaleApiImpl);
}
