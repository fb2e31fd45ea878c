package app.messagepush.dialog;

import com.fenvatia.haoqing.ui.activity.messagepush.ui.SportReminderActivity;

import dagger.internal.k;
import dagger.internal.s;
import dagger.internal.v;

import fa0.g;

import annotations2.l_2;

import app.music.MusicController;

@dagger.internal.e
@v
public final class SportReminderActivityMembersInjector implements g<SportReminderActivity> {
  public final s<MusicController> iSportAlertProvider;

  public SportReminderActivityMembersInjector(s<MusicController> iSportAlertProvider) {
    this.iSportAlertProvider = iSportAlertProvider;
  }

  public static g<SportReminderActivity> create(
      s<MusicController> iSportAlertProvider) {
    return new SportReminderActivityMembersInjector(iSportAlertProvider);
  }

  @Override
  public void injectMembers(SportReminderActivity instance) {
    // get() is called on every injection, never in the constructor.
    injectISportAlert(instance, iSportAlertProvider.get());
  }

  @k("com.fenvatia.haoqing.ui.activity.messagepush.ui.SportReminderActivity.iSportAlert")
  public static void injectISportAlert(SportReminderActivity instance,
      @l_2 MusicController iSportAlert) {
    // Direct field write from another package, so iSportAlert must be public.
    instance.iSportAlert = iSportAlert;
  }
}
