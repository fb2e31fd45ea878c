/*
 * Holds one user profile as an ORMLite row of table_03, with column names kept in public C_
 * constants. Fields with @DatabaseField are persisted. smsCode, the open* login fields, spanSize
 * and age have no annotation, so ORMLite leaves them out. A PUId of 0 marks the main user, and
 * isMainUser reads that rule. getAge works out the age from the yyyyMMdd birthday and caches it in
 * the age field. compareTo is a change check over chosen fields rather than an ordering, and
 * toString hides credential fields through mask.
 */
package com.fenvatia.haoqing.logic.bean;

import androidx.annotation.NonNull;

import app.date.DateUtils2;

import com.alibaba.fastjson.annotation.JSONField;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.io.Serializable;

/**
 * 用户数据 id 主键
 *
 */
@DatabaseTable(tableName = "table_03")
public class UserBase implements Serializable, Cloneable, Comparable<UserBase> {
    /**
     * ORMLite generates this primary key on insert. userId is a separate column whose default is
     * 0.
     */
    public static final String C_ID = "c-01";
    @DatabaseField(columnName = UserBase.C_ID, generatedId = true)
    private int id;

    public static final String C_USER_ID = "c-02";
    @DatabaseField(columnName = UserBase.C_USER_ID,defaultValue = "0")
    private int userId;

    public static final String C_BBSI = "c-03";

    public static final String C_USER_NAME = "c-04";
    @DatabaseField(width = 50, columnName = UserBase.C_USER_NAME)
    private String userName;

    public static final String C_PHONE_NO = "c-05";
    /**用户手机号*/
    @DatabaseField(width = 50, columnName = UserBase.C_PHONE_NO)
    private String phoneNo;

    /** 用户邮箱*/
    public static final String C_EMAIL = "c-06";

    /** 微博号*/
    public static final String C_WEIBO_NO = "c-07";

    /**微信号*/
    public static final String C_WEIXIN_NO = "c-08";

    /** QQ号*/
    public static final String C_QQ_NO = "c-09";

    /**
     * Holds whatever string the setter is given. toString shows only whether it is null.
     */
    public static final String C_PASSWORD = "c-10";
    /**密码*/
    @DatabaseField(columnName = UserBase.C_PASSWORD)
    private String password;

    public static final String C_STATUS = "c-11";
    @DatabaseField(columnName = UserBase.C_STATUS)
    private short status;

    /**
     * Short code for how the user registered. The column default is 1, and the class itself does
     * not read the code.
     */
    public static final String C_REGISTER_TYPE = "c-12";
    /** 用户注册方式*/
    @DatabaseField(defaultValue = "1", columnName = UserBase.C_REGISTER_TYPE)
    private short registerType;

    public static final String C_NICK_NAME = "c-13";

    public static final String C_REAL_NAME = "c-14";
    @DatabaseField(columnName = UserBase.C_REAL_NAME)
    private String realName;

    public static final String C_AVATAR_URL = "c-15";
    @DatabaseField(columnName = UserBase.C_AVATAR_URL)
    private String avatarUrl;

    /**
     * An object built in Java starts at 0 here, not at the column default 19900000. getAge leaves
     * its cached age alone for 0, because 0 fails its threshold test.
     */
    public static final String C_BIRTHDAY = "c-16";
    /** yyyyMMdd*/
    @DatabaseField(canBeNull = false, defaultValue = "19900000", columnName = UserBase.C_BIRTHDAY)
    private int birthday = 0;

    /**
     * Sex 1 also picks the larger fallback weight in getBasisWeightWithDefault. Any other value
     * takes the smaller one.
     */
    public static final String C_SEX = "c-17";
    @DatabaseField(canBeNull = false, defaultValue = "1", columnName = UserBase.C_SEX)
    private short sex = 1;

    public static final String C_UNIT = "c-18";
    /** 单位制*/
    @DatabaseField(canBeNull = false, defaultValue = "1", columnName = UserBase.C_UNIT)
    private short unit = 1;

    /**
     * A new Java object holds 0, while the column default is 170. Which value a row ends up with
     * depends on how it is created.
     */
    public static final String C_HEIGHT = "c-19";
    @DatabaseField(defaultValue = "170", canBeNull = false, columnName = UserBase.C_HEIGHT)
    private int height = 0;

    /**腰围*/
    public static final String C_WAISTLINE = "c-20";

    /**胸围*/
    public static final String C_BUST = "c-21";

    /**
     * getBasisWeightWithDefault treats exactly 0 here as unset and returns a fixed value instead.
     */
    public static final String C_BASIS_WEIGHT = "c-23";
    /**基础体重*/
    @DatabaseField(defaultValue = "0.0", columnName = UserBase.C_BASIS_WEIGHT)
    private float basisWeight = (float) 0.0;

    /**
     * The field is named firstFat but is stored under C_BASIS_FAT. Queries must use the constant,
     * not the field name.
     */
    public static final String C_BASIS_FAT = "c-24";
    /**基础脂肪*/
    @DatabaseField(defaultValue = "0.0", columnName = UserBase.C_BASIS_FAT)
    private float firstFat = (float) 0.0;

    public static final String C_FRIST_WEIGHT = "c-25";
    @DatabaseField(defaultValue = "0.0", columnName = UserBase.C_FRIST_WEIGHT)
    private float firstWeight = (float) 0.0;

    public static final String C_IS_SYNC_BLE = "c-26";
    /**是否已同步蓝牙*/
    @DatabaseField(columnName = UserBase.C_IS_SYNC_BLE)
    private boolean isSyncBle = false;

    public static final String C_IS_SYNC_CLOUD = "c-27";
    /**是否已同步云端*/
    @DatabaseField(columnName = UserBase.C_IS_SYNC_CLOUD)
    private boolean isSyncCloud = false;

    /**
     * 0 marks the main user, as isMainUser checks. Any other value points to the user this one is
     * related to.
     */
    public static final String C_PUID = "c-28";
    /**亲属关系对应的用户ID*/
    @DatabaseField(columnName = UserBase.C_PUID)
    private int PUId = 0;

    public static final String C_RELEVANCENAME = "c-29";
    /**关系*/
    @DatabaseField(columnName = UserBase.C_RELEVANCENAME)
    private short relevanceName = 0;

    public static final String C_DESCRIPTION = "c-30";
    @DatabaseField(columnName = UserBase.C_DESCRIPTION)
    private String description;

    public static final String C_INDEXIMAGEURL = "c-31";
    /**用户自定义背景图片*/
    @DatabaseField(columnName = UserBase.C_INDEXIMAGEURL)
    private String indexImgUrl;

    /**
     * Column cannot be null and defaults to 0. It is a short, and compareTo compares it.
     */
    public static final String C_EXITDEVICE = "c-32";
    @DatabaseField(columnName = UserBase.C_EXITDEVICE, canBeNull = false)
    private short exitDevice = 0;

    /**
     * addFamilyUseNum raises this by one, and setFamilyUseNum replaces it.
     */
    public static final String C_FAMILY_USE_NUM = "c-33";
    /** 用户使用过家庭设备的次数 */
    @DatabaseField(columnName = UserBase.C_FAMILY_USE_NUM)
    private int familyUseNum = 0;


    /** 用户手机验证码*/
    private String smsCode = "";


    /**
     * Epoch-style long with no unit fixed in this class. compareTo counts any difference here as a
     * change.
     */
    public static final String C_UPDATE_TIME = "c-39";
    @DatabaseField(columnName = UserBase.C_UPDATE_TIME)
    private long updateTime;

    /** 第三方登录id*/
    private String openId;
    /** 第三方登录类型*/
    private String openType;
    /** 第三方UnionId*/
    private String openUnionId;
    /** 第三方登录token*/
    private String openAccessToken;

    /**
     * Persisted in column c-41. toString prints it only through mask.
     */
    public static final String C_LOGIN_TOKEN = "c-41";
    /**appToken*/
    @DatabaseField(columnName = UserBase.C_LOGIN_TOKEN)
    private String loginToken;

    public static final String C_CREATE_TIME = "c-40";
    @DatabaseField(columnName = UserBase.C_CREATE_TIME)
    private long createTime;

    /**
     * isSetPassword is meant to hold IS_SET_PASSWORD_NO (0) or IS_SET_PASSWORD_YES (1). The setter
     * takes any int without checking.
     */
    public static final String C_IS_SET_PASSWORD = "c-42";
    public static final int IS_SET_PASSWORD_NO = 0;
    public static final int IS_SET_PASSWORD_YES = 1;
    /**0 未设置密码  1 设置密码*/
    @DatabaseField(columnName = UserBase.C_IS_SET_PASSWORD, defaultValue = "0")
    private int isSetPassword;

    /**
     * The whole permission list is kept as one string column. This class does not parse it.
     */
    public static final String C_GRANT_LIST = "c-43";
    /** 权限列表 */
    @DatabaseField(columnName = UserBase.C_GRANT_LIST)
    private String grantList;

    public static final String C_RANDOM_KEY = "c-35";
    @DatabaseField(columnName = UserBase.C_RANDOM_KEY)
    private String randomKey;

    public static final String C_ACCESS_TOKEN = "c-36";
    @JSONField(name = "accessToken")
    @DatabaseField(columnName = UserBase.C_ACCESS_TOKEN)
    private String accessToken;

    /**
     * Like accessToken: the fastjson key is refreshToken and the database column is c-37. toString
     * leaves this field out.
     */
    public static final String C_REFRESH_TOKEN = "c-37";
    @JSONField(name = "refreshToken")
    @DatabaseField(columnName = UserBase.C_REFRESH_TOKEN)
    private String refreshToken;

    public static final String C_BIND_INFO = "c-38";
    /**绑定信息*/
    @DatabaseField(columnName = UserBase.C_BIND_INFO)
    private String bindInfo;

    /**
     * Column cannot be null and defaults to an empty string. A Java object starts with null here
     * until it is set.
     */
    public static final String C_RELEVANCE_TXT = "c-44";
    @DatabaseField(canBeNull = false, defaultValue = "", columnName = UserBase.C_RELEVANCE_TXT)
    private String relevanceTxt;

    /**
     * Part of the compareTo change check, next to sex, so a changed sex time alone counts as a
     * change.
     */
    public static final String C_SEX_CHANGE_TIME = "c-45";

    // 用户修改性别时间
    @DatabaseField(columnName = C_SEX_CHANGE_TIME)
    private long sexChangeTime;

    /**
     * petMark takes IS_PET_FAMILY_USER (1) or IS_NORMAL_FAMILY_USER (2). The column defaults to 2
     * and cannot be null.
     */
    public static final String  C_IS_PET = "c-46";
    public static final int IS_PET_FAMILY_USER = 1;
    public static final int IS_NORMAL_FAMILY_USER = 2;
    @DatabaseField(defaultValue = "2", columnName = UserBase.C_IS_PET, canBeNull = false)
    private int petMark;

    /**
     * Not persisted. It is only stored and returned, for whatever layout sets it.
     */
    private int spanSize;

    /**
     * Not persisted. It starts at 20, and getAge overwrites it whenever the birthday passes its
     * check. Otherwise getAge returns the last value computed or set.
     */
    private int age = 20;

    /**
     * Changes only this object's counter. The stored row keeps the old count until the object is
     * written again.
     */
    public void addFamilyUseNum() {
        this.familyUseNum++;
    }

    /**
     * Object.clone makes a shallow copy. Every field is a primitive or a String, so the copy
     * shares no mutable state with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();    // 利用Object类的clone方法
    }

    public String getAccessToken() {
        return accessToken;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public int getPUId() {
        return PUId;
    }

    /**
     * Same rule as the PUId field: 0 means main user, anything else means a related member.
     */
    public boolean isMainUser() { // PUId 为 0 即主用户
        return PUId == 0;
    }

    public void setPUId(int PUId) {
        this.PUId = PUId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public boolean isSyncBle() {
        return isSyncBle;
    }

    public void setSyncBle(boolean syncBle) {
        isSyncBle = syncBle;
    }

    public boolean isSyncCloud() {
        return isSyncCloud;
    }

    public void setSyncCloud(boolean syncCloud) {
        isSyncCloud = syncCloud;
    }

    /**
     * True when both are null or when mStr1.equals(mStr2). A null first value against a non-null
     * second gives false, and so does a non-null first against a null second.
     */
    public boolean isTwoStringEqual(String mStr1, String mStr2) {
        if ((null != mStr1 && mStr1.equals(mStr2)) || (null == mStr1 && null == mStr2)) {
            return true;
        } else {
            return false;
        }
    }


    public void setExitDevice(short exitDevice) {
        this.exitDevice = exitDevice;
    }

    public String getIndexImgUrl() {
        return indexImgUrl;
    }

    public void setIndexImgUrl(String indexImgUrl) {
        this.indexImgUrl = indexImgUrl;
    }

    public short getRelevanceName() {
        return relevanceName;
    }

    public void setRelevanceName(short relevanceName) {
        this.relevanceName = relevanceName;
    }

    public short getExitDevice() {
        return exitDevice;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Has a side effect: each call that passes the birthday check writes the result into the age
     * field. toString prints that field.
     */
    public int getAge() {
        // Subtracting 1000000 lowers the year part of today's yyyyMMdd number by 100. For today
        // 20300615 the threshold is 19300615, so only birthdays within the last hundred years are
        // used, and 0 is skipped.
        if (birthday > DateUtils2.getTodayNum() - 1000000) {
            // Year difference only. For birthday 19960820 in the year 2030 this gives 2030 − 1996
            // = 34.
            age = DateUtils2.getYearNum()-DateUtils2.getYear(DateUtils2.parse2(String.valueOf(birthday), EnumDateFormatter.DATE_NUM));
            // Month and day are compared, so in June the example above drops to 33. A
            // birthday later in the current month is not yet reached.
            if (DateUtils2.getTodayNum() % 10000 < birthday % 10000){
                age--;
            }
            // Keeps the result at 1 or more. A birthday later than today, say 20301201 on
            // 20300615, would give 0, then −1, and is lifted to 1.
            age = age < 1 ? 1 : age;
        }
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public short getSex() {
        return sex;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public short getUnit() {
        return unit;
    }

    public void setUnit(short unit) {
        this.unit = unit;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setFirstFat(float firstFat) {
        this.firstFat = firstFat;
    }

    public float getFirstFat() {
        return firstFat;
    }

    public float getFirstWeight() {
        return firstWeight;
    }

    public void setFirstWeight(float firstWeight) {
        this.firstWeight = firstWeight;
    }

    public float getBasisWeight() {
        return basisWeight;
    }

    public void setBasisWeight(float basisWeight) {
        this.basisWeight = basisWeight;
    }

    /**
     * A basis weight of 0 counts as unset: sex 1 gets 75, every other sex value 58.
     */
    public float getBasisWeightWithDefault() {
        if (getBasisWeight() == 0) {
            return getSex() == 1 ? 75f : 58f;
        }
        return getBasisWeight();
    }

    /**
     * 描述: 获取注册类型
     */
    public short getRegisterType() {
        return registerType;
    }

    public void setRegisterType(short registerType) {
        this.registerType = registerType;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }


    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getBirthday() {
        return birthday;
    }

    public void setBirthday(int birthday) {
        this.birthday = birthday;
    }

    public short getStatus() {
        return status;
    }

    public void setStatus(short status) {
        this.status = status;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public int getFamilyUseNum() {
        return familyUseNum;
    }

    public void setFamilyUseNum(int familyUseNum) {
        this.familyUseNum = familyUseNum;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getOpenType() {
        return openType;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public String getOpenUnionId() {
        return openUnionId;
    }

    public void setOpenUnionId(String openUnionId) {
        this.openUnionId = openUnionId;
    }

    public String getOpenAccessToken() {
        return openAccessToken;
    }

    public void setOpenAccessToken(String openAccessToken) {
        this.openAccessToken = openAccessToken;
    }

    public int getIsSetPassword() {
        return isSetPassword;
    }

    public void setIsSetPassword(int isSetPassword) {
        this.isSetPassword = isSetPassword;
    }

    public String getGrantList() {
        return grantList;
    }

    public void setGrantList(String grantList) {
        this.grantList = grantList;
    }

    public String getRandomKey() {
        return randomKey;
    }

    public void setRandomKey(String randomKey) {
        this.randomKey = randomKey;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    @Override
    public String toString() {
        // Prints the cached age field, not getAge, so it may show a stale or default 20.
        // refreshToken, randomKey, grantList, bindInfo, the open* fields, isSetPassword and
        // sexChangeTime are not printed.
        return "UserBase [id=" + id + ", userId=" + userId + ", userName="
                + userName + ", phoneNo=" + phoneNo + ", password=" + mask(password)
                + ", status=" + status + ", registerType=" + registerType
                + ", realName=" + realName + ", avatarUrl=" + avatarUrl + ", birthday="
                + birthday + ", sex=" + sex + ", unit=" + unit + ", height=" + height
                + " updateTime=" + updateTime + ""
                + ",   basisWeight=" + basisWeight + ", firstFat=" + firstFat + ", fristWeight=" + firstWeight
                + ",relevanceName=" + relevanceName + ", age=" + age
                + ", puid=" + PUId + ", description=" + description
                + ", indexImgUrl=" + indexImgUrl + ", exitDevice=" + exitDevice
                + ", smsCode=" + mask(smsCode) + ", loginToken=" + mask(loginToken)
                + ", createTime=" + createTime + ", accessToken=" + mask(accessToken)
                + ", relevanceTxt=" + relevanceTxt + ", petMark=" + petMark +
                "]";
    }

    /**
     * Shows only whether a value is present: "null" for null and "***" for anything else,
     * including an empty string.
     */
    private static String mask(String value) {
        return value == null ? "null" : "***";
    }

    public String getBindInfo() {
        return bindInfo;
    }

    public void setBindInfo(String bindInfo) {
        this.bindInfo = bindInfo;
    }

    /**
     * Checks the listed fields for a change rather than ordering users. The strings go through
     * isTwoStringEqual, where two nulls match.
     */
    @Override
    public int compareTo(@NonNull UserBase another) {
        // phoneNo, password, tokens, randomKey, bindInfo, grantList, petMark, relevanceTxt,
        // familyUseNum and the sync flags are left out, so a difference in any of these reports no
        // change. A field added to the profile must be added here to be detected.
        boolean changed = !(userId == another.getUserId() &&
                isTwoStringEqual(userName, another.getUserName()) &&
                status == another.getStatus() &&
                registerType == another.getRegisterType() &&
                isTwoStringEqual(realName, another.getRealName()) &&
                birthday == another.getBirthday() &&
                sex == another.getSex() &&
                sexChangeTime == another.getSexChangeTime() &&
                unit == another.getUnit() &&
                height == another.getHeight() &&
                firstFat == another.getFirstFat() &&
                basisWeight == another.getBasisWeight() &&
                firstWeight == another.getFirstWeight() &&
                PUId == another.getPUId() &&
                relevanceName == another.getRelevanceName() &&
                exitDevice == another.getExitDevice() &&
                updateTime == another.getUpdateTime() &&
                createTime == another.getCreateTime() &&
                isTwoStringEqual(avatarUrl, another.getAvatarUrl()) &&
                isTwoStringEqual(description, another.getDescription()) &&
                isTwoStringEqual(indexImgUrl, another.getIndexImgUrl())
        );
        // Only 1 (a difference) or 0 (none) is returned, never a negative value.
        return changed ? 1 : 0;
    }

    public int getPetMark() {
        return petMark;
    }

    public void setPetMark(int petMark) {
        this.petMark = petMark;
    }

    public long getSexChangeTime() {
        return sexChangeTime;
    }

    public void setSexChangeTime(long sexChangeTime) {
        this.sexChangeTime = sexChangeTime;
    }

    public void setSex(short sex) {
        this.sex = sex;
    }

    public String getRelevanceTxt() {
        return relevanceTxt;
    }

    public void setRelevanceTxt(String relevanceTxt) {
        this.relevanceTxt = relevanceTxt;
    }
}
