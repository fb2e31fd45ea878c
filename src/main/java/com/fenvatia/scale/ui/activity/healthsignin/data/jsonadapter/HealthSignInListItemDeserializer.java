package com.fenvatia.scale.ui.activity.healthsignin.data.jsonadapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.JSONToken;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItem;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItemDiet;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItemExercise;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItemGroupingExercise;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItemHabit;
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.ExerciseDietUtils;

import java.lang.reflect.Type;

/**
 * The check-in cards as the program's Retrofit (fastjson) reads them: the card's subtype chosen as
 * HealthSignInListItemJsonAdapter chooses it (punch types 4 and 5 exercise, grouped when attr's
 * isGroup is set; 6 to 9 diet; a habit above), its content (sent as a JSON string) read as the
 * subtype's list. The cards keep their fields without setters, so they are filled field by field.
 */
public final class HealthSignInListItemDeserializer implements ObjectDeserializer {

    private static final HealthSignInListItemDeserializer INSTANCE = new HealthSignInListItemDeserializer();

    /** Makes the program's parser read every HealthSignInListItem through this. */
    public static void register() {
        ParserConfig.getGlobalInstance().putDeserializer(HealthSignInListItem.class, INSTANCE);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
        JSONObject json = parser.parseObject();
        return json == null ? null : (T) fromJson(json);
    }

    public static HealthSignInListItem fromJson(JSONObject json) {
        int punchType = json.getIntValue("punchType");
        Object content = json.get("content");
        if (content instanceof String) {
            json.put("content", JSON.parseArray((String) content));
        }
        Class<? extends HealthSignInListItem> type;
        if (ExerciseDietUtils.isExerciseType(punchType)) {
            Object attr = json.get("attr");
            JSONObject attrJson = attr instanceof String ? JSON.parseObject((String) attr)
                    : attr instanceof JSONObject ? (JSONObject) attr : null;
            boolean grouping = attrJson != null && attrJson.getBooleanValue("isGroup");
            type = grouping ? HealthSignInListItemGroupingExercise.class : HealthSignInListItemExercise.class;
        } else if (ExerciseDietUtils.isExerciseOrDiet(punchType)) {
            type = HealthSignInListItemDiet.class;
        } else {
            type = HealthSignInListItemHabit.class;
        }
        return JSON.parseObject(json.toJSONString(), type, Feature.SupportNonPublicField);
    }

    @Override
    public int getFastMatchToken() {
        return JSONToken.LBRACE;
    }
}
