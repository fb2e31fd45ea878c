/*
 * Draws a horizontal bar split into equal coloured blocks, with boundary values above it and
 * status labels below it, and computes where a marker for the current reading should sit along the
 * bar. Callers invoke setChartData first. It fills the block colours, values and labels, sets the
 * marker image, and registers a global-layout listener that turns the reading into a pixel offset
 * once the view has a width. Callers should poll isReady before reading getmoveWidth. onDraw draws
 * nothing until colours exist, then paints count blocks of width getWidth()/count, rounding only
 * the outer ends of the bar.
 */
package com.fenvatia.scale.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.fenvatia.scale.R;
import app.util7.BodyFormulaUtil;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.scale.logic.bean.WeightChart;
import com.fenvatia.scale.logic.bean.StandardResult;
import com.fenvatia.scale.ui.activity.main.body.BodyScoreUtil;
import com.fenvatia.utils.common.DensityUtil;
import com.fenvatia.utils.common.NumberUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 滑动条控件
 */
public class SlidingControl extends View {

	/** 色块高度 */
	public static final float PADDING = 5F;
	/** 文字与色块的间距 */
	public static final float MARGIN = 5F;
	/** 色块与边的间距 */
	public static final float HALF_PADDING = 2.5F;
	/**
	 * Block colours, built in setChartData from the chart type's colour indexes; while null,
	 * onDraw skips all drawing.
	 */
	private List<Integer> colors;
	private List<String> labels = new ArrayList<String>();
    private final Context context;
	/**
	 * Horizontal distance in pixels from the view's left edge to the marker centre, clamped to be
	 * non-negative.
	 */
	private float moveWidth = 0;
	private final String tag = "SlidingControl";
	private WeightChart weightChart; // 体重数据
	/**
	 * Static, so every instance shares these arrays, and each setChartData call reloads them from
	 * the current resources.
	 */
	public static String[] fiveStatusLabels; // 五种状态
	public static String[] fourStatusLabels; // 四种状态
	public static String[] threeStatusLabels; // 三种状态
	public static String[] threeStatusLabelsAlt;// 3种状态
	

	private int chartType;
	private float viewWidth;
	private float viewHeight;
	private List<String> valueTexts = new ArrayList<String>();
	private List<Float> values;
	private float pendingOffset;
	/**
	 * Number of equal-width blocks; onDraw divides the width by it, and setChartData sets it to
	 * the data size or to 1.
	 */
	private int count = 0; // 分几块
	/**
	 * Set false when a layout listener is registered and true once that listener has stored
	 * moveWidth.
	 */
	private boolean ready = false;
	/**
	 * Only the latest listener is kept, so setChartData can detach it before registering another.
	 */
	private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
	private Integer[] colorIds;

	/**
	 * Builds the fixed label sets used by chart types 0, 1/9, 2/8/10 and 4, with five, four, three
	 * and three entries.
	 */
	private void loadStatusLabels() {
		fiveStatusLabels = new String[] {
				getResources().getString(R.string.bmireduceb), getResources().getString(R.string.listStatusNormal),
				getResources().getString(R.string.bmincreasec), getResources().getString(R.string.bmifat),
				getResources().getString(R.string.bmiveryfat) };

		fourStatusLabels = new String[] {
				getResources().getString(R.string.bmireducea), getResources().getString(R.string.listStatusNormal),
				getResources().getString(R.string.bmincreasec), getResources().getString(R.string.bmifat) };

		threeStatusLabels = new String[] {
				getResources().getString(R.string.bmireducea), getResources().getString(R.string.bmiNormal),
				getResources().getString(R.string.bmincreasea) };

		threeStatusLabelsAlt = new String[] {
				getResources().getString(R.string.listStatusNormal), getResources().getString(R.string.bmincreasea),
				getResources().getString(R.string.bmincreaseg) };

	}

	public SlidingControl(Context context) {
		super(context);
		this.context = context;
	}

	public SlidingControl(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public SlidingControl(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	/**
	 * 测量字体高度
	 */
	private float measureFontHeight(Paint p) {
		Paint.FontMetrics fm = p.getFontMetrics();
		// Full line height (descent minus a negative ascent), rounded up to whole pixels.
		return (float) Math.ceil(fm.descent - fm.ascent);
	}

	/**
	 * 测量文字宽度
	 */
	private float measureTextWidth(String text, Paint p) {
		float width = p.measureText(text, 0, text.length());
		return width;
	}

	
	/**
	 * Meaningful only after isReady returns true; before that it holds the previous or initial
	 * value.
	 */
	public float getmoveWidth() {
		return moveWidth;
	}

	public boolean isReady() {
		return ready;
	}

	/**
	 * 绘制
	 * 
	 * @param data
	 *            体重赚换区间表
	 * @param result
	 *            当前所在区间
	 * @param weight
	 *            当前数值
	 * @param chartView
	 *            标示图片
	 */
	public void setChartData(List<StandardResult> data, StandardResult result, float weight, int chartType,
			WeightChart chart, ImageView chartView) {

		this.chartType = chartType;
		this.weightChart = chart;
		// Detached first, so a listener from an earlier call cannot overwrite moveWidth with stale
		// data after this call.
		if (layoutListener != null) {
			getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
			layoutListener = null;
		}
		this.colorIds = BodyScoreUtil.getColorIndexes(chartType);

		// 颜色
		colors = new ArrayList<Integer>();
		for (int i = 0; i < colorIds.length; i++) {
			colors.add(BodyScoreUtil.COLOR_VALUES[colorIds[i]]);
		}

		loadStatusLabels();

		// 暂时无数据
		if (chart.getWeight() == 0) {
			// Zero weight fills only the block lists for drawing: no marker image, no listener,
			// and ready is left as it was.
			if (data != null) {
				this.count = data.size();
				values = new ArrayList<Float>();
				valueTexts.clear();
				labels.clear();
				for (int i = 0; i < data.size(); i++) {
					values.add(data.get(i).getMaxValue());
					labels.add(data.get(i).getName());
					valueTexts.add(data.get(i).getLevel() + "");
				}
			} else {
				this.count = 1;
			}
			return;
		}

		// 异常状态
		if (chart.getWeight() > 0 && result == null) {

			chartView.setImageResource(R.drawable.hq_body_color_dot_4);
			this.count = 1;
			ready = false;
			// Reading with no matching range: a single block, with the marker centred when weight
			// is non-zero and at the left edge otherwise.
			getViewTreeObserver().addOnGlobalLayoutListener(layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {

					if (weight != 0) {
						moveWidth = getMeasuredWidth() / 2;
					}
					else {
						moveWidth = 0;
					}

					ready = true;

				}

			});

		} else if (data != null && result != null) {

			this.count = data.size();
			values = new ArrayList<Float>();
			valueTexts.clear();
			labels.clear();

			for (int i = 0; i < data.size(); i++) {
				values.add(data.get(i).getMaxValue());
				labels.add(data.get(i).getName());
				valueTexts.add(data.get(i).getLevel() + "");
			}

			// Levels are 1-based, so level 1 maps to colour index 0; chart type 4 subtracts one
			// more.
			int index = result.getLevel() - 1;

			if (chartType == 4) {
				index = result.getLevel() - 2;
			}

			Log.e("tester", " SlidingControl index = " + index);
			// An out-of-range index leaves the marker image unchanged rather than throwing.
			if (index < colorIds.length && index >= 0)
				chartView.setImageResource(BodyScoreUtil.DOT_RESOURCES[colorIds[index]]);

			ready = false;
			getViewTreeObserver().addOnGlobalLayoutListener(layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {

					// Bails out without setting ready, so isReady stays false.
					if (count <= 0 || values.get(count - 1) == null) {
						return;
					}

					// getWidth() is widened to float before dividing, matching onDraw, e.g.
					// 301 / 4 gives 75.25.
					float unit = (float) getWidth() / count;

					// Right edge of the result's block: level 2 with unit 100 gives 200; chart
					// type 4 uses the block one step to the left.
					float o2 = result.getLevel() * unit;
					if (chartType == 4) {
						o2 = (result.getLevel() - 1) * unit;
					}

					// How far to step back left from that edge, in proportion to how far weight
					// lies below the range maximum.
					float o3 = 0;
					// Level 1 of type 1 is treated as spanning 0 to max: max 20, weight 15, unit
					// 100 gives 100/20*5 = 25, so moveWidth is 75.
					if (chartType == 1 && result.getLevel() == 1) {
						o3 = (unit / result.getMaxValue()) * (result.getMaxValue() - weight);
					} else if (chartType == 9) {
						// The range bounds are converted with the chart's weight and the user's
						// unit before comparing; for level 1 the span runs from 0 to max.
						float firstLevelMax = NumberUtils.convertUnit(UserManager.getInstance().getUnit(), 
								BodyFormulaUtil.calcByWeight(weightChart.getWeight(), result.getMaxValue()), 1);
						
						float firstLevelMin = NumberUtils.convertUnit(UserManager.getInstance().getUnit(), 
								BodyFormulaUtil.calcByWeight(weightChart.getWeight(), result.getMinValue()), 1);

						float subRang = firstLevelMax - firstLevelMin;
						float weightSubRang = firstLevelMax - weight;
						
						if (result.getLevel() == 1) {
							subRang = firstLevelMax;
							o3 = (unit / subRang) * weightSubRang;
						} else {
							o3 = (unit / subRang) * weightSubRang;
						}
					} else if (chartType == 14) {
						// Bounds are scaled by height * height * 0.0001 and converted to the
						// user's unit, then interpolated the same way.
						float firstLevelMax = NumberUtils.convertUnit(UserManager.getInstance().getUnit(), 
								result.getMaxValue() * UserManager.getInstance().getCurrentUser().getHeight() * 0.0001f * UserManager.getInstance().getCurrentUser().getHeight(), 1);
						
						float firstLevelMin = NumberUtils.convertUnit(UserManager.getInstance().getUnit(), 
								result.getMinValue() * UserManager.getInstance().getCurrentUser().getHeight() * 0.0001f * UserManager.getInstance().getCurrentUser().getHeight(), 1);

						float subRang = firstLevelMax - firstLevelMin;
						float weightSubRang = firstLevelMax - weight;
						
						o3 = (unit / subRang) * weightSubRang;
					} else {
						// Width 400, count 4, level 2, range 18.5 to 24, weight 21.25: unit 100,
						// o3 = 100/5.5*2.75 = 50, moveWidth = 200 - 50 = 150.
						o3 = (unit / (result.getMaxValue() - result.getMinValue())) * (result.getMaxValue() - weight);
					}

					// 中间点到框left的x值
					moveWidth = o2 - o3;
					// A weight above the maximum, or a large o3, could otherwise push the marker
					// left of the view.
					moveWidth = moveWidth > 0 ? moveWidth : 0;// 不能有负值

					ready = true;
				}

			});
		}

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		setFocusable(true);
		// Null until setChartData runs.
		if (colors == null) {
			return;
		}

		viewWidth = getWidth();
		viewHeight = getHeight();

		// 块长度
		float unitWidth = viewWidth / count;
		Paint p = new Paint();

		// 背景颜色-不用
		p.setColor(Color.WHITE);
		p.setStyle(Paint.Style.FILL);
		p.setAntiAlias(false);

		// 色块高度
		float hProcess = DensityUtil.dip2px(context, PADDING);
		// 色块Y
		float y = (viewHeight - hProcess) / 2;
		// 色块与边的间距
		float mProcess = DensityUtil.dip2px(context, HALF_PADDING);
		// 文字与色块的间距
		float margin = DensityUtil.dip2px(context, MARGIN);

		// Each block is drawn in three steps: its right-boundary value, its centred label, then
		// its coloured shape.
		for (int index = 0; index < count; index++) {

			float left = index * unitWidth + 0;
			float right = left + unitWidth;
			float top = y - 0;
			float bottom = top + hProcess;

			// Value and label text both use this grey; colors.get(index) replaces it only for the
			// block shape.
			p.setColor(context.getResources().getColor(R.color.new_gray_color_50));

			// 画值
			if (values != null && values.get(index) != null && index < count - 1) {
				p.setColor(p.getColor());
				p.setTextSize(DensityUtil2.sp2px(12));
				// A value is drawn only at the count - 1 inner boundaries. Types 5 and 6 show the
				// next block's level, several types append "%", and types 9 and 14 append the unit
				// name.
				String valueTxt = values.get(index) + "";
				if (chartType == 5 || chartType == 6) {
					valueTxt = valueTexts.get((index + 1));
				} else if (chartType == 1 || chartType == 2 || chartType == 8 || chartType == 10 || chartType == 11) {
					valueTxt = values.get(index) + "%";
				} else if(chartType == 7){
                    valueTxt = values.get(index) + "%";
                } else if (chartType == 9 || chartType == 14) {
					valueTxt = values.get(index) + UserManager.getInstance().getUnitName();
				}

				// The lookahead removes a ".0" that no digit follows: "25.0%" becomes "25%", while
				// "18.05" stays unchanged.
				if (valueTxt.contains(".0")) {
					valueTxt = valueTxt.replaceAll("\\.0(?!\\d)", "");
				}

				// The text is centred on the block's right edge, one MARGIN above the bar.
				float w = measureTextWidth(valueTxt, p);
				canvas.drawText(valueTxt, right - (w / 2), top
						- DensityUtil.dip2px(context, MARGIN), p);
			}

			// 画标签
			if (labels != null && labels.size() > 0) {
				String labelTxt = null;

				// Types 5, 6 and 14 use names from the data; other types use a fixed set, and an
				// index past that set's length draws no label.
				if (chartType == 5 || chartType == 6 || chartType == 14) {
					labelTxt = labels.get(index);
				} else if (chartType == 0 && fiveStatusLabels != null && index < fiveStatusLabels.length) {
					labelTxt = fiveStatusLabels[index];
				} else if ((chartType == 1 || chartType == 9) && fourStatusLabels != null && index < fourStatusLabels.length) {
					labelTxt = fourStatusLabels[index];
				} else if ((chartType == 2 || chartType == 8 || chartType == 10) && threeStatusLabels != null && index < threeStatusLabels.length) {
					labelTxt = threeStatusLabels[index];
				} else if (chartType == 4 && threeStatusLabelsAlt != null && index < threeStatusLabelsAlt.length) {
					labelTxt = threeStatusLabelsAlt[index];
				}

				if (labelTxt != null) {

					p.setColor(p.getColor());
					p.setTextSize(DensityUtil2.sp2px(12));
					float w = measureTextWidth(labelTxt, p);
					// Because ascent is negative, subtracting it puts the text's top margin pixels
					// below the bar, centred in the block.
					canvas.drawText(labelTxt, left + unitWidth / 2 - w / 2, bottom + margin - p.ascent(), p);
				}
			}

			// 色块
			p.setColor(colors.get(index));
			RectF rect = new RectF(left + 0, top + 0, right - 0, bottom - 0);
			Path path = new Path();
			// A single block becomes a capsule: cubic curves of radius height/2 close both ends.
			if (count == 1) {
				// 前半圆
				path.moveTo(rect.left + rect.height() / 2, rect.top);
				// 中间
				path.lineTo(rect.right - rect.height() / 2, rect.top);
				// 后半圆
				path.cubicTo(rect.right, rect.top, rect.right, rect.bottom, rect.right - rect.height() / 2, rect.bottom);
				path.lineTo(rect.left + rect.height() / 2, rect.bottom);
				path.cubicTo(rect.left, rect.bottom, rect.left, rect.top, rect.left + rect.height() / 2, rect.top);

			} else if (index == 0) {
				// 前半圆
				path.moveTo(rect.left + rect.height() / 2, rect.top);
				// 中间
				path.lineTo(rect.right, rect.top);
				path.lineTo(rect.right, rect.bottom);
				path.lineTo(rect.left + rect.height() / 2, rect.bottom);

				// The first block is rounded only on its left end, so it meets the next block
				// flush.
				path.cubicTo(rect.left, rect.bottom, rect.left, rect.top, rect.left + rect.height() / 2, rect.top);

			} else if (index == count - 1) {
				// 前半圆
				path.moveTo(rect.left + rect.height() / 2, rect.top);
				// 中间
				path.lineTo(rect.right - rect.height() / 2, rect.top);
				// 后半圆
				path.cubicTo(rect.right, rect.top, rect.right, rect.bottom, rect.right - rect.height() / 2, rect.bottom);
				// The last block has a straight left edge and a rounded right end.
				path.lineTo(rect.left, rect.bottom);
				path.lineTo(rect.left, rect.top);

			} else {
				// 当前色块
				path.moveTo(rect.left, rect.top + 0);
				path.lineTo(rect.right, rect.top + 0);
				// 尾点
				path.lineTo(rect.right, rect.bottom);
				path.lineTo(rect.left, rect.bottom);
				path.lineTo(rect.left, rect.top);

			}

			// The paint is still FILL, so each closed path is filled with the block colour.
			canvas.drawPath(path, p);
		}
	}

}
