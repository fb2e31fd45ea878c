/*
 * A row for one body measurement, with an icon, a name, a value and a status badge, built by
 * inflating a layout into itself. The constructor reads only the icon drawable and the name from
 * XML attributes. onFinishInflate then inflates the children, looks them up and applies those two
 * values, so the child view fields stay null until that step. bindStatus switches the row between
 * a value with a colored status badge and a no-data placeholder, and the setters adjust single
 * children afterwards.
 */
package com.fenvatia.maiwidget.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatia.scale.R;

public class BodyParamItemView extends RelativeLayout {

    public Context context;
    public ImageView iconView;

    public TextView nameView;

    public TextView valueView;

    public LinearLayout nullStatusView;

    public CustomBlockLayout statusBgView;

    public TextView statusView;

    public View bottomLineView;

    /**
     * Name and image are captured in the constructor and applied in initViews; each is null when
     * its attribute is absent.
     */
    public String itemName;

    public Drawable image;

    public View rootView;


    public BodyParamItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BodyComponentItemView);

        image = typedArray.getDrawable(R.styleable.BodyComponentItemView_setImage);
        itemName = typedArray.getString(R.styleable.BodyComponentItemView_itemName);

        typedArray.recycle();
    }

    /**
     * The status text is set before the branch, so it is already in place when a later call with a
     * value makes it visible.
     */
    public void bindStatus(String value, String status, boolean isNorm) {
        statusView.setText(status);

        // A null or empty value counts as no data: the value and status texts are hidden, the
        // placeholder is shown, and the badge is painted grey.
        if (TextUtils.isEmpty(value)) {
            statusView.setVisibility(GONE);
            statusBgView.setVisibility(VISIBLE);
            valueView.setVisibility(GONE);
            nullStatusView.setVisibility(VISIBLE);

            statusBgView.setmBackgroundColor(context.getResources().getColor(R.color.widget_main_body_data_no_data_grey));
            return;
        }

        // Both branches set every visibility explicitly, so a row first bound with no data and
        // then with a value shows the value again and hides the placeholder.
        statusView.setVisibility(VISIBLE);
        statusBgView.setVisibility(VISIBLE);
        nullStatusView.setVisibility(GONE);

        valueView.setVisibility(VISIBLE);
        valueView.setText(value);

        // A value outside the norm gets a yellow badge; a value within it gets the normal badge
        // color.
        if (!isNorm) {
            statusBgView.setmBackgroundColor(context.getResources().getColor(R.color.widget_vis_yellow));
        } else {
            statusBgView.setmBackgroundColor(context.getResources().getColor(R.color.widget_main_body_data_normal));
        }
    }

    public final void initViews() {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as the root attaches the layout's views as its children, and
        // inflate then returns this view, so rootView is the row itself.
        rootView = layoutInflater.inflate(R.layout.widget_main_flow_body_param_item_layout, this);

        iconView = (ImageView) rootView.findViewById(R.id.item_image);
        nameView = (TextView) rootView.findViewById(R.id.name_text);
        valueView = (TextView) rootView.findViewById(R.id.value_text);
        statusView = (TextView) rootView.findViewById(R.id.status_text);
        nullStatusView = (LinearLayout) rootView.findViewById(R.id.status_null);

        statusBgView = (CustomBlockLayout) rootView.findViewById(R.id.status_bg);
        bottomLineView = rootView.findViewById(R.id.bottom_line);

        nameView.setText(itemName);
        // Applies the drawable captured from attributes as the icon background; setImage later
        // clears it.
        iconView.setBackgroundDrawable(image);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate comes only from XML inflation, so a row created in code keeps null child
        // fields until initViews is called.
        initViews();
    }


    public void setBottomLineVisibility(int visibility) {
        // The null check lets this run before initViews; setImage, setStatusBgVisibility,
        // setStatusTextViewColor and setValueViewVisibility have no such check and need initViews
        // to have run.
        if (bottomLineView != null)
            bottomLineView.setVisibility(visibility);
    }

    public void setImage(int resId) {
        // Clearing the background drawable from attributes stops it showing behind the new image
        // resource.
        iconView.setBackgroundDrawable(null);
        iconView.setImageResource(resId);
    }

    public void setNullStatusVisibility(int visibility) {
        if (nullStatusView != null)
            nullStatusView.setVisibility(visibility);
    }

    public void setStatusBgVisibility(int visibility) {
        statusBgView.setVisibility(visibility);
    }

    public void setStatusTextViewColor(int color) {
        statusView.setTextColor(color);
    }

    public void setValueViewVisibility(int visibility) {
        valueView.setVisibility(visibility);
    }
}
