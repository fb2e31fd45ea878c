/*
 * Combines a CircularView with a count label, a goal title and a completion icon, all inflated
 * from one layout into this ConstraintLayout. setMaxValue sets the goal and resets the label.
 * updateCount turns a raw count into a capped percentage for the ring and switches the icon once
 * the goal is reached. setBurnStyle swaps the title colour, ring gradient and count colour between
 * two schemes.
 */
package com.fenvatia.haoqing.dralerex.main.train.views;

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

import app.util7.FontCache;

public class CountCircularView extends ConstraintLayout {
    public CircularView circularView;
    public TextView countText;
    public TextView titleText;
    public ImageView completeImage;

    /**
     * This resets only the label to "0", not the ring progress or the icon. The title goes back to
     * the normal colour, so call setBurnStyle after this.
     */
    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        countText.setText("0");
        String title = "目标 <font color='#0EBBCB'>" + maxValue + "</font>" + " 个";
        setTitle(Html.fromHtml(title));
    }

    /**
     * Must be set through setMaxValue before updateCount. With 0, any positive count divides to
     * infinity and is capped to complete.
     */
    public int maxValue = 0;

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

    /**
     * Inflating with this as root attaches the layout's children directly, so v is this view.
     */
    private void initView(Context context) {
        View v = LayoutInflater.from(context).inflate(
                R.layout.layout_count_cirular_view, this);
        circularView = v.findViewById(R.id.count_circular_view);
        countText = v.findViewById(R.id.count_circular_count_tv);
        completeImage = v.findViewById(R.id.count_circular_count_target_complete_img);
        titleText =  v.findViewById(R.id.count_circular_count_target_description);
        countText.setTypeface(FontCache.getBoldTypeface(context));
        completeImage.setImageResource(R.drawable.dralerex_train_target_undone);
    }
    public void updateCount(int count) {
        float result;
        float countF = (float) count;
        // With maxValue 50, count 30 gives 0.6, and the ring animates to 60. Count 70 gives 1.4,
        // which is capped to 1, so the ring shows 100 and the icon switches. Nothing here sets the
        // icon back to undone.
        if (countF / maxValue > 1) {
            result = 1;
        } else {
            result = countF / maxValue;
        }
        if (result >= 1) {
            completeImage.setImageResource(R.drawable.dralerex_train_target_complete);
        }
        circularView.setProgress(result * 100);
        countText.setText(String.valueOf(count));
    }

    /**
     * Both branches put the current maxValue in the title, so setMaxValue should come first.
     */
    public void setBurnStyle(boolean isBurnStyle) {
        if (isBurnStyle) {
            String title = "目标 <font color='#FF9927'>" + maxValue + "</font>" + " 个";
            setTitle(Html.fromHtml(title));
            circularView.setGradientColors(R.color.dralerex_heart_rate_burn_start, R.color.dralerex_heart_rate_burn_end);
            countText.setTextColor(ContextCompat.getColor(getContext(), R.color.dralerex_heart_rate_burn_text_color));
        } else {
            String title = "目标 <font color='#0EBBCB'>" + maxValue + "</font>" + " 个";
            setTitle(Html.fromHtml(title));
            circularView.setGradientColors(R.color.dralerex_heart_rate_normal_start, R.color.dralerex_heart_rate_normal_end);
            countText.setTextColor(ContextCompat.getColor(getContext(), com.fenvatia.haoqing.res.common.R.color.theme_text_color));
        }
    }

    public void setTitle(CharSequence title) {
        titleText.setText(title);
    }


}
