package musicimpl;

import android.content.Context;

import androidx.annotation.NonNull;

import app.music.MusicController;
import appcontext.AppContextHolder;
import com.fenvatia.haoqing.ui.activity.cydetor.notify.SportPlanAlertHelper;

/**
 * The sport-plan reminder that AppComponent hands to the reminder and login screens as
 * MusicController: the switch, the reminder time and its alarm, kept by SportPlanAlertHelper.
 */
public class MusicControllerImpl implements MusicController {

    @Override
    public void init(@NonNull Context context) {
        SportPlanAlertHelper.rescheduleFromSaved(context);
    }

    /** The reminder time, as the time picker stored it. */
    @NonNull
    @Override
    public String formatRemindTime() {
        return SportPlanAlertHelper.formatRemindTime();
    }

    /** Switches the reminder on or off. */
    @Override
    public void setSportPlanAlertSwitch(boolean isOpen) {
        SportPlanAlertHelper.setSportPlanAlertSwitch(isOpen);
    }

    @Override
    public boolean isSportPlanAlertOpen() {
        return SportPlanAlertHelper.isSportPlanEnabled();
    }

    /** Sets the alarm again after the reminder time changed. */
    @Override
    public void rescheduleFromSaved(@NonNull Context context) {
        SportPlanAlertHelper.rescheduleFromSaved(context);
    }

    /** Clears the reminder (on logout). */
    @Override
    public void clearSportPlanState() {
        SportPlanAlertHelper.clearSportPlanState(AppContextHolder.getApplication());
    }
}
