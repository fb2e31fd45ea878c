/*
 * Renders a weight message that asks the user whether a measurement is theirs, and forwards the
 * yes/no answer to the IWeightMessageView callback. initView looks up the time, image, notice,
 * weight, unit and fat views and makes this holder the listener of both answer blocks. bind stores
 * the item and position, then fills the views from the item's WeightInfoTempBean. onClick reads
 * that stored item and position, so answers are ignored until bind has run once.
 */
package com.fenvatia.haoqing.ui.activity.main.wifimessage.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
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

public class WeightMessageIsYouHolder extends AbstartWeightMessageHolder<MessageCenterItem>
        implements View.OnClickListener{

    /**
     * Context of the item view, used only to read string resources; the weight views use the base
     * class's holderContext instead.
     */
    private final Context context2;
    TextView numView;
    TextView fatView;
    TextView unitView;
    ImageView centerImage;
    private TextView noticeView;
    private CustomBlockLayout yesLayout;
    private CustomBlockLayout noLayout;
    private MessageCenterItem message;

    public WeightMessageIsYouHolder(View itemView, IWeightMessageView callback) {
        super(itemView, callback);
        context2 = itemView.getContext();
    }

    @Override
    public void onClick(View v) {
        // Ignored before the first bind, or when there is no callback.
        if (message == null || callback == null) {
            return;
        }

        // Any other view id falls through and does nothing.
        switch (v.getId()) {
            case R.id.is_you_no:
                callback.onIsYouClick(false, position, message);
                break;

            case R.id.is_you_yes:
                callback.onIsYouClick(true, position, message);
                break;
        }
    }

    @Override
    protected void initView() {
        bindTimeView(R.id.weight_is_you_create_time);
        centerImage = itemView.findViewById(R.id.weight_normal_center_img);

        yesLayout = (CustomBlockLayout) itemView.findViewById(R.id.is_you_yes);
        noLayout = (CustomBlockLayout) itemView.findViewById(R.id.is_you_no);
        noticeView = (TextView) itemView.findViewById(R.id.weight_message_is_you_notice);

        numView = itemView.findViewById(R.id.weight_message_num);
        fatView = itemView.findViewById(R.id.weight_message_fat);
        unitView = itemView.findViewById(R.id.weight_message_unit);

        yesLayout.setOnClickListener(this);
        noLayout.setOnClickListener(this);
    }

    @Override
    public void bind(MessageCenterItem messageCenterItem, int position) {
        if (messageCenterItem == null) {
            return;
        }
        // Stored before the bean check, so the answer buttons still respond for an item whose temp
        // bean is null.
        message = messageCenterItem;
        this.position = position;

        MessageCenterTable.WeightInfoTempBean bean = messageCenterItem.getTable().getWeightInfoTempBean();
        if (bean == null) {
            return;
        }
        if (timeView != null) {
            // createTime is a Date here, and its millisecond value goes straight to
            // formatMessageTime.
            timeView.setText(DateUtils.formatMessageTime(bean.getCreateTime().getTime()));
        }

        // The unit and decimal preference are read at bind time, so a changed preference shows
        // only after the row is bound again.
        EnumWeightUnit curUnit = UserManager.getInstance().getWeightUnit();
        boolean isDecimal = UserManager.getInstance().isDecimal();
        numView.setTypeface(FontUtils.getTypeface(holderContext));
        numView.setText(NumberUtils.formatWeight(curUnit, bean.getWeight(), isDecimal));
        unitView.setText(WeightUnitHelper.getWeightUnitName(holderContext));

        // Fat and resistance both zero select the no-fat notice and the unusual icon; any other
        // pair, such as fat 0 with resistance 500, selects the is-you notice and the nobf icon.
        if(bean.getFat() == 0.0f && bean.getResistance() == 0) {
            noticeView.setText(context2.getString(R.string.weight_acitivity_no_fat));
            centerImage.setImageResource(R.drawable.icon_message_center_wifi_unusual);
            fatView.setText(context2.getString(R.string.mainFat) + " --");
        }else {
            noticeView.setText(context2.getString(R.string.weight_acitivity_is_you_noice));
            centerImage.setImageResource(R.drawable.icon_message_center_wifi_nobf);
            // The fat line reads the label plus " --" in both branches.
            fatView.setText(context2.getString(R.string.mainFat) + " --");
        }

    }

}
