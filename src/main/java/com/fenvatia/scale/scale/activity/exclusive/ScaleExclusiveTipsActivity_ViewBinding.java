/*
 * Looks up the nine views of ScaleExclusiveTipsActivity by id, stores them in its package-visible
 * fields, and clears them on unbind. Each lookup goes through ButterKnife's
 * Utils.findRequiredViewAsType, which throws an exception naming the field if the id is absent or
 * the view has the wrong type. The one-argument constructor searches the window's decor view,
 * while the two-argument form accepts any root view. Each binding is used once: after unbind, the
 * target reference is dropped.
 */
package com.fenvatia.scale.scale.activity.exclusive;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class ScaleExclusiveTipsActivity_ViewBinding implements Unbinder {
    private ScaleExclusiveTipsActivity target;

    @UiThread
    public ScaleExclusiveTipsActivity_ViewBinding(ScaleExclusiveTipsActivity target) {
        // Uses the whole window as the search root, so the activity's layout must already be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScaleExclusiveTipsActivity_ViewBinding(ScaleExclusiveTipsActivity target, View source) {
        this.target = target;

        // The lookups fail fast: a missing id or a mismatched class throws here instead of leaving
        // a null field.
        target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.scale_exclusive_tips_cancel_btn, "field 'cancelBtn'", ImageView.class);
        target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.scale_exclusive_tips_confirm_btn, "field 'confirmBtn'", TextView.class);
        target.tipsImg = Utils.findRequiredViewAsType(source, R.id.scale_exclusive_tips_img, "field 'tipsImg'", ImageView.class);
        target.tipsTvLayout = Utils.findRequiredViewAsType(source, R.id.scale_exclusive_tips_tv_layout, "field 'tipsTvLayout'", LinearLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.scale_exclusive_tips_tab_layout, "field 'tabLayout'", LinearLayout.class);
        target.tab1 = Utils.findRequiredViewAsType(source, R.id.scale_exclusive_tips_tab1, "field 'tab1'", ImageView.class);
        target.tab2 = Utils.findRequiredViewAsType(source, R.id.scale_exclusive_tips_tab2, "field 'tab2'", ImageView.class);
        target.mainTipsLayout = Utils.findRequiredViewAsType(source, R.id.scale_exclusive_tips_main_layout, "field 'mainTipsLayout'", ConstraintLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.scale_exclusive_viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScaleExclusiveTipsActivity target = this.target;
        // A second call to unbind throws, because the first call already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each field releases the views, so the activity holds no references to them after
        // unbind.
        target.cancelBtn = null;
        target.confirmBtn = null;
        target.tipsImg = null;
        target.tipsTvLayout = null;
        target.tabLayout = null;
        target.tab1 = null;
        target.tab2 = null;
        target.mainTipsLayout = null;
        target.mViewPager = null;
    }
}
