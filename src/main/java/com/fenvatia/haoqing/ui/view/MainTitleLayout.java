/*
 * Title bar that looks up its child views by id once inflation finishes and then drives them
 * through chainable setters that return this. Each setter returns without change when its child is
 * missing from the layout, so the setters only take effect after onFinishInflate has filled the
 * fields. setOnClickListener gives one listener to the layout and the four side views, so callers
 * tell clicks apart by view id. The title gets its own listener through setTitleClickListener.
 */
package com.fenvatia.haoqing.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvatia.scale.R;

public class MainTitleLayout extends ConstraintLayout {

    public ImageDraweeView leftIconView = null;
    public AppCompatTextView leftTextView = null;

    public ImageDraweeView rightIconView = null;
    public AppCompatTextView rightTextView = null;

    public AppCompatTextView titleTextView = null;

    public View bottomLineView = null;

    /**
     * Kept so bindClickListeners can hand the same instance to each side view.
     */
    public OnClickListener clickListener = null;

    public Context context;

    public MainTitleLayout(@NonNull Context context) {
        this(context, null);
        this.context = context;
    }

    public MainTitleLayout(@NonNull Context context,
                           @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public MainTitleLayout(@NonNull Context context,
                           @Nullable AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Each child is cast to the type the layout is expected to hold. An id absent from the
        // inflated children gives null.
        leftIconView = (ImageDraweeView) findViewById(R.id.id_left_iv);
        rightIconView = (ImageDraweeView) findViewById(R.id.id_right_iv);
        titleTextView = (AppCompatTextView) findViewById(R.id.id_title_tv);
        leftTextView = (AppCompatTextView) findViewById(R.id.id_left_tv);
        rightTextView = (AppCompatTextView) findViewById(R.id.id_right_tv);
        bottomLineView = (View) findViewById(R.id.id_bottom_line);

        // Side texts start hidden. A side text absent from the layout is skipped.
        hideSideTextViews();
    }

    public final void hideSideTextViews(){
        if(leftTextView != null) leftTextView.setVisibility(GONE);
        if(rightTextView != null) rightTextView.setVisibility(GONE);
    }

    // 更改标题的资源文本
    public MainTitleLayout setTitleResource(int textResId){
        if(titleTextView == null) return this;
        titleTextView.setText(textResId);
        return this;
    }

    // 更改标题的资源文本和颜色
    public MainTitleLayout setTitleResourceAndColor(int textResId,int color){
        if(titleTextView == null) return this;
        setTitleResource(textResId);
        // A color of 0 keeps the current color, so full transparency cannot be set here.
        // setTitleColor has no such check.
        if(color == 0) return this;

        titleTextView.setTextColor(color);
        return this;
    }

    // 更改标题的控件文本
    public MainTitleLayout setTitleText(String titleText){
        if(titleTextView == null) return this;
        titleTextView.setText(titleText);
        return this;
    }

    // 更改标题的文本颜色
    public MainTitleLayout setTitleColor(int color){
        if(titleTextView == null) return this;
        titleTextView.setTextColor(color);
        return this;
    }

    // 设置标题栏背景颜色
    public MainTitleLayout setTitleBarColor(@ColorInt int color){
        setBackgroundColor(color);
        return this;
    }

    // 设置底部线条是否显示
    public MainTitleLayout setBottomLineVisibility(int visible){
        // Takes View.VISIBLE, INVISIBLE or GONE.
        if(bottomLineView == null) return this;

        bottomLineView.setVisibility(visible);

        return this;
    }

    // 设置底部线条颜色
    public MainTitleLayout setBottomLineColor(int color){
        if(bottomLineView == null) return this;

        bottomLineView.setBackgroundColor(color);

        return this;
    }

    // 设置左侧控件图标
    public MainTitleLayout setLeftIconResource(int iconRes){
        if(leftIconView == null) return this;

        leftIconView.setImageResource(iconRes);

        return this;
    }

    // 设置左侧控件图标
    public MainTitleLayout setLeftIconDrawable(Drawable drawable){
        if(leftIconView == null) return this;

        leftIconView.setImageDrawable(drawable);

        return this;
    }

    // 设置左侧控件图标是否可见
    public MainTitleLayout setLeftIconVisibility(int visible){
        if(leftIconView == null) return this;

        leftIconView.setVisibility(visible);

        return this;
    }

    // 设置左侧控件文本
    public MainTitleLayout setLeftTextResource(int textRes){
        if(leftTextView == null) return this;

        leftTextView.setText(textRes);

        return this;
    }

    // 设置左侧文本是否可见
    public MainTitleLayout setLeftTextVisibility(int visible){
        if(leftTextView == null) return this;

        leftTextView.setVisibility(visible);

        return this;
    }

    // 设置右侧控件图标
    public MainTitleLayout setRightIconResource(int iconRes){
        if(rightIconView == null) return this;

        rightIconView.setImageResourceId(iconRes);

        return this;
    }

    // 设置右侧控件图标
    public MainTitleLayout setRightIconDrawable(Drawable drawable){
        if(rightIconView == null) return this;

        rightIconView.setImageDrawable(drawable);

        return this;
    }

    // 更改右侧图标控件的透明度
    public MainTitleLayout setRightIconAlpha(float alpha){
        if(rightIconView == null) return this;

        rightIconView.setAlpha(alpha);

        return this;
    }

    public MainTitleLayout setRightIconEnabled(boolean enabled){
        if(rightIconView == null) return this;

        rightIconView.setEnabled(enabled);

        return this;
    }

    // 设置右侧图标是否可见
    public MainTitleLayout setRightIconVisibility(int visible){
        if(rightIconView == null) return this;

        rightIconView.setVisibility(visible);

        return this;
    }

    // 更改右侧图标大小
    public MainTitleLayout setRightIconSize(int width, int height){
        if(rightIconView == null) return this;

        // LayoutParams here is ConstraintLayout's, so the cast fails under another parent type.
        // The params are edited in place and set again, so the new size is laid out at once.
        ViewGroup.MarginLayoutParams layoutParams = (LayoutParams) rightIconView.getLayoutParams();

        // Values are pixels or the MATCH_PARENT / WRAP_CONTENT constants.
        layoutParams.width = width;
        layoutParams.height = height;
        rightIconView.setLayoutParams(layoutParams);

        return this;
    }

    // 设置右侧文本的资源文本
    public MainTitleLayout setRightTextResource(int textRes){
        if(rightTextView == null) return this;

        rightTextView.setText(textRes);

        return this;
    }

    // 设置右侧文本是否可见
    public MainTitleLayout setRightTextVisibility(int visible){
        if(rightTextView == null) return this;

        rightTextView.setVisibility(visible);

        return this;
    }

    // 设置右侧文本颜色
    public MainTitleLayout setRightTextColor(int color){
        if(rightTextView == null) return this;

        rightTextView.setTextColor(color);

        return this;
    }

    /**
     * Returns null when the layout has no right text view.
     */
    public TextView getRightTextView(){
        return rightTextView;
    }

    // 设置标题文本点击事件监听
    public MainTitleLayout setTitleClickListener(OnClickListener listener){
        // The title is not among the views bindClickListeners touches, so it needs this separate
        // listener.
        if(titleTextView == null) return this;

        titleTextView.setOnClickListener(listener);

        return this;
    }

    // 为控件增加点击监听事件
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // The layout itself also keeps the listener through the superclass.
        super.setOnClickListener(l);

        clickListener = l;

        // If this runs before onFinishInflate, the fields are still null and nothing is bound.
        // Binding is not repeated after inflation.
        bindClickListeners();
    }

    private void bindClickListeners(){
        // A null listener returns here, so the side views keep whatever listener they had before.
        if(clickListener == null) return;

        // A side view absent from the layout is skipped.
        if(leftIconView != null) leftIconView.setOnClickListener(clickListener);
        if(rightIconView != null) rightIconView.setOnClickListener(clickListener);
        if(leftTextView != null) leftTextView.setOnClickListener(clickListener);
        if(rightTextView != null) rightTextView.setOnClickListener(clickListener);
    }
}
