package navigation;

import android.content.Context;
import android.content.Intent;

import com.fenvatia.haoqing.ui.activity.family.NewAddMemberActivity;
import com.fenvatia.haoqing.ui.activity.setting.alert.NewAlertActivity;

/**
 * Screens the scale settings page opens: the member page in visitor mode, and the weighing
 * reminder.
 */
public final class ScaleSettingNavigator {

    private ScaleSettingNavigator() {
    }

    /**
     * Opens the add-member page for the given user id (199999999 is the visitor); goToMain says
     * whether the page goes on to the main screen when done.
     */
    public static void openVisitorMode(Context context, int userId, boolean goToMain) {
        Intent intent = new Intent(context, NewAddMemberActivity.class);
        intent.putExtra("key_userid", userId);
        intent.putExtra("key_is_gomain", goToMain);
        context.startActivity(intent);
    }

    public static void openWeighingReminder(Context context) {
        context.startActivity(new Intent(context, NewAlertActivity.class));
    }
}
