/*
 * Draws a grey strip split into one slot per plan week, and fills a slot in success or fail colour
 * for each week goal present. bindData stores the plan, weight and direction and schedules a
 * redraw. getBarLeft is shared with callers, such as the dot view, that need to align with a bar.
 */
package com.fenvatia.scale.ui.activity.newtrage.charview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenvatia.scale.R;
import display.DensityUtil;
import com.fenvatia.scale.ui.activity.newtrage.help.NewTargetBean;

import java.util.List;

/**
 * 目标进度View
 */

public class NewTargetProgressView extends View {
    private Paint paint;
    private int totalWeek = 0;
    NewTargetBean planBean;
    private float barMinWidth = DensityUtil.dpToPx(8.0F);//bar的最小宽度
    private int backgroundColor = getResources().getColor(R.color.gray_e8ecf0);//整体背景颜色
    private int successColor = Color.parseColor("#FF49D1CA");//成功
    private int failColor = Color.parseColor("#FFFDB958");//失败
    private List<NewTargetBean.WeekGoalsBean> weekGoals; //周数据
    private boolean isTargetDecrease;
    private float currentWeight;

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
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);
    }

    /**
     * @param newTargetBean 参数
     * @param weight        当前体重
     */
    public void bindData(NewTargetBean newTargetBean, float weight) {
        this.planBean = newTargetBean;
        this.totalWeek = newTargetBean.getTotalWeek();
        this.currentWeight = weight;
        this.isTargetDecrease = newTargetBean.getTargetType() == 1;
        this.weekGoals = newTargetBean.getWeekGoals();
        postInvalidate();
    }

    /**
     * 获取每个bar的位置
     *
     * @param totalWeek 总周数
     * @param position  第几个
     * @return bar的左侧坐标
     */
    public float getBarLeft(int totalWeek, int position) {
        // Plans longer than 16 weeks get no gaps; shorter plans get 2 dp between bars. Example:
        // width 300, 10 weeks and a 2 px gap give a bar width of (300 - 18) / 10 = 28.2, so
        // position 3 starts at 84.6 + 6 = 90.6.
        float barGap = totalWeek > 16 ? 0 : DensityUtil.dpToPx(2.0F);
        float barWidth = (getWidth() - barGap * (totalWeek - 1)) / totalWeek;
        return barWidth * position + barGap * position;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until bindData has supplied a plan.
        if (planBean == null) {
            return;
        }
        float barGap = totalWeek > 16 ? 0 : DensityUtil.dpToPx(2.0F);
        paint.setColor(backgroundColor);
        RectF rectF = new RectF(0f, 0f, getWidth(), getHeight());
        canvas.drawRoundRect(rectF, 0f, 0f, paint);
        // Uses the same formula as getBarLeft, so bar widths match their left edges.
        float barWidth = (getWidth() - barGap * (totalWeek - 1)) / totalWeek;
        // Only weeks with goals are painted. The remaining slots keep the background colour.
        for (int i = 0; i < weekGoals.size(); i++) {
            float left = getBarLeft(totalWeek, i);
            RectF rect = new RectF(left, 0, left + barWidth, getHeight());
            boolean isValid = false;
            final NewTargetBean.WeekGoalsBean bean = weekGoals.get(i);
            // Status 0 is judged from the current weight, 1 is success, and 2 or any other value
            // is failure.
            if (bean.getStatus() == 0) {
                isValid = isTargetDecrease ? bean.getStartWeight() - currentWeight >= planBean.getWeeklySubWeight() : currentWeight - bean.getStartWeight() >= planBean.getWeeklySubWeight();
            } else if (bean.getStatus() == 1) {
                isValid = true;
            } else if (bean.getStatus() == 2) {
                isValid = false;
            }
            if (isValid) {
                paint.setColor(successColor);
            } else {
                paint.setColor(failColor);
            }
            canvas.drawRect(rect, paint);
        }
    }
}
