/*
 * Declares the label, drawable and typeface setters that LoadingLayoutGroup implements by
 * forwarding each call to its layouts.
 */
package com.fenvatia.haoqing.ui.pulltorefresh;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public interface LoadingLayoutProxy
{
	public void setLastUpdatedLabel(CharSequence label);

	public void setLoadingDrawable(Drawable drawable);

	public void setPullLabel(CharSequence pullLabel);

	public void setRefreshingLabel(CharSequence refreshingLabel);

	public void setReleaseLabel(CharSequence releaseLabel);

	public void setTextTypeface(Typeface tf);
}
