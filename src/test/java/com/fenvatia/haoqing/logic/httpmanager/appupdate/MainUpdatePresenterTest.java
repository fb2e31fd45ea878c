/*
 * Drives the app-update check under Robolectric with a fake network. An OkHttp interceptor set in
 * HttpClientHolder answers only the version check and fails every other call, and ApiManager2 is
 * rebuilt so its Retrofit uses that client. The main-screen test opens NewMainActivity again and
 * again and polls the shown dialogs for a MainUpdateDialog. The About tests tap the update entry
 * on AboutUsActivity and poll until its load dialog ends or a toast appears. restoreClient puts
 * back the shared client and resets ApiManager2 and the tap throttle, so each test starts from the
 * same state.
 */
package com.fenvatia.haoqing.logic.httpmanager.appupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.ui.activity.setting.AboutUsActivity;
import com.fenvatia.haoqing.ui.activity.main.NewMainActivity;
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
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import app.registry.ServiceRegistry;
import app.util7.TouchAreaHelper;
import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The update check: the main screen offers a new version with its notes, and offers the same version again only once its display pause has passed, and updating opens the app store page; a check from About without network ends its progress with "no update", as do closing the offer of a check from About and an answer with no new version. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainUpdatePresenterTest {

    /**
     * A successful answer offering 9.9.9. displayTime 3600 is the pause before the same version
     * may be offered again; the first test passes it by backdating the last update time by
     * 3,601,000 ms, which is 3601 seconds.
     */
    private static final String OFFER = "{\"result\":{\"code\":0},\"data\":{\"versionName\":\"9.9.9\",\"updateTips\":\"Faster weighing\",\"displayTime\":3600}}";

    /**
     * Captured when the test object is built, before any test swaps the client, so restoreClient
     * can put the original back.
     */
    private final OkHttpClient shared = HttpClientHolder.getHttpClient();

    @After
    public void restoreClient() {
        // Clears the flags TouchAreaHelper keeps between taps, as the About tests also do just
        // before their own tap.
        TouchAreaHelper.clearThrottleFlags();
        HttpClientHolder.setHttpClient(shared);
        // Dropping Retrofit and clearing ApiManager2 makes later code build them again from the
        // restored client instead of keeping the fake one.
        ApiManager2.getInstance().retrofit = null;
        ApiManager2.getInstance().clear();
    }

    @Test
    public void aNewVersionIsOfferedAndTheSameOneAgainOnlyAfterItsPause() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9600, "Qian");
        // Binding to this action is declared impossible, so a bind attempt made while the main
        // screen opens fails instead of connecting.
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        answerTheCheckWith(OFFER);
        // awaitOffer builds a fresh main screen and then polls for about a second.
        MainUpdateDialog offer = awaitOffer();
        assertNotNull(offer);
        assertEquals("Faster weighing", ((TextView) offer.findViewById(R.id.tv_content)).getText().toString());
        offer.findViewById(R.id.img_close).performClick();

        // Forgets the dialogs shown so far, so the next wait can only find a dialog from the next
        // opening.
        ShadowDialog.reset();
        // The same version is still within its 3600-second pause, so opening the main screen again
        // shows no offer.
        assertNull(awaitOffer());

        // With the last update time 3601 seconds back, the pause is over and the next opening
        // offers 9.9.9 again.
        ServiceRegistry.getInstance().getPreferences().setLastUpdateTime(System.currentTimeMillis() - 3_601_000L);
        MainUpdateDialog again = awaitOffer();
        assertNotNull(again);

        // Updating opens the app's page in the phone's app store.
        again.findViewById(R.id.tv_update).performClick();
        Intent store = null;
        // Started activities are read in the order they started, until the first ACTION_VIEW one;
        // other starts from the main screen are skipped.
        for (Intent started = shadowOf(app).getNextStartedActivity(); started != null && store == null; started = shadowOf(app).getNextStartedActivity()) {
            if (Intent.ACTION_VIEW.equals(started.getAction())) {
                store = started;
            }
        }
        assertNotNull(store);
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
    }

    @Test
    public void aCheckFromAboutWithoutNetworkEndsItsProgressAndSaysNoUpdate() throws Exception {
        SignedInUser.signIn(RuntimeEnvironment.getApplication(), 9611, "Jiang");
        // Every request fails with an IOException, as it would with no network at all.
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        // Retrofit is rebuilt on the failing client and ApiManager2 is cleared, so the check's
        // call goes through the new client.
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        about.findViewById(R.id.appUpdate).performClick();
        // The load dialog shows right after the tap. The loop then runs the main looper in 20 ms
        // steps, up to 50 times, until the dialog closes.
        assertTrue(about.isShowLoadDialog());
        for (int i = 0; i < 50 && about.isShowLoadDialog(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(about.isShowLoadDialog());
        // A failed check ends with the same "no update" text as an answer that offers no version.
        assertEquals(about.getString(R.string.update_no), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closingTheOfferOfACheckFromAboutEndsItsProgress() throws Exception {
        SignedInUser.signIn(RuntimeEnvironment.getApplication(), 9612, "Jiang");
        answerTheCheckWith(OFFER);
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // Resets the tap throttle after activity setup, so the tap on appUpdate is not ignored.
        TouchAreaHelper.clearThrottleFlags();
        about.findViewById(R.id.appUpdate).performClick();
        // waitForOffer and not awaitOffer, because the offer comes from About's check and no main
        // screen should be opened.
        MainUpdateDialog offer = waitForOffer();
        assertNotNull(offer);
        offer.findViewById(R.id.img_close).performClick();
        // Closing the offer by itself must end About's progress; this is checked at once, with no
        // waiting.
        assertFalse(about.isShowLoadDialog());
    }

    @Test
    public void aCheckFromAboutAnsweredWithNoNewVersionEndsItsProgress() throws Exception {
        SignedInUser.signIn(RuntimeEnvironment.getApplication(), 9613, "Jiang");
        // Code 0 with no data means the check succeeds but offers no version.
        answerTheCheckWith("{\"result\":{\"code\":0}}");
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        TouchAreaHelper.clearThrottleFlags();
        about.findViewById(R.id.appUpdate).performClick();
        // Waits up to 50 rounds of 20 ms for the first toast.
        for (int i = 0; i < 50 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(about.getString(R.string.update_no), ShadowToast.getTextOfLatestToast());
        assertFalse(about.isShowLoadDialog());
    }

    /** The version check's own request gets this answer; every other call fails. */
    private static void answerTheCheckWith(String body) {
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            // Only a path ending in the check endpoint gets an answer; every other request fails
            // as if offline.
            if (!chain.request().url().encodedPath().endsWith("/versions/v2/check.json")) {
                throw new IOException("offline");
            }
            // A 200 response built by hand around the given JSON, so nothing reaches the network.
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(body, MediaType.get("application/json"))).build();
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
    }

    /** Opens the main screen as a start does and waits briefly for its update dialog. */
    private static MainUpdateDialog awaitOffer() throws Exception {
        // setup takes the activity through create, start and resume before the wait begins.
        Robolectric.buildActivity(NewMainActivity.class).setup();
        return waitForOffer();
    }

    /** Waits briefly for an update dialog to show. */
    private static MainUpdateDialog waitForOffer() throws Exception {
        // 40 rounds of 25 ms, about one second. Each round runs the main looper's posted work and
        // then looks for a showing MainUpdateDialog; if none appears, the method returns null.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof MainUpdateDialog && dialog.isShowing()) {
                    return (MainUpdateDialog) dialog;
                }
            }
        }
        return null;
    }
}
