/*
 * Formats seconds as mm:ss, padding each part to two digits. Minutes are not capped at 59, so 3725
 * gives "62:05".
 */
package com.fenvatia.haoqing.ems.ble;

public class TimeHandler {
    public static String secToTime(int time) {
        int minute = time / 60;
        int second = time % 60;
        StringBuffer sb = new StringBuffer();
        // Negative input drops parts: −30 gives minute 0 and second −30, so "00:"; −90 gives ":".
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
