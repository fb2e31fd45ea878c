/*
 * Shows a weight reading that has no fat value, with yes and no buttons. Two card types share this
 * holder and its layout. initViews looks up the views and makes this holder the listener of both
 * buttons. bindData stores the item and position that a click later reads, then fills the time,
 * weight, unit and a fixed fat placeholder. A yes tap goes to onDeviceMessage for the alternate
 * no-fat card type and to onMessageResult for every other type. A no tap always goes to
 * onMessageResult with false.
 */
package app.message;

import android.content.Context;
import android.view.View;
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

public class NoFatWeightViewHolder extends AbstractWeightMessageHolder<WeightMessageAdapterBean> implements View.OnClickListener {
    /**
     * Taken from the row view and used only to look up the fat label string.
     */
    public final Context context3;

    public CustomBlockLayout yesButton;
    public CustomBlockLayout noButton;

    public TextView numText;
    public TextView unitText;
    public TextView fatText;

    public WeightMessageAdapterBean item;

    public NoFatWeightViewHolder(View itemView, WifiMessageCallback listener) {
        super(itemView, listener);
        this.context3 = itemView.getContext();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // With no bound item or no listener, only the auto-track call runs.
        if (item == null || listener == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        switch (view.getId()) {
            case R.id.no_fat_yes:
                // The branch uses the bound item's local card type, not the view type the holder
                // was created for. An item of TYPE_NO_FAT_ALT (14) sends onDeviceMessage(true,
                // ...), while one of TYPE_NO_FAT (13) sends onMessageResult(true, ...).
                if (item.getLocalCardType() == WeightMessageViewHolders.TYPE_NO_FAT_ALT) {
                    listener.onDeviceMessage(true, position, item);
                } else {
                    listener.onMessageResult(true, position, item);
                }
                break;
            case R.id.no_fat_no:
                listener.onMessageResult(false, position, item);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void initViews() {
        bindTimeView(R.id.weight_is_you_create_time);
        yesButton = itemView.findViewById(R.id.no_fat_yes);
        noButton = itemView.findViewById(R.id.no_fat_no);
        numText = itemView.findViewById(R.id.weight_message_num);
        unitText = itemView.findViewById(R.id.weight_message_unit);
        fatText = itemView.findViewById(R.id.weight_message_fat);

        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);
    }

    @Override
    public void bindData(WeightMessageAdapterBean item, int position) {
        if (item == null) return;
        this.item = item;
        this.position = position;
        MessageCenterTable.WeightInfoTempBean weightInfoTempBean = item.getMessageCenterTable().getWeightInfoTempBean();
        // The item and position are already stored when this returns, so the buttons act on the
        // new item while the views keep their earlier text.
        if (weightInfoTempBean == null) {
            return;
        }
        if (timeView != null) {
            timeView.setText(DateUtils2.formatTimeAgo(weightInfoTempBean.getCreateTime().getTime()));
        }
        EnumWeightUnit unit = UserInfoUtil.getInstance().getWeightUnit();
        boolean hasPoint = UserInfoUtil.getInstance().hasTwoDecimalPrecision();
        // The typeface is set again on every bind, using the inherited context and the font cache.
        numText.setTypeface(FontCache.getRegularTypeface(context));
        numText.setText(NumberUtils.weightToString(unit, weightInfoTempBean.getWeight(), hasPoint));
        unitText.setText(WeightUnitHelper.getWeightUnitName(context));//体重单位
        // The fat line is always the label plus a placeholder, whatever the reading holds.
        fatText.setText(context3.getString(R.string.mainFat) + " --");
    }

}
