/*
 * A TextView whose typeface is replaced by TypefaceUtil.getHelTypeface in both the code and XML
 * constructors, so it overrides any typeface set through attrs.
 */
package com.fenvatia.scale.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fenvatia.scale.common.TypefaceUtil;

public class HelTextView extends TextView {

  public HelTextView(Context context) {
    super(context);

    setHelTypeface(context);
  }

  public HelTextView(Context context, AttributeSet attrs) {
    super(context, attrs);

    setHelTypeface(context);
  }

  private void setHelTypeface(Context context) {
    super.setTypeface(TypefaceUtil.getHelTypeface(context));
  }
}
