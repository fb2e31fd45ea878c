package com.fenvatia.haoqing.ui.view.rope;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.dralerex.main.train.views.CircularView;

import app.util7.FontCache;

public class CountCircularView extends ConstraintLayout {

    public Context context;
    public CircularView circularView;
    public TextView countText;
    public TextView titleText;
    public ImageView targetCompleteImage;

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

    private void initView(Context context) {
        this.context = context;
        // Inflates with this view as the parent and attaches the result, so the layout's children
        // become children of this ConstraintLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.rope_common_count_circular_view_layout, this);
        circularView = (CircularView) view.findViewById(R.id.count_circular_view);
        countText = (TextView) view.findViewById(R.id.count_circular_count_tv);
        targetCompleteImage = (ImageView) view.findViewById(R.id.count_circular_count_target_complete_img);
        titleText = (TextView) view.findViewById(R.id.count_circular_count_target_description);
        countText.setTypeface(FontCache.getBoldTypeface(this.context));
        // Starts in the undone state. setCount only ever switches it to complete; setMaxValue
        // switches it back.
        targetCompleteImage.setImageResource(R.drawable.rope_common_target_undone);

    }

    public void setCount(int count) {
        // The ratio is capped at 1. For example, count 150 with maxValue 100 gives 1, and 30 of
        // 120 gives 0.25. setMaxValue must be called first.
        float progress = (float) count / maxValue > 1 ? 1 : (float) count / maxValue;
        if (progress >= 1) {
            targetCompleteImage.setImageResource(R.drawable.rope_common_train_target_complete);
        }
        // Scaled to 0–100 before being passed on; for example, 0.25 becomes 25.
        circularView.setProgress(progress * 100);
        countText.setText(String.valueOf(count));
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        // Setting a new target resets the displayed count to zero.
        countText.setText("0");
        targetCompleteImage.setImageResource(R.drawable.rope_common_target_undone);
        circularView.setProgress(0f);
        titleText.setText(Html.fromHtml("目标 <font color=\"#0EBBCB\">" + maxValue + "</font> 个"));
    }


    public void setTitle(String title) {
        titleText.setText(title);

    }
}
