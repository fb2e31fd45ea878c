/*
 * Maps a signed-in user's profile to one row of an ORMLite table, with each column name kept as a
 * public constant so queries can name a column without repeating its string. A row is usually
 * filled by toLogUser from a UserBase, which copies the profile, stamps the current time and
 * blanks the user name and password; ORMLite then persists it through the annotated fields.
 * Getters and setters expose each column, and clone gives a shallow field-by-field copy.
 */
package com.fenvatia.haoqing.logic.bean;

import androidx.annotation.NonNull;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * ORMLite needs a no-argument constructor to build the objects it reads back; the class declares
 * no constructor, so the implicit default one serves that role.
 */
@DatabaseTable(tableName = "table_22")
public class LoginUser implements Serializable, Cloneable, Comparable<LoginUser> {
    /**
     * 用户id列名
     */
    public static final String C_ID = "c-01";

    /**
     * 用户userId列名
     */
    public static final String C_USER_ID = "c-02";

    /**
     * 用户名
     */
    public static final String C_USER_NAME = "c-03";

    /**
     * 用户电话
     */
    public static final String C_PHONE_NO = "c-04";

    /**
     * 注册类型
     */
    public static final String C_LOGIN_TYPE = "c-05";

    /**
     * 用户真实姓名
     */
    public static final String C_REAL_NAME = "c-06";

    /**
     * 用户头像
     */
    public static final String C_AVATAR_URL = "c-07";

    /**
     * 登录时间
     */
    public static final String C_LOGIN_TIME = "c-08";

    /**
     * 用户性别
     */
    public static final String C_USER_SEX = "c-09";

    /**
     * 二次验证密码
     */
    public static final String C_PASSWORD = "c-10";

    /**
     * 登录令牌
     */
    public static final String C_LOGIN_TOKEN = "c-11";

    // 主键id
    @DatabaseField(columnName = C_ID, generatedId = true)
    private int id;

    /**
     * The column default of 0 matches the Java default of an int field that has not been set.
     */
    @DatabaseField(columnName = C_USER_ID, defaultValue = "0")
    private int userId;


    @DatabaseField(columnName = C_USER_NAME, width = 50)
    private String userName;

    @DatabaseField(columnName = C_PHONE_NO, width = 50)
    private String phoneNo;

    @DatabaseField(columnName = C_LOGIN_TYPE, defaultValue = "1")
    private short loginType;

    @DatabaseField(columnName = C_REAL_NAME)
    private String realName;

    @DatabaseField(columnName = C_AVATAR_URL)
    private String avatarUrl;

    //    登录时间
    @DatabaseField(columnName = C_LOGIN_TIME)
    private long loginTime;

    /**
     * Initialising sex to 1 keeps new objects in step with the NOT NULL column default, so a row
     * written before setSex is called still stores 1.
     */
    @DatabaseField(columnName = C_USER_SEX, canBeNull = false, defaultValue = "1")
    private short sex = 1;


    //    二次验证密码
    @DatabaseField(columnName = C_PASSWORD)
    private String password;

    //    登录令牌
    @DatabaseField(columnName = C_LOGIN_TOKEN)
    private String loginToken;


    @Override
    public int compareTo(@NonNull LoginUser another) {
        return 0;
    }

    /**
     * Because the class implements Cloneable, Object.clone does not throw here; the copy is
     * shallow and shares the same String references, which works because Strings are immutable.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getId() {
        return id;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public short getLoginType() {
        return loginType;
    }

    public String getPassword() {
        return password;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getRealName() {
        return realName;
    }

    public short getSex() {
        return sex;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public void setLoginType(short loginType) {
        this.loginType = loginType;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSex(short sex) {
        this.sex = sex;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * 转化成log用的缓存bean
     *
     * @param userBase 用户信息
     */
    public void toLogUser(UserBase userBase) {
        // id is left untouched, so an object already loaded from the table keeps its primary key
        // and can be updated in place rather than inserted as a new row.
        userId = userBase.getUserId();
        phoneNo = userBase.getPhoneNo();
        sex = userBase.getSex();
        // userName is set to an empty string rather than null, and is not taken from userBase;
        // password below is treated the same way.
        userName = "";
        realName = userBase.getRealName();
        avatarUrl = userBase.getAvatarUrl();
        // The login type column receives the user's register type from userBase.
        loginType = userBase.getRegisterType();
        // Login time is wall-clock milliseconds since the epoch at the moment of conversion, not a
        // time supplied by userBase.
        loginTime = System.currentTimeMillis();
        password = "";
        loginToken = userBase.getLoginToken();
    }

    /**
     * Builds a one-line description of every field for logging, including the stored password and
     * login token values; null fields print as "null".
     */
    @Override
    public String toString() {
        return "UserBase [id=" + id + ", userId=" + userId + ", userName=" + userName + ", phoneNo=" + phoneNo + ", realName=" + realName
                + ", avatarUrl=" + avatarUrl + ", loginTime=" + loginTime + ", sex=" + sex + ", password" + password + ", loginToken" + loginToken + "]";
    }
}
