/*
 * Card view for one body measurement: it inflates a layout of icon, title, value, description and
 * a BodyDetailProgress bar into itself, binds those children with ButterKnife, and exposes setters
 * that push text, an icon or progress data straight into them.
 */
package com.fenvatia.scale.scale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.scale.lib.util.FontUtil;

public class BodyDetailCardViewNew extends FrameLayout {

    @BindView(R.id.iv_icon)
    ImageView mIconIv;

    @BindView(R.id.tv_title)
    TextView mTitleIv;

    @BindView(R.id.tv_value)
    TextView mValueTv;

    @BindView(R.id.tv_desc)
    TextView mDescTv;

    @BindView(R.id.layout)
    LinearLayout mLayout;

    @BindView(R.id.progress_bar)
    BodyDetailProgress bodyDetailProgress;

    public BodyDetailCardViewNew(@NonNull Context context) {
        // Both shorter constructors chain to the three-argument one, so inflation and binding
        // happen exactly once whichever constructor is used.
        this(context, null);
    }

    public BodyDetailCardViewNew(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BodyDetailCardViewNew(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root attaches the layout directly under the card; binding must
        // come next, because the child fields stay null until ButterKnife fills them, and
        // initTypeface reads one of them.
        View view = LayoutInflater.from(context).inflate(R.layout.item_scale_body_detail_new, this);

        ButterKnife.bind(this, view);

        initTypeface();
    }

    private void initTypeface() {
        mValueTv.setTypeface(FontUtil.getTypeface(getContext()));
    }

    /**
     * Compact and normal modes share 16dp side padding and 20dp top padding; only the bottom
     * differs, 20dp when compact and 0dp otherwise.
     */
    public void setCompact(boolean compact) {
        if (compact) {
            mLayout.setPadding(
                    DensityUtil2.dpToPx(16.0F),
                    DensityUtil2.dpToPx(20.0F),
                    DensityUtil2.dpToPx(16.0F),
                    DensityUtil2.dpToPx(20.0F));
        } else {
            mLayout.setPadding(
                    DensityUtil2.dpToPx(16.0F),
                    DensityUtil2.dpToPx(20.0F),
                    DensityUtil2.dpToPx(16.0F),
                    DensityUtil2.dpToPx(0.0F));
        }
    }

    public void setBodyProgressValue(BodyDetailProgress.ValuesHolder valuesHolder) {
        // The progress bar keeps this holder by reference and redraws from it, so later changes to
        // the same holder show on its next draw.
        bodyDetailProgress.setValuesHolder(valuesHolder);
    }

    public void setDescText(String desc) {
        mDescTv.setText(desc);
    }

    public void setIconResId(int resId) {
        mIconIv.setImageDrawable(getResources().getDrawable(resId));
    }

    public void setTitleText(String title) {
        mTitleIv.setText(title);
    }

    public void setValueText(String value) {
        mValueTv.setText(value);
    }
}
