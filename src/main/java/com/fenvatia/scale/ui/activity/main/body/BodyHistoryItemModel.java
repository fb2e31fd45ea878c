/*
 * Epoxy model for one row of body-history data, drawn with the holder's ButterKnife-bound views.
 * On each bind it refreshes the detail item and sets the date, time and body-type name. bodyType
 * then chooses which numbered value, status, score and background getters of the detail are shown,
 * and which unit is appended. Status and score are cleared first, so types that skip them show
 * blanks, and the value text size is set last for every type. The row click listener is set on
 * bind and removed on unbind, so a recycled holder never keeps an old row's action.
 */
package com.fenvatia.scale.ui.activity.main.body;

import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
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
import com.fenvatia.scale.common.EnumWeightUnit;
import app.util7.ResourceUtils;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.common.BrowserHelper;
import logging.Logger;
import com.fenvatia.utils.common.DateUtil;
import com.fenvatia.scale.lib.util.EnumDateFormatter;

@EpoxyModelClass(layout = R.layout.item_body_history_content_layout)
public abstract class BodyHistoryItemModel extends EpoxyModelWithHolder<BodyHistoryItemModel.WSDItemHolder> {
    /**
     * Source of every shown value; its getters are read by the numbered case that bodyType
     * chooses.
     */
    @EpoxyAttribute
    BodyDetailItem detail;
    @EpoxyAttribute
    boolean highlighted;
    /**
     * Must be a valid index into the message_flow_body_detail array, since bind reads the type
     * name from it without a check; 0 to 14 each have their own case.
     */
    @EpoxyAttribute
    int bodyType; //身材状态
    /**
     * DoNotHash keeps both listeners out of Epoxy's model comparison, so a new listener instance
     * alone does not count as a change and does not cause a rebind.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener clickListener;
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnLongClickListener longClickListener;

    public void bind(WSDItemHolder holder) {
        Logger.debug("jdoe"," BodyHistoryItemModel bind "+detail.getId());
        // Runs on every bind, before any of the detail's getters below are read.
        detail.updateData();
        //体重单位
        EnumWeightUnit enumWeightUnit = EnumWeightUnit.get(UserManager.getInstance().getUserInfo().getUnit());
        // Appended to the value for body types 9, 13 and 14.
        String weightUnitName = ResourceUtils.getWeightUnitName(enumWeightUnit.getName());
        String[] bodyTypeNames = MainApplication.mContext.getResources().getStringArray(R.array.message_flow_body_detail);
        // Appended to each score that is shown.
        String reports = MainApplication.mContext.getString(R.string.reportunit);
        holder.mTimeTv.setText(detail.getTimeText());
        holder.tvBodyTypeName.setText(bodyTypeNames[bodyType]);
        holder.mDateTv.setText(DateUtil.formatDate(detail.getDate(),
                EnumDateFormatter.DATE_MONTH_NUM));

        // Holders are recycled. The status and score views are cleared first, so a case that skips
        // them, as 7, 11, 12, 13 and 14 do, leaves them empty.
        holder.tvBodyTypeStatu.setText("");
        holder.tvBodyTypeScore.setText("");
        // Background resource 0 removes the background, so a case that sets no background leaves
        // none.
        holder.tvBodyTypeStatu.setBackgroundResource(0);
        holder.tvBodyTypeScore.setBackgroundResource(0);
        // Each case reads the detail getters of its own number, with these exceptions: case 3
        // shows getStatus0 and getBg0, cases 7, 11 and 12 set only value and status, and 13 and 14
        // set only the value. Example: bodyType 9 shows value9 plus the weight unit name, and
        // score9 plus the report unit.
        switch (bodyType) {
            case 0:
                holder.tvBodyTypeValue.setText(detail.getValue0());
                holder.tvBodyTypeStatu.setBackgroundResource(detail.getBg0());
                holder.tvBodyTypeScore.setBackgroundResource(detail.getBg0());
                holder.tvBodyTypeStatu.setText(detail.getStatus0());
                holder.tvBodyTypeScore.setText(detail.getScore0() + reports);
                break;
            case 1:
                holder.tvBodyTypeValue.setText(detail.getValue1() + "%");
                holder.tvBodyTypeStatu.setBackgroundResource(detail.getBg1());
                holder.tvBodyTypeScore.setBackgroundResource(detail.getBg1());
                holder.tvBodyTypeStatu.setText(detail.getStatus1());
                holder.tvBodyTypeScore.setText(detail.getScore1() + reports);
                break;
            case 2:
                holder.tvBodyTypeValue.setText(detail.getValue2() + "%");
                holder.tvBodyTypeStatu.setBackgroundResource(detail.getBg2());
                holder.tvBodyTypeScore.setBackgroundResource(detail.getBg2());
                holder.tvBodyTypeStatu.setText(detail.getStatus2());
                holder.tvBodyTypeScore.setText(detail.getScore2() + reports);
                break;
            case 3:
                holder.tvBodyTypeValue.setText(detail.getValue3());
                holder.tvBodyTypeStatu.setBackgroundResource(detail.getBg0());
                holder.tvBodyTypeScore.setBackgroundResource(detail.getBg0());
                holder.tvBodyTypeStatu.setText(detail.getStatus0());
                holder.tvBodyTypeScore.setText(detail.getScore3() + reports);
                holder.tvBodyTypeValue.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        BrowserHelper.dpToPx(22.0F));
                break;
            case 4:
                holder.tvBodyTypeValue.setText(detail.getValue4());
                holder.tvBodyTypeStatu.setBackgroundResource(detail.getBg4());
                holder.tvBodyTypeScore.setBackgroundResource(detail.getBg4());
                holder.tvBodyTypeStatu.setText(detail.getStatus4());
                holder.tvBodyTypeScore.setText(detail.getScore4() + reports);
                break;
            case 5:
                holder.tvBodyTypeValue.setText(detail.getValue5());
                holder.tvBodyTypeStatu.setBackgroundResource(detail.getBg5());
                holder.tvBodyTypeScore.setBackgroundResource(detail.getBg5());
                holder.tvBodyTypeStatu.setText(detail.getStatus5());
                holder.tvBodyTypeScore.setText(detail.getScore5() + reports);
                break;
            case 6:
                holder.tvBodyTypeValue.setText(detail.getValue6());
                holder.tvBodyTypeStatu.setBackgroundResource(detail.getBg6());
                holder.tvBodyTypeScore.setBackgroundResource(detail.getBg6());
                holder.tvBodyTypeStatu.setText(detail.getStatus6());
                holder.tvBodyTypeScore.setText(detail.getScore6() + reports);
                break;
            case 7:
                holder.tvBodyTypeValue.setText(detail.getValue7() + MainApplication.mContext.getString(R.string.userbmrinfo));
                holder.tvBodyTypeStatu.setBackgroundResource(detail.getBg7());
                holder.tvBodyTypeStatu.setText(detail.getStatus7());
                break;
            case 8:
                holder.tvBodyTypeValue.setText(detail.getValue8() + "%");
                holder.tvBodyTypeScore.setBackgroundResource(detail.getBg5());
                holder.tvBodyTypeStatu.setBackgroundResource(detail.getBg8());
                holder.tvBodyTypeScore.setBackgroundResource(detail.getBg8());
                holder.tvBodyTypeStatu.setText(detail.getStatus8());
                holder.tvBodyTypeScore.setText(detail.getScore8() + reports);
                break;
            case 9:
                holder.tvBodyTypeValue.setText(detail.getValue9() + weightUnitName);
                holder.tvBodyTypeStatu.setBackgroundResource(detail.getBg9());
                holder.tvBodyTypeScore.setBackgroundResource(detail.getBg9());
                holder.tvBodyTypeStatu.setText(detail.getStatus9());
                holder.tvBodyTypeScore.setText(detail.getScore9() + reports);
                break;
            case 10:
                holder.tvBodyTypeValue.setText(detail.getValue10() + "%");
                holder.tvBodyTypeStatu.setBackgroundResource(detail.getBg10());
                holder.tvBodyTypeScore.setBackgroundResource(detail.getBg10());
                holder.tvBodyTypeStatu.setText(detail.getStatus10());
                holder.tvBodyTypeScore.setText(detail.getScore10() + reports);
                break;
            case 11:
                holder.tvBodyTypeValue.setText(detail.getValue11() + "%");
                holder.tvBodyTypeStatu.setBackgroundResource(detail.getBg11());
                holder.tvBodyTypeStatu.setText(detail.getStatus11());
                break;
            case 12:
                holder.tvBodyTypeValue.setText(detail.getValue12());
                holder.tvBodyTypeStatu.setBackgroundResource(detail.getBg12());
                holder.tvBodyTypeStatu.setText(detail.getStatus12());
                break;
            case 13:
                holder.tvBodyTypeValue.setText(detail.getValue13() + weightUnitName);
                break;
            case 14:
                holder.tvBodyTypeValue.setText(detail.getValue14() + weightUnitName);
                break;
            // Other bodyType values set no value text, so the value view keeps whatever the
            // recycled holder last showed.
            default:
                break;
        }
        holder.cvParent.setOnClickListener(clickListener);

        //特殊处理

        if (bodyType == 3) {
            // Runs after the switch, so it fixes the final size on every bind: 15dp for bodyType 3
            // and 16dp for all others, replacing any size set inside the switch and any left on a
            // recycled holder.
            holder.tvBodyTypeValue.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    BrowserHelper.dpToPx(15.0F));
        } else {
            holder.tvBodyTypeValue.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    BrowserHelper.dpToPx(16.0F));
        }
    }

    @Override
    public void bind(WSDItemHolder holder, EpoxyModel<?> previouslyBoundModel) {
        BodyHistoryItemModel previous = (BodyHistoryItemModel) previouslyBoundModel;
        bind(holder);
    }


    @Override

    public void unbind(final WSDItemHolder holder) {
        super.unbind(holder);
        // Clearing the listener keeps a holder that waits for reuse from acting on its old row.
        holder.cvParent.setOnClickListener(null);
    }


    /**
     * Holds the row's views; Epoxy calls bindView when the holder is created, and ButterKnife
     * fills the annotated fields from the item view.
     */
    public static class WSDItemHolder extends EpoxyHolder {
        @BindView(R.id.weight_summary_detail_item_parent_layout)
        FrameLayout cvParent;
        @BindView(R.id.tv_date)
        TextView mDateTv;
        @BindView(R.id.tv_time)
        TextView mTimeTv;
        @BindView(R.id.body_type_name_tv)
        TextView tvBodyTypeName;//状态名称
        @BindView(R.id.tv_boyd_type_status)
        TextView tvBodyTypeStatu;//状态

        @BindView(R.id.tv_boyd_type_store)
        TextView tvBodyTypeScore;//分数
        @BindView(R.id.body_type_value_tv)
        TextView tvBodyTypeValue;//值



        @Override
        protected void bindView(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

}
