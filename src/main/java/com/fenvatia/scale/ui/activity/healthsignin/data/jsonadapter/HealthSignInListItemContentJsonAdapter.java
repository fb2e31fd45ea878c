/*
 * Parses a JSON array string into a list of card content rows, choosing a concrete row class for
 * each element from the keys it carries. Each element is turned back into a string and decoded by
 * a Moshi adapter for the chosen class. The Moshi instance is built on each call with the exercise
 * attribute adapter, so an attr value held as a JSON string is read into its object form. A
 * JSONException or IOException is logged, and the rows read before it are returned.
 */
package com.fenvatia.scale.ui.activity.healthsignin.data.jsonadapter;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.ToJson;
import app.date.StringUtil;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInExerciseAttrAdapter;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInHabitContent;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItemContent;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItemDietContent;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItemExerciseContent;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItemGroupingExerciseContent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class HealthSignInListItemContentJsonAdapter {
    
    /**
     * Keys are checked in a fixed order: isHabit, then food, then setList, with plain exercise as
     * the fallback. An element such as {"food":[],"isHabit":false} therefore becomes a habit row,
     * because only the key's presence is tested and not its value.
     */
    @FromJson
    public List<HealthSignInListItemContent> fromJson(String json) {
        Moshi moshi = new Moshi.Builder().add(new HealthSignInExerciseAttrAdapter())
                .build();
        List<HealthSignInListItemContent> contents = new ArrayList<>();
        try {
            // When StringUtil.isNotEmpty rejects the input, the loop is skipped and the result is
            // an empty list rather than null.
            if (StringUtil.isNotEmpty(json)) {
                JSONArray array = new JSONArray(json);
                int arrayLength = array.length();
                for (int i = 0; i < arrayLength; i++) {
                    // A non-object element makes getJSONObject throw a JSONException, which ends
                    // the loop; rows already added stay in the result.
                    JSONObject jsonContent = array.getJSONObject(i);
                    
                    // The content type is chosen by which key the object carries
                    if (jsonContent.has("isHabit")) {
                        
                        
                        // The JSONObject is re-serialized to text so that Moshi can decode it with
                        // its own adapter and the attribute adapter registered above.
                        HealthSignInHabitContent habitContent = moshi.adapter(HealthSignInHabitContent.class)
                                .fromJson(jsonContent.toString());
                        
                        
                        contents.add(habitContent);
                        
                    } else if (jsonContent.has("food")) {
                        HealthSignInListItemDietContent dietContent = moshi.adapter(HealthSignInListItemDietContent.class)
                                .fromJson(jsonContent.toString());

                        
                        contents.add(dietContent);
                    } else {
                        // Reached only when neither isHabit nor food is present, so a food element
                        // that also has setList is still read as a diet row.
                        if (jsonContent.has("setList")) {
                            
                            HealthSignInListItemGroupingExerciseContent groupingExerciseContent = moshi.adapter(HealthSignInListItemGroupingExerciseContent.class)
                                    .fromJson(jsonContent.toString());

                            
                            contents.add(groupingExerciseContent);
                        } else {
                            
                            // Any element with none of the checked keys, including an empty
                            // object, is decoded as a plain exercise row.
                            HealthSignInListItemExerciseContent exerciseContent = moshi.adapter(HealthSignInListItemExerciseContent.class)
                                    .fromJson(jsonContent.toString());

                            
                            contents.add(exerciseContent);
                        }
                    }
                }
            }
            
        } catch (JSONException e) {
            // Both catch blocks only log, so the caller cannot tell a partly parsed list from a
            // complete one.
            Timber.e(e);
        } catch (IOException e) {
            Timber.e(e);
        }
        return contents;
    }
    
    @ToJson
    public String toJson(List<HealthSignInListItemContent> content) {
        return null;
    }
}
