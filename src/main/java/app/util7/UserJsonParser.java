/*
 * Builds a UserBase from a server JSON object and returns an empty one for null input. Numeric
 * fields are mostly read as strings and parsed with a fallback of 0. Optional text fields are
 * copied only when StringUtil.hasValue accepts them, so missing keys leave the UserBase defaults
 * in place.
 */
package app.util7;

import com.fenvatia.haoqing.logic.bean.UserBase;

import org.json.JSONObject;

import app.date.StringUtil;

public class UserJsonParser {

    public static UserBase parseUserBase(JSONObject json) {
        UserBase data = new UserBase();
        if (json == null) {
            return data;
        }
        // optInt gives 0 for a missing or non-numeric id.
        data.setUserId(json.optInt("id", 0));
        if (StringUtil.hasValue(json.optString("password"))) {
            data.setPassword(json.optString("password"));
        }
        if (StringUtil.hasValue("isSetPassword")) {
            data.setIsSetPassword(json.optInt("isSetPassword"));
        }
        // Reading through optString accepts both JSON numbers and numeric strings, because
        // optString turns a number into its text. Anything parseShort rejects becomes 0.
        data.setStatus(StringUtil.parseShort(json.optString("status"), (short) 0));
        if (StringUtil.hasValue(json.optString("avatarUrl"))) {
            data.setAvatarUrl(json.optString("avatarUrl"));
        }
        data.setFirstFat(StringUtil.parseFloat(json.optString("firstFat"), 0f));
        data.setBasisWeight(StringUtil.parseFloat(json.optString("basisWeight"), 0f));
        data.setBirthday(json.optInt("birthday", 0));
        data.setFirstWeight(StringUtil.parseFloat(json.optString("firstWeight"), 0f));
        data.setHeight(json.optInt("height", 0));
        data.setFirstWeight(StringUtil.parseFloat(json.optString("firstWeight"), 0f));
        if (StringUtil.hasValue(json.optString("description"))) {
            data.setDescription(json.optString("description"));
        }
        if (StringUtil.hasValue(json.optString("indexImgUrl"))) {
            data.setIndexImgUrl(json.optString("indexImgUrl"));
        }
        if (StringUtil.hasValue(json.optString("phoneNo"))) {
            data.setPhoneNo(json.optString("phoneNo"));
        }
        if (StringUtil.hasValue(json.optString("realName"))) {
            data.setRealName(json.optString("realName"));
        }
        if (StringUtil.hasValue(json.optString("accessToken"))) {
            data.setAccessToken(json.optString("accessToken"));
        }
        if (StringUtil.hasValue(json.optString("refreshToken"))) {
            data.setRefreshToken(json.optString("refreshToken"));
        }
        if (StringUtil.hasValue(json.optString("randomKey"))) {
            data.setRandomKey(json.optString("randomKey"));
        }
        if (StringUtil.hasValue(json.optString("loginToken"))) {
            data.setLoginToken(json.optString("loginToken"));
        }
        data.setRegisterType(StringUtil.parseShort(json.optString("registerType"), (short) 0));
        data.setSex(StringUtil.parseShort(json.optString("sex"), (short) 0));
        data.setStatus(StringUtil.parseShort(json.optString("status"), (short) 0));
        data.setUnit(StringUtil.parseShort(json.optString("unit"), (short) 0));
        // Unlike the other text fields, userName is set to an empty string instead of being left
        // at its default when absent.
        if (StringUtil.hasValue(json.optString("userName"))) {
            data.setUserName(json.optString("userName"));
        } else {
            data.setUserName("");
        }
        // The JSON key here is lower-case bindinfo, while the setter is setBindInfo.
        if (StringUtil.hasValue(json.optString("bindinfo"))) {
            data.setBindInfo(json.optString("bindinfo"));
        }
        if (StringUtil.hasValue(json.optString("grantList"))) {
            data.setGrantList(json.optString("grantList"));
        }
        data.setUpdateTime(json.optLong("updateTime", 0L));
        data.setCreateTime(json.optLong("createTime", 0L));
        // optInt without a default gives 0 when puId is missing, and getEffectiveUId reads a 0
        // parent id as having no parent.
        data.setPUId(json.optInt("puId"));
        // optString turns a JSON null into the text "null", so this check skips relevanceName when
        // it is absent or null and leaves the default.
        if (json.has("relevanceName") && !json.optString("relevanceName").equals("null")) {
            data.setRelevanceName(StringUtil.parseShort(json.optString("relevanceName"), (short) 0));
        }
        // The value is read from the key existDevice and stored through setExitDevice.
        data.setExitDevice(StringUtil.parseShort(json.optString("existDevice"), (short) 0));
        data.setSexChangeTime(json.optLong("sexChangeTime", 0));
        return data;
    }
}
