/*
 * Base slide-panel layout that listens for account user changes and acts as a message-handler
 * holder, with every callback left as an empty default. Subclasses override only the events they
 * react to. It adds no state or layout logic of its own beyond LinearLayout.
 */
package com.fenvatia.scale.ui.activity.main;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.scale.logic.login.AccountLogicManager;
import com.fenvatia.scale.logic.login.WeightType;
import com.fenvatia.scale.ui.basic.AppContext.HandlerHolder;

public abstract class AbstractSlideLayout extends LinearLayout implements
		AccountLogicManager.OnUserChangeListener, HandlerHolder {

	/**
	 * The three constructors match LinearLayout's, so the view can be built in code or inflated
	 * from XML, with or without a default style.
	 */
	public AbstractSlideLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public AbstractSlideLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}


	public AbstractSlideLayout(Context context) {
		super(context);
	}

	/**
	 * Empty by default; a subclass that shows per-user data overrides this to react to the user
	 * and the action type.
	 */
	@Override
	public void resetUser(UserBase userInfo,
			AccountLogicManager.USER_ACTION_TYPE eUSER_ACTION_TYPE) {
	}

	@Override
	public void resetWeightData(WeightType mType) {
	}

	/* (non-Javadoc)
	 * @see com.fenvatia.scale.ui.basic.AppContext.HandlerHolder#preMessage(android.os.Message)
	 */
	@Override
	public void preMessage(Message msg) {
		
	}

	/* (non-Javadoc)
	 * @see com.fenvatia.scale.ui.basic.AppContext.HandlerHolder#handleMessage(android.os.Message)
	 */
	@Override
	public void handleMessage(Message msg) {
		
	}

}
