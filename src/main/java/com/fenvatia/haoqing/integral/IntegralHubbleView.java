/*
 * Renders one points bubble: it inflates its layout into itself and sizes the value text for
 * tablet or phone. setData fills the type label and a "+score" value and picks one of the
 * background shapes at random.
 */
package com.fenvatia.haoqing.integral;

import com.fenvatia.scale.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Random;

import fold.FoldUtil;

import com.fenvatia.haoqing.ui.ActivityStack;

import app.date.StringUtil;

public class IntegralHubbleView extends FrameLayout {
    public final Context context;

    public View rootView = null;

    public FrameLayout hubbleLayout;
    public TextView valueText;
    public TextView typeText;

    /**
     * Background shapes setData chooses from at random, each equally likely.
     */
    public final int[] bgDrawables = {R.drawable.shape_integral_hubble_bg_1, R.drawable.shape_integral_hubble_bg_2, R.drawable.shape_integral_hubble_bg_3
            , R.drawable.shape_integral_hubble_bg_4, R.drawable.shape_integral_hubble_bg_5, R.drawable.shape_integral_hubble_bg_6};

    public int score;

    public IntegralHubbleView(@NonNull Context context) {
        this(context, null);
    }

    public IntegralHubbleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IntegralHubbleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public final void initViews() {
        // Guards against inflating a second time if initViews is called again.
        if (rootView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rootView = layoutInflater.inflate(R.layout.view_integral_hubble, this);

            hubbleLayout = (FrameLayout) rootView.findViewById(R.id.fl_hubble);
            valueText = (TextView) rootView.findViewById(R.id.tv_value);
            typeText = (TextView) rootView.findViewById(R.id.tv_type);

            // Value text is 13 on a tablet top activity and 15 otherwise, in sp, the unit
            // setTextSize(float) uses.
            if (FoldUtil.isTabletActivity(ActivityStack.getInstance().getTopActivity())) {
                valueText.setTextSize(13);
            } else {
                valueText.setTextSize(15);
            }
        }
    }

    /**
     * Does nothing until the views are bound. The score is stored even when display is skipped, so
     * a zero score or empty type leaves text and background as inflated.
     */
    public void setData(int score, String type) {
        if (typeText == null || valueText == null || hubbleLayout == null) {
            return;
        }
        this.score = score;
        if (score == 0 || !StringUtil.hasValue(type)) {
            return;
        }

        typeText.setText(type);
        valueText.setText("+" + score);

        // nextInt(length) gives an index from 0 to length - 1, so any entry of bgDrawables can be
        // picked.
        hubbleLayout.setBackground(getResources().getDrawable(bgDrawables[new Random().nextInt(bgDrawables.length)]));
    }

    /**
     * Returns the last score passed to setData, including one that was not displayed.
     */
    public int getScore() {
        return score;
    }
}
