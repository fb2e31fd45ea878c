/*
 * Shows four level buttons, one highlighted at a time. A click on a frame goes through
 * onSelectEvent, which maps the frame id to an index from 1 to 4, stores it in selectedIndex,
 * repaints all four backgrounds, text colours and icons through updateSelection, and then reports
 * the index to the listener if one is set. onFinishInflate paints the stored index, so the first
 * item shows as chosen at start.
 */
package com.fenvatia.scale.ui.activity.taldalix.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvatia.scale.R;

/**
 * 描述:档位选择
 */

public class TaldalixShakeSelectView extends FrameLayout {


    @BindView(R.id.ll_select_1)
    FrameLayout mSelectLayout1;

    @BindView(R.id.tv_select_1)
    TextView mSelectTv1;

    @BindView(R.id.iv_select_1)
    ImageView mSelectIv1;

    @BindView(R.id.ll_select_2)
    FrameLayout mSelectLayout2;

    @BindView(R.id.tv_select_2)
    TextView mSelectTv2;

    @BindView(R.id.iv_select_2)
    ImageView mSelectIv2;

    @BindView(R.id.ll_select_3)
    FrameLayout mSelectLayout3;

    @BindView(R.id.tv_select_3)
    TextView mSelectTv3;

    @BindView(R.id.iv_select_3)
    ImageView mSelectIv3;

    @BindView(R.id.ll_select_4)
    FrameLayout mSelectLayout4;

    @BindView(R.id.tv_select_4)
    TextView mSelectTv4;

    @BindView(R.id.iv_select_4)
    ImageView mSelectIv4;

    /**
     * Holds 1 to 4; it starts at 1 and only onSelectEvent changes it.
     */
    private int selectedIndex = 1;  // 默认选中1

    private OnShakeSelectChangeListener selectChangeListener;

    public TaldalixShakeSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_taldalix_shake_select, this);
        // Binding after the inflate is needed because the twelve bound views are children of the
        // inflated layout.
        ButterKnife.bind(this);
    }

    // 恢复之前用户选中状态
    private void restoreSelection() {
        updateSelection(selectedIndex);
    }

    // 更新图标状态
    public void updateSelection(int index) {
        // 背景
        mSelectLayout1.setBackground(index == 1 ? getResources().getDrawable(R.drawable.shape_taldalix_shake_circle_yes)
                : getResources().getDrawable(R.drawable.shape_taldalix_shake_circle_no));
        // Each of the four items gets the selected look only when index equals its number, so any
        // other value, such as 0 or 5, shows all four as unselected; this method does not update
        // selectedIndex, so an outside call changes only what is drawn.
        mSelectLayout2.setBackground(index == 2 ? getResources().getDrawable(R.drawable.shape_taldalix_shake_circle_yes)
                : getResources().getDrawable(R.drawable.shape_taldalix_shake_circle_no));
        mSelectLayout3.setBackground(index == 3 ? getResources().getDrawable(R.drawable.shape_taldalix_shake_circle_yes)
                : getResources().getDrawable(R.drawable.shape_taldalix_shake_circle_no));
        mSelectLayout4.setBackground(index == 4 ? getResources().getDrawable(R.drawable.shape_taldalix_shake_circle_yes)
                : getResources().getDrawable(R.drawable.shape_taldalix_shake_circle_no));
        // 文字
        mSelectTv1.setTextColor(index == 1 ? getResources().getColor(R.color.white) :getResources().getColor(R.color.taldalix_num_color));
        mSelectTv2.setTextColor(index == 2 ? getResources().getColor(R.color.white) :getResources().getColor(R.color.taldalix_num_color));
        mSelectTv3.setTextColor(index == 3 ? getResources().getColor(R.color.white) :getResources().getColor(R.color.taldalix_num_color));
        mSelectTv4.setTextColor(index == 4 ? getResources().getColor(R.color.white) :getResources().getColor(R.color.taldalix_num_color));
        // icon
        mSelectIv1.setImageResource(index == 1 ? R.drawable.nn_home_vibrate_0_2 : R.drawable.nn_home_vibrate_0_1);
        // Icon resources pair up per item, the _2 variant when selected and the _1 variant
        // otherwise.
        mSelectIv2.setImageResource(index == 2 ? R.drawable.nn_home_vibrate_1_2 : R.drawable.nn_home_vibrate_1_1);
        mSelectIv3.setImageResource(index == 3 ? R.drawable.nn_home_vibrate_2_2 : R.drawable.nn_home_vibrate_2_1);
        mSelectIv4.setImageResource(index == 4 ? R.drawable.nn_home_vibrate_3_2 : R.drawable.nn_home_vibrate_3_1);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Paints the stored index once the children are ready, so item 1 appears selected before
        // any click.
        restoreSelection();
    }

    @OnClick({R.id.ll_select_1, R.id.ll_select_2, R.id.ll_select_3, R.id.ll_select_4})
    public void onSelectEvent(View v) {
        // A view id outside the four cases leaves selectedIndex as it was.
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
            case R.id.ll_select_4:
                selectedIndex = 4;
                break;
        }

        // The repaint happens before the listener call, and the listener is told even when the
        // already selected item is clicked again.
        updateSelection(selectedIndex);

        if (selectChangeListener != null) {
            selectChangeListener.onSelectChanged(selectedIndex);
        }
    }

    public void setSelectChangeListener(OnShakeSelectChangeListener selectChangeListener) {
        // Replaces any earlier listener; null stops the notifications.
        this.selectChangeListener = selectChangeListener;
    }

    public interface OnShakeSelectChangeListener {

        /**
         * Receives the new index, from 1 to 4.
         */
        void onSelectChanged(int selectIndex);
    }
}
