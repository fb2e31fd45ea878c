/*
 * Builds a bottom tab bar with a train tab and a report tab from a view binding. builderTabStatus
 * resets both tabs to the unselected icon and color, then highlights one. setOnClickListener is
 * overridden so the listener goes to both tab layouts rather than the bar itself.
 */
package com.fenvatia.haoqing.ems.activity;

import android.view.LayoutInflater;

import com.fenvatia.haoqing.ems.R;
import com.fenvatia.emsmodule.databinding.EmsHomeTabbarBinding;

//电主tab
public class EmsMainTabLayout extends android.widget.LinearLayout {
    /**
     * Set by every constructor through initView and inflated attached to this layout.
     */
    EmsHomeTabbarBinding vb = null;
    private int mColorTvSelect;
    private int mColorTvUnSelect;

    /**
     * Unselected look: the "_2" icons and the unselected text color on both tabs.
     */
    private void initTabStatus() {
        vb.tabEmsTrainImg.setImageResource(R.drawable.ems_tool_train_2);
        vb.tabEmsReportImg.setImageResource(R.drawable.ems_tool_data_2);

        vb.tabEmsTrainText.setTextColor(mColorTvUnSelect);
        vb.tabEmsReportText.setTextColor(mColorTvUnSelect);
    }

    private void initView(android.content.Context context) {
        vb = EmsHomeTabbarBinding.inflate(LayoutInflater.from(context), this, true);
        mColorTvSelect = getResources().getColor(R.color.emd_tab_bottom_text_check);
        mColorTvUnSelect = getResources().getColor(R.color.emd_tab_bottom_text_uncheck);

    }

    /**
     * Type 1 selects train and 2 selects report, each with its "_1" icon and the selected color.
     * Any other value leaves both tabs unselected. Returns this for chaining.
     */
    public EmsMainTabLayout builderTabStatus(int type) {
        initTabStatus();
        switch (type) {
            case 1:
                vb.tabEmsTrainText.setTextColor(mColorTvSelect);
                vb.tabEmsTrainImg.setImageResource(R.drawable.ems_tool_train_1);
                break;
            case 2:
                vb.tabEmsReportText.setTextColor(mColorTvSelect);
                vb.tabEmsReportImg.setImageResource(R.drawable.ems_tool_data_1);
                break;
            default:
                initTabStatus();
                break;
        }

        return this;
    }

    @java.lang.Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // When inflated from XML, the bar starts with no tab selected until builderTabStatus is
        // called.
        initTabStatus();
    }

    @java.lang.Override
    public void setOnClickListener(@androidx.annotation.Nullable android.view.View.OnClickListener l) {
        // Clicks on the bar's own area outside these two layouts are not delivered to the
        // listener.
        vb.tabEmsTrainLayout.setOnClickListener(l);
        vb.tabEmsReportLayout.setOnClickListener(l);
    }

    public EmsMainTabLayout(android.content.Context context) {
        super(context);
        initView(context);
    }

    public EmsMainTabLayout(android.content.Context context, @androidx.annotation.Nullable android.util.AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public EmsMainTabLayout(android.content.Context context, @androidx.annotation.Nullable android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

}
