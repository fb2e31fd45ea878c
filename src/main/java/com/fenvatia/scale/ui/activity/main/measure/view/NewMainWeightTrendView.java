/*
 * Draws a fixed-size weight trend chart: a smoothed curve over a filled area and a dashed
 * horizontal grid, with value bubbles and ring markers on the first and last points, or an image
 * and text when there is no data. Callers supply data through setData or repeated addValue calls,
 * then call refresh, which records the first and last values, pads the y range by 3 on each side
 * and either invalidates or starts a rise-from-bottom animation. onDraw then maps values to
 * points, builds the paths and paints area, grid, y labels, curve, bubbles and markers in that
 * order, so later layers sit on top. Paints are rebuilt in refresh, so color setters take effect
 * on the next refresh that gets past its data check.
 */
package com.fenvatia.scale.ui.activity.main.measure.view;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.EmbossMaskFilter;
import android.graphics.LinearGradient;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.skin.SkinResources;
import com.fenvatia.scale.lib.util.NumberFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NewMainWeightTrendView extends View {
    private Context mContext = null;
    /**
     * Fixed in initConfig as leftMargin times (xCount - 1), e.g. 41dp * 8 = 328dp; onMeasure uses
     * it as the view width.
     */
    private int contentWidth = 0;//图表内容宽
    /**
     * Equals topMargin times (yCount - 1), e.g. 35dp * 4 = 140dp; the x labels are drawn below
     * this height.
     */
    private int contentHeight = 0;//图表内容高
    /**
     * Also determines contentWidth, so changing it resizes the view.
     */
    private int xCount = 9;
    private DashPathEffect dashEffect = null;
    private DashPathEffect shortDashEffect = null;
    private LinearGradient lineGradient = null;
    private LinearGradient areaGradient = null;

    /**
     * The grid draws its horizontal lines at rows 1 to yCount - 1, and contentHeight is derived
     * from this count.
     */
    private int yCount = 5; // y轴个数
    /**
     * Also the horizontal grid step and the inset of the first and last points from the left and
     * right edges.
     */
    private int leftMargin = 0;//第一个点的想x轴的间距
    /**
     * Row height: maxValue maps to y = topMargin and minValue to y = 3 * topMargin.
     */
    private int topMargin = 0;//y轴刻度的间距

    /**
     * Cleared by refresh; the next addValue then sees false, empties every list and starts a new
     * series.
     */
    private boolean dataInitialized = false; // 数据是否初始化
    private boolean animateEnabled = false; // 动画开启
    private int animDuration = 2000;
    /**
     * Height in pixels above the bottom edge that points may rise to during the animation; grows
     * from 0 to contentHeight - topMargin.
     */
    private float animOffset = 0;

    /**
     * Chooses between the empty layout and the data layout in onDraw; addValue sets it, and
     * setData sets it from the list size.
     */
    private boolean hasData = false; //是否有数据
    private Paint gridPaint = null;
    private Paint dashedGridPaint = null;//虚线
    private Paint yLabelPaint = null;
    private Paint xLabelPaint = null;
    private Paint linePaint = null;
    private Paint highlightPaint = null;
    private Paint pointPaint = null; //点
    private Paint tooltipPaint = null; // 弹窗
    private Paint tooltipLinePaint = null;
    private Paint valuePaint = null; //值
    private Paint bitmapPaint = null; //图片
    private Paint emptyTextPaint = null; //空状态文案

    //灰色线
    private int gridColor = Color.parseColor("#e8ecf0");
    //虚线
    private int dashedGridColor = Color.parseColor("#e8ecf0");
    private int yLabelColor = Color.parseColor("#80343c49");
    private int xLabelColor = Color.parseColor("#343c49");
    private int lineColor = Color.parseColor("#00bfc5");

    private int shadowColor = Color.parseColor("#6f00bfc5");
    private int highlightColor = Color.parseColor("#f0f7ff");
    private int areaColor = Color.parseColor("#edf9fb");
    private int pointColor = Color.parseColor("#06d5c9");
    private int pointShadowColor = Color.parseColor("#7f00bfc5");
    private int tooltipColor = Color.parseColor("#00bfc5");
    private int tooltipStrokeColor = Color.parseColor("#7f00bfc5");
    private int emptyTextColor = Color.parseColor("#b3343c49");

    private Rect yLabelBounds = null;
    private Rect xLabelBounds = null;
    private RectF tooltipRect = null;
    private Rect valueBounds = null;
    private Rect emptyTextBounds = null;
    private LinearGradient gradient = null;
    private Path linePath = null;
    private Path shadowPath = new Path();
    private Path tooltipPath = null;
    private Path areaPath = null;
    private Path verticalGridPath = null;
    private Path horizontalGridPath = null;
    private EmbossMaskFilter embossFilter = null;
    private MaskFilter blurFilter = null;
    /**
     * Y range printed by the labels; refresh sets it from the data, and these defaults apply until
     * then.
     */
    private float maxValue = 1.0f;
    private float minValue = 0.0f;
    /**
     * First and last values in input order, shown in the two bubbles; the text of firstValue also
     * sizes the label bounds.
     */
    private float firstValue = 0;
    private float lastValue = 0;

    private int labelPadding = 10;
    private int labelOffset = 10;
    /**
     * Values as text in input order; drawing, refresh and the change check read these.
     */
    private List<String> valueStrings = null;
    /**
     * refresh sorts this list in place to find the minimum and maximum, so after a refresh its
     * order no longer matches valueStrings.
     */
    private List<Float> valueFloats = null;
    private List<Float> historyValues = null; //历史
    private List<String> labels = null;
    /**
     * Pixel positions, rebuilt on every drawData call with one entry per value.
     */
    private List<PointF> points = null;
    /**
     * Value count captured in refresh and used for the x spacing in drawData.
     */
    private int dataCount = 0;
    private int pointRadius = 0;
    private int tooltipWidth = 0;
    private int tooltipHeight = 0;
    private int tooltipCorner = 0;
    private int tooltipGap = 0;
    private int valueTextSize = 0;
    /**
     * Downward offset of shadowPath from the curve, 1dp.
     */
    private int lineOffset = 0;
    private boolean showVerticalGrid = false; //是否显示竖线
    private boolean showLabels = true; //是否只显示首、中、尾的x轴label
    private PointF tempPoint = null;
    private Bitmap emptyBitmap = null;
    private String emptyText = null;
    /**
     * Gate for refresh; it stays true after a refresh, so calling refresh again recomputes from
     * the same lists.
     */
    private boolean dataValid = false;
    /**
     * Image shown in the empty state, decoded on each empty draw.
     */
    private int emptyImageRes = SkinResources.drawableRes(608);

    public NewMainWeightTrendView(Context context) {
        this(context, null);
    }

    public NewMainWeightTrendView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: initConfig creates the dash effect, sizes and empty text that initPaints and
     * initTextBounds read, and applyPointShadow needs the pointPaint built by initPaints.
     */
    public NewMainWeightTrendView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        labels = new ArrayList<>();
        valueStrings = new ArrayList<>();
        valueFloats = new ArrayList<>();
        historyValues = new ArrayList<>();
        points = new ArrayList<>();
        // Software rendering is set because the blur mask filter is not supported under hardware
        // acceleration, and shadow layers on shapes need it on older platform releases.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        initConfig();
        initPaints();
        initTextBounds();
        applyPointShadow();
    }

    private void initConfig() {
        // Seven default colors are replaced by skin colors; every size below comes from the
        // display density and is fixed here, before any data arrives.
        lineColor = getResources().getColor(SkinResources.colorRes(601));
        areaColor = getResources().getColor(SkinResources.colorRes(602));
        shadowColor = getResources().getColor(SkinResources.colorRes(603));
        tooltipColor = getResources().getColor(SkinResources.colorRes(604));
        tooltipStrokeColor = getResources().getColor(SkinResources.colorRes(605));
        pointColor = getResources().getColor(SkinResources.colorRes(606));
        pointShadowColor = getResources().getColor(SkinResources.colorRes(607));

        leftMargin = dp2px(41);
        topMargin = dp2px(35);
        contentWidth = leftMargin * (xCount - 1);
        contentHeight = topMargin * (yCount - 1);
        pointRadius = dp2px(3);
        tooltipWidth = dp2px(40);
        tooltipHeight = dp2px(18);
        tooltipCorner = dp2px(9);
        tooltipGap = dp2px(25);
        valueTextSize = sp2px(10);
        lineOffset = dp2px(1);
        // Dash patterns in raw pixels, 10 on and 15 off, and 15 on and 15 off repeated; only
        // dashEffect is applied, to the grid.
        shortDashEffect = new DashPathEffect(new float[]{10, 15}, 0);
        dashEffect = new DashPathEffect(new float[]{15, 15, 15, 15}, 0);
        embossFilter = new EmbossMaskFilter(new float[]{10, 10, 10}, 1, 1, 0.5f);
        // SOLID blur keeps the shape opaque and adds a 15px blurred halo around it; only
        // drawShadowLine uses it.
        blurFilter = new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID);
        emptyText = mContext.getString(R.string.new_main_weight_trend_not_data);
    }

    private void applyPointShadow() {
        // drawPointMarkers sets its own shadow before drawing, and the paint rebuilt by refresh
        // does not get this one.
        pointPaint.setShadowLayer(6f, 0, 3f, pointShadowColor);
    }

    private void initPaints() {
        //灰线矩阵
        gridPaint = createPaint();
        gridPaint.setColor(gridColor);
        gridPaint.setStrokeWidth(1);
        gridPaint.setStyle(Style.STROKE);

        //虚线
        dashedGridPaint = createPaint();
        dashedGridPaint.setColor(dashedGridColor);
        dashedGridPaint.setPathEffect(dashEffect);
        dashedGridPaint.setStrokeWidth(1);
        dashedGridPaint.setStyle(Style.STROKE);

        //y轴
        yLabelPaint = createPaint();
        yLabelPaint.setColor(yLabelColor);
        yLabelPaint.setTextSize(sp2px(8));
        yLabelPaint.setStyle(Style.FILL);

        //x轴
        xLabelPaint = createPaint();
        xLabelPaint.setColor(xLabelColor);
        xLabelPaint.setTextSize(sp2px(10));
        xLabelPaint.setStyle(Style.FILL);

        //曲线绘制
        linePaint = createPaint();
        linePaint.setStrokeWidth(dp2px(2.5f));
        linePaint.setStyle(Style.STROKE);
        linePaint.setColor(lineColor);

        //highlight，未使用
        highlightPaint = createPaint();
        highlightPaint.setStyle(Style.STROKE);
        highlightPaint.setColor(highlightColor);

        //小圆点
        pointPaint = createPaint();
        pointPaint.setStyle(Style.STROKE);
        // Stroke as wide as the radius; drawPointMarkers relies on this to draw a ring.
        pointPaint.setStrokeWidth(pointRadius);
        pointPaint.setColor(pointColor);

        //弹框部分
        tooltipPaint = createPaint();
        tooltipPaint.setColor(tooltipColor);
        tooltipLinePaint = createPaint();
        tooltipLinePaint.setStyle(Style.STROKE);
        tooltipLinePaint.setStrokeWidth(dp2px(1));
        tooltipLinePaint.setColor(tooltipStrokeColor);

        //气泡弹框中字体
        valuePaint = createPaint();
        valuePaint.setTextSize(valueTextSize);
        valuePaint.setColor(Color.WHITE);

        emptyTextPaint = createPaint();
        emptyTextPaint.setStyle(Style.FILL);
        emptyTextPaint.setColor(emptyTextColor);
        emptyTextPaint.setTextSize(sp2px(13));
        // Replaces the alpha of emptyTextColor with 127, about half opacity, whatever alpha that
        // color had.
        emptyTextPaint.setAlpha(127);

        bitmapPaint = createPaint();
    }

    private void initTextBounds() {
        // Measures the empty text and the text of firstValue; the latter sizes the white boxes
        // behind the y labels and the x-label height that onMeasure and the label baseline use.
        // Before any refresh firstValue is 0, so the measured text is "0.0".
        yLabelBounds = new Rect();
        xLabelBounds = new Rect();
        emptyTextBounds = new Rect();
        emptyTextPaint.getTextBounds(emptyText, 0, emptyText.length(), emptyTextBounds);
        String maxStr = String.valueOf(firstValue);
        yLabelPaint.getTextBounds(maxStr, 0, maxStr.length(), yLabelBounds);
        xLabelPaint.getTextBounds(maxStr, 0, maxStr.length(), xLabelBounds);
    }

    private void initSampleData() {
        // Replaces labels and valueStrings with seven fixed entries; valueFloats, hasData and
        // dataCount stay unchanged.
        labels = new ArrayList<>();
        labels.add("07/27");
        labels.add("28");
        labels.add("29");
        labels.add("30");
        labels.add("31");
        labels.add("08/01");
        labels.add("02");
        valueStrings = new ArrayList<>();
        valueStrings.add("134.5");
        valueStrings.add("126");
        valueStrings.add("128.5");
        valueStrings.add("130.5");
        valueStrings.add("129.5");
        valueStrings.add("129.5");
        valueStrings.add("125.5");
    }

    /**
     * Ignores the start and end values and returns the fraction itself, so the animated value runs
     * from 0 to 1 as shaped by the animator's interpolator, which for ValueAnimator defaults to
     * accelerate-decelerate.
     */
    private class FloatEvaluator implements TypeEvaluator {
        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            return fraction;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measure specs are overridden: width is contentWidth and height is contentHeight plus
        // one x-label height plus 5 * labelOffset px, which leaves 10px below the label baseline
        // that drawXLabel places at 4 * labelOffset.
        setMeasuredDimension(contentWidth, contentHeight + xLabelBounds.height() + labelOffset * 5);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without data only the grid, y labels and empty image are drawn; with data, drawData
        // paints the grid and y labels itself, between the filled area and the curve.
        if (!hasData) {
            drawGrid(canvas);
            drawYLabels(canvas);
            drawEmptyState(canvas);
        } else {
            drawXLabels(canvas);
            drawData(canvas);
            drawTooltips(canvas);
        }
    }

    private void drawEmptyState(Canvas canvas) {
        // Centres image and text as one block on the chart centre: the image top sits (imageHeight
        // + textHeight) / 2 above the centre and the text baseline the same distance below it. The
        // bitmap is decoded from emptyImageRes on every call and recycled after drawing.
        emptyBitmap = BitmapFactory.decodeResource(mContext.getResources(), emptyImageRes);
        canvas.drawBitmap(emptyBitmap, contentWidth / 2 - emptyBitmap.getWidth() / 2, contentHeight / 2 - (emptyBitmap.getHeight() + emptyTextBounds.height()) / 2, bitmapPaint);
        canvas.drawText(emptyText, contentWidth / 2 - emptyTextBounds.width() / 2, contentHeight / 2 + (emptyBitmap.getHeight() + emptyTextBounds.height()) / 2, emptyTextPaint);
        if (!emptyBitmap.isRecycled()) {
            emptyBitmap.recycle();
        }
    }

    /**
     * 绘制y轴label
     *
     * @param canvas
     */
    private void drawYLabels(Canvas canvas) {
        // The white boxes must be painted before the text, at the max row (topMargin) and min row
        // (3 * topMargin); their width comes from yLabelBounds, which is measured on the text of
        // firstValue.
        yLabelPaint.setColor(Color.WHITE);
        //为了防止被线段挡住，在字体底端画一个白色的矩阵
        canvas.drawRect(0, topMargin - yLabelBounds.height() / 2, yLabelBounds.width(), topMargin + yLabelBounds.height() / 2, yLabelPaint);
        canvas.drawRect(0, 3 * topMargin - yLabelBounds.height() / 2, yLabelBounds.width(), 3 * topMargin + yLabelBounds.height() / 2, yLabelPaint);
        yLabelPaint.setColor(yLabelColor);
        // Baseline at the row plus half the text height centres the text on that grid row; values
        // print as Java float text, e.g. 64.8.
        canvas.drawText(maxValue + "", 0, topMargin + yLabelBounds.height() / 2, yLabelPaint);
        canvas.drawText(minValue + "", 0, topMargin * 3 + yLabelBounds.height() / 2, yLabelPaint);
    }

    /**
     * 绘制x轴的label
     *
     * @param canvas
     */
    private void drawXLabels(Canvas canvas) {
        // When showLabels is true only the first, middle and last labels are drawn; when false
        // every label is drawn.
        if (showLabels) {
            if (labels.size() == 1) {
                String labelStr = labels.get(0);
                drawXLabel(canvas, contentWidth / 2f - xLabelBounds.width() / 2f, labelStr);
            } else if (labels.size() <= 0) {
                return;
            } else {
                //第一个文字显示
                String labelStr = labels.get(0);
                // Each label is measured before drawing so it can be centred on its x; the first
                // and last sit at leftMargin and contentWidth - leftMargin, the x of the first and
                // last points.
                xLabelPaint.getTextBounds(labelStr, 0, labelStr.length(), xLabelBounds);
                drawXLabel(canvas, leftMargin - xLabelBounds.width() / 2f, labelStr);
                //最后一个文字显示
                labelStr = labels.get(labels.size() - 1);
                xLabelPaint.getTextBounds(labelStr, 0, labelStr.length(), xLabelBounds);
                drawXLabel(canvas, contentWidth - leftMargin - xLabelBounds.width() / 2f, labelStr);
                //中间一个文字显示
                if (labels.size() > 2) {
                    // Middle index is size / 2 for odd sizes and size / 2 - 1 for even ones, e.g.
                    // 7 labels give index 3 and 6 labels give index 2.
                    int pos = labels.size() % 2 == 0 ? (labels.size() / 2 - 1) : labels.size() / 2;
                    labelStr = labels.get(pos);
                    xLabelPaint.getTextBounds(labelStr, 0, labelStr.length(), xLabelBounds);
                    drawXLabel(canvas, contentWidth / 2 - xLabelBounds.width() / 2f, labelStr);
                }
            }
        } else {
            for (int i = 0; i < labels.size(); i++) {
                String labelStr = labels.get(i);
                xLabelPaint.getTextBounds(labelStr, 0, labelStr.length(), xLabelBounds);
                if (labels.size() == 1) {
                    canvas.drawText(labelStr, ((float) contentWidth / 2) - xLabelBounds.width() / 2f, contentHeight + xLabelBounds.height() + labelOffset * 4, xLabelPaint);
                } else {
                    // Spacing uses integer division, e.g. at density 1 with 5 labels (328 - 82) /
                    // 4 = 61, giving 41, 102, 163, 224 and 285; with 2 labels the second goes
                    // straight to contentWidth - leftMargin.
                    int posX = leftMargin + (labels.size() < 3 && i == 1 ? contentWidth - leftMargin * 2 : ((contentWidth - leftMargin * 2) / (labels.size() - 1)) * i);
                    canvas.drawText(labelStr, posX - xLabelBounds.width() / 2, contentHeight + xLabelBounds.height() + labelOffset * 4, xLabelPaint);
                }
            }
        }
    }

    /**
     * x轴文字显示
     *
     * @param canvas
     * @param startX
     * @param labelStr
     */
    private void drawXLabel(Canvas canvas, float startX, String labelStr) {
        // Baseline is one label height plus 4 * labelOffset px below the chart, inside the extra
        // height that onMeasure reserves.
        canvas.drawText(labelStr, startX, contentHeight + xLabelBounds.height() + labelOffset * 4, xLabelPaint);
    }

    private void drawData(Canvas canvas) {
        points.clear();
        // A zero range, as when all values are equal, is replaced by 1 so the division below
        // cannot be by zero.
        float minMaxDiff = maxValue - minValue == 0 ? 1 : maxValue - minValue;
        // Maps values linearly so minValue lands at y = 3 * topMargin and maxValue at y =
        // topMargin. At density 1 (topMargin 35, contentHeight 140) with range 57 to 65,
        // heightWeight = 70 / 8 = 8.75, and value 60 gives 140 - (3 * 8.75 + 35) = 78.75.
        float heightWeight = topMargin * 2 / minMaxDiff;
        // Spreads dataCount points from leftMargin to contentWidth - leftMargin; at density 1 with
        // 7 points, (328 - 82) / 6 = 41, so the points fall on the grid columns. A single point
        // uses a divisor of 1.
        float intervalX = (float) (contentWidth - leftMargin * 2) / (dataCount - 1 == 0 ? 1 : dataCount - 1);
        for (int i = 0; i < valueStrings.size(); i++) {
            tempPoint = new PointF();
            float currentValue = Float.parseFloat(valueStrings.get(i));
            float posY = contentHeight - ((currentValue - minValue) * heightWeight + topMargin);
            // While animating, any point above the rising line contentHeight - animOffset is held
            // on that line, so points climb from the bottom and stop at their own height; at the
            // end the line reaches topMargin, the top of the plotted range.
            if (animateEnabled) {
                if ((contentHeight - animOffset) > posY) {
                    posY = contentHeight - animOffset;
                }
            }
            tempPoint.x = leftMargin + intervalX * i;
            tempPoint.y = posY;
            points.add(tempPoint);
        }
        buildLinePaths(canvas);
    }

    private void buildLinePaths(Canvas canvas) {
        // Builds three paths in one pass over consecutive point pairs: linePath for the stroke,
        // areaPath for drawArea to close down to the bottom, and shadowPath, the same curve
        // shifted down by lineOffset. The loop advances i inside the ++i test, so each pass
        // handles the pair (i, i + 1) and the last pass only ends the loop.
        if (points.size() <= 0) {
            return;
        }
        int firstIndex = 0;
        linePath = new Path();
        areaPath = new Path();
        shadowPath.rewind();
        for (int i = 0; i < points.size(); ) {
            PointF p1 = points.get(i);
            if (++i < points.size()) {
                PointF p2 = points.get(i);
                // firstIndex only marks that the start point has been placed; any nonzero value
                // would do.
                if (firstIndex == 0) {
                    areaPath.moveTo(p1.x, p1.y);
                    linePath.moveTo(p1.x, p1.y);
                    shadowPath.moveTo(p1.x, p1.y + lineOffset);
                    firstIndex = 5;
                }
                int steadyXStep = (int) (p2.x - p1.x);
                if (p2.y != p1.y) {
                    // Both control points share the segment's midpoint x, one at each end's
                    // height, so the curve leaves and enters each point flat and crosses over in
                    // an S. The step is truncated to int and halved with integer division, e.g. a
                    // 41.5px step gives controls 20px past p1.
                    float cx1 = p1.x + steadyXStep / 2;
                    float cx2 = p1.x + steadyXStep / 2;
                    float p1ShadowY = p1.y + lineOffset;
                    float p2ShadowY = p2.y + lineOffset;
                    areaPath.cubicTo(cx1, p1.y, cx2, p2.y, p2.x, p2.y);
                    linePath.cubicTo(cx1, p1.y, cx2, p2.y, p2.x, p2.y);
                    // The shadow control points shift lineOffset to the left when the segment goes
                    // down on screen and to the right when it goes up.
                    if (p2.y > p1.y) {//阴影向下移动，需要判断下
                        shadowPath.cubicTo(cx1 - lineOffset, p1ShadowY, cx2 - lineOffset, p2ShadowY, p2.x, p2ShadowY);
                    } else {
                        shadowPath.cubicTo(cx1 + lineOffset, p1ShadowY, cx2 + lineOffset, p2ShadowY, p2.x, p2ShadowY);
                    }
                } else {
                    // Equal heights get a straight segment instead of a curve.
                    areaPath.lineTo(p2.x, p2.y);
                    linePath.lineTo(p2.x, p2.y);
                    shadowPath.lineTo(p2.x, p2.y + lineOffset);
                }
            }
        }
        drawArea(canvas);
    }

    /**
     * 绘制模糊的阴影线
     *
     * @param canvas
     */
    private void drawShadowLine(Canvas canvas) {
        // Leaves linePaint 1dp wide with the blur filter set; drawArea clears the filter and
        // resets the width before stroking the curve.
        linePaint.setStrokeWidth(dp2px(1));
        linePaint.setMaskFilter(blurFilter);
        canvas.drawPath(shadowPath, linePaint);
    }

    private void drawArea(Canvas canvas) {
        // The mask filter and shadow must be cleared before the fill, because linePaint still
        // carries the curve's shadow from the previous draw.
        linePaint.setMaskFilter(null);
        linePaint.setColor(areaColor);
        linePaint.setShadowLayer(0, 0, 0, shadowColor);
        PointF pLast = points.get(points.size() - 1);
        PointF p0 = points.get(0);
        linePaint.setStyle(Style.FILL);
        // Closes the fill along the bottom edge, under the last point and then the first.
        areaPath.lineTo(pLast.x, contentHeight);
        areaPath.lineTo(p0.x, contentHeight);
        areaPath.close();
        canvas.drawPath(areaPath, linePaint);
        linePaint.setColor(lineColor);
        // Grid and y labels go over the fill and under the curve, so they stay visible across the
        // shaded area while the curve passes over them.
        drawGrid(canvas);
        drawYLabels(canvas);

        linePaint.setStyle(Style.STROKE);
        // A shadow of radius 10 offset 4px down is drawn under the curve; it stays on linePaint
        // until the next fill clears it.
        linePaint.setShadowLayer(10, 0, 4, shadowColor);
        linePaint.setStrokeWidth(dp2px(3));
        canvas.drawPath(linePath, linePaint);
    }

    private void drawGrid(Canvas canvas) {
        // 横线
        int intervalY = contentHeight / (yCount - 1);
        horizontalGridPath = new Path();
        // The dash effect is restored on each call because drawing the bottom line leaves it null.
        dashedGridPaint.setPathEffect(dashEffect);
        for (int i = 0; i < yCount; i++) {
            int posY = i * intervalY;
            if (i > 0) {//最上面的横线不用画
                horizontalGridPath.moveTo(1, posY);
                horizontalGridPath.lineTo(contentWidth, posY);
                horizontalGridPath.close();
                if (i == yCount - 1) {//最下面添加为空
                    dashedGridPaint.setPathEffect(null);
                }
                canvas.drawPath(horizontalGridPath, dashedGridPaint);
                // Each line is drawn and reset separately so the effect change reaches the bottom
                // line only.
                horizontalGridPath.reset();
            }
        }
        // Vertical lines, at each interior multiple of leftMargin, are drawn only when
        // showVerticalGrid is true.
        if (!showVerticalGrid) {
            return;
        }
        // 竖线
        int intervalX = contentWidth / (xCount - 1);
        verticalGridPath = new Path();
        for (int i = 0; i < xCount; i++) {
            int posX = i * intervalX;
            if (i > 0 && i < xCount - 1) { //不显示边框
                verticalGridPath.moveTo(posX, 0);
                verticalGridPath.lineTo(posX, contentHeight);
                verticalGridPath.close();
                if (i == 1 || i == 3 || i == 5) {
                    gridPaint.setStrokeWidth(1);
                } else {
                    gridPaint.setStrokeWidth(1);
                }
                canvas.drawPath(verticalGridPath, gridPaint);
                verticalGridPath.rewind();
            }
        }
    }

    /**
     * 比较数据是否改变
     *
     * @param newValues
     * @param newLabels
     */
    private boolean isDataChanged(List<Float> newValues, List<String> newLabels) {
        // Data is compared by count and by position. Current [60.0, 61.0] and new [61.0, 60.0]
        // count as changed. Null input returns false, so setData keeps the old data and refresh
        // does nothing.
        if (newValues == null || newLabels == null) {
            return false;
        }
        //当前没有数据，视为已改变
        if (labels.size() == 0 && valueFloats.size() == 0) {
            return true;
        }
        // The comparison reads valueStrings rather than valueFloats, because refresh sorts
        // valueFloats in place.
        if (newValues.size() != valueStrings.size() || newLabels.size() != labels.size()) {
            return true;
        }
        //数据是否改变
        for (int i = 0; i < newValues.size(); i++) {
            // Both sides come from String.valueOf on a Float, so equal floats give equal text,
            // e.g. 60.5f gives "60.5".
            if (!String.valueOf(newValues.get(i)).equals(valueStrings.get(i))) {
                return true;
            }
        }
        for (int i = 0; i < newLabels.size(); i++) { //判断label名称是否改变
            if (!String.valueOf(newLabels.get(i)).equals(String.valueOf(labels.get(i)))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 绘制提示气泡
     *
     * @param canvas
     */
    private void drawTooltips(Canvas canvas) {
        if (points.size() <= 0) {
            return;
        }
        PointF point = points.get(0);
        // A single point's bubble is centred horizontally, matching the centred label and marker,
        // while y keeps the computed height.
        if (points.size() == 1) {
            point = new PointF(contentWidth / 2f, point.y);
        }
        computeTooltip(point);
        canvas.drawRoundRect(tooltipRect, tooltipCorner, tooltipCorner, tooltipPaint);
        canvas.drawPath(tooltipPath, tooltipLinePaint);
        // The bubbles show firstValue and lastValue from refresh, not the animated position; the
        // markers are drawn last so they sit over the connector lines.
        drawValueText(canvas, point, String.valueOf(firstValue));
        if (points.size() > 1) {
            point = points.get(points.size() - 1);
            computeTooltip(point);
            canvas.drawRoundRect(tooltipRect, tooltipCorner, tooltipCorner, tooltipPaint);
            canvas.drawPath(tooltipPath, tooltipLinePaint);
            drawValueText(canvas, point, String.valueOf(lastValue));
        }
        drawPointMarkers(canvas);
    }

    /**
     * 提示气泡计算
     *
     * @param point
     */
    private void computeTooltip(PointF point) {
        // The bubble goes above the point when placing it below would cross contentHeight,
        // otherwise below; at density 1 (gap 25, height 18, contentHeight 140) points whose y
        // exceeds 97 get it above.
        boolean hasSpaceTop = point.y + tooltipGap + tooltipHeight > contentHeight;
        tooltipRect = new RectF();
        // The left edge is truncated to whole pixels, and the bubble is tooltipWidth wide and
        // centred on the point.
        tooltipRect.left = (int) (point.x - tooltipWidth / 2);
        tooltipPath = new Path();
        if (hasSpaceTop) {
            tooltipRect.bottom = point.y - tooltipGap;
            tooltipRect.top = tooltipRect.bottom - tooltipHeight;
            // The connector runs from 3dp off the point's centre to the nearer edge of the bubble.
            tooltipPath.moveTo(point.x, point.y - dp2px(3));
            tooltipPath.lineTo(point.x, tooltipRect.bottom);
        } else {
            tooltipRect.top = point.y + tooltipGap;
            tooltipRect.bottom = tooltipRect.top + tooltipHeight;
            tooltipPath.moveTo(point.x, point.y + dp2px(3));
            tooltipPath.lineTo(point.x, tooltipRect.top);
        }
        tooltipRect.right = tooltipRect.left + tooltipWidth;
    }

    /**
     * 绘制漂浮框
     *
     * @param canvas
     * @param point
     */
    private void drawValueText(Canvas canvas, PointF point, String valueStr) {
        if (points.size() <= 0) {
            return;
        }
        valueBounds = new Rect();
        valuePaint.getTextBounds(valueStr, 0, valueStr.length(), valueBounds);
        // Baseline sits half the spare height above the bubble bottom, e.g. an 18px bubble with
        // 8px text puts it 5px above the bottom; x centres the text on the point.
        int posY = (int) (tooltipRect.bottom - (tooltipRect.bottom - tooltipRect.top - valueBounds.height()) / 2);
        canvas.drawText(valueStr, point.x - valueBounds.width() / 2, posY, valuePaint);
    }

    /**
     * 绘制首尾两个点坐标
     *
     * @param canvas
     */
    private void drawPointMarkers(Canvas canvas) {
        if (points.size() <= 0) {
            return;
        }
        // This local count shadows the field dataCount.
        int dataCount = points.size();
        PointF p0 = points.get(0);
        pointPaint.setShadowLayer(10, 0, 3, pointShadowColor);
        pointPaint.setStyle(Style.STROKE);
        pointPaint.setStrokeWidth(pointRadius);
        pointPaint.setColor(pointColor);
        if (dataCount == 1) {
            p0 = new PointF(contentWidth / 2f, p0.y);
        }
        PointF pLast = points.get(points.size() - 1);
        //外圆
        canvas.drawCircle(p0.x, p0.y, pointRadius, pointPaint);
        if (dataCount > 1) {
            canvas.drawCircle(pLast.x, pLast.y, pointRadius, pointPaint);
        }
        //内圆
        pointPaint.setShadowLayer(0, 0, 0, 0);
        pointPaint.setColor(Color.WHITE);
        pointPaint.setStrokeWidth(pointRadius / 2);
        pointPaint.setStyle(Style.FILL);
        if (dataCount > 1) {
            canvas.drawCircle(pLast.x, pLast.y, pointRadius / 2, pointPaint);
        }
        canvas.drawCircle(p0.x, p0.y, pointRadius / 2, pointPaint);
    }

    /**
     * Color setters store the field only; initPaints copies it into the paints on the next refresh
     * that gets past its dataValid check, and lineColor and pointColor are also applied while
     * drawing.
     */
    public NewMainWeightTrendView setYLabelColor(int color) {
        yLabelColor = color;
        return this;
    }

    public NewMainWeightTrendView setXLabelColor(int color) {
        xLabelColor = color;
        return this;
    }

    /**
     * 设置曲线颜色
     *
     * @param color
     * @return
     */
    public NewMainWeightTrendView setLineColor(int color) {
        lineColor = color;
        return this;
    }

    public NewMainWeightTrendView setGridColor(int color) {
        gridColor = color;
        return this;
    }

    public NewMainWeightTrendView setDashedGridColor(int color) {
        dashedGridColor = color;
        return this;
    }

    /**
     * 设置阴影颜色
     *
     * @param color
     * @return
     */
    public NewMainWeightTrendView setShadowColor(int color) {
        shadowColor = color;
        return this;
    }

    public NewMainWeightTrendView setHighlightColor(int color) {
        highlightColor = color;
        return this;
    }

    public NewMainWeightTrendView setPointColor(int color) {
        pointColor = color;
        return this;
    }

    public NewMainWeightTrendView setPointShadowColor(int color) {
        pointShadowColor = color;
        return this;
    }

    public NewMainWeightTrendView setAreaColor(int color) {
        areaColor = color;
        return this;
    }

    /**
     * 设置提示框背景颜色
     *
     * @param color
     * @return
     */
    public NewMainWeightTrendView setTooltipColor(int color) {
        tooltipColor = color;
        return this;
    }

    public NewMainWeightTrendView setTooltipStrokeColor(int color) {
        tooltipStrokeColor = color;
        return this;
    }

    /**
     * 空布局：暂无内容颜色
     *
     * @param color
     * @return
     */
    public NewMainWeightTrendView setEmptyTextColor(int color) {
        // The paint replaces this color's alpha with 127 when it is built.
        emptyTextColor = color;
        return this;
    }

    /**
     * 动画显示。
     */
    public NewMainWeightTrendView enableAnimation() {
        // Read by the next refresh, which then animates when there is data.
        this.animateEnabled = true;
        return this;
    }

    /**
     * 设置是否只显示首、中、尾的x轴label
     *
     * @param flag
     * @return
     */
    public NewMainWeightTrendView setShowLabels(boolean flag) {
        this.showLabels = flag;
        return this;
    }

    /**
     * 设置空状态图片
     */
    public NewMainWeightTrendView setEmptyImageRes(int res) {
        // Read on each empty draw, so it applies at the next redraw even without a refresh.
        this.emptyImageRes = res;
        return this;
    }

    /**
     * 设置x的值
     *
     * @param value
     * @param label
     */
    public NewMainWeightTrendView addValue(float value, String label) {
        // The first addValue after a refresh clears the previous data, because refresh resets
        // dataInitialized. addValue also sets dataValid.
        if (!dataInitialized) {
            this.valueStrings.clear();
            this.valueFloats.clear();
            this.historyValues.clear();
            this.labels.clear();
            this.points.clear();
            this.dataInitialized = true;
        }
        // Each call appends one value and label as a pair, with no change check.
        valueFloats.add(value);
        this.valueStrings.add(String.valueOf(value));
        this.labels.add(label);
        this.hasData = true;
        this.dataValid = true;
        return this;
    }

    /**
     * 设置y值
     *
     * @param values 非String 类型传递
     * @param labels
     */
    public NewMainWeightTrendView setData(List<Float> values, List<String> labels) {
        // dataValid gates refresh. Only a setData call that changes the data, or an addValue
        // call, lets the next refresh recompute the range and redraw.
        this.dataValid = isDataChanged(values, labels);
        if (!dataValid) {
            return this;
        }
        // The lists are copied into this view's own lists, so later changes to the caller's lists
        // do not affect the chart.
        this.valueStrings.clear();
        this.valueFloats.clear();
        this.historyValues.clear();
        this.labels.clear();
        this.points.clear();
        this.valueFloats.addAll(values);
        for (int i = 0; i < values.size(); i++) {
            this.valueStrings.add(String.valueOf(values.get(i)));
        }
        this.labels.addAll(labels);
        // An empty list switches onDraw to the empty layout.
        if (values.size() > 0) {
            this.hasData = true;
        } else {
            this.hasData = false;
        }
        return this;
    }

    /**
     * 刷新
     */
    public void refresh() {
        if (!dataValid) {
            return;
        }
        // Paints are rebuilt before the empty check, so color changes also reach the empty layout.
        initPaints();
        // With no values the old range and first and last values are kept and only a redraw
        // happens.
        if (valueStrings.size() <= 0) {
            invalidate();
            return;
        }
        this.dataCount = valueStrings.size();
        // Lets the next addValue start a new series.
        this.dataInitialized = false;
        this.firstValue = Float.parseFloat(valueStrings.get(0));
        this.lastValue = Float.parseFloat(valueStrings.get(valueStrings.size() - 1));
        this.historyValues.addAll(valueFloats);
        Collections.sort(valueFloats);
        // The range pads the data by 3 on each side and is then rounded with
        // NumberFormatter.round(..., 1); e.g. values 60.2 and 61.8 give 57.2 to 64.8.
        this.maxValue = valueFloats.get(valueFloats.size() - 1) + 3;
        this.minValue = valueFloats.get(0) - 3;
        this.minValue = NumberFormatter.round(this.minValue, 1);
        this.maxValue = NumberFormatter.round(this.maxValue, 1);
        // Re-measures the label bounds from the new firstValue.
        initTextBounds();
        if (animateEnabled) {
            if (hasData) {
                startAnimation();
            } else {
                invalidate();
            }
        } else {
            invalidate();
        }
    }

    /**
     * 开始动画
     */
    private void startAnimation() {
        // Each call creates a new animator; its fraction times contentHeight - topMargin, e.g.
        // 105px at density 1, sets animOffset, and each update invalidates so drawData recomputes
        // the points.
        animOffset = 0;
        animator = ValueAnimator.ofObject(new FloatEvaluator(), 0, 1);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                animOffset = value * (contentHeight - topMargin);
                invalidate();
            }
        });
        animator.setDuration(animDuration);
        animator.start();
    }

    private ValueAnimator animator = null;

    public int dp2px(float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel, e.g. 41dp at
        // density 2.75 is 112.75 + 0.5 = 113.25, which gives 113.
        return (int) (dpValue * scale + 0.5f);
    }

    public int sp2px(float spValue) {
        // scaledDensity includes the user's font size setting, so text sizes follow it while dp
        // sizes do not.
        final float fontScale = mContext.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    private Paint createPaint() {
        // Every paint in the view comes from here and starts anti-aliased and dithered.
        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setDither(true);
        return p;
    }
}
