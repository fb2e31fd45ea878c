/*
 * Report point that extends UserReportPoint with a message text and an enabled flag, both stored
 * and returned without checks.
 */
package com.fenvatia.scale.logic.bean;

import com.fenvatia.scale.logic.report.bean.UserReportPoint;

public class MsgFlowReportPoint extends UserReportPoint {
	
	private String message;
	private boolean enabled;
	
	public void setMessage(String message) {
		this.message = message;
	}
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	public String getMessage() {
		return message;
	}
	public boolean isEnabled() {
		return enabled;
	}
	
	
}
