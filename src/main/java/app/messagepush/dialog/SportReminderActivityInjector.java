package app.messagepush.dialog;

import com.fenvatia.haoqing.ui.activity.messagepush.ui.SportReminderActivity;

import ja0.a_2;

@ha0.e(a_2.class)
@va0.a_2(
    topLevelClass = SportReminderActivity.class
)
@xa0.e
public interface SportReminderActivityInjector {
  void inject(SportReminderActivity activity);
}
