/*
 * Drives the settings screen with a signed-in test user through three flows: picking pounds in the
 * weight unit popup, turning off personalised ads on the page that settings opens, and confirming
 * a data reset. Each flow checks what was kept by building a fresh activity or by querying the
 * user's data afterwards. The reset test swaps in an OkHttp client that answers only the reset
 * call. Its finally block restores the shared client and the API layer, so a failed assertion
 * still leaves the network as it was.
 */
package com.fenvatia.haoqing.ui.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetDBManager;
import com.fenvatia.utils.common.EnumWeightUnit;
import com.fenvatia.haoqing.ui.activity.setting.personalized.PersonalSettingActivity;
import com.fenvatia.maiwidget.ui.wheel.WheelPicker;
import com.fenvatia.scale.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import app.util7.UserInfoUtil;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Settings: opened on the weight unit, the unit picker comes up; choosing pounds stores it for the user, shows it, and hides the kg-only precision row, also at the next opening; personalised ads turned off stay off; resetting the data, once the server has reset it, also deletes the user's weight target. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingActivityTest {

    @Test
    public void choosingPoundsStoresAndShowsItAndHidesPrecision() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9602, "Li");
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        // Opening on the weight unit tab is what brings up the unit picker popup without a tap.
        SettingActivity.start(me, SettingTabEnum.WEIGHT_UNIT);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(me).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        // The precision row is shown before the change; the checks below expect it hidden after
        // pounds is chosen.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.setting_weight_unit_precision).getVisibility());

        PopupWindow picker = shadowOf(app).getLatestPopupWindow();
        WheelPicker wheel = picker.getContentView().findViewById(R.id.wheel_picker);
        // Calls the wheel's listener directly with the pounds entry at position 2, as scrolling
        // onto it would.
        wheel.getOnItemSelectedListener().onItemSelected(wheel, "lb", 2);
        picker.getContentView().findViewById(R.id.tv_save).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(EnumWeightUnit.UNIT_LB.getVal(), UserInfoUtil.getInstance().getCurrentUser().getUnit());
        assertEquals(app.getString(R.string.setting_lb), ((TextView) settings.findViewById(R.id.tv_weight_unit)).getText().toString());
        assertEquals(View.GONE, settings.findViewById(R.id.setting_weight_unit_precision).getVisibility());

        // Reloads the signed-in user from storage, so the second screen reads the saved unit
        // rather than the one already in memory.
        SignedInUser.freshUserHolder(app);
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(app.getString(R.string.setting_lb), ((TextView) again.findViewById(R.id.tv_weight_unit)).getText().toString());
    }

    @Test
    public void turningOffPersonalisedAdsIsKeptAndShownOffAtTheNextOpening() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9616, "Shi");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.setting_personalized_recommend_service).performClick();
        Intent opened = shadowOf(settings).getNextStartedActivity();
        assertEquals(PersonalSettingActivity.class.getName(), opened.getComponent().getClassName());

        PersonalSettingActivity personal = Robolectric.buildActivity(PersonalSettingActivity.class, opened).setup().get();
        CompoundButton ads = personal.findViewById(R.id.switch_open_personal_recommend_ad);
        assertTrue(ads.isChecked());
        ads.setPressed(true); // a finger on the switch, as a tap leaves it
        ads.performClick();

        // A second page built from the same intent only shows the switch off if the first page's
        // tap stored that choice.
        CompoundButton again = Robolectric.buildActivity(PersonalSettingActivity.class, opened).setup().get()
                .findViewById(R.id.switch_open_personal_recommend_ad);
        assertFalse(again.isChecked());
    }

    @Test
    public void resetDataAcceptedByTheServerDeletesTheTarget() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9618, "Yan");
        NewTargetBean target = new NewTargetBean();
        target.setUserId(9618);
        target.setPlanEndWeight(60f);
        // A target row for this user, which the reset must remove.
        NewTargetDBManager.forUser(app, 9618).create(target);
        // The reset call alone is answered (done); every other call fails.
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            // Any path other than the reset call throws, so every other request fails as offline.
            if (!chain.request().url().encodedPath().endsWith("/scale/reset-data.d")) {
                throw new java.io.IOException("offline");
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{\"result\":{\"code\":0}}", MediaType.get("application/json"))).build();
        }).build());
        // Rebuilt after the stub client is set, so API calls go through it.
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
            settings.findViewById(R.id.setting_reset_data).performClick();
            // Confirms the reset in the dialog that the row opened.
            ShadowDialog.getLatestDialog().findViewById(com.fenvatia.maiwidget.R.id.txtDlgBtnYes).performClick();
            // Waits at most 50 rounds of 20 ms, about 1 s, running main-thread work each round,
            // while the loading dialog is up.
            for (int i = 0; i < 50 && settings.isShowLoadDialog(); i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(0, NewTargetDBManager.forUser(app, 9618).query(NewTargetBean.class).size());
            // A closed loading dialog shows the wait ended because the reset finished, not because
            // the loop ran out.
            assertFalse(settings.isShowLoadDialog());
        } finally {
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }
}
