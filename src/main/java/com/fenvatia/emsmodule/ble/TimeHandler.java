/*
 * Formats a count of seconds as zero-padded minutes and seconds, so 125 gives "02:05" and 6000
 * gives "100:00".
 */
package com.fenvatia.emsmodule.ble;

public class TimeHandler {

    public static String secToTime(int time) {
        int minute = time / 60;
        int second = time % 60;

        StringBuffer sb = new StringBuffer();
        // A negative input such as -1 yields minute 0 and second -1, which gives "00:".
        if (minute >= 0) {
            if (minute < 10) {
                sb.append("0");
            }
            sb.append(minute);
        }
        sb.append(":");
        if (second >= 0) {
            if (second < 10) {
                sb.append("0");
                sb.append(second);
            } else {
                sb.append(second);
            }
        }
        return sb.toString();
    }


}
