/*
 * Draws a horizontal bar split into `totalWeek` equal cells over a gray background, coloring the
 * first `weekGoals.size()` cells by each week's result. `setData` stores the bean, the current
 * weight and the direction, then calls `postInvalidate`, so drawing happens on the next frame and
 * can be requested from any thread. `getWeekOffsetX` supplies both the cell positions used here
 * and the icon offset used by `NewTargetProgressDotView`.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.charview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.scale.R;

import java.util.List;

import app.util7.DisplayUtils;

public class NewTargetProgressView extends View {
    public int totalWeek = 0;
    public NewTargetBean bean;
    public float currentWeight;
    public boolean loseTarget;
    public List<NewTargetBean.WeekGoalsBean> weekGoals;
    public Paint paint;

    public float cornerRadius = DisplayUtils.dpToPx(8.0F);

    public int backgroundColor = getResources().getColor(R.color.gray_e8ecf0);

    public int successColor = Color.parseColor("#FF49D1CA");
    public int failColor = Color.parseColor("#FFFDB958");

    public NewTargetProgressView(Context context) {
        this(context,null);
    }

    public NewTargetProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewTargetProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * Splits the width, minus the gaps, evenly across the weeks; the gap is 2dp for up to 16 weeks
     * and 0 above that. With a width of 300, 4 weeks and a gap of 2: 300 − 3·2 = 294, so each cell
     * is 73.5 wide and week index 2 starts at 147 + 4 = 151.
     */
    public float getWeekOffsetX(int totalWeekNum, int nowWeekNum){
        float w = getWidth();
        float gap;
        if(totalWeekNum > 16){
            gap = 0;
        }else {
            gap = DisplayUtils.dpToPx(2.0F);
        }

        float ww = w - (totalWeekNum - 1) * gap;
        float weekWidth = ww/totalWeekNum;
        return weekWidth * nowWeekNum + gap * nowWeekNum;
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL); // 设置为填充样式
        paint.setStrokeWidth(1); // 设置线条宽度
    }

    public void setData(NewTargetBean newTargetBean, float currentWeight){
        this.bean = newTargetBean;
        this.totalWeek = newTargetBean.getTotalWeek();
        this.currentWeight = currentWeight;
        // Target type 1 is treated as losing weight, which flips the subtraction used to judge a
        // week.
        this.loseTarget = newTargetBean.getTargetType() == 1;
        this.weekGoals = newTargetBean.getWeekGoals();
        this.postInvalidate();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(bean == null){
            return;
        }

        // Same gap rule as `getWeekOffsetX`, so the cell width computed here lines up with the
        // offsets it returns.
        float gapWidth = totalWeek > 16 ? 0 : DisplayUtils.dpToPx(2.0F);

        // 绘制灰色底框
        paint.setColor(backgroundColor);
        RectF backgroundRect = new RectF(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(backgroundRect, 0, 0, paint);

        float w = getWidth();
        float ww = w - (totalWeek - 1) * gapWidth;
        float weekWidth = ww/totalWeek;
        // 绘制矩形小框
        for (int i = 0; i < weekGoals.size(); i++) {
            float left = getWeekOffsetX(totalWeek, i);
            RectF rect = new RectF(left, 0, left + weekWidth, getHeight());

            NewTargetBean.WeekGoalsBean weekGoalsBean = weekGoals.get(i);
            // Status 0 is judged live against `currentWeight` as in `updateStatus`. Status 1 draws
            // success, and 2 or any other value draws fail.
            if(weekGoalsBean.getStatus() == 0){
                boolean targetFinish = false;
                if(loseTarget) {
                    targetFinish = weekGoalsBean.getStartWeight() - currentWeight >= bean.getWeeklySubWeight();
                }else {
                    targetFinish = currentWeight - weekGoalsBean.getStartWeight() >= bean.getWeeklySubWeight();
                }

                if(targetFinish){
                    paint.setColor(successColor);
                }else {
                    paint.setColor(failColor);
                }
            }else if(weekGoalsBean.getStatus() == 1){
                paint.setColor(successColor);
            }else if(weekGoalsBean.getStatus() == 2){
                paint.setColor(failColor);
            }else {
                paint.setColor(failColor);
            }

            canvas.drawRect(rect, paint);
        }

    }

}
