/*
 * Shows an empty-list placeholder: an image above a title and an optional subtitle, inflated into
 * this frame. The constructor reads the size, colour, margin, texts and image from XML attributes
 * once, and then initView applies them to the inflated views. Each setter later changes one field
 * and its view, so the setters rely on the inflation done during construction.
 */
package com.fenvatia.scale.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvatia.scale.R;
import app.date.DensityUtils;
import com.fenvatia.utils.common.StringUtils;

/**
 * 无数据展示空白页
 */

public class CustomListNoDataLayout extends FrameLayout {
    private ImageView imageView;
    private LinearLayout noDataLayout;
    private TextView titleView;
    private final int textSize;
    private final int textColor;
    private String title;
    private String subTitle;
    private TextView subTitleView;
    private final int topMargin;
    private final int imageSize;
    private Drawable imageDrawable;


    public CustomListNoDataLayout(@NonNull Context context) {
        this(context, null);
    }

    public CustomListNoDataLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomListNoDataLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The typed array is recycled after the reads below, and every final field has to be set
        // here before initView uses it.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomListNoDataLayout);
        // indices into R.styleable.CustomListNoDataLayout
        textSize = typedArray.getDimensionPixelSize(6, (int) DensityUtils.spToPxFloat(getContext(), 16));
        textColor = typedArray.getColor(5, getResources().getColor(R.color.menstrual_desc_color_60));
        // Both values are in pixels; when an attribute is absent, the defaults are 90dp and 126dp
        // converted through DensityUtils.
        topMargin = typedArray.getDimensionPixelSize(1, DensityUtils.dpToPx(90.0F));
        imageSize = typedArray.getDimensionPixelSize(2, DensityUtils.dpToPx(126.0F));
        title = typedArray.getString(4);
        subTitle = typedArray.getString(3);
        imageDrawable = typedArray.getDrawable(0);
        typedArray.recycle();
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_list_no_data, this);
        imageView = (ImageView) view.findViewById(R.id.iv_nodata);
        titleView = (TextView) view.findViewById(R.id.tv_nodata);
        subTitleView = (TextView) view.findViewById(R.id.tv_sub_title);
        noDataLayout = (LinearLayout) view.findViewById(R.id.ll_no_data);

        titleView.setText(StringUtils.isNotEmpty(title) ? title : getResources().getString(R.string.taldalix_report_no_data));
        // textSize is already in pixels, so the unit is PX; passing it as SP would scale it a
        // second time.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        titleView.setTextColor(textColor);
        // This cast needs the image's parent in layout_custom_list_no_data to be a LinearLayout;
        // the params object is edited and set back so the new size and margin take effect.
        LinearLayout.LayoutParams imgParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        imgParams.height = imageSize;
        imgParams.width = imageSize;
        imgParams.topMargin = topMargin;
        imageView.setLayoutParams(imgParams);
        // A null drawable, meaning no attribute was given, falls back to common_null_data;
        // setImgDraw uses the same fallback.
        imageView.setImageDrawable(imageDrawable == null ? getResources().getDrawable(R.drawable.common_null_data) : imageDrawable);
        noDataLayout.setVisibility(VISIBLE);
        // The subtitle goes through setSubTitle, so an empty subtitle from XML leaves the layout's
        // own text in place.
        setSubTitle(subTitle);
    }

    public void setImgDraw(Drawable imgDraw) {
        imageDrawable = imgDraw;
        imageView.setImageDrawable(imgDraw == null ? getResources().getDrawable(R.drawable.common_null_data) : imgDraw);
    }

    /**
     * An empty or null subtitle is still stored, but the view keeps showing whatever text it had
     * before.
     */
    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        if (StringUtils.isNotEmpty(subTitle)) {
            subTitleView.setText(subTitle);
        }
    }

    public void setTitle(String noDataTitle) {
        this.title = noDataTitle;
        // An empty or null title shows the default no-data string instead of clearing the view.
        titleView.setText(StringUtils.isNotEmpty(noDataTitle) ? noDataTitle : getResources().getString(R.string.taldalix_report_no_data));
    }
}
