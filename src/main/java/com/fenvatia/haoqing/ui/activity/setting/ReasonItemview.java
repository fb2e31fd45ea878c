/*
 * Builds one row of a reason list from the layout_reason_item layout: a divider, a checkbox and a
 * name label filled from a ReasonItemBean. The caller passes a check listener, which the row
 * attaches to the checkbox. The getters expose the checkbox, label and bean so the caller can read
 * which reasons are ticked.
 */
package com.fenvatia.haoqing.ui.activity.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fenvatia.scale.R;

public class ReasonItemview extends LinearLayout {
    public ReasonItemBean itemBean;
    public CompoundButton.OnCheckedChangeListener checkedListener;
    public CheckBox idCheckBox;
    public TextView nameTextView;

    public ReasonItemview(Context context) {
        super(context);
        init();
    }

    public ReasonItemview(Context context, ReasonItemBean itemBean, CompoundButton.OnCheckedChangeListener checkedListener) {
        super(context);
        // Both fields must be assigned before init(), because bindView reads itemBean and
        // checkedListener right away.
        this.itemBean = itemBean;
        this.checkedListener = checkedListener;
        init();
    }

    public ReasonItemview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ReasonItemview(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init(){
        // Inflates directly into this LinearLayout, so the views found in bindView are its
        // children.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_reason_item,this);
        View view = this;
        bindView(view);
    }

    public final void bindView(View view) {
        // An item whose id is -1 hides its divider; every other id shows it.
        view.findViewById(R.id.logoff_reason_divider).setVisibility(itemBean.getId() == -1 ? GONE : VISIBLE);
        idCheckBox = (CheckBox) view.findViewById(R.id.reason_id_ck);
        nameTextView = (TextView) view.findViewById(R.id.reason_name_tv);
        nameTextView.setText(itemBean.getName());
        // With no listener, the checkbox still toggles, but nothing is notified.
        if (checkedListener != null) {
            idCheckBox.setOnCheckedChangeListener(checkedListener);
        }
    }

    public CheckBox getIdcheckbox() {
        return idCheckBox;
    }

    public ReasonItemBean getItemBean() {
        return itemBean;
    }

    public TextView getNametextview() {
        return nameTextView;
    }

    /**
     * Changes only the stored bean; the label and divider keep the values set when the row was
     * bound.
     */
    public void setItemBean(ReasonItemBean itemBean) {
        this.itemBean = itemBean;
    }
}
