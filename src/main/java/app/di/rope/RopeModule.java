package app.di.rope;

import androidx.compose.runtime.internal.StabilityInferred;

import app.pet.provider.RopeApi;

import fa0.h;

import annotations2.k;

import wa0.a_2;

@h
@StabilityInferred(parameters = 1)
@ha0.e(a_2.class)
public abstract class RopeModule {

    /**
     * Abstract: requests for RopeApi are answered with the supplied RopeRecordSync.
     */
    @fa0.a_2
    @k
    public abstract RopeApi provide(@k RopeRecordSync ropMainImpl);
}
