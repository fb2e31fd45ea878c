/*
 * Carries a generic payload next to the code, msgen and msgcn held by BaseEntity. Each constructor
 * passes its status arguments to the matching BaseEntity constructor and stores the payload only
 * when one is given, so data stays null otherwise.
 */
package com.fenvatia.scale.logic.bean;

/**
 * returned时的数据体
 */
public class DataEntity<T> extends BaseEntity  {

	private T data;

	public DataEntity() {
		super();
	}

	public DataEntity(T data) {
		super();
		this.data = data;
	}

	public DataEntity(int code) {
		super(code);
	}

	public DataEntity(T data, int code) {
		super(code);
		this.data = data;
	}

	public DataEntity(T data, int code, String msgen, String msgcn) {
		super(code, msgen, msgcn);
		this.data = data;
	}
	
	public DataEntity(int code, String msgen, String msgcn) {
		super(code, msgen, msgcn);
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}

	public String toString() {
		return "DataEntity [data=" + data + "  code=" + getCode() + ", msgen=" + getMsgen() + ", msgcn="
				+ getMsgcn() + "]";
	}


}
