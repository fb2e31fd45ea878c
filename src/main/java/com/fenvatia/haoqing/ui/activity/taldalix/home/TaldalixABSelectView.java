/*
 * A two-option selector inflated from a view binding. Clicking an option sets selectedIndex to 1
 * or 2 and repaints both backgrounds, with selectedDrawable on the chosen option and the plain
 * "no" circle on the other. It then tells the listener and reports the click to Sensors Data
 * analytics. onFinishInflate paints the default first option, and setSetSelectDrawable swaps the
 * highlight drawable and repaints at once.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.taldalix.R;
import com.fenvatia.haoqing.taldalix.databinding.LayoutTaldalixAbSelectBinding;

public class TaldalixABSelectView extends FrameLayout {

    public LayoutTaldalixAbSelectBinding binding;

    public LinearLayout layoutSelect1;

    public TextView textSelect1;

    public LinearLayout layoutSelect2;

    public TextView textSelect2;

    public int selectedIndex = 1; // 默认第一项选中
    /**
     * The drawable used for the chosen option. It can be replaced through setSetSelectDrawable.
     */
    public int selectedDrawable = R.drawable.shape_taldalix_weight_circle_yes;

    /**
     * 选择变化监听，返回当前选择项 1~2
     */
    public interface OnSelectChangeListener {

        void onSelect(int index);
    }

    public OnSelectChangeListener selectChangeListener;

    public TaldalixABSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // 使用 ViewBinding 填充布局并获取绑定对象
        binding = LayoutTaldalixAbSelectBinding.inflate(LayoutInflater.from(context), this, true);

        layoutSelect1 = binding.llSelect1;
        layoutSelect1.setOnClickListener(this::onOptionClick);
        textSelect1 = binding.tvSelect1;

        layoutSelect2 = binding.llSelect2;
        layoutSelect2.setOnClickListener(this::onOptionClick);
        textSelect2 = binding.tvSelect2;
    }

    /**
     * Repaints only; selectedIndex is not changed. An index other than 1 or 2, such as 0, shows
     * both options as unselected.
     */
    public void updateBackgrounds(int index) {
        layoutSelect1.setBackground(
                index == 1
                        ? getResources().getDrawable(selectedDrawable)
                        : getResources().getDrawable(R.drawable.shape_taldalix_weight_circle_no)
        );
        layoutSelect2.setBackground(
                index == 2
                        ? getResources().getDrawable(selectedDrawable)
                        : getResources().getDrawable(R.drawable.shape_taldalix_weight_circle_no)
        );
    }

    public final void refreshSelection() {
        updateBackgrounds(selectedIndex);
    }

    @SensorsDataInstrumented
    public void onOptionClick(View v) {
        // A click from an unknown id keeps the previous index, but the view still repaints and
        // notifies the listener with it.
        int id = v.getId();
        if (id == R.id.ll_select_1) {
            selectedIndex = 1;
        } else if (id == R.id.ll_select_2) {
            selectedIndex = 2;
        }
        updateBackgrounds(selectedIndex);
        if (selectChangeListener != null) {
            selectChangeListener.onSelect(selectedIndex);
        }
        // Analytics is reported only after the listener has run.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onFinishInflate() {
        // This runs only when the view is inflated from XML. A view built in code keeps no
        // backgrounds until refreshSelection or updateBackgrounds is called.
        super.onFinishInflate();
        // 在视图完全填充后设置默认背景
        refreshSelection();
    }

    public void setSelectChangeListener(OnSelectChangeListener listener) {
        this.selectChangeListener = listener;
    }

    /**
     * 设置选中后的bg
     */
    public void setSetSelectDrawable(int drawableId) {
        this.selectedDrawable = drawableId;
        updateBackgrounds(selectedIndex);
    }
}
