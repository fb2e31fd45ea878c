/*
 * Reaches the bind-phone screen in several ways: through the app's own screens for a
 * WeChat-registered user, built directly with the registration or change-phone origin in the
 * "fromType" extra, and built with no extras at all. The first test checks how the number is
 * formatted and when the send and bind controls become enabled. The others check the registration
 * layout and its back arrow, the toast for a number the screen refuses, and that an offline bind
 * ends its loading dialog without closing the screen. Only the last test swaps the shared HTTP
 * client, and it restores the client in finally.
 */
package com.fenvatia.haoqing.ui.activity.bindphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.fenvatia.haoqing.Launch;
import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.common.EnumRegisterType;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.service.AccountService;
import com.fenvatia.haoqing.ui.activity.main.NewMainActivity;
import com.fenvatia.haoqing.ui.view.CountDownView;
import com.fenvatia.scale.R;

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

import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import okhttp3.OkHttpClient;

/** Bind or change the phone: the number is spaced as typed, send and bind open only for a full number and code, a non-mobile number only gets its prompt; registration offers no skip and its back arrow leaves; without network binding ends its progress and stays. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NewBindPhoneActivityTest {

    @Test
    public void sendAndBindOpenOnlyForAFullNumberAndSixDigitCode() throws Exception {
        // A WeChat account (no phone): launch, the "me" tab, settings, account and security, log out, and the
        // prompt's "bind" opens the bind-phone screen.
        Application app = RuntimeEnvironment.getApplication();
        // The user is signed in first and then given the WeChat registration type, and the record
        // is saved again through AccountService so the stored user carries that type before the
        // main screen launches.
        UserBase user = SignedInUser.signIn(app, 1003, "Zhou");
        user.setRegisterType(EnumRegisterType.WEIXIN_REGITSTER.getVal());
        new AccountService(app).saveUserBase(user);
        NewMainActivity main = (NewMainActivity) Launch.fromLauncher(app, NewMainActivity.class);
        Launch.tap(main.findViewById(R.id.tab_me));
        main.findViewById(R.id.iv_setting_set).performClick();
        Activity settings = Launch.next(main);
        settings.findViewById(R.id.setting_user).performClick();
        Activity safety = Launch.next(settings);
        safety.findViewById(R.id.setting_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_bind).performClick();
        // Launch.next takes the activity the account-and-security screen started from the dialog's
        // button.
        NewBindPhoneActivity activity = (NewBindPhoneActivity) Launch.next(safety);
        EditText phone = activity.findViewById(R.id.et_phone);
        EditText code = activity.findViewById(R.id.et_sms_code);
        CountDownView send = activity.findViewById(R.id.tv_send_sms);

        // Ten digits keep send disabled; the eleventh enables it, and the field now shows the
        // number grouped 3-4-4 with spaces, as in "138 1234 5678".
        phone.setText("1381234567");
        assertFalse(send.isEnabled());
        phone.append("8");
        assertEquals("138 1234 5678", phone.getText().toString());
        assertTrue(send.isEnabled());

        // The code follows the same kind of threshold: five digits keep bind disabled and the
        // sixth enables it.
        code.setText("12345");
        assertFalse(activity.findViewById(R.id.tv_bind_phone).isEnabled());
        code.append("6");
        assertTrue(activity.findViewById(R.id.tv_bind_phone).isEnabled());
    }

    @Test
    public void registrationOffersNoSkipAndItsBackArrowLeavesWithoutAsking() {
        // FORM_REGIST_TYPE as "fromType" gives the registration layout, in which the skip control
        // is GONE.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewBindPhoneActivity.class)
                .putExtra("fromType", NewBindPhoneActivity.FORM_REGIST_TYPE);
        NewBindPhoneActivity activity = Robolectric.buildActivity(NewBindPhoneActivity.class, intent).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.tv_jump_bind_phone).getVisibility());

        // After the back click no dialog has been shown and the activity is finishing, so leaving
        // registration asks no confirmation.
        activity.findViewById(R.id.iv_back).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sendingACodeToANonMobileNumberOnlyShowsThePrompt() {
        // Built with no extras, the screen runs with its default origin.
        NewBindPhoneActivity activity = Robolectric.buildActivity(NewBindPhoneActivity.class).setup().get();
        EditText code = activity.findViewById(R.id.et_sms_code);
        // The code field is filled first so the test can show it is left as it was after the
        // refused send.
        code.setText("123");
        ((EditText) activity.findViewById(R.id.et_phone)).setText("10012345678");

        // "10012345678" has eleven digits but is refused: the click only raises the
        // guideRegTipPwdError toast, and the code "123" stays in its field.
        activity.findViewById(R.id.tv_send_sms).performClick();
        assertEquals(activity.getString(R.string.guideRegTipPwdError), ShadowToast.getTextOfLatestToast());
        assertEquals("123", code.getText().toString());
    }

    @Test
    public void bindingWithoutNetworkClosesTheProgressAndStays() throws Exception {
        // No network: the program's shared client fails every call in the process, no host is asked.
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewBindPhoneActivity.class)
                    .putExtra("fromType", NewBindPhoneActivity.FORM_CHANGE_PHONE);
            // FORM_CHANGE_PHONE selects the change-phone origin for this bind.
            NewBindPhoneActivity activity = Robolectric.buildActivity(NewBindPhoneActivity.class, intent).setup().get();
            ((EditText) activity.findViewById(R.id.et_phone)).setText("13812345678");
            ((EditText) activity.findViewById(R.id.et_sms_code)).setText("123456");
            activity.findViewById(R.id.tv_bind_phone).performClick();
            // The click shows the load dialog at once, before the failing request has returned.
            assertTrue(activity.isShowLoadDialog());

            // The request fails on another thread, so the loop sleeps and drains the main looper
            // up to 50 times, about 5 seconds, until the dialog is gone.
            for (int i = 0; i < 50 && activity.isShowLoadDialog(); i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }
            assertFalse(activity.isShowLoadDialog());
            // A failed bind must not close the screen.
            assertFalse(activity.isFinishing());
        } finally {
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }
}
