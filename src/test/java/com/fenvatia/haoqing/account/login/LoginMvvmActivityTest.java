package com.fenvatia.haoqing.account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenvatia.haoqing.Launch;
import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.account.databinding.ActivityMvvmLoginBinding;
import com.fenvatia.haoqing.ui.activity.resetpwd.ForgetPasswordActivity;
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
import java.util.concurrent.TimeUnit;

import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import okhttp3.OkHttpClient;

/** Job 2, log in: SMS login spaces the number, opens for 11 digits and a 6-digit code and refuses a non-mobile number; login waits for the agreement; password mode leads to the reset page; a login that failed elsewhere opens with its notice; an emoji typed into the number is removed with its prompt; a code that could not be sent can be asked for again at once; WeChat login without WeChat says so. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginMvvmActivityTest {

    @Test
    public void smsLoginRefusesANumberThatIsNoMobileNumber() throws Exception {
        // A first launch, with no user, opens the login screen.
        SignedInUser.freshUserHolder(RuntimeEnvironment.getApplication());
        LoginMvvmActivity activity = (LoginMvvmActivity) Launch.fromLauncher(RuntimeEnvironment.getApplication(), LoginMvvmActivity.class);
        ActivityMvvmLoginBinding screen = activity.getBinding();

        screen.edtPhone.setText("10012345678");
        assertEquals("100 1234 5678", screen.edtPhone.getText().toString());
        screen.edtPassword.setText("12345");
        assertFalse(screen.btnLogin.isEnabled());
        screen.edtPassword.append("6");
        assertTrue(screen.btnLogin.isEnabled());

        screen.loginServiceCkLayout.performClick();
        screen.btnLogin.performClick();
        assertEquals(activity.getString(R.string.guideRegTipPwdError), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginBeforeAgreeingShowsThePrivacyTipForFourSeconds() {
        LoginMvvmActivity activity = Robolectric.buildActivity(LoginMvvmActivity.class).setup().get();
        ActivityMvvmLoginBinding screen = activity.getBinding();
        screen.edtPhone.setText("13812345678");
        screen.edtPassword.setText("123456");

        screen.btnLogin.performClick();
        assertEquals(1, screen.loginBubbleContainer.getChildCount());
        View tip = screen.loginBubbleContainer.getChildAt(0);
        assertEquals(View.VISIBLE, tip.getVisibility());
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(View.GONE, tip.getVisibility());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void passwordModeForgetPasswordOpensResetWithTheNumber() {
        LoginMvvmActivity activity = Robolectric.buildActivity(LoginMvvmActivity.class).setup().get();
        ActivityMvvmLoginBinding screen = activity.getBinding();
        screen.tvSelectionPassword.performClick();
        assertEquals(activity.getString(R.string.guideFirstBtn), screen.btnLogin.getText().toString());
        assertEquals(View.VISIBLE, screen.tvForgetPassword.getVisibility());

        screen.edtPhone.setText("13812345678");
        screen.tvForgetPassword.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForgetPasswordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13812345678", next.getStringExtra("phone").replace(" ", ""));
    }

    @Test
    public void aLoginThatFailedElsewhereOpensWithTheFailureNotice() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginMvvmActivity.class).putExtra("key_from_type", 3);
        LoginMvvmActivity activity = Robolectric.buildActivity(LoginMvvmActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        TextView notice = ShadowDialog.getLatestDialog().findViewById(com.fenvatia.maiwidget.R.id.txtDlgShowMsg);
        assertEquals(activity.getString(R.string.login_user_failed_desc), notice.getText().toString());
    }

    @Test
    public void anEmojiTypedIntoThePhoneIsRemovedWithItsPrompt() {
        LoginMvvmActivity activity = Robolectric.buildActivity(LoginMvvmActivity.class).setup().get();
        ActivityMvvmLoginBinding screen = activity.getBinding();
        screen.edtPhone.setText("138");
        screen.edtPhone.append("\uD83D\uDE00");
        assertEquals("138", screen.edtPhone.getText().toString());
        assertEquals(activity.getString(R.string.no_emoji), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatLoginWithoutWeChatInstalledSaysSo() {
        LoginMvvmActivity activity = Robolectric.buildActivity(LoginMvvmActivity.class).setup().get();
        ActivityMvvmLoginBinding screen = activity.getBinding();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, screen.includeOhterway.ivWechat.getVisibility());

        screen.loginServiceCkLayout.performClick();
        screen.includeOhterway.ivWechat.performClick();
        assertEquals(activity.getString(com.fenvatia.haoqing.base.view.R.string.hotgroup_card_share_no_app), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCodeThatCouldNotBeSentCanBeAskedForAgainAtOnce() throws Exception {
        // No network: the program's shared client fails every call in the process, no host is asked.
        OkHttpClient shared = HttpClientHolder.getHttpClient();
        HttpClientHolder.setHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        ApiManager2.getInstance().initRetrofit();
        ApiManager2.getInstance().clear();
        try {
            LoginMvvmActivity activity = Robolectric.buildActivity(LoginMvvmActivity.class).setup().get();
            ActivityMvvmLoginBinding screen = activity.getBinding();
            screen.edtPhone.setText("13812345678");
            screen.tvSendSms.tvContent.performClick();
            assertFalse(screen.tvSendSms.isEnabled());

            for (int i = 0; i < 50 && !screen.tvSendSms.isEnabled() && !screen.tvSendSms.isCounting(); i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }
            assertFalse(screen.tvSendSms.isCounting());
            assertTrue(screen.tvSendSms.isEnabled());
        } finally {
            HttpClientHolder.setHttpClient(shared);
            ApiManager2.getInstance().retrofit = null;
            ApiManager2.getInstance().clear();
        }
    }
}
