/*
 * Checks TextFormatUtils' mobile-number validation, its 3-4-4 spacing and middle-digit masking,
 * and its check that a password has both letters and digits.
 */
package app.util7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Log in and bind a phone: the phone number's checks, spacing and masking, and the password rule. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextFormatUtilsTest {

    @Test
    public void aPhoneNumberIsElevenDigitsStartingWithOneThenTwoToNine() {
        assertTrue(TextFormatUtils.isMobileNumber("13812345678"));
        // A second digit of 1 fails, ten digits fail, and the spaced form fails too, so the check
        // needs the bare digits.
        assertFalse(TextFormatUtils.isMobileNumber("11812345678"));
        assertFalse(TextFormatUtils.isMobileNumber("1381234567"));
        assertFalse(TextFormatUtils.isMobileNumber("138 1234 5678"));
    }

    @Test
    public void typedNumbersAreSpacedThreeFourFourAndLeftAloneOnceSpaced() {
        assertEquals("138 1234 5678", TextFormatUtils.formatWithSpaces("13812345678", 0, 0));
        // Input that is already spaced gives an empty string rather than the same text back.
        assertEquals("", TextFormatUtils.formatWithSpaces("138 1234 5678", 0, 0));
    }

    @Test
    public void theMiddleFourDigitsAreMasked() {
        // Digits four to seven, 1234 in 13812345678, become asterisks.
        assertEquals("138****5678", TextFormatUtils.maskMiddleDigits("13812345678"));
        // A null input gives an empty string.
        assertEquals("", TextFormatUtils.maskMiddleDigits(null));
    }

    @Test
    public void aPasswordNeedsLettersAndDigits() {
        // Both kinds of character are needed, and either kind alone fails.
        assertTrue(TextFormatUtils.containsLetterAndDigit("abc123"));
        assertFalse(TextFormatUtils.containsLetterAndDigit("abcdef"));
        assertFalse(TextFormatUtils.containsLetterAndDigit("123456"));
    }
}
