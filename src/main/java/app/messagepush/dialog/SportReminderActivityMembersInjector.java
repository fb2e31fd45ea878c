/*
 * Fills a SportReminderActivity's iSportAlert field from a MusicController provider. The
 * constructor and create only store the provider; injectMembers does the work each time it is
 * called with an activity.
 */
package app.messagepush.dialog;

import com.fenvatia.haoqing.ui.activity.messagepush.ui.SportReminderActivity;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import org.jetbrains.annotations.Nullable;

import app.music.MusicController;

@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class SportReminderActivityMembersInjector implements MembersInjector<SportReminderActivity> {
  public final Provider<MusicController> iSportAlertProvider;

  public SportReminderActivityMembersInjector(Provider<MusicController> iSportAlertProvider) {
    this.iSportAlertProvider = iSportAlertProvider;
  }

  public static MembersInjector<SportReminderActivity> create(
      Provider<MusicController> iSportAlertProvider) {
    return new SportReminderActivityMembersInjector(iSportAlertProvider);
  }

  @Override
  public void injectMembers(SportReminderActivity instance) {
    // Each call asks the provider afresh, so instance sharing follows the provider's binding. A
    // null controller is assigned unchanged.
    injectISportAlert(instance, iSportAlertProvider.get());
  }

  @InjectedFieldSignature("com.fenvatia.haoqing.ui.activity.messagepush.ui.SportReminderActivity.iSportAlert")
  public static void injectISportAlert(SportReminderActivity instance,
      @Nullable MusicController iSportAlert) {
    instance.iSportAlert = iSportAlert;
  }
}
