package com.fenvatia.haoqing.ui.view.guide;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.haoqing.ui.view.guide.item.BaseGuideTextView;

import guide.GuideOptions;
import app.date.DensityUtils;

// 引导页
public class GuideTipFactory {

    /**
     *  创建引导的框框
     * @param padding   高亮周边的padding
     * @param radius    引导框框 圆角 单位dp
     * @param offsetX   偏移 单位dp
     * @param margin    间距 单位dp
     * @param marginTop 上间距 单位dp
     * @param gravityX  左右偏移 方向
     * @param gravityY  上下偏移 方向
     */
    public static GuideOptions createTip(@NonNull Context context, int padding, float radius, int offsetX,
                                         int margin, int marginTop, @NonNull EnumOffsetGravity.X gravityX,
                                         @NonNull EnumOffsetGravity.Y gravityY) {
        // padding is passed through unconverted. radius, offsetX, margin and marginTop are treated
        // as dp and converted to px.
        return new GuideOptions()
                .setPadding(padding)
                .setRadius(DensityUtils.toPx(context, radius))
                .setOffsetX(DensityUtils.toPx(context, offsetX))
                .setMargin(DensityUtils.toPx(context, margin))
                .setOffsetY(DensityUtils.toPx(context, marginTop))
                .setGravityX(gravityX).setGravityY(gravityY);
    }

    /**
     *  创建引导的文字
     * @param textSize   文字大小
     * @param text    文字 内容
     * @param offsetX   左右偏移 单位dp
     * @param offsetY   上下偏移 单位dp
     * @param gravityX  左右偏移 方向  参照框框的方向
     * @param gravityY  上下偏移 方向
     */
    public static BaseGuideTextView createTextTip(@NonNull Context context, int textSize, String text,
                                                  int offsetX, int offsetY,
                                                  @NonNull EnumOffsetGravity.X gravityX,
                                                  @NonNull EnumOffsetGravity.Y gravityY) {
        // textSize is applied to the Paint as a pixel size, and text must not be null. The
        // measured width and the height from the text bounds are both kept as measured pixels.
        Paint textPain = new Paint();
        textPain.setTextSize(textSize);
        Rect rect = new Rect();
        textPain.getTextBounds(text, 0, text.length(), rect);

        return new BaseGuideTextView()
                .setText(text)
                .setTextSize(textSize)
                .setTextWidth((int) Math.ceil(textPain.measureText(text)))
                .setTextHeight(rect.height())
                .setTextColor(R.color.white)
                .setOffsetX(DensityUtils.toPx(context, offsetX))
                .setOffsetY(DensityUtils.toPx(context, offsetY))
                .setHorizontalGravity(gravityX)
                .setVerticalGravity(gravityY);
    }

}
