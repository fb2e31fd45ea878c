/*
 * Hilt entry point installed in the activity component; its inject method lets Hilt fill the
 * injected fields of MedalDetailActivity.
 */
package com.fenvatia.haoqing.ui.activity.medal.ui;

import dagger.hilt.android.components.ActivityComponent;

@dagger.hilt.InstallIn(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = MedalDetailActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface MedalDetailComponent {

    void inject(MedalDetailActivity medalDetailActivity);
}
