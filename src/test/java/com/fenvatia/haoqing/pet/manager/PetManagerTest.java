package com.fenvatia.haoqing.pet.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvatia.haoqing.SignedInUser;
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

/**
 * Job 56, virtual pet: when the pet page reports the pet's membership ended, a user who is no member is shown the
 * pet renewal offer, and taking it opens the purchase page (nothing is bought here).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PetManagerTest {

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

            DialogFragment offer = (DialogFragment) pet.getSupportFragmentManager().findFragmentByTag("renewalDialog");
            assertNotNull(offer);
            assertEquals(pet.getString(R.string.plus_member_pet_title), ((TextView) offer.getDialog().findViewById(R.id.tv_title)).getText().toString());
            offer.getDialog().findViewById(R.id.layout_confirm).performClick();

            Intent purchase = shadowOf(pet).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), purchase.getComponent().getClassName());
            assertEquals("https://h5.example/AIWeightManagement_v3/buyMember/?hideNavbar=2", purchase.getStringExtra("webUrl"));
        } finally {
            controller.pause().stop().destroy();
        }
    }
}
