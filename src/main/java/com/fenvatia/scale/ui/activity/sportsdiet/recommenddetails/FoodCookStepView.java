/*
 * A LinearLayout that inflates food_cook_step_view rows into itself and fills each row's name and
 * content text. onFinishInflate resets the row lists and builds stepCount rows, but that count is
 * still zero then, so rows appear only when a caller later invokes createStepViews. bindStep
 * writes the styled step name and content into every row, while setStep overwrites a single row by
 * its child index.
 */
package com.fenvatia.scale.ui.activity.sportsdiet.recommenddetails;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;

import java.util.ArrayList;
import java.util.List;

public class FoodCookStepView extends LinearLayout {

    private Context context;

    private String stepName;

    private String stepContent;

    private List<View> stepViews;

    private List<TextView> contentViews;
    
    private List<TextView> nameViews;

    /**
     * Zero until createStepViews stores the requested row count.
     */
    private int stepCount;

    /**
     * Only the AttributeSet constructor sets context and the styled step name and content, and
     * createStepViews and bindStep rely on them.
     */
    public FoodCookStepView(Context context) {
        super(context);
    }

    public FoodCookStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        if (this.context == null) {
            this.context = MainApplication.mContext;
        }
        TypedArray attributes = this.context.obtainStyledAttributes(attrs, R.styleable
                .FoodCookStepView);
        // Index 0 of the FoodCookStepView styleable is the step name and index 1 the content; each
        // is null when its attribute is absent.
        stepName = attributes.getString(0);
        stepContent = attributes.getString(1);
        attributes.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupSteps();
    }

    /**
     * The three lists are created only here, so createStepViews needs this to have run first, as
     * onFinishInflate ensures.
     */
    public void setupSteps() {
        stepViews = new ArrayList<>();
        nameViews = new ArrayList<>();
        contentViews = new ArrayList<>();
        createStepViews(stepCount);

        for (int i = 0; i < stepCount; i++) {
            bindStep(i);
        }
    }

    /**
     * Treats the child at stepNum as the row, and leaves a text as it is when the styled value is
     * null.
     */
    private void bindStep(int stepNum) {

        String name = stepName;
        if (name != null) {
            ((TextView) getChildAt(stepNum).findViewById(R.id.tv_food_cook_step_name))
                    .setText(name);
        }
        String content = stepContent;
        if (content != null) {
            ((TextView) getChildAt(stepNum).findViewById(R.id.tv_food_cook_step_content))
                    .setText(content);
        }
    }

    /**
     * Appends count rows after any existing ones; calling it twice with 2 leaves four rows.
     */
    public void createStepViews(int count) {
        stepCount = count;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < count; i++) {
            stepViews.add(inflater.inflate(R.layout.food_cook_step_view, this));
            TextView tvName = (TextView) stepViews.get(i).findViewById(R.id.tv_food_cook_step_name);
            nameViews.add(tvName);
            // 将 content 添加到集合
            TextView tvContent = (TextView) stepViews.get(i).findViewById(R.id
                    .tv_food_cook_step_content);
            contentViews.add(tvContent);
        }
    }

    public void setStep(int stepNum, String name, String content) {
        // An index past the last child gives null, and the call then does nothing.
        View stepView = getChildAt(stepNum);
        if (stepView != null) {
            ((TextView) stepView.findViewById(R.id.tv_food_cook_step_name)).setText(name);
            ((TextView) stepView.findViewById(R.id.tv_food_cook_step_content)).setText(content);
        }
    }
}
