/*
 * Concrete binding for the system notification tip: the constructor maps the inflated views into
 * an array by id, passes them to the base type, tags the root and marks the binding dirty. The
 * click listener is only stored, and executeBindings clears the dirty flags without writing to any
 * view. mDirtyFlags, read and written inside synchronized blocks, is what hasPendingBindings
 * reports.
 */
package com.fenvatia.haoqing.base.view.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvatia.haoqing.base.view.R;

import com.fenvatia.haoqing.base.view.BR;

public class ViewSystemNotificationTipBindingImpl extends ViewSystemNotificationTipBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each child view id to its slot in the bindings array; slot 0 is the root, so the
        // title goes to 1, open to 2 and close to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.tv_system_notification_title, 1);
        sViewsWithIds.put(R.ViewIds.tv_system_notification_open, 2);
        sViewsWithIds.put(R.ViewIds.iv_system_notification_close, 3);
    }

    public ViewSystemNotificationTipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 sizes the bindings array to hold the root plus the three mapped views, indices 0
        // to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewSystemNotificationTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read to match sViewsWithIds: bindings[3] is the close image, [2] the open text
        // and [1] the title; the 0 passed before them means no observed local fields.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.clSystemNotificationTip.setTag(null);
        // Records this binding on the root so it can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets it to 0.
                mDirtyFlags = 0x2L;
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
        // Only the id BR.onClick is accepted. Any other id returns false
        // and changes nothing.
        if (BR.onClick == variableId) {
            setOnClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked, so a field change never triggers
        // a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
