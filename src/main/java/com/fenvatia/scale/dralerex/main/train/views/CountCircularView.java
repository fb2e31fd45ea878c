/*
 * Combines a CircularView ring with a count label, a title and a completion image, all inflated
 * from one layout by every constructor. setMaxValue stores the target that setCurrentCount divides
 * by, so it must be called first. setCurrentCount turns the count into a ring percentage and swaps
 * in the completion image once the target is reached. setBurnMode rewrites the title with the
 * stored target and switches the ring gradient and the count colour between two themes.
 */
package com.fenvatia.scale.dralerex.main.train.views;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.FontUtils;

public class CountCircularView extends ConstraintLayout {

    private CircularView circularView;
    private TextView titleText;
    private TextView countText;
    private ImageView completeImage;

    /**
     * Zero until setMaxValue is called; a positive count then divides to infinity and is clamped
     * to a full ring.
     */
    private int maxValue = 0;

    public CountCircularView(Context context) {
        super(context);
        initView(context);
    }

    public CountCircularView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CountCircularView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_count_cirular_view, this);
        circularView = view.findViewById(R.id.count_circular_view);
        countText = view.findViewById(R.id.count_circular_count_tv);
        completeImage = view.findViewById(R.id.count_circular_count_target_complete_img);
        titleText = view.findViewById(R.id.count_circular_count_target_description);
        countText.setTypeface(FontUtils.getTypeface(context));
        completeImage.setImageResource(R.drawable.dralerex_train_target_undone);

    }


    public void setCurrentCount(int count){
        // Example: a target of 20 and a count of 15 give 0.75, so the ring animates to 75; a count
        // of 25 gives 1.25, which is clamped to 1, filling the ring and showing the completion
        // image. Only initView sets the undone image, so the completed state stays once reached.
        float percent = count/(float)maxValue;
        percent = percent>1?1:percent;
        if (percent>=1){
            completeImage.setImageResource(R.drawable.dralerex_train_target_complete);
        }
        circularView.setProgress(percent*100);
        countText.setText(String.valueOf(count));
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        // Resets only the label; the ring keeps its current progress.
        countText.setText("0");
        setTitle(Html.fromHtml("目标 <font color='#00BEC5'>"+maxValue+"</font> 个"));
    }

    public void setTitle(CharSequence title){
        titleText.setText(title);

    }

    /**
     * Uses maxValue at the time of the call for the title, so call it after setMaxValue.
     */
    public void setBurnMode(boolean isBurnMode) {
        if (isBurnMode){
            setTitle(Html.fromHtml("目标 <font color='#FF9927'>"+maxValue+"</font> 个"));
            circularView.setGradientColors(R.color.dralerex_heart_rate_burn_start,R.color.dralerex_heart_rate_burn_end);
            countText.setTextColor(ContextCompat.getColor(getContext(),R.color.dralerex_heart_rate_burn_text_color));
        }else {
            setTitle(Html.fromHtml("目标 <font color='#00BEC5'>"+maxValue+"</font> 个"));
            circularView.setGradientColors(R.color.dralerex_heart_rate_normal_start,R.color.dralerex_heart_rate_normal_end);
            countText.setTextColor(ContextCompat.getColor(getContext(),R.color.theme_text_color));
        }

    }
}
