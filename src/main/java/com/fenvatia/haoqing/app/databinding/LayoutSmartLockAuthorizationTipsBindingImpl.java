/*
 * Concrete binding for the smart-lock tips layout, which holds one view and no expressions that
 * read the view model. A single dirty-flag word, guarded by the instance lock, records pending
 * work. The constructor sets it through invalidateAll, hasPendingBindings reports it, and
 * executeBindings clears it without touching any view. Setting the view model only stores it and
 * does not schedule a rebind.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutSmartLockAuthorizationTipsBindingImpl extends LayoutSmartLockAuthorizationTipsBinding  {

    /**
     * Both are null: the layout has no included layouts and no views that are mapped only by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutSmartLockAuthorizationTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's bound views into an array of size 1; slot 0 is the
        // root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutSmartLockAuthorizationTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            );
        // Clears the binding tag left on the view during mapping, tags the root with this binding,
        // then schedules the first bind.
        this.llAuthorizationTips.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind as pending; no other bit is ever set, since
                // setViewModel sets none.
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
        // Variable id 5 is the only one this binding accepts; any other id returns false, so the
        // caller knows it was not set.
        if (5 == variableId) {
            setViewModel((com.fenvatia.haoqing.ui.activity.setting.smartlock.vm.SmartLockViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fenvatia.haoqing.ui.activity.setting.smartlock.vm.SmartLockViewModel ViewModel) {
        // Only stores the value: no dirty bit is set and no rebind is requested, since no
        // expression here reads the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind step, because the layout has no expressions to
            // apply; hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }

    /**
     * This initializer runs after the super constructor returns and before the constructor body,
     * so invalidateAll there replaces the all-ones value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
