/*
 * Compound view that inflates a layout holding a ring, a count label, a target title and a
 * completion icon, and shows a count's progress toward a target. setMaxValue sets the target and
 * resets the display; updateCount then fills the ring in proportion to the count and switches the
 * icon once the target is reached.
 */
package com.fenvatia.scale.ui.view.rope;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvatia.scale.lib.util.FontUtil;
import com.fenvatia.scale.R;

public class CountCircularView extends ConstraintLayout {

    private Context context;
    private CircularView circularView;
    private TextView countText;
    private TextView titleText;
    private ImageView completeImg;
    /**
     * Target count; stays 0 until setMaxValue is called, and updateCount divides by it.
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
        this.context = context;
        View rootView = LayoutInflater.from(context).inflate(R.layout.rope_common_count_circular_view_layout, this);
        circularView = (CircularView) rootView.findViewById(R.id.count_circular_view);
        countText = (TextView) rootView.findViewById(R.id.count_circular_count_tv);
        completeImg = (ImageView) rootView.findViewById(R.id.count_circular_count_target_complete_img);
        titleText = (TextView) rootView.findViewById(R.id.count_circular_count_target_description);
        countText.setTypeface(FontUtil.getTypeface(this.context));
        completeImg.setImageResource(R.drawable.rope_common_target_undone);
    }

    public void updateCount(int value) {
        // The ratio is capped at 1 so the ring never passes full: with maxValue 50, a count of 30
        // gives 0.6 and progress 60, while 80 gives 1.6, capped to 1 and progress 100. With
        // maxValue still 0, any positive count divides to Infinity and also reads as full.
        float percent = 0f;
        if ((float) value / maxValue > 1) {
            percent = 1f;
        } else {
            percent = (float) value / maxValue;
        }
        // Once set, the completed icon is never set back to undone here; initView and setMaxValue
        // set the undone icon.
        if (percent >= 1f) {
            completeImg.setImageResource(R.drawable.rope_common_train_target_complete);
        }
        // The ring takes 0 to 100, while the label keeps the raw count, so a count past the target
        // still shows its real number.
        circularView.setProgress(percent * 100f);
        countText.setText(String.valueOf(value));
    }

    public void setMaxValue(int maxValue) {
        // Resets the count text to "0", the ring to empty and the icon to undone.
        this.maxValue = maxValue;

        countText.setText("0");
        circularView.setProgress(0f);
        completeImg.setImageResource(R.drawable.rope_common_target_undone);
        // Only the target number is wrapped in the HTML font tag, so only it appears in the accent
        // colour.
        titleText.setText(Html.fromHtml("目标 <font color=\"#00BEC5\">" + maxValue + "</font> 个"));
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }
}
