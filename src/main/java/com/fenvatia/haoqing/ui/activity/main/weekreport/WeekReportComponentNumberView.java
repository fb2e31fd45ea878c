/*
 * Compound view that inflates a layout and shows one report value with a status label, or an image
 * when there is no data. initViews runs from every constructor, so the four child fields are set
 * before any setter is called. setValue and setStatus fill the text, and showNoData hides the
 * value and status in favour of the image.
 */
package com.fenvatia.haoqing.ui.activity.main.weekreport;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.CustomBlockLayout;

public class WeekReportComponentNumberView extends RelativeLayout {
    public TextView valueText;
    public ImageDraweeView notDataImage;
    public TextView statusText;
    public CustomBlockLayout statusBg;

    public WeekReportComponentNumberView(Context context) {
        super(context);
        initViews();
    }

    public final void initViews() {
        View view = View.inflate(getContext(), R.layout.layout_week_report_component_number, this);
        valueText = (TextView) view.findViewById(R.id.value_tv);
        notDataImage = (ImageDraweeView) view.findViewById(R.id.not_data_iv);
        statusText = (TextView) view.findViewById(R.id.status_text);
        statusBg = (CustomBlockLayout) view.findViewById(R.id.status_bg);
    }

    /**
     * Hides the value and status background and shows the image. No method here makes them visible
     * again.
     */
    public void showNoData() {
        valueText.setVisibility(GONE);
        statusBg.setVisibility(GONE);
        notDataImage.setVisibility(VISIBLE);
    }

    /**
     * Only a non-normal status changes the background, to the amber resource colour; passing true
     * leaves whatever colour is already set. The text is always replaced.
     */
    public void setStatus(boolean isNormal,String bcs) {
       if(!isNormal) {
           statusBg.setmBackgroundColor(getResources().getColor(com.fenvatia.haoqing.base.view.R.color.color_fbbe19));
       }
        statusText.setText(bcs);
    }

    public void setValue(String value) {
        valueText.setText(value);
    }

    public WeekReportComponentNumberView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public WeekReportComponentNumberView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }
}
