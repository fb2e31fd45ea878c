/*
 * Hilt entry point installed in the activity component; its inject method fills the injectable
 * members of a NewMainActivity instance.
 */
package com.fenvatia.haoqing.ui.activity.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NewMainActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NewMainActivityComponent {
  void inject(NewMainActivity activity);
}
