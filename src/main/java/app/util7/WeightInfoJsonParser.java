/*
 * Converts a JSON array of server weight records into WeightInfo objects, one per element and in
 * array order. Each record gets local id 0 and is marked as synced to the cloud. Body-composition
 * numbers are mostly parsed from their string form with 0 as the fallback, and times are parsed by
 * DateUtils2 with the DATE_TIME_STR pattern. A nested heightAndAge JSON string supplies user
 * height and age, and heart rate comes from HeartRateParser applied to the c2 field.
 */
package app.util7;

import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.date.DateUtils2;
import app.date.StringUtil;

/***
 * 体重数据转换
 */
public class WeightInfoJsonParser {

    /***
     * weight record list
     * @param recordArray
     * @param flag
     */
    public static List<WeightInfo> parseWeightInfoList(JSONArray recordArray, Integer flag)
            throws
            JSONException {

        // An empty array gives an empty list. A null array throws on length().
        List<WeightInfo> weightInfoList = new ArrayList<WeightInfo>();

        for (int i = 0; i < recordArray.length(); ++i) {
            // Every element must be a JSON object. Anything else fails the cast with
            // ClassCastException and aborts the whole list.
            JSONObject object = (JSONObject) recordArray.get(i);
            WeightInfo weightInfo = new WeightInfo();
            // The local id is set to 0, and the record's objRow number goes into weightId instead.
            weightInfo.setId(0L);
            weightInfo.setWeightId(object.optInt("objRow", 0));
            weightInfo.setUserId(object.optInt("userId", 0));
            weightInfo.setFat(StringUtil.parseFloat(object.optString("fat"), 0f));
            weightInfo.setBmi(StringUtil.parseFloat(object.optString("bmi"), 0f));
            weightInfo.setBone(StringUtil.parseFloat(object.optString("bone"), 0f));
            weightInfo.setBmr(StringUtil.parseFloat(object.optString("bmr"), 0f));
            // createTime and syncTime below share the same date pattern.
            weightInfo.setCreateTime(DateUtils2.parse2(object.optString("createTime"),
                    EnumDateFormatter.DATE_TIME_STR));
            if (StringUtil.hasValue(object.optString("deviceName"))) {
                weightInfo.setDeviceName(object.optString("deviceName"));
            }
            if (StringUtil.hasValue(object.optString("deviceNo"))) {
                weightInfo.setDeviceNo(object.optString("deviceNo"));
            }
            if (StringUtil.hasValue(object.optString("deviceUUID"))) {
                weightInfo.setDeviceUUID(object.optString("deviceUUID"));
            }
            weightInfo.setKcal(object.optInt("kcal", 0));
            weightInfo.setSomaAge(object.optInt("somaAge", 0));
            if (StringUtil.hasValue(object.optString("macNo"))) {
                weightInfo.setMacNo(object.optString("macNo"));
            }
            weightInfo.setMuscle(StringUtil.parseFloat(object.optString("muscle"), 0f));
            // Every parsed record is flagged as synced.
            weightInfo.setSyncCloud(true);
            weightInfo.setVisceraFat(object.optInt("visceraFat", 0));
            weightInfo.setWater(StringUtil.parseFloat(object.optString("water"), 0f));
            weightInfo.setWeight(StringUtil.parseFloat(object.optString("weight"), 0f));
            weightInfo.setResistance(object.optInt("resistance", 0));
            weightInfo.setSyncCloudTime(DateUtils2.parse2(object.optString("syncTime"),
                    EnumDateFormatter.DATE_TIME_STR));
            // Unlike the other numeric fields, this uses Short.valueOf directly, so a non-numeric
            // dataType throws NumberFormatException. A missing key gives 0.
            weightInfo.setDataSource(Short.valueOf(object.optString("dataType", "0")));
            // The version stays a string and becomes "0" when deviceVer is absent.
            weightInfo.setDeviceVersion(object.optString("deviceVer", "0"));
            weightInfo.setProtein(StringUtil.parseFloat(object.optString("protein"), 0f));
            weightInfo.setVisfat(object.optInt("visFat", 0));
            weightInfo.setLeanBodyMass(StringUtil.parseFloat(object.optString("leanBodyMass"), 0f));
            weightInfo.setFatMass(StringUtil.parseFloat(object.optString("fatMass"), 0f));
            weightInfo.setBodyShape(StringUtil.parseInt(object.optString("bodyShape"), 0));
            // heightAndAge is itself JSON text, e.g. {"h":170,"age":30}. Malformed text makes new
            // JSONObject throw JSONException out of this method, and absent keys leave height and
            // age unset.
            String heightAndAge = object.optString("heightAndAge");
            if (StringUtil.hasValue(heightAndAge)) {
                JSONObject heightAndAgeJson = new JSONObject(heightAndAge);
                if (heightAndAgeJson.has("h")) {
                    weightInfo.setUserHeight(heightAndAgeJson.optInt("h", 0));
                }
                if (heightAndAgeJson.has("age")) {
                    weightInfo.setUserAge(heightAndAgeJson.optInt("age", 0));
                }
            }
            // A missing c2 reaches HeartRateParser as an empty string, because optString returns
            // empty for missing keys.
            weightInfo.setHeartRate(HeartRateParser.parseHeartRateFromList(object.optString
                    ("c2")));
            weightInfoList.add(weightInfo);
        }
        return weightInfoList;
    }

}
