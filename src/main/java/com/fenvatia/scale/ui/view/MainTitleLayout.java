/*
 * Custom title bar that binds its child views by id once inflation finishes and offers chainable
 * setters for the left and right image and text slots, the centre title, the bar background and a
 * bottom divider. Every setter returns this and does nothing when its target child was not found,
 * so a layout may leave out any slot. The side texts are forced to GONE after inflation. A
 * listener given to setOnClickListener is also copied onto the four side children, so those
 * children must already be bound when it is called.
 */
package com.fenvatia.scale.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvatia.scale.R;

public class MainTitleLayout extends ConstraintLayout {

    private Context context = null;

    /**
     * Child references stay null until onFinishInflate runs, and stay null when the layout has no
     * view with the matching id; each setter checks only its own one.
     */
    private ImageDraweeView leftImage = null;
    private AppCompatTextView leftText = null;
    private ImageDraweeView rightImage = null;
    private AppCompatTextView rightText = null;
    private AppCompatTextView titleText = null;
    private View bottomLine = null;
    /**
     * Listener last passed to setOnClickListener, kept so applyClickListener can copy it onto the
     * side children.
     */
    private OnClickListener clickListener = null;


    public MainTitleLayout(@androidx.annotation.NonNull Context context) {
        // Delegates with no attributes; all real setup happens in the three-argument form and in
        // onFinishInflate.
        this(context, null);
        this.context = context;
    }

    public MainTitleLayout(@androidx.annotation.NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public MainTitleLayout(@androidx.annotation.NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        // Children exist only after the XML is inflated, so lookups happen here rather than in the
        // constructors; setters called earlier find null fields and leave the bar unchanged.
        super.onFinishInflate();

        this.leftImage = findViewById(R.id.id_left_iv);
        this.rightImage = findViewById(R.id.id_right_iv);
        this.titleText = findViewById(R.id.id_title_tv);
        this.leftText = findViewById(R.id.id_left_tv);
        this.rightText = findViewById(R.id.id_right_tv);
        this.bottomLine = findViewById(R.id.id_bottom_line);

        // Side texts start hidden whatever the XML says; callers must use setLeftTextVisibility or
        // setRightTextVisibility to show them.
        hideSideTexts();
    }

    /**
     * 设置标题栏 :背景色
     */
    public MainTitleLayout setBarColor(@ColorInt int color) {
        this.setBackgroundColor(color);
        return this;
    }

    /**
     * 设置标题：底部线 visibility
     */
    public MainTitleLayout setBottomLineVisibility(int vibility) {
        if (bottomLine == null) {
            return this;
        }

        bottomLine.setVisibility(vibility);
        return this;
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // The bar, the two side images and the two side texts all share one listener, but the
        // title is left out and gets its own through setTitleClickListener. Because
        // applyClickListener reaches only children already bound, a call made before
        // onFinishInflate covers only the bar itself.
        super.setOnClickListener(l);
        this.clickListener = l;
        applyClickListener();
    }

    /**
     * 设置标题：底部线 颜色
     */
    public MainTitleLayout setBottomLineColor(int color) {
        if (bottomLine == null) {
            return this;
        }

        bottomLine.setBackgroundColor(color);
        return this;
    }

    /**
     * 左侧图片
     *
     * @param resId resource id
     */
    public MainTitleLayout setLeftImageResource(int resId) {
        if (leftImage == null) {
            return this;
        }
        leftImage.setImageResource(resId);
        return this;
    }

    public MainTitleLayout setLeftImageDrawable(Drawable drawable) {
        if (leftImage == null) {
            return this;
        }
        leftImage.setImageDrawable(drawable);
        return this;
    }

    /**
     * 设置左边按钮的显示状态
     *
     * @param vibility visibility
     */
    public MainTitleLayout setLeftImageVisibility(int vibility) {
        if (leftImage == null) {
            return this;
        }
        leftImage.setVisibility(vibility);
        return this;
    }

    /**
     * 左侧文字
     *
     * @param resId resource id
     */
    public MainTitleLayout setLeftText(int resId) {
        if (leftText == null) {
            return this;
        }
        leftText.setText(resId);
        return this;
    }

    /**
     * 设置左侧文字的显示状态
     *
     * @param visibility visibility
     */
    public MainTitleLayout setLeftTextVisibility(int visibility) {
        if (leftText == null) {
            return this;
        }
        leftText.setVisibility(visibility);
        return this;
    }

    /**
     * 右侧图片
     *
     * @param resId resource id
     */
    public MainTitleLayout setRightImageResource(int resId) {
        if (rightImage == null) {
            return this;
        }
        rightImage.setImageResId(resId);
        return this;
    }

    public MainTitleLayout setRightImageDrawable(Drawable drawable) {
        if (rightImage == null) {
            return this;
        }
        rightImage.setImageDrawable(drawable);
        return this;
    }

    /**
     * 设置右侧图片的透明度
     */
    public MainTitleLayout setRightImageAlpha(float enable) {
        if (rightImage == null) {
            return this;
        }
        // The value goes straight to View.setAlpha, so 0 is fully transparent and 1 fully opaque.
        rightImage.setAlpha(enable);
        return this;
    }


    /**
     * 设置右侧图片是否可用
     */
    public MainTitleLayout setRightImageEnabled(boolean enable) {
        if (rightImage == null) {
            return this;
        }

        rightImage.setEnabled(enable);

        return this;
    }

    /**
     * 设置右边布局的长宽
     */
    public MainTitleLayout setRightImageSize(int width, int height) {
        if (rightImage == null) {
            return this;
        }

        // Inside a ConstraintLayout subclass LayoutParams resolves to
        // ConstraintLayout.LayoutParams, so the cast holds only while the right image is a direct
        // child of this bar. Width and height are pixels or the MATCH_PARENT and WRAP_CONTENT
        // constants, and setLayoutParams requests a new layout so the size takes effect.
        LayoutParams rightParams = (LayoutParams) rightImage.getLayoutParams();
        rightParams.width = width;
        rightParams.height = height;
        rightImage.setLayoutParams(rightParams);
        return this;
    }

    /**
     * 设置右侧图片的显示状态
     *
     * @param visibility visibility
     */
    public MainTitleLayout setRightImageVisibility(int visibility) {
        if (rightImage == null) {
            return this;
        }
        rightImage.setVisibility(visibility);
        return this;
    }

    /**
     * 右侧文字
     *
     * @param resId resource id
     */
    public MainTitleLayout setRightText(int resId) {
        if (rightText == null) {
            return this;
        }
        rightText.setText(resId);
        return this;
    }

    /**
     * 设置右侧文字的颜色
     *
     * @param color color
     */
    public MainTitleLayout setRightTextColor(int color) {
        if (rightText == null) {
            return this;
        }
        rightText.setTextColor(color);
        return this;
    }


    /**
     * 设置右侧文字的显示状态
     *
     * @param visibility visibility
     */
    public MainTitleLayout setRightTextVisibility(int visibility) {
        if (rightText == null) {
            return this;
        }
        rightText.setVisibility(visibility);
        return this;
    }

    /**
     * 标题点击事件监听
     */
    public MainTitleLayout setTitleClickListener(OnClickListener listener) {
        if (titleText == null) {
            return this;
        }
        titleText.setOnClickListener(listener);
        return this;
    }

    /**
     * 中间标题文字
     *
     * @param resId id
     */
    public MainTitleLayout setTitleRes(int resId) {
        if (titleText == null) {
            return this;
        }
        titleText.setText(resId);
        return this;
    }

    /**
     * 中间标题文字及颜色，颜色为0时不修改颜色
     *
     * @param resId id
     */
    public MainTitleLayout setTitleWithColor(int resId, int color) {
        if (titleText == null) {
            return this;
        }
        // The text is always applied through setTitleRes, and only then is the color checked. For
        // example, color 0 changes the text only, while 0xFF000000 also turns it black.
        setTitleRes(resId);
        if (color == 0) {
            return this;
        }
        titleText.setTextColor(color);
        return this;
    }

    public MainTitleLayout setTitleText(String title) {
        if (titleText == null) {
            return this;
        }
        titleText.setText(title);
        return this;
    }

    /**
     * 设置中间标题的颜色
     *
     * @param color color
     */
    public MainTitleLayout setTitleColor(int color) {
        if (titleText == null) {
            return this;
        }
        titleText.setTextColor(color);
        return this;
    }


    /**
     * Returns null before inflation finishes or when the layout has no id_right_tv view; callers
     * use it for TextView settings this class has no setter for.
     */
    public TextView getRightTextView() {
        return rightText;
    }


    /**
     * Runs once from onFinishInflate; later visibility changes come only from the public setters.
     */
    private void hideSideTexts() {
        if (leftText != null) leftText.setVisibility(View.GONE);
        if (rightText != null) rightText.setVisibility(View.GONE);
    }

    private void applyClickListener() {
        // With no stored listener, the children keep whatever listeners they already have.
        if (clickListener == null) return;

        if (leftImage != null) leftImage.setOnClickListener(clickListener);
        if (rightImage != null) rightImage.setOnClickListener(clickListener);
        if (leftText != null) leftText.setOnClickListener(clickListener);
        if (rightText != null) rightText.setOnClickListener(clickListener);
    }
}
