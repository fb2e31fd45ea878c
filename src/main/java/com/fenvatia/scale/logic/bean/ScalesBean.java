/*
 * Holds one scale or band device, both as an ORMLite row in table_21 and as a value built from a
 * JSON object. Columns are named by the C_ constants. The model constants are compared with
 * productModel or deviceName to derive a local id, a fallback display name, a drawable, and wifi
 * and band flags. The JSON constructor fills every field except id and isMyBindDevice, and takes
 * userId from the current user in UserManager. compareTo looks only at MAC numbers.
 */
package com.fenvatia.scale.logic.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.UserManager;
import logging.AppLogger;

import java.io.Serializable;

import org.json.JSONObject;

@DatabaseTable(tableName = "table_21")
public class ScalesBean implements Serializable, Cloneable, Comparable<ScalesBean>{
    /**
     * An instance field, so it is also printed by toString.
     */
    private final String TAG = "ScalesBean";
    public static final String C_ID = "c-01";
    public static final String C_DEVICEID = "c-02";
    public static final String C_PRODUCTMODEL = "c-03";
    public static final String C_NAME = "c-04";
    public static final String C_PRODUCTNAME = "c-05";
    public static final String C_PRODUCTPICTUREURL = "c-06";
    public static final String C_PRODUCTBUYURL = "c-07";
    public static final String C_MACNO = "c-08";
    public static final String C_DEVICENO = "c-09";
    public static final String C_ISMYBINDDEVICE = "c-010";
    public static final String C_PRODUCTDESC = "c-011";
    public static final String C_DEVICENAME = "c-012";
    public static final String C_USERID = "c-013";
    public static final String C_DEVICETYPE = "c-014";
    public static final String C_PRODUCTID = "c-015";
    public static final String C_PRODUCTMODELS = "c-016";
    public static final String C_SERVICEREARUUID = "c-017";
    public static final String C_SERVICEWRITEUUID = "c-018";
    public static final String C_SERVICEUUIDS = "c-019";



    /**
     * Model strings. getLocalId and getLocalDrawble need exact equality with them, while
     * isHaveWifi and isMini2Wifi only check that productModel contains one.
     */
    public static final String HAOQING_ONE_MODEL = "T1502";
    public static final String HAOQING_ALIBABA_ONE_MODEL = "ALIBABA_M";
    public static final String HAOQING_MODEL = "FENVATIA-SIGNAL";
    public static final String HAOQING_COLOR_MODEL = "FENVATIA-SIGNAL-C";
    public static final String HAOQING_MINI_MODEL = "FENVATIA-SIGNAL-M";
    public static final String HAOQING_MINI2_MODEL = "FENVATIA-ISM2";
    public static final String HAOQING_MINI2_MATE = "FENVATIA-ISMA";
    public static final String HAOQING_MINI2_WIFI_MODEL = "FENVATIA-ISMW2"; // mini2 wifi版
    public static final String HAOQING_PRO_MODEL = "FENVATIA-IS2P";
    public static final String HAOQING_SE_MODEL = "FENVATIA-ISSE";

    /**
     * generatedId makes ORMLite assign the key when the row is created; until then a new bean
     * holds 0.
     */
    @DatabaseField(columnName = C_ID, generatedId = true)
    private int id;
    @DatabaseField(columnName = C_DEVICEID, defaultValue = "0")
    private int deviceId;                //设备ID
    @DatabaseField(columnName = C_PRODUCTMODEL, defaultValue = "")
    private String productModel;            //设备型号
    @DatabaseField(columnName = C_NAME, defaultValue = "")
    private String name;                    //设备名称
    @DatabaseField(columnName = C_PRODUCTNAME, defaultValue = "")
    private String productName;            //产品名称
    @DatabaseField(columnName = C_PRODUCTDESC, defaultValue = "")
    private String productDesc;            //设备描述
    @DatabaseField(columnName = C_DEVICENAME, defaultValue = "")
    private String deviceName;
    @DatabaseField(columnName = C_PRODUCTPICTUREURL, defaultValue = "")
    private String productPictureUrl;        //产品图片url
    @DatabaseField(columnName = C_PRODUCTBUYURL, defaultValue = "")
    private String productBuyUrl;            //设备购买url
    @DatabaseField(columnName = C_MACNO, defaultValue = "")
    private String macNo;                    //设备mac
    @DatabaseField(columnName = C_DEVICENO, defaultValue = "")
    private String deviceNo;
    /**
     * Unlike most columns it has no defaultValue. New beans start false, and the JSON constructor
     * never sets it.
     */
    @DatabaseField(columnName = C_ISMYBINDDEVICE)
    private Boolean isMyBindDevice = false;
    @DatabaseField(columnName = C_USERID, defaultValue = "0")
    private int userId = 0;
    @DatabaseField(columnName = C_PRODUCTID)
    private int productId;
    @DatabaseField(columnName = C_PRODUCTMODELS)
    private String productModels;
    @DatabaseField(columnName = C_SERVICEREARUUID)
    private String serviceReadUUID;//设备蓝牙读取服务ID
    @DatabaseField(columnName = C_SERVICEWRITEUUID)
    private String serviceWriteUUID;//设备蓝牙写入服务ID
    @DatabaseField(columnName = C_SERVICEUUIDS)
    private String serviceUUIDS;//设备支持蓝牙UUID列表
    /**
     * Filled from the deviceType key; getType does not read it and derives its own value from
     * productModel.
     */
    @DatabaseField(columnName = C_DEVICETYPE, defaultValue = "0")
    private int deviceType = 0;

    /**
     * ORMLite builds rows through this no-argument constructor and then sets the fields from the
     * columns.
     */
    public ScalesBean() {

    }

    /**
     * optInt and optString give 0 and an empty string for missing keys, so every string field of a
     * JSON-built bean is non-null.
     */
    public ScalesBean(JSONObject jsonObject) {
        synchronized (this) {
            if (jsonObject != null) {
                // The JSON id key becomes deviceId; id is left to the database because it is the
                // generated row key.
                deviceId = jsonObject.optInt("id");
                name = jsonObject.optString("name");
                productModel = jsonObject.optString("productModel");
                productModels = jsonObject.optString("productModels");
                productName = jsonObject.optString("productName");
                productPictureUrl = jsonObject.optString("productPictureUrl");
                // The description comes from the deviceGroupDesc key, not a productDesc key.
                productDesc = jsonObject.optString("deviceGroupDesc");
                deviceName = jsonObject.optString("deviceName");
                productBuyUrl = jsonObject.optString("productBuyUrl");
                macNo = jsonObject.optString("macNo");
                deviceNo = jsonObject.optString("deviceNo");
                productModels = jsonObject.optString("productModels");
                serviceReadUUID = jsonObject.optString("serviceReadUUID");
                serviceWriteUUID = jsonObject.optString("serviceWriteUUID");
                serviceUUIDS = jsonObject.optString("serviceUUIDS");
                productId = jsonObject.optInt("productId");
                deviceType = jsonObject.optInt("deviceType");
                // With no current user, userId stays 0.
                if (UserManager.getInstance().getCurrentUser() != null) {
                    userId = UserManager.getInstance().getCurrentUser().getUserId();
                }
                AppLogger.log(TAG, toString());
            }
        }
    }

    @Override
    public String toString() {
        return "ScalesBean{" +
                "TAG='" + TAG + '\'' +
                ", id=" + id +
                ", deviceId=" + deviceId +
                ", productModel='" + productModel + '\'' +
                ", name='" + name + '\'' +
                ", productName='" + productName + '\'' +
                ", productDesc='" + productDesc + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", productPictureUrl='" + productPictureUrl + '\'' +
                ", productBuyUrl='" + productBuyUrl + '\'' +
                ", macNo='" + macNo + '\'' +
                ", deviceNo='" + deviceNo + '\'' +
                ", isMyBindDevice=" + isMyBindDevice +
                ", userId=" + userId +
                ", productId=" + productId +
                ", productModels='" + productModels + '\'' +
                ", serviceReadUUID='" + serviceReadUUID + '\'' +
                ", serviceWriteUUID='" + serviceWriteUUID + '\'' +
                ", serviceUUIDS='" + serviceUUIDS + '\'' +
                ", deviceType=" + deviceType +
                '}';
    }

    /**
     * 是否为有wifi版设备
     */
    public boolean isHaveWifi() {
        // Substring match, and a null model returns false. For example, "FENVATIA-IS2P" returns
        // true and "FENVATIA-ISM2" returns false.
        if (productModel != null && (productModel.contains(HAOQING_MINI2_WIFI_MODEL)
                || productModel.contains(HAOQING_PRO_MODEL))) {
            return true;
        }
        return false;
    }


    public String getName() {
        // The fallback applies only to null, not to an empty name. For example, model
        // "FENVATIA-SIGNAL-M" gives local id 3 and so defNames[3]. An id outside the array still
        // returns null.
        if (name == null) {
            int localId = getLocalId();
            // Reads the array through MainApplication.mContext, so that context must already be
            // set before a bean without a name is asked for one.
            String[] defNames = MainApplication.mContext.getResources().getStringArray(R.array.bind_device_name);
            if (localId >= 0 && localId < defNames.length) {
                return defNames[localId];
            }
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProductPictureUrl() {
        return productPictureUrl;
    }

    public void setProductPictureUrl(String productPictureUrl) {
        this.productPictureUrl = productPictureUrl;
    }

    public Boolean getMyBindDevice() {
        return isMyBindDevice;
    }

    public void setMyBindDevice(Boolean myBindDevice) {
        isMyBindDevice = myBindDevice;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public String getProductModel() {
        return productModel;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    public String getProductBuyUrl() {
        return productBuyUrl;
    }

    public void setProductBuyUrl(String productBuyUrl) {
        this.productBuyUrl = productBuyUrl;
    }

    public String getMacNo() {
        return macNo;
    }

    public void setMacNo(String macNo) {
        this.macNo = macNo;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    /**
     * 初始设备类型.
     */
    public int getLocalId() {
        // productModel must be non-null, because a switch on a null String throws
        // NullPointerException; that includes the call from getName. Matching is exact and
        // case-sensitive: "FENVATIA-ISM2" gives 6, both one models give 4, and any other value,
        // including the pro, mate and mini2 wifi models, gives 0.
        String productModel = getProductModel();
        switch (productModel) {
            case HAOQING_MODEL:
                return 1;
            case HAOQING_COLOR_MODEL:
                return 2;
            case HAOQING_MINI_MODEL:
                return 3;
            case HAOQING_ONE_MODEL:
            case HAOQING_ALIBABA_ONE_MODEL:
                return 4;
            case HAOQING_SE_MODEL:
                return 5;
            case HAOQING_MINI2_MODEL:
                return 6;
            default:
                return 0;
        }
    }

    /**
     * 获取设备图片.
     */
    public int getLocalDrawble() {
        // Selects by deviceName, not productModel, against the same model strings, so deviceName
        // must be non-null. Names that match nothing fall back to device_haoqing, and the one and
        // Alibaba one models share an image.
        String deviceName = getDeviceName();
        switch (deviceName) {
            case HAOQING_MODEL:
                return R.drawable.device_haoqing;
            case HAOQING_COLOR_MODEL:
                return R.drawable.device_haoqing_color;
            case HAOQING_MINI_MODEL:
                return R.drawable.device_haoqing_mini;
            case HAOQING_ONE_MODEL:
                return R.drawable.device_haoqing_one;
            case HAOQING_SE_MODEL:
                return R.drawable.device_haoqing_se;
            case HAOQING_PRO_MODEL:
                return R.drawable.device_haoqing_pro;
            case HAOQING_MINI2_MODEL:
                return R.drawable.device_haoqing_mini2;
            case HAOQING_ALIBABA_ONE_MODEL:
                return R.drawable.device_haoqing_one;
            default:
                return R.drawable.device_haoqing;
        }
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Object.clone makes a shallow copy that includes the generated id. Every field is a
     * primitive, a String or a Boolean, all immutable, so the copy shares no mutable state.
     * Because the class implements Cloneable, super.clone does not throw here.
     */
    public Object clone() throws CloneNotSupportedException {
        Object obj = null;
        obj = super.clone();
        return obj;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getServiceReadUUID() {
        return serviceReadUUID;
    }

    public void setServiceReadUUID(String serviceReadUUID) {
        this.serviceReadUUID = serviceReadUUID;
    }

    public String getServiceWriteUUID() {
        return serviceWriteUUID;
    }

    public void setServiceWriteUUID(String serviceWriteUUID) {
        this.serviceWriteUUID = serviceWriteUUID;
    }

    public String getServiceUUIDS() {
        return serviceUUIDS;
    }

    public void setServiceUUIDS(String serviceUUIDS) {
        this.serviceUUIDS = serviceUUIDS;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductModels() {
        return productModels;
    }

    public void setProductModels(String productModels) {
        this.productModels = productModels;
    }

    public boolean isSmartBand() {

        // Substring search for "Fit HR1-EN"; a null productModel throws NullPointerException.
        return (productModel.indexOf("Fit HR1-EN") != -1);
    }

    @Override
    public int compareTo(ScalesBean another) {
        // Returns 1 when both MAC numbers are equal and 0 in every other case, including a null
        // bean or a null MAC; it never returns a negative value.
        if(another == null || getMacNo()== null || another.getMacNo() == null){
            return 0;
        }
        if(getMacNo().equals(another.getMacNo())){
            return 1;
        }
        return 0;
    }

    /**
     * 是否是mini2 wifi版
     */
    public boolean isMini2Wifi() {
        // Substring match, and null returns false. It is narrower than isHaveWifi, which also
        // accepts the pro model.
        if (productModel != null && productModel.contains(ScalesBean.HAOQING_MINI2_WIFI_MODEL)) {
            return true;
        }
        return false;
    }

    /**
     * 判断设备类型
     * @return 1:体脂设备，2:手环设备
     */
    public int getType() {
        // Starts at 1 and becomes 2 only when isSmartBand finds the band marker, so it has the
        // same non-null productModel requirement.
        int type = 1;
        if (isSmartBand()) {
            type = 2;
        }
        return type;
    }
}
