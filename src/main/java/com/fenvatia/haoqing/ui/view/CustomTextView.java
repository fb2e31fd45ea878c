/*
 * AppCompat text view that reads an optional font face name from XML and can append a cycling
 * number of dots to a given text. It also holds width and height values set from outside through
 * plain setters.
 */
package com.fenvatia.haoqing.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.fenvatia.scale.R;

public class CustomTextView extends AppCompatTextView {

    /**
     * Controls how many dots the next setCustomText call appends; it cycles through the values 0
     * to 4.
     */
    public int dotState = 0;
    public int viewWidth;
    public int viewHeight;
    public Context context;
    public static final String FONT_FACE_DEFAULT = "hel";
    public String fontFace = FONT_FACE_DEFAULT;
    public CustomTextView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        applyAttributes(attrs);
        init();
    }

    /**
     * Without attributes fontFace stays "hel". The TypedArray is recycled once its single value
     * has been read.
     */
    public final void applyAttributes(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        TypedArray typed = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        String typefaceStr = typed.getString(R.styleable.CustomTextView_textFontFace);
        if(typefaceStr!=null){
            fontFace=typefaceStr;
        }

        typed.recycle();
    }

    public final void init() {
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public int getViewWidth() {
        return viewWidth;
    }

    /**
     * Trace from a fresh view with text X: calls show X, X., X.., X..., then the call with
     * dotState 4 sets no text, resets to 0 and increments to 1, so the following calls show X.,
     * X.., X... again.
     */
    public void setCustomText(String text) {
        StringBuilder stringBuilder = new StringBuilder();
        if (dotState == 0) {
            setText(text);
        } else if (dotState == 1) {
            setText(stringBuilder.append(text).append(".").toString());
        } else if (dotState == 2) {
            setText(stringBuilder.append(text).append("..").toString());
        } else if (dotState == 3) {
            setText(stringBuilder.append(text).append("...").toString());
        }

        if (dotState == 4) {
            dotState = 0;
        }

        dotState++;
    }


    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
    }

    public void setViewWidth(int viewWidth) {
        this.viewWidth = viewWidth;
    }
}
