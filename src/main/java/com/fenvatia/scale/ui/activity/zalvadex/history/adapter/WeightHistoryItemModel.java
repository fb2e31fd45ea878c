/*
 * Epoxy model for one weigh-in row. It inflates weight_history_content_layout and binds a
 * WeightHistoryItem into it. bind fills the text fields and picks the time-of-day icon, then
 * styles the row from selectMode. Last, it hides parts of the row and wires the row tap according
 * to the current user's family-member category from UserManager. Taps go back to the controller
 * through the two listener attributes: itemClickListener in plain mode, selectClickListener
 * otherwise.
 */
package com.fenvatia.scale.ui.activity.zalvadex.history.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.scale.scale.activity.family.FamilyMemberChecker;

@EpoxyModelClass(layout = R.layout.weight_history_content_layout)
public abstract class WeightHistoryItemModel extends EpoxyModelWithHolder<WeightHistoryItemModel.WSDItemHolder> {

    /**
     * Listener attributes are left out of equals and hashCode. The fresh lambdas made on every
     * controller build therefore do not, by themselves, make Epoxy rebind the row.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener itemClickListener;
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener selectClickListener;
    @EpoxyAttribute
    WeightHistoryItem weightDetail;
    /**
     * Same status codes as WeightHistoryItem.getSelectStatus, copied in by the controller when it
     * builds the model.
     */
    @EpoxyAttribute
    int selectMode;

    @Override
    public void bind(WSDItemHolder holder) {
        // The context comes from a bound view and is used for the drawables and colours below.
        Context context = holder.mCheckLayout.getContext();
        holder.tvTime.setText(weightDetail.getTimeText());
        holder.tvWeight.setText(weightDetail.getWeightText());
        holder.tvFatOrBmiTitle.setText(weightDetail.getFatOrBmiTitle());
        holder.tvFatOrBmiValue.setText(weightDetail.getFatOrBmiValue());
        holder.tvFatStatus.setBackgroundResource(weightDetail.getFatStatusBackground());
        holder.tvFatStatus.setText(weightDetail.getFatStatusText());
        // The unit label comes from the user-wide setting in UserManager, not from the item.
        holder.tvWeightUnit.setText(UserManager.getInstance().getWeightUnitText());
        // 2000：早上，2001：下午，2002：晚上
        int showType = weightDetail.getShowType();
        if (showType == 2000) {
            holder.mShowTypeIv.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_weight_morning));
        } else if (showType == 2001) {
            holder.mShowTypeIv.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_weight_afternoon));
        } else if (showType == 2002) {
            holder.mShowTypeIv.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_weight_night));
        }
        // Each case sets the checkbox area, arrow, cover, enabled state and background, because a
        // recycled holder may still carry another status's look. Only 3 shows the cover and
        // disables the root. Only 4 uses the delete background colour. Statuses 2 and 4 share the
        // chosen icon.
        switch (selectMode) {
            case 0://默认
                holder.mCheckLayout.setVisibility(View.GONE);
                holder.mCoverView.setVisibility(View.GONE);
                holder.mArrowIv.setVisibility(View.VISIBLE);
                holder.cvParent.setEnabled(true);
                holder.cvParent.setBackgroundColor(context.getResources().getColor(R.color.white));
                break;
            case 1://未选中状态
                holder.mCheckLayout.setVisibility(View.VISIBLE);
                holder.mArrowIv.setVisibility(View.GONE);
                holder.checkBox.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_weight_complare_nochoose));
                holder.mCoverView.setVisibility(View.GONE);
                holder.cvParent.setEnabled(true);
                holder.cvParent.setBackgroundColor(context.getResources().getColor(R.color.white));
                break;
            case 2://对比-选中状态
                holder.mCheckLayout.setVisibility(View.VISIBLE);
                holder.mArrowIv.setVisibility(View.GONE);
                holder.checkBox.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_message_center_choose));
                holder.mCoverView.setVisibility(View.GONE);
                holder.cvParent.setEnabled(true);
                holder.cvParent.setBackgroundColor(context.getResources().getColor(R.color.white));
                break;
            case 3://对比-不可选状态
                holder.mCheckLayout.setVisibility(View.VISIBLE);
                holder.mArrowIv.setVisibility(View.GONE);
                holder.checkBox.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_weight_complare_nochoose));
                holder.mCoverView.setVisibility(View.VISIBLE);
                holder.cvParent.setEnabled(false);
                holder.cvParent.setBackgroundColor(context.getResources().getColor(R.color.white));
                break;
            case 4://删除-选中状态
                holder.mCheckLayout.setVisibility(View.VISIBLE);
                holder.mArrowIv.setVisibility(View.GONE);
                holder.checkBox.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_message_center_choose));
                holder.mCoverView.setVisibility(View.GONE);
                holder.cvParent.setEnabled(true);
                holder.cvParent.setBackgroundColor(context.getResources().getColor(R.color.weight_history_delect_bg));
                break;

        }
        // Both are reset to visible first, because the family-member checks below may hide them
        // and holders are reused across rows.
        holder.bmiLayout.setVisibility(View.VISIBLE);
        holder.tvFatStatus.setVisibility(View.VISIBLE);
        // With no current user, the row behaves as it does for an adult: select taps in the select
        // modes and detail taps in plain mode.
        if (null != UserManager.getInstance().getCurrentUser()) {
            UserBase user = UserManager.getInstance().getCurrentUser();
            int age = user.getAge();
            int mask = user.getPetMark();
            // For babies, children and pets, the arrow, BMI block and status label are hidden. A
            // plain-mode tap does nothing beyond tracking, and only selection taps reach the
            // controller.
            if (FamilyMemberChecker.isBaby(age, mask) || FamilyMemberChecker.isChild(age, mask) || FamilyMemberChecker.isPet(age, mask)) {
                holder.mArrowIv.setVisibility(View.INVISIBLE);
                holder.bmiLayout.setVisibility(View.INVISIBLE);
                holder.tvFatStatus.setVisibility(View.INVISIBLE);
                holder.cvParent.setOnClickListener(v -> {
                    if (selectMode != 0) {
                        selectClickListener.onClick(v);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else if (FamilyMemberChecker.isTeenager(age, mask)) {
                holder.mArrowIv.setVisibility(View.INVISIBLE);
                holder.tvFatStatus.setVisibility(View.INVISIBLE);
                holder.cvParent.setOnClickListener(v -> {
                    if (selectMode != 0) {
                        selectClickListener.onClick(v);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else if (FamilyMemberChecker.isAdult(age, mask)) {
                holder.cvParent.setOnClickListener(v -> {
                    if (selectMode != 0) {
                        selectClickListener.onClick(v);
                    } else {
                        itemClickListener.onClick(v);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        } else {
            holder.cvParent.setOnClickListener(v -> {
                if (selectMode != 0) {
                    selectClickListener.onClick(v);
                } else {
                    itemClickListener.onClick(v);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * Ignores the previous model and runs the full bind, so any attribute change redraws every
     * view in the row.
     */
    @Override
    public void bind(WSDItemHolder holder, EpoxyModel<?> previouslyBoundModel) {
        WeightHistoryItemModel boundModel = (WeightHistoryItemModel) previouslyBoundModel;
        bind(holder);
    }

    @Override
    public void unbind(WSDItemHolder holder) {
        super.unbind(holder);
        // Removing the root's listener on unbind stops a recycled view from calling the lambdas of
        // the model it showed before.
        holder.cvParent.setOnClickListener(null);
    }

    /**
     * ButterKnife fills these fields in bindView through
     * WeightHistoryItemModel$WSDItemHolder_ViewBinding.
     */
    public static class WSDItemHolder extends EpoxyHolder {
        @BindView(R.id.weight_summary_detail_item_parent_layout)
        FrameLayout cvParent;
        @BindView(R.id.view_cover)
        View mCoverView;
        @BindView(R.id.ll_check)
        FrameLayout mCheckLayout;
        @BindView(R.id.select_check)
        ImageView checkBox;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_weight_value)
        TextView tvWeight;
        @BindView(R.id.tv_weight_nuit)
        TextView tvWeightUnit;
        @BindView(R.id.tv_bim_or_fat)
        TextView tvFatOrBmiTitle;
        @BindView(R.id.tv_fat_or_bmi_value)
        TextView tvFatOrBmiValue;
        @BindView(R.id.tv_fat_or_bmi_status)
        TextView tvFatStatus;
        @BindView(R.id.iv_arrow)
        ImageView mArrowIv;
        @BindView(R.id.iv_type)
        ImageView mShowTypeIv;
        @BindView(R.id.ll_bmi)
        LinearLayout bmiLayout;

        @Override
        protected void bindView(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
