/*
 * Shows an empty-list placeholder made of an image, a title and a subtitle, inflated into this
 * FrameLayout. The constructor reads the styled attributes once and then calls initViews, which
 * applies them with fallbacks: the list_no_data string when the title has no value, and the
 * common_null_data drawable when no image is given. The setters update both the stored field and
 * the matching view. They depend on initViews having already run, which the constructor
 * guarantees.
 */
package com.fenvatia.haoqing.ui.view;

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
import app.date.StringUtil;

/**
 * 自定义列表无数据使用布局
 */

public class CustomListNoDataLayout extends FrameLayout {

  public ImageView imageView;
  public TextView titleView, subTitleView;

  public String title, subTitle;
  public Drawable image;

  /**
   * These are set only in the constructor from attributes and are already in pixels, so the title
   * size, colour, image size and margin cannot change after construction.
   */
  public final int titleTextSize, titleTextColor, imageMarginTop, imageSize;

  public LinearLayout noDataLayout;

  public CustomListNoDataLayout(@NonNull Context context) {
    this(context, null);
  }

  public CustomListNoDataLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CustomListNoDataLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // attrs is null for the one-argument constructor, and then every getter below returns its
    // fallback.
    TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomListNoDataLayout);
    // The fallback is 16sp in pixels, because getDimensionPixelSize returns pixels.
    titleTextSize = a.getDimensionPixelSize(R.styleable.CustomListNoDataLayout_nodata_text_size, (int) DensityUtils.spToPxFloat(context, 16));
    titleTextColor = a.getColor(R.styleable.CustomListNoDataLayout_nodata_text_color, getResources().getColor(R.color.custom_list_nodata_desc_color_60));
    // The defaults of 90dp and 126dp are converted to pixels so that they match what
    // getDimensionPixelSize returns for a supplied attribute.
    imageMarginTop = a.getDimensionPixelSize(R.styleable.CustomListNoDataLayout_nodata_img_marginTop, DensityUtils.dpToPx(context, 90.0F));
    imageSize = a.getDimensionPixelSize(R.styleable.CustomListNoDataLayout_nodata_img_size, DensityUtils.dpToPx(context, 126.0F));
    title = a.getString(R.styleable.CustomListNoDataLayout_nodata_text);
    subTitle = a.getString(R.styleable.CustomListNoDataLayout_nodata_sub_title);
    image = a.getDrawable(R.styleable.CustomListNoDataLayout_nodata_img);
    // The array must not be read after recycle, so every attribute is copied into a field first.
    a.recycle();

    // This runs last so that initViews sees every field read above.
    initViews();
  }

  public final void initViews() {
    // Inflating with this view as the parent attaches the layout's children to it, and the
    // returned view is this layout itself.
    View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_list_no_data, this);

    imageView = rootView.findViewById(R.id.iv_nodata);
    titleView = rootView.findViewById(R.id.tv_nodata);
    subTitleView = rootView.findViewById(R.id.tv_sub_title);
    noDataLayout = rootView.findViewById(R.id.ll_no_data);

    titleView.setText(StringUtil.hasValue(title) ? title : getResources().getString(R.string.list_no_data));
    // The unit is COMPLEX_UNIT_PX because titleTextSize is already in pixels, and the default sp
    // unit would scale it a second time.
    titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
    titleView.setTextColor(titleTextColor);

    // This cast requires the image's parent in layout_custom_list_no_data to be a LinearLayout;
    // any other parent throws ClassCastException.
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
    // The image is forced square, for example 126dp by 126dp when no size attribute is given.
    layoutParams.height = layoutParams.width = imageSize;
    layoutParams.topMargin = imageMarginTop;
    imageView.setLayoutParams(layoutParams);

    imageView.setImageDrawable(image == null ? getResources().getDrawable(R.drawable.common_null_data) : image);

    noDataLayout.setVisibility(VISIBLE);

    setSubTitle(subTitle);
  }

  public void setImgDraw(Drawable drawable) {
    image = drawable;
    // A null drawable shows the default image, but the field keeps the null.
    imageView.setImageDrawable(drawable == null ? getResources().getDrawable(R.drawable.common_null_data) : drawable);
  }

  public void setSubTitle(String subTitle) {
    this.subTitle = subTitle;
    // When the subtitle has no value, the view keeps whatever text it already had.
    if (StringUtil.hasValue(subTitle)) {
      subTitleView.setText(subTitle);
    }
  }

  public void setTitle(String title) {
    this.title = title;
    titleView.setText(!StringUtil.hasValue(title) ? getResources().getString(R.string.list_no_data) : title);
  }
}
