/*
 * Epoxy row model for one body measurement in a history list. bind shows the time, a time-of-day
 * icon and the name of the chosen metric, and, depending on bodyType, its value, status text and
 * coloured status and score badges. The holder's views are filled by ButterKnife through
 * WSDItemHolder.bindView before any bind. Every bind is a full rebind from detailItem, the current
 * user's weight unit and string resources read through the application context. The row's click
 * listener is attached on bind and removed on unbind, so a recycled view does not keep a stale
 * listener.
 */
package com.fenvatia.scale.ui.activity.main.body.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import app.date.DensityUtils;
import app.util7.ResourceUtils;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.utils.common.EnumWeightUnit;

@EpoxyModelClass(layout = R.layout.item_body_history_content_layout)
public abstract class BodyHistoryItemModel extends EpoxyModelWithHolder<BodyHistoryItemModel.WSDItemHolder> {

    /**
     * Hashed into the model's state, so a change makes Epoxy treat the row as changed.
     */
    @EpoxyAttribute
    boolean selected;

    @EpoxyAttribute
    BodyHistoryDetailItem detailItem;
    /**
     * DoNotHash keeps the listener out of the model's equality, so a new lambda on each build does
     * not by itself force a rebind. The same applies to the long-click listener below.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener clickListener;
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnLongClickListener longClickListener;
    /**
     * Selects both the label from the string array and the branch of the switch in bind. Values
     * outside 0 to 14 leave the value, status and score views showing whatever a previous bind
     * set, and a value past the end of the array throws.
     */
    @EpoxyAttribute
    int bodyType;

    @Override
    public void bind(WSDItemHolder holder) {
        Context context = holder.cvParent.getContext();

        // 2000 morning, 2001 afternoon, 2002 night
        int showType = detailItem.getShowType();
        // Any other showType leaves the icon from the row previously bound to this recycled view.
        if (showType == 2000) {
            holder.mShowTypeIv.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_weight_morning));
        } else if (showType == 2001) {
            holder.mShowTypeIv.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_weight_afternoon));
        } else if (showType == 2002) {
            holder.mShowTypeIv.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_weight_night));
        }
        // Requires a current user. The resulting unit label is appended only in the
        // weight-control, waist and hip branches (9, 13 and 14).
        String mUnitName = ResourceUtils.getUnitName(EnumWeightUnit.get(UserManager.getInstance().getCurrentUser().getUnit()).getName());

        // The array is indexed by bodyType, so its entries must stay in the same order as the
        // switch cases below.
        final String[] Strings = MainApplication.mContext.getResources().getStringArray(R.array.message_flow_body_detail);
        holder.mTimeTv.setText(detailItem.getTimeText());
        holder.tvBodyTypeName.setText(Strings[bodyType]);
        // Suffix appended to every score shown; for example, a score of 85 displays as 85 followed
        // by this string.
        String report = MainApplication.mContext.getString(R.string.reportunit);

        // Branches 7, 11 and 12 skip the score view, and branches 13 and 14 also skip the status
        // view. In those branches the skipped views keep what a previous bind set.
        switch (bodyType) {
            case 0:
                holder.tvBodyTypeValue.setText(detailItem.getWeightValue());
                holder.tvBodyTypeStatu.setBackgroundResource(detailItem.getWeightStatusBg());
                holder.tvBodyTypeScore.setBackgroundResource(detailItem.getWeightStatusBg());

                holder.tvBodyTypeStatu.setText(detailItem.getWeightStatus());
                holder.tvBodyTypeScore.setText(detailItem.getWeightScore() + report);
                break;
            case 2:
                holder.tvBodyTypeValue.setText(detailItem.getMuscleValue() + "%");
                holder.tvBodyTypeStatu.setBackgroundResource(detailItem.getMuscleStatusBg());
                holder.tvBodyTypeScore.setBackgroundResource(detailItem.getMuscleStatusBg());

                holder.tvBodyTypeStatu.setText(detailItem.getMuscleStatus());
                holder.tvBodyTypeScore.setText(detailItem.getMuscleScore() + report);
                break;
            case 1:
                holder.tvBodyTypeValue.setText(detailItem.getWaterValue() + "%");
                holder.tvBodyTypeStatu.setBackgroundResource(detailItem.getWaterStatusBg());
                holder.tvBodyTypeScore.setBackgroundResource(detailItem.getWaterStatusBg());

                holder.tvBodyTypeStatu.setText(detailItem.getWaterStatus());
                holder.tvBodyTypeScore.setText(detailItem.getWaterScore() + report);
                break;
            // BMI reuses the weight status colour and text. The 22sp size set here is replaced by
            // the 15sp size applied after the switch.
            case 3:
                holder.tvBodyTypeValue.setText(detailItem.getBmiValue());
                holder.tvBodyTypeStatu.setBackgroundResource(detailItem.getWeightStatusBg());
                holder.tvBodyTypeScore.setBackgroundResource(detailItem.getWeightStatusBg());

                holder.tvBodyTypeStatu.setText(detailItem.getWeightStatus());
                holder.tvBodyTypeScore.setText(detailItem.getBmiScore() + report);
                holder.tvBodyTypeValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.sp2px(22f));
                break;
            case 11:
                holder.tvBodyTypeValue.setText(detailItem.getTriglycerideValue() + "%");
                holder.tvBodyTypeStatu.setBackgroundResource(detailItem.getTriglycerideStatusBg());
                holder.tvBodyTypeStatu.setText(detailItem.getTriglycerideStatus());
                break;
            case 4:
                holder.tvBodyTypeValue.setText(detailItem.getProteinValue());
                holder.tvBodyTypeStatu.setBackgroundResource(detailItem.getProteinStatusBg());
                holder.tvBodyTypeScore.setBackgroundResource(detailItem.getProteinStatusBg());

                holder.tvBodyTypeStatu.setText(detailItem.getProteinStatus());
                holder.tvBodyTypeScore.setText(detailItem.getProteinScore() + report);
                break;
            case 5:
                holder.tvBodyTypeValue.setText(detailItem.getBmrValue());
                holder.tvBodyTypeStatu.setBackgroundResource(detailItem.getBmrStatusBg());
                holder.tvBodyTypeScore.setBackgroundResource(detailItem.getBmrStatusBg());
                holder.tvBodyTypeStatu.setText(detailItem.getBmrStatus());
                holder.tvBodyTypeScore.setText(detailItem.getBmrScore() + report);
                break;
            case 6:
                holder.tvBodyTypeValue.setText(detailItem.getVisceralFatValue());
                holder.tvBodyTypeStatu.setBackgroundResource(detailItem.getVisceralFatStatusBg());
                holder.tvBodyTypeScore.setBackgroundResource(detailItem.getVisceralFatStatusBg());
                holder.tvBodyTypeStatu.setText(detailItem.getVisceralFatStatus());
                holder.tvBodyTypeScore.setText(detailItem.getVisceralFatScore() + report);
                break;
            case 7:
                // The value is followed by a unit string from resources, and the score view is
                // left as it was.
                holder.tvBodyTypeValue.setText(detailItem.getBasalMetabolismValue() + MainApplication.mContext.getString(R.string.userbmrinfo));

                holder.tvBodyTypeStatu.setBackgroundResource(detailItem.getBasalMetabolismStatusBg());
                holder.tvBodyTypeStatu.setText(detailItem.getBasalMetabolismStatus());
                break;
            // The score background is first set from the BMR status and then replaced by the
            // body-age status colour, so only the body-age colour shows.
            case 8:

                holder.tvBodyTypeValue.setText(String.valueOf(detailItem.getBodyAgeValue()));
                holder.tvBodyTypeScore.setBackgroundResource(detailItem.getBmrStatusBg());

                holder.tvBodyTypeStatu.setBackgroundResource(detailItem.getBodyAgeStatusBg());
                holder.tvBodyTypeScore.setBackgroundResource(detailItem.getBodyAgeStatusBg());
                holder.tvBodyTypeStatu.setText(detailItem.getBodyAgeStatus());
                holder.tvBodyTypeScore.setText(detailItem.getBodyAgeScore() + report);

                break;
            case 9:
                holder.tvBodyTypeValue.setText(detailItem.getWeightControlValue() + mUnitName);
                holder.tvBodyTypeStatu.setBackgroundResource(detailItem.getWeightControlStatusBg());
                holder.tvBodyTypeScore.setBackgroundResource(detailItem.getWeightControlStatusBg());

                holder.tvBodyTypeStatu.setText(detailItem.getWeightControlStatus());
                holder.tvBodyTypeScore.setText(detailItem.getWeightControlScore() + report);

                break;

            case 10:
                holder.tvBodyTypeValue.setText(detailItem.getSubcutaneousFatValue() + "%");
                holder.tvBodyTypeStatu.setBackgroundResource(detailItem.getSubcutaneousFatStatusBg());
                holder.tvBodyTypeScore.setBackgroundResource(detailItem.getSubcutaneousFatStatusBg());

                holder.tvBodyTypeStatu.setText(detailItem.getSubcutaneousFatStatus());
                holder.tvBodyTypeScore.setText(detailItem.getSubcutaneousFatScore() + report);
                break;

            case 12:
                holder.tvBodyTypeValue.setText(detailItem.getSaltValue());
                holder.tvBodyTypeStatu.setBackgroundResource(detailItem.getSaltStatusBg());
                holder.tvBodyTypeStatu.setText(detailItem.getSaltStatus());
                break;
            case 13:
                holder.tvBodyTypeValue.setText(detailItem.getWaistValue() + mUnitName);
                break;
            case 14:
                holder.tvBodyTypeValue.setText(detailItem.getHipValue() + mUnitName);
                break;

        }


        // Set on every bind, because Epoxy may bind this holder for a different row. unbind
        // removes it.
        holder.cvParent.setOnClickListener(clickListener);
        // Applied after the switch, so it overrides any size set inside it. bodyType 3 gets 15sp
        // and every other type gets 16sp, each converted to pixels by DensityUtils.sp2px.
        if (bodyType == 3) {
            holder.tvBodyTypeValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.sp2px(15f));
        } else {
            holder.tvBodyTypeValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.sp2px(16f));
        }
    }

    /**
     * Ignores the previous model and rebinds every view, so no field-by-field update is done.
     */
    @Override
    public void bind(WSDItemHolder holder, EpoxyModel<?> previouslyBoundModel) {
        BodyHistoryItemModel previousModel = (BodyHistoryItemModel) previouslyBoundModel;
        bind(holder);
    }


    @Override
    public void unbind(WSDItemHolder holder) {
        super.unbind(holder);
        holder.cvParent.setOnClickListener(null);
    }

    /**
     * Holds the row's views. Its fields are package-visible so the generated ViewBinding can
     * assign and clear them.
     */
    public static class WSDItemHolder extends EpoxyHolder {

        @BindView(R.id.weight_summary_detail_item_parent_layout)
        FrameLayout cvParent;
        @BindView(R.id.tv_time)
        TextView mTimeTv;
        @BindView(R.id.body_type_name_tv)
        TextView tvBodyTypeName;
        @BindView(R.id.tv_boyd_type_status)
        TextView tvBodyTypeStatu;
        @BindView(R.id.tv_boyd_type_store)
        TextView tvBodyTypeScore;
        @BindView(R.id.body_type_value_tv)
        TextView tvBodyTypeValue;
        @BindView(R.id.iv_type)
        ImageView mShowTypeIv;

        @Override
        protected void bindView(View itemView) {
            // ButterKnife finds the generated binding class for WSDItemHolder and runs its
            // constructor, which fills every field or throws if a view is missing.
            ButterKnife.bind(this, itemView);
        }
    }
}
