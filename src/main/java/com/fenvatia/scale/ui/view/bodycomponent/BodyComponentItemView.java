/*
 * A single-metric row with an icon, title, value, status badge, optional arrow and divider. The
 * icon and title are read from XML attributes in the constructor, and the child views are looked
 * up only in onFinishInflate. The setters therefore work only on an instance inflated from XML,
 * after inflation has finished.
 */
package com.fenvatia.scale.ui.view.bodycomponent;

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
import com.fenvatia.scale.ui.view.CustomBlockLayout;

public class BodyComponentItemView extends RelativeLayout {

    private Context context;
    private View rootView;
    private ImageView iconView;
    private TextView nameTv;
    private TextView valueTv;
    private TextView statusTv;
    private CustomBlockLayout statusBg;
    private ImageView arrowView;
    private View bottomLineView;

    private Drawable iconDrawable;
    private String title;
    private boolean itemClickable = false;
    private boolean showStatus = true;

    /**
     * Only the attribute constructor exists, so the row can be created only with an attribute set,
     * normally from XML.
     */
    public BodyComponentItemView(Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;

        TypedArray a = getContext().obtainStyledAttributes(attr, R.styleable.BodyComponentItemView);
        // index 1: icon drawable, index 0: title text
        iconDrawable = a.getDrawable(1);
        title = a.getString(0);
        a.recycle();
    }

    /**
     * This is called from onFinishInflate. Until then every child view field is null, and any
     * setter would throw.
     */
    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.view_body_component_item, this);
        iconView = (ImageView) rootView.findViewById(R.id.item_image);
        nameTv = (TextView) rootView.findViewById(R.id.name_text);
        valueTv = (TextView) rootView.findViewById(R.id.value_text);
        statusTv = (TextView) rootView.findViewById(R.id.item_status);
        statusBg = (CustomBlockLayout) rootView.findViewById(R.id.item_status_bg);
        arrowView = (ImageView) rootView.findViewById(R.id.iv_right_arrow);
        bottomLineView = rootView.findViewById(R.id.bottom_line);

        nameTv.setText(title);
        // The icon is set as the image view's background, not as its image source.
        iconView.setBackgroundDrawable(iconDrawable);
    }

    /**
     * value must be non-null, because equals is called on it.
     */
    public void setValueAndStatus(String value, String status, boolean statusNormal) {
        if(value.equals("0.0%") || value.equals("0") || value.equals("0.0")){
            valueTv.setText("--");
            statusTv.setText("--");
            // The placeholder case uses INVISIBLE, so the badge keeps its space in the layout. It
            // is not GONE as in the comparison row.
            statusBg.setVisibility(INVISIBLE);
        }else {
            valueTv.setText(value);
            statusTv.setText(status);
            // This respects showStatus. The colour below is set whatever that flag says.
            statusBg.setVisibility(showStatus ? VISIBLE : GONE);
        }

        if (!statusNormal) {
            statusBg.setmBackgroundColor(context.getResources().getColor(R.color.vis_yellow));
        } else {
            statusBg.setmBackgroundColor(context.getResources().getColor(R.color.vis_green));
        }
        // The arrow is updated only here, so a setItemClick call takes effect at the next
        // setValueAndStatus call.
        if (itemClickable) {
            arrowView.setVisibility(VISIBLE);
        } else {
            arrowView.setVisibility(GONE);
        }
    }

    public void setBottomLineVisible(boolean visible) {
        bottomLineView.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    public void setItemClick(boolean click) {
        itemClickable = click;
    }

    /**
     * This stores the flag for later setValueAndStatus calls and shows or hides the badge straight
     * away.
     */
    public void setShowStatus(boolean visible) {
        showStatus = visible;
        statusBg.setVisibility(visible ? VISIBLE : GONE);
    }
}
