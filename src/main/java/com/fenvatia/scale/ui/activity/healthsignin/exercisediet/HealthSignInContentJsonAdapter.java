/*
 * Serializes a HealthSignIn according to its runtime type. toJson checks the value against three
 * content classes and hands it to a Moshi adapter built for that exact class. It returns the
 * resulting JSON value tree, which Moshi then writes in place of the HealthSignIn. Any other
 * subtype, and null, yields null.
 */
package com.fenvatia.scale.ui.activity.healthsignin.exercisediet;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.ToJson;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignIn;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInExerciseAttrAdapter;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItemDietContent;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItemExerciseContent;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItemGroupingExerciseContent;

/**
 * 描述：按具体打卡内容类型进行序列化的 moshi 适配器
 */
public class HealthSignInContentJsonAdapter {

    /**
     * This is a private Moshi instance that knows only HealthSignInExerciseAttrAdapter. Nested
     * values in the content classes are therefore written with this adapter set, not with the
     * Moshi this object is registered in.
     */
    private Moshi moshi = new Moshi.Builder().add(new HealthSignInExerciseAttrAdapter()).build();

    @ToJson
    public Object toJson(HealthSignIn healthSignIn) {
        // The first matching instanceof wins. A null argument fails every check and falls through
        // to the null return.
        if (healthSignIn instanceof HealthSignInListItemDietContent) {
            JsonAdapter<HealthSignInListItemDietContent> adapter = moshi.adapter(HealthSignInListItemDietContent.class);
            // toJsonValue produces plain Maps, Lists, Strings, Numbers and Booleans rather than a
            // JSON string.
            return adapter.toJsonValue((HealthSignInListItemDietContent) healthSignIn);
        } else if (healthSignIn instanceof HealthSignInListItemExerciseContent) {
            JsonAdapter<HealthSignInListItemExerciseContent> adapter = moshi.adapter(HealthSignInListItemExerciseContent.class);
            return adapter.toJsonValue((HealthSignInListItemExerciseContent) healthSignIn);
        } else if (healthSignIn instanceof HealthSignInListItemGroupingExerciseContent) {
            JsonAdapter<HealthSignInListItemGroupingExerciseContent> adapter = moshi.adapter(HealthSignInListItemGroupingExerciseContent.class);
            return adapter.toJsonValue((HealthSignInListItemGroupingExerciseContent) healthSignIn);
        } else {
            return null;
        }
    }

    @FromJson
    public HealthSignIn fromJson(Object object) {
        return null;
    }
}
