/*
 * Draws a horizontal bar split into one cell per week of a weight target and colours each cell by
 * whether that week met its goal. setData copies the week count, the target direction and the week
 * list out of the bean and schedules a redraw. onDraw draws nothing until setData has run.
 * computeItemX and onDraw each compute the cell width, so the gap rule (no gap above 16 weeks, 2dp
 * otherwise) must stay the same in both.
 */
package com.fenvatia.scale.ui.activity.newtarge.charview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenvatia.scale.R;
import app.date.DensityUtils;
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetBean;

import java.util.List;

public class NewTargetProgressView extends View {

    private int totalWeek = 0;
    private List<NewTargetBean.WeekGoalsBean> weekGoals;
    private boolean isLowTarget;
    private float currentWeight;
    private float defaultCornerRadius = DensityUtils.dpToPx(8.0F);
    // 背景颜色
    private int backgroundColor = getResources().getColor(R.color.gray_e8ecf0);
    // 达标颜色
    private int completedColor = Color.parseColor("#FF49D1CA");
    // 未达标颜色
    private int pendingColor = Color.parseColor("#FFFDB958");
    private Paint paint; // 画笔
    NewTargetBean targetBean;

    public NewTargetProgressView(Context context) {
        this(context, null);
    }

    public NewTargetProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewTargetProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        // 初始化画笔
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL); // 实心样式
        paint.setStrokeWidth(1); // 线条宽度
    }

    /**
     * Returns the left edge of cell itemIndex when the view width is split into num equal cells
     * with a gap between each pair. Example: width 300px, num 4, gap 2px gives itemWidth (300 -
     * 3*2)/4 = 73.5, and index 2 starts at 73.5*2 + 2*2 = 151.
     */
    public float computeItemX(int num, int itemIndex) {
        float currGap = num > 16 ? 0 : DensityUtils.dpToPx(2.0F);
        float itemWidth = (getWidth() - (num - 1) * currGap) / num;
        return itemWidth * itemIndex + currGap * itemIndex;
    }

    /**
     * weekGoals comes from getWeekGoals, which may parse JSON on this call. postInvalidate lets
     * callers use this from a non-UI thread.
     */
    public void setData(NewTargetBean targetBean, float currentWeight) {
        this.targetBean = targetBean;
        this.totalWeek = targetBean.getTotalWeek();
        this.currentWeight = currentWeight;
        this.isLowTarget = targetBean.getTargetType() == NewTargetBean.NEW_TARGET_TYPE_LOW;
        this.weekGoals = targetBean.getWeekGoals();
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.targetBean == null) {
            return;
        }
        // Must match the gap rule in computeItemX, or the cell widths computed here will not line
        // up with the left edges computed there.
        float gap = totalWeek > 16 ? 0 : DensityUtils.dpToPx(2.0F);
        // 绘制背景
        paint.setColor(backgroundColor);
        RectF backgroundRect = new RectF(0, 0, getWidth(), getHeight());
        // Corner radii of 0 draw the background as a plain rectangle filling the view; weeks with
        // no entry in weekGoals show this colour.
        canvas.drawRoundRect(backgroundRect, 0, 0, paint);

        float itemWidth = (getWidth() - gap * (totalWeek - 1)) / totalWeek;
        // Loops over the entries in weekGoals rather than totalWeek, so a shorter list leaves the
        // remaining cells showing only the background.
        for (int i = 0; i < weekGoals.size(); i++) {
            float left = computeItemX(totalWeek, i);
            RectF weekRect = new RectF(left, 0, left + itemWidth, getHeight());
            NewTargetBean.WeekGoalsBean weekGoalsBean = weekGoals.get(i);
            // 判断是否达标
            boolean isComplete = false;
            // An underway week counts as met once the weight has moved at least weeklySubWeight
            // from the week's start in the target's direction. Example for the loss type: start
            // 70.0, current 69.4, weekly 0.5 gives 0.6 >= 0.5, so it is met. Every other target
            // type uses current minus start. Any status outside the three codes stays unmet and
            // gets the pending colour.
            if (weekGoalsBean.getStatus() == NewTargetBean.NEW_TARGET_WEEK_STATUS_UNDERWAY) {
                if (isLowTarget) {
                    isComplete = weekGoalsBean.getStartWeight() - currentWeight >= targetBean.getWeeklySubWeight();
                } else {
                    isComplete = currentWeight - weekGoalsBean.getStartWeight() >= targetBean.getWeeklySubWeight();
                }
            } else if (weekGoalsBean.getStatus() == NewTargetBean.NEW_TARGET_WEEK_STATUS_SUCC) {
                isComplete = true;
            } else if (weekGoalsBean.getStatus() == NewTargetBean.NEW_TARGET_WEEK_STATUS_FAIL) {
                isComplete = false;
            }
            if (isComplete) {
                paint.setColor(completedColor);
            } else {
                paint.setColor(pendingColor);
            }

            canvas.drawRect(weekRect, paint);
        }
    }

}
