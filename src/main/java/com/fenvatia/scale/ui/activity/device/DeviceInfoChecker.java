/*
 * Sorts device names into DeviceType values using fixed name sets for each type, and answers group
 * and product questions by scanning the list from DeviceProductGroups.getGroups(). getDeviceType
 * is the central step: product names, icons, the scale check and stored device records all take
 * their type from it. The joined name list from getDeviceNamesOf drives the prefix-or-substring
 * matching in getGroupIdByType and getUserMacsByType. The user-device helpers each run the same
 * database query, keyed by the current session user's id, and then convert or filter its rows.
 * openDeviceActivity switches on a type to open the matching main screen, and nothing in the class
 * writes to its static sets or map after class initialisation.
 */
package com.fenvatia.scale.ui.activity.device;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fenvatia.emsmodule.activity.EmsMainActivity;
import com.fenvatia.scale.R;
import utils.UserSession;
import com.fenvatia.scale.common.event.AppEvents;
import com.fenvatia.scale.lib.util.StringUtils;
import com.fenvatia.scale.logic.bean.YmDevicesBean;
import com.fenvatia.scale.rope.main.RopeMainActivity;
import com.fenvatia.scale.storage.db.DbQuery;
import com.fenvatia.scale.scale.activity.main.ScaleMainActivity;
import com.fenvatia.scale.ui.activity.device.bean.DeviceProductGroupBean;
import com.fenvatia.scale.ui.activity.device.bean.DeviceInfoBean;
import com.fenvatia.scale.ui.activity.taldalix.main.TaldalixHomeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import static com.fenvatia.scale.ui.activity.device.DeviceInfoChecker.DeviceType.*;

public class DeviceInfoChecker {

    /**
     * Each set is filled by an anonymous subclass and then copied into a plain HashSet. Matching
     * elsewhere runs against the set's toString form, e.g. "[FENVATIA-ISMA]", so entries behave as
     * substrings, not as exact keys.
     */
    private static final Set<String> miniScaleNames = new HashSet<>(new HashSet<String>(){{add("FENVATIA-SIGNAL-MG");add("FENVATIA-SIGNAL-MP");
        add("FENVATIA-SIGNAL-MB");add("FENVATIA-SIGNAL-MW");add("FENVATIA-SIGNAL-M");add("FENVATIA-ISM1");add("FENVATIA-SIGNAL-M1US");
        add("FENVATIA-SIGNAL-M1WS");add("FENVATIA-ISM1-2EN");add("FENVATIA-SIGNAL-M1KR");}});
    private static final Set<String> scaleNames = new HashSet<>(new HashSet<String>(){{add("FENVATIA-SIGNAL");add("FENVATIA-SIGNAL-B");
        add("FENVATIA-SIGNAL-W");add("ALIBABA-M1502");add("FENVATIA-SIGNAL-H1US");
        add("FENVATIA-ISH1");add("FENVATIA-SIGNAL-H1WS");add("FENVATIA-ISH1-2EN");add("FENVATIA-SIGNAL-H1KR");}});
    private static final Set<String> advNames = new HashSet<>(new HashSet<String>(){{add("FENVATIA-ADV");}});
    private static final Set<String> colorNames = new HashSet<>(new HashSet<String>(){{add("FENVATIA-SIGNAL-CY2");add("FENVATIA-SIGNAL-CW");add("FENVATIA-SIGNAL-CB");
        add("FENVATIA-SIGNAL-CG2");add("FENVATIA-SIGNAL-CG");add("FENVATIA-SIGNAL-CR");add("FENVATIA-SIGNAL-CY");
        add("FENVATIA-SIGNAL-C");add("FENVATIA-ISC1");add("FENVATIA-ISCL-US");add("FENVATIA-SIGNAL-C1US");
        add("FENVATIA-SIGNAL-C1WS");add("FENVATIA-ISC1-2EN");add("FENVATIA-SIGNAL-C1KR");}});
    private static final Set<String> color2Names = new HashSet<>(new HashSet<String>(){{add("FENVATIA-ISC2S");add("FENVATIA-ISC2S-US");add("FENVATIA-ISC2S-WS");
        add("FENVATIA-ISC2S-2EN");add("FENVATIA-ISC2S-KR");add("FENVATIA-ISC2P-US");add("FENVATIA-ISC2P-WS");}});
    private static final Set<String> colorLiteNames = new HashSet<>(new HashSet<String>(){{add("FENVATIA-ISCL");}});
    private static final Set<String> seNames = new HashSet<>(new HashSet<String>(){{add("FENVATIA-ISSE-W");add("FENVATIA-ISSE-2W");add("FENVATIA-ISSE");
        add("FENVATIA-ISSE-US");add("FENVATIA-ISSE-WS");add("FENVATIA-ISSE-KR");add("FENVATIA-ISSE-2EN");add("FENVATIA-ISSE-JP");}});
    private static final Set<String> s2Names = new HashSet<>(new HashSet<String>(){{add("FENVATIA-IS2P");add("FENVATIA-IS2P-W");add("FENVATIA-IS2P-B2");
        add("FENVATIA-IS2P-G2");add("FENVATIA-IS2P-G");add("FENVATIA-IS2P-R");add("FENVATIA-IS2P-Y");
        add("FENVATIA-IS2P-B");add("FENVATIA-IS2P-US");add("FENVATIA-IS2P-2EN");add("FENVATIA-IS2P-KR");add("FENVATIA-IS2P-WS");}});
    private static final Set<String> mini2Names = new HashSet<>(new HashSet<String>(){{add("FENVATIA-ISM2T");add("FENVATIA-ISM2-W");
        add("FENVATIA-ISM22");add("FENVATIA-ISM22T");add("FENVATIA-ISM22TC");add("FENVATIA-ISM2");
        add("FENVATIA-ISM2-US");add("FENVATIA-ISM2-WS");add("FENVATIA-ISM2-KR");add("FENVATIA-ISMX-KR");add("FENVATIA-ISMX-US");add("FENVATIA-ISMX-WS");
        add("FENVATIA-ISM2-2EN");add("FENVATIA-ISM2-EN");add("FENVATIA-ISM22-W");}});
    private static final Set<String> mini2WifiNames = new HashSet<>(new HashSet<String>(){{add("FENVATIA-ISMW2");add("FENVATIA-ISMW2-KR");add("FENVATIA-ISWM2-2EN");add("FENVATIA-ISWM2-WS");add("FENVATIA-ISWM2-US");}});
    private static final Set<String> mateNames = new HashSet<>(new HashSet<String>(){{add("FENVATIA-ISMA");}});
    private static final Set<String> s2sNames = new HashSet<>(new HashSet<String>(){{add("FENVATIA-IS2S");}});
    private static final Set<String> ym3Names = new HashSet<>(new HashSet<String>(){{add("FENVATIA-ADV-8-5");}});
    private static final Set<String> ym3LesmillsNames = new HashSet<>(new HashSet<String>(){{add("FENVATIA-ADV-9-5");}});

    private static final Set<String> taldalixNames = new HashSet<>(new HashSet<String>(){{add("YM-GRIP-S2");add("YM-GRIP-M2");add("ORIORIDEMO");add("YM-GRIP");}});
    private static final Set<String> emsNames = new HashSet<>(new HashSet<String>() {{add("YM-EMS_BELT");add("YM-EMS-BELT");add("YM-EMS-S1");}});

    /**
     * Each rope set holds a single name, so getDeviceNamesOf returns exactly that name, which the
     * prefix branches for DEVICE_ROPE_V1 rely on.
     */
    private static final Set<String> ropeV1Names = new HashSet<>(new HashSet<String>() {{add("YM-SJR1");}});
    private static final Set<String> ropeV2Names = new HashSet<>(new HashSet<String>() {{add("YM-ROPE-S2");}});
    private static final Set<String> ropeV2ProNames = new HashSet<>(new HashSet<String>() {{add("YM-ROPE-P2");}});
    private static final Set<String> meavonRopeNames = new HashSet<>(new HashSet<String>() {{add("MW-ROPE-S1");}});

    /**
     * DEVICE_UNKNOWN has no entry here, so getDeviceNamesOf(DEVICE_UNKNOWN) dereferences null and
     * throws NullPointerException. Enum keys hash by identity, so the iteration order that
     * getDeviceType uses to settle ambiguous names is not the enum's declaration order.
     */
    private static final Map<DeviceType, Set<String>> deviceNamesByType = new HashMap<>(new HashMap<DeviceType, Set<String>>() {
        {
            put(DEVICE_SCALE_MINI, miniScaleNames);
            put(DEVICE_SCALE_COLOR, colorNames);
            put(DEVICE_SCALE_COLOR2, color2Names);
            put(DEVICE_SCALE_COLOR_LITE, colorLiteNames);
            put(DEVICE_SCALE, scaleNames);
            put(DEVICE_SCALE_ADV, advNames);
            put(DEVICE_SCALE_SE, seNames);
            put(DEVICE_SCALE_S2, s2Names);
            put(DEVICE_SCALE_MINI2, mini2Names);
            put(DEVICE_SCALE_MINI2_WIFI, mini2WifiNames);
            put(DEVICE_SCALE_MATE, mateNames);
            put(DEVICE_SCALE_2S, s2sNames);
            put(DEVICE_SCALE_YM3, ym3Names);
            put(DEVICE_SCALE_YM3_LESMILLS, ym3LesmillsNames);
            put(DEVICE_TALDALIX, taldalixNames);
            put(DEVICE_EMS, emsNames);
            put(DEVICE_ROPE_V1, ropeV1Names);
            put(DEVICE_ROPE_V2, ropeV2Names);
            put(DEVICE_ROPE_V2_PRO, ropeV2ProNames);
            put(DEVICE_ROPE_MEAVON, meavonRopeNames);
        }
    });


    /**
     * Returns group ids in the order getGroups() lists them, and an empty group list yields an
     * empty array.
     */
    public static long[] getAllGroupIds(){
        List<DeviceProductGroupBean> allGroups = DeviceProductGroups.getGroups();
        long[] groupIds = new long[allGroups.size()];
        for (int i = 0; i < allGroups.size(); i++) {
            groupIds[i] = allGroups.get(i).getGroupId();
        }
        return groupIds;
    }
    
     /**
      * Returns the id of the first group with a product whose first comma-separated device name
      * matches the type, or 0 if none does. ROPE_V1 and ADV use a prefix test, so a product
      * listing "YM-SJR1-XX,..." matches DEVICE_ROPE_V1. Every other type checks whether its joined
      * name list contains the entry, so an entry of "YM-ROPE-S2" matches DEVICE_ROPE_V2.
      */
     public static long getGroupIdByType(DeviceType deviceType) {
        for (DeviceProductGroupBean groupBean : DeviceProductGroups.getGroups()) {
            for (DeviceProductGroupBean.ProductBean productBean : groupBean.getProducts()) {
                String devicesNames;
                // Only the first name of a multi-name product is tested: for "A,B" the entry is
                // "A" and B is never compared.
                if (productBean.getDeviceNames().contains(",")) {
                    devicesNames = productBean.getDeviceNames().split(",")[0];
                } else {
                    devicesNames = productBean.getDeviceNames();
                }
                if (deviceType == DEVICE_ROPE_V1 || deviceType == DEVICE_SCALE_ADV) { //比较前缀
                    if (devicesNames.toUpperCase().startsWith(DeviceInfoChecker.getDeviceNamesOf(deviceType).toUpperCase())){
                        return groupBean.getGroupId();
                    }
                }else{
                    //比较包含
                    if (DeviceInfoChecker.getDeviceNamesOf(deviceType).toUpperCase().contains(devicesNames)){
                        // Reached when the upper-cased joined list contains the entry as it
                        // stands, and the entry itself is not upper-cased. An empty entry is
                        // contained in any string, so a product with no device names matches every
                        // non-prefix type.
                        return groupBean.getGroupId();
                    }
                }
            }
        }
        // 0 is the no-match result, and callers that compare ids treat it like any other id.
        return 0;
    }

    /**
     * 获取设备的蓝牙名称
     */
    public static String getDeviceNamesOf(DeviceType deviceType) {
        // Strips the brackets from the set's printed form, so the names are separated by a comma
        // and a space in hash order, e.g. "YM-EMS-S1, YM-EMS-BELT". A single-name set yields just
        // that name.
        return deviceNamesByType.get(deviceType).toString().replace("[","").replace("]","");
    }

    /**
     * Resolves a name to the type whose set lists it exactly, ignoring case, else to the first type
     * whose printed set contains it. A name found under several types, or a fragment of a longer
     * name, resolves to whichever type the map
     * yields first. For example, "FENVATIA-SIGNAL" is contained in "FENVATIA-SIGNAL-MG" as well as in
     * its own set, and resolves to its own type. A null or empty name gives DEVICE_UNKNOWN.
     */
    public static DeviceType getDeviceType(String deviceName) {
        if (StringUtils.isEmpty(deviceName)){
            return DEVICE_UNKNOWN;
        }
        // First pass, an exact lookup after upper-casing the input, so "fenvatia-ism2" finds
        // mini2Names. The set entries are already upper case.
        for (Map.Entry<DeviceType, Set<String>> entry : deviceNamesByType.entrySet()) {
            if (entry.getValue().contains(deviceName.toUpperCase())) {
                return entry.getKey();
            }
        }
        // Second pass, reached only when no set holds the name exactly. The four prefix tests do
        // not depend on the entry, so they decide on the first iteration, and only the last branch
        // varies by type.
        for (Map.Entry<DeviceType, Set<String>> entry : deviceNamesByType.entrySet()) {
            DeviceType type = entry.getKey();
            Set<String> deviceNames = entry.getValue();
            // These prefix tests are case-sensitive because deviceName is not upper-cased here.
            // Order matters: ADV-8-5 and ADV-9-5 must come before FENVATIA-ADV, which is a prefix
            // of both, so "FENVATIA-ADV-9-5-01" yields DEVICE_SCALE_YM3_LESMILLS.
            if (deviceName.startsWith("YM-SJR1")) {
                return DEVICE_ROPE_V1;
            } if (deviceName.startsWith("FENVATIA-ADV-8-5")) {
                return DEVICE_SCALE_YM3;
            } else if (deviceName.startsWith("FENVATIA-ADV-9-5")) {
                return DEVICE_SCALE_YM3_LESMILLS;
            } else if (deviceName.startsWith("FENVATIA-ADV")) {
                return DEVICE_SCALE_ADV;
            } else if (deviceNames.toString().toUpperCase().contains(deviceName.toUpperCase())) {
                // Substring match on the printed set: "ROPE-P2" is found in "[YM-ROPE-P2]" and
                // returns DEVICE_ROPE_V2_PRO.
                return type;
            }
        }
        return DEVICE_UNKNOWN;
    }

    /**
     * Returns the product id of the first product, in group order, whose comma list contains the
     * name ignoring case, else -1. Because this is a substring test, "YM-GRIP" is also found
     * inside a list holding "YM-GRIP-S2", and an empty name matches the first product.
     */
    public static int getProductIdByDeviceName(@NonNull String deviceName){
        for (DeviceProductGroupBean groupBean : DeviceProductGroups.getGroups()) {
            for (DeviceProductGroupBean.ProductBean productBean : groupBean.getProducts()) {
                if (productBean.getDeviceNames().toUpperCase().contains(deviceName.toUpperCase())){
                    return productBean.getProductId();
                }
            }
        }
        return -1;
    }

    public static String getProductNameByDeviceName(String deviceName){
        // The display name comes from the type, not from the product groups, so an unrecognised
        // name gets DEVICE_UNKNOWN's product name.
        return getDeviceType(deviceName).productName;
    }

    public static int getProductIconRes(String deviceName){
        // Every scale type shares the app logo, as does DEVICE_UNKNOWN, while the rope, EMS and
        // Taldalix types each have their own drawable.
        switch (DeviceInfoChecker.getDeviceType(deviceName)) {
            case DEVICE_TALDALIX:
                return R.drawable.device_product_taldalix;
            case DEVICE_SCALE_ADV:
            case DEVICE_SCALE:
            case DEVICE_SCALE_MINI:
            case DEVICE_SCALE_COLOR:
            case DEVICE_SCALE_COLOR2:
            case DEVICE_SCALE_MINI2:
            case DEVICE_SCALE_MINI2_WIFI:
            case DEVICE_SCALE_COLOR_LITE:
            case DEVICE_SCALE_SE:
            case DEVICE_SCALE_S2:
            case DEVICE_SCALE_2S:
            case DEVICE_SCALE_YM3_LESMILLS:
            case DEVICE_SCALE_YM3:
            case DEVICE_SCALE_MATE:
                return R.drawable.logo;
            case DEVICE_ROPE_V1:
                return R.drawable.device_product_ropev1;
            case DEVICE_ROPE_V2:
                return R.drawable.device_product_dralerex;
            case DEVICE_ROPE_V2_PRO:
                return R.drawable.device_product_dralerex_pro;
            case DEVICE_EMS:
                return R.drawable.device_product_ems;
            case DEVICE_ROPE_MEAVON:
                return R.drawable.device_product_rope_meavon;
            case DEVICE_UNKNOWN:
            default:
                return R.drawable.logo;
        }
    }

    public static boolean isScaleDevice(@NonNull String deviceName){
        DeviceType deviceType = getDeviceType(deviceName);
        // True for the fourteen scale types, the same ones that share the logo in
        // getProductIconRes. Rope, EMS, Taldalix and unrecognised names give false.
        return deviceType == DEVICE_SCALE ||
                deviceType == DEVICE_SCALE_ADV ||
                deviceType == DEVICE_SCALE_2S ||
                deviceType == DEVICE_SCALE_COLOR ||
                deviceType == DEVICE_SCALE_COLOR2 ||
                deviceType == DEVICE_SCALE_COLOR_LITE ||
                deviceType == DEVICE_SCALE_YM3_LESMILLS ||
                deviceType == DEVICE_SCALE_MATE ||
                deviceType == DEVICE_SCALE_MINI ||
                deviceType == DEVICE_SCALE_MINI2 ||
                deviceType == DEVICE_SCALE_MINI2_WIFI ||
                deviceType == DEVICE_SCALE_SE ||
                deviceType == DEVICE_SCALE_S2 ||
                deviceType == DEVICE_SCALE_YM3;
    }

    public static String getGroupNameById(long groupId) {
       // Linear scan by id where the first group with that id wins, and an unknown id gets a fixed
       // fallback label rather than null.
       for (DeviceProductGroupBean deviceProductGroupBean : DeviceProductGroups.getGroups()) {
           if (deviceProductGroupBean.getGroupId() == groupId) {
               return deviceProductGroupBean.getGroupName();
           }
       }
        return "未知设备";
    }

    public static String getGroupImgUrlById(long groupId) {
        // Same scan as getGroupNameById, falling back to a fixed default image address when no
        // group has the id.
        for (DeviceProductGroupBean deviceProductGroupBean : DeviceProductGroups.getGroups()) {
            if (deviceProductGroupBean.getGroupId() == groupId) {
                return deviceProductGroupBean.getImgUrl();
            }
        }
        return "https://www.vendor.example/static/images/Hero.png";
    }

    public static String getGroupGuideUrl(long groupId) {

        // Resolved on every call by scanning all groups. When no group matches rope v1 this is 0,
        // so a groupId of 0 then also gets the rope guide address.
        long ropeGroupId = getGroupIdByType(DEVICE_ROPE_V1);
        if (ropeGroupId == groupId) {
            return "https://www.vendor.example/others/skip/bootGuide/";
        }
        return "https://www.vendor.example";
    }

    /**
     * 获取用户已经添加的设备
     */
    public static List<DeviceInfoBean> getUserDevices(){
        // The query is keyed by the current user's id, so a user must be in the session before
        // this runs. Rows are copied field by field into DeviceInfoBean, and the type is computed
        // from the stored device name rather than read from the row.
        List<YmDevicesBean> userDevices = (ArrayList<YmDevicesBean>) new DbQuery(3, new Object[]{UserSession.getInstance().getCurrentUser().getUserId()})
                .query(YmDevicesBean.class);
        List<DeviceInfoBean> deviceInfos = new ArrayList<>();
        // A null query result yields an empty list instead of an error.
        if (userDevices != null) {
            for (YmDevicesBean ymDevice : userDevices) {
                DeviceInfoBean deviceInfo = new DeviceInfoBean();
                deviceInfo.setName(ymDevice.getName());
                deviceInfo.setDeviceName(ymDevice.getDeviceName());
                deviceInfo.setProductId(ymDevice.getProductId());
                deviceInfo.setDeviceId(ymDevice.getDeviceId());
                deviceInfo.setDeviceType(getDeviceType(ymDevice.getDeviceName()));
                deviceInfo.setMacNo(ymDevice.getMacNo());
                // The stored flag is an int, and only 1 counts as in use.
                deviceInfo.setCurrentUse(ymDevice.getCurrentUse() == 1);
                deviceInfo.setWeightUnit(ymDevice.getWeightUnit());
                deviceInfo.setProductPictureUrl(ymDevice.getProductPictureUrl());
                // Falls back to the type-derived name when the stored product name is null or
                // empty, e.g. a stored device name of YM-EMS-S1 with no product name gets
                // DEVICE_EMS's product name.
                deviceInfo.setProductName(TextUtils.isEmpty(ymDevice.getProductName())?getProductNameByDeviceName(deviceInfo.getDeviceName()):ymDevice.getProductName());
                deviceInfos.add(deviceInfo);
            }
        }
        return deviceInfos;
    }

    /**
     * 获取用户所有设备 mac地址
     */
    public static List<String> getUserMacAddresses(){
        // Same query as getUserDevices. MAC values are passed through in row order, with
        // duplicates or nulls kept as stored.
        List<YmDevicesBean> userDevices = (ArrayList<YmDevicesBean>) new DbQuery(3, new Object[]{UserSession.getInstance().getCurrentUser().getUserId()})
                .query(YmDevicesBean.class);
        List<String> macAddress = new ArrayList<>();
        if (userDevices != null) {
            for (YmDevicesBean ymDevice : userDevices) {
                macAddress.add(ymDevice.getMacNo());
            }
        }
        return macAddress;
    }

    /**
     * 获取设备的macAddress
     */
    public static List<String> getUserMacsByType(DeviceInfoChecker.DeviceType type) {
        List<YmDevicesBean> userDevices = (ArrayList<YmDevicesBean>) new DbQuery(3, new Object[]{UserSession.getInstance().getCurrentUser().getUserId()})
                .query(YmDevicesBean.class);
        // A null or empty result returns a fresh empty list before any matching.
        if (userDevices == null || userDevices.isEmpty()) {
            return new ArrayList<>();
        }
        List<String> macAddress = new ArrayList<>();
        for (YmDevicesBean ymDevice : userDevices) {
            // Matching mirrors getGroupIdByType, but both sides are upper-cased and the full
            // stored name is used. For DEVICE_SCALE_ADV the prefix is FENVATIA-ADV, which a stored
            // FENVATIA-ADV-8-5 name also starts with, so that device is included too.
            if (type == DEVICE_ROPE_V1 || type == DEVICE_SCALE_ADV) { //比较前缀
                if (ymDevice.getDeviceName().toUpperCase().startsWith(DeviceInfoChecker.getDeviceNamesOf(type).toUpperCase())) {
                    macAddress.add(ymDevice.getMacNo());
                }
            } else {
                //比较包含
                if (DeviceInfoChecker.getDeviceNamesOf(type).toUpperCase().contains(ymDevice.getDeviceName().toUpperCase())) {
                    // A stored "ym-rope-s2" becomes "YM-ROPE-S2" and is found in the
                    // DEVICE_ROPE_V2 list, so its MAC is kept. An empty stored name is contained
                    // in any list and is kept for every type.
                    macAddress.add(ymDevice.getMacNo());
                }
            }
        }
        return macAddress;
    }

    public static String[] getDeviceNamesByGroupId(long groupId) {
        for (DeviceProductGroupBean deviceProductGroupBean : DeviceProductGroups.getGroups()) {
            if (deviceProductGroupBean.getGroupId() == groupId) {
                // Joins every product's comma list with a trailing comma and then splits: products
                // "A,B" and "C" give "A,B,C," and then {"A","B","C"}, because split drops trailing
                // empty strings. Spaces around names are kept, and a group with no products gives
                // a one-element array holding an empty string.
                StringBuilder deviceName = new StringBuilder();
                for (DeviceProductGroupBean.ProductBean product : deviceProductGroupBean.getProducts()) {
                    deviceName.append(product.getDeviceNames()).append(",");
                }
                return deviceName.toString().split(",");
            }
        }
        // An unknown group id gives a zero-length array.
        return new String[0];
    }

    /**
     * Each constant carries an internal type name and a display product name.
     * getProductNameByDeviceName and openDeviceActivity read productName.
     */
    public enum DeviceType{
        DEVICE_SCALE_MINI("device_scale_mini", "好轻 mini"),
        DEVICE_SCALE("device_scale", "好轻"),
        DEVICE_SCALE_ADV("device_scale_adv", "好轻广播秤"),
        DEVICE_SCALE_COLOR("device_scale_color", "好轻 color"),
        DEVICE_SCALE_COLOR2("device_scale_color2", "Acme体脂秤"),
        DEVICE_SCALE_COLOR_LITE("device_scale_color_lite", "好轻 color lite"),
        DEVICE_SCALE_SE("device_scale_se", "好轻 se"),
        DEVICE_SCALE_S2("device_scale_s2", "好轻 2"),
        DEVICE_SCALE_MINI2("device_scale_mini2", "好轻 mini 2"),
        DEVICE_SCALE_MINI2_WIFI("device_scale_mini2_wifi", "好轻 mini 2 wifi"),
        DEVICE_SCALE_MATE("device_scale_mate", "好轻 mate"),
        DEVICE_SCALE_2S("device_scale_2s", "好轻 2s"),
        DEVICE_SCALE_YM3("device_scale_ym3", "Acme 3"),
        DEVICE_SCALE_YM3_LESMILLS("device_scale_ym3_lesmills", "Acme 3 Contoso定制款"),

        DEVICE_TALDALIX("device_taldalix", "智能捏捏球"),
        DEVICE_EMS("device_ems", "智能提效设备"),

        DEVICE_ROPE_V1("device_rope_v1", "Acme智能跳绳"),
        DEVICE_ROPE_V2("device_rope_v2", "Acme智能跳绳2"),
        DEVICE_ROPE_V2_PRO("device_rope_v2_pro", "Acme智能跳绳2pro 大师版"),
        DEVICE_ROPE_MEAVON("device_rope_v2_meavon", "Fabrikam智能跳绳"),

        DEVICE_UNKNOWN("unknown", "未知");

        private String typeName;
        private final String productName;

        DeviceType(String name, String productName) {
            this.typeName = name;
            this.productName = productName;
        }
    }

    /**
     * @param deviceName 为空时取 deviceType 的 productName
     */
    public static void openDeviceActivity(@NonNull Context context, DeviceType deviceType, String deviceName, String productName) {
        String nameToDevice = deviceName;

        // When deviceName is null or empty, the type's productName is passed to the rope screen in
        // its place.
        if (TextUtils.isEmpty(nameToDevice) || nameToDevice.length() == 0) {
            nameToDevice = deviceType.productName;
        }
        // A null deviceType throws NullPointerException here at the latest. Rope, EMS and Taldalix
        // types post OpenDeviceMainEvent before starting their screen, while scale types start
        // ScaleMainActivity without posting it.
        switch (deviceType) {
            case DEVICE_ROPE_V1:
            case DEVICE_ROPE_V2:
            case DEVICE_ROPE_V2_PRO:
            case DEVICE_ROPE_MEAVON:
                EventBus.getDefault().post(new AppEvents.OpenDeviceMainEvent());
                // Only the rope screen receives the resolved device name and the caller's
                // productName, and the other branches ignore both.
                RopeMainActivity.startActivity(context, nameToDevice, productName);
                break;
            case DEVICE_SCALE_MINI:
            case DEVICE_SCALE:
            case DEVICE_SCALE_ADV:
            case DEVICE_SCALE_COLOR:
            case DEVICE_SCALE_COLOR2:
            case DEVICE_SCALE_MINI2:
            case DEVICE_SCALE_MINI2_WIFI:
            case DEVICE_SCALE_SE:
            case DEVICE_SCALE_S2:
            case DEVICE_SCALE_2S:
            case DEVICE_SCALE_YM3_LESMILLS:
            case DEVICE_SCALE_YM3:
            case DEVICE_SCALE_MATE:
                ScaleMainActivity.gotoActivity(context);
                break;
            case DEVICE_EMS:
                EventBus.getDefault().post(new AppEvents.OpenDeviceMainEvent());
                // The EMS screen is launched with UserSession's EMS launch argument instead of the
                // device name.
                EmsMainActivity.toActivity(context, UserSession.getEmsLaunchArg());
                break;
            case DEVICE_TALDALIX:
                EventBus.getDefault().post(new AppEvents.OpenDeviceMainEvent());
                TaldalixHomeActivity.to(context);
                break;
            case DEVICE_UNKNOWN:
            // Unrecognised types close the current screen. The cast means context must be an
            // Activity on this path, or a ClassCastException is thrown.
            default:
                ((Activity)context).finish();
        }
    }

}
