package healthsync;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.fenvatia.haoqing.oblanor.export.arouter.HiHealthSyncType;
import com.fenvatia.haoqing.oblanor.hihealth.sync.HiHealthDataSyncActivity;

/** Opens the phone-health-platform sync page for one kind of data. */
public final class HealthSyncNavigator {

    private HealthSyncNavigator() {
    }

    /**
     * Starts HiHealthDataSyncActivity and passes the sync type under the extra
     * key_hi_health_sync_type.
     */
    public static void openSync(Context context, HiHealthSyncType type) {
        Intent intent = new Intent(context, HiHealthDataSyncActivity.class);
        intent.putExtra("key_hi_health_sync_type", type);
        // A Context that is not an Activity, such as the application context, has no task to start
        // into. Android then requires FLAG_ACTIVITY_NEW_TASK, and startActivity throws without it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
