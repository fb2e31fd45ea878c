/*
 * Shows a number as digit images, with an optional unit label under it, on top of
 * AbstractImageNumView's drawing. getDigitBitmap reads each character of the number string as a
 * digit. It decodes that digit's drawable on first use and keeps the bitmap in a per-view cache
 * keyed by the digit value. The fixed digit size is supplied through the two size overrides.
 * onDraw draws nothing while showNum is false; otherwise the parent draws the digits and the unit
 * text is centred near the bottom.
 */
package com.fenvatia.scale.ui.view.main.imagenumview;
import com.fenvatia.haoqing.ui.view.main.imagenumview.AbstractImageNumView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;

import com.fenvatia.scale.R;
import app.date.DensityUtils;
import app.date.StringUtil;

public class FunctionNumView extends AbstractImageNumView {

	private final int imageNumWidth = DensityUtils.dpToPx(13f);
	private final int imageNumHeight = DensityUtils.dpToPx(23f);

	private Paint textPaint;
	private String unitString;
	private boolean showNum = true;
	private SparseArray<Bitmap> bitmapCache;

	public FunctionNumView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	Bitmap getDigitBitmap(int index) {
		// Each character is parsed as an int. Any non-digit character, such as '.' or '-', throws
		// NumberFormatException, so the number string must hold digits only.
		int temp = Integer.valueOf(String.valueOf(getNumString().charAt(index)));
		// Each digit is decoded at most once per view; repeated digits reuse the cached bitmap.
		if (bitmapCache.get(temp) != null)
			return bitmapCache.get(temp);
		Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), getDigitResource(temp));
		bitmapCache.put(temp, bitmap);
		return bitmap;
	}

	@Override
	public void initPaints() {
		textPaint = getBasePaint();
		textPaint.setColor(Color.WHITE);
	}

	public boolean isShowNum() {
		return showNum;
	}
	
	@Override
	protected int getImageNumBitmapHeight() {
		return imageNumHeight;
	}

	@Override
	protected int getImageNumBitmapWidth() {
		return imageNumWidth;
	}

	public String getUnitString() {
		return unitString;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// When showNum is false, even the parent's digit drawing is skipped.
		if(showNum){
			super.onDraw(canvas);
			if(StringUtil.isNotEmpty(unitString)){
				float x,y;
				// The baseline sits at 8/9 of the height, with integer division. For a height of
				// 90: y = 90 - 10 = 80, and the text size is 90 / 7 = 12.
				y = getHeight() - getHeight()/9;
				textPaint.setTextSize(getHeight()/7);
				x = getCenterX() - getTextWidth(unitString, textPaint) / 2;
				canvas.drawText(unitString, x, y, textPaint);
			}
		}
	}

	/**
	 * Neither this setter nor setUnitString redraws, so callers must invalidate for the change to
	 * show.
	 */
	public void setShowNum(boolean showNum) {
		this.showNum = showNum;
	}

	public void setUnitString(String unitString) {
		this.unitString = unitString;
	}

	/**
	 * 根据数字返回对应的图片资源
	 */
	private int getDigitResource(int num) {
		// Digits 0 to 8 map to their own drawables. The default branch serves 9, which is the only
		// other value a parsed digit can have.
		int returnNum = R.drawable.function_image_num_0;
		switch (num) {
		case 0:
			returnNum = R.drawable.function_image_num_0;
			break;
		case 1:
			returnNum = R.drawable.function_image_num_1;
			break;
		case 2:
			returnNum = R.drawable.function_image_num_2;
			break;
		case 3:
			returnNum = R.drawable.function_image_num_3;
			break;
		case 4:
			returnNum = R.drawable.function_image_num_4;
			break;
		case 5:
			returnNum = R.drawable.function_image_num_5;
			break;
		case 6:
			returnNum = R.drawable.function_image_num_6;
			break;
		case 7:
			returnNum = R.drawable.function_image_num_7;
			break;
		case 8:
			returnNum = R.drawable.function_image_num_8;
			break;
		default:
			returnNum = R.drawable.function_image_num_9;
			break;
		}
		return returnNum;
	}

	@Override
	public void initData() {
		// The cache must exist before getDigitBitmap runs. Starting from "0" gives the view a
		// valid number string before any value is set.
		bitmapCache = new SparseArray<Bitmap>();
		this.setNumString("0");
	}
	
}
