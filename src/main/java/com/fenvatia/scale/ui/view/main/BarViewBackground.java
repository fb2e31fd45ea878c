/*
 * Paints the backdrop of a bar chart: an optional filled strip across the bottom and optional
 * horizontal grid lines. Sizes come from ScaleConfig once in the constructors, while the vertical
 * layout is recomputed from the current height on every onDraw, so a resize needs no extra call.
 * Two styleable booleans choose what is drawn: fill is on by default, grid off.
 */
package com.fenvatia.scale.ui.view.main;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.ScaleConfig;

public class BarViewBackground extends View {

    private Context context = null;

    private int barHeight = 0;

    private int unusedCount = 0;

    private int barSpacingSize = 0;

    /** bar view 開頭與結尾的間距 */
    private int barPaddingSize = 0;

    /** bar view 之間的間距 */
    private int barGap = 0;

    /** 圖表內條形柱的數量 */
    private int barCount = 7;

    /** 條形柱及間隔的總長度 = barGap * (segmentCount - 1) + 2 * barPaddingSize */
    private int totalWidth = 0;

    /** 網格區域的高度 = barGap * segmentHeight */
    private float scrollOffset = 0;

    /** 網格線的數量 = barCount */
    private int segmentCount = 0;

    /** 可容納的空格數 = (getHeight - bottomOffset) / barGap */
    private int segmentHeight = 0;

    /** 填充區域的寬度 */
    private int lineWidth = 0;

    /** 底部空間留白大小 */
    private float bottomOffset = 0;

    /** 底部留白佔高度的比例 */
    private float topRatio = 0.09f;

    private Paint gridPaint = null;

    private Paint fillPaint = null;

    private Paint titlePaint = null;

    private Paint weightPaint = null;
    private Paint fatPaint = null;

    private ScaleConfig scaleConfig = null;

    /** 是否顯示網格線 */
    private boolean showGrid = false;

    /** 是否顯示填充區域顏色 */
    private boolean showFill = true;

    public BarViewBackground(Context context) {
        super(context, null);
        this.context = context;
        initConfig();
    }

    public BarViewBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initConfig();
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BarViewBackground);

            // Indices follow the entries of R.styleable.BarViewBackground: index 0 is read as
            // showFill, index 1 as showGrid; reordering the styleable changes which flag each read
            // sets.
            this.showFill = a.getBoolean(0, true);
            this.showGrid = a.getBoolean(1, false);

            a.recycle();
        }
    }

    private void initConfig() {
        scaleConfig = new ScaleConfig(context);

        initPaints();

        lineWidth = scaleConfig.getChartWidth();

        // segmentCount copies barCount, so onDraw draws seven grid lines.
        segmentCount = barCount;
        barSpacingSize = scaleConfig.getBarSpacing();
        barPaddingSize = scaleConfig.getBarPadding();
        barGap = scaleConfig.getBarGap();
        barHeight = scaleConfig.getBaseSize();
    }

    private void updateLayout(int viewHeight) {
        // Worked example with height 1000 and barGap 40: bottomOffset is 90, segmentHeight is
        // (int)(910 / 40) = 22 after truncation, and scrollOffset is 880, so the grid fits in
        // whole barGap steps above the bottom strip.
        totalWidth = barGap * (segmentCount - 1) + 2 * barPaddingSize;
        bottomOffset = viewHeight * topRatio;
        segmentHeight = (int) ((viewHeight - bottomOffset) / barGap);
        scrollOffset = barGap * segmentHeight;
    }


    private void initPaints() {
        // 網格線
        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setColor(Color.WHITE);
        gridPaint.setDither(true);
        // setColor also sets the alpha from the color, so setAlpha must come after it to keep the
        // lines faint.
        gridPaint.setAlpha(50);

        // 填充區域
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);
        fillPaint.setColor(context.getResources().getColor(R.color.setting_title_bg));

        // 體重條形
        weightPaint = new Paint();
        weightPaint.setStyle(Paint.Style.FILL);
        weightPaint.setAntiAlias(true);
        weightPaint.setDither(true);
        weightPaint.setColor(context.getResources().getColor(R.color.barView_Weight));
        // 脂肪條形
        fatPaint = new Paint();
        weightPaint.setAntiAlias(true);
        fatPaint.setDither(true);
        fatPaint.setStyle(Paint.Style.FILL);
        fatPaint.setColor(context.getResources().getColor(R.color.barView_Fat));

        // 標題
        titlePaint = new Paint();
        titlePaint.setAntiAlias(true);
        titlePaint.setDither(true);
        titlePaint.setColor(context.getResources().getColor(R.color.gray_text));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        updateLayout(getHeight());

        // originBottom is the top of the grid area; with the example numbers it is 1000 - 880 - 90
        // = 30, so the leftover from truncation ends up at the top.
        float originBottom = getHeight() - scrollOffset - bottomOffset;
        // 填充顏色
        if (showFill) {
            // The strip runs from height - bottomOffset (910 in the example) down to the bottom
            // edge and is lineWidth wide.
            canvas.drawRect(0, originBottom + scrollOffset, lineWidth, getHeight(), fillPaint);
        }

        // 網格線
        if (showGrid) {
            for (int i = 0; i < segmentCount; i++) {
                // Lines start at originBottom and step down by barGap (30, 70, ..., 270 for seven
                // lines), each totalWidth long.
                canvas.drawLine(0, originBottom + i * barGap, totalWidth, originBottom + i * barGap, gridPaint);
            }
        }
    }
}
