/*
 * Builds a horizontal, bottom-aligned row of seven TextViews in code: title, value, unit, a "|"
 * separator, subtitle, sub-unit and hint. Each fluent setter only stores a field and returns this.
 * Nothing reaches the views until refresh calls applyStyles, which copies every stored text,
 * colour, size and margin into its view and then requests layout. Text sizes are stored as raw
 * numbers that TextView.setTextSize treats as sp, while margin setters convert dp to pixels at
 * once. showDetails hides the separator, subtitle, sub-unit and hint, and onMeasure then leaves
 * them out of the width.
 */
package com.fenvatia.scale.ui.activity.main.measure.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class NewMainSynthesizeInfoLayout extends LinearLayout {

    /**
     * Both typefaces are loaded from assets in the constructor before initViews, which gives
     * numberTypeface to the value view and boldTypeface to the sub-unit view.
     */
    private Typeface numberTypeface = null;
    private Typeface boldTypeface = null;

    /**
     * Kept for creating the children and for the density lookups in dpToPx and spToPx.
     */
    private Context context;
    /**
     * 标题
     */
    private TextView titleView = null;
    /**
     * 数值
     */
    private TextView valueView = null;
    /**
     * 单位
     */
    private TextView unitView = null;
    /**
     * 分割线
     */
    private TextView separatorView = null;
    /**
     * 细项标题
     */
    private TextView subTitleView = null;
    /**
     * 细项单位
     */
    private TextView subUnitView = null;

    /**
     * 提示
     */
    private TextView hintView = null;


    /**
     * 标题的颜色
     */
    private int titleColor = Color.parseColor("#343c49");
    /**
     * 标题的字体大小
     */
    private int titleSize = 0;
    /**
     * 数值的颜色
     */
    private int valueColor = Color.parseColor("#268afc");
    /**
     * 数值的字体大小
     */
    private int valueSize = 0;
    /**
     * 单位的颜色
     */
    private int unitColor = Color.parseColor("#343c49");
    /**
     * 单位的字体大小
     */
    private int unitSize = 0;
    /**
     * 分割线的颜色
     */
    private int separatorColor = Color.parseColor("#e8ecf0");
    /**
     * 细项标题的颜色
     */
    private int subTitleColor = Color.parseColor("#343c49");
    /**
     * 细项标题的大小
     */
    private int subTitleSize = 0;
    /**
     * 细项单位的颜色
     */
    private int subUnitColor = Color.parseColor("#343c49");
    /**
     * 细项单位的字体大小
     */
    private int subUnitSize = 0;
    /**
     * 关于文字颜色
     */
    private int hintColor = Color.parseColor("#343c49");
    /**
     * 关于文字大小
     */
    private int hintSize = 0;

    /**
     * 数值的左右外边距
     */
    private int valueMargin = 0;
    /**
     * 细项单位的左右外边距
     */
    private int subUnitMargin = 0;
    /**
     * 分割线的左右外边距
     */
    private int separatorMargin = 0;


    /**
     * These start null, initViews sets each to an empty string, and they reach the views only
     * through applyStyles.
     */
    private String titleText = null;
    private String valueText = null;
    private String unitText = null;
    private String subTitleText = null;
    private String subUnitText = null;
    private String hintText = null;

    /**
     * 真否显示细项
     */
    private boolean showDetails = true;


    /**
     * Both shorter constructors chain into the three-argument one, so every path loads the fonts
     * and builds the children.
     */
    public NewMainSynthesizeInfoLayout(Context context) {
        this(context, null);
    }

    public NewMainSynthesizeInfoLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewMainSynthesizeInfoLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Fonts must be loaded before initViews runs at the end of this constructor, or the value
        // and sub-unit views would get null typefaces.
        numberTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/DINCond-Medium.otf");
        boldTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/DINCond-Bold.otf");
        // Color.alpha(0) returns 0, the fully transparent colour int, so the row draws no
        // background of its own.
        setBackgroundColor(Color.alpha(0));
        setOrientation(LinearLayout.HORIZONTAL);
        initViews();
        // Bottom gravity lines the 40sp value and the smaller labels up along their bottom edges.
        setGravity(Gravity.BOTTOM);
    }

    private void initViews() {
        // Clears any existing children so the seven views below are the only ones. In the shown
        // code this runs only from the constructor.
        removeAllViews();
        // Each child gets its own params object because applyStyles changes margins on the value,
        // separator and sub-unit params. A shared instance would give every view those margins.
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleView = new TextView(context);
        titleView.setLayoutParams(params);
        titleView.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams params1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        valueView = new TextView(context);
        valueView.setLayoutParams(params1);
        valueView.setTypeface(numberTypeface);
        valueView.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams params2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        unitView = new TextView(context);
        unitView.setLayoutParams(params2);
        unitView.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams params3 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        separatorView = new TextView(context);
        separatorView.setLayoutParams(params3);
        separatorView.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams params4 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        subTitleView = new TextView(context);
        subTitleView.setLayoutParams(params4);
        subTitleView.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams params5 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        subUnitView = new TextView(context);
        subUnitView.setLayoutParams(params5);
        subUnitView.setTypeface(boldTypeface);
        subUnitView.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams params6 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        hintView = new TextView(context);
        hintView.setLayoutParams(params6);
        hintView.setGravity(Gravity.CENTER);


        // The order of addView sets the left-to-right order of the row.
        addView(titleView);
        addView(valueView);
        addView(unitView);
        addView(separatorView);
        addView(subTitleView);
        addView(subUnitView);
        addView(hintView);

        // Default sizes are in sp because applyStyles passes them to the one-argument setTextSize.
        titleSize = 13;
        valueSize = 40;
        unitSize = 13;

        subTitleSize = 16;
        subUnitSize = 16;

        hintSize = 16;

        // Default margins are converted now; at density 3, dpToPx(8) gives (int)(24 + 0.5) = 24
        // px.
        valueMargin = dpToPx(8);
        separatorMargin = dpToPx(10);
        subUnitMargin = dpToPx(8);

        titleText = "";
        valueText = "";
        unitText = "";
        subTitleText = "";
        subUnitText = "";
        hintText = "";

        // Pushes the defaults into the freshly built views so the row starts with empty text and
        // default styling.
        applyStyles();
    }

    /**
     * This is the one place stored fields reach the views, so any setter call takes effect only
     * when this runs again through refresh.
     */
    private void applyStyles() {
        titleView.setTextSize(titleSize);
        titleView.setTextColor(titleColor);
        titleView.setText(titleText);

        valueView.setTextSize(valueSize);
        valueView.setTextColor(valueColor);
        valueView.setText(valueText);
        // The cast holds because initViews gave valueView a LinearLayout.LayoutParams. Both
        // horizontal margins get the same value, and setLayoutParams makes the change apply on the
        // next layout.
        LinearLayout.LayoutParams valueViewLayoutParams = (LayoutParams) valueView.getLayoutParams();
        valueViewLayoutParams.rightMargin = valueViewLayoutParams.leftMargin = valueMargin;
        valueView.setLayoutParams(valueViewLayoutParams);

        unitView.setTextSize(unitSize);
        unitView.setTextColor(unitColor);
        unitView.setText(unitText);

        subTitleView.setTextSize(subTitleSize);
        subTitleView.setTextColor(subTitleColor);
        subTitleView.setText(subTitleText);

        subUnitView.setTextSize(subUnitSize);
        subUnitView.setTextColor(subUnitColor);
        subUnitView.setText(subUnitText);
        LinearLayout.LayoutParams subUnitViewLayoutParams = (LayoutParams) subUnitView.getLayoutParams();
        subUnitViewLayoutParams.rightMargin = subUnitViewLayoutParams.leftMargin = subUnitMargin;
        subUnitView.setLayoutParams(subUnitViewLayoutParams);


        hintView.setTextSize(hintSize);
        hintView.setTextColor(hintColor);
        hintView.setText(hintText);

        // The separator text is fixed. Only its colour and margins can be configured, and its text
        // size is never set here.
        separatorView.setText("|");
        separatorView.setTextColor(separatorColor);
        LinearLayout.LayoutParams separatorViewLayoutParams = (LayoutParams) separatorView.getLayoutParams();
        separatorViewLayoutParams.rightMargin = separatorViewLayoutParams.leftMargin = separatorMargin;
        separatorView.setLayoutParams(separatorViewLayoutParams);
        // showDetails controls these four views; the title, value and unit stay visible either
        // way.
        separatorView.setVisibility(showDetails ? View.VISIBLE : View.GONE);

        subTitleView.setVisibility(showDetails ? View.VISIBLE : View.GONE);
        subUnitView.setVisibility(showDetails ? View.VISIBLE : View.GONE);
        hintView.setVisibility(showDetails ? View.VISIBLE : View.GONE);
    }

    /**
     * Text setters only store the value, so a call such as
     * setTitleText("Weight").setValueText("62.5").refresh() is needed before it shows.
     */
    public NewMainSynthesizeInfoLayout setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public NewMainSynthesizeInfoLayout setValueText(String valueText) {
        this.valueText = valueText;
        return this;
    }

    public NewMainSynthesizeInfoLayout setUnitText(String unitText) {
        this.unitText = unitText;
        return this;
    }

    public NewMainSynthesizeInfoLayout setSubTitleText(String subTitleText) {
        this.subTitleText = subTitleText;
        return this;
    }

    public NewMainSynthesizeInfoLayout setSubUnitText(String subUnitText) {
        this.subUnitText = subUnitText;
        return this;
    }

    public NewMainSynthesizeInfoLayout setHintText(String hintText) {
        this.hintText = hintText;
        return this;
    }


    /**
     * Colours are ARGB ints and take effect on the next refresh.
     */
    public NewMainSynthesizeInfoLayout setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public NewMainSynthesizeInfoLayout setValueColor(int valueColor) {
        this.valueColor = valueColor;
        return this;
    }

    public NewMainSynthesizeInfoLayout setUnitColor(int unitColor) {
        this.unitColor = unitColor;
        return this;
    }

    public NewMainSynthesizeInfoLayout setSeparatorColor(int separatorColor) {
        this.separatorColor = separatorColor;
        return this;
    }

    public NewMainSynthesizeInfoLayout setSubTitleColor(int subTitleColor) {
        this.subTitleColor = subTitleColor;
        return this;
    }

    public NewMainSynthesizeInfoLayout setSubUnitColor(int subUnitColor) {
        this.subUnitColor = subUnitColor;
        return this;
    }

    public NewMainSynthesizeInfoLayout setHintColor(int hintColor) {
        this.hintColor = hintColor;
        return this;
    }

    /**
     * Sizes are stored unconverted and later read as sp by setTextSize.
     */
    public NewMainSynthesizeInfoLayout setTitleSize(int titleSize) {
        this.titleSize = titleSize;
        return this;
    }

    public NewMainSynthesizeInfoLayout setValueSize(int valueSize) {
        this.valueSize = valueSize;
        return this;
    }

    public NewMainSynthesizeInfoLayout setUnitSize(int unitSize) {
        this.unitSize = unitSize;
        return this;
    }

    public NewMainSynthesizeInfoLayout setSubTitleSize(int subTitleSize) {
        this.subTitleSize = subTitleSize;
        return this;
    }

    public NewMainSynthesizeInfoLayout setSubUnitSize(int subUnitSize) {
        this.subUnitSize = subUnitSize;
        return this;
    }

    public NewMainSynthesizeInfoLayout setHintSize(int hintSize) {
        this.hintSize = hintSize;
        return this;
    }

    /**
     * Margin setters take dp and convert at once, unlike size setters. setValueMargin(8) at
     * density 2 stores 16 px.
     */
    public NewMainSynthesizeInfoLayout setValueMargin(int valueMargin) {
        this.valueMargin = dpToPx(valueMargin);
        return this;
    }

    public NewMainSynthesizeInfoLayout setSubUnitMargin(int subUnitMargin) {
        this.subUnitMargin = dpToPx(subUnitMargin);
        return this;
    }

    public NewMainSynthesizeInfoLayout setSeparatorMargin(int separatorMargin) {
        this.separatorMargin = dpToPx(separatorMargin);
        return this;
    }

    /**
     * This applies on the next refresh, and because onMeasure skips GONE children the row narrows
     * when details are hidden.
     */
    public NewMainSynthesizeInfoLayout setShowDetails(boolean showDetails) {
        this.showDetails = showDetails;
        return this;
    }

    /**
     * applyStyles updates text and params, and requestLayout makes sure the new sizes are measured
     * again.
     */
    public void refresh() {
        applyStyles();
        requestLayout();
    }

    /**
     * Adding 0.5 before truncation rounds positive results to the nearest pixel; 3dp at density
     * 1.5 gives 4.5 + 0.5 = 5.0, which becomes 5.
     */
    public int dpToPx(float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Uses scaledDensity, so the result follows the user's font scale as well as screen density,
     * with the same half-up rounding as dpToPx.
     */
    public int spToPx(float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Children are measured again with the parent's specs before their sizes are read in the
        // loop.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int count = getChildCount();
        int measureWidth = 0;
        int measureHeight = 0;
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            // GONE children are skipped, so when showDetails is false the hidden views add neither
            // width nor margins.
            if (view.getVisibility() == View.GONE) continue;
            int childWidth = view.getMeasuredWidth();
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // Width is the sum of each visible child's width plus its left and right margins.
            // Visible widths of 60, 100 and 30, with 8 px value margins on each side, give 60 +
            // 116 + 30 = 206.
            measureWidth = measureWidth + childWidth + layoutParams.leftMargin + layoutParams.rightMargin;
            if (measureHeight < view.getMeasuredHeight()) {
                // Height is the tallest visible child's measured height.
                measureHeight = view.getMeasuredHeight();
            }
        }
        //最大值
        measureWidth = Math.max(measureWidth, 0);
        measureHeight = Math.max(measureHeight, 0);
        // An EXACTLY spec keeps its own size; for any other mode the summed width and the tallest
        // height are used.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : measureWidth,
                heightMode == MeasureSpec.EXACTLY ? heightSize : measureHeight);
    }
}
