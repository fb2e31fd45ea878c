/*
 * A four-option selector, each option having a frame background, a label and an icon. Any
 * selection repaints all twelve views from one index. Clicking sets selectedIndex from 1 to 4,
 * repaints, notifies the listener, then reports the click to Sensors Data analytics.
 * onFinishInflate paints the default first option. Unlike the weight and AB selectors, the
 * highlight drawable here is fixed and cannot be replaced.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.taldalix.R;
import com.fenvatia.haoqing.taldalix.databinding.LayoutTaldalixShakeSelectBinding;

public class TaldalixShakeSelectView extends FrameLayout {

    public LayoutTaldalixShakeSelectBinding binding;

    /**
     * Each option is a group of frame, label and icon. Group n is selected when the index equals
     * n.
     */
    public FrameLayout layoutSelect1;
    public TextView textSelect1;
    public ImageView iconSelect1;

    public FrameLayout layoutSelect2;
    public TextView textSelect2;
    public ImageView iconSelect2;

    public FrameLayout layoutSelect3;
    public TextView textSelect3;
    public ImageView iconSelect3;

    public FrameLayout layoutSelect4;
    public TextView textSelect4;
    public ImageView iconSelect4;

    /**
     * Ranges from 1 to 4. Only onOptionClick writes it; updateSelection does not.
     */
    public int selectedIndex = 1; // 默认第一项选中

    /**
     * 选择变化监听，返回当前选择项 1~4
     */
    public interface OnSelectChangeListener {

        void onSelect(int index);
    }

    public OnSelectChangeListener selectChangeListener;

    /**
     * Every option shares onOptionClick, which tells the options apart by view id.
     */
    public TaldalixShakeSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // 使用 ViewBinding 填充布局并获取绑定对象
        binding = LayoutTaldalixShakeSelectBinding.inflate(LayoutInflater.from(context), this, true);

        layoutSelect1 = binding.llSelect1;
        textSelect1 = binding.tvSelect1;
        iconSelect1 = binding.ivSelect1;
        layoutSelect1.setOnClickListener(this::onOptionClick);

        layoutSelect2 = binding.llSelect2;
        textSelect2 = binding.tvSelect2;
        iconSelect2 = binding.ivSelect2;
        layoutSelect2.setOnClickListener(this::onOptionClick);

        layoutSelect3 = binding.llSelect3;
        textSelect3 = binding.tvSelect3;
        iconSelect3 = binding.ivSelect3;
        layoutSelect3.setOnClickListener(this::onOptionClick);

        layoutSelect4 = binding.llSelect4;
        textSelect4 = binding.tvSelect4;
        iconSelect4 = binding.ivSelect4;
        layoutSelect4.setOnClickListener(this::onOptionClick);

    }

    /**
     * Each option compares itself with index on its own, so exactly one is highlighted for 1 to 4
     * and none for any other value. For example, index 3 gives option 3 the "yes" circle, white
     * text and icon nn_home_vibrate_2_2. The other three get the "no" circle, taldalix_num_color
     * and their _1 icons. selectedIndex is left unchanged.
     */
    public void updateSelection(int index) {
        // 背景
        layoutSelect1.setBackground(
                index == 1
                        ? getResources().getDrawable(R.drawable.shape_taldalix_shake_circle_yes)
                        : getResources().getDrawable(R.drawable.shape_taldalix_shake_circle_no)
        );
        layoutSelect2.setBackground(
                index == 2
                        ? getResources().getDrawable(R.drawable.shape_taldalix_shake_circle_yes)
                        : getResources().getDrawable(R.drawable.shape_taldalix_shake_circle_no)
        );
        layoutSelect3.setBackground(
                index == 3
                        ? getResources().getDrawable(R.drawable.shape_taldalix_shake_circle_yes)
                        : getResources().getDrawable(R.drawable.shape_taldalix_shake_circle_no)
        );
        layoutSelect4.setBackground(
                index == 4
                        ? getResources().getDrawable(R.drawable.shape_taldalix_shake_circle_yes)
                        : getResources().getDrawable(R.drawable.shape_taldalix_shake_circle_no)
        );

        // 文字颜色
        textSelect1.setTextColor(
                index == 1
                        ? getResources().getColor(com.fenvatia.haoqing.resource.skin.R.color.white)
                        : getResources().getColor(R.color.taldalix_num_color)
        );
        textSelect2.setTextColor(
                index == 2
                        ? getResources().getColor(com.fenvatia.haoqing.resource.skin.R.color.white)
                        : getResources().getColor(R.color.taldalix_num_color)
        );
        textSelect3.setTextColor(
                index == 3
                        ? getResources().getColor(com.fenvatia.haoqing.resource.skin.R.color.white)
                        : getResources().getColor(R.color.taldalix_num_color)
        );
        textSelect4.setTextColor(
                index == 4
                        ? getResources().getColor(com.fenvatia.haoqing.resource.skin.R.color.white)
                        : getResources().getColor(R.color.taldalix_num_color)
        );

        // 不同档位对应的 icon 资源
        iconSelect1.setImageResource(
                index == 1
                        ? R.drawable.nn_home_vibrate_0_2
                        : R.drawable.nn_home_vibrate_0_1
        );
        iconSelect2.setImageResource(
                index == 2
                        ? R.drawable.nn_home_vibrate_1_2
                        : R.drawable.nn_home_vibrate_1_1
        );
        iconSelect3.setImageResource(
                index == 3
                        ? R.drawable.nn_home_vibrate_2_2
                        : R.drawable.nn_home_vibrate_2_1
        );

        iconSelect4.setImageResource(
                index == 4
                        ? R.drawable.nn_home_vibrate_3_2
                        : R.drawable.nn_home_vibrate_3_1
        );

    }

    /**
     * Repaints from the stored selectedIndex, such as after inflation.
     */
    public final void refreshSelection() {
        updateSelection(selectedIndex);
    }

    @SensorsDataInstrumented
    public void onOptionClick(View v) {
        // A click from an unknown id keeps the previous index, but the view still repaints and
        // notifies with it.
        int id = v.getId();
        if (id == R.id.ll_select_1) {
            selectedIndex = 1;
        } else if (id == R.id.ll_select_2) {
            selectedIndex = 2;
        } else if (id == R.id.ll_select_3) {
            selectedIndex = 3;
        } else if (id == R.id.ll_select_4) {
            selectedIndex = 4;
        }
        // Repainting comes before the listener call, so the listener already sees the new state on
        // screen.
        updateSelection(selectedIndex);
        if (selectChangeListener != null) {
            selectChangeListener.onSelect(selectedIndex);
        }
        // Analytics is reported last, after the listener returns.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onFinishInflate() {
        // This runs only for XML inflation. A view built in code stays unpainted until
        // refreshSelection is called.
        super.onFinishInflate();
        // 在视图完全填充后设置默认背景
        refreshSelection();
    }

    /**
     * Only one listener is held; a new one replaces the old, and null turns notification off.
     */
    public void setSelectChangeListener(OnSelectChangeListener listener) {
        this.selectChangeListener = listener;
    }
}
