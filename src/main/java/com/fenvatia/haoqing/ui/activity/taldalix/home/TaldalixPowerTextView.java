/*
 * A composite of a gradient-colored number and a unit icon, inflated from a view binding.
 * HomeTabFragment2 sets the number, the start and end colors, the shadow and the icon. The bold
 * typeface is applied once inflation from XML finishes.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.home;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvatia.haoqing.taldalix.databinding.ViewTaldalixPowerTextBinding;
import com.fenvatia.haoqing.ui.view.GradientColorTextView;

import app.util7.FontCache;

public class TaldalixPowerTextView extends FrameLayout {

    public ViewTaldalixPowerTextBinding binding;

    public GradientColorTextView powerText;

    public ImageView unitIcon;

    public TaldalixPowerTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // 使用 ViewBinding 填充布局并获取绑定对象
        binding = ViewTaldalixPowerTextBinding.inflate(LayoutInflater.from(context), this, true);
        powerText = binding.tvPower;
        unitIcon = binding.ivUnit;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        applyTypeface();
    }

    /**
     * 设置文本，例如 "9"、"16"、"23"
     */
    public void setPowerText(String value) {
        powerText.setText(value);
    }

    /**
     * 设置文本颜色
     */
    public void setTextColor(int color) {
        // Giving both gradient ends the same color produces a solid color.
        powerText.setmTextStartColor(color);
        powerText.setmTextEndColor(color);
    }

    /**
     * 开启文字阴影效果
     */
    public void enableShadow(boolean enable) {
        // Passing false changes nothing, so a shadow set earlier stays.
        if (enable) {
            powerText.setShadowLayer(15f, 0f, 0f, 0xFFFFFFFF);
        }
    }

    public void setGradientColors(int startColor, int endColor) {
        powerText.setmTextStartColor(startColor);
        powerText.setmTextEndColor(endColor);
    }

    /**
     * 设置单位图标
     * @param resId 图标资源
     * @param widthDp 宽度
     * @param heightDp 高度
     * @param marginBottomDp 距离顶部距离
     */
    public void setUnitIcon(int resId,int widthDp, int heightDp, int marginBottomDp) {
        // The width, height and last argument go into the icon's LayoutParams as they are, as
        // pixels; the last one becomes topMargin. The cast needs the icon's parent to be a
        // LinearLayout. The params are changed in place and apply when the icon is next laid out.
        unitIcon.setImageResource(resId);

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) unitIcon.getLayoutParams();
        lp.width = widthDp;
        lp.height = heightDp;
        lp.topMargin = marginBottomDp;
    }

    public final void applyTypeface() {
        Typeface tf = FontCache.getBoldTypeface(getContext());
        powerText.setTypeface(tf);
    }
}
