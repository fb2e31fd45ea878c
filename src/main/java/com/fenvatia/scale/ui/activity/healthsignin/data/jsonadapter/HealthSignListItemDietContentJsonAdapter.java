/*
 * Moshi adapter that decodes a JSON array string of diet rows into a typed list, using a new Moshi
 * instance built with only default adapters.
 */
package com.fenvatia.scale.ui.activity.healthsignin.data.jsonadapter;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.ToJson;
import com.squareup.moshi.Types;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItemDietContent;

import java.io.IOException;
import java.util.List;

import timber.log.Timber;

public class HealthSignListItemDietContentJsonAdapter {
    
    /**
     * Returns the parsed list. An IOException from Moshi, for example one caused by malformed JSON
     * text, is logged and null is returned.
     */
    @FromJson
    public List<HealthSignInListItemDietContent> fromJson(String json) {
        Moshi moshi = new Moshi.Builder().build();
        // Passing the parameterized List type lets Moshi build a diet content object for each
        // element.
        JsonAdapter<List<HealthSignInListItemDietContent>> adapter = moshi.adapter(Types.newParameterizedType(List.class, HealthSignInListItemDietContent.class));
        try {
            return adapter.fromJson(json);
        } catch (IOException e) {
            Timber.e(e);
        }
        return null;
    }
    
    @ToJson
    public String toJson(List<HealthSignInListItemDietContent> diets) {
        return null;
    }
}
