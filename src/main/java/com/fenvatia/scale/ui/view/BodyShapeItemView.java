/*
 * Builds one selectable tile in code: a highlight image, hidden at first and inset 6dp, sits under
 * a centred row with an icon and a grey title of up to two lines. setItem(position) takes the
 * tile's icon and text from parallel resource arrays by index. setSelectedState then uses the same
 * index to swap in the selected icon, turns the title white and shows the highlight.
 * setSelectedState reads the stored position, so setItem must be called first or the tile falls
 * back to index 0.
 */
package com.fenvatia.scale.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatia.scale.R;
import display.DensityUtil;

public class BodyShapeItemView extends RelativeLayout {

    /**
     * The three arrays are parallel: index i in each array describes the same tile. They must keep
     * the same length and order, and valid positions run from 0 to 8.
     */
    private final static int[] itemTextIds = {
            R.string.body_shape_item1,
            R.string.body_shape_item2,
            R.string.body_shape_item3,
            R.string.body_shape_item4,
            R.string.body_shape_item5,
            R.string.body_shape_item6,
            R.string.body_shape_item7,
            R.string.body_shape_item8,
            R.string.body_shape_item9
    };

    private final static int[] normalImageIds = {
            R.drawable.body_page_normal_item1,
            R.drawable.body_page_normal_item2,
            R.drawable.body_page_normal_item3,
            R.drawable.body_page_normal_item4,
            R.drawable.body_page_normal_item5,
            R.drawable.body_page_normal_item6,
            R.drawable.body_page_normal_item7,
            R.drawable.body_page_normal_item8,
            R.drawable.body_page_normal_item9
    };

    private final static int[] selectedImageIds = {
            R.drawable.body_page_select_item1,
            R.drawable.body_page_select_item2,
            R.drawable.body_page_select_item3,
            R.drawable.body_page_select_item4,
            R.drawable.body_page_select_item5,
            R.drawable.body_page_select_item6,
            R.drawable.body_page_select_item7,
            R.drawable.body_page_select_item8,
            R.drawable.body_page_select_item9
    };

    private TextView titleView;
    private ImageView iconView;
    private ImageView selectedBg;
    /**
     * Index into the arrays. setItem sets it and setSelectedState reads it again.
     */
    private int position;

    public BodyShapeItemView(Context context) {
        super(context);
        // The 6dp margin on every side keeps the highlight inside the tile edges.
        init();
    }

    public BodyShapeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BodyShapeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void initViews() {
        // It is added to the RelativeLayout before the content row, so it is drawn beneath the
        // icon and title.
        selectedBg = new ImageView(getContext());
        LayoutParams bgLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        bgLayoutParams.setMargins(DensityUtil.dp2px(getContext(), 6), DensityUtil.dp2px(getContext(), 6),
                                  DensityUtil.dp2px(getContext(), 6), DensityUtil.dp2px(getContext(), 6));
        selectedBg.setImageResource(R.drawable.body_page_bodyshape_select_bg);
        // Starts GONE, and only setSelectedState shows it.
        selectedBg.setVisibility(GONE);
        addView(selectedBg, bgLayoutParams);

        LinearLayout itemLayout = new LinearLayout(getContext());
        itemLayout.setGravity(Gravity.CENTER);
        itemLayout.setOrientation(LinearLayout.HORIZONTAL);

        iconView = new ImageView(getContext());
        titleView = new TextView(getContext());
        titleView.setMaxLines(2);
        titleView.setTextColor(Color.parseColor("#ff888888"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);

        // A fixed 45dp width with maxLines 2 makes longer titles wrap inside the tile instead of
        // widening it.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dp2px(getContext(), 45),
                                                                               LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = DensityUtil.dp2px(getContext(), 5);
        titleView.setLayoutParams(layoutParams);

        itemLayout.addView(iconView);
        itemLayout.addView(titleView);

        LayoutParams itemViewParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                                                       LayoutParams.MATCH_PARENT);
        addView(itemLayout, itemViewParams);
    }

    private void init() {
        initViews();
    }

    public void setItem(int position) {
        this.position = position;
        // A position outside 0 to 8 throws ArrayIndexOutOfBoundsException here.
        iconView.setImageResource(normalImageIds[position]);
        titleView.setText(itemTextIds[position]);
    }

    /**
     * Nothing in this class undoes these three changes, so a tile keeps the selected look once it
     * is set.
     */
    public void setSelectedState() {
        titleView.setTextColor(Color.WHITE);
        iconView.setImageResource(selectedImageIds[position]);
        selectedBg.setVisibility(VISIBLE);
    }
}
