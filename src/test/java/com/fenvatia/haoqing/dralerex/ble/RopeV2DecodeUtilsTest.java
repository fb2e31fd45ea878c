/*
 * Checks how RopeV2DecodeUtils types rope frames given as hex strings, reads their id and decodes
 * little-endian byte values.
 */
package com.fenvatia.haoqing.dralerex.ble;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Jump rope V2/V3: frames from the rope are typed by their command byte once their length checks out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RopeV2DecodeUtilsTest {

    @Test
    public void aFrameOfTheDeclaredLengthIsTypedByItsCommandByte() {
        // Each frame is ten bytes (twenty hex digits) and its second byte, 0x0A, matches that
        // length; the third byte decides the type: 0x01 gives 1, 0x0F gives 16 and 0x02 gives 0.
        assertEquals(1, RopeV2DecodeUtils.getPacketType("AA0A0112340000000000"));
        assertEquals(16, RopeV2DecodeUtils.getPacketType("AA0A0F12340000000000"));
        assertEquals(0, RopeV2DecodeUtils.getPacketType("AA0A0212340000000000"));
    }

    @Test
    public void aFrameWhoseLengthDisagreesOrThatIsTooShortIsRejected() {
        // A second byte of 0x0B disagrees with the ten bytes and types as 0, while input too short
        // for a header, or null, gives -1.
        assertEquals(0, RopeV2DecodeUtils.getPacketType("AA0B0112340000000000"));
        assertEquals(-1, RopeV2DecodeUtils.getPacketType("AA0A"));
        assertEquals(-1, RopeV2DecodeUtils.getPacketType(null));
    }

    @Test
    public void theIdIsBytesThreeAndFourAndValuesAreLittleEndian() {
        // The id reads bytes three and four in order, 0x12 then 0x34, while bytesToIntLe takes the
        // low byte first; a three-byte frame yields id 0.
        assertEquals(0x1234, RopeV2DecodeUtils.parseId("AA0A0112340000000000"));
        assertEquals(0, RopeV2DecodeUtils.parseId("AA0A01"));
        assertEquals(0x1234, RopeV2DecodeUtils.bytesToIntLe(new byte[]{0x34, 0x12}));
    }
}
