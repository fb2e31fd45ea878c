/*
 * Compound view showing one body-composition value with a status label. It inflates its layout
 * into itself and binds four children. setValue fills the number, setStatus sets the label and,
 * when the status is not OK, tints its background yellow, and showNoData hides the value and label
 * in favour of a placeholder image.
 */
package com.fenvatia.scale.ui.activity.main.weekreport;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomBlockLayout;
import com.fenvatia.scale.ui.view.ImageDraweeView;

/**
 * 成分表格值+小图标提示
 */
public class WeekReportComponentNumberView extends RelativeLayout{

    @BindView(R.id.value_tv)
    TextView valueTv;
    @BindView(R.id.not_data_iv)
    ImageDraweeView notDataIv;
    @BindView(R.id.status_text)
    TextView statusTextTv;
    @BindView(R.id.status_bg)
    CustomBlockLayout statusBg;

    public WeekReportComponentNumberView(Context context) {
        super(context);
        initView();
    }


    public WeekReportComponentNumberView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public WeekReportComponentNumberView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {
        // Inflation must come before binding, since bind looks up the children that this call
        // attaches to this view.
        inflate(getContext(), R.layout.layout_week_report_component_number, this);
        ButterKnife.bind(this);
    }


    public void showNoData(){
        valueTv.setVisibility(GONE);
        statusBg.setVisibility(GONE);
        notDataIv.setVisibility(VISIBLE);
    }

    public void setStatus(boolean isOk, String strStatus) {
        if (!isOk) {
            statusBg.setmBackgroundColor(getResources().getColor(R.color.vis_yellow));
        }
        statusTextTv.setText(strStatus);
    }

    public void setValue(String strValue) {
        valueTv.setText(strValue);
    }

}
