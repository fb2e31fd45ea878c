/*
 * Drives the pet web page through its JavaScript bridge. Each test signs a user in, opens
 * PetH5Activity through the ARouter route with a page address, and then calls the object the web
 * view registers as fenvatia_activity, the way page script would. One test stores two weighings
 * and reads the callback that the activity evaluates back into the web view. The other checks the
 * renewal dialog and the purchase page that its confirm button starts. Each test destroys its
 * activity in a finally block, so a failed assertion still tears the activity down.
 */
package com.fenvatia.haoqing.pet.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.logic.weight.WeightInfoService;
import com.fenvatia.haoqing.ui.activity.PetH5Activity;
import com.fenvatia.haoqing.ui.activity.WebActivity;
import com.fenvatia.haoqing.ui.activity.main.ActivityCommomJs;
import com.fenvatia.scale.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Date;

/**
 * Virtual pet: when the pet page reports the pet's membership ended, a user who is no member is shown the
 * pet renewal offer, and taking it opens the purchase page (nothing is bought here); the page's growth report gets
 * the weight change of the range it asks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PetManagerTest {

    @Test
    public void thePetPagesGrowthReportGetsTheWeightChangeOfItsRange() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // User 9561 is used only by this test, so the weighings stored below are the only ones in
        // range.
        SignedInUser.signIn(app, 9561, "Feng");
        long now = System.currentTimeMillis();
        // The first weighing is 70.0 kg, five days back (5 × 86,400,000 ms), inside the seven-day
        // range asked for below.
        weigh(app, 9561, 70.0f, new Date(now - 5 * 86_400_000L));
        // The second weighing is 68.5 kg, one hour back, so the expected change is 68.5 − 70.0 =
        // −1.5.
        weigh(app, 9561, 68.5f, new Date(now - 3_600_000L));
        ARouter.getInstance().build("/webview/activity/pet_h5").withString("webUrl", "https://pet.example.org/report.html").navigation(app);
        // The activity is built from the intent the route started, so it gets the webUrl extra as
        // the route set it.
        ActivityController<PetH5Activity> controller = Robolectric.buildActivity(PetH5Activity.class, shadowOf(app).getNextStartedActivity()).setup();
        PetH5Activity pet = controller.get();
        try {
            // The page asks for the change between its start and end (in seconds).
            ((ActivityCommomJs) shadowOf(pet.webView).getJavascriptInterface("fenvatia_activity"))
                    .getGrowthReportBodyChange("{\"startTime\":\"" + (now / 1000 - 7 * 86_400) + "\",\"endTime\":\"" + now / 1000 + "\"}");
            // The bridge call answers asynchronously, so the last evaluated script is polled for
            // up to about 2 seconds (100 × 20 ms) until it is the growth report callback.
            String answer = null;
            for (int i = 0; i < 100 && (answer == null || !answer.startsWith("javascript:web.growthReportBodyChangeCallback(")); i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
                answer = shadowOf(pet.webView).getLastEvaluatedJavascript();
            }
            // String.valueOf puts the last script, or null, into the failure message.
            assertTrue(String.valueOf(answer), answer != null && answer.startsWith("javascript:web.growthReportBodyChangeCallback("));
            // The −1.5 from the two weighings above must appear in the callback's arguments.
            assertTrue(answer, answer.contains("-1.5"));
        } finally {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Saves a weighing straight through WeightInfoService for the given user, weight and time,
     * without going through any screen.
     */
    private static void weigh(Application app, int userId, float kg, Date when) throws Exception {
        WeightInfo weighing = new WeightInfo();
        weighing.setUserId(userId);
        weighing.setWeight(kg);
        weighing.setCreateTime(when);
        new WeightInfoService(app).save(weighing, false);
    }

    @Test
    public void thePetPagesExpiredCallShowsANonMemberTheRenewalOffer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9560, "Feng");
        ARouter.getInstance().build("/webview/activity/pet_h5").withString("webUrl", "https://pet.example.org/home.html").navigation(app);
        ActivityController<PetH5Activity> controller = Robolectric.buildActivity(PetH5Activity.class, shadowOf(app).getNextStartedActivity()).setup();
        PetH5Activity pet = controller.get();
        try {
            // The page calls window.fenvatia_activity.openMemberExpiredPopup().
            ((ActivityCommomJs) shadowOf(pet.webView).getJavascriptInterface("fenvatia_activity")).openMemberExpiredPopup();
            ShadowLooper.idleMainLooper();

            // The offer is looked up by the tag the activity shows it under; null here means no
            // dialog was shown.
            DialogFragment offer = (DialogFragment) pet.getSupportFragmentManager().findFragmentByTag("renewalDialog");
            assertNotNull(offer);
            assertEquals(pet.getString(R.string.plus_member_pet_title), ((TextView) offer.getDialog().findViewById(R.id.tv_title)).getText().toString());
            // Confirming the offer only starts the purchase page; nothing is bought and no result
            // is awaited.
            offer.getDialog().findViewById(R.id.layout_confirm).performClick();

            Intent purchase = shadowOf(pet).getNextStartedActivity();
            // The purchase page is the generic WebActivity, and its webUrl extra must be exactly
            // the buy-member address with the navbar flag.
            assertEquals(WebActivity.class.getName(), purchase.getComponent().getClassName());
            assertEquals("https://h5.example/AIWeightManagement_v3/buyMember/?hideNavbar=2", purchase.getStringExtra("webUrl"));
        } finally {
            controller.pause().stop().destroy();
        }
    }
}
