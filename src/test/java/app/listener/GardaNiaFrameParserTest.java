/*
 * Checks that GardaNiaFrameParser accepts a hex frame only with the right start code, a hex length
 * byte and that many bytes, and that parseBindType reads only valid frames.
 */
package app.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Fascia gun: a frame counts only with its start code 0x0d and the length it declares. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GardaNiaFrameParserTest {

    @Test
    public void aFrameNeedsTheStartCodeAndItsDeclaredLength() {
        assertTrue(GardaNiaFrameParser.isValidFrame("0d0601020304"));
        assertFalse(GardaNiaFrameParser.isValidFrame("0e0601020304"));
        // The length byte 07 claims seven bytes, but the frame holds six, while the 06 in the
        // first frame matches.
        assertFalse(GardaNiaFrameParser.isValidFrame("0d0701020304"));
        // A length byte that is not hex makes the check return false rather than throw.
        assertFalse(GardaNiaFrameParser.isValidFrame("0dzz01020304"));
        assertFalse(GardaNiaFrameParser.isValidFrame("0d06"));
    }

    @Test
    public void theBindTypeIsTheFourthByteOfAValidFrame() {
        // The bytes are 0d, 06, 01, 02, so the fourth byte is 02, giving 2.
        assertEquals(2, GardaNiaFrameParser.parseBindType("0d0601020304"));
        // The wrong-length frame gives -1.
        assertEquals(-1, GardaNiaFrameParser.parseBindType("0d0701020304"));
    }
}
