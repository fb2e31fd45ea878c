/*
 * Static helpers around fastjson that turn parse and serialize failures into fallback results
 * instead of exceptions. Each parse path reports trouble through logParseError and then returns a
 * fallback: a freshly constructed bean, null, or an empty list. The serializers return null on
 * failure. parseListField parses the outer object, takes one field's text and hands it to
 * parseList. getBean and toJSONString are aliases for fromJson and toJsonString.
 */
package com.fenvatia.haoqing.common;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.ArrayList;
import java.util.List;

/**
 * json解析工具类 使用fastJson
 */
public class FDJsonUtil {

    /**
     * 解析jsonStr返回一个bean对象，解析失败时返回新建的实例
     */
    public static <T> T fromJson(String jsonStr, Class<T> cls) {
        T bean = null;
        try {
            // On success this is what fastjson returns for the text; the fallback below runs only
            // when parsing throws.
            bean = JSON.parseObject(jsonStr, cls);
        } catch (Exception e) {
            logParseError();
            try {
                // The fallback needs an accessible no-argument constructor; if newInstance fails
                // as well, the stack trace is printed and null is returned.
                bean = cls.newInstance();
            } catch (InstantiationException e1) {
                e1.printStackTrace();
            } catch (IllegalAccessException e1) {
                e1.printStackTrace();
            }
        }
        return bean;
    }

    /** The bean that jsonStr holds; as fromJson. */
    public static <T> T getBean(String jsonStr, Class<T> cls) {
        return fromJson(jsonStr, cls);
    }

    /** obj as JSON text; as toJsonString. */
    public static String toJSONString(Object obj) {
        return toJsonString(obj);
    }

    /**
     * 解析一个json字符串 获取指定字段值的String 数值格式的字符串 如果获取不到 则返回null
     *
     * @param json json字符串
     * @param key  key;
     */
    public static String getJsonString(String json, String key) {
        String value = null;
        // A null json or key is only logged; the method does not return here, so parsing is still
        // attempted.
        if (json == null || key == null) {
            logParseError();
        }
        JSONObject object = null;
        try {
            object = JSON.parseObject(json);
        } catch (Exception e) {
            logParseError();
        }
        if (object == null) {
            logParseError();
            return value;
        }
        // getString yields the field as text, so {"age":12} with key "age" gives "12"; a missing
        // key gives null.
        value = object.getString(key);
        return value;
    }


    /**
     * 去掉反斜杠转义，保留被转义的字符
     */
    public static String unescape(String src) {
        // The regex matches one backslash plus the character after it and keeps that character.
        // For example a\"b becomes a"b, and \\n becomes \n, because pairs are consumed left to
        // right. A backslash followed by a line break is left as is, since "." does not match line
        // terminators.
        return src.replaceAll("\\\\(.)", "$1");
    }


    /**
     * Throws and catches its own exception so that the constructor writes an error log and the
     * printed stack trace shows the caller; nothing propagates.
     */
    public static void logParseError() {
        try {
            throw new JSONParserException("解析JSON出错");
        } catch (JSONParserException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checked exception that writes its message to the Android error log, tag FdJsonUtil, as soon
     * as it is constructed.
     */
    public static class JSONParserException extends Exception {
        public JSONParserException(String msg) {
            super(msg);
            Log.e("FdJsonUtil", msg);
        }
    }


    /**
     * 解析数据，解析失败时返回空列表
     */
    public static <T> List<T> parseList(String jsonStr, Class<T> cls) {
        // Starts empty so that a parse exception returns an empty list; a successful parse
        // replaces it with whatever parseArray returns.
        List<T> list = new ArrayList<T>();
        if (null == jsonStr) {
            logParseError();
        }
        try {
            list = JSON.parseArray(jsonStr, cls);

        } catch (Exception e) {
            logParseError();
        }
        return list;
    }

    /**
     * 从json 字符串中 获取key的对应的 list 的值并解析
     */

    public static <T> List<T> parseListField(String json, String key, Class<T> cls) {
        if (json == null || key == null) {
            logParseError();
        }
        JSONObject object = null;
        try {
            object = JSON.parseObject(json);
        } catch (Exception e) {
            logParseError();
        }
        // A body that cannot be parsed, or one without the field, yields a new empty list rather
        // than null.
        if (object == null || object.getString(key) == null) {
            logParseError();
            return new ArrayList<T>();
        }
        // The field's text is parsed again as a JSON array of cls.
        return parseList(object.getString(key).toString(), cls);
    }


    /**
     * 将对象转换为json字符串，失败时返回null
     */
    public static String toJsonString(Object obj) {
        try {
            return JSON.toJSONString(obj);
        } catch (Exception e) {
            // Logs the exception message with obj's toString before the shared error log; the
            // caller then gets null.
            Log.d("tubage", "toJSONString e:" + e.getMessage() + " obj:" + obj);
            logParseError();
        }
        return null;
    }

    /**
     * Same as toJsonString, but passes the given fastjson serializer features through.
     */
    public static String toJsonStringWithFeatures(Object obj, SerializerFeature... features) {
        try {
            return JSON.toJSONString(obj, features);
        } catch (Exception e) {
            Log.d("tubage", "toJSONString e:" + e.getMessage() + " obj:" + obj);
            logParseError();
        }
        return null;
    }


}
