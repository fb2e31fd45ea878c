/*
 * Pairs each user add, query or delete operation with a fixed byte code returned by getVal.
 */
package com.fenvatia.scale.common;

public enum EnumBleUserOpt {
	USER_ADD_OR_UPDATE((byte) 1), 
	USER_ADD_OR_QUERY((byte) 3), 
	USER_DELETE((byte) 2);
	
	private byte val;

	private EnumBleUserOpt(byte val) {
		this.val = val;
	}

	public byte getVal() {
		return val;
	}
}
