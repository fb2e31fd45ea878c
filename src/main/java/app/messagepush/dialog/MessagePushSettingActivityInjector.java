package app.messagepush.dialog;

import com.fenvatia.haoqing.ui.activity.messagepush.ui.MessagePushSettingActivity;

import ja0.a_2;

@ha0.e(a_2.class)
@va0.a_2(
    topLevelClass = MessagePushSettingActivity.class
)
@xa0.e
public interface MessagePushSettingActivityInjector {
  void inject(MessagePushSettingActivity activity);
}
