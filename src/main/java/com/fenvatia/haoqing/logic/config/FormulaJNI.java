/*
 * Bridges to native formula code in the config library. formValue passes the body measurements and
 * sport mode to the private native getValue, adds fixed mode, language and device-type arguments,
 * and returns the float array it produces. formFat is exposed directly with every argument
 * supplied by the caller.
 */
package com.fenvatia.haoqing.logic.config;

public class FormulaJNI {
	 public static float[] formValue(int sex, int age,  int height, float weight,float resistance, float waist, int sportmode, String phoneid ){
		 // Fixed arguments for getValue: mode 0, language "zh" and device type "devices".
		 int mode = 0;
		 String language = "zh";
		 String device_type = "devices";

		 return getValue(sex, age, height, weight, resistance, waist, sportmode, mode, language, device_type);
	 }

	private native static  float[] getValue( int sex, int age,  int height, float weight,float resistance, float waist, int sportmode, int mode, String language, String device_type);

	public native static  float formFat( int sex, int age, int height, float weight, float resistance, int sportmode, int mode, String language, String device_type);

	static {
		System.loadLibrary("config");
	}
}
