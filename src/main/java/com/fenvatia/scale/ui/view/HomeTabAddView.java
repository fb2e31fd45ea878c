/*
 * Inflates the home tab add layout into itself and keeps references to its frame, its container
 * and three images. The images are set through SkinResolver, so they depend on the active skin.
 * Callers reach the inner views only through the getters.
 */
package com.fenvatia.scale.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvatia.scale.R;
import display.DensityUtil;
import com.fenvatia.scale.common.skin.SkinResolver;

public class HomeTabAddView extends FrameLayout {

    private ImageView closeIv;

    private ImageView addBaseIv;

    private ImageView addBgIv;

    private FrameLayout tabAddFrame;

    private ConstraintLayout tabAddLayout;

    public HomeTabAddView(@NonNull Context context) {
        // Both shorter constructors chain to the three-argument one, so initViews runs once
        // whichever constructor is used.
        this(context, null);
    }

    public HomeTabAddView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTabAddView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_home_tab_add, this, true);
        tabAddFrame = findViewById(R.id.tab_add_iv);
        tabAddLayout = findViewById(R.id.tab_add_layout);
        closeIv = findViewById(R.id.iv_close);
        addBaseIv = findViewById(R.id.iv_add_base);
        addBgIv = findViewById(R.id.iv_add_bg);

        // SkinResolver supplies these image resources by numeric key rather than by fixed drawable
        // ids.
        closeIv.setImageResource(SkinResolver.getDrawableRes(111));
        addBaseIv.setImageResource(SkinResolver.getDrawableRes(112));
        addBgIv.setImageResource(SkinResolver.getDrawableRes(113));

        // When currentSkin is 1, the close icon is forced to a 35dp square. The cast assumes
        // iv_close sits directly inside a FrameLayout in the layout.
        if (SkinResolver.currentSkin == 1){
            FrameLayout.LayoutParams  layoutParams = (FrameLayout.LayoutParams)closeIv.getLayoutParams();
            layoutParams.height = DensityUtil.dp2px(35);
            layoutParams.width = DensityUtil.dp2px(35);
            closeIv.setLayoutParams(layoutParams);
        }
    }

    /**
     * Returns the view found as iv_add_base, the same instance on every call.
     */
    public ImageView getmAddBaseIv() {
        return addBaseIv;
    }

    public ImageView getmAddBgIv() {
        return addBgIv;
    }

    public ImageView getmCloseIv() {
        return closeIv;
    }

    public FrameLayout getmTabAddFl() {
        return tabAddFrame;
    }

    public ConstraintLayout getmTabAddlayout() {
        return tabAddLayout;
    }
}
