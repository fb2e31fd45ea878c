/*
 * Turns hex strings from scale advertisements into WeightBle records. Each of the four static
 * methods reads fixed character offsets (two hex characters per byte) from its own packet layout.
 * All four fill the device number, name, MAC and UUID from the mac argument in the same way, and
 * they share no state. Every field is parsed before the setters run, so a NumberFormatException
 * reaching an outer catch returns the WeightBle exactly as constructed, not partly filled.
 */
package app.ble.broadcast;

import java.util.Date;

import app.devicecontrol.ScaleCheckLogger;
import app.util7.UserInfoUtil;

import com.fenvatia.haoqing.logic.bean.WeightBle;

import app.date.ByteUtil;
import app.date.DateUtils2;
import app.date.NumberUtils;
import app.date.StringUtil;

/**
 * 广播解析工具类
 *
 * 负责解析 BLE 设备的广播小包数据
 */
public class BroadcastParser {

    /**
     * 解析普通广播
     */
    public static WeightBle parseAdvertisement(int userId, String advHex, String mac) {
        // Created before the try so the caller gets an object, not null, even when parsing fails.
        WeightBle weightBle = new WeightBle();

        try {
            // The plain advertisement carries no timestamp, so the reading is stamped with the
            // current time in whole seconds, the unit DateUtils2.toDate receives.
            int createTime = (int) (System.currentTimeMillis() / 1000);
            Date scaleDate = DateUtils2.toDate(createTime);

            // Characters 40–44 are bytes 20–21, the weight in hundredths: "1C84" is 7300, giving
            // 73.0.
            String weightHex = advHex.substring(40, 44);
            float weight = Integer.parseInt(weightHex, 16) * 0.01f;

            String resistanceHex = advHex.substring(44, 48);
            int resistance = Integer.parseInt(resistanceHex, 16);

            String productCodeHex = advHex.substring(30, 32);
            String deviceTypeHex = advHex.substring(32, 34);

            // A bad product code does not abort the parse, unlike the other fields: it logs the
            // raw packet and stays 0.
            int productCode = 0;
            try {
                productCode = Integer.parseInt(productCodeHex, 16);
            } catch (NumberFormatException e) {
                ScaleCheckLogger.INSTANCE.logWarn("广播秤解析productCode异常：原始数据 data = " + advHex);
            }

            byte[] typeBytes = ByteUtil.parseHexBytes(deviceTypeHex);
            int deviceTypeCode = 0;
            // Each pass overwrites the result, so only the last byte's high nibble is kept.
            for (byte b : typeBytes) {
                deviceTypeCode = ByteUtil.highNibble(b);
            }

            // The name joins a fixed prefix with both codes, so product 5 and type 2 end in
            // "-5-2".
            String rawName = "FENVATIA-ADV-" + productCode + "-" + deviceTypeCode;
            weightBle.setUserId(userId);
            weightBle.setDeviceNo(StringUtil.hexIpToDecimal(StringUtil.defaultIfEmpty(mac, "")));
            weightBle.setDeviceName(StringUtil.defaultIfEmpty(rawName, ""));
            weightBle.setMacNo(StringUtil.defaultIfEmpty(mac, ""));
            weightBle.setDeviceUuid("9ABFC1D3-EA97-1758-7FBC-" + StringUtil.hexIpToDecimal(StringUtil.defaultIfEmpty(mac, "")));
            weightBle.setCreateTime(scaleDate);
            weightBle.setWeight(weight);
            weightBle.setResistance(resistance);
            // Plain advertisements are not history records and carry no fat or version, so these
            // are zeroed.
            weightBle.setHistorydata(0);
            weightBle.setFat(0f);
            weightBle.setScaleDevicesVer(0);

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return weightBle;

    }

    /**
     * 解析V2广播数据
     */
    public static WeightBle parseV2Broadcast(String hex, String deviceName, String mac) {
        WeightBle weightBle = new WeightBle();

        try {
            // Byte 1 is the function code; it selects which optional fields are read below and is
            // stored as the device version.
            String funcHex = hex.substring(2, 4);
            int funcCode = Integer.parseInt(funcHex, 16);

            String historyHex = hex.substring(8, 10);
            // The history flag is read in base 10, so a letter such as in "0A" throws and the
            // whole record comes back empty.
            int historyFlag = Integer.parseInt(historyHex);

            String timeHex = hex.substring(10, 18);
            // Bytes 5–8 hold the measurement time in seconds; a value above 7FFFFFFF overflows
            // parseInt and throws.
            Date createTime = DateUtils2.toDate(Integer.parseInt(timeHex, 16));

            String userIdHex = hex.substring(18, 26);
            // In this layout the user id comes from bytes 9–12 of the packet.
            int id = Integer.parseInt(userIdHex, 16);

            String weightHex = hex.substring(26, 30);
            float weight = Integer.parseInt(weightHex, 16) * 0.01f;
            // Rounds to two decimals to drop float error left by the 0.01 multiply.
            weight = NumberUtils.roundHalfUp(weight, 2);

            String resistanceHex = hex.substring(30, 34);
            int resistance = Integer.parseInt(resistanceHex, 16);

            float fat = 0f;
            int heartRate = 0;
            // Fat (bytes 17–18, in hundredths) is read only for function code 0x1E or higher;
            // lower codes keep 0.
            if (funcCode >= 0x1e) {
                String fatHex = hex.substring(34, 38);
                fat = Integer.parseInt(fatHex, 16) * 0.01f;
            }

            // Only code 0x23 with at least 50 characters carries heart rate and two extra
            // resistances; the length check keeps the substrings up to 48 in range.
            if (funcCode == 0x23 && hex.length() >= 50) {
                String heartRateHex = hex.substring(38, 40);
                heartRate = Integer.parseInt(heartRateHex, 16);

                String res1Hex = hex.substring(40, 44);
                String res2Hex = hex.substring(44, 48);
                int resistance1 = Integer.parseInt(res1Hex, 16);
                int resistance2 = Integer.parseInt(res2Hex, 16);
                // The second resistance is used only when the first is 0: "0000" and "01F4" give
                // 500. Hex parsing of four characters is never negative, so max keeps resistance2.
                resistance = resistance1 > 0 ? resistance1 : Math.max(resistance2, 0);
            }
            weightBle.setUserId(id);
            weightBle.setDeviceNo(StringUtil.hexIpToDecimal(StringUtil.defaultIfEmpty(mac, "")));
            weightBle.setDeviceName(StringUtil.defaultIfEmpty(deviceName, ""));
            weightBle.setMacNo(StringUtil.defaultIfEmpty(mac, ""));
            weightBle.setDeviceUuid("9ABFC1D3-EA97-1758-7FBC-" + StringUtil.hexIpToDecimal(StringUtil.defaultIfEmpty(mac, "")));
            weightBle.setCreateTime(createTime);
            weightBle.setWeight(weight);
            weightBle.setResistance(resistance);
            weightBle.setHistorydata(historyFlag);
            weightBle.setFat(fat);
            weightBle.setScaleDevicesVer(funcCode);
            weightBle.setHeartRate(heartRate);

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return weightBle;
    }

    /**
     * 解析V3广播数据
     */
    public static WeightBle parseV3Broadcast(String hex, String deviceName, String mac, int userId) {
        // Same layout as V2, but bytes 9–12 are skipped and the userId argument is stored instead;
        // heart rate is never read.
        WeightBle weightBle = new WeightBle();

        try {
            String funcHex = hex.substring(2, 4);
            int funcCode = Integer.parseInt(funcHex, 16);

            String historyHex = hex.substring(8, 10);
            int historyFlag = Integer.parseInt(historyHex);

            String timeHex = hex.substring(10, 18);
            Date createTime = DateUtils2.toDate(Integer.parseInt(timeHex, 16));

            String weightHex = hex.substring(26, 30);
            float weight = Integer.parseInt(weightHex, 16) * 0.01f;
            weight = NumberUtils.roundHalfUp(weight, 2);

            String resistanceHex = hex.substring(30, 34);
            int resistance = Integer.parseInt(resistanceHex, 16);

            float fat = 0f;
            // Same fat rule as V2: codes below 0x1E keep 0.
            if (funcCode >= 0x1e) {
                String fatHex = hex.substring(34, 38);
                fat = Integer.parseInt(fatHex, 16) * 0.01f;
            }

            weightBle.setUserId(userId);
            weightBle.setDeviceNo(StringUtil.hexIpToDecimal(StringUtil.defaultIfEmpty(mac, "")));
            weightBle.setDeviceName(StringUtil.defaultIfEmpty(deviceName, ""));
            weightBle.setMacNo(StringUtil.defaultIfEmpty(mac, ""));
            weightBle.setDeviceUuid("9ABFC1D3-EA97-1758-7FBC-" + StringUtil.hexIpToDecimal(StringUtil.defaultIfEmpty(mac, "")));
            weightBle.setCreateTime(createTime);
            weightBle.setWeight(weight);
            weightBle.setResistance(resistance);
            weightBle.setHistorydata(historyFlag);
            weightBle.setFat(fat);
            weightBle.setScaleDevicesVer(funcCode);

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return weightBle;
    }

    /**
     * 解析V4广播数据
     */
    public static WeightBle parseV4Broadcast(String hex, String deviceName, String mac) {
        WeightBle weightBle = new WeightBle();

        try {
            String funcHex = hex.substring(2, 4);
            int funcCode = Integer.parseInt(funcHex, 16);

            // This layout is shorter: byte 4 is a weight command, bytes 5–6 the weight, byte 7 the
            // unit; command and unit are parsed in base 10.
            String cmdHex = hex.substring(8, 10);
            int weightCmd = Integer.parseInt(cmdHex);

            String weightHex = hex.substring(10, 14);
            float weight = Integer.parseInt(weightHex, 16) * 0.01f;
            weight = NumberUtils.roundHalfUp(weight, 2);

            String unitHex = hex.substring(14, 16);
            int weightType = Integer.parseInt(unitHex);

            // No timestamp is carried, so the current time in seconds is used.
            Date createTime = DateUtils2.toDate((int) (System.currentTimeMillis() / 1000));

            // The user is the stored id, since this layout and signature provide none.
            weightBle.setUserId(UserInfoUtil.getInstance().getStoredUId());
            weightBle.setDeviceNo(StringUtil.hexIpToDecimal(StringUtil.defaultIfEmpty(mac, "")));
            weightBle.setDeviceName(StringUtil.defaultIfEmpty(deviceName, ""));
            weightBle.setMacNo(StringUtil.defaultIfEmpty(mac, ""));
            weightBle.setDeviceUuid("9ABFC1D3-EA97-1758-7FBC-" + StringUtil.hexIpToDecimal(StringUtil.defaultIfEmpty(mac, "")));
            weightBle.setCreateTime(createTime);
            weightBle.setWeight(weight);
            weightBle.setWeightType(weightType);
            weightBle.setWeightCmd(weightCmd);
            weightBle.setScaleDevicesVer(funcCode);
            // Fat and resistance are never set here and keep their defaults.
            weightBle.setHistorydata(0);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return weightBle;
    }
}
