/*
 * Declares static native entry points served by the native library named config, which is loaded
 * once when the class is first initialized. If the library cannot be loaded, that initialization
 * fails with UnsatisfiedLinkError. The Java side only passes the Android Context plus strings, a
 * TreeMap of parameters or an int type code, and returns whatever the native code gives back.
 */
package com.fenvatia.haoqing.logic.config;

import android.content.Context;

import java.util.TreeMap;

public class ClientConfigJNI {

	static {
		System.loadLibrary("config");
	}

	public static native String getToken(Context ctx, String userId, String ver);

	public static native String getMd5Token(Context ctx, String code, String ver);

	public static native String getSignValue(Context ctx, TreeMap params , String ver);

	public static native String getSignValueV1(Context ctx, TreeMap params, int type);
	
	public static native String getShareKey(Context ctx);
	
	public static native void init( Context ctx);

	public static native String getWebEncryptKey(Context ctx);

	public static native String getWebParamKey(Context ctx);

	public static native String getServiceEncryptKey(Context ctx);

	public static native String getServiceGpsEncryptKey(Context ctx);
}
