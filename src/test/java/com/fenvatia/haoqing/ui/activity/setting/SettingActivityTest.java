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

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import account.AccountModule;
import account.AccountModuleKt;
import account.UserChangeListener;
import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import app.util7.UserInfoUtil;
import com.fenvatia.haoqing.account.export.USER_ACTION_TYPE;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Job 62, settings: opened on the weight unit, the unit picker comes up; choosing pounds stores it for the user, shows it, and hides the kg-only precision row, also at the next opening; personalised ads turned off stay off; a data reset the server agrees to is reported to the account listeners. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingActivityTest {

    @Test
    public void choosingPoundsStoresAndShowsItAndHidesPrecision() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInUser.signIn(app, 9602, "Li");
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        SettingActivity.start(me, SettingTabEnum.WEIGHT_UNIT);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(me).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.setting_weight_unit_precision).getVisibility());

        PopupWindow picker = shadowOf(app).getLatestPopupWindow();
        WheelPicker wheel = picker.getContentView().findViewById(R.id.wheel_picker);
        wheel.getOnItemSelectedListener().onItemSelected(wheel, "lb", 2);
        picker.getContentView().findViewById(R.id.tv_save).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(EnumWeightUnit.UNIT_LB.getVal(), UserInfoUtil.getInstance().getCurrentUser().getUnit());
        assertEquals(app.getString(R.string.setting_lb), ((TextView) settings.findViewById(R.id.tv_weight_unit)).getText().toString());
        assertEquals(View.GONE, settings.findViewById(R.id.setting_weight_unit_precision).getVisibility());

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

        CompoundButton again = Robolectric.buildActivity(PersonalSettingActivity.class, opened).setup().get()
                .findViewById(R.id.switch_open_personal_recommend_ad);
        assertFalse(again.isChecked());
    }

    @Test
    public void resettingTheDataTellsTheAccountListeners() throws Exception {
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        // The server agrees to the reset; every other call fails.
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            if (!chain.request().url().encodedPath().endsWith("scale/reset-data.d")) {
                throw new IOException("offline");
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{\"result\":{\"code\":0}}", MediaType.get("application/json"))).build();
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        List<USER_ACTION_TYPE> heard = new ArrayList<>();
        UserChangeListener listener = (user, type) -> heard.add(type);
        AccountModuleKt.userChangeNotifier(AccountModule.INSTANCE).addAccountListener(listener);
        try {
            Application app = RuntimeEnvironment.getApplication();
            SignedInUser.signIn(app, 9618, "Lu");
            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
            settings.findViewById(R.id.setting_reset_data).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.txtDlgBtnYes).performClick();
            for (int i = 0; i < 100 && !heard.contains(USER_ACTION_TYPE.RESETDATA); i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            assertTrue(heard.contains(USER_ACTION_TYPE.RESETDATA));
        } finally {
            AccountModuleKt.userChangeNotifier(AccountModule.INSTANCE).removeAccountListener(listener);
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }
}
