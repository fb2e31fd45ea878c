/*
 * Decodes rope packets held as hex strings, where every byte is two characters and all offsets
 * below count characters, not bytes. getPacketType checks the length byte at characters 2–4
 * against the string length and maps the command byte at characters 4–6 to a type code. Each parse
 * method decodes one fixed layout, reading big-endian hex fields from character 6 onward. The
 * parsers check only a minimum length and catch parse errors, returning 0, -1, a zeroed array or a
 * bean with unset fields instead of throwing. No state is kept; only parseOfflineHrData writes
 * into an object the caller owns.
 */
package com.fenvatia.haoqing.dralerex.ble;

import android.util.SparseArray;

import app.logging.FileLogger;
import com.fenvatia.haoqing.logic.bean.LocalDevicesBean;

import java.util.ArrayList;

import app.date.StringUtil;

public class RopeV2DecodeUtils {
    public static final String TAG = "DecodeUtils";


    /**
     * Combines bytes little-endian: byte i is shifted left by 8*i, so {0x01, 0x02} gives 0x0201 =
     * 513. An empty array gives 0, and four bytes with a last byte of 0x80 or more give a negative
     * result.
     */
    public static int bytesToIntLe(byte[] bytes) {
        int sum = 0;
        for (int i = 0; i < bytes.length; i++) {
            // The & 0xff mask keeps a negative Java byte from sign-extending into the higher bits.
            sum += (bytes[i] & 0xff) << (i * 8);
        }
        return sum;
    }

    // Maps the command byte of a packet to a type code; -1 for a missing or too short packet, 0 for an unknown one
    public static int getPacketType(String positionHex) {
        int type;
        // Anything under six characters cannot hold the three bytes this method reads.
        if (StringUtil.isNullOrEmpty(positionHex) || positionHex.length() < 6) {
            type = -1;
        } else {
            String dataLength = positionHex.substring(2, 4);
            // The second byte is the whole packet length in bytes, so "05" demands exactly 10
            // characters. Non-hex characters here throw NumberFormatException, which this method
            // does not catch.
            int hexLength = Integer.valueOf(dataLength, 16);
            if (positionHex.length() != hexLength * 2) {
                FileLogger.debug(TAG, "positionToInt error data:" + positionHex + " str length:" + positionHex.length() + " datalength:" + hexLength );
                type = 0;

            } else if (positionHex.length() <= 6) {
                type = 0;
            } else {
                // Matching is exact and case-sensitive, so "0a" maps to 0. A0, 0F and 10 map to
                // 15, 16 and 17, not to their hex values.
                String typeInHex = positionHex.substring(4, 6);
                if ("01".equals(typeInHex)) {
                    type = 1;
                } else if ("04".equals(typeInHex)) {
                    type = 4;
                } else if ("05".equals(typeInHex)) {
                    type = 5;
                } else if ("06".equals(typeInHex)) {
                    type = 6;
                } else if ("07".equals(typeInHex)) {
                    type = 7;
                } else if ("08".equals(typeInHex)) {
                    type = 8;
                } else if ("0A".equals(typeInHex)) {
                    type = 10;
                } else if ("0B".equals(typeInHex)) {
                    type = 11;
                } else if ("0C".equals(typeInHex)) {
                    type = 12;
                } else if ("A0".equals(typeInHex)) {
                    type = 15;
                } else if ("0F".equals(typeInHex)) {
                    type = 16;
                } else if ("10".equals(typeInHex)) {
                    type = 17;
                } else {
                    type = 0;
                }
            }
        }
        return type;
    }

    public static void ignore(String[] args) {
    }

    /**
     * Reads a 16-bit id from characters 6–10. Strings under 10 characters or with non-hex
     * characters there give 0.
     */
    public static int parseId(String positionHex) {
        int id = 0;
        if (positionHex.length() < 10) {
        } else {

            try {
                id = Integer.parseInt(positionHex.substring(6, 10), 16);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return id;
    }

    /**
     * Reads the single byte at characters 6–8, but only once the string has at least 20
     * characters. Shorter input or a parse error gives 0.
     */
    public static int parseStatus(String positionHex) {
        int status = 0;
        if (positionHex.length() < 20) {
        } else {

            try {
                status = Integer.parseInt(positionHex.substring(6, 8), 16);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return status;
    }

    /**
     * Under 28 characters the bean comes back with no fields set.
     */
    public static LocalDevicesBean parseDeviceInfo(String positionHex) {
        LocalDevicesBean localDevicesBean = new LocalDevicesBean();
        if (positionHex.length() < 28) {
            localDevicesBean = new LocalDevicesBean();
        } else {
            try {
                // Characters 10–14 are read twice: once whole as the image code, and once split
                // into a major byte and a minor byte. For "0103" this gives imageCode 259,
                // versionName "1.3" and versionCode "103", because the minor is zero-padded to two
                // digits only in the code.
                int imageCode = Integer.parseInt(positionHex.substring(10, 14), 16);
                int majorVersion = Integer.parseInt(positionHex.substring(10, 12), 16);
                String lowVersion = String.format("%02d", Integer.parseInt(positionHex.substring(12, 14), 16));
                FileLogger.logDebug("jdoe:height:" + majorVersion + "low:" +  Integer.parseInt(positionHex.substring(12, 14), 16));
                // Power is the single byte at characters 14–16.
                int power = Integer.parseInt(positionHex.substring(14, 16), 16);
                positionHex.substring(16, 28);
                localDevicesBean.setPower(power);
                localDevicesBean.setVersionName(majorVersion + "." + Integer.parseInt(positionHex.substring(12, 14), 16));
                localDevicesBean.setImageCode(imageCode + "");
                localDevicesBean.setVersionCode(majorVersion + lowVersion);
                FileLogger.logDebug("jdoe:handleDevicesData imagecode: " + imageCode + " versioncode:" + localDevicesBean.getVersionCode() + " power:" + localDevicesBean.getPower() + " version:" + localDevicesBean.getVersionName());
            } catch (Exception e) {
                // Every setter runs after the parses, so a parse error returns a bean with nothing
                // set.
                e.printStackTrace();
                return localDevicesBean;
            }
        }
        return localDevicesBean;
    }

    /**
     * Returns {id, duration, target}: a 16-bit field at 6–10, a 32-bit field at 10–18 and a 16-bit
     * field at 18–22. The array stays all zeros under 22 characters.
     */
    public static int[] parseIntTriplet(String positionHex) {
        int[] iArr = new int[3];
        if (positionHex.length() < 22) {
            return iArr;
        }
        try {
            int id = Integer.parseInt(positionHex.substring(6, 10), 16);
            // Integer.parseInt rejects eight hex digits of 80000000 or more. That lands in the
            // catch with every slot still 0, because the slots are written only after all three
            // parses succeed.
            int duration = Integer.parseInt(positionHex.substring(10, 18), 16);
            int target = Integer.parseInt(positionHex.substring(18, 22), 16);
            iArr[0] = id;
            iArr[1] = duration;
            iArr[2] = target;
            return iArr;
        } catch (Exception exception) {
            exception.printStackTrace();
            return iArr;
        }
    }

    /**
     * Needs at least 40 characters. The fields are id (16 bits at 6–10), model (one byte), target
     * (16 bits), start time (32 bits), duration (16 bits), count (32 bits) and pause count (16
     * bits at 36–40). Short input or any parse error returns a bean with all fields 0.
     */
    public static RopeV2OfflineDecodeBean parseOfflineDecodeBean(String positionHex) {
        RopeV2OfflineDecodeBean ropeV2OfflineDecodeBean = new RopeV2OfflineDecodeBean();
        if (positionHex.length() < 40) {
            ropeV2OfflineDecodeBean = new RopeV2OfflineDecodeBean();
        } else {
            try {
                int id = Integer.parseInt(positionHex.substring(6, 10), 16);
                int model = Integer.parseInt(positionHex.substring(10, 12), 16);
                int target = Integer.parseInt(positionHex.substring(12, 16), 16);
                int startTime = Integer.parseInt(positionHex.substring(16, 24), 16);
                int duration = Integer.parseInt(positionHex.substring(24, 28), 16);
                int count = Integer.parseInt(positionHex.substring(28, 36), 16);
                int jumpPauseCount = Integer.parseInt(positionHex.substring(36, 40), 16);
                ropeV2OfflineDecodeBean.setId(id);
                ropeV2OfflineDecodeBean.setModel(model);
                ropeV2OfflineDecodeBean.setTarget(target);
                ropeV2OfflineDecodeBean.setDuration(duration);
                ropeV2OfflineDecodeBean.setCount(count);
                ropeV2OfflineDecodeBean.setStartTime(startTime);
                ropeV2OfflineDecodeBean.setJumpPauseCount(jumpPauseCount);
                return ropeV2OfflineDecodeBean;
            } catch (Exception e) {
                e.printStackTrace();
                return ropeV2OfflineDecodeBean;
            }
        }
        return ropeV2OfflineDecodeBean;
    }

    /**
     * Decodes one chunk of offline heart-rate records into the caller's map and returns its index.
     * Returns -1 for null, empty, short (under 22 characters) or malformed input.
     */
    public static int parseOfflineHrData(SparseArray<ArrayList<RopeV2DecodeHrBean>> sparseArray, String positionHex) {
        if (StringUtil.isNullOrEmpty(positionHex)) {
            return -1;
        }
        if (positionHex.length() < 22) {
            return -1;
        }
        try {
            // The header is a 32-bit id at 6–14, a 16-bit record count at 14–18 and a 16-bit index
            // at 18–22.
            int id = Integer.parseInt(positionHex.substring(6, 14), 16);
            int recordCount = Integer.parseInt(positionHex.substring(14, 18), 16);
            int index = Integer.parseInt(positionHex.substring(18, 22), 16);
            // With zero records nothing is stored, but the index is still returned.
            if (recordCount > 0) {
                ArrayList<RopeV2DecodeHrBean> arrayList = new ArrayList<>();
                // Records start at character 22, and the last four characters are left out. Each
                // record is ten characters: a heart-rate byte, then a 32-bit timestamp. Two
                // records therefore need a string of at least 22 + 20 + 4 = 46 characters; a
                // shorter one throws inside the loop and the method returns -1.
                String substring = positionHex.substring(22, positionHex.length() - 4);
                for (int i = 0; i < recordCount; i++) {
                    RopeV2DecodeHrBean ropeV2DecodeHrBean = new RopeV2DecodeHrBean();
                    String substring2 = substring.substring(i * 10, (i + 1) * 10);
                    ropeV2DecodeHrBean.setId(id);
                    int heartRate = Integer.parseInt(substring2.substring(0, 2), 16);
                    int timeStamp = Integer.parseInt(substring2.substring(2, 10), 16);
                    ropeV2DecodeHrBean.setHeartRate(heartRate);
                    ropeV2DecodeHrBean.setTimeStamp(timeStamp);
                    arrayList.add(ropeV2DecodeHrBean);
                }
                // The list is stored only after every record has parsed, so failing input leaves
                // the map untouched. A list already stored at the same index is replaced.
                sparseArray.put(index, arrayList);
            }
            return index;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Sets id (32 bits at 6–14), count (16 bits at 14–18), and start and end time (32 bits each,
     * ending at 34). timeStamp, model, duration and type stay 0.
     */
    public static RopeV2DecodeBean parseSummaryBean(String positionHex) {

        RopeV2DecodeBean ropeV2DecodeBean = new RopeV2DecodeBean();
        // Below 34 characters every field is returned as 0, the same as after a parse error.
        if (positionHex.length() < 34) {
            ropeV2DecodeBean = new RopeV2DecodeBean();
        } else {
            try {
                int id = Integer.parseInt(positionHex.substring(6, 14), 16);
                int count = Integer.parseInt(positionHex.substring(14, 18), 16);
                int startTime = Integer.parseInt(positionHex.substring(18, 26), 16);
                int endTime = Integer.parseInt(positionHex.substring(26, 34), 16);
                ropeV2DecodeBean.setCount(count);
                ropeV2DecodeBean.setId(id);
                ropeV2DecodeBean.setEndTime(endTime);
                ropeV2DecodeBean.setStartTime(startTime);
                return ropeV2DecodeBean;
            } catch (Exception e) {
                e.printStackTrace();
                return ropeV2DecodeBean;
            }
        }
        return ropeV2DecodeBean;
    }

    /**
     * Starts with a model byte at 6–8, followed by 32-bit id, count, timeStamp and duration up to
     * character 40. startTime, endTime and type stay 0.
     */
    public static RopeV2DecodeBean parseDetailBean(String positionHex) {
        RopeV2DecodeBean ropeV2DecodeBean = new RopeV2DecodeBean();
        if (positionHex.length() < 40) {
            ropeV2DecodeBean = new RopeV2DecodeBean();
        } else {
            try {
                int model = Integer.parseInt(positionHex.substring(6, 8), 16);
                int id = Integer.parseInt(positionHex.substring(8, 16), 16);
                int count = Integer.parseInt(positionHex.substring(16, 24), 16);
                int timeStamp = Integer.parseInt(positionHex.substring(24, 32), 16);
                int duration = Integer.parseInt(positionHex.substring(32, 40), 16);
                ropeV2DecodeBean.setCount(count);
                ropeV2DecodeBean.setId(id);
                ropeV2DecodeBean.setTimeStamp(timeStamp);
                ropeV2DecodeBean.setModel(model);
                ropeV2DecodeBean.setDuration(duration);
                return ropeV2DecodeBean;
            } catch (Exception e) {
                e.printStackTrace();
                return ropeV2DecodeBean;
            }
        }
        return ropeV2DecodeBean;
    }

    /**
     * Reads a model byte at 6–8, then 32-bit id, heart rate and timestamp up to character 32. The
     * heart rate here is four bytes wide, unlike the one-byte field in offline records.
     */
    public static RopeV2DecodeHrBean parseHrBean(String positionHex) {
        RopeV2DecodeHrBean ropeV2DecodeHrBean = new RopeV2DecodeHrBean();
        if (positionHex.length() < 32) {
            ropeV2DecodeHrBean = new RopeV2DecodeHrBean();
        } else {
            try {
                int model = Integer.parseInt(positionHex.substring(6, 8), 16);
                int id = Integer.parseInt(positionHex.substring(8, 16), 16);
                int heartRate = Integer.parseInt(positionHex.substring(16, 24), 16);
                int timeStamp = Integer.parseInt(positionHex.substring(24, 32), 16);
                ropeV2DecodeHrBean.setHeartRate(heartRate);
                ropeV2DecodeHrBean.setId(id);
                ropeV2DecodeHrBean.setTimeStamp(timeStamp);
                ropeV2DecodeHrBean.setModel(model);
                return ropeV2DecodeHrBean;
            } catch (Exception e) {
                e.printStackTrace();
                return ropeV2DecodeHrBean;
            }
        }
        return ropeV2DecodeHrBean;
    }

    /**
     * Type and model bytes come first, then 32-bit count and duration. The 32-bit id comes last,
     * at 26–34. startTime, endTime and timeStamp stay 0.
     */
    public static RopeV2DecodeBean parseTypedBean(String positionHex) {
        RopeV2DecodeBean ropeV2DecodeBean = new RopeV2DecodeBean();
        if (positionHex.length() < 34) {
            ropeV2DecodeBean = new RopeV2DecodeBean();
        } else {
            try {
                int type = Integer.parseInt(positionHex.substring(6, 8), 16);
                int model = Integer.parseInt(positionHex.substring(8, 10), 16);
                int count = Integer.parseInt(positionHex.substring(10, 18), 16);
                int duration = Integer.parseInt(positionHex.substring(18, 26), 16);
                int id = Integer.parseInt(positionHex.substring(26, 34), 16);
                ropeV2DecodeBean.setCount(count);
                ropeV2DecodeBean.setId(id);
                ropeV2DecodeBean.setType(type);
                ropeV2DecodeBean.setModel(model);
                ropeV2DecodeBean.setDuration(duration);
                return ropeV2DecodeBean;
            } catch (Exception e) {
                e.printStackTrace();
                return ropeV2DecodeBean;
            }
        }
        return ropeV2DecodeBean;
    }
}
