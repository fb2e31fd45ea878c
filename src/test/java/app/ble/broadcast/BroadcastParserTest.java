/*
 * Feeds hex frames to BroadcastParser.parseV2Broadcast with a fixed name and MAC address, then
 * checks the decoded WeightBle fields. The function byte after the header decides which of the
 * later fields are read.
 */
package app.ble.broadcast;

import static org.junit.Assert.assertEquals;

import com.fenvatia.haoqing.logic.bean.WeightBle;

import org.junit.Test;

/**
 * Weighing on a scale: the scale's finished-weighing frame decodes to the weighing the app stores.
 */
public class BroadcastParserTest {

    @Test
    public void aHeartRateFrameDecodesWeightFatPulseAndTheSecondResistanceWhenTheFirstIsZero() {
        // function 0x23, live (00), time 1600000000, user 9000, 70.00, resistance 500, fat 22.50, pulse 72, 0 / 550
        WeightBle weighing = BroadcastParser.parseV2Broadcast(
                "AA230000" + "00" + "5F5E1000" + "00002328" + "1B58" + "01F4" + "08CA" + "48" + "0000" + "0226" + "00",
                "scale", "AA:BB:CC:DD:EE:FF");
        assertEquals(9000, weighing.getUserId());
        // Weight and fat arrive as hundredths: 1B58 is 7000, read as 70.00, and 08CA is 2250, read
        // as 22.50.
        assertEquals(70.00f, weighing.getWeight(), 0.001f);
        assertEquals(22.50f, weighing.getFat(), 0.001f);
        assertEquals(72, weighing.getHeartRate());
        // The result is 550, the second value of the pair after the pulse, not the earlier 500,
        // because the first value of that pair is 0.
        assertEquals(550, weighing.getResistance());
        assertEquals(0, weighing.getHistorydata());
        // The frame's time is in seconds and the Date holds milliseconds, hence the factor 1000.
        assertEquals(1600000000L * 1000L, weighing.getCreateTime().getTime());
    }

    @Test
    public void aFrameBeforeFunction30CarriesNoFat() {
        WeightBle weighing = BroadcastParser.parseV2Broadcast(
                "AA140000" + "01" + "5F5E1000" + "00002328" + "1A2C" + "01F4" + "08CA",
                "scale", "AA:BB:CC:DD:EE:FF");
        assertEquals(67.00f, weighing.getWeight(), 0.001f);
        // The frame still carries 08CA after the resistance, yet fat reads 0 because this frame's
        // function byte takes no fat.
        assertEquals(0f, weighing.getFat(), 0f);
        assertEquals(500, weighing.getResistance());
        // The 01 after the header sets the history flag, where the first frame's 00 leaves it 0.
        assertEquals(1, weighing.getHistorydata());
    }
}
