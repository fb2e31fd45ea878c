/*
 * Drives the fascia-gun main screen under Robolectric on a fixed 360 × 640 dp xhdpi screen. A test
 * that needs a gun first calls bindGun. Every test then goes through open, which signs a user in,
 * routes to the screen with GardaNiaRouter, and builds the started activity. While the activity is
 * built, the shared OkHttp client is swapped for one whose interceptor plays the server. Both the
 * swap and the bound gun are undone, by open's finally and by unbind, so neither carries into the
 * next test. Background results are awaited by polling the main looper in short real-time sleeps.
 */
package com.fenvatia.haoqing.gardania.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.device.bean.DeviceCommonBean;
import com.fenvatia.haoqing.gardania.VideoEnum;
import com.fenvatia.haoqing.gardania.setting.GardaNiaSettingActivity;
import com.fenvatia.scale.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import app.elrovel.GardaNiaRouter;
import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import galtelin.AppDeviceInfoProvider;
import galtelin.FasciaDeviceInfoProvider;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Fascia gun: with no gun bound the main screen closes; with one bound and the Bluetooth permission declined it shows not connected with no gear, its product tip names the gun, and its settings open; the hot-compress install video plays to its end. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GardaNiaMainActivityTest {

    /**
     * The one address bindGun registers; open passes the same address to the router, so the screen
     * is opened for that gun.
     */
    private static final String MAC = "D0:11:22:33:44:66";

    /**
     * Runs after every test. Without releasing both providers, the gun from bindGun would stay
     * bound, and withNoGunBoundTheScreenCloses would then depend on test order.
     */
    @After
    public void unbind() {
        FasciaDeviceInfoProvider.INSTANCE.release();
        AppDeviceInfoProvider.INSTANCE.release();
    }

    @Test
    public void withNoGunBoundTheScreenCloses() throws Exception {
        // No bindGun call here, so no device is registered, and the screen is already finishing
        // once setup and the idle inside open have run.
        assertTrue(open(9221).isFinishing());
    }

    @Test
    public void aBoundGunWithoutPermissionShowsNotConnectedAndOpensItsSettings() throws Exception {
        bindGun();

        GardaNiaMainActivity main = open(9220);
        assertFalse(main.isFinishing());
        // The product tip names the bound gun.
        assertEquals(main.getString(R.string.fascia_main_product_tip) + "Relax Gun S",
                ((TextView) main.findViewById(R.id.tv_fascia_gun_product_tips)).getText().toString());
        // Connecting first asks for the Bluetooth scan permission; the user declines.
        ShadowDialog.getLatestDialog().findViewById(R.id.no_btn).performClick();
        TextView status = main.findViewById(R.id.fascia_gun_main_ble_status);
        // Polls up to 50 rounds, each a 20 ms sleep and a main-looper idle, about one second in
        // all. If the status stays empty, the assertion below reports it.
        for (int i = 0; i < 50 && status.getText().length() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(main.getString(R.string.fascia_main_no_connect), status.getText().toString());
        // With no connection there is no current gear, so the gear text is a dash.
        assertEquals("-", ((TextView) main.findViewById(R.id.tv_fascia_gun_cur_gear)).getText().toString());

        // The settings click starts GardaNiaSettingActivity; the shadow records the intent instead
        // of launching it.
        main.findViewById(R.id.fascia_gun_main_title_setting_layout).performClick();
        assertEquals(GardaNiaSettingActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTodayDurationWithoutDataShowsZeroMinutes() throws Exception {
        bindGun();
        // The server takes today's duration request but gives no data.
        GardaNiaMainActivity main = open(9222, chain -> {
            // Only the today-total path is answered; every other request fails as offline, so no
            // other answer can fill in the summary.
            if (!chain.request().url().encodedPath().endsWith("/todayTotal.json")) {
                throw new IOException("offline");
            }
            // A success code with null data is the case under test: the summary is expected to
            // read 0 rather than stay empty.
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{\"result\":{\"code\":0},\"data\":null}", MediaType.get("application/json"))).build();
        });
        TextView today = main.findViewById(R.id.tv_fascia_gun_today_summary);
        // The same one-second poll as above, waiting for the summary text.
        for (int i = 0; i < 50 && today.getText().length() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("0", today.getText().toString());
    }

    @Test
    public void theHotCompressInstallVideoStaysUntilItEnds() throws Exception {
        bindGun();
        GardaNiaMainActivity main = open(9223);
        // A 3 s guide video, ready at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(main.getString(VideoEnum.FASCIA_INSTALL_HOT.getNameResId())),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Comes after addMediaInfo, since the shadow player needs info registered for a source
        // before that source can be set.
        main.showInstallHotVideo();
        View video = main.findViewById(R.id.layout_hot_video);
        // After one simulated second the 3 s video is still playing, so its layout stays visible.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, video.getVisibility());
        // Three more seconds bring the clock to 4 s, past the 3000 ms end, and the finished
        // video's layout is gone.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.GONE, video.getVisibility());
    }

    /** A bound gun of the fascia group, as DeviceInfoCore hands the device table's rows to the all-devices provider and to the group's own. */
    private static void bindGun() {
        // A single device row with address, model, product name and group id; the product name is
        // what the tip assertion expects after the tip prefix.
        DeviceCommonBean gun = new DeviceCommonBean();
        gun.setMacNo(MAC);
        gun.setDeviceName(FasciaDeviceInfoProvider.MODEL_PB2S);
        gun.setProductName("Relax Gun S");
        gun.setGroupId(FasciaDeviceInfoProvider.TYPE_ID);
        AppDeviceInfoProvider.INSTANCE.updateDevices(Collections.singletonList(gun));
        FasciaDeviceInfoProvider.INSTANCE.updateDevices(Collections.singletonList(gun));
    }

    private static GardaNiaMainActivity open(int userId) throws Exception {
        // No network: the course requests fail, no host is asked.
        return open(userId, chain -> {
            throw new IOException("offline");
        });
    }

    private static GardaNiaMainActivity open(int userId, Interceptor server) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Each test passes its own user id, so no two tests sign in as the same user.
        SignedInUser.signIn(app, userId, "Zhou");
        // Makes any bind to this wearable service action fail under Robolectric, so the screen
        // runs without that service.
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        // The router starts the screen on the application instead of returning it; the shadow's
        // recorded intent is what the activity is built from.
        GardaNiaRouter.openMain(app, MAC, false);
        Intent started = shadowOf(app).getNextStartedActivity();
        // Kept so that finally can put the shared client back.
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        // The new client's only interceptor is server. initRetrofit and clear follow the swap so
        // ApiManager2 starts from this client rather than anything it held before.
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(server).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            // setup runs create, start, post-create, resume and visible; idling the main looper
            // then runs the work those steps posted.
            GardaNiaMainActivity main = Robolectric.buildActivity(GardaNiaMainActivity.class, started).setup().get();
            ShadowLooper.idleMainLooper();
            return main;
        } finally {
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }
}
