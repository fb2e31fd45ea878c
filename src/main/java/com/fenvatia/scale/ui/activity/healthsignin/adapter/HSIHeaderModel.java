/*
 * Describes one header row of an Epoxy list and copies its attributes onto the row's views. Epoxy
 * creates an HSIDietHeaderHolder, whose bindView fills its view fields through ButterKnife, then
 * calls bind. unbind runs before those views are reused for another model. bind styles the round
 * icon and shows or hides the value text. It also formats the calories text, chooses between the
 * add button and the calories text, and attaches the listeners that unbind later removes.
 */
package com.fenvatia.scale.ui.activity.healthsignin.adapter;

import android.net.Uri;
import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvatia.scale.R;
import display.DensityUtil;

@EpoxyModelClass(layout = R.layout.health_sign_in_header_layout)
public abstract class HSIHeaderModel extends EpoxyModelWithHolder<HSIHeaderModel.HSIDietHeaderHolder> {
    @EpoxyAttribute
    String iconUrl;
    @EpoxyAttribute
    String title;
    @EpoxyAttribute
    String value;
    @EpoxyAttribute
    String calories;
    @DrawableRes
    @EpoxyAttribute
    int backgroundRes;
    @EpoxyAttribute
    boolean showAddButton;
    @EpoxyAttribute
    boolean grayCalories;
    @EpoxyAttribute
    int unitLength;
    @EpoxyAttribute
    boolean hasBorder;

    /**
     * Attributes marked DoNotHash are left out of Epoxy's equality check. A model that differs
     * only in a listener or extraInt is not treated as changed, so its row is not rebound for that
     * alone.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener clickListener;
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    int extraInt;
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnLongClickListener longClickListener;
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener iconClickListener;

    @Override
    public void bind(final HSIDietHeaderHolder holder) {

        // Reuses the view's existing hierarchy and rounding settings when present. A new hierarchy
        // and a circle shape are used only as fallbacks.
        GenericDraweeHierarchy imageHierarchy = holder.sdIcon.getHierarchy();
        if (imageHierarchy == null) {
            imageHierarchy = new GenericDraweeHierarchyBuilder(holder.sdIcon.getResources())
                    .build();
        }
        RoundingParams roundingParams = imageHierarchy.getRoundingParams();
        if (roundingParams == null) {
            roundingParams = RoundingParams.asCircle();
        }
        // The border is reset to zero width when hasBorder is false, because a recycled view may
        // still carry the border set for an earlier model.
        if (hasBorder) {
            roundingParams.setBorder(0x33000000, DensityUtil.dpToPx(holder.clParent.getContext(), 1f));
        } else {
            roundingParams.setBorder(0, 0f);
        }
        imageHierarchy.setRoundingParams(roundingParams);
        holder.sdIcon.setHierarchy(imageHierarchy);
        holder.sdIcon.setImageURI(Uri.parse(iconUrl));

        holder.tvTitle.setText(title);
        // Only an exact empty string hides the value text; any other value keeps it visible.
        if ("".equals(value)) {
            holder.tvValue.setVisibility(View.GONE);
        } else {
            holder.tvValue.setVisibility(View.VISIBLE);
            holder.tvValue.setText(value);
        }

        if (grayCalories) {
            holder.tvCalories.setTextColor(0xff888888);
        } else {
            holder.tvCalories.setTextColor(0xff323232);
        }

        // shrink the trailing unit part of the calories text
        if (unitLength != 0 && calories.length() - unitLength > 0) {
            SpannableString ss = new SpannableString(calories);
            ss.setSpan(new RelativeSizeSpan(0.46f), calories.length() - unitLength,
                    calories.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvCalories.setText(ss);
        } else {
            holder.tvCalories.setText(calories);
        }

        // The add button and the calories text never show together; showAddButton picks which one
        // is visible.
        if (showAddButton) {
            holder.imgBtnHeaderAdd.setVisibility(View.VISIBLE);
            holder.tvCalories.setVisibility(View.GONE);
        } else {
            holder.imgBtnHeaderAdd.setVisibility(View.GONE);
            holder.tvCalories.setVisibility(View.VISIBLE);
        }
        // The same clickListener serves the add button and the whole row.
        holder.imgBtnHeaderAdd.setOnClickListener(clickListener);

        holder.clParent.setBackgroundResource(backgroundRes);
        holder.clParent.setOnClickListener(clickListener);

        holder.clParent.setOnLongClickListener(longClickListener);
        holder.sdIcon.setOnClickListener(iconClickListener);
    }

    /**
     * Removes every listener bind set, so a recycled row does not call the listeners of the model
     * it showed before.
     */
    @Override
    public void unbind(HSIDietHeaderHolder holder) {
        super.unbind(holder);
        holder.imgBtnHeaderAdd.setOnClickListener(null);
        holder.clParent.setOnClickListener(null);
        holder.clParent.setOnLongClickListener(null);
        holder.sdIcon.setOnClickListener(null);
    }

    /**
     * bindView runs once when Epoxy creates the holder, and ButterKnife fills the annotated fields
     * through the matching ViewBinding class.
     */
    static class HSIDietHeaderHolder extends EpoxyHolder {
        @BindView(R.id.cl_health_sign_header_parent)
        ConstraintLayout clParent;
        @BindView(R.id.sv_health_sign_header_icon)
        SimpleDraweeView sdIcon;
        @BindView(R.id.tv_health_sign_header_title)
        AppCompatTextView tvTitle;
        @BindView(R.id.tv_health_sign_header_value)
        AppCompatTextView tvValue;
        @BindView(R.id.tv_health_sign_header_calories)
        AppCompatTextView tvCalories;
        @BindView(R.id.imgBtn_health_sign_in_header_add)
        AppCompatImageView imgBtnHeaderAdd;

        @Override
        protected void bindView(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
