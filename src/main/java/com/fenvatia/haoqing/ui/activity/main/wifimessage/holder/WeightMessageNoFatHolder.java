/*
 * Renders a weight message whose fat value is missing, with yes/no blocks that report the user's
 * answer to the IWeightMessageView callback. initView finds the time, weight, unit and fat views
 * and makes this holder the listener of both blocks. bind keeps the item and position, then fills
 * the weight and unit from the item's WeightInfoTempBean. A yes answer is routed by the stored
 * item's type.
 */
package com.fenvatia.haoqing.ui.activity.main.wifimessage.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvatia.haoqing.common.FontUtils;
import app.util7.WeightUnitHelper;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.utils.common.DateUtils;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterItem;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterTable;
import com.fenvatia.maiwidget.ui.CustomBlockLayout;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.EnumWeightUnit;
import com.fenvatia.utils.common.NumberUtils;

import weightmessage.IWeightMessageView;

public class WeightMessageNoFatHolder extends AbstartWeightMessageHolder<MessageCenterItem>
        implements View.OnClickListener{

    /**
     * Context of the item view, used only for the fat label string.
     */
    private final Context context3;
    private TextView numView;
    private TextView unitView;
    private TextView fatView;
    private CustomBlockLayout yesLayout;
    private CustomBlockLayout noLayout;
    private MessageCenterItem message;
    private TextView noticeView;

    public WeightMessageNoFatHolder(View itemView, IWeightMessageView callback) {
        super(itemView, callback);
        context3 = itemView.getContext();
    }

    @Override
    public void onClick(View v) {
        // Clicks before the first bind, or with no callback, do nothing.
        if (message == null || callback == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.no_fat_no:
                callback.onNoFatClick(false, position, message);
                break;

            case R.id.no_fat_yes:
                // A yes on an item of type 14 is reported through onIsYouClick(true) and any other
                // type through onNoFatClick(true); a no always goes to onNoFatClick(false).
                if (message.getItemType() == 14) {
                    callback.onIsYouClick(true, position, message);
                } else {
                    callback.onNoFatClick(true, position, message);
                }
                break;
        }
    }

    @Override
    protected void initView() {
        bindTimeView(R.id.weight_is_you_create_time);
        yesLayout = (CustomBlockLayout) itemView.findViewById(R.id.no_fat_yes);
        noLayout = (CustomBlockLayout) itemView.findViewById(R.id.no_fat_no);
        numView = itemView.findViewById(R.id.weight_message_num);
        unitView = itemView.findViewById(R.id.weight_message_unit);
        fatView = itemView.findViewById(R.id.weight_message_fat);

        yesLayout.setOnClickListener(this);
        noLayout.setOnClickListener(this);
    }

    @Override
    public void bind(MessageCenterItem messageCenterItem, int position) {
        if (messageCenterItem == null) {
            return;
        }
        // Saved before the bean check, so the buttons keep working when the temp bean is null.
        message = messageCenterItem;
        this.position = position;

        MessageCenterTable.WeightInfoTempBean bean = messageCenterItem.getTable().getWeightInfoTempBean();
        if (bean == null) {
            return;
        }
        if (timeView != null) {
            // The bean's createTime Date is converted to milliseconds for formatMessageTime.
            timeView.setText(DateUtils.formatMessageTime(bean.getCreateTime().getTime()));
        }

        // The weight is shown in the user's current unit and decimal setting, both read at bind
        // time.
        EnumWeightUnit curUnit = UserManager.getInstance().getWeightUnit();
        final boolean isDecimal = UserManager.getInstance().isDecimal();
        numView.setTypeface(FontUtils.getTypeface(holderContext));
        numView.setText(NumberUtils.formatWeight(curUnit, bean.getWeight(), isDecimal));
        unitView.setText(WeightUnitHelper.getWeightUnitName(holderContext));
        // The fat line is always the label followed by " --".
        fatView.setText(context3.getString(R.string.mainFat) + " --");
    }

}
