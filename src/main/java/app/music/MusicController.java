/*
 * Interface for a component that takes a Context in init and manages a sport-plan alert: an on/off
 * switch, a formatted reminder time, rescheduling from saved state, and clearing that state.
 * DEFAULT points at a holder singleton that has no other members.
 */
package app.music;

import android.content.Context;

import androidx.annotation.NonNull;

public interface MusicController {
    @NonNull
    MusicController.DefaultHolder DEFAULT = MusicController.DefaultHolder.INSTANCE;

    void init(@NonNull Context context);
    @NonNull
    String formatRemindTime();
    void setSportPlanAlertSwitch(boolean isOpen);

    boolean isSportPlanAlertOpen();

    void rescheduleFromSaved(@NonNull Context context);
    void clearSportPlanState();



    final class DefaultHolder {
        public static final MusicController.DefaultHolder INSTANCE = new MusicController.DefaultHolder();
    }
}
