/*
 * Parses hex-encoded device frames into LocalDevicesBean objects. One method reads a full status
 * frame with versions, power, timer, mode and charge; the other reads only mode and work state.
 * Both stamp the given MAC and read fixed two-character fields after skipping the first six
 * characters.
 */
package com.fenvatia.emsmodule.ble;

import com.fenvatia.scale.logic.bean.LocalDevicesBean;

import timber.log.Timber;

import logging.Logger;

public class ByteHandler {
    /**
     * msg needs at least 28 hex characters; a shorter string throws
     * StringIndexOutOfBoundsException and non-hex text throws NumberFormatException.
     */
    public static LocalDevicesBean decodeByteToDeviceBean(String msg, String mac) {
        int hardWareVersion = Integer.parseInt(msg.substring(6, 8), 16);
        int softWareVersion = Integer.parseInt(msg.substring(8, 10), 16);
        int mVersion = Integer.parseInt(msg.substring(10, 12), 16);
        String imageCode = msg.substring(12, 14);
        int power = Integer.parseInt(msg.substring(14, 16), 16);
        // Train time spans four hex characters read as one value, so "012C" gives 300.
        int trainTime = Integer.parseInt(msg.substring(16, 20), 16);
        int pmode = Integer.parseInt(msg.substring(20, 22), 16);
        // Any mode outside 1 to 5 is forced to 1, so 0x00 and 0x07 both become 1.
        if (pmode > 5 || pmode <= 0) {
            pmode = 1;
        }
        int workState = Integer.parseInt(msg.substring(22, 24), 16);
        int postionState = Integer.parseInt(msg.substring(24, 26), 16);
        int charge =Integer.parseInt(msg.substring(26, 28), 16);

        String version = hardWareVersion + "." + softWareVersion + "." + mVersion;
        LocalDevicesBean deviceBean = new LocalDevicesBean();
        deviceBean.setMac(mac);
        deviceBean.setPower(power);
        deviceBean.setVersionName(version);
        deviceBean.setImageCode("" + imageCode);
        // The version code joins the three decimal parts with no separators, so versions 1, 2 and
        // 10 give "1210" while the name is "1.2.10".
        deviceBean.setVersionCode(hardWareVersion+""+softWareVersion+""+mVersion);
        deviceBean.setWorkState(workState);
        deviceBean.setPostionState(postionState);
        deviceBean.setPmode(pmode);
        deviceBean.setTrainTime(trainTime);
        deviceBean.setCharge(charge);
        Logger.log("ems", "onresule decodeBytetoDeviceBean data:" + msg + " :" + deviceBean.toString() + "\n charge:" + charge);
        Timber.e("tubage: device info:" + deviceBean.toString());
        return deviceBean;
    }

    /**
     * Needs at least 10 characters, and unlike the full decode it keeps the mode unclamped.
     */
    public static LocalDevicesBean decodeStateToDeviceBean(String msg, String mac) {
        int pmode = Integer.parseInt(msg.substring(6, 8), 16);
        int workState = Integer.parseInt(msg.substring(8, 10), 16);

        LocalDevicesBean deviceBean = new LocalDevicesBean();
        deviceBean.setPmode(pmode);
        deviceBean.setWorkState(workState);
        deviceBean.setMac(mac);
        return deviceBean;
    }
}
