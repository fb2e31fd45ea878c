/*
 * Extends the inherited weight record with a user key, a user type and a local card type for
 * weights received over Wi-Fi, stored in table_20 through ORMLite. The JSON constructor first
 * fills the key, type and message type. It then parses the nested weight object with the inherited
 * parseJson, and only after that derives the card type, because that step reads fat and resistance
 * from the parsed data.
 */
package com.fenvatia.scale.logic.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONObject;

import logging.Logger;

/**
 * WIFI称重记录表
 */
@DatabaseTable(tableName = "table_20")
public class WifiWeightInfo extends WeightInfo {

    /** 别名-称重用户Key */
    public static final String CN_KEY = "c_30";

    /** 别名-称重用户Type */
    public static final String CN_TYPE = "c_31";

    /** 别名-本地卡类型 */
    public static final String CN_LOCALCARDTYPE = "c_32";

    private final String TAG = "WifiWeightInfo";

    /** WIFI接收的消息类型 */
    private int weightMessageType;
    
    /** 称重用户Key */
    @DatabaseField(columnName = CN_KEY, defaultValue = "")
    private String key;

    /** 称重用户Type */
    @DatabaseField(columnName = CN_TYPE)
    private int type;

    /** 本地卡类型 */
    @DatabaseField(columnName = CN_LOCALCARDTYPE)
    private int localCardType = 0;

    /**
     * This no-argument constructor is the one the ORM uses when loading rows. weightMessageType is
     * not a database field, so on loaded rows it stays 0.
     */
    public WifiWeightInfo() {
    }

    /**
     * 用JSON初始化称重数据
     * 
     * @param jsonObject
     */
    public WifiWeightInfo(JSONObject jsonObject) {
        synchronized (this) {
            // A null object leaves every field at its default, and optString and optInt fall back
            // to defaults for missing keys rather than throwing.
            if (jsonObject != null) {
                setKey(jsonObject.optString("key"));
                setType(jsonObject.optInt("type"));
                setWeightMessageType(jsonObject.optInt("weightMessageType"));
                // weightInfo takes precedence: weightInfoTemp is parsed only when weightInfo is
                // absent. With neither key present, the inherited measurement fields keep their
                // defaults.
                if (jsonObject.has("weightInfo")) {
                    parseJson(jsonObject.optJSONObject("weightInfo"));
                }

                else if (jsonObject.has("weightInfoTemp")) {
                    parseJson(jsonObject.optJSONObject("weightInfoTemp"));
                }
                initLocalCardType();
                
                Logger.b("WifiWeightInfo", toString());
            }
        }
    }

    public String getKey() {
        return key;
    }

    public int getLocalCardType() {
        return localCardType;
    }

    public int getType() {
        return type;
    }

    public int getWeightMessageType() {
        return weightMessageType;
    }

    // 初始化本地卡类型：没有fat和resistance时取另一类型
    public void initLocalCardType() {
        // Values 10 and 11 are kept as they are, and any other value is recomputed. Message type 0
        // gives 10, or 13 when fat is 0.0 and resistance is 0; any other message type gives 12, or
        // 14 under the same zero test. For example, message type 1 with a fat of 18.5 gives 12,
        // and a later call recomputes it, because 12 is not one of the kept values.
        if(localCardType != 11 && localCardType != 10) {
            if (weightMessageType == 0) {
                localCardType = 10;
                
                if (getFat() == 0.0F && getResistance() == 0) {
                    localCardType = 13;
                }
                Logger.b("tubage", "initLocalCardType 是sm 类型："+ localCardType+" getfat:"+ getFat()+" resistance:"+getResistance());
                
            } else {
                localCardType = 12;
                
                if (getFat() == 0.0F && getResistance() == 0) {
                    localCardType = 14;
                }
            }
        }
      
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLocalCardType(int localCardType) {
        this.localCardType = localCardType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWeightMessageType(int weightMessageType) {
        this.weightMessageType = weightMessageType;
    }

}
