/*
 * Maps one user profile to the ORMLite table table_03, with each persisted field bound to a column
 * name held in a C_ constant. Fields without @DatabaseField (age, smsCode, the open* fields,
 * spanSize) exist only in memory. Most methods are plain accessors. getAge derives age from the
 * yyyyMMdd birthday and caches it in the age field, and getBasisWeightWithDefault substitutes a
 * per-sex weight for zero. getBleUserbase packs a subset of fields into a BleUserInfo, and
 * compareTo tests a fixed list of profile fields for equality rather than ordering users.
 */
package com.fenvatia.scale.logic.bean;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.io.Serializable;

@DatabaseTable(tableName = "table_03")
public class UserBase implements Serializable, Cloneable, Comparable<UserBase> {
    /**
     * These values are the stored column names, so changing one breaks reads of any table already
     * created under the old name.
     */
    public static final String C_ID = "c-01";
    public static final String C_USER_ID = "c-02";
    public static final String C_BBSI = "c-03";
    public static final String C_USER_NAME = "c-04";
    public static final String C_PHONE_NO = "c-05";
    public static final String C_EMAIL = "c-06";
    public static final String C_WEIBO_NO = "c-07";
    public static final String C_WEIXIN_NO = "c-08";
    public static final String C_QQ_NO = "c-09";
    public static final String C_PASSWORD = "c-10";
    public static final String C_STATUS = "c-11";
    public static final String C_REGISTER_TYPE = "c-12";
    public static final String C_NICK_NAME = "c-13";
    public static final String C_REAL_NAME = "c-14";
    public static final String C_AVATAR_URL = "c-15";
    public static final String C_BIRTHDAY = "c-16";
    /** 性别 1男2女 */
    public static final String C_SEX = "c-17";
    public static final String C_UNIT = "c-18";
    public static final String C_HEIGHT = "c-19";
    public static final String C_WAISTLINE = "c-20";
    public static final String C_BUST = "c-21";
    public static final String C_BASIS_FAT = "c-24";
    public static final String C_BASIS_WEIGHT = "c-23";
    public static final String C_FRIST_WEIGHT = "c-25";
    public static final String C_IS_SYNC_BLE = "c-26";
    public static final String C_IS_SYNC_CLOUD = "c-27";
    public static final String C_PUID = "c-28";
    public static final String C_RELEVANCENAME = "c-29";
    public static final String C_DESCRIPTION = "c-30";
    public static final String C_INDEXIMAGEURL = "c-31";
    public static final String C_EXITDEVICE = "c-32";
    public static final String C_FAMILY_USE_NUM = "c-33";
    public static final String C_RANDOM_KEY = "c-35";
    public static final String C_ACCESS_TOKEN = "c-36";
    public static final String C_REFRESH_TOKEN = "c-37";
    public static final String C_BIND_INFO = "c-38";
    public static final String C_UPDATE_TIME = "c-39";
    public static final String C_CREATE_TIME = "c-40";
    public static final String C_LOGIN_TOKEN = "c-41";
    public static final String C_IS_SET_PASSWORD = "c-42";
    public static final String C_GRANT_LIST = "c-43";
    public static final String C_RELEVANCE_TXT = "c-44";
    public static final String C_SEX_CHANGE_TIME = "c-45";
    public static final String C_IS_PET = "c-46";
    public static final int IS_SET_PASSWORD_YES = 1; // 设置了密码
    public static final int IS_SET_PASSWORD_NO = 0; // 没有设置密码

    /**
     * ORMLite builds objects for rows read from the table through this no-argument constructor, so
     * it must stay even if other constructors are added.
     */
    public UserBase() {
    }

    /**
     * Changes only the in-memory count; the familyUseNum column changes only when the object is
     * next written through the DAO.
     */
    public void addFamilyUseNum() {
        familyUseNum++;
    }

    /**
     * The database assigns id on insert, so it reads 0 on an object not yet created; it is the
     * local row key, separate from userId.
     */
    @DatabaseField(columnName = C_ID, generatedId = true)
    private int id;
    @DatabaseField(columnName = C_USER_ID, defaultValue = "0")
    private int userId;
    @DatabaseField(columnName = C_USER_NAME, width = 50)
    private String userName;
    @DatabaseField(columnName = C_PHONE_NO, width = 50)
    private String phoneNo;
    @DatabaseField(columnName = C_PASSWORD)
    private String password;
    @DatabaseField(columnName = C_STATUS)
    private short status;
    @DatabaseField(columnName = C_REGISTER_TYPE, defaultValue = "1")
    private short registerType;
    @DatabaseField(columnName = C_REAL_NAME)
    private String realName;
    @DatabaseField(columnName = C_AVATAR_URL)
    private String avatarUrl;

    /**
     * The column default applies only at the database level. A new object starts with birthday 0,
     * which fails getAge's range check, so age stays at its held value until a real yyyyMMdd date
     * is set.
     */
    @DatabaseField(columnName = C_BIRTHDAY, defaultValue = "19900000", canBeNull = false)
    private int birthday = 0;
    /**
     * Starts at 1 in memory, matching the column default, so getBasisWeightWithDefault falls back
     * to 75 for a user whose sex was never set.
     */
    @DatabaseField(columnName = C_SEX, defaultValue = "1", canBeNull = false)
    private short sex = 1;

    @DatabaseField(columnName = C_SEX_CHANGE_TIME)
    private long sexChangeTime;

    @DatabaseField(columnName = C_UNIT, defaultValue = "1", canBeNull = false)
    private short unit = 1;
    /**
     * Same split as birthday: the column default is 170, but a new object holds height 0 until
     * set, and getBleUserbase passes that value on unchanged.
     */
    @DatabaseField(columnName = C_HEIGHT, defaultValue = "170", canBeNull = false)
    private int height = 0;
    /**
     * firstFat is stored under the C_BASIS_FAT column; the field and constant names differ, so
     * keep this pairing when renaming either side.
     */
    @DatabaseField(columnName = C_BASIS_FAT, defaultValue = "0.0")
    private float firstFat = 0;
    @DatabaseField(columnName = C_BASIS_WEIGHT, defaultValue = "0.0")
    private float basisWeight = 0;
    @DatabaseField(columnName = C_FRIST_WEIGHT, defaultValue = "0.0")
    private float firstWeight = 0;

    /** 用户是否同步蓝牙 */
    @DatabaseField(columnName = C_IS_SYNC_BLE)
    private boolean isSyncBle = false;
    /** 用户是否同步到云 */
    @DatabaseField(columnName = C_IS_SYNC_CLOUD)
    private boolean isSyncCloud = false;
    /** 用户所属的主用户PUID */
    @DatabaseField(columnName = C_PUID)
    private int PUId = 0;
    /**
     * 用户的关系
     */
    @DatabaseField(columnName = C_RELEVANCENAME)
    private short relevanceName = 0;
    @DatabaseField(columnName = C_EXITDEVICE, canBeNull = false)
    private short exitDevice = 0;

    /**
     * Not a column. Age starts at 20, and getAge returns it when birthday fails its range check.
     * Each call that passes the check overwrites it, so setAge only matters while birthday stays
     * out of range.
     */
    private int age = 20;

    /**
     * Held only in memory, and starts as an empty string rather than null.
     */
    private String smsCode = "";

    @JSONField(name = "accessToken")
    @DatabaseField(columnName = C_ACCESS_TOKEN)
    private String accessToken;

    @JSONField(name = "refreshToken")
    @DatabaseField(columnName = C_REFRESH_TOKEN)
    private String refreshToken;

    @DatabaseField(columnName = C_RANDOM_KEY)
    private String randomKey;

    @DatabaseField(columnName = C_DESCRIPTION)
    private String description; // 简介

    @DatabaseField(columnName = C_INDEXIMAGEURL)
    private String indexImgUrl; // 首页图片

    @DatabaseField(columnName = C_UPDATE_TIME)
    private long updateTime;

    @DatabaseField(columnName = C_CREATE_TIME)
    private long createTime;

    @DatabaseField(columnName = C_LOGIN_TOKEN)
    private String loginToken;

    /**
     * An annotation default must be a compile-time constant String, so IS_SET_PASSWORD_NO + ""
     * folds to "0" here; the field itself also starts at 0.
     */
    @DatabaseField(columnName = C_IS_SET_PASSWORD, defaultValue = IS_SET_PASSWORD_NO + "")
    private int isSetPassword;

    @DatabaseField(columnName = C_BIND_INFO)
    private String bindInfo;

    /**
     * 某个User拥有的权限list
     */
    @DatabaseField(columnName = C_GRANT_LIST)
    private String grantList;

    @DatabaseField(columnName = C_FAMILY_USE_NUM)
    private int familyUseNum;

    @DatabaseField(canBeNull = false, columnName = C_RELEVANCE_TXT, defaultValue = "")
    private String relevanceTxt; // 与主账号的关系(自定义)

    @DatabaseField(canBeNull = false, columnName = C_IS_PET, defaultValue = "2")
    private int petMark; // 宠物小标签

    private String openId; // openId openType openUnionId openAccessToken
    private String openType;
    private String openUnionId;
    private String openAccessToken;

    private int spanSize;

    public boolean isSyncBle() {
        return isSyncBle;
    }

    public void setSyncBle(boolean isSyncBle) {
        this.isSyncBle = isSyncBle;
    }

    public boolean isSyncCloud() {
        return isSyncCloud;
    }

    public void setSyncCloud(boolean isSyncCloud) {
        this.isSyncCloud = isSyncCloud;
    }

    public int getPUId() {
        return PUId;
    }

    public void setPUId(int pUId) {
        PUId = pUId;
    }

    public short getRelevanceName() {
        return relevanceName;
    }

    public void setRelevanceName(short relevanceName) {
        this.relevanceName = relevanceName;
    }

    /**
     * 返回true代表当前user是主用户(PUId == 0).
     */
    public boolean isMainUser() {
        return PUId == 0;
    }

    public short getExitDevice() {
        return exitDevice;
    }

    public void setExitDevice(short exitDevice) {
        this.exitDevice = exitDevice;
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

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public short getStatus() {
        return status;
    }

    public void setStatus(short status) {
        this.status = status;
    }

    public short getRegisterType() {
        return registerType;
    }

    public void setRegisterType(short registerType) {
        this.registerType = registerType;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getBirthday() {
        return birthday;
    }

    public void setBirthday(int birthday) {
        this.birthday = birthday;
    }

    public short getSex() {
        return sex;
    }

    public void setSex(short sex) {
        this.sex = sex;
    }

    public long getSexChangeTime() {
        return sexChangeTime;
    }

    public void setSexChangeTime(long sexChangeTime) {
        this.sexChangeTime = sexChangeTime;
    }

    public short getUnit() {
        return unit;
    }

    public void setUnit(short unit) {
        this.unit = unit;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public float getFirstFat() {
        return firstFat;
    }

    public void setFirstFat(float firstFat) {
        this.firstFat = firstFat;
    }

    public float getBasisWeight() {
        return basisWeight;
    }

    public void setBasisWeight(float basisWeight) {
        this.basisWeight = basisWeight;
    }

    /**
     * Substitutes a fallback only when the stored basisWeight is exactly 0. Sex 1 gives 75 and any
     * other sex value gives 58: basisWeight 0 with sex 2 returns 58, while basisWeight 0.1 is
     * returned as is.
     */
    public float getBasisWeightWithDefault() {
        if (getBasisWeight() == 0) {
            return getSex() == 1 ? 75f : 58f;
        }
        return getBasisWeight();
    }

    public float getFirstWeight() {
        return firstWeight;
    }

    public void setFirstWeight(float firstWeight) {
        this.firstWeight = firstWeight;
    }

    /**
     * Object.clone copies every field, and all of them are primitives or immutable Strings, so the
     * copy shares no mutable state with the source.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public String toString() {
        return "UserBase [id=" + id + ", userId=" + userId + ", userName=" + userName + ", phoneNo=" + phoneNo + ", password="
                + password + ", status=" + status + ", registerType=" + registerType + ", realName=" + realName + ", avatarUrl="
                + avatarUrl + ", birthday=" + birthday + ", sex=" + sex + ", unit=" + unit + ", height=" + height + " updateTime="
                + updateTime + ",   basisWeight=" + basisWeight + ", firstFat=" + firstFat + ", fristWeight=" + firstWeight
                + ",relevanceName=" + relevanceName + ", age=" + age + ", puid=" + PUId
                + ", description=" + description + ", indexImgUrl=" + indexImgUrl + ", exitDevice=" + exitDevice + ", smsCode="
                + smsCode + ", loginToken=" + loginToken + ", createTime=" + createTime + ", accessToken=" + accessToken + ", relevanceTxt=" + relevanceTxt + ", petMark=" + petMark + "]";
    }

    /**
     * Recomputes age on each call from birthday and today's date via DateUtils2, and stores the
     * result in the age field before returning it. A birthday outside the range check leaves the
     * last stored age untouched.
     */
    public int getAge() {
        // 生日为yyyyMMdd格式，只计算近100年内的生日
        if (birthday > DateUtils2.getCurrentDateNum() - 1000000) {
            // In the check above, subtracting 1000000 lowers only the yyyy part of the date
            // number, so it reaches back exactly 100 years. The first estimate is the plain
            // difference of calendar years, e.g. birth year Y and current year Y+34 give 34.
            age = DateUtils2.getCurrentYear() - DateUtils2.getYear(DateUtils2.parseDate(birthday + "", EnumDateFormatter.DATE_NUM));
            // % 10000 keeps the MMdd part. If today's MMdd is 615 and the birthday's is 620, the
            // birthday hasn't come yet this year and one year is taken off; on the birthday itself
            // nothing is subtracted.
            if (DateUtils2.getCurrentDateNum() % 10000 < birthday % 10000) {
                age = age - 1;
            }
            // Clamps to a minimum of 1, so a birthday within the past year, or a future one still
            // inside the range check, yields 1 rather than 0 or a negative.
            if (age < 1) {
                age = 1;
            }
        }
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setIndexImgUrl(String indexImgUrl) {
        this.indexImgUrl = indexImgUrl;
    }

    public String getIndexImgUrl() {
        return indexImgUrl;
    }

    public void setRandomKey(String randomKey) {
        this.randomKey = randomKey;
    }

    public String getRandomKey() {
        return randomKey;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    /**
     * Builds a new BleUserInfo on each call. Age goes through getAge, so calling this also
     * refreshes the age field, while basisWeight is copied raw without the
     * getBasisWeightWithDefault fallback.
     */
    public BleUserInfo getBleUserbase() {
        BleUserInfo userInfo = new BleUserInfo();
        userInfo.setAge(getAge());
        userInfo.setUnit(unit);
        userInfo.setUserId(userId);
        userInfo.setBasisWeight(basisWeight);
        userInfo.setSex(sex);
        userInfo.setSyncBle(isSyncBle);
        userInfo.setHeight(height);
        return userInfo;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public String getBindInfo() {
        return bindInfo;
    }

    public void setBindInfo(String bindInfo) {
        this.bindInfo = bindInfo;
    }

    public String getGrantList() {
        return grantList;
    }

    public void setGrantList(String grantList) {
        this.grantList = grantList;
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

    public String getRelevanceTxt() {
        return relevanceTxt;
    }

    public void setRelevanceTxt(String relevanceTxt) {
        this.relevanceTxt = relevanceTxt;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public int getPetMark() {
        return petMark;
    }

    public void setPetMark(int petMark) {
        this.petMark = petMark;
    }

    /**
     * Null-aware string equality: two nulls count as equal and a null against a non-null as
     * different, e.g. (null, "a") and ("a", null) both give false.
     */
    public boolean isTwoStringEqual(String str1, String str2) {
        if (str1 != null && str1.equals(str2)) {
            return true;
        } else if (str1 == null && str2 == null) {
            return true;
        }
        return false;
    }

    /**
     * Returns 0 only when every listed field matches and 1 otherwise, never a negative value, so
     * it answers same-or-different rather than defining a sort order. Fields left out, such as id,
     * phoneNo, password, the tokens, the sync flags, familyUseNum, relevanceTxt and petMark, never
     * affect the result. Floats are compared with ==, so 0.0 and -0.0 match while NaN never
     * matches itself.
     */
    @Override
    public int compareTo(@NonNull  UserBase userBase) {
        // String fields are compared through isTwoStringEqual, which tolerates null on both
        // sides.
        boolean isSame = userId == userBase.getUserId() &&
                isTwoStringEqual(userName, userBase.getUserName()) &&
                status == userBase.getStatus() &&
                registerType == userBase.getRegisterType() &&
                isTwoStringEqual(realName, userBase.getRealName()) &&
                birthday == userBase.getBirthday() &&
                sex == userBase.getSex() &&
                sexChangeTime == userBase.getSexChangeTime() &&
                unit == userBase.getUnit() &&
                height == userBase.getHeight() &&
                firstFat == userBase.getFirstFat() &&
                basisWeight == userBase.getBasisWeight() &&
                firstWeight == userBase.getFirstWeight() &&
                PUId == userBase.getPUId() &&
                relevanceName == userBase.getRelevanceName() &&
                exitDevice == userBase.getExitDevice() &&
                updateTime == userBase.getUpdateTime() &&
                createTime == userBase.getCreateTime() &&
                isTwoStringEqual(avatarUrl, userBase.getAvatarUrl()) &&
                isTwoStringEqual(description, userBase.getDescription()) &&
                isTwoStringEqual(indexImgUrl, userBase.getIndexImgUrl());
        if (isSame) {
            return 0;
        }

        return 1;
    }
}
