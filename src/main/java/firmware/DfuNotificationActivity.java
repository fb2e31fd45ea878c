package firmware;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fenvatia.haoqing.ui.activity.taldalix.TaldalixFirmwareUpdateActivity;

/**
 * Opened by a tap on the grip trainer's firmware transfer notification (DfuService). When the app
 * is not running it opens the firmware update screen; otherwise the running screens stay as they
 * are.
 */
public class DfuNotificationActivity extends Activity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isTaskRoot()) {
            TaldalixFirmwareUpdateActivity.to(this);
        }
        finish();
    }
}
