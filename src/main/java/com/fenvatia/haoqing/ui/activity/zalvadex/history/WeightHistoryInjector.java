/*
 * Declares the activity-scoped Hilt entry point whose inject method fills the injected fields of
 * NewWeightHistoryActivity.
 */
package com.fenvatia.haoqing.ui.activity.zalvadex.history;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(
        topLevelClass = NewWeightHistoryActivity.class
)
@GeneratedEntryPoint
public interface WeightHistoryInjector {
    void inject(NewWeightHistoryActivity activity);
}
