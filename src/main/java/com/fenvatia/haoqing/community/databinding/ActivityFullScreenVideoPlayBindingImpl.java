/*
 * Concrete binding for activity_full_screen_video_play, a layout with no variables or observed
 * fields. The public constructor lets mapBindings collect the root (slot 0) and the video player
 * (slot 1, from sViewsWithIds) into an array. The private constructor hands slot 1 to the
 * superclass and tags the root. The dirty-flag methods run the usual rebind cycle, but
 * executeBindings has nothing to evaluate and only clears the flag.
 */
package com.fenvatia.haoqing.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvatia.haoqing.community.R;

public class ActivityFullScreenVideoPlayBindingImpl extends ActivityFullScreenVideoPlayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps R.id.video_play to slot 1 of the array mapBindings fills; the 2 passed in the
        // constructor is that array's size, the root plus the player.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_play, 1);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFullScreenVideoPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityFullScreenVideoPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fenvatia.haoqing.ui.view.MomentVideoPlayView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root, so the binding
        // can later be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the whole binding dirty, and requestRebind then schedules
                // executeBindings; all reads and writes of mDirtyFlags are synchronized on this.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there are no observed fields, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones. The field initializer runs after the superclass constructor returns, and
     * the constructor's invalidateAll then sets it to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
