/*
 * Text view that reads an optional textFontFace attribute into fontFace, which defaults to "hel".
 * It can also show a loading text with a cycling number of trailing dots, and it stores a width
 * and height that callers set.
 */
package com.fenvatia.scale.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.fenvatia.scale.R;

public class CustomTextView extends AppCompatTextView {
	public static final String DEFAULT_FONT = "hel";
	private int dotCount = 0;
	private int viewWidth;
	private int viewHeight;
	private Context context;

	/**
	 * 字体
	 */
	private String fontFace = "hel";

	/** 为代码调用的初始化器 */
	public CustomTextView(Context context) {
		super(context);
		this.context = context;
		init();
	}

	/** 为一般属性集的初始化器 */
	public CustomTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		parseAttributes(attrs);
		init();
	}

	private void init() {
	}

	/**
	 * 分析属性集取得属性值
	 * 
	 * @param attrs
	 *            属性集
	 */
	private void parseAttributes(AttributeSet attrs) {
		if (attrs != null) {
			// The TypedArray is only read inside this block and is recycled right after.
			TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.CustomTextView);
			// 字体
			String aFontName = a.getString(R.styleable.CustomTextView_textFontFace);
			if (aFontName != null) {
				fontFace = aFontName;
			}

			// release the TypedArray so that it can be reused.
			a.recycle();
		}
	}
	
	
	public int getViewHeight() {
		return viewHeight;
	}

	public int getViewWidth() {
		return viewWidth;
	}

	/**
	 * dotCount picks 0 to 3 trailing dots, then advances. Example with "L": successive calls show
	 * "L", "L.", "L..", "L...". The fifth call leaves the text unchanged and resets the count to
	 * 1. The sixth shows "L." again, so the bare text appears only on the first call.
	 */
	public void setCustomText(String LoadingText)
	{
		StringBuilder sb=new StringBuilder();
		if(dotCount == 0){
			this.setText(LoadingText);
		}
		else if(dotCount == 1)
		{
			this.setText(sb.append(LoadingText).append(".")
					.toString());
		}
		else if(dotCount == 2)
		{
			this.setText(sb.append(LoadingText).append("..")
					.toString());
		}
		else if(dotCount == 3)
		{
			this.setText(sb.append(LoadingText).append("...")
					.toString());
			
		}
		if(dotCount == 4){
			dotCount =0;
		}
		dotCount++;
	}
	
	public void setViewHeight(int viewHeight) {
		this.viewHeight = viewHeight;
	}

	public void setViewWidth(int viewWidth) {
		this.viewWidth = viewWidth;
	}

}
