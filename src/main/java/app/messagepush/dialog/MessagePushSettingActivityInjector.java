/*
 * Hilt entry point installed in the activity component; it exposes inject so a
 * MessagePushSettingActivity can have its fields filled.
 */
package app.messagepush.dialog;

import com.fenvatia.haoqing.ui.activity.messagepush.ui.MessagePushSettingActivity;

import dagger.hilt.android.components.ActivityComponent;

@dagger.hilt.InstallIn(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = MessagePushSettingActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface MessagePushSettingActivityInjector {
  void inject(MessagePushSettingActivity activity);
}
