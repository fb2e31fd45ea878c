/*
 * Decodes device reply frames that arrive as hex strings, two characters per byte. Each decoding
 * method except parseHex first calls isValidFrame, which checks the start byte and the declared
 * length. The method then applies its own minimum length and reads fields at fixed character
 * offsets through parseHex, so payload fields begin at character 6. Results are ints, a lowercase
 * course string, or beans from the device library. Failures are logged through FasciaLogger and
 * reported as -1, null, 0 or an unfilled bean, depending on the method. The class keeps no state,
 * so its methods can be called in any order.
 */
package app.listener;

import com.fenvatia.haoqing.gardania.ble.decode.GardaNiaHotDecodeBean;
import com.fenvatia.haoqing.gardania.export.bean.GardaNiaDataDecodeBean;
import com.fenvatia.haoqing.gardania.export.bean.GardaNiaDeviceDecodeBean;
import com.fenvatia.haoqing.logic.bean.LocalDevicesBean;

import javax.annotation.Nullable;

import app.buildinfo2.FasciaLogger;

import app.date.ByteUtil;

import app.date.StringUtil;

/**
 * 筋膜枪返回值解析类
 */
public class GardaNiaFrameParser {

    /** 判断数据是否合法（协议头是否是 0x0d、长度是否一致） */
    public static boolean isValidFrame(String source) {
        // With two hex characters per byte, 6 characters is the smallest input that holds the
        // start byte, the length byte and one more byte.
        if (StringUtil.isNullOrEmpty(source) || source.length() < 6) {
            FasciaLogger.INSTANCE.logInfo("筋膜枪 数据非法！！！ 数据为空/不足6位 源数据：" + source);
            return false;
        }

        // Any exception from parseHex, such as a NumberFormatException on non-hex characters, is
        // caught below and reported as an invalid frame instead of propagating to the caller.
        try {
            // 协议头
            int code = parseHex(source.substring(0, 2));
            // 13 is 0x0d, the required start byte, read from characters 0-1.
            if (code != 13) {
                FasciaLogger.INSTANCE.logInfo("筋膜枪 数据非法！！！ 起始码非法：" + code + " 源数据: " + source);
                return false;
            }

            // 数据长度信息校验
            int length = parseHex(source.substring(2, 4));
            // The length byte counts the bytes of the whole frame, header included, so it is
            // doubled before being compared with the character count; for example, "0d06..."
            // declares 6 bytes and must be exactly 12 characters long.
            length = length * 2;
            // The match must be exact, so a frame with extra or missing characters is rejected
            // rather than trimmed.
            if (length != source.length()) {
                FasciaLogger.INSTANCE.logInfo("筋膜枪 数据非法！！！ 源数据: " + source + " 长度不匹配 源数据长度：" + source.length() + "解析数据长度：" + length);
                return false;
            }

            return true;
        } catch (Exception ex) {
            FasciaLogger.INSTANCE.logInfo("筋膜枪 数据非法！！！ 解析数据长度异常：" + ex.getMessage());
            return false;
        }
    }

    /** 解析设备绑定类型 */
    public static int parseBindType(String source) {
        // isValidFrame short-circuits the condition, and the inner check only adds a log line when
        // the input is under 12 characters; a frame rejected for its start byte logs only
        // isValidFrame's message.
        if (!isValidFrame(source) || source.length() < 12) {
            if (source != null && source.length() < 12) {
                FasciaLogger.INSTANCE.logInfo("筋膜枪 数据非法！！！ 设备绑定异常 返回数据长度错误 源数据: " + source);
            }
            // -1 lies outside the 0-255 range of a decoded byte, so callers can tell a failure
            // apart from any real value.
            return -1;
        }

        try {
            // Returns the first payload byte, characters 6-7, as a value from 0 to 255.
            return parseHex(source.substring(6, 8));
        } catch (Exception e) {
            e.printStackTrace();
            FasciaLogger.INSTANCE.logInfo("筋膜枪 数据非法！！！ 设备绑定异常 解析绑定类型" + e.getMessage());
            return -1;
        }
    }

    /** 将课程编号转换为课程类型值，未知编号返回 0 */
    public static int mapCourseType(String source) {
        if (!isValidFrame(source)) {
            return -1;
        }

        // Characters 4-5 are matched as decimal text, not parsed as hex: "33" yields 33, whereas
        // parseHex("33") would give 51. Any text not listed, such as "07" or "0a", falls to 0, so
        // 0 means an unknown code while -1 means an invalid frame.
        int type = switch (source.substring(4, 6)) {
            case "01" -> 1;
            case "02" -> 2;
            case "03" -> 3;
            case "04" -> 4;
            case "05" -> 5;
            case "06" -> 6;
            case "33" -> 33;
            case "34" -> 34;
            case "35" -> 35;
            case "36" -> 36;
            case "37" -> 37;
            case "38" -> 38;
            case "39" -> 39;
            case "40" -> 40;
            case "41" -> 41;
            case "42" -> 42;
            case "43" -> 43;
            case "44" -> 44;
            case "45" -> 45;
            case "46" -> 46;
            default -> 0;
        };
        return type;
    }

    /** 解析课程进入、退出模式 */
    public static int parseCourseEnterExit(String source) {
        // Uses the same rules as parseBindType: at least 12 characters, the byte at characters 6-7
        // is returned, and -1 marks failure.
        if (!isValidFrame(source) || source.length() < 12) {
            if (source != null && source.length() < 12) {
                FasciaLogger.INSTANCE.logInfo("筋膜枪 数据非法！！！ 进入、退出课程 返回数据长度错误 源数据: " + source);
            }
            return -1;
        }

        try {
            return parseHex(source.substring(6, 8));
        } catch (Exception e) {
            e.printStackTrace();
            FasciaLogger.INSTANCE.logInfo("筋膜枪 数据非法！！！ 在线课程进入、退出 解析课程进入、退出模式异常"+e.getMessage());
            return -1;
        }
    }

    /** 解析课程暂停类型 */
    public static int parseCoursePause(String source) {
        // Same single-byte read at characters 6-7 as parseCourseEnterExit, with -1 on any failure.
        if (!isValidFrame(source) || source.length() < 12) {
            if (source != null && source.length() < 12) {
                FasciaLogger.INSTANCE.logInfo("筋膜枪 数据非法！！！ 课程暂停 返回数据长度错误 源数据: " + source);
            }
            return -1;
        }

        try {
            return parseHex(source.substring(6, 8));
        } catch (Exception e) {
            e.printStackTrace();
            FasciaLogger.INSTANCE.logInfo("筋膜枪 数据非法！！！ 在线课程暂停 解析课程暂停类型异常"+e.getMessage());
            return -1;
        }
    }

    /** 解析课程开始类型 */
    public static int parseCourseStart(String source) {
        // Same single-byte read at characters 6-7, with -1 on any failure.
        if (!isValidFrame(source) || source.length() < 12) {
            if (source != null && source.length() < 12) {
                FasciaLogger.INSTANCE.logInfo("筋膜枪 数据非法！！！ 课程开始 返回数据长度错误 源数据: " + source);
            }
            return -1;
        }

        try {
            return parseHex(source.substring(6, 8));
        } catch (Exception e) {
            e.printStackTrace();
            FasciaLogger.INSTANCE.logInfo("筋膜枪 数据非法！！！ 在线课程开始 解析课程开始类型异常"+e.getMessage());
            return -1;
        }
    }

    /** 解析设备信息：固件版本、电量、序列号 */
    @Nullable
    public static LocalDevicesBean parseDeviceInfo(String source) {
        // The frame must be at least 72 characters long, although the reads below stop at
        // character 60.
        if (!isValidFrame(source) || source.length() < 72) {
            if (source != null && source.length() < 72) {
                FasciaLogger.INSTANCE.logInfo("筋膜枪 数据非法！！！ 解析设备信息 返回数据长度错误 源数据: " + source);
            }
            return null;
        }

        try {
            LocalDevicesBean bean = new LocalDevicesBean();

            // The firmware version is the two bytes at characters 10-13. They are read one byte at
            // a time for the display strings and again as a single 16-bit value for the image
            // code.
            int high = parseHex(source.substring(10, 12));
            int low = parseHex(source.substring(12, 14));
            FasciaLogger.INSTANCE.logDebug("筋膜枪设备信息 固件版本 version height: " + high + " low:" + low);
            // Zero-pads the low byte to two decimal digits. For example, high 1 and low 5 give
            // version "1.5", versionCode "105" and imageCode 261 (0x0105); low 12 gives
            // versionCode "112".
            String strLow = String.format("%02d", low);

            int iCode = parseHex(source.substring(10, 14));    //16进制的版本号
            // Battery level is the single byte at characters 14-15, in the range 0-255.
            int power = parseHex(source.substring(14, 16));    //16进制电量
            source.substring(16, 28);   // 该段数据不解析

            String version = high + "." + low; //固件版本号
            // Characters 28-59 are 16 bytes, passed to ByteUtil.hexToString to form the serial
            // number.
            String serialNumber = ByteUtil.hexToString(source.substring(28, 60));

            bean.setPower(power);
            bean.setVersionName(version);
            bean.setImageCode("" + iCode);
            bean.setVersionCode(high + strLow);
            bean.setSerialNumber(serialNumber);

            FasciaLogger.INSTANCE.logDebug(
                    "筋膜枪设备信息 imagecode: " + iCode
                            + " versioncode:" + bean.getVersionCode()
                            + " power:" + bean.getPower()
                            + " version:" + bean.getVersionName()
                            + " serialNumber:" + serialNumber
            );

            return bean;
        } catch (Exception e) {
            e.printStackTrace();
            FasciaLogger.INSTANCE.logInfo("筋膜枪 数据非法！！！ 设备信息 解析设备信息异常"+e.getMessage());
            return null;
        }
    }

    /** 设置档位 关机状态 */
    public static int parseShutdownState(String source) {
        // Reads one byte at characters 6-7, with -1 on an invalid frame or parse failure.
        if (!isValidFrame(source) || source.length() < 12) {
            if (source != null && source.length() < 12) {
                FasciaLogger.INSTANCE.logInfo("筋膜枪 数据非法！！！ 设置档位 返回数据长度错误 源数据: " + source);
            }
            return -1;
        }

        try {
            return parseHex(source.substring(6, 8));
        } catch (Exception e) {
            e.printStackTrace();
            FasciaLogger.INSTANCE.logInfo("筋膜枪 数据非法！！！ 设置档位 解析设备关机状态异常"+e.getMessage());
            return -1;
        }

    }

    /** 发热状态：进热部件类型与错误代码 */
    @Nullable
    public static GardaNiaHotDecodeBean parseHotStatus(String source) {
        // This frame carries two payload bytes, the heat part type and the error code at
        // characters 6-9, so the minimum length rises to 14 characters.
        if (!isValidFrame(source) || source.length() < 14) {
            if (source != null && source.length() < 14) {
                FasciaLogger.INSTANCE.logInfo("筋膜枪 数据非法！！！ 设置档位 返回数据长度错误 源数据: " + source);
            }
            return null;
        }

        try {
            GardaNiaHotDecodeBean bean = new GardaNiaHotDecodeBean();
            int hotType = parseHex(source.substring(6, 8)); // 进热部件类型
            int errorCode = parseHex(source.substring(8, 10)); // 错误代码
            bean.setHotType(hotType);
            bean.setErrorCode(errorCode);
            return bean;
        } catch (Exception e) {
            e.printStackTrace();
            FasciaLogger.INSTANCE.logInfo("筋膜枪 数据非法！！！ 设置档位 解析设备关机状态异常"+e.getMessage());
            return null;
        }

    }

    /** 设备电量 */
    public static int parseDevicePower(String source) {
        // The battery level is the byte at characters 6-7 here, unlike parseDeviceInfo, which
        // reads it at characters 14-15.
        if (!isValidFrame(source) || source.length() < 12) {
            if (source != null && source.length() < 12) {
                FasciaLogger.INSTANCE.logInfo("筋膜枪 数据非法！！！ 解析设备电量异常 返回数据长度错误 源数据: " + source);
            }
            return -1;
        }

        try {
            return parseHex(source.substring(6, 8));
        } catch (Exception e) {
            e.printStackTrace();
            FasciaLogger.INSTANCE.logInfo("筋膜枪 数据非法！！！ 设备电量 解析设备电量异常"+e.getMessage());
            return -1;
        }
    }

    /** 设备状态变更 */
    public static int parseDeviceStateChange(String source) {
        // Reads one byte at characters 6-7, with -1 on failure.
        if (!isValidFrame(source) || source.length() < 12) {
            if (source != null && source.length() < 12) {
                FasciaLogger.INSTANCE.logInfo("筋膜枪 数据非法！！！ 设备关机状态 返回数据长度错误 源数据: " + source);
            }
            return -1;
        }

        try {
            return parseHex(source.substring(6, 8));
        } catch (Exception e) {
            e.printStackTrace();
            FasciaLogger.INSTANCE.logInfo("筋膜枪 数据非法！！！ 设备状态变更 解析设备关机状态异常"+e.getMessage());
            return -1;
        }

    }

    /** 设备状态信息：运动模式、放松类型、档位、进热部件 */
    @Nullable
    public static GardaNiaDeviceDecodeBean parseDeviceStatus(String source) {
        // Four consecutive one-byte fields are read from characters 6-13: run mode, relax type,
        // gear and heat part type.
        if (!isValidFrame(source) || source.length() < 18) {
            if (source != null && source.length() < 18) {
                FasciaLogger.INSTANCE.logInfo("筋膜枪 数据非法！！！ 设备状态信息异常 返回数据长度错误 源数据: " + source);
            }
            return null;
        }

        try {
            GardaNiaDeviceDecodeBean bean = new GardaNiaDeviceDecodeBean();
            int runType = parseHex(source.substring(6, 8));  // 当前运动模式
            int relaxType = parseHex(source.substring(8, 10));// 放松类型
            int gears = parseHex(source.substring(10, 12)); // 档位
            int hotType = parseHex(source.substring(12, 14)); // 进热部件类型
            bean.setRunType(runType);
            bean.setRelaxType(relaxType);
            bean.setGears(gears);
            bean.setHotType(hotType);
            return bean;
        } catch (Exception e) {
            e.printStackTrace();
            FasciaLogger.INSTANCE.logInfo("筋膜枪 数据非法！！！ 设备状态信息 解析设备状态信息异常"+e.getMessage());
            return null;
        }

    }

    /** 查询设备智能课程，返回小写的课程编号 */
    @Nullable
    public static String parseCourseNo(String source) {
        if (!isValidFrame(source) || source.length() < 21) {
            if (source != null && source.length() < 21) {
                FasciaLogger.INSTANCE.logInfo("筋膜枪 数据非法！！！ 查询设备智能课程 返回数据长度错误 源数据: " + source);
            }
            return null;
        }

        try {
            // Takes 32 characters (16 bytes) starting at character 6 and lowercases them, matching
            // the lowercase course numbers stored by parseOfflineData and parseSummaryData.
            return source.substring(6, 38).toLowerCase();
        } catch (Exception e) {
            e.printStackTrace();
            FasciaLogger.INSTANCE.logInfo("筋膜枪 数据非法！！！ 查询设备智能课程 解析查询设备智能课程结果异常"+e.getMessage());
            return null;
        }

    }

    /** 离线数据传输确认回复 */
    public static int parseOfflineAck(String source) {
        // Reads one byte at characters 6-7, with -1 on failure.
        if (!isValidFrame(source) || source.length() < 12) {
            if (source != null && source.length() < 12) {
                FasciaLogger.INSTANCE.logInfo("筋膜枪 数据非法！！！ 离线数据传输确认回复 返回数据最小长度错误 源数据: " + source);
            }
            return -1;
        }

        try {
         return parseHex(source.substring(6, 8));
        } catch (Exception e) {
            e.printStackTrace();
            FasciaLogger.INSTANCE.logInfo("筋膜枪 数据非法！！！ 离线数据传输确认回复 解析离线数据传输回复异常"+e.getMessage());
            return -1;
        }
    }

    /** 离线数据总数 */
    public static int parseOfflineCount(String source) {
        // Returns 0 rather than -1 on failure, so an invalid frame reads the same as a device that
        // reports no records.
        if (!isValidFrame(source) || source.length() < 14) {
            if (source != null && source.length() < 14) {
                FasciaLogger.INSTANCE.logInfo("筋膜枪 数据非法！！！ 离线数据总数 返回数据长度错误 源数据: " + source);
            }
            return 0;
        }

        try {
            // The count is two bytes at characters 6-9, read big-endian, in the range 0-65535; for
            // example, "0102" gives 258.
            return parseHex(source.substring(6, 10));
        } catch (Exception e) {
            e.printStackTrace();
            FasciaLogger.INSTANCE.logInfo("筋膜枪 数据非法！！！ 离线数据条数 解析离线数据条数异常"+e.getMessage());
            return 0;
        }
    }

    /**
     * 根据协议返回数据格式解析离线数据信息
     */
    public static GardaNiaDataDecodeBean parseOfflineData(String source) {
        // The bean is created before validation and returned on every path, so this method never
        // returns null. A rejected or unparsable frame yields a bean with its default field
        // values.
        GardaNiaDataDecodeBean bean = new GardaNiaDataDecodeBean();
        if (!isValidFrame(source) || source.length() < 56) {
            if (source != null && source.length() < 56) {
                FasciaLogger.INSTANCE.logInfo("筋膜枪 数据非法！！！ 离线数据传输 返回数据最小长度错误 源数据: " + source);
            }
            return bean;
        }

        try {
            // The record layout is a 2-byte id, a 4-byte start time, a 1-byte relax type, then
            // eight 2-byte durations, ending at character 52.
            int id = parseHex(source.substring(6, 10));
            // Eight hex characters above 7fffffff exceed the int range, so Integer.parseInt throws
            // and the catch returns the bean still unfilled.
            int startTime = parseHex(source.substring(10, 18));
            int relaxType = parseHex(source.substring(18, 20));
            int relaxTime = parseHex(source.substring(20, 24));
            int hitTime = parseHex(source.substring(24, 28));
            int whiteLightDuration = parseHex(source.substring(28, 32));
            int blueLightDuration = parseHex(source.substring(32, 36));
            int redLightDuration = parseHex(source.substring(36, 40));
            int installedHotDuration = parseHex(source.substring(40, 44));
            int staticHotDuration = parseHex(source.substring(44, 48));
            int dynamicHotDuration = parseHex(source.substring(48, 52));
            // 智能课程
            if (relaxType == 3) {
                // When relaxType is 3, a 16-byte course number and a 1-byte finish value follow at
                // characters 52-85, so the frame must be at least 90 characters long.
                if (source.length() < 90) {
                    FasciaLogger.INSTANCE.logInfo("筋膜枪 数据非法！！！ 离线数据传输 单机智能课程 返回数据长度错误 源数据: " + source);
                    return bean;
                }

                String courseNo = source.substring(52, 84);
                int courseFinish = parseHex(source.substring(84, 86));
                bean.setCourseNo(courseNo.toLowerCase());
                bean.setCourseFinish(courseFinish);
            }

            // The setters run only after every field has parsed, so a failure anywhere above
            // leaves the bean unfilled rather than half filled.
            bean.setId(id);
            bean.setStartTime(startTime);
            bean.setRelaxType(relaxType);
            bean.setRelaxTime(relaxTime);
            bean.setHitTime(hitTime);
            bean.setWhiteLightDuration(whiteLightDuration);
            bean.setBlueLightDuration(blueLightDuration);
            bean.setRedLightDuration(redLightDuration);
            bean.setInstalledHotDuration(installedHotDuration);
            bean.setStaticHotDuration(staticHotDuration);
            bean.setDynamicHotDuration(dynamicHotDuration);

        } catch (Exception e) {
            e.printStackTrace();
            FasciaLogger.INSTANCE.logInfo("筋膜枪 数据非法！！！ 离线数据传输 解析离线数据传输异常"+e.getMessage());
        }

        return bean;
    }

    /**
     * 实时数据
     */
    @Nullable
    public static GardaNiaDataDecodeBean parseRealtimeData(String source) {
        if (!isValidFrame(source) || source.length() < 56) {
            if (source != null && source.length() < 56) {
                FasciaLogger.INSTANCE.logInfo("筋膜枪 数据非法！！！ 实时数据 返回数据长度错误 源数据: " + source);
            }
            return null;
        }

        try {
            GardaNiaDataDecodeBean bean = new GardaNiaDataDecodeBean();
            // Uses the same field order as parseOfflineData but without the id, so every offset is
            // 4 characters earlier; for example, relaxType sits at 14-15 here versus 18-19 there.
            int startTime = parseHex(source.substring(6, 14));
            int relaxType = parseHex(source.substring(14, 16));
            int relaxTime = parseHex(source.substring(16, 20));
            int hitTime = parseHex(source.substring(20, 24));
            int whiteLightDuration = parseHex(source.substring(24, 28));
            int blueLightDuration = parseHex(source.substring(28, 32));
            int redLightDuration = parseHex(source.substring(32, 36));
            int installedHotDuration = parseHex(source.substring(36, 40));
            int staticHotDuration = parseHex(source.substring(40, 44));
            int dynamicHotDuration = parseHex(source.substring(44, 48));
            // Realtime frames carry the gear and light type bytes at characters 48-51 in place of
            // a course block.
            int gears = parseHex(source.substring(48, 50));
            int lightType = parseHex(source.substring(50, 52));

            bean.setStartTime(startTime);
            bean.setRelaxType(relaxType);
            bean.setRelaxTime(relaxTime);
            bean.setHitTime(hitTime);
            bean.setWhiteLightDuration(whiteLightDuration);
            bean.setBlueLightDuration(blueLightDuration);
            bean.setRedLightDuration(redLightDuration);
            bean.setInstalledHotDuration(installedHotDuration);
            bean.setStaticHotDuration(staticHotDuration);
            bean.setDynamicHotDuration(dynamicHotDuration);
            bean.setGears(gears);
            bean.setLightType(lightType);
            return bean;
        } catch (Exception e) {
            e.printStackTrace();
            FasciaLogger.INSTANCE.logInfo("筋膜枪 数据非法！！！ 实时数据 解析实时数据异常"+e.getMessage());
            return null;
        }

    }

    /**
     * 汇总数据
     */
    @Nullable
    public static GardaNiaDataDecodeBean parseSummaryData(String source) {
        // Reads characters 6-47 with the realtime layout. Unlike parseOfflineData, every failure
        // here returns null instead of an empty bean.
        if (!isValidFrame(source) || source.length() < 52) {
            if (source != null && source.length() < 52) {
                FasciaLogger.INSTANCE.logInfo("筋膜枪 数据非法！！！ 汇总数据 返回数据最小长度错误 源数据: " + source);
            }
            return null;
        }

        try {
            GardaNiaDataDecodeBean bean = new GardaNiaDataDecodeBean();
            int startTime= parseHex(source.substring(6, 14));
            int relaxType= parseHex(source.substring(14, 16));
            int relaxTime= parseHex(source.substring(16, 20));
            int hitTime= parseHex(source.substring(20, 24));
            int whiteLightDuration=parseHex(source.substring(24, 28));
            int blueLightDuration= parseHex(source.substring(28, 32));
            int redLightDuration= parseHex(source.substring(32, 36));
            int installedHotDuration= parseHex(source.substring(36, 40));
            int staticHotDuration= parseHex(source.substring(40, 44));
            int  dynamicHotDuration= parseHex(source.substring(44, 48));

            if (relaxType == 3) {
                // 智能课程
                if (source.length() < 86) {
                    FasciaLogger.INSTANCE.logInfo("筋膜枪 数据非法！！！ 汇总数据 单机智能课程 返回数据长度错误 源数据: " + source);
                    return null;
                }

                String courseNo= source.substring(48, 80);
                int courseFinish = parseHex(source.substring(80, 82));

                bean.setCourseNo(courseNo.toLowerCase());
                bean.setCourseFinish(courseFinish);
            }

            // These setters run only after all parsing has succeeded, so a caught exception never
            // returns a partly filled bean.
            bean.setStartTime(startTime);
            bean.setRelaxType(relaxType);
            bean.setRelaxTime(relaxTime);
            bean.setHitTime(hitTime);
            bean.setWhiteLightDuration(whiteLightDuration);
            bean.setBlueLightDuration(blueLightDuration);
            bean.setRedLightDuration(redLightDuration);
            bean.setInstalledHotDuration(installedHotDuration);
            bean.setStaticHotDuration(staticHotDuration);
            bean.setDynamicHotDuration(dynamicHotDuration);
            return bean;
        } catch (Exception e) {
            e.printStackTrace();
            FasciaLogger.INSTANCE.logInfo("筋膜枪 数据非法！！！ 汇总数据 解析汇总数据异常"+e.getMessage());
            return null;
        }
    }

    /** 设置智能课程发送结果 */
    public static int parseSetCourseResult(String source) {
        // Reads one result byte at characters 6-7, with -1 on failure.
        if (!isValidFrame(source) || source.length() < 12) {
            if (source != null && source.length() < 12) {
                FasciaLogger.INSTANCE.logInfo("筋膜枪 数据非法！！！ 设置智能课程 返回数据长度错误 源数据: " + source);
            }
            return -1;
        }

        try {
            return parseHex(source.substring(6, 8));
        } catch (Exception e) {
            e.printStackTrace();
            FasciaLogger.INSTANCE.logInfo("筋膜枪 数据非法！！！ 设置智能课程 解析设置智能课程结果异常"+e.getMessage());
            return -1;
        }
    }

    /** 将十六进制字符串解析为 int */
    public static int parseHex(String source) {
        // Accepts upper- or lower-case hex digits and a leading sign. It throws
        // NumberFormatException on empty input, non-hex characters or values outside the int
        // range, and each caller in this class catches that exception.
        return Integer.parseInt(source, 16);
    }
}
