/*
 * Compound card view that inflates ItemScaleBodyDetailNewBinding into itself, caches the inflated
 * children in public fields and forwards icon, text and progress values to them. The three
 * constructors chain into the last one, which does all the inflating and caching. Each setter
 * dereferences one of those cached children, so reassigning a field changes which view that setter
 * updates. showTreemap swaps the BodyDetailProgress bar for the treemap view, and updatePadding
 * sets the content layout's bottom padding.
 */
package com.fenvatia.haoqing.scale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvatia.haoqing.scale.databinding.ItemScaleBodyDetailNewBinding;
import com.fenvatia.haoqing.ui.view.SomatoTypeTreemapView;

import display.DensityUtil;

import app.util7.FontCache;

public class BodyDetailCardViewNew extends FrameLayout {
    /**
     * These are pixel values computed once per instance; changing them takes effect only on the
     * next updatePadding call.
     */
    public int horizontalPadding = DensityUtil.dpToPx(16);
    public int verticalPadding = DensityUtil.dpToPx(20);
    
    public ImageView iconView;
    public TextView titleView;
    public TextView valueView;
    public TextView descView;
    public LinearLayout contentLayout;
    public ItemScaleBodyDetailNewBinding binding;
    public BodyDetailProgress progressBar;
    public SomatoTypeTreemapView treemapView;

    public final void applyTypeface() {
        valueView.setTypeface(FontCache.getRegularTypeface(getContext()));
    }

    public void setIconResId(int resId) {
        iconView.setImageDrawable(getResources().getDrawable(resId));
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setDescText(String desc) {
        descView.setText(desc);
    }

    public void setValueText(String value) {
        valueView.setText(value);
    }

    /**
     * Nothing in this class switches back, so the progress bar stays GONE after this call unless a
     * caller shows it again.
     */
    public void showTreemap(int bodyShapeType, short sex, int age, float bmi, float fat) {
        progressBar.setVisibility(View.GONE);
        treemapView.setVisibility(View.VISIBLE);
        treemapView.setSomatoTypeData(bodyShapeType, sex, age, bmi, fat);
    }

    public void setBodyProgressValue(BodyDetailProgress.ValuesHolder valuesHolder) {
        progressBar.setValuesHolder(valuesHolder);
    }

    public BodyDetailCardViewNew(@NonNull Context context) {
        this(context, null);
    }

    public BodyDetailCardViewNew(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BodyDetailCardViewNew(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        

        // Passing this with attachToParent true makes the card the parent of the inflated layout,
        // so the binding's views become its children.
        binding = ItemScaleBodyDetailNewBinding.inflate(LayoutInflater.from(context), this, true);
        
        // The children are cached before applyTypeface runs, because it reads valueView.
        iconView = binding.ivIcon;
        titleView = binding.tvTitle;
        valueView = binding.tvValue;
        descView = binding.tvDesc;
        contentLayout = binding.rootLayout;
        progressBar = binding.progressBar;
        treemapView = binding.weightTreemap;

        // 应用Typeface字体
        applyTypeface();
    }
    
    /**
     * With a description, all four sides get padding (16dp left and right, 20dp top and bottom);
     * without one, the bottom padding drops to 0.
     */
    public void updatePadding(boolean hasDesc) {
        if (hasDesc) {
            contentLayout.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        } else {
            contentLayout.setPadding(horizontalPadding, verticalPadding, horizontalPadding, 0);
        }
    }
}
