/*
 * Fills a MessagePushSettingActivity's iMenstruation field from a MenstruationService provider.
 * The constructor and create only store the provider; injectMembers does the work each time it is
 * called with an activity.
 */
package app.messagepush.dialog;

import com.fenvatia.haoqing.ui.activity.messagepush.ui.MessagePushSettingActivity;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import org.jetbrains.annotations.Nullable;

import app.menstruation.MenstruationService;

import dagger.MembersInjector;

@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class MessagePushSettingActivityMembersInjector implements MembersInjector<MessagePushSettingActivity> {
  public final Provider<MenstruationService> iMenstruationProvider;

  public MessagePushSettingActivityMembersInjector(Provider<MenstruationService> iMenstruationProvider) {
    this.iMenstruationProvider = iMenstruationProvider;
  }

  public static MembersInjector<MessagePushSettingActivity> create(
      Provider<MenstruationService> iMenstruationProvider) {
    return new MessagePushSettingActivityMembersInjector(iMenstruationProvider);
  }

  @Override
  public void injectMembers(MessagePushSettingActivity instance) {
    // Asks the provider on every call, so whether activities share one service depends on the
    // provider's binding. A null value is assigned as is.
    injectIMenstruation(instance, iMenstruationProvider.get());
  }

  @InjectedFieldSignature("com.fenvatia.haoqing.ui.activity.messagepush.ui.MessagePushSettingActivity.iMenstruation")
  public static void injectIMenstruation(MessagePushSettingActivity instance,
      @Nullable MenstruationService iMenstruation) {
    instance.iMenstruation = iMenstruation;
  }
}
