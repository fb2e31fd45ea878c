/*
 * Shows two tappable options and highlights the selected one. Tapping sets selectIndex, redraws
 * both backgrounds and tells the listener. updateSelection only redraws: it neither stores the
 * index nor calls the listener. External callers can therefore change the highlight silently, and
 * later redraws fall back to the stored selectIndex.
 */
package com.fenvatia.scale.ui.activity.taldalix.home;

import android.content.Context;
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

public class TaldalixABSelectView extends FrameLayout {
    @BindView(R.id.ll_select_1)
    LinearLayout mSelectLl1;

    @BindView(R.id.tv_select_1)
    TextView mSelectTv1;

    @BindView(R.id.ll_select_2)
    LinearLayout mSelectLl2;

    @BindView(R.id.tv_select_2)
    TextView mSelectTv2;

    /**
     * 1 or 2. It changes only by a tap.
     */
    private int selectIndex = 1;

    private int selectDrawableRes = R.drawable.shape_taldalix_weight_circle_yes;

    public TaldalixABSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Inflated into this view before binding, because the bound children come from this
        // layout.
        LayoutInflater.from(context).inflate(R.layout.layout_taldalix_ab_select, this);
        ButterKnife.bind(this);
    }

    private void refreshSelection() {
        updateSelection(selectIndex);
    }

    public void updateSelection(int index) {
        // An index other than 1 or 2 leaves both options unselected.
        mSelectLl1.setBackground(index == 1 ? getResources().getDrawable(selectDrawableRes) : getResources().getDrawable(R.drawable.shape_taldalix_weight_circle_no));
        mSelectLl2.setBackground(index == 2 ? getResources().getDrawable(selectDrawableRes) : getResources().getDrawable(R.drawable.shape_taldalix_weight_circle_no));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Applies the initial highlight from selectIndex once the children are in place.
        refreshSelection();
    }

    @OnClick({R.id.ll_select_1, R.id.ll_select_2})
    public void onSelectEvent(View view) {
        switch (view.getId()) {
            case R.id.ll_select_1: {
                selectIndex = 1;
            }
            break;
            case R.id.ll_select_2: {
                selectIndex = 2;
            }
            break;
            default:
                break;
        }

        // Redraws before notifying, so the listener sees the new highlight.
        updateSelection(selectIndex);

        // Without a listener, a tap only changes the highlight.
        if (listener != null) {
            listener.onSelectChanged(selectIndex);
        }
    }

    private OnSelectChangeListener listener;

    /**
     * 选择变化监听
     */
    public interface OnSelectChangeListener {

        void onSelectChanged(int selectIndex);
    }

    public void setSelectChangeListener(OnSelectChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Redraws at once with the stored selectIndex, not the last index passed to updateSelection.
     */
    public void setSetSelectDrawable(int strId) {
        this.selectDrawableRes = strId;
        updateSelection(selectIndex);
    }
}
