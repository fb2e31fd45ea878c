/*
 * Serializable bean holding an available count and an expiry time as a long, with plain getters
 * and setters that check nothing.
 */
package com.fenvatia.scale.app.student.ui.activity.order.model;

import java.io.Serializable;

public class Credit implements Serializable {
	private int available;
	private long expireTime;
	
	public int getAvailable() {
		return available;
	}
	public void setAvailable(int available) {
		this.available = available;
	}
	public long getExpireTime() {
		return expireTime;
	}
	public void setExpireTime(long expireTime) {
		this.expireTime = expireTime;
	}
	
	

}
