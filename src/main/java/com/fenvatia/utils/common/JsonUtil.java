/*
 * Serializes objects with fastjson's JSON.toJSONString and pretty-prints JSON text with org.json
 * at a two-space indent, leaving other text as it came.
 */
package com.fenvatia.utils.common;

import com.alibaba.fastjson.JSON;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON text helpers.
 */
public final class JsonUtil {

    private JsonUtil() {
    }

    public static String toJson(Object value) {
        return JSON.toJSONString(value);
    }

    /** JSON text indented for logs; other text unchanged. */
    public static String formatJson(String json) {
        if (json == null) {
            // Null becomes "" so the result can go straight into a log call.
            return "";
        }
        // Only the trimmed copy's first character decides between object and array; text that
        // starts with neither, or fails to parse, falls through and is returned untrimmed.
        String s = json.trim();
        try {
            if (s.startsWith("{")) {
                return new JSONObject(s).toString(2);
            }
            if (s.startsWith("[")) {
                return new JSONArray(s).toString(2);
            }
        } catch (JSONException ignored) {
            // not JSON
        }
        return json;
    }
}
