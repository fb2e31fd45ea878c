/*
 * Draws a body-shape chart: a figure image with a column of five BMI labels on one side, a strip
 * of five body-fat labels along the top, and a marker point placed over the image by BMI and fat.
 * Construction reads size attributes, inflates the layout, binds and sizes the child views, then
 * fills the shape-to-drawable maps. setIndexData supplies the threshold lists, and updateIndicator
 * turns one reading into a segment index plus an in-segment offset on each axis. onLayout then
 * uses those values to position the marker.
 */
package com.fenvatia.scale.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatia.scale.R;
import app.date.DensityUtils;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.utils.common.DensityUtil;
import com.fenvatia.utils.common.NumberUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BodyShapeNewView extends FrameLayout {

	/**
	 * Taken from attributes in readAttributes. They set this view's preferred size and the sizes
	 * of the image and label strips.
	 */
	private float maxWidth;
	private float maxHeight;

	/**
	 * The 30dp start value is overwritten by readAttributes (default 25dp) before init uses it.
	 * topPadding stays 20dp and is the height of the fat label strip.
	 */
	private int sidePadding = DensityUtils.dpToPx(30.0F);
	private int topPadding = DensityUtils.dpToPx(20.0F);

	private RelativeLayout verticalIndexLayout;
	private RelativeLayout horizontalLayout;
	private ImageView bodyShapeImage;
	private ImageView currentTypePoint;

	private TextView bmi18Text;
	private TextView bmi21Text;
	private TextView bmi24Text;
	private TextView bmi28Text;
	private TextView bmi35Text;
	private List<TextView> bmiTextViews;
	private List<Float> bmiIndexValues;

	private TextView fat1Text;
	private TextView fat2Text;
	private TextView fat3Text;
	private TextView fat4Text;
	private TextView fat5Text;
	private List<TextView> fatTextViews;
	private List<Float> fatIndexValues;

	private short sex;

	/**
	 * Pixel length of one fat segment and one BMI segment, set by layoutFatLabels and
	 * layoutBmiLabels.
	 */
	private float fatColumnWidth; // 每一段的脂肪宽
	private float bmiRowHeight; // 每一行bmi的高

	/**
	 * Shape type (keys 1 to 10) to drawable resource, filled in setupShapeImages.
	 */
	private Map<Integer, Integer> maleShapeImages;
	private Map<Integer, Integer> femaleShapeImages;

	/**
	 * Written by updateIndicator and read by onLayout: segment index on each axis and the pixel
	 * offset inside that segment.
	 */
	private int indexX;
	private int indexY;
	private float indexValueX;
	private float indexValueY;

	/**
	 * Set in setupShapeImages: the marker's inset from the image's top-left corner and the extra
	 * gap added per segment.
	 */
	private float offsetY;
	private float offsetX;
	private float pointPadding;

	private Typeface numberTypeface;

	public BodyShapeNewView(Context context) {
		super(context);
		readAttributes(null);
		init();
	}

	/**
	 * 获取测量后的大小
	 * 
	 * @param size
	 */
	public int resolveMeasuredSize(int size, int measureSpec) {

		// EXACTLY takes the spec size, AT_MOST takes the smaller value, and UNSPECIFIED keeps the
		// requested size. For example, a requested 972px with AT_MOST 800 gives 800.
		final int mode = MeasureSpec.getMode(measureSpec);
		final int specSize = MeasureSpec.getSize(measureSpec);

		switch (mode) {
		case MeasureSpec.EXACTLY:
			size = specSize;
			break;
		case MeasureSpec.AT_MOST:
			size = Math.min(size, specSize); // 取小
			break;
		case MeasureSpec.UNSPECIFIED:
		default:
			break;
		}

		return size;
	}

	/**
	 * readAttributes must run before this, because bindViews sizes children from maxWidth,
	 * maxHeight and sidePadding.
	 */
	private void init() {
		LayoutInflater.from(getContext()).inflate(R.layout.layout_body_shape_new, this);

		// Loaded before bindViews, whose applyTypeface call uses it.
		numberTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/HQNUMBER_BOLD_6.OTF");
		bindViews(BodyShapeNewView.this);
		// Runs after bindViews, which creates the two maps and finds bodyShapeImage.
		setupShapeImages();
	}

	public BodyShapeNewView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(attrs);
		init();
	}

	public BodyShapeNewView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(attrs);
		init();
	}

	private void readAttributes(AttributeSet attrs) {
		// With null attrs, each value below falls back to its dp default.
		TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.BodyShareView);
		// Styleable index 1 gives the width, index 0 the height, and index 2 the side padding.
		maxWidth = ta.getDimension(1,
				DensityUtil.dip2px(getContext(), 324.0F));
		maxHeight = ta.getDimension(0,
				DensityUtil.dip2px(getContext(), 322.0F));
		sidePadding = (int) ta.getDimension(2,
				DensityUtil.dip2px(getContext(), 25.0F));
		ta.recycle();
	}

	private void setupShapeImages() {
		// With no current user, sex keeps its default 0, no default image is set, and
		// updateIndicator later uses the female map.
		UserBase userBase = UserManager.getInstance().getCurrentUser();
		if (userBase != null) {
			sex = userBase.getSex();

			if (sex == 1) {
				bodyShapeImage.setImageResource(R.drawable.body_shape_male_default);
			} else {
				bodyShapeImage.setImageResource(R.drawable.body_shape_female_default);
			}
		}

		offsetY = DensityUtils.dpToPx(10.0F);
		offsetX = DensityUtils.dpToPx(10.0F);
		pointPadding = DensityUtils.dpToPx(2.0F);

		// Types 7 and 8 share one male drawable. In the female map, 5 and 6 share one.
		maleShapeImages.put(1, R.drawable.body_shape_male_sport_thin);
		maleShapeImages.put(2, R.drawable.body_shape_male_body_build);
		maleShapeImages.put(3, R.drawable.body_shape_male_less_fat);
		maleShapeImages.put(4, R.drawable.body_shape_male_marasmus);
		maleShapeImages.put(5, R.drawable.body_shape_male_slim);
		maleShapeImages.put(6, R.drawable.body_shape_male_model);
		maleShapeImages.put(7, R.drawable.body_shape_male_sport);
		maleShapeImages.put(8, R.drawable.body_shape_male_sport);
		maleShapeImages.put(9, R.drawable.body_shape_male_recessive_obesity);
		maleShapeImages.put(10, R.drawable.body_shape_male_obesity);

		femaleShapeImages.put(1, R.drawable.body_shape_female_sport_thin);
		femaleShapeImages.put(2, R.drawable.body_shape_female_standart);
		femaleShapeImages.put(3, R.drawable.body_shape_female_less_fat);
		femaleShapeImages.put(4, R.drawable.body_shape_female_marasmus);
		femaleShapeImages.put(5, R.drawable.body_shape_female_model);
		femaleShapeImages.put(6, R.drawable.body_shape_female_model);
		femaleShapeImages.put(7, R.drawable.body_shape_female_sport);
		femaleShapeImages.put(8, R.drawable.body_shape_female_body_build);
		femaleShapeImages.put(9, R.drawable.body_shape_female_recessive_obesity);
		femaleShapeImages.put(10, R.drawable.body_shape_female_obesity);
	}

	private void bindViews(View view) {
		// The lists and maps are created here, so setIndexData and setupShapeImages depend on this
		// having run.
		bmiTextViews = new ArrayList<TextView>();
		fatTextViews = new ArrayList<TextView>();

		bmiIndexValues = new ArrayList<Float>();
		fatIndexValues = new ArrayList<Float>();

		maleShapeImages = new HashMap<Integer, Integer>();
		femaleShapeImages = new HashMap<Integer, Integer>();

		verticalIndexLayout = (RelativeLayout) view.findViewById(R.id.rl_vertical_index);
		horizontalLayout = (RelativeLayout) view.findViewById(R.id.rl_horizontal_layout);

		bmi18Text = (TextView) view.findViewById(R.id.shape_bmi_18);
		bmi21Text = (TextView) view.findViewById(R.id.shape_bmi_21);
		bmi24Text = (TextView) view.findViewById(R.id.shape_bmi_24);
		bmi28Text = (TextView) view.findViewById(R.id.shape_bmi_28);
		bmi35Text = (TextView) view.findViewById(R.id.shape_bmi_35);

		fat1Text = (TextView) view.findViewById(R.id.shape_fat_1);
		fat2Text = (TextView) view.findViewById(R.id.shape_fat_2);
		fat3Text = (TextView) view.findViewById(R.id.shape_fat_3);
		fat4Text = (TextView) view.findViewById(R.id.shape_fat_4);
		fat5Text = (TextView) view.findViewById(R.id.shape_fat_5);

		bmiTextViews.add(bmi18Text);
		bmiTextViews.add(bmi21Text);
		bmiTextViews.add(bmi24Text);
		bmiTextViews.add(bmi28Text);
		bmiTextViews.add(bmi35Text);
		fatTextViews.add(fat1Text);
		fatTextViews.add(fat2Text);
		fatTextViews.add(fat3Text);
		fatTextViews.add(fat4Text);
		fatTextViews.add(fat5Text);

		applyTypeface();

		bodyShapeImage = (ImageView) view.findViewById(R.id.shape_default);
		// The image fills the view minus the BMI strip's width and the fat strip's height.
		bodyShapeImage.getLayoutParams().width = (int) maxWidth - sidePadding;
		bodyShapeImage.getLayoutParams().height = (int) maxHeight - topPadding;

		verticalIndexLayout.getLayoutParams().width = sidePadding;
		verticalIndexLayout.getLayoutParams().height = (int) maxHeight - topPadding;
		// Labels are spaced over the strip's height less 12dp. This also sets bmiRowHeight.
		layoutBmiLabels(verticalIndexLayout.getLayoutParams().height
				- DensityUtils.dpToPx(12.0F));

		horizontalLayout.getLayoutParams().width = (int) maxWidth - sidePadding;
		horizontalLayout.getLayoutParams().height = topPadding;
		// Likewise for the fat strip's width; this sets fatColumnWidth.
		layoutFatLabels(horizontalLayout.getLayoutParams().width
				- DensityUtils.dpToPx(12.0F));

		currentTypePoint = (ImageView) view.findViewById(R.id.shape_current_type);
		currentTypePoint.setTag("point");
	}

	private void applyTypeface() {
		for (TextView bmiText : bmiTextViews) {
			bmiText.setTypeface(numberTypeface);
		}

		for (TextView textView : fatTextViews) {
			textView.setTypeface(numberTypeface);
		}

	}

	public void updateIndicator(int shapeType, float bmi, float fat) {

		if (fatIndexValues == null || fatIndexValues.size() == 0) {
			return;
		}

		Log.d("  jdoe ", "BodyShapeNewView " + shapeType + " " + bmi + " " + fat);

		// fat
		if (fat < fatIndexValues.get(0)) {
			fat = fatIndexValues.get(0);
		}
		// The value is clamped into [first, last) so exactly one segment matches below. The 0.001
		// keeps the top value inside the last segment.
		if (fat >= fatIndexValues.get(fatIndexValues.size() - 1)) {
			fat = fatIndexValues.get(fatIndexValues.size() - 1) - 0.001f;// 临界点减去一点点，否则就会越界了
		}

		// Example: thresholds 5,10,15,20,25,30 and fat 12 match i=2, so indexX=1 and
		// indexValueX=(12-10)/(15-10)=0.4 of fatColumnWidth.
		for (int i = 1; i < fatIndexValues.size(); i++) {
			if (fat >= fatIndexValues.get(i - 1) && fat < fatIndexValues.get(i)) {
				indexX = i - 1;
				indexValueX = (fat - fatIndexValues.get(i - 1))
						/ (fatIndexValues.get(i) - fatIndexValues.get(i - 1))
						* fatColumnWidth;
				break;
			}
		}

		// bmi
		if (bmi < bmiIndexValues.get(0)) {
			bmi = bmiIndexValues.get(0);
		}

		if (bmi >= bmiIndexValues.get(bmiIndexValues.size() - 1)) {
			bmi = bmiIndexValues.get(bmiIndexValues.size() - 1) - 0.001f;
		}

		// The same search on the BMI thresholds gives the row index and a fraction of
		// bmiRowHeight.
		for (int i = 1; i < bmiIndexValues.size(); i++) {
			if (bmi >= bmiIndexValues.get(i - 1) && bmi < bmiIndexValues.get(i)) {
				indexY = i - 1;
				indexValueY = (bmi - bmiIndexValues.get(i - 1))
						/ (bmiIndexValues.get(i) - bmiIndexValues.get(i - 1))
						* bmiRowHeight;
				break;
			}
		}

		// shapeType is looked up in the map for the user's sex, using keys 1 to 10.
		if (sex == 1) {
			bodyShapeImage.setImageDrawable(getResources().getDrawable(
					maleShapeImages.get(shapeType)));
		} else {
			bodyShapeImage.setImageDrawable(getResources().getDrawable(
					femaleShapeImages.get(shapeType)));
		}

		// Types 1, 3, 4, 9 and 10 get the non-standard marker; all other types get the standard
		// one.
		if ((shapeType == 1) || (shapeType == 3) || (shapeType == 4) || (shapeType == 9) || (shapeType == 10)) {
			currentTypePoint.setImageDrawable(getResources().getDrawable(R.drawable.body_shape_point_unnormal)); // 不标准点
		} else {
			currentTypePoint.setImageDrawable(getResources().getDrawable(R.drawable.body_shape_normal)); // 标准点
		}

		// Triggers onLayout, which moves the marker to the new indexes.
		requestLayout();
	}

	/**
	 * 设置体型指标参考值
	 * 
	 * @param bmiIndexData
	 * @param fatIndexData
	 */
	public void setIndexData(List<Float> bmiIndexData, List<Float> fatIndexData) {
		// Returns early only if bindViews has not yet created the lists. After that, the passed
		// lists are held as they are, not copied.
		if (bmiIndexValues == null || fatIndexValues == null) {
			return;
		}

		fatIndexValues = fatIndexData;
		bmiIndexValues = bmiIndexData;

		// Each threshold from the second on goes to the label one place before it, so the first
		// threshold is never shown.
		for (int i = 1; i < bmiIndexData.size(); ++i) {
			bmiTextViews.get(i - 1).setText(String.valueOf(bmiIndexValues.get(i)));
			bmiTextViews.get(i - 1).invalidate();
		}

		for (int i = 1; i < fatIndexData.size(); ++i) {
			// Fat thresholds are shown through NumberUtils.formatFloat with a percent sign.
			fatTextViews.get(i - 1).setText(NumberUtils.formatFloat(fatIndexValues.get(i)) + "%");
			fatTextViews.get(i - 1).invalidate();
		}

		requestLayout();
	}

	/*
	 * 
	 * BMI 刻度贴容器底部，自下而上等距排列
	 */
	void layoutBmiLabels(int parentWidth) {
		// The parameter is the usable height. For 300px and five labels, partHeight is 60 and
		// bottom margins are 60, 120, 180, 240 and 300.
		int partHeight = parentWidth / bmiTextViews.size();

		int offset = 1;
		for (TextView iterable_element : bmiTextViews) {
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// Margins count up from the bottom, so higher BMI labels sit higher.
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
			layoutParams.bottomMargin = partHeight * offset;
			iterable_element.setLayoutParams(layoutParams);
			offset++;
		}

		bmiRowHeight = partHeight;
	}

	/*
	 * 
	 * 脂肪刻度自左向右等距排列
	 */
	void layoutFatLabels(int parentWidth) {
		// Same scheme horizontally: label k gets left margin k times partWidth.
		int partWidth = parentWidth / fatTextViews.size();

		int offset = 1;
		for (TextView iterable_element : fatTextViews) {
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			layoutParams.leftMargin = partWidth * offset;
			layoutParams.topMargin = DensityUtils.dpToPx(4.0F);
			iterable_element.setLayoutParams(layoutParams);
			offset++;
		}

		fatColumnWidth = partWidth;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		// super lays out all children first. The marker's position is then replaced below, so this
		// order must stay.
		super.onLayout(changed, left, top, right, bottom);

		// layoutBottom works out to the image's top plus offsetY, since bottom minus measured
		// height is the top.
		float layoutLeft = bodyShapeImage.getLeft() + offsetX;
		float layoutBottom = bodyShapeImage.getBottom()
				- bodyShapeImage.getMeasuredHeight() + offsetY;

		int pointWidth = currentTypePoint.getMeasuredWidth();
		int pointHeight = currentTypePoint.getMeasuredHeight();

		// x = whole segments (each widened by pointPadding) plus the in-segment offset, from the
		// image's inset left edge, shifted left by half the marker width to centre it.
		float pointLeft = (fatColumnWidth + pointPadding) * indexX + layoutLeft + indexValueX - pointWidth / 2;
		// The vertical position is counted upward from the bottom, matching the BMI labels'
		// bottom-aligned order, and centred by half the marker height.
		float pointBottom = bodyShapeImage.getMeasuredHeight()
				- layoutBottom - ((bmiRowHeight + pointPadding) * indexY + indexValueY - pointHeight / 2);
		Log.d("jdoe",
				" BodyShapeNewView indexX = " + indexX + " indexY=  " + indexY
						+ " indexValueX =  " + indexValueX + " indexValueY = "
						+ indexValueY);
		// The marker's bottom is pointBottom and its top is one marker height above it.
		currentTypePoint.layout((int) pointLeft, (int) (pointBottom
				- pointHeight), (int) (pointWidth + pointLeft), (int) pointBottom);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// super measures the children first, which gives currentTypePoint the measured size that
		// onLayout reads.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int width;
		int height;

		// The view asks for maxWidth by maxHeight, then lets the parent's specs narrow that.
		width = (int) maxWidth;
		width = resolveMeasuredSize(width, widthMeasureSpec);

		height = (int) maxHeight;
		height = resolveMeasuredSize(height, heightMeasureSpec);

		setMeasuredDimension(width, height);
	}

	/**
	 * Takes a View visibility constant. Calls made before the marker is bound do nothing.
	 */
	public void setCurrentShapeTypePoint(int visibility) {
		if (currentTypePoint != null) {
			currentTypePoint.setVisibility(visibility);
		}
	}
}
