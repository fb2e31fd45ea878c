/*
 * Hilt entry point, installed in the activity component, through which a CydeTorHomeActivity
 * instance has its members injected.
 */
package app.cydetor.inject;

import com.fenvatia.haoqing.ui.activity.cydetor.home.CydeTorHomeActivity;

import dagger.hilt.InstallIn;

@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = CydeTorHomeActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface CydeTorHomeActivitySubcomponent {
  void injectCydeTorHomeActivity(CydeTorHomeActivity cydeTorHomeActivity);
}
