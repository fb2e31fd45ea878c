/*
 * Inflates a layout that holds nine BodyShapeItemView tiles in a GridLayout, along with title and
 * line views, and binds them by id. It numbers the tiles 0 to 8 in order, so each tile shows its
 * own icon and text. highlightItem maps a numeric shape type to one tile and marks it selected.
 * Tiles never revert, so repeated calls with different types leave several tiles highlighted.
 */
package com.fenvatia.scale.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import com.fenvatia.scale.R;

/**
 * 减脂增肌 身形
 */

public class BodyShapeView extends LinearLayout {
    protected TextView muscleTitleView;
    protected ImageView muscleLineView;
    protected RelativeLayout muscleLayout;
    /**
     * bodyItem1 to bodyItem9 map to array indices 0 to 8 in BodyShapeItemView, and highlightItem
     * relies on that mapping.
     */
    protected BodyShapeItemView bodyItem1, bodyItem2, bodyItem3,
        bodyItem4, bodyItem5, bodyItem6, bodyItem7, bodyItem8, bodyItem9;
    protected GridLayout shapeGrid;
    protected TextView fatTitleView;
    protected ImageView fatLineView;

    public BodyShapeView(Context context) {
        super(context);
        init();
    }

    public BodyShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BodyShapeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this as root attaches the layout's children directly to this
        // LinearLayout, so bindViews can search this.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_body_shape, this);
        bindViews(this);
    }

    private void bindViews(View view) {
        // Each cast needs the view with that id in layout_body_shape to be of that type, or a
        // ClassCastException is thrown during construction.
        muscleTitleView = (TextView) view.findViewById(R.id.shape_musule_tv);
        muscleLineView = (ImageView) view.findViewById(R.id.shape_musule_line_iv);
        muscleLayout = (RelativeLayout) view.findViewById(R.id.muscle_lint_ll);
        bodyItem1 = (BodyShapeItemView) view.findViewById(R.id.body_item1);
        bodyItem2 = (BodyShapeItemView) view.findViewById(R.id.body_item2);
        bodyItem3 = (BodyShapeItemView) view.findViewById(R.id.body_item3);
        bodyItem4 = (BodyShapeItemView) view.findViewById(R.id.body_item4);
        bodyItem5 = (BodyShapeItemView) view.findViewById(R.id.body_item5);
        bodyItem6 = (BodyShapeItemView) view.findViewById(R.id.body_item6);
        bodyItem7 = (BodyShapeItemView) view.findViewById(R.id.body_item7);
        bodyItem8 = (BodyShapeItemView) view.findViewById(R.id.body_item8);
        bodyItem9 = (BodyShapeItemView) view.findViewById(R.id.body_item9);
        shapeGrid = (GridLayout) view.findViewById(R.id.shape_gl);
        fatTitleView = (TextView) view.findViewById(R.id.shape_fat_tv);
        fatLineView = (ImageView) view.findViewById(R.id.shape_fat_line_iv);

        // bodyItem i gets index i-1, so the tile order in the grid matches the resource array
        // order.
        bodyItem1.setItem(0);
        bodyItem2.setItem(1);
        bodyItem3.setItem(2);
        bodyItem4.setItem(3);
        bodyItem5.setItem(4);
        bodyItem6.setItem(5);
        bodyItem7.setItem(6);
        bodyItem8.setItem(7);
        bodyItem9.setItem(8);
    }


    /**
     *  @param shapeType  根据type来判断哪个是高亮选中的
     */
    public void highlightItem(int shapeType) {
        // Type 3 selects the second tile (index 1), type 2 the fifth (index 4) and type 1 the
        // eighth (index 7). Any other value changes nothing.
        if(shapeType == 3) {
            bodyItem2.setSelectedState();
        } else if(shapeType == 2) {
            bodyItem5.setSelectedState();
        } else if(shapeType == 1) {
            bodyItem8.setSelectedState();
        }
    }
}
