/*
 * One comparison row shows a metric name, a start value with its status, an end value with its
 * status, and a bottom divider. setItemData writes both sides, replaces zero-like values with "--"
 * and hides that side's status background. It then colours each background green for normal or
 * yellow otherwise, unless status display has been turned off. setShowStatus and
 * setBottomLineVisible change visibility independently of the data.
 */
package com.fenvatia.scale.ui.view.bodycomponent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomBlockLayout;

public class BodyComponentComplarView extends FrameLayout {

    @BindView(R.id.name_text)
    TextView mNameTv;

    @BindView(R.id.tv_start_value)
    TextView mStartValueTv;

    @BindView(R.id.tv_start_status)
    TextView mStartStatusTv;

    @BindView(R.id.item_start_status)
    CustomBlockLayout mStartStatusBg;

    @BindView(R.id.tv_end_value)
    TextView mEndValueTv;

    @BindView(R.id.tv_end_status)
    TextView mEndStatusTv;

    @BindView(R.id.item_end_status)
    CustomBlockLayout mEndStatusBg;

    @BindView(R.id.bottom_line)
    View mBottomLine;

    /**
     * When this is false, setItemData skips the colouring but still makes the backgrounds visible
     * for non-zero values. Callers therefore re-apply setShowStatus(false) after each setItemData
     * call.
     */
    private boolean showStatus = true;

    public BodyComponentComplarView(@NonNull Context context) {
        this(context, null);
    }

    public void setBottomLineVisible(boolean visible) {
        mBottomLine.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Both value strings must be non-null, because equals is called on them. The zero test is an
     * exact string match: "0", "0.0" or "0.0%" become placeholders, while something like "0.00" is
     * shown as it is.
     */
    public void setItemData(String name,
                            String startLeftNum,
                            String startLeftContent,
                            boolean startLeftStatusNormal,
                            String endRightNum,
                            String endRightContent,
                            boolean endRightStatusNormal) {
        mNameTv.setText(name);

        // zero values mean there is no measurement: show placeholders instead
        if (startLeftNum.equals("0.0%") || startLeftNum.equals("0") || startLeftNum.equals("0.0")) {
            // The status text is also set to a placeholder so that an earlier reading's status
            // does not stay on screen.
            mStartValueTv.setText("--");
            mStartStatusTv.setText("--");
            mStartStatusBg.setVisibility(GONE);
        } else {
            mStartValueTv.setText(startLeftNum);
            mStartStatusTv.setText(startLeftContent);
            mStartStatusBg.setVisibility(VISIBLE);
        }

        // The right side gets the same zero test and placeholder handling as the left.
        if (endRightNum.equals("0.0%") || endRightNum.equals("0") || endRightNum.equals("0.0")) {
            mEndValueTv.setText("--");
            mEndStatusTv.setText("--");
            mEndStatusBg.setVisibility(GONE);
        } else {
            mEndValueTv.setText(endRightNum);
            mEndStatusTv.setText(endRightContent);
            mEndStatusBg.setVisibility(VISIBLE);
        }

        if (!showStatus) {
            return;
        }
        // The colour is set even when that side's background has just been hidden, so it is ready
        // if the background becomes visible again.
        if (!endRightStatusNormal) {
            mEndStatusBg.setmBackgroundColor(getResources().getColor(R.color.vis_yellow));
        } else {
            mEndStatusBg.setmBackgroundColor(getResources().getColor(R.color.vis_green));
        }

        if (!startLeftStatusNormal) {
            mStartStatusBg.setmBackgroundColor(getResources().getColor(R.color.vis_yellow));
        } else {
            mStartStatusBg.setmBackgroundColor(getResources().getColor(R.color.vis_green));
        }
    }

    /**
     * This shows or hides both status backgrounds straight away, and also decides whether later
     * setItemData calls colour them.
     */
    public void setShowStatus(boolean visible) {
        showStatus = visible;
        mStartStatusBg.setVisibility(visible ? VISIBLE : GONE);
        mEndStatusBg.setVisibility(visible ? VISIBLE : GONE);
    }

    public BodyComponentComplarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BodyComponentComplarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = LayoutInflater.from(context).inflate(R.layout.view_body_component_complar_item, this);
        // Inflating with a root returns that root, so view and this are the same object here and
        // the row's fields are bound from its own children.
        ButterKnife.bind(view, this);
    }
}
