/*
 * Shows three weight buttons, each with a unit label, and highlights one at a time.
 * onFinishInflate runs setupViews, which sets the number typeface, paints the default selection,
 * fills every unit label from the current user's unit and writes converted values of 10, 20 and 40
 * into the buttons. Clicks go through onSelectEvent, which stores the index 1 to 3, repaints the
 * backgrounds and notifies the listener; setSetSelectDrawable changes the highlight drawable and
 * repaints.
 */
package com.fenvatia.scale.ui.activity.taldalix.home;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.ui.activity.taldalix.main.EnumTaldalixWeightUnit;

/**
 * 描述：重量选择器view
 */

public class TaldalixWeightSelectView extends FrameLayout {

    @BindView(R.id.ll_select_1)
    LinearLayout mSelectLl1;

    @BindView(R.id.tv_select_1)
    TextView mSelectTv1;

    @BindView(R.id.ll_select_2)
    LinearLayout mSelectLl2;

    @BindView(R.id.tv_select_2)
    TextView mSelectTv2;

    @BindView(R.id.ll_select_3)
    LinearLayout mSelectLl3;

    @BindView(R.id.tv_select_3)
    TextView mSelectTv3;

    @BindView(R.id.tv_unit_1)
    TextView mSelentUnitTv1;

    @BindView(R.id.tv_unit_2)
    TextView mSelentUnitTv2;

    @BindView(R.id.tv_unit_3)
    TextView mSelentUnitTv3;

    /**
     * Holds 1 to 3; only onSelectEvent changes it.
     */
    private int selectedIndex = 1;  // 默认选中1
    private String unit;

    private OnWeightSelectChangeListener selectChangeListener;
    /**
     * Background for the selected item; the other items use the _no shape.
     */
    private int selectDrawable = R.drawable.shape_taldalix_weight_circle_yes;

    public TaldalixWeightSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_taldalix_weight_select, this);
        ButterKnife.bind(this);
    }

    // 初始化字体、选中状态、单位和数值
    private void setupViews() {
        Typeface typeface = FontUtils.getNumberTypeface(getContext());
        mSelectTv1.setTypeface(typeface);
        mSelectTv2.setTypeface(typeface);
        mSelectTv3.setTypeface(typeface);

        updateSelection(selectedIndex);
        // Needs a current user at inflate time; its unit code is mapped through
        // EnumTaldalixWeightUnit to a string resource id, and the same text goes to all three
        // labels.
        unit = getResources().getString(EnumTaldalixWeightUnit.get(UserManager.getInstance().getCurrentUser().getUnit()).getName());
        mSelentUnitTv1.setText(unit);
        mSelentUnitTv2.setText(unit);
        mSelentUnitTv3.setText(unit);
        // The (int) cast truncates rather than rounds, so a converted value of 22.05 would show as
        // 22.
        mSelectTv1.setText(String.valueOf((int)DensityUtil2.convertWeight(10,0)));
        mSelectTv2.setText(String.valueOf((int)DensityUtil2.convertWeight(20,0)));
        mSelectTv3.setText(String.valueOf((int)DensityUtil2.convertWeight(40,0)));
    }

    // 更新图标状态
    public void updateSelection(int index) {
        // 背景
        mSelectLl1.setBackground(index == 1 ? getResources().getDrawable(selectDrawable)
                : getResources().getDrawable(R.drawable.shape_taldalix_weight_circle_no));
        // Only the item whose number equals index gets selectDrawable; any value outside 1 to 3
        // leaves all three unselected, and selectedIndex is not touched here.
        mSelectLl2.setBackground(index == 2 ? getResources().getDrawable(selectDrawable)
                : getResources().getDrawable(R.drawable.shape_taldalix_weight_circle_no));
        mSelectLl3.setBackground(index == 3 ? getResources().getDrawable(selectDrawable)
                : getResources().getDrawable(R.drawable.shape_taldalix_weight_circle_no));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupViews();
    }

    @OnClick({R.id.ll_select_1, R.id.ll_select_2, R.id.ll_select_3})
    public void onSelectEvent(View v) {
        // An unknown id leaves selectedIndex unchanged.
        switch (v.getId()) {
            case R.id.ll_select_1:
                selectedIndex = 1;
                break;
            case R.id.ll_select_2:
                selectedIndex = 2;
                break;
            case R.id.ll_select_3:
                selectedIndex = 3;
                break;
        }

        updateSelection(selectedIndex);

        // The listener is told even when the selected item is clicked again.
        if (selectChangeListener != null) {
            selectChangeListener.onSelectChanged(selectedIndex);
        }
    }

    public void setSelectChangeListener(OnWeightSelectChangeListener selectChangeListener) {
        this.selectChangeListener = selectChangeListener;
    }

    public void setSetSelectDrawable(int drawable) {
        // Repainting right away makes the new drawable show on the current selection without
        // waiting for a click.
        this.selectDrawable = drawable;
        updateSelection(selectedIndex);
    }

    public interface OnWeightSelectChangeListener {

        void onSelectChanged(int selectIndex);
    }
}
