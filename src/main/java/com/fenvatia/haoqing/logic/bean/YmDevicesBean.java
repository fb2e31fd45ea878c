/*
 * Describes one smart device both as a row of the ORMLite table table_21 and as an object that
 * fastjson or the org.json constructor fill from server data. The C_ constants name the columns,
 * and the model and name constants drive the classification methods. getLocalId matches
 * productModel exactly and feeds getName, getType relies on isSmartBand, and the wifi, EMS and
 * grip checks search for substrings. clone makes a field-by-field copy, and compareTo orders
 * devices by their MAC string. precisions and TAG have no column annotation, so ORMLite stores
 * only the annotated fields.
 */
package com.fenvatia.haoqing.logic.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.fenvatia.haoqing.base.view.R;

import java.io.Serializable;

import org.json.JSONObject;

import app.util7.HeartRateParser;
import com.fenvatia.haoqing.ui.ActivityStack;

/**
 * 智能设备表
 *
 */
@DatabaseTable(tableName = "table_21")
public class YmDevicesBean
    implements Serializable, Cloneable, Comparable<YmDevicesBean> {
    
    /**
     * Physical column names for each of the twenty-six persisted fields. The annotations refer to
     * these constants, so renaming a Java field keeps the stored column, while editing a constant
     * changes the table schema.
     */
    public static final String C_ID = "c_01";
    public static final String C_DEVICEID = "c_02";
    public static final String C_PRODUCTMODEL = "c_03";
    public static final String C_NAME = "c_04";
    public static final String C_PRODUCTNAME = "c_05";
    public static final String C_PRODUCTPICTUREURL = "c_06";
    public static final String C_PRODUCTBUYURL = "c_07";
    public static final String C_MACNO = "c_08";
    public static final String C_DEVICENO = "c_09";
    public static final String C_ISMYBINDDEVICE = "c_10";
    public static final String C_PRODUCTDESC = "c_11";
    public static final String C_DEVICENAME = "c_12";
    public static final String C_USERID = "c_13";
    public static final String C_DEVICETYPE = "c_14"; // type
    public static final String C_PRODUCTID = "c_15";
    public static final String C_PRODUCTMODELS = "c_16";
    public static final String C_SERVICEREARUUID = "c_17";
    public static final String C_SERVICEWRITEUUID = "c_18";
    public static final String C_SERVICEUUIDS = "c_19";
    public static final String C_DEVICESUBTYPE = "c_20";
    public static final String C_CURRENT_USE = "c_21"; // 当前使用配置
    public static final String C_WEIGHT_UNIT = "c_22"; // 当前秤机型重量单位
    public static final String C_SMALL_ITEM_MODE = "c_23"; // 当前小项测量设置
    public static final String C_BIND_TIME = "c_24";
    public static final String C_DEVICE_GROUP = "c_25";
    public static final String C_DEVICE_CUSTOM_CONFIG = "c_26";
    
    /**
     * The only two values getType returns: SMART_BAND when isSmartBand holds, and SMART_SCALE for
     * every other device.
     */
    public static final int SMART_SCALE = 1; // 智能体脂秤
    public static final int SMART_BAND = 2; // 智能体脂手环
    
    /**
     * Exact product model strings. getLocalId compares productModel with them using equals, while
     * isHaveWifi and isMini2Wifi only look for the wifi and pro models as substrings.
     */
    public static final String HAOQING_ONE_MODEL = "T1502";
    public static final String HAOQING_ALIBABA_ONE_MODEL = "ALIBABA_M";
    
    public static final String HAOQING_MODEL = "FENVATIA-SIGNAL";
    public static final String HAOQING_MINI_MODEL = "FENVATIA-SIGNAL-M";
    public static final String HAOQING_COLOR_MODEL = "FENVATIA-SIGNAL-C";
    public static final String HAOQING_MINI2_MODEL = "FENVATIA-ISM2";
    public static final String HAOQING_MINI2_WIFI_MODEL = "FENVATIA-ISMW2";
    public static final String HAOQING_MINI2_MATE = "FENVATIA-ISMA";
    public static final String HAOQING_PRO_MODEL = "FENVATIA-IS2P";
    public static final String HAOQING_SE_MODEL = "FENVATIA-ISSE";
    
    /**
     * Fragments searched for by the classification methods. isEmsDevices and isOriDevices look for
     * DEVICENAME_EMS and DEVICENAME_TALDALIX inside the upper-cased deviceName, and isSmartBand
     * looks for DEVICENAME_SMARBAND inside productModel without changing case.
     */
    public static final String DEVICENAME_EMS = "YM-EMS";
    public static final String DEVICENAME2 = "FENVATIA-IS2P";
    public static final String DEVICENAME_MINI2WIFI = "FENVATIA-ISMW2";
    public static final String DEVICENAME_TALDALIX = "YM-GRIP";
    public static final String DEVICENAME_SMARBAND = "Fit HR1-EN";
    public static final String DEVICENAME_ROPE = "YM-SJR";
    
    /**
     * Has no column annotation, so a bean read back from the table has null here until
     * setPrecisions is called.
     */
    private Integer precisions;
    /**
     * Used only in the toString output.
     */
    private final String TAG = "ScalesBean";
    
    /**
     * Local primary key that ORMLite fills in on insert. It is separate from deviceId, which holds
     * the JSON id.
     */
    @DatabaseField(columnName = C_ID, generatedId = true)
    private int id; // 本地id
    
    /**
     * fastjson, through this annotation, and the JSONObject constructor both take this value from
     * the JSON key id, leaving the local id column to ORMLite.
     */
    @JSONField(name = "id")
    @DatabaseField(columnName = C_DEVICEID, defaultValue = "0")
    private int deviceId; // 智能设备id
    
    @DatabaseField(columnName = C_NAME, defaultValue = "")
    private String name; // 名称
    
    @DatabaseField(columnName = C_DEVICENAME, defaultValue = "")
    private String deviceName; // 设备名称
    
    @DatabaseField(columnName = C_MACNO, defaultValue = "")
    private String macNo; // mac编号
    
    @DatabaseField(columnName = C_DEVICENO, defaultValue = "")
    private String deviceNo; // 设备编号
    
    /**
     * A boxed Boolean that starts as false, so a new bean reports false rather than null until
     * setMyBindDevice supplies another value.
     */
    @DatabaseField(columnName = C_ISMYBINDDEVICE)
    // 是否是我的绑定设备
    private Boolean isMyBindDevice = false;
    
    @DatabaseField(columnName = C_USERID, defaultValue = "0")
    private int userId = 0; // 用户id
    
    @DatabaseField(columnName = C_PRODUCTID)
    private int productId; // 产品ID
    
    @DatabaseField(columnName = C_PRODUCTMODELS)
    private String
        productModels; // 模块型号
    
    @DatabaseField(columnName = C_SERVICEREARUUID)
    private String serviceReadUUID;
    
    @DatabaseField(columnName = C_SERVICEWRITEUUID)
    private String serviceWriteUUID;
    
    @DatabaseField(columnName = C_SERVICEUUIDS)
    private String serviceUUIDS;
    
    @DatabaseField(columnName = C_DEVICETYPE, defaultValue = "0")
    private int deviceType; // 设备类型
    
    @DatabaseField(columnName = C_DEVICESUBTYPE, defaultValue = "0")
    private int subType; // 设备子类型
    
    /**
     * The JSONObject constructor reads currentUse and weightUnit from keys of the same names.
     * smallItemMode and bindTime are set only through their setters or from the table.
     */
    @DatabaseField(columnName = C_CURRENT_USE, defaultValue = "0")
    private int currentUse; // 当前设备是否使用
    
    @DatabaseField(columnName = C_WEIGHT_UNIT, defaultValue = "0")
    private int weightUnit;// 当前秤机型重量单位
    
    @DatabaseField(columnName = C_SMALL_ITEM_MODE, defaultValue = "0")
    private int smallItemMode; // 当前小项测量设置
    
    @DatabaseField(columnName = C_BIND_TIME, defaultValue = "0")
    private int bindTime;
    
    @DatabaseField(columnName = C_PRODUCTMODEL, defaultValue = "")
    private String productModel; // 模块型号
    
    @DatabaseField(columnName = C_PRODUCTNAME, defaultValue = "")
    private String productName; // 名称
    
    @DatabaseField(columnName = C_PRODUCTDESC, defaultValue = "")
    private String productDesc; // 描述
    
    @DatabaseField(columnName = C_PRODUCTPICTUREURL, defaultValue = "")
    private String productPictureUrl; // 图片地址
    
    @DatabaseField(columnName = C_PRODUCTBUYURL, defaultValue = "")
    private String productBuyUrl; // 购买地址
    
    // 设备分组类型
    @DatabaseField(columnName = C_DEVICE_GROUP, defaultValue = "0")
    private int deviceGroup;
    
    /**
     * getHeartRateSwitch derives its result from this text alone, so what is stored here must suit
     * HeartRateParser.
     */
    @DatabaseField(columnName = C_DEVICE_CUSTOM_CONFIG)
    private String config;
    
    public YmDevicesBean() {
        super();
    }
    
    /**
     * Object.clone copies each field, so the copy shares the same String and Boolean instances and
     * carries the same local id. The catch branch prints the trace and returns null, but the class
     * implements Cloneable.
     */
    @Override public YmDevicesBean clone() {
        YmDevicesBean o = null;
        try {
            o = (YmDevicesBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }
    
    public int getBindTime() {
        return bindTime;
    }
    
    public String getConfig() {
        return config;
    }
    
    public int getCurrentUse() {
        return currentUse;
    }
    
    public int getDeviceGroup() {
        return deviceGroup;
    }
    
    
    public int getDeviceId() {
        return deviceId;
    }
    
    public String getDeviceName() {
        return deviceName;
    }
    
    public String getDeviceNo() {
        return deviceNo;
    }
    
    public int getDeviceType() {
        return deviceType;
    }
    
    /**
     * Passes the raw config string to HeartRateParser.parseHeartRateFromList, so the result
     * follows whatever setConfig or the table last put in config.
     */
    public int getHeartRateSwitch() {
        return HeartRateParser.parseHeartRateFromList(config);
        
    }
    
    /**
     * Maps an exact product model to an index into R.array.bind_device_name for getName(), so the
     * numbers must follow that array's order. "FENVATIA-ISM2" gives 6, "T1502" or "ALIBABA_M" gives
     * 4, and a null or unknown model gives 0.
     */
    public int getLocalId() {
        if (HAOQING_MINI2_MODEL.equals(getProductModel())) {
            return 6;
        }
        if (HAOQING_SE_MODEL.equals(getProductModel())) {
            return 5;
        }
        if (HAOQING_MINI_MODEL.equals(getProductModel())) {
            return 3;
        }
        
        // HAOQING_MODEL is a prefix of the mini and color model strings, but every comparison is
        // an exact equals, so the order of these checks does not change the result.
        if (HAOQING_MODEL.equals(getProductModel())) {
            return 1;
        }
        
        if (HAOQING_COLOR_MODEL.equals(getProductModel())) {
            return 2;
        }
        
        if (HAOQING_ONE_MODEL.equals(getProductModel())
            || HAOQING_ALIBABA_ONE_MODEL.equals(getProductModel())) {
            return 4;
        }
        
        return 0;
    }
    
    public String getMacNo() {
        return macNo;
    }
    
    public Boolean getMyBindDevice() {
        return isMyBindDevice;
    }
    
    /**
     * The array lookup runs only for a null name. The index from getLocalId picks an entry of
     * R.array.bind_device_name, for example model FENVATIA-SIGNAL-C gives index 2 and so the third
     * entry. Any non-null name, including the empty string the JSONObject constructor stores for a
     * missing key, is returned as it is.
     */
    public String getName() {
        if (name == null) {
            String[] name_array = ActivityStack.getInstance()
                .getContext()
                .getResources()
                .getStringArray(R.array.bind_device_name);
            
            int id = getLocalId();
            // If the array is shorter than the index, the name that is still null is returned.
            if (id < 0 || id >= name_array.length) {
                return name;
            }
            return name_array[id];
        }
        return name;
    }
    
    public Integer getPrecisions() {
        return precisions;
    }
    
    public String getProductBuyUrl() {
        return productBuyUrl;
    }
    
    public String getProductDesc() {
        return productDesc;
    }
    
    public int getProductId() {
        return productId;
    }
    
    public String getProductModel() {
        return productModel;
    }
    
    public String getProductModels() {
        return productModels;
    }
    
    public String getProductName() {
        return productName;
    }
    
    public String getProductPictureUrl() {
        return productPictureUrl;
    }
    
    public String getServiceReadUUID() {
        return serviceReadUUID;
    }
    
    public String getServiceUUIDS() {
        return serviceUUIDS;
    }
    
    public String getServiceWriteUUID() {
        return serviceWriteUUID;
    }
    
    public int getSmallItemMode() {
        return smallItemMode;
    }
    
    public int getSubType() {
        return subType;
    }
    
    /**
     * The result depends only on productModel through isSmartBand; the deviceType and subType
     * columns play no part.
     */
    public int getType() {
        return (isSmartBand() ? SMART_BAND : SMART_SCALE);
    }
    
    
    public int getUserId() {
        return userId;
    }
    
    public int getWeightUnit() {
        return weightUnit;
    }
    
    /**
     * Upper-cases deviceName before searching, so "ym-ems-01" matches DEVICENAME_EMS. deviceName
     * must be non-null because toUpperCase is called on it.
     */
    public boolean isEmsDevices() {
        if (getDeviceName().toUpperCase().indexOf(DEVICENAME_EMS) != -1) {
            return true;
        }
        return false;
    }
    
    /**
     * Uses substring checks, so any model containing FENVATIA-ISMW2 or FENVATIA-IS2P counts, and a
     * null productModel gives false.
     */
    public boolean isHaveWifi() {
        if (null != this.productModel) {
            return (this.productModel.contains(HAOQING_MINI2_WIFI_MODEL)
                || this.productModel.contains(HAOQING_PRO_MODEL));
        }
        return false;
    }
    
    public boolean isMini2Wifi() {
        if (null != this.productModel) {
            return this.productModel.contains(HAOQING_MINI2_WIFI_MODEL);
        }
        return false;
    }
    
    /**
     * Uses the same upper-cased substring search as isEmsDevices, this time for YM-GRIP, and
     * likewise needs a non-null deviceName.
     */
    public boolean isOriDevices() {
        if (getDeviceName().toUpperCase().indexOf(DEVICENAME_TALDALIX) != -1) {
            return true;
        }
        return false;
    }
    
    /**
     * Searches productModel with case kept, unlike the deviceName checks, and needs a non-null
     * productModel. getType builds on this result.
     */
    public boolean isSmartBand() {
        if (productModel.indexOf(DEVICENAME_SMARBAND) != -1) {
            return true;
        }
        return false;
    }
    
    public void setBindTime(int bindTime) {
        this.bindTime = bindTime;
    }
    
    public void setConfig(String customConfig) {
        this.config = customConfig;
    }
    
    public void setCurrentUse(int currentUse) {
        this.currentUse = currentUse;
    }
    
    public void setDeviceGroup(int deviceGroup) {
        this.deviceGroup = deviceGroup;
    }
    
    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }
    
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
    
    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }
    
    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }
    
    public void setMacNo(String macNo) {
        this.macNo = macNo;
    }
    
    public void setMyBindDevice(Boolean myBindDevice) {
        isMyBindDevice = myBindDevice;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public void setPrecisions(Integer precisions) {
        this.precisions = precisions;
    }
    
    public void setProductBuyUrl(String productBuyUrl) {
        this.productBuyUrl = productBuyUrl;
    }
    
    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }
    
    public void setProductId(int productId) {
        this.productId = productId;
    }
    
    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }
    
    public void setProductModels(String productModels) {
        this.productModels = productModels;
    }
    
    public void setProductName(String productName) {
        this.productName = productName;
    }
    
    public void setProductPictureUrl(String productPictureUrl) {
        this.productPictureUrl = productPictureUrl;
    }
    
    public void setServiceReadUUID(String serviceReadUUID) {
        this.serviceReadUUID = serviceReadUUID;
    }
    
    public void setServiceUUIDS(String serviceUUIDS) {
        this.serviceUUIDS = serviceUUIDS;
    }
    
    public void setServiceWriteUUID(String serviceWriteUUID) {
        this.serviceWriteUUID = serviceWriteUUID;
    }
    
    public void setSmallItemMode(int smallItemMode) {
        this.smallItemMode = smallItemMode;
    }
    
    public void setSubType(int subType) {
        this.subType = subType;
    }
    
    public void setUserId(int userId) {
        this.userId = userId;
    }
    
    public void setWeightUnit(int weightUnit) {
        this.weightUnit = weightUnit;
    }
    
    /**
     * Lists every persisted field plus TAG, but not precisions.
     */
    @Override public String toString() {
        return "YmDevicesBean{" + "TAG='" + TAG + '\'' + ", id=" + id
            + ", deviceId=" + deviceId + ", productModel='" + productModel + '\''
            + ", name='" + name + '\'' + ", productName='" + productName + '\''
            + ", productDesc='" + productDesc + '\'' + ", deviceName='" + deviceName
            + '\'' + ", productPictureUrl='" + productPictureUrl + '\''
            + ", productBuyUrl='" + productBuyUrl + '\'' + ", macNo='" + macNo + '\''
            + ", deviceNo='" + deviceNo + '\'' + ", isMyBindDevice=" + isMyBindDevice
            + ", userId=" + userId + ", productId=" + productId + ", productModels='"
            + productModels + '\'' + ", serviceReadUUID='" + serviceReadUUID + '\''
            + ", serviceWriteUUID='" + serviceWriteUUID + '\'' + ", serviceUUIDS='"
            + serviceUUIDS + '\'' + ", deviceType=" + deviceType + ", subType="
            + subType + ", currentUse=" + currentUse + ", weightUnit=" + weightUnit
            + ", smallItemMode=" + smallItemMode + ", bindTime=" + bindTime
            + ", deviceGroup=" + deviceGroup + ", config=" + config + '}';
    }
    
    /**
     * Orders by plain string comparison of macNo, so "AA:01" sorts before "BB:02". When the other
     * bean or either MAC is null, the two count as equal.
     */
    @Override public int compareTo(YmDevicesBean o) {
        if (o != null && o.getMacNo() != null && getMacNo() != null) {
            return getMacNo().compareTo(o.getMacNo());
        }
        return 0;
    }
    
    /**
     * Fills the fields from a server JSON object with the opt getters, so a missing string key
     * becomes an empty string and a missing number becomes 0. userId comes from the argument, not
     * from the JSON. isMyBindDevice, smallItemMode, bindTime, deviceGroup and config keep their
     * starting values. A null object returns early, leaving userId at 0 as well.
     */
    public YmDevicesBean(JSONObject jsonObject, int userId) {
        synchronized (this) {
            if (jsonObject == null) {
                return;
            }
            deviceId = jsonObject.optInt("id");
            name = jsonObject.optString("name");
            productModel = jsonObject.optString("productModel");
            productModels = jsonObject.optString("productModels");
            productName = jsonObject.optString("productName");
            productPictureUrl = jsonObject.optString("productPictureUrl");
            // The description column is read from the key deviceGroupDesc, not from productDesc.
            productDesc = jsonObject.optString("deviceGroupDesc");
            deviceName = jsonObject.optString("deviceName");
            productBuyUrl = jsonObject.optString("productBuyUrl");
            macNo = jsonObject.optString("macNo");
            deviceNo = jsonObject.optString("deviceNo");
            productModels = jsonObject.optString("productModels");
            serviceReadUUID = jsonObject.optString("serviceReadUUID");
            serviceWriteUUID =
                jsonObject.optString("serviceWriteUUID");
            serviceUUIDS = jsonObject.optString("serviceUUIDS");
            productId = jsonObject.optInt("productId");
            deviceType = jsonObject.optInt("deviceType");
            subType = jsonObject.optInt("subType");
            currentUse = jsonObject.optInt("currentUse");
            weightUnit = jsonObject.optInt("weightUnit");
            this.userId = userId;
        }
    }
}
