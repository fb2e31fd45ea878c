/*
 * A three-option weight selector. When inflation finishes, refreshViews applies the bold typeface
 * and paints the selection. It also fills each unit label from the current user's unit setting,
 * and labels the options 10, 20 and 40 converted for display. Clicking sets selectedIndex from 1
 * to 3, repaints, notifies the listener, then reports to analytics. HomeTabFragment2 maps those
 * indexes back to raw thresholds of 10, 20 and 40.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.home;

import android.content.Context;
import android.graphics.Typeface;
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
import com.fenvatia.haoqing.taldalix.databinding.LayoutTaldalixWeightSelectBinding;
import com.fenvatia.haoqing.ui.activity.taldalix.main.EnumTaldalixWeightUnit;

import app.util7.FontCache;
import app.util7.UserInfoUtil;
import firmware.WeightColorUtils;

public class TaldalixWeightSelectView extends FrameLayout {

    public LayoutTaldalixWeightSelectBinding binding;

    public LinearLayout layoutSelect1;
    public TextView textSelect1;

    public LinearLayout layoutSelect2;
    public TextView textSelect2;

    public LinearLayout layoutSelect3;
    public TextView textSelect3;

    public TextView textUnit1;
    public TextView textUnit2;
    public TextView textUnit3;
    /**
     * Ranges from 1 to 3. updateBackgrounds alone does not change it, so it can differ from the
     * painted option.
     */
    public int selectedIndex = 1; // 默认第一项选中
    /**
     * Replaceable through setSetSelectDrawable; the unselected circle is fixed.
     */
    public int selectedDrawable = R.drawable.shape_taldalix_weight_circle_yes;

    /**
     * The localized unit name read in refreshViews and copied to all three unit labels.
     */
    public String unitName;

    /**
     * 选择变化监听，返回当前选择项 1~3
     */
    public interface OnSelectChangeListener {

        void onSelect(int index);
    }

    public OnSelectChangeListener selectChangeListener;

    public TaldalixWeightSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // 使用 ViewBinding 填充布局并获取绑定对象
        binding = LayoutTaldalixWeightSelectBinding.inflate(LayoutInflater.from(context), this, true);

        layoutSelect1 = binding.llSelect1;
        layoutSelect1.setOnClickListener(this::onOptionClick);
        textSelect1 = binding.tvSelect1;

        layoutSelect2 = binding.llSelect2;
        layoutSelect2.setOnClickListener(this::onOptionClick);
        textSelect2 = binding.tvSelect2;

        layoutSelect3 = binding.llSelect3;
        layoutSelect3.setOnClickListener(this::onOptionClick);
        textSelect3 = binding.tvSelect3;

        textUnit1 = binding.tvUnit1;
        textUnit2 = binding.tvUnit2;
        textUnit3 = binding.tvUnit3;
    }

    /**
     * Repaints only. An index outside 1 to 3 shows all options unselected.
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
        layoutSelect3.setBackground(
                index == 3
                        ? getResources().getDrawable(selectedDrawable)
                        : getResources().getDrawable(R.drawable.shape_taldalix_weight_circle_no)
        );
    }

    /**
     * Reads the current user's unit at call time. It runs only from onFinishInflate, so a later
     * unit change needs another call to update the labels.
     */
    public final void refreshViews() {
        Typeface tf = FontCache.getBoldTypeface(getContext());

        textSelect1.setTypeface(tf);
        textSelect2.setTypeface(tf);
        textSelect3.setTypeface(tf);

        updateBackgrounds(selectedIndex);


        // The enum's getName is used as a string resource id.
        unitName = getResources().getString(EnumTaldalixWeightUnit.get(UserInfoUtil.getInstance().getCurrentUser().getUnit()).getName());

        textUnit1.setText(unitName);
        textUnit2.setText(unitName);
        textUnit3.setText(unitName);

        // 固定的公斤值 10、20、40 转换为当前单位显示
        textSelect1.setText(String.valueOf((int)WeightColorUtils.toDisplayWeightWithScale(10f, 0)));
        textSelect2.setText(String.valueOf((int)WeightColorUtils.toDisplayWeightWithScale(20f, 0)));
        textSelect3.setText(String.valueOf((int)WeightColorUtils.toDisplayWeightWithScale(40f, 0)));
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
        }
        updateBackgrounds(selectedIndex);
        if (selectChangeListener != null) {
            selectChangeListener.onSelect(selectedIndex);
        }
        // Analytics is reported after the listener has run.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // 在视图完全填充后设置默认背景
        refreshViews();
    }

    public void setSelectChangeListener(OnSelectChangeListener listener) {
        this.selectChangeListener = listener;
    }

    /**
     * 设置选中后的bg
     */
    public void setSetSelectDrawable(int drawableId) {
        // Takes effect at once, because the current selection is repainted with the new drawable.
        this.selectedDrawable = drawableId;
        updateBackgrounds(selectedIndex);
    }
}
