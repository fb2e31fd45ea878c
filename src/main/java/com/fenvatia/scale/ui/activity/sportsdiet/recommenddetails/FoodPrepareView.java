/*
 * A LinearLayout that inflates food_prepare_view rows into itself, each with a name and a value
 * text. onFinishInflate resets the row lists and builds count rows, but that count is zero then,
 * so rows appear only when a caller later invokes createItemViews. The styled name and value go
 * into every row, setItem overwrites one row by its child index, and hideLastDivider restyles the
 * final row.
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

public class FoodPrepareView extends LinearLayout {

    private Context context;

    private String itemName;

    private String itemContent;

    private List<View> itemViews;

    private List<TextView> valueViews;

    private List<TextView> nameViews;

    /**
     * Zero until createItemViews stores the requested row count; hideLastDivider uses it to find
     * the last row.
     */
    private int count;

    /**
     * Only the AttributeSet constructor sets context and the styled name and value, and
     * createItemViews and bindItem use them.
     */
    public FoodPrepareView(Context context) {
        super(context);
    }

    public FoodPrepareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        if (this.context == null) {
            this.context = MainApplication.mContext;
        }
        TypedArray attributes = this.context.obtainStyledAttributes(attrs, R.styleable
                .FoodPrepareView);
        // Index 0 of the FoodPrepareView styleable is the name and index 1 the value; each is null
        // when its attribute is absent.
        itemName = attributes.getString(0);
        itemContent = attributes.getString(1);
        attributes.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupItems();
    }

    /**
     * The lists are created only here, so createItemViews needs this to have run first, as
     * onFinishInflate ensures.
     */
    public void setupItems() {
        itemViews = new ArrayList<>();
        nameViews = new ArrayList<>();
        valueViews = new ArrayList<>();
        createItemViews(count);

        for (int i = 0; i < count; i++) {
            bindItem(i);
        }
    }

    /**
     * Treats the child at the given index as the row, and leaves a text as it is when the styled
     * value is null.
     */
    private void bindItem(int stepNum) {

        String name = itemName;
        if (name != null) {
            ((TextView) getChildAt(stepNum).findViewById(R.id.tv_food_acryl_name))
                    .setText(name);
        }
        String content = itemContent;
        if (content != null) {
            ((TextView) getChildAt(stepNum).findViewById(R.id.tv_food_acryl_value))
                    .setText(content);
        }
    }

    /**
     * Appends count rows after any existing ones and replaces the stored count, so a second call
     * with 2 leaves four rows but count 2.
     */
    public void createItemViews(int count) {
        this.count = count;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < count; i++) {
            itemViews.add(inflater.inflate(R.layout.food_prepare_view, this));
            TextView tvName = (TextView) itemViews.get(i).findViewById(R.id.tv_food_acryl_name);
            nameViews.add(tvName);
            // 将 content 添加到集合
            TextView tvValue = (TextView) itemViews.get(i).findViewById(R.id.tv_food_acryl_value);
            valueViews.add(tvValue);
        }
    }

    public void setItem(int position, String name, String value) {
        // An index past the last child gives null, and the call then does nothing.
        View prepareView = getChildAt(position);
        if (prepareView != null) {
            ((TextView) prepareView.findViewById(R.id.tv_food_acryl_name)).setText(name);
            ((TextView) prepareView.findViewById(R.id.tv_food_acryl_value)).setText(value);
        }
    }

    /**
     * 隐藏最后一个的虚线
     */
    public void hideLastDivider() {
        // Needs at least one row. It takes the child at count - 1, e.g. the third child when count
        // is 3, then hides its dividing_line and shows dividing_line_last.
        View dividingLine = getChildAt(count - 1).findViewById(R.id.dividing_line);
        View dividingLineLast = getChildAt(count - 1).findViewById(R.id.dividing_line_last);
        dividingLine.setVisibility(GONE);
        dividingLineLast.setVisibility(VISIBLE);
    }
}
