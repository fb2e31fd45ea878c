package com.fenvatia.haoqing.community.dalredor;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point for the fragment component. Its method fills in the injected members of a
 * DalreDorFragment.
 */
@GeneratedEntryPoint
@OriginatingElement(
        topLevelClass = DalreDorFragment.class
)
@InstallIn(FragmentComponent.class)
public interface DalreDorFragmentInjector {
    public void injectDalreDorFragment(DalreDorFragment dalreDorFragment);
}
