/*
 * Hilt entry point installed in the activity component; Hilt's generated component implements
 * inject to fill FullScreenVideoPlayActivity's injected fields when that activity is created.
 */
package com.fenvatia.haoqing.community.moments;

import dagger.hilt.android.components.ActivityComponent;

// Entry point through which FullScreenVideoPlayActivity is injected.
@dagger.hilt.InstallIn(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = FullScreenVideoPlayActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface FullScreenVideoPlayComponent {
  void inject(FullScreenVideoPlayActivity activity);
}
