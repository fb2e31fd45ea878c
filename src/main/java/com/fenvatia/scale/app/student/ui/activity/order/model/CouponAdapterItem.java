/*
 * Mutable holder pairing a Coupon with per-row state: whether it is available, whether it is
 * checked, and a date-range string. As a CouponBasic it can share a list with the other
 * CouponBasic row types.
 */
package com.fenvatia.scale.app.student.ui.activity.order.model;

public class CouponAdapterItem implements CouponBasic {
	private Coupon coupon;
	private boolean isAvailable;
	private boolean isChecked;
	private String  dateBetween;
	
	public Coupon getCoupon() {
		return coupon;
	}

	public void setCoupon(Coupon coupon) {
		this.coupon = coupon;
	}

	public boolean isAvailable() {
		return isAvailable;
	}

	public void setAvailable(boolean isAvailable) {
		this.isAvailable = isAvailable;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public String getDateBetween() {
		return dateBetween;
	}

	public void setDateBetween(String dateBetween) {
		this.dateBetween = dateBetween;
	}
}
