/*
 * Reads one card from the map that Moshi has already decoded from JSON. It chooses the card class
 * from punchType and, for exercise cards, from the isGroup flag inside attr. It then writes the
 * map back to JSON text and decodes that text as the chosen class with a Moshi instance. That
 * instance carries the three content list adapters and the attribute adapter, and is built on each
 * call.
 */
package com.fenvatia.scale.ui.activity.healthsignin.data.jsonadapter;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.ToJson;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInExerciseAttrAdapter;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItem;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItemDiet;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItemExercise;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItemGroupingExercise;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class HealthSignInListItemJsonAdapter {
    /**
     * Each call logs the raw map, the punchType value and the rebuilt JSON at error level before
     * it decodes the card.
     */
    @FromJson
    public HealthSignInListItem fromJson(Map<String, Object> map) throws IOException {
        Timber.e("map - " + map);
        Timber.e("map.get(\"punchType\") - " + map.get("punchType"));
        // Untyped Moshi maps hold JSON numbers as Double, so the value is read through its text.
        // For example, 4.0 gives "4.0", then 4.0f, then 4. A missing punchType throws
        // NullPointerException, and non-numeric text throws NumberFormatException.
        float punchTypeFloat = Float.valueOf(map.get("punchType").toString());
        int punchType = (int) punchTypeFloat;
        Timber.e("punchType - " + punchTypeFloat);

        Moshi.Builder builder = new Moshi.Builder();
        Moshi moshi = builder.add(new HealthSignListItemDietContentJsonAdapter())
                .add(new HealthSignInListItemExerciseContentJsonAdapter())
                .add(new HealthSignInListItemGroupingExerciseJsonAdapter())
                .add(new HealthSignInExerciseAttrAdapter())
                .build();
        // The raw Map adapter rebuilds JSON text from the map so that a class adapter can decode
        // it a second time.
        JsonAdapter<Map> itemContentJsonAdapter = moshi.adapter(Map.class);
        String json = itemContentJsonAdapter.toJson(map);
        Timber.e("json - " + json);

        // Punch types 4 and 5 are exercise cards, everything else is diet
        if (punchType == 4 || punchType == 5) {
            // If attr is absent, toString throws NullPointerException. If its text is not a JSON
            // object or has no boolean isGroup, the JSONException is logged, isGrouping stays
            // false, and the card is read as a plain exercise.
            Object attrObj = map.get("attr");
            boolean isGrouping = false;
            
            try {
                JSONObject attrJson = new JSONObject(attrObj.toString());
                isGrouping = attrJson.getBoolean("isGroup");
            } catch (JSONException e) {
                Timber.e(e);
            }
            
            if (isGrouping) {
                
                JsonAdapter<HealthSignInListItemGroupingExercise> groupingExerciseAdapter = moshi.adapter(HealthSignInListItemGroupingExercise.class);
                return groupingExerciseAdapter.fromJson(json);
            } else {
                
                JsonAdapter<HealthSignInListItemExercise> exerciseAdapter = moshi.adapter(HealthSignInListItemExercise.class);
                return exerciseAdapter.fromJson(json);
            }
        } else {
            // Every punchType other than 4 or 5, for example 0 or 1, is decoded as a diet card.
            JsonAdapter<HealthSignInListItemDiet> dietAdapter = moshi.adapter(HealthSignInListItemDiet.class);
            return dietAdapter.fromJson(json);
        }
    }
    
    @ToJson
    public Map<String, String> toJson(HealthSignInListItem listItem) {
        return null;
    }
}
