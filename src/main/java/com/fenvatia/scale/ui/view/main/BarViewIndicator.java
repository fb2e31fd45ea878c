/*
 * Draws a small filled triangle, point up, centred across the screen width and resting 30dp above
 * the bottom of the view. init derives a bar margin, spacing and bar width from the screen width
 * once at construction. Each onDraw first runs computeLayout, which turns the view height into a
 * count of whole bars that fit; then it builds the triangle path and fills it with the
 * title-background colour. The bar fields set by computeLayout are not read by the drawing code.
 */
package com.fenvatia.scale.ui.view.main;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.fenvatia.scale.R;
import com.ly.fastdevelop.util.ScreenUtil;
import display.DensityUtil;

// 底部居中的三角形指示器
public class BarViewIndicator extends View {
    private Context context;
    private float barWidth = 0;
    private float margin = 0;
    private float spacing =0;
    private int barCount =7;
    private float usedLength = 0;
    private int visibleBarCount =0;
    private int width = 0;
    private float bottomOffset = 0;
    private float bottomRatio = 0.09f;
    private float barWidthRatio = 0.9f;
    private float marginRatio = 0.09f;
    private Paint paint = null;
    private Path path =null;

    public BarViewIndicator(Context context) {
        super(context, null);
        this.context = context;
        init();
    }

    public BarViewIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * Example for a 1080px-wide screen: margin = 1080 * 0.09 = 97.2, spacing = (1080 - 194.4) / 6
     * = 147.6 and barWidth = 132.84. The spacing divides by barCount - 1, so barCount must stay
     * above 1.
     */
    private void init() {
        initPaint();
        width = ScreenUtil.getScreenSize(context).x;
        margin = width * marginRatio;
        spacing = (width - margin * 2) / (barCount - 1);
        barWidth = spacing * barWidthRatio;
    }

    private void initPaint(){
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(context.getResources().getColor(R.color.setting_title_bg));
        path = new Path();

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        computeLayout(getHeight());
        float offset = getHeight();
        // At density 3 these are 90px and 30px. With width 1080 the base runs from x 525 to 555 at
        // height - 90, and the apex is at x 540, height - 105. The base is bar_height wide and the
        // triangle is half that tall.
        int bar_bottom = DensityUtil.dp2px(getContext(), 30.0F);
        int bar_height = DensityUtil.dp2px(getContext(), 10.0F);
        float v = (width / 2) - (bar_height / 2.0f);
        float y = offset - bar_bottom - bar_height / 2.0f;
        float y1 = offset - bar_bottom;
        path.moveTo(v, y1);
        path.lineTo(width/2, y);
        path.lineTo(v+bar_height,y1);

        path.close();
        canvas.drawPath(path,paint);

    }

    /**
     * 计算整体布局
     * @param viewHeight
     */
    private void computeLayout(int viewHeight) {
        // 获取到底部和可用长度
        bottomOffset = bottomRatio * viewHeight;
        // Example: viewHeight 600 gives bottomOffset 54 and usable 546; 546 / 147.6 = 3.69
        // truncates to 3 visible bars, so usedLength = 442.8.
        float usable = viewHeight - bottomOffset;
        // 获取到可见条形统计图块数
        visibleBarCount = (int) (usable / spacing);
        // 获取已经使用的长度
        usedLength = spacing * visibleBarCount;

    }
}
