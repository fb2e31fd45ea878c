/*
 * Checks the delete-account confirmation screen with the network unavailable. The test swaps the
 * program's shared OkHttpClient for one whose interceptor throws IOException on every call,
 * rebuilds Retrofit on it, opens the screen with the reasons the previous step sends, and idles
 * the main looper while the failing calls come back. The finally block restores the shared client
 * and nulls the Retrofit instance, so later tests in the same process build theirs on the real
 * client.
 */
package com.fenvatia.haoqing.ui.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fenvatia.haoqing.account.databinding.ActivitySettingUserLogoffComfirmBinding;
import com.fenvatia.scale.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;

import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import okhttp3.OkHttpClient;

/** Deleting the account: the confirmation waits for the agreement, warns members when their status can't be read, and without network deletes nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UserLogoffComfirmActivityTest {

    @Test
    public void withoutNetworkTheMemberWarningShowsAndNothingIsDeleted() throws Exception {
        // No network: the program's shared client fails every call in the process, no host is asked.
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        // The failing client is installed first, so the Retrofit built here runs on it.
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserLogoffComfirmActivity.class)
                    .putExtra("reasonids", "2").putExtra("reasonOther", "");
            // reasonids "2" with an empty reasonOther is the shape the reasons screen produces.
            UserLogoffComfirmActivity activity = Robolectric.buildActivity(UserLogoffComfirmActivity.class, intent).setup().get();
            ActivitySettingUserLogoffComfirmBinding screen = activity.getBinding();
            // The delete button stays disabled until the agreement box is clicked.
            assertFalse(screen.gotoLogoffBtn.isEnabled());
            screen.logoffCk.performClick();
            assertTrue(screen.gotoLogoffBtn.isEnabled());

            // Polls up to 50 times 100 ms, about five seconds, until tvTip5 gets text; the failed
            // status call reaches the UI only when the main looper is idled.
            for (int i = 0; i < 50 && screen.tvTip5.length() == 0; i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }
            // A status that cannot be read produces the members' warning rather than an empty tip.
            assertEquals(activity.getString(R.string.setting_logoff_tips_plus_member), screen.tvTip5.getText().toString());

            // After the click, half a second of real time plus an idle lets the failed delete call
            // come back.
            screen.gotoLogoffBtn.performClick();
            Thread.sleep(500);
            ShadowLooper.idleMainLooper();
            // No screen is started and the activity stays open, so nothing went on to delete the
            // account.
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertFalse(activity.isFinishing());
        } finally {
            HttpClientHolder.setHttpClient(shared);
            // Nulling the instance makes the next initRetrofit build a new one on the restored
            // client.
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }
}
