/*
 * Drives the password screen reached after binding a phone through its two password fields and its
 * reset button, and checks the toast each refused entry raises. Both attempts run in one activity,
 * so the second check reads only the toast its own click produced as the latest one.
 */
package com.fenvatia.haoqing.ui.activity.bindphone;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.fenvatia.scale.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Setting a password after binding: two different entries, then a password without digits, are each refused with their prompt. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BindPhoneSetPasswordActivityTest {

    @Test
    public void mismatchedThenLetterOnlyPasswordsAreRefused() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindPhoneSetPasswordActivity.class)
                .putExtra("phone", "13812345678");
        BindPhoneSetPasswordActivity activity = Robolectric.buildActivity(BindPhoneSetPasswordActivity.class, intent).setup().get();

        activity.password1Edit.setText("abc123");
        activity.password2Edit.setText("abc124");
        // "abc123" and "abc124" differ only in their last character, so the mismatch prompt is
        // expected, not any rule about the password's content.
        activity.resetButton.performClick();
        assertEquals(activity.getString(R.string.new_password_toast_tips_twice_not_same), ShadowToast.getTextOfLatestToast());

        // Both fields now match but hold letters only, so the refusal comes from the password rule
        // rather than from a mismatch.
        activity.password1Edit.setText("abcdef");
        activity.password2Edit.setText("abcdef");
        activity.resetButton.performClick();
        assertEquals(activity.getString(R.string.new_password_tips_rule_invalid), ShadowToast.getTextOfLatestToast());
    }
}
