/*
 * Lays out food or exercise names as TextViews with a drawable background that flow left to right
 * and wrap into rows. setFoodItems or setExerciseItems replaces the children. A click on a child
 * hides the soft keyboard and passes the chosen item to DietRecordManager. onLayout shortens long
 * names, estimates each width from the text, and stops placing children past the bottom edge.
 */
package com.fenvatia.scale.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.fenvatia.scale.R;
import app.date.DensityUtils;
import app.date.StringUtil;
import com.fenvatia.haoqing.logic.bean.sport.Exercise;
import com.fenvatia.haoqing.logic.bean.sport.Food;
import com.fenvatia.scale.logic.sportdiet.DietRecordManager;
import com.fenvatia.scale.logic.sportdiet.SportDataHelper;

import java.util.List;

public class ItemColumnView extends ViewGroup {

    private int sportDietType = 11;
    /**
     * These initializers can call getContext() because Java runs field initializers after the
     * superclass constructor has set the context.
     */
    private int horizontalSpacing = DensityUtils.dp2px(getContext(), 6);
    private int itemHeight = DensityUtils.dp2px(getContext(), 33);
    private int textSize = 14;
    /**
     * Top padding that roughly centres the text vertically. With 33dp items and 14sp text it is
     * (33dp − 19dp) / 2, about 7dp.
     */
    private int paddingTop = (itemHeight - DensityUtils.dp2px(getContext(), (textSize + 5))) / 2;

    public ItemColumnView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getSportDietType() {
        return sportDietType;
    }

    /**
     * The value is read when a food child is clicked, not when it is created, so changing it
     * affects children already shown.
     */
    public void setSportDietType(int sportDietType) {
        this.sportDietType = sportDietType;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Boolean emptyLine = true;
        Boolean startFromLeft = true;
        int size = DensityUtils.dp2px(getContext(), textSize) / 2;
        int currentLeft = 0;
        int currentTop = 0;
        int currentRight = 0;
        int currentBottom = 0;
        for (int i = 0; i < getChildCount(); i++) {
            TextView textView = (TextView) getChildAt(i);
            String originText = textView.getText().toString();
            // Names over ten characters become their first nine plus "...", so a 12-character name
            // still shows 12 characters. Running again on the shortened text gives the same text.
            if (originText.length() > 10) {
                originText = originText.substring(0, 9) + "...";
            }
            textView.setText(originText);

            // Estimated width in pixels: the display width of the text times half the dp-scaled
            // text size, plus a fixed 40dp.
            int length = StringUtil.getDisplayWidth(originText) * size + DensityUtils.dp2px(getContext(), 40);

            textView.setBackgroundResource(R.drawable.selector_search_food_item_blue);
            // When the child does not fit, it starts a new row at the left. The row moves down by
            // itemHeight plus horizontalSpacing, which also serves as the row gap. For example,
            // width 300, currentLeft 200 and length 120 give 320 > 300, so the child goes to the
            // next row at 0 to 120.
            if (currentLeft + length > right - left) {
                currentLeft = 0;
                currentRight = length;
                currentTop += itemHeight + horizontalSpacing;
            } else {
                currentRight = length + currentLeft;
            }
            currentBottom = currentTop + itemHeight;
            // Once a child would end below the view's height, it and every later child are left
            // unplaced in this pass.
            if (currentBottom > bottom - top) {
                break;
            }
            textView.layout(currentLeft, currentTop, currentRight, currentBottom);
            currentLeft = horizontalSpacing + currentRight;
        }

    }


    public void setFoodItems(final List<Food> foods) {
        // A null list keeps the current children. Otherwise all old children are dropped before
        // the new ones are added.
        if (foods == null) {
            return;
        }
        this.removeAllViews();
        for (int i = 0; i < foods.size(); i++) {
            TextView textView = new TextView(getContext());
            textView.setHeight(itemHeight);
            textView.setPadding(0, paddingTop, 0, 0);
            textView.setText(foods.get(i).getName());
            textView.setTextSize(textSize);
            textView.setTextColor(Color.parseColor("#666666"));
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            // Captured as final for the anonymous listener, which looks up the item in the passed
            // list when clicked.
            final int position = i;
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyboard();
                    DietRecordManager.getInstance().addFood(sportDietType, foods.get(position), 1);
                }
            });
            this.addView(textView);
        }
    }

    public void setExerciseItems(final List<Exercise> exercises) {
        if (exercises == null) {
            return;
        }
        this.removeAllViews();
        for (int i = 0; i < exercises.size(); i++) {
            TextView textView = new TextView(getContext());
            textView.setHeight(itemHeight);
            textView.setPadding(0, paddingTop, 0, 0);
            textView.setText(exercises.get(i).getName());
            textView.setTextSize(textSize);
            textView.setTextColor(Color.parseColor("#666666"));
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            final  int  position = i;
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyboard();
                    // Unlike foods, exercises ignore sportDietType and pass
                    // SportDataHelper.fromContext instead.
                    DietRecordManager.getInstance()
                            .addExercise(exercises.get(position),
                                    SportDataHelper.fromContext(getContext()),
                                    1);
                }
            });
            this.addView(textView);
        }
    }

    private void hideKeyboard(){
        InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(),0);
    }
}
