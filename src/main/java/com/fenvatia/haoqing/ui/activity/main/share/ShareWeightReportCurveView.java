/*
 * Draws a weight trend chart: a bottom axis with three dashed grid lines, date labels, and a
 * smoothed line through the values over a gradient fill, or a no-data message. setData stores the
 * list and precomputes maxValue, minValue and maxIndex, which the drawing code reads. onDraw draws
 * the grid, then the labels and the curve, and rebuilds points and both paths from data on every
 * frame. The paints and the points list are created in the constructor, and all drawing methods
 * depend on them.
 */
package com.fenvatia.haoqing.ui.activity.main.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenvatia.haoqing.ui.activity.cydetor.view.reportbar.ReportBarBean;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.EnumWeightUnit;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.date.DateUtils2;

import app.util7.DisplayUtils;
import app.util7.FontCache;
import app.util7.UserInfoUtil;

public class ShareWeightReportCurveView extends View {
	public final float leftPadding = DisplayUtils.dpToPx(16);// 左padding
	public final float rightPadding = DisplayUtils.dpToPx(15);// 右padding
	public float bottomPadding = DisplayUtils.dpToPx(26);// 下padding
	public float tickLength = DisplayUtils.dpToPx(3);

	public final float strokeWidth = DisplayUtils.dpToPx(1);// 坐标轴画笔宽度
	public final int dotRadius = DisplayUtils.dpToPx(3);

	public final int gridCount = 4;

	/**
	 * Index of the first occurrence of the largest value. The fill gradient starts at that point's
	 * height.
	 */
	public int maxIndex;// 最大值索引
    public final int axisColor = Color.parseColor("#E5E5E8");
	public final int dashColor = Color.parseColor("#80E5E5E8");
	public final int textColor = Color.parseColor("#80343c49");
	public final int lineColor = Color.parseColor("#00B3C3");
	public final int gradientStartColor = Color.parseColor("#4C00B3C3");
	public final int gradientEndColor = Color.parseColor("#1900B3C3");
    public final int dotColor = Color.parseColor("#00B3C3");
    public final int shadowColor = Color.parseColor("#7f00B3C3");


    public Paint axisPaint; // 坐标轴画笔
	public Paint textPaint; // 坐标轴字体画笔
	public Paint valuePaint;
	public Paint dashPaint;

	public List<ReportBarBean> data;
	public float maxValue;// 数据最大值
	/**
	 * Starts high so the first value becomes the minimum. setData resets it on each call.
	 */
	public float minValue = 999999;// 数据最小值
	public Paint dotPaint = null;
	public Path curvePath = null; // 曲线的路径
	public Path fillPath = null; //用于存储渐变路径
	public PointF currentPoint = null;
	public Paint areaPaint = null; // 曲线画笔
	public List<PointF> points = null; // 曲线上总点

	/**
	 * 获取坐标中心的y位置
	 *
	 * @return
	 */
	private float getBottomY() {
		// Same value as getCharHight: the chart area runs from the top of the view down to the
		// axis, with bottomPadding left below it for the labels.
		return getHeight() - bottomPadding;
	}

	/**
	 * 获取曲线图的高度
	 *
	 * @return
	 */
	private float getCharHight() {
		return getHeight() - bottomPadding;
	}

	/**
	 * 获取曲线图的宽度
	 *
	 * @return
	 */
	private float getCharWidth() {
		return getWidth() - leftPadding - rightPadding;
	}


	private float getCurveLineHeight(){
		// Vertical span between the lowest and highest value, 0.8 of three grid steps. For
		// example, a 200px chart gives 200 / 4 * 3 * 0.8 = 120px.
		return getCharHight()/(gridCount)*3 * 0.8F;//曲线总高
	}


	/**
	 * 构造曲线
	 */
	public final void buildCurvePath(Canvas canvas) {
		// With one point the loop adds no segment, so both paths stay empty when drawCurveArea
		// runs.
		if (points.size() <= 0) {
			return;
		}

		// 构造曲线
		curvePath = new Path();
		fillPath = new Path();
		PointF firstPoint = null;

		boolean isFirst = true;

		// The index advances inside the body, so each point ends one segment and starts the next.
		for (int i = 0; i < points.size(); ) {
			firstPoint = points.get(i);
			i = i + 1;
			if (i < points.size()) {
				PointF secondPoint = points.get(i);
				if (isFirst) {
					fillPath.moveTo(firstPoint.x, firstPoint.y);
					curvePath.moveTo(firstPoint.x, firstPoint.y);

					isFirst = false;
				}
				// Both control points sit at the horizontal midpoint, each at its own end's
				// height. The curve is therefore flat at every data point and stays between the
				// two heights. dx is truncated to int and halved by integer division: points at x
				// 16 and 117 give dx 101 and control x 66.
				int dx = (int) (secondPoint.x - firstPoint.x);
				float x = firstPoint.x + dx / 2;
				if (secondPoint.y != firstPoint.y){
                    fillPath.cubicTo(x, firstPoint.y, x, secondPoint.y, secondPoint.x, secondPoint.y);
                    curvePath.cubicTo(x, firstPoint.y, x, secondPoint.y, secondPoint.x, secondPoint.y);
                }else{
                    fillPath.lineTo(secondPoint.x, secondPoint.y);
                    curvePath.lineTo(secondPoint.x, secondPoint.y);
                }
			}
		}
		drawCurveArea(canvas);
	}


    /**
     * 画网格
     *
     * @param canvas 画布
     */
    public final void drawGrid(Canvas canvas) {

        // 画X轴 底部轴
        canvas.drawLine(0, getBottomY(), getWidth(), getBottomY(), axisPaint);

        //四条网格
        canvas.drawLine(0,getCharHight()/(gridCount)*1,getWidth(),getCharHight()/4*1,dashPaint);
        // The dashed lines sit at one, two and three quarters of the chart height from the top.
        canvas.drawLine(0,getCharHight()/(gridCount)*2,getWidth(),getCharHight()/4*2,dashPaint);
        canvas.drawLine(0,getCharHight()/(gridCount)*3,getWidth(),getCharHight()/4*3,dashPaint);


	}

	/**
	 * 画曲线
	 *
	 * @param canvas 画布
	 */
	public final void drawCurve(Canvas canvas) {
		Log.d("devlog", "drawCurve height = " + getHeight() + " chartHeight = " + getCharHight());

		points.clear();

		int unSelectCount = data.size();

		// A zero range, when all values are equal, is replaced by 1 so the scale stays finite and
		// every point sits at the minimum height.
		float mMaxAndMinDistance = (maxValue - minValue == 0 ? 1 : maxValue - minValue);// dp单位
		float maxAndMinDistanceItemPx = getCurveLineHeight() / mMaxAndMinDistance;//的每个单位的px
		float charWidth = getCharWidth();

		// The width is divided by count - 1 so the first and last points land on the padding
		// edges. A single value uses divisor 1 and sits at leftPadding.
		float avergeValue = charWidth / (unSelectCount - 1 == 0 ? 1 : unSelectCount - 1);// 平均每个数据占用的x坐标
		// 1.计算坐标
		for (int i = 0; i < data.size(); i++) {
			currentPoint = new PointF();
			float val = data.get(i).getValuesF();
			float weightValAndMinDistanceDp = val - minValue;
			float weightValAndMinDistance = weightValAndMinDistanceDp * maxAndMinDistanceItemPx;
			// Height is measured up from the axis: one grid step minus 1px puts the minimum 1px
			// below the three-quarter grid line, and the scaled distance above the minimum is
			// added on top. For example, a 200px chart with min 60 and max 62 gives 120 / 2 = 60px
			// per unit, so the value 61 sits at y = 200 - (49 + 60) = 91.
			float y = getBottomY() - ((getCharHight() / (gridCount) - 1) + weightValAndMinDistance);
			Log.d("devlog", "drawCurve mMaxValue = " + maxValue + " mMinValue = " + minValue
					+ " maxAndMinDistanceItemPx = " + maxAndMinDistanceItemPx + " val = " + val
					+ " weightValAndMinDistance " + y);


			currentPoint.x = leftPadding + i * avergeValue;
			currentPoint.y = y;

			points.add(currentPoint);
		}
		buildCurvePath(canvas);
	}

	/**
	 * 画X轴文字
	 *
	 * @param canvas 画布
	 */
	public final void drawXLabels(Canvas canvas) {
		// One value is labelled at the view's horizontal center. Up to five values get a label
		// under each point, using the same spacing as the curve. More than five show only the
		// first, middle and last dates.
		float leftCharWeightTz = leftPadding;
		float rightCharWeightTz = getWidth() - rightPadding;
		// 只有一个体重记录
		if (data.size() == 1) {
			drawXLabel(canvas, data.get(0).getShowTime(), getWidth() / 2);
		} else if (data.size() <= 5) {
			for (int i = 0; i < data.size(); i++) {
				drawXLabel(canvas, data.get(i).getShowTime(), leftCharWeightTz + (rightCharWeightTz - leftCharWeightTz) / (data.size() - 1) * i);
			}
		} else if (data.size() > 5) {

            // The middle label uses index size / 2: 7 values give index 3, placed at 3 / 6 of the
            // chart width, under that point.
            Date startDate = data.get(0).getDate();
            Date endDate = data.get(data.size() - 1).getDate();
			Date midDate = data.get(data.size() / 2).getDate();
            EnumDateFormatter formatter = EnumDateFormatter.DATE_MONTH_NUM_1;

            String startPoint = DateUtils2.formatWithPattern(startDate, formatter.getFormatter());
            String endPoint = DateUtils2.formatWithPattern(endDate, formatter.getFormatter());
			String midPoint = DateUtils2.formatWithPattern(midDate, formatter.getFormatter());

			//起始点
			drawXLabel(canvas, startPoint, leftCharWeightTz);
			//中间点
			drawXLabel(canvas, midPoint, leftCharWeightTz + (rightCharWeightTz - leftCharWeightTz) / (data.size() - 1) * (data.size() / 2));
			//结尾点
			drawXLabel(canvas, endPoint, rightCharWeightTz);
		}
	}

	/**
	 * 画X轴文字
	 *
	 * @param canvas 画布
	 */
	public final void drawXLabel(Canvas canvas, String text, float startX) {
		//画刻度
		canvas.drawLine(startX,getBottomY(),startX,getBottomY()-tickLength, axisPaint);

		Rect textBound = new Rect();
		textPaint.getTextBounds(text, 0, text.length(), textBound);

		// The text is centered on startX, and its baseline sits below the axis by the tick length,
		// the text height and 5dp.
		canvas.drawText(text, startX - textBound.width() / 2, getBottomY() + tickLength + textBound.height() + DisplayUtils.dpToPx(5), textPaint);
	}

	public final void drawCurrentDot(Canvas canvas) {
		// Only a single value gets a dot. It is placed at the view's horizontal center and at the
		// top of the curve range, which is the curve height plus one grid step minus 1px above the
		// axis.
		if (points.size() > 0 && points.size() == 1) {

			PointF endP = points.get(0);

			// A ring with a drop shadow is stroked first. The shadow is then cleared and a white
			// disc of half the radius is filled on top.
			dotPaint.setShadowLayer(10,0, 3, shadowColor);//阴影的颜色
			dotPaint.setStyle(Paint.Style.STROKE);//空心
			dotPaint.setStrokeWidth(dotRadius);// 设置画笔宽度
			dotPaint.setColor(dotColor);//边框颜色

			float y = getBottomY() - (getCurveLineHeight()+ (getCharHight()/4 - 1));

			PointF point = new PointF(getWidth()/2f, y);

			canvas.drawCircle(point.x, point.y, dotRadius, dotPaint);

			dotPaint.setShadowLayer(0,0, 0, 0);
			dotPaint.setColor(Color.WHITE);//填充颜色
			dotPaint.setStrokeWidth(dotRadius/2);// 设置画笔宽度
			dotPaint.setStyle(Paint.Style.FILL);//实心
			canvas.drawCircle(point.x, point.y, dotRadius/2, dotPaint);

		}
	}

	public final void drawCurveArea(Canvas canvas) {

		areaPaint.setMaskFilter(null);

		areaPaint.setColor(gradientStartColor);
		PointF startPoint = points.get(points.size()-1);
		PointF endPoint = points.get(0);
		// The gradient runs straight down from the highest point's height to the axis, and CLAMP
		// holds the end colors beyond that span.
		LinearGradient shader = new LinearGradient(points.get(maxIndex).x, points.get(maxIndex).y,points.get(maxIndex).x, getBottomY(), gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP );
		areaPaint.setShader(shader);

		areaPaint.setStyle(Paint.Style.FILL);//实心
		// Closes the fill from the last point down to the axis, across to the first point's x, and
		// back to the start, so only the area under the curve is filled.
		fillPath.lineTo(startPoint.x,getCharHight());
		fillPath.lineTo(endPoint.x,getCharHight());
		fillPath.close();
		canvas.drawPath(fillPath, areaPaint);

		// The shader is cleared before stroking, or the line would also take the gradient. The
		// fill is drawn first so the 3dp line lies on top of it.
		areaPaint.setShader(null);
		areaPaint.setColor(lineColor);
		areaPaint.setStyle(Paint.Style.STROKE);
		areaPaint.setStrokeWidth(DisplayUtils.dpToPx(3));

		canvas.drawPath(curvePath, areaPaint);
	}

    public void drawNoData(Canvas canvas){

        String text = getResources().getString(R.string.train_report_no_data);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.tw_report_nodata);
        Log.d("devlog", "trainCurveView drawNotData: ");
        // When the image can't be decoded, the method returns before the text is drawn as well.
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }


        Rect textBound = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), textBound);
        float cx = getWidth()/2;
        float cy = getCharHight() / 2f;
        canvas.drawText(text,cx - textBound.width()/2,cy+ textBound.height()/2,textPaint);
        // The text is centered on the chart area's middle. The bitmap's top-left corner sits half
        // a text width left of the text and one text height above the center line.
        canvas.drawBitmap(bitmap, cx - textBound.width() / 2 - textBound.width()/2, cy - textBound.height()/2 - textBound.height()/2,textPaint);
    }

	public final void drawWeightChange(Canvas canvas){
		String strValue = "0";
		if (data != null && data.size() >= 2) {
			// The change is last minus first, computed through BigDecimal from each float's string
			// form so the decimal digits are kept. For example, 60.3 then 61.1 gives "0.8" and a
			// drop gives a negative string. Fewer than two values show "0".
			strValue = new BigDecimal(String.valueOf(data.get(data.size() - 1).getValuesF()))
					.subtract(new BigDecimal(String.valueOf(data.get(0).getValuesF()))).toPlainString();
		}

		final Rect rectValue = new Rect();
		final Rect rectUnit = new Rect();
		String strUnit = getResources().getString(EnumWeightUnit.get(UserInfoUtil.getInstance().getCurrentUser().getUnit()).getName());

        textPaint.getTextBounds(strUnit, 0, strUnit.length(), rectUnit);
        int unitWidthSpace = rectUnit.width()+DisplayUtils.dpToPx(6);

        valuePaint.getTextBounds(strValue, 0, strValue.length(), rectValue);

		int unitHeightSpace = rectUnit.height()+DisplayUtils.dpToPx(9);
		// The unit sits in the top-right corner with a 6dp margin, and the value is placed 3dp to
		// its left. Each baseline is its own text height plus 9dp from the top.
		canvas.drawText(strUnit, getWidth() -unitWidthSpace, unitHeightSpace, textPaint);

		canvas.drawText(strValue, getWidth() - unitWidthSpace - rectValue.width()-DisplayUtils.dpToPx(3), rectValue.height()+DisplayUtils.dpToPx(9), valuePaint);
	}



	/**
	 * 初始化画笔
	 */
	public final void initPaints() {
		points = new ArrayList<>();

		axisPaint = new Paint();
		axisPaint.setAntiAlias(true);
		axisPaint.setStrokeWidth(strokeWidth);
		axisPaint.setColor(axisColor);

		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setColor(textColor);
		textPaint.setTextSize(getResources().getDimension(R.dimen.textSP10));
		textPaint.setStyle(Paint.Style.FILL);

		valuePaint = new Paint();
		valuePaint.setAntiAlias(true);
		valuePaint.setColor(lineColor);
		valuePaint.setTypeface(FontCache.getBoldTypeface(getContext()));
		valuePaint.setTextSize(getResources().getDimension(R.dimen.textSP20));
		valuePaint.setStyle(Paint.Style.FILL);

		dashPaint = new Paint();
		dashPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		dashPaint.setColor(dashColor);
		dashPaint.setStrokeWidth(2);
		dashPaint.setAntiAlias(true);
		// The dash pattern is 10px on and 10px off, used for the grid lines.
		DashPathEffect effects = new DashPathEffect(new float[] { 10, 10 }, 0);
		dashPaint.setPathEffect(effects);

		areaPaint = new Paint();
		areaPaint.setStrokeWidth(DisplayUtils.dpToPx(2.5f)); // 设置曲线宽度
		areaPaint.setStyle(Paint.Style.STROKE);
		areaPaint.setColor(lineColor);
		areaPaint.setAntiAlias(true);

        dotPaint = new Paint();
        dotPaint.setStyle(Paint.Style.STROKE);//空心
        dotPaint.setStrokeWidth(dotRadius);// 设置画笔宽度
        dotPaint.setColor(dotColor);

	}

	/**
	 * EXACTLY takes the spec size, AT_MOST caps the default by it, and UNSPECIFIED keeps the
	 * default. For example, AT_MOST 300 with default 100 gives 100.
	 */
	public int measureSize(int defaultSize, int measureSpec) {
		int result = defaultSize;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);
		if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		} else if (specMode == MeasureSpec.AT_MOST) {
			result = Math.min(result, specSize);
		}
		return result;
	}

	/**
	 * 重写绘画方法
	 */
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		//画网格
		drawGrid(canvas);
		// The grid is drawn even without data. A null or empty list shows the no-data message
		// instead of the labels and curve.
		if (data == null || data.size() == 0) {
			drawNoData(canvas);
			return;
		}
		drawXLabels(canvas);
		drawCurve(canvas);
		drawCurrentDot(canvas);
	}

	/**
	 * 重写测量宽高方法
	 *
	 * @param widthMeasureSpec
	 * @param heightMeasureSpec
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The result from super is overwritten. A wrap_content or unspecified size resolves to
		// 100px, or less under a smaller AT_MOST limit.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int MIN_WIDTH = 100;
		int MIN_HEIGHT = 100;
		int width = measureSize(MIN_WIDTH, widthMeasureSpec);
		int height = measureSize(MIN_HEIGHT, heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	public void setData(List<ReportBarBean> data) {
		this.data = data;
		// The statistics are reset so values from an earlier list don't carry over. maxValue
		// starts at 0, so when no value is above 0, maxIndex stays 0. With an empty list, minValue
		// stays 999999.
		maxValue = 0;
		minValue = 999999;
		maxIndex = 0;
		if (data == null) {
			postInvalidate();
			return;
		}
		Log.d("devlog", "trainCurveView setData: " + data);

	//遍历计算
		for (int i = 0; i < data.size(); i++) {
			// maxIndex is checked before maxValue changes, and only on a strictly greater value,
			// so ties keep the earliest index: 60, 62, 62 gives maxIndex 1.
			if (data.get(i).getValuesF() > maxValue) maxIndex = i;
			maxValue = data.get(i).getValuesF() > maxValue ? data.get(i).getValuesF() : maxValue;
			minValue = data.get(i).getValuesF() < minValue ? data.get(i).getValuesF() : minValue;
		}
		// postInvalidate schedules a redraw and may be called from a thread other than the UI
		// thread.
		postInvalidate();
	}


	public ShareWeightReportCurveView(Context context) {
		this(context, null);
	}

	public ShareWeightReportCurveView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ShareWeightReportCurveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// A software layer lets setShadowLayer render the dot's shadow, which hardware-accelerated
		// drawing of shapes may not support.
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		initPaints();
	}
}
