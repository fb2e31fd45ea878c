/*
 * Fills the three view fields of a RopeCourseFragmet from its inflated view by id, using
 * ButterKnife's Unbinder contract, and nulls those fields again on unbind.
 */
package com.fenvatia.scale.rope.main.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.MainTitleLayout;

public class RopeCourseFragmet_ViewBinding implements Unbinder {
    private RopeCourseFragmet target;

    @UiThread
    public RopeCourseFragmet_ViewBinding(RopeCourseFragmet target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has another type; the
        // quoted field name is used in that error message.
        target.mMainTitleLayout = Utils.findRequiredViewAsType(source, R.id.id_title_layout, "field 'mMainTitleLayout'", MainTitleLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RopeCourseFragmet target = this.target;
        // Unbinding twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMainTitleLayout = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
