/*
 * Connects the five level ImageView fields of CourseDifficultyLevelView to the views with ids
 * iv_level_1 to iv_level_5 found under a source view. unbind sets those fields back to null.
 */
package com.fenvatia.scale.rope.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class CourseDifficultyLevelView_ViewBinding implements Unbinder {
    private CourseDifficultyLevelView target;

    @UiThread
    public CourseDifficultyLevelView_ViewBinding(CourseDifficultyLevelView target) {
        // The target is also its own source, because the level icons are inflated into the view
        // itself.
        this(target, target);
    }

    @UiThread
    public CourseDifficultyLevelView_ViewBinding(CourseDifficultyLevelView target, View source) {
        this.target = target;

        // Each lookup is required, so a missing id or a view that is not an ImageView fails here;
        // the quoted field name describes the field in that error.
        target.mLevelIv1 = Utils.findRequiredViewAsType(source,R.id.iv_level_1, "field 'mLevelIv1'", ImageView.class);
        target.mLevelIv2 = Utils.findRequiredViewAsType(source,R.id.iv_level_2, "field 'mLevelIv2'", ImageView.class);
        target.mLevelIv3 = Utils.findRequiredViewAsType(source,R.id.iv_level_3, "field 'mLevelIv3'", ImageView.class);
        target.mLevelIv4 = Utils.findRequiredViewAsType(source,R.id.iv_level_4, "field 'mLevelIv4'", ImageView.class);
        target.mLevelIv5 = Utils.findRequiredViewAsType(source,R.id.iv_level_5, "field 'mLevelIv5'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared before the fields, so a second call to unbind throws
        // IllegalStateException instead of clearing the fields again.
        CourseDifficultyLevelView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLevelIv1 = null;
        target.mLevelIv2 = null;
        target.mLevelIv3 = null;
        target.mLevelIv4 = null;
        target.mLevelIv5 = null;
    }
}
