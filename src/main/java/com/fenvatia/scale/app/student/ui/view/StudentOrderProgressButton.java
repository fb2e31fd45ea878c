/*
 * A horizontal, centred row, inflated from a layout, that pairs a message text with a progress
 * indicator to show a loading state. Each constructor inflates the layout and looks up both views
 * once. showLoading then sets the message and whether the indicator spins and is visible.
 */
package com.fenvatia.scale.app.student.ui.view;

import android.content.Context;
import android.os.Build;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.fenvatia.scale.R;

/**
 * description ： 学生订单 进度条按钮
 */
public class StudentOrderProgressButton extends LinearLayout {

    private AppCompatTextView loadingText; // 提示文案
    private ProgressBar loadingProgress; // 加载圈/进度条

    public StudentOrderProgressButton(Context context) {
        super(context);
        initViews();
    }

    public StudentOrderProgressButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public StudentOrderProgressButton(Context context,@Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public StudentOrderProgressButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * Inflates the layout with this view as parent so its children are added directly here, then
     * caches the text and progress views. Both ids must exist in that layout, or showLoading fails
     * on a null view.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.student_order_progress_btn_layout,this);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        loadingText = (AppCompatTextView) findViewById(R.id.student_order_loading_tv);
        loadingProgress = (ProgressBar) findViewById(R.id.student_order_loading_pb);
    }

    /**
     * 显示加载框
     *
     * @param tipText           提示文字
     * @param showLoadingCircle 是否显示进度圈
     */
    public void showLoading(String tipText, boolean showLoadingCircle) {
        // One flag drives both indeterminate mode and visibility. False hides the indicator with
        // GONE so the text takes its space, and true shows it spinning.
        loadingProgress.setIndeterminate(showLoadingCircle);
        if (!showLoadingCircle) {
            loadingProgress.setVisibility(GONE);
        }else{
            loadingProgress.setVisibility(VISIBLE);
        }
        loadingText.setText(tipText);
    }
}
