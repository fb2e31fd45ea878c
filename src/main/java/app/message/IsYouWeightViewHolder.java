/*
 * Shows a weight reading that the user is asked to confirm as their own, with yes and no buttons.
 * initViews looks up the views and makes this holder the click listener of both buttons. bindData
 * stores the item and position that a later click reads, then fills the time, weight, unit, notice
 * and icon. A yes or no tap goes to the callback's onDeviceMessage with true or false. The weight
 * text follows the unit and precision settings held by the user-info singleton.
 */
package app.message;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import app.date.DateUtils2;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterTable;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.WeightMessageAdapterBean;
import com.fenvatia.maiwidget.ui.CustomBlockLayout;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.EnumWeightUnit;

import app.date.NumberUtils;

import app.util7.FontCache;
import app.util7.UserInfoUtil;
import app.util7.WeightUnitHelper;

import wifimessage.WifiMessageCallback;

public class IsYouWeightViewHolder extends AbstractWeightMessageHolder<WeightMessageAdapterBean> implements View.OnClickListener {

    /**
     * Taken from the row view at construction. It is used for string lookups, while the typeface
     * and the unit name use the inherited context field.
     */
    public final Context context2;

    public ImageView iconView2;

    public CustomBlockLayout yesButton;
    public CustomBlockLayout noButton;

    public TextView noticeText;

    public TextView numText;
    public TextView fatText;
    public TextView unitText;

    public WeightMessageAdapterBean item;

    public IsYouWeightViewHolder(View itemView, WifiMessageCallback listener) {
        super(itemView, listener);
        context2 = itemView.getContext();
    }

    /**
     * The callback fires only once an item has been bound and a listener exists. Otherwise only
     * the auto-track call runs. A view id other than the two buttons falls through the switch with
     * no callback, but it is still tracked.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (item == null || listener == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        switch (view.getId()) {
            case R.id.is_you_yes:
                listener.onDeviceMessage(true, position, item);
                break;
            case R.id.is_you_no:
                listener.onDeviceMessage(false, position, item);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void initViews() {
        bindTimeView(R.id.weight_is_you_create_time);
        iconView2 = itemView.findViewById(R.id.weight_normal_center_img);
        yesButton = itemView.findViewById(R.id.is_you_yes);
        noButton = itemView.findViewById(R.id.is_you_no);
        noticeText = itemView.findViewById(R.id.weight_message_is_you_notice);
        numText = itemView.findViewById(R.id.weight_message_num);
        fatText = itemView.findViewById(R.id.weight_message_fat);
        unitText = itemView.findViewById(R.id.weight_message_unit);
        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);
    }

    @Override
    public void bindData(WeightMessageAdapterBean item, int position) {
        // A null item returns before the stored item and position are replaced.
        if (item == null) return;
        this.item = item;
        this.position = position;
        MessageCenterTable.WeightInfoTempBean weightInfoTempBean = item.getMessageCenterTable().getWeightInfoTempBean();
        // The item and position are already stored when this returns, so the buttons act on the
        // new item even though the views keep their earlier text.
        if (weightInfoTempBean == null) return;
        if (timeView != null) {
            // Here the creation time is a Date and is passed as epoch milliseconds, so no
            // seconds-to-milliseconds step is needed.
            timeView.setText(DateUtils2.formatTimeAgo(weightInfoTempBean.getCreateTime().getTime()));
        }
        EnumWeightUnit unit = UserInfoUtil.getInstance().getWeightUnit();
        boolean hasPoint = UserInfoUtil.getInstance().hasTwoDecimalPrecision();
        numText.setTypeface(FontCache.getRegularTypeface(context));
        numText.setText(NumberUtils.weightToString(unit, weightInfoTempBean.getWeight(), hasPoint));
        unitText.setText(WeightUnitHelper.getWeightUnitName(context));
        // Either fat or resistance being non-zero picks the first notice and icon. Only when both
        // are zero are the second notice and icon shown. Both branches write the fat label
        // followed by a placeholder, so this holder never shows a fat value.
        if (weightInfoTempBean.getFat() != 0 || weightInfoTempBean.getResistance() != 0) {
            noticeText.setText(context2.getString(R.string.weight_acitivity_is_you_noice));//检测到你的测量
            iconView2.setImageResource(R.drawable.icon_message_center_wifi_nobf);
            fatText.setText(context2.getString(R.string.mainFat) + " --");
        } else {
            noticeText.setText(context2.getString(R.string.weight_acitivity_no_fat));//无体脂模式
            iconView2.setImageResource(R.drawable.icon_message_center_wifi_unusual);
            fatText.setText(context2.getString(R.string.mainFat) + " --");
        }
    }

}
