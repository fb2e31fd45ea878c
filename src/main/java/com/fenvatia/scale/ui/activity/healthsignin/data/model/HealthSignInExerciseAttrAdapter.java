/*
 * Moshi adapter that stores an exercise attribute as a JSON string holding an object, which it
 * builds and parses with org.json. fromJson requires all four keys, and toJson writes the same
 * four keys, so toJson output can be read back by fromJson.
 */
package com.fenvatia.scale.ui.activity.healthsignin.data.model;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class HealthSignInExerciseAttrAdapter {
    
    /**
     * A missing key or a wrong type, such as speed given as non-numeric text, throws
     * JSONException. The method then returns a default attr with both flags false, quantityUnit 0
     * and speed 0 instead of failing.
     */
    @FromJson
    public HealthSignInExerciseAttr fromJson(String json) {
        try {
            JSONObject attrJson = new JSONObject(json);
            HealthSignInExerciseAttr attr = new HealthSignInExerciseAttr();
            attr.setGroup(attrJson.getBoolean("isGroup"));
            attr.setWeightUnit(attrJson.getBoolean("isWeightUnit"));
            attr.setQuantityUnit(attrJson.getInt("quantityUnit"));
            // getDouble is narrowed to float, so a value such as 2.5 survives unchanged, while
            // digits beyond float precision are dropped.
            attr.setSpeed((float) attrJson.getDouble("speed"));
            return attr;
        } catch (JSONException e) {
            Timber.e(e);
            return new HealthSignInExerciseAttr();
        }
    }
    
    /**
     * Returns an empty string on JSONException; org.json raises that exception when speed is NaN
     * or infinite.
     */
    @ToJson
    public String toJson(HealthSignInExerciseAttr attr) {
        JSONObject json = new JSONObject();
        try {
            json.put("isGroup", attr.isGroup());
            json.put("isWeightUnit", attr.isWeightUnit());
            json.put("quantityUnit", attr.getQuantityUnit());
            json.put("speed", attr.getSpeed());
            return json.toString();
        } catch (JSONException e) {
            Timber.e(e);
            return "";
        }
    }
    
}
