/*
 * One row of the trend list with an icon, name, value, status block and optional arrow. The icon
 * and name come from XML attributes in the constructor, the child views are found in
 * onFinishInflate, and bindValues then fills value and status, hides the block for zero readings,
 * tints it by the normal flag and shows the arrow if clicks are enabled.
 */
package com.fenvatia.haoqing.ui.view.bodycomponent;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.CustomBlockLayout;

/**
 * 趋势页面 体成分列表Item
 */
public class BodyComponentItemView extends RelativeLayout {

    public Drawable itemDrawable;
    public String itemName;
    public ImageView itemImage;//图片框架
    public TextView nameText;
    public TextView valueText;
    public TextView statusText;
    public CustomBlockLayout statusBlock;
    public ImageView arrowIcon;
    public Context context;
    public boolean itemClickEnabled = false;
    public View itemView;
    public View bottomLine;
    public boolean showStatus = true;

    /**
     * Only an XML-inflation constructor exists; it reads the image and name attributes, and the
     * child views are looked up later in onFinishInflate.
     */
    public BodyComponentItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;


        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.BodyComponentItemView);
        itemDrawable = array.getDrawable(R.styleable.BodyComponentItemView_setImage);
        itemName = array.getString(R.styleable.BodyComponentItemView_itemName);
        array.recycle();
    }

    public void bindValues(String value, String status, boolean normal) {
        // Missing readings ("0.0%", "0", "0.0") show "--" and make the block INVISIBLE, keeping
        // its space; otherwise the block shows only while showStatus is set.
        if (value.equals("0.0%") || value.equals("0") || value.equals("0.0")) {
            valueText.setText("--");
            statusText.setText("--");
            statusBlock.setVisibility(View.INVISIBLE);
        } else {
            valueText.setText(value);
            statusText.setText(status);
            statusBlock.setVisibility(showStatus ? View.VISIBLE : GONE);
        }

        // The tint is applied even when the block is hidden.
        if (!normal) {
            statusBlock.setmBackgroundColor(context.getResources().getColor(com.fenvatia.haoqing.base.view.R.color.color_fbbe19));
        } else {
            statusBlock.setmBackgroundColor(context.getResources().getColor(com.fenvatia.haoqing.base.view.R.color.color_41d0cb));
        }

        // The arrow follows itemClickEnabled as of this call, so setItemClick must come before
        // bindValues to take effect.
        if (itemClickEnabled) {
            arrowIcon.setVisibility(View.VISIBLE);
        }else {
            arrowIcon.setVisibility(View.GONE);
        }

    }


    public final void initViews() {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as root attaches the layout and returns this view, so the
        // lookups below search its new children.
        itemView = mInflater.inflate(com.fenvatia.haoqing.scale.R.layout.view_body_component_item, this);

        itemImage = itemView.findViewById(com.fenvatia.haoqing.scale.R.id.item_image);

        nameText = itemView.findViewById(com.fenvatia.haoqing.scale.R.id.name_text);
        valueText = itemView.findViewById(com.fenvatia.haoqing.scale.R.id.value_text);
        statusText = itemView.findViewById(com.fenvatia.haoqing.scale.R.id.item_status);
        statusBlock = itemView.findViewById(com.fenvatia.haoqing.scale.R.id.item_status_bg);
        arrowIcon = itemView.findViewById(com.fenvatia.haoqing.scale.R.id.iv_right_arrow);
        bottomLine = itemView.findViewById(com.fenvatia.haoqing.scale.R.id.bottom_line);

        nameText.setText(itemName);
        itemImage.setBackgroundDrawable(itemDrawable);
    }

    public void setBottomLineVisible(boolean isShow){
        bottomLine.setVisibility(isShow ? VISIBLE : GONE);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    public void setItemClick(boolean isCanClick) {
        this.itemClickEnabled = isCanClick;
    }

    /**
     * Hides or shows the block at once; bindValues also reads the flag for non-empty values.
     */
    public void setShowStatus(boolean showStatus) {
        this.showStatus = showStatus;
        statusBlock.setVisibility(showStatus ? VISIBLE : GONE);
    }
}
