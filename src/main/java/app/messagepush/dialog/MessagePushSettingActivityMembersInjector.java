package app.messagepush.dialog;

import com.fenvatia.haoqing.ui.activity.messagepush.ui.MessagePushSettingActivity;

import dagger.internal.k;
import dagger.internal.s;
import dagger.internal.v;

import annotations2.l_2;

import app.menstruation.MenstruationService;

import fa0.g;

@dagger.internal.e
@v
public final class MessagePushSettingActivityMembersInjector implements g<MessagePushSettingActivity> {
  public final s<MenstruationService> iMenstruationProvider;

  public MessagePushSettingActivityMembersInjector(s<MenstruationService> iMenstruationProvider) {
    this.iMenstruationProvider = iMenstruationProvider;
  }

  public static g<MessagePushSettingActivity> create(
      s<MenstruationService> iMenstruationProvider) {
    return new MessagePushSettingActivityMembersInjector(iMenstruationProvider);
  }

  @Override
  public void injectMembers(MessagePushSettingActivity instance) {
    // get() is called on every injection, never in the constructor.
    injectIMenstruation(instance, iMenstruationProvider.get());
  }

  @k("com.fenvatia.haoqing.ui.activity.messagepush.ui.MessagePushSettingActivity.iMenstruation")
  public static void injectIMenstruation(MessagePushSettingActivity instance,
      @l_2 MenstruationService iMenstruation) {
    // Direct field write from another package, so iMenstruation must be public.
    instance.iMenstruation = iMenstruation;
  }
}
