/*
 * Converts a Retrofit response body into the requested type with fastjson, and handles the
 * project's HttpResponse envelope specially. convert reads the body text once and returns null
 * when it is empty. Otherwise it picks a path from the target type: a raw HttpResponse, an
 * HttpResponse with a plain class argument, an HttpResponse with a parameterized argument, or any
 * other type, which is parsed directly. The envelope paths fill the result block through
 * parseResult and the data through parseHttpResponse or parseParameterizedResponse. checkResult
 * then rejects a non-zero code. Parsing into the target type, or into an object-shaped data type,
 * uses the parser config, flag bits and features held in the instance fields.
 */
package com.fenvatia.haoqing.common;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.ParserConfig;
import com.fenvatia.haoqing.logic.db.DataLogger;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import app.date.StringUtil;

public class JsonResponseConverter<T> implements Converter<ResponseBody, T> {

    public static final Feature[] EMPTY_FEATURES = new Feature[0];

    /**
     * Target type requested by Retrofit; convert spots HttpResponse by finding its class name in
     * this type's string form, so both the raw class and HttpResponse<List<Foo>> match.
     */
    public Type responseType;
    public ParserConfig parserConfig;
    public int featureFlags;
    /**
     * May be null; each parse then substitutes EMPTY_FEATURES.
     */
    public Feature[] features;


    public JsonResponseConverter(Type responseType, ParserConfig parserConfig, int featureFlags, Feature... features) {
        this.responseType = responseType;
        this.parserConfig = parserConfig;
        this.featureFlags = featureFlags;
        this.features = features;
    }

    @Override
    public T convert(ResponseBody body) throws IOException {
        try {

            String response;
            if (responseType == null) {
                throw new IllegalStateException("Type is NULL.");
            }

            if (body == null) {
                response = "";
            } else {
                // ResponseBody.string() consumes the stream, so the text is read only here and
                // handed to every parser below.
                response = body.string();
            }


            // Blank text returns null before any JSON parsing, so an empty body never reaches
            // checkResult.
            if (StringUtil.isNullOrEmpty(response)) {
                return null;
            }

            // A raw HttpResponse names no data type, so parseHttpResponse receives null, only the
            // result block is read, and data stays unset.
            if (!(responseType instanceof ParameterizedType) && responseType.toString().contains(HttpResponse.class.getName())) {
                //非泛型HttpResponse
                HttpResponse<T> httpResponse = parseHttpResponse(null, response);
                checkResult(httpResponse.getResult());
                return (T) httpResponse;
            }

            if (responseType.toString().contains(HttpResponse.class.getName())) {

                // The argument X of HttpResponse<X> chooses the parser: HttpResponse<User> goes to
                // parseHttpResponse with User.class, and HttpResponse<List<User>> goes to
                // parseParameterizedResponse.
                Type type = ((ParameterizedType) responseType).getActualTypeArguments()[0];
                HttpResponse<T> httpResponse;
                if (type instanceof ParameterizedType) {
                    httpResponse = parseParameterizedResponse((ParameterizedType) type, response);
                } else {
                    httpResponse = parseHttpResponse((Class) type, response);
                }
                checkResult(httpResponse.getResult());
                return (T) httpResponse;
            }

            Feature[] tempFeatures = features == null ? EMPTY_FEATURES : features;
            return JSON.parseObject(response, responseType, parserConfig, featureFlags, tempFeatures);

        } finally {
            body.close();
        }
    }

    /**
     * data 不是 JSON 对象时会出现异常，在 catch() 中按基础类型处理
     */
    public final <T> HttpResponse<T> parseHttpResponse(Class<T> type, String response) {
        // The envelope is parsed into a JSONObject once, and the result block is set before data
        // is touched, so it is present even when reading data falls back or throws.
        HttpResponse<T> httpResponse = new HttpResponse<T>();
        JSONObject jsonObject = JSON.parseObject(response);
        httpResponse.setResult(parseResult(jsonObject));
        if (type != null) {
            String typeStr = type.getName();
            // This is a text search, so it also passes when "data" appears only inside another key
            // or value; a missing data key then gives null below and data stays unset.
            if (response.contains("data")) {
                try {
                    JSONObject data = jsonObject.getJSONObject("data");
                    if (data != null) {
                        T t = JSON.parseObject(data.toJSONString(), type, parserConfig, featureFlags, features == null ? EMPTY_FEATURES : features);
                        httpResponse.setData(t);
                    }
                } catch (Exception e) {
                    // Reached when data is not a JSON object, as the method note says. Only
                    // String, Integer, Boolean, BigDecimal and Long are read as scalars, matched
                    // by exact class name. Any other type raises IllegalArgumentException.
                    if (typeStr.equals(String.class.getName())) {
                        String string = (String) jsonObject.get("data");
                        DataLogger.INSTANCE.info("getHttpResponse JSONException String " + string);
                        httpResponse.setData((T) string);
                    } else if (typeStr.equals(Integer.class.getName())) {
                        Integer integer = (Integer) jsonObject.get("data");
                        DataLogger.INSTANCE.info("getHttpResponse JSONException Integer " + integer);
                        httpResponse.setData((T) integer);
                    } else if (typeStr.equals(Boolean.class.getName())) {
                        Boolean aBoolean = (Boolean) jsonObject.get("data");
                        DataLogger.INSTANCE.info("getHttpResponse JSONException Boolean " + aBoolean);
                        httpResponse.setData((T) aBoolean);
                    } else if (typeStr.equals(BigDecimal.class.getName())) {
                        // BigDecimal and Long use fastjson's converting getters, while String,
                        // Integer and Boolean cast the stored value directly.
                        BigDecimal bigDecimal = jsonObject.getBigDecimal("data");
                        DataLogger.INSTANCE.info("getHttpResponse JSONException Float " + bigDecimal);
                        httpResponse.setData((T) bigDecimal);
                    } else if (typeStr.equals(Long.class.getName())) {
                        Long aLong = jsonObject.getLong("data");
                        DataLogger.INSTANCE.info("getHttpResponse JSONException Long " + aLong);
                        httpResponse.setData((T) aLong);
                    } else {
                        DataLogger.INSTANCE.info("getHttpResponse Entity Error.....");
                        throw new IllegalArgumentException("Entity Error,null or not support...");
                    }
                }
            }
        }
        return httpResponse;
    }

    /**
     * 获取到泛型Response
     *
     * @param type         泛型Type
     */
    public final <T> HttpResponse<T> parseParameterizedResponse(ParameterizedType type, String response) {
        if (type != null && type.getRawType().toString().equals(String.class.getName())) {
            throw new IllegalArgumentException("Entity Error,null or not support String");
        }

        HttpResponse<T> httpResponse = new HttpResponse<T>();
        JSONObject jsonObject = JSON.parseObject(response);
        httpResponse.setResult(parseResult(jsonObject));
        if (type != null) {
            // The raw type is matched by its string form, such as "interface java.util.List"; its
            // element type must then be a plain class, because it is cast to Class below.
            if (type.getRawType().toString().contains(List.class.getName())) {
                Type actualType = type.getActualTypeArguments()[0];
                Class<?> clazz = (Class<?>) actualType;
                String data = null;
                // The array text is looked up in this order: top-level rows, then data when it is
                // an array, then rows or list inside a data object. For {"data":{"list":[...]}}
                // the list array is used.
                if (jsonObject.containsKey("rows")) {
                    data = jsonObject.getString("rows");
                } else if (jsonObject.containsKey("data")) {
                    Object obj = jsonObject.get("data");
                    if (obj instanceof JSONArray) {
                        data = jsonObject.getString("data");
                    } else if (obj instanceof JSONObject) {
                        JSONObject o = jsonObject.getJSONObject("data");
                        if (o.containsKey("rows")) {
                            data = o.getString("rows");
                        } else if (o.containsKey("list")) {
                            data = o.getString("list");
                        }
                    }
                }

                // When none of those keys holds an array, data stays unset rather than becoming an
                // empty list.
                if (data != null) {
                    List<T> list = (List<T>) JSON.parseArray(data, clazz);
                    httpResponse.setData((T) list);
                }
            } else if (type.getRawType() instanceof Class) {
                //非List泛型，可能出异常

                if (response.contains("data")) {
                    // Only the raw class is passed to the parser, so the type arguments of a type
                    // like Page<User> are dropped when the data object is parsed.
                    JSONObject data = jsonObject.getJSONObject("data");

                    DataLogger.INSTANCE.info("getHttpResponseType getHttpResponseType ...." + data);
                    if (data != null) {
                        T t = JSON.parseObject(data.toJSONString(), type.getRawType(), parserConfig, featureFlags, features == null ? EMPTY_FEATURES : features);
                        httpResponse.setData(t);
                    }
                }
            }
        }
        return httpResponse;
    }

    /**
     * Maps the nested result object onto HttpResponse.Result; a body without a result key gets a
     * freshly constructed Result, and that object's code then decides checkResult.
     */
    public final HttpResponse.Result parseResult(JSONObject jsonObject) {
        HttpResponse.Result result;

        if (jsonObject.containsKey("result")) {
            JSONObject object = jsonObject.getJSONObject("result");
            result = JSON.parseObject(object.toString(), HttpResponse.Result.class);
        } else {
            result = new HttpResponse.Result();
        }

        return result;
    }

    /**
     * Any code other than zero becomes an HttpResultError carrying getMsgcn() and the code.
     */
    public final void checkResult(HttpResponse.Result result) {
        if (result.getCode() != 0) {
            throw new HttpResultError(result.getMsgcn(), result.getCode());
        }
    }
}
