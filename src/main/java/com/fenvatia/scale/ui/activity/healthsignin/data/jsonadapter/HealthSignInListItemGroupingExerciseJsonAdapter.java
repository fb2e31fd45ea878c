/*
 * Moshi adapter that turns a JSON array string into a list of grouping exercise rows, decoding it
 * with a new Moshi instance built without custom adapters.
 */
package com.fenvatia.scale.ui.activity.healthsignin.data.jsonadapter;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.ToJson;
import com.squareup.moshi.Types;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItemGroupingExerciseContent;

import java.io.IOException;
import java.util.List;

import timber.log.Timber;

public class HealthSignInListItemGroupingExerciseJsonAdapter {
    
    /**
     * Gives back the parsed list; an IOException thrown while reading, such as one caused by
     * malformed JSON text, is logged and null is returned instead.
     */
    @FromJson
    public List<HealthSignInListItemGroupingExerciseContent> fromJson(String json) {
        Moshi moshi = new Moshi.Builder().build();
        // The parameterized List type tells Moshi which class to build for each element.
        JsonAdapter<List<HealthSignInListItemGroupingExerciseContent>> adapter = moshi.adapter(Types.newParameterizedType(List.class, HealthSignInListItemGroupingExerciseContent.class));
        try {
            return adapter.fromJson(json);
        } catch (IOException e) {
            Timber.e(e);
        }
        return null;
    }
    
    @ToJson
    public String toJson(List<HealthSignInListItemGroupingExerciseContent> exercises) {
        return null;
    }
}
