/*
 * Wraps fastjson parsing and serialization so that failures are logged rather than thrown. Each
 * method catches any exception from the library, calls logParseError, and returns a fallback: a
 * fresh instance, null, or the list it already holds. logParseError creates a JSONParserException,
 * whose constructor logs the message, and then prints its stack trace. parseListField pulls one
 * named field out of an object and passes its string form on to parseList.
 */
package com.fenvatia.scale.common;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

/*
 * FDJson转换统一工具类
 * 
 */
public class FDJsonUtil {

	public static class JSONParserException extends Exception {

		public JSONParserException(String message) {
			super(message);
			// Because the message is logged in the constructor, every instance reports it as soon
			// as it is created, whether or not it is ever thrown.
			Logger.d(message);
		}
	}

	/**
	 * 方法名称: parseObject <br>
	 * 功能描述: 根据json 返回对象.<br>
	 */
	public static <T> T parseObject(String text, Class<T> clazz) {
		try {
			return JSON.parseObject(text, clazz);
		} catch (Exception e) {
			logParseError();
			try {
				// On a parse failure the caller gets a default object from the no-argument
				// constructor. If that also fails, the result is null.
				return clazz.newInstance();
			} catch (InstantiationException e1) {
				e1.printStackTrace();
			} catch (IllegalAccessException e1) {
				e1.printStackTrace();
			}
			return null;
		}
	}

	/**
	 * 方法名称: getJsonString <br>
	 * 功能描述:获取json中的某个参数.<br>
	 */
	public static String getJsonString(String json, String name) {

		// Null arguments are only logged here; execution goes on into the parse.
		if (json == null || name == null) {
			logParseError();
		}
		JSONObject jsonObject = null;
		try {
			jsonObject = JSON.parseObject(json);
		} catch (Exception e) {
			logParseError();
		}
		// Covers both a failed parse and a parse that returned null.
		if (jsonObject == null) {
			logParseError();
			return null;
		}
		return jsonObject.getString(name);
	}

	/**
	 * 方法名称: toJsonString <br>
	 * 功能描述:将对象 转成json字符串.<br>
	 */
	public static <T> String toJsonString(Object obj) {

		String jsonStr = null;
		try {
			jsonStr = JSON.toJSONString(obj);
		} catch (Exception e) {
			logParseError();
		}
		return jsonStr;
	}

	/**
	 * 方法名称: parseList <br>
	 * 功能描述:将json 解析成对象List.<br>
	 */
	public static <T> List<T> parseList(String json, Class<T> class1) {

		// If parseArray throws, this empty list is what gets returned.
		List<T> values = new ArrayList<T>();
		if (json == null) {
			logParseError();
		}
		try {
			values = JSON.parseArray(json, class1);
		} catch (Exception e) {
			logParseError();
		}
		return values;
	}

	/**
	 * 方法名称: parseListField <br>
	 * 功能描述:去json 中的name的数组 进行转换.<br>
	 */
	public static <T> List<T> parseListField(String json, String name, Class<T> class1) {
		if (json == null || name == null) {
			logParseError();
		}
		JSONObject jb = null;
		try {
			jb = JSON.parseObject(json);
		} catch (Exception e) {
			logParseError();
		}
		// A missing field gives an empty list, not null.
		if (jb == null || jb.getString(name) == null) {
			logParseError();
			return new ArrayList<T>();
		}
		return parseList(jb.getString(name).toString(), class1);
	}

	private static void logParseError() {
		try {
			// The exception is thrown and caught at once, so the printed stack trace shows the
			// caller of this helper.
			throw new JSONParserException("解析JSON出错");
		} catch (JSONParserException e) {
			e.printStackTrace();
		}

	}

}
