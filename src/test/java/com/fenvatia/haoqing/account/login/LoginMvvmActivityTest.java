package com.fenvatia.haoqing.account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenvatia.haoqing.account.databinding.ActivityMvvmLoginBinding;
import com.fenvatia.scale.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Job 2, log in by SMS: the number is spaced as typed, login opens for 11 digits and a 6-digit code, and a number that is no mobile number is refused with its prompt. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginMvvmActivityTest {

    @Test
    public void smsLoginRefusesANumberThatIsNoMobileNumber() {
        LoginMvvmActivity activity = Robolectric.buildActivity(LoginMvvmActivity.class).setup().get();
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
}
