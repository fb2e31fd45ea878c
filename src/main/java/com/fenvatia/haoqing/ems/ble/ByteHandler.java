/*
 * Decodes a hex-string device frame into a LocalDevicesBean, reading each field at a fixed
 * character offset and parsing it as base 16. Most fields are one byte (two hex characters); train
 * time is two bytes (four characters). The first six characters are never read.
 * decodeStateToDeviceBean reads a shorter frame with only mode and work state, leaving the bean's
 * other fields at their defaults.
 */
package com.fenvatia.haoqing.ems.ble;

import com.fenvatia.haoqing.logic.bean.LocalDevicesBean;

import app.logging.FileLogger;
import logging.Logger;

public class ByteHandler {
    public static LocalDevicesBean decodeByteToDeviceBean(String dataHex, String mac) {
        // Reads up to character 28, so a shorter string throws StringIndexOutOfBoundsException,
        // and any non-hex character throws NumberFormatException.
        int version1 = Integer.parseInt(dataHex.substring(6, 8), 16);
        int version2 = Integer.parseInt(dataHex.substring(8, 10), 16);
        int version3 = Integer.parseInt(dataHex.substring(10, 12), 16);
        String version4Str = dataHex.substring(12, 14);
        int power = Integer.parseInt(dataHex.substring(14, 16), 16);
        // Example: "012C" gives 300.
        int trainTime = Integer.parseInt(dataHex.substring(16, 20), 16);
        int pmode = Integer.parseInt(dataHex.substring(20, 22), 16);
        // Only modes 1 to 5 are kept; 0, 6 or anything larger becomes 1.
        if (pmode > 5 || pmode <= 0) {
            pmode = 1;
        }
        int workState = Integer.parseInt(dataHex.substring(22, 24), 16);
        int postion =Integer.parseInt(dataHex.substring(24, 26), 16);
        int charge = Integer.parseInt(dataHex.substring(26, 28), 16);
        // Example: bytes 01 02 0A give "1.2.10".
        String versionName = version1 + "." + version2 + "." + version3;

        LocalDevicesBean localDevicesBean = new LocalDevicesBean();
        localDevicesBean.setMac(mac);
        localDevicesBean.setPower(power);
        localDevicesBean.setVersionName(versionName);
        // Unlike the other fields, the image code stays as the raw two hex characters.
        localDevicesBean.setImageCode(version4Str + "");
        // The parts are joined without separators, so "1.2.10" gives "1210".
        localDevicesBean.setVersionCode(version1 + "" + version2 + version3 + "");
        localDevicesBean.setWorkState(workState);
        localDevicesBean.setPostionState(postion);
        localDevicesBean.setPmode(pmode);
        localDevicesBean.setTrainTime(trainTime);
        localDevicesBean.setCharge(charge);
        FileLogger.debug("ems","onresule decodeBytetoDeviceBean data:" + dataHex + " :" + localDevicesBean.toString() +"\n charge:"+ charge);
        Logger.e("tubage: device info:" + localDevicesBean.toString());
        return localDevicesBean;
    }

    public static LocalDevicesBean decodeStateToDeviceBean(String dataHex, String mac) {
        // Unlike decodeByteToDeviceBean, the mode is not clamped here.
        int pmode = Integer.parseInt(dataHex.substring(6, 8), 16);
        int workState = Integer.parseInt(dataHex.substring(8, 10), 16);

        LocalDevicesBean localDevicesBean = new LocalDevicesBean();
        localDevicesBean.setPmode(pmode);
        localDevicesBean.setWorkState(workState);
        localDevicesBean.setMac(mac);

        return localDevicesBean;
    }
}
