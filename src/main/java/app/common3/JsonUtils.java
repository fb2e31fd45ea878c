/*
 * Thin wrappers over fastjson: parseJson decodes a string into the given class, and toJson
 * serializes an object to a string.
 */
package app.common3;

import com.alibaba.fastjson.JSON;

/**
 * JSON 工具类
 * 用于皮肤相关 JSON 处理
 */
public class JsonUtils {
    public static Object parseJson(String json, Class<?> cls) {
        return JSON.parseObject(json,cls);
    }

    public static String toJson(Object o) {
        return JSON.toJSONString(o);
    }
}
