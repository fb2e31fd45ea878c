/*
 * Holds the file name and version number of this package's database.
 */
package com.fenvatia.steplibrary.db;

class DbConstans {

	public static final int DB_VERSION	= 20200825;
	public static final String DB_NAME	= "YMStep.db";
	
}
