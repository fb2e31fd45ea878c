/*
 * A compound view that inflates a number image (FunctionNumView) and a name label, then fills them
 * from styled attributes: name, background image, unit and whether to show the number. On a
 * measure pass after the parent has a height, it resizes the image once to a square and scales the
 * label text from that height, then stops adjusting. Setters and getters give callers access to
 * the image, its window location and its sizes.
 */
package com.fenvatia.scale.ui.view.main.imagenumview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.fenvatia.scale.R;
import app.date.DensityUtils;
import app.date.StringUtil;
import com.fenvatia.scale.ui.view.CustomTextView;

public class NewMainFunctionView extends RelativeLayout {
    // 功能名称
    private CustomTextView functionNameTv;
    private FunctionNumView functionNumView;

    /**
     * Read from the parent during onMeasure; adjustSize does nothing while this is zero or less.
     */
    private int parentHeight;

    /**
     * Cleared only after a resize succeeds, so an early return leaves it set and a later measure
     * retries.
     */
    private boolean needSizeAdjust = true;

    public NewMainFunctionView(Context context) {
        this(context, null);
    }

    public NewMainFunctionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewMainFunctionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Attaching to this layout makes the inflated children its own, so the findViewById calls
        // below find them.
        LayoutInflater.from(context).inflate(R.layout.new_main_function_view, this, true);
        functionNumView = (FunctionNumView) findViewById(R.id.new_main_function_num_view);
        functionNameTv = (CustomTextView) findViewById(R.id.new_main_function_view_function_name_tv);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NewMainFunctionView);
        // Attributes are read by index: 0 is the name, 1 the unit, 2 the image source and 3
        // whether to show the number.
        String name = typedArray.getString(0);
        if (StringUtil.isNotEmpty(name)) {
            functionNameTv.setText(name);
        }

        // 0 means the attribute was not set, and the background is then left as it is.
        int src = typedArray.getResourceId(2, 0);
        // 图片背景
        if (src != 0) {
            functionNumView.setBackgroundDrawable(context.getResources().getDrawable(src));
        }

        // 功能额外数字的单位
        String unit = typedArray.getString(1);
        if (StringUtil.isNotEmpty(unit)) {
            functionNumView.setUnitString(unit);
            functionNumView.postInvalidate();
        }

        //是否显示图片上的数字
        boolean isShowNum = typedArray.getBoolean(3, true);
        // Only false is passed on; the default of true leaves the number view unchanged.
        if (!isShowNum) {
            functionNumView.setShowNum(isShowNum);
            functionNumView.postInvalidate();
        }

        typedArray.recycle();
    }

    private void adjustSize() {
        if (!needSizeAdjust) {
            return;
        }
        if (functionNumView == null || functionNameTv == null) {
            return;
        }
        if (parentHeight <= 0) {
            return;
        }
        // The square side is (parentHeight / 2) * 0.64, and the division is integer first. For
        // example, a height of 301 gives 150, then a side of 96 px.
        LayoutParams params = new LayoutParams((int) ((parentHeight / 2) * 0.64f), (int) ((parentHeight / 2) * 0.64f));
        functionNumView.setLayoutParams(params);
        // The text is 10% of half the height, taken in px and converted to sp. A height of 301
        // gives 15 px.
        functionNameTv.setTextSize(DensityUtils.pxToSp(getContext(), parentHeight / 2 * 0.1f));

        needSizeAdjust = false;
    }

    public void setFunctionImageSource(@DrawableRes int resId) {
        if (functionNumView != null) {
            functionNumView.setBackgroundDrawable(getContext().getResources().getDrawable(resId));
        }
    }

    public void setFunctionName(@NonNull String name) {
        if (functionNameTv != null) {
            functionNameTv.setText(name);
        }
    }

    public FunctionNumView getFunctonNumView() {
        return functionNumView;
    }

    public int[] getImageLocation() {
        int location[] = new int[]{0, 0};
        // Fills the array with window coordinates. functionNumView is used without a null check
        // here.
        functionNumView.getLocationInWindow(location);
        return location;
    }

    public int getImageWidth() {
        // Stays 0 until the image has been measured.
        return functionNumView != null ? functionNumView.getMeasuredWidth() : 0;
    }

    public int getTextNumHeight() {
        // Based on layout positions, so it stays 0 before the first layout.
        return functionNameTv.getBottom() - functionNameTv.getTop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (needSizeAdjust) {
            ViewGroup parent = (ViewGroup) getParent();
            if (parent != null) {
                // This is 0 until the parent has been laid out, so the resize waits for a later
                // measure. setLayoutParams then requests a new layout so the new size is applied.
                parentHeight = parent.getHeight();
                if (parentHeight > 0) {
                    adjustSize();
                }
            }
        }
    }
}
