package com.fenvatia.scale.ui.activity.habit.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The card look of the check-in dialog's pager (written from its caller, SignInDialog): the page
 * in the middle is drawn at full size, its neighbours shrink towards 85% as they move a page away.
 * The scale is chosen here.
 */
public class CardPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        float offset = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
