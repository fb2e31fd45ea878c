/*
 * Hilt entry point installed in the activity component; it exposes inject so a
 * SportReminderActivity can have its fields filled.
 */
package app.messagepush.dialog;

import com.fenvatia.haoqing.ui.activity.messagepush.ui.SportReminderActivity;

import dagger.hilt.android.components.ActivityComponent;

@dagger.hilt.InstallIn(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = SportReminderActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface SportReminderActivityInjector {
  void inject(SportReminderActivity activity);
}
