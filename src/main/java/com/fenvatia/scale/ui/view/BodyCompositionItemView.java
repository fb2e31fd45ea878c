/*
 * A list row for one body-composition metric. Its name and icon come from XML attributes, and its
 * child views are inflated and bound in onFinishInflate. setData then shows the value and range
 * text, or a no-data layout, and colors the status block by whether the value is effective. The
 * only constructor takes an AttributeSet, so the row is meant to be inflated from XML. Most
 * setters assume binding has already happened.
 */
package com.fenvatia.scale.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatia.scale.R;
import com.fenvatia.utils.common.StringUtils;

public class BodyCompositionItemView extends RelativeLayout{

    private final String name ;
    private final Drawable icon;
    private ImageView iconView;
    private TextView valueView, nameView, statusView;
    private View rootView;
    private LinearLayout nullStatusLayout;
    private View bottomLine;
    // 状态背景块
    private CustomBlockLayout statusBgLayout;
    private final Context context;

    public BodyCompositionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context =context;
        // Attribute index 0 is the name and index 1 is the icon. They are read once, because both
        // fields are final.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.BodyComponentItemView);
        icon = array.getDrawable(1);
        name = array.getString(0);
        array.recycle();
    }

    /**
     * 初始化viewes
     */
    private void initViews() {
        LayoutInflater inflater = null;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The row layout is inflated into this view. It runs once per inflation, from
        // onFinishInflate.
        rootView = inflater
                .inflate(R.layout.main_flow_body_composition_item_layout, this);

        iconView = rootView.findViewById(R.id.item_image);
        nameView = rootView.findViewById(R.id.name_text);
        valueView = rootView.findViewById(R.id.value_text);
        statusView = rootView.findViewById(R.id.status_text);
        nullStatusLayout = rootView.findViewById(R.id.status_null);
        statusBgLayout = rootView.findViewById(R.id.status_bg);
        bottomLine = rootView.findViewById(R.id.bottom_line);

        nameView.setText(name);
        // The icon is set as the background, not the image source, which is why setImage clears
        // the background.
        iconView.setBackgroundDrawable(icon);
    }

    public void setData(String value,String dataRange,boolean isEffective){
        // The range text is set in both branches, but it is shown only when a value is present.
        statusView.setText(dataRange);
        // An empty value hides the status text and value, shows the no-data layout, and greys out
        // the status block.
        if(StringUtils.isEmpty(value)){
            statusView.setVisibility(GONE);
            statusBgLayout.setVisibility(VISIBLE);
            valueView.setVisibility(GONE);
            nullStatusLayout.setVisibility(VISIBLE);
            statusBgLayout.setmBackgroundColor(context.getResources().getColor(R.color.main_body_data_no_data_grey));
        }else{
            statusView.setVisibility(VISIBLE);
            statusBgLayout.setVisibility(VISIBLE);
            nullStatusLayout.setVisibility(GONE);

            valueView.setVisibility(VISIBLE);
            // The value is wrapped in full-width parentheses, so "23.5" is shown as "（23.5）".
            valueView.setText("（"+value+"）");
            // A value that is not effective colors the block vis_yellow. An effective value uses
            // the normal color.
            if(!isEffective){
                statusBgLayout.setmBackgroundColor(context.getResources().getColor(R.color.vis_yellow));
            }else{
                statusBgLayout.setmBackgroundColor(context.getResources().getColor(R.color.main_body_data_normal));
            }
        }
    }

    public void setNullStatusVisibility(int visibility){
        if(nullStatusLayout!=null){
            nullStatusLayout.setVisibility(visibility);
        }
    }

    public void setBottomLineVisibility(int visibility) {
        if (bottomLine != null) {
            bottomLine.setVisibility(visibility);
        }
    }

    public void setStatusBgVisibility(int visibility) {
        // Unlike the two setters above, this one has no null check, so it needs onFinishInflate to
        // have run.
        statusBgLayout.setVisibility(visibility);
    }
    public void setImage(int resId){
        // The background icon is cleared first, so the new image does not show on top of the XML
        // icon.
        iconView.setBackgroundDrawable(null);
        iconView.setImageResource(resId);
    }

    public void setStatusTextViewColor(int color){
        statusView.setTextColor(color);
    }
    public void setValueViewVisibility(int vi){
        valueView.setVisibility(vi);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }



}
