/*
 * Pairs a presenter, started with init and stopped with release, with a view that reports and
 * performs finishing and supplies a non-null Context.
 */
package com.fenvatia.haoqing.ui.activity.main.change;

import android.content.Context;

import com.fenvatia.haoqing.ui.base.BasePresenter2;

import org.jetbrains.annotations.NotNull;

public interface ChangeContract {

	interface ChangePresenter extends BasePresenter2 {
		
		void init();
		
		void release();
	}
	
	interface ChangeView {
		
		boolean isFinish();
		
		void finish();
		
		@NotNull
		Context context();
	}
}
