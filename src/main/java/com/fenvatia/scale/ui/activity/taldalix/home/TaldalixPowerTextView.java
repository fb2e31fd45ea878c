/*
 * Shows a gradient-coloured number beside a unit icon: the constructor inflates and binds the two
 * children, onFinishInflate applies the number typeface, and the setters change the text, its
 * colours, an optional white glow and the unit image.
 */
package com.fenvatia.scale.ui.activity.taldalix.home;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.scale.ui.view.GradientColorTextView;

public class TaldalixPowerTextView extends FrameLayout {

    @BindView(R.id.tv_power)
    GradientColorTextView mPowerTv;

    @BindView(R.id.iv_unit)
    ImageView mUnitIv;

    public TaldalixPowerTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Binding must follow the inflate, because the bound ids live in the children that it
        // attaches to this frame.
        LayoutInflater.from(context).inflate(R.layout.view_taldalix_power_text, this);
        ButterKnife.bind(this);
    }

    private void initTypeface() {
        mPowerTv.setTypeface(FontUtils.getNumberTypeface(getContext()));
    }

    /**
     * Only switches the glow on; passing false leaves any shadow set earlier in place.
     */
    public void enableShadow(boolean shadowEnable) {
        if (shadowEnable) {
            float shadowRadius = 15.0f;
            float shadowDx = 0.0f;
            float shadowDy = 0.0f;
            mPowerTv.setShadowLayer(shadowRadius, shadowDx, shadowDy, Color.WHITE);
        }
    }

    public void setGradientColors(int start, int end) {
        mPowerTv.setmTextStartColor(start);
        mPowerTv.setmTextEndColor(end);
    }

    /**
     * The cast requires the unit image's parent to be a LinearLayout; the sizes are pixels written
     * into the existing params object in place.
     */
    public void setUnitImage(int resId, int width, int height, int margins) {
        mUnitIv.setImageResource(resId);

        ViewGroup.LayoutParams lp = mUnitIv.getLayoutParams();
        ((LinearLayout.LayoutParams) lp).width = width;
        ((LinearLayout.LayoutParams) lp).height = height;
        ((LinearLayout.LayoutParams) lp).topMargin = margins;
    }

    /**
     * Android calls this only for views inflated from XML, so one built in code keeps the default
     * typeface.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initTypeface();
    }

    public void setPowerText(String powerStr) {
        mPowerTv.setText(powerStr);
    }

    /**
     * Giving both gradient ends the same colour yields a solid colour.
     */
    public void setTextColor(int textColor) {
        mPowerTv.setmTextStartColor(textColor);
        mPowerTv.setmTextEndColor(textColor);
    }
}
