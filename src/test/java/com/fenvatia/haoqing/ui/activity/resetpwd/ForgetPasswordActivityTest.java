/*
 * Opens the forgot-password page the way account and security opens it, with a phone number and a
 * source type in the intent. It checks that the number field is masked and locked, and when the
 * next button turns on.
 */
package com.fenvatia.haoqing.ui.activity.resetpwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.fenvatia.haoqing.account.databinding.ActivityForgetPasswordBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Resetting the password from account and security: the account's number is fixed and masked, and next opens at a 6-digit code. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ForgetPasswordActivityTest {

    @Test
    public void theAccountsNumberIsFixedAndMaskedAndNextOpensAtASixDigitCode() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForgetPasswordActivity.class)
                .putExtra("phone", "13812345678").putExtra("fromtype", 102);
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class, intent).setup().get();
        ActivityForgetPasswordBinding screen = activity.getBinding();
        // The 11-digit number keeps its first three and last four digits, with four stars between
        // them.
        assertEquals("138****5678", screen.edtPhone.getText().toString());
        assertFalse(screen.edtPhone.isEnabled());
        assertTrue(screen.tvSendSms.isEnabled());

        // Five digits leave next disabled; appending the sixth is what enables it.
        screen.edtSmsCode.setText("12345");
        assertFalse(screen.btnNext.isEnabled());
        screen.edtSmsCode.append("6");
        assertTrue(screen.btnNext.isEnabled());
    }
}
