/*
 * Concrete data binding for the edit-ingredients dialog layout, which has no variables or
 * expressions, so executeBindings writes nothing to the views. Construction runs mapBindings over
 * the root with ten slots and passes the nine tagged views to the parent in field order. It then
 * tags the root and invalidates. The dirty flag, read and written under the object's lock, is the
 * only state: invalidateAll sets it, executeBindings clears it and hasPendingBindings tests it.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvatia.haoqing.health.R;

public class DialogAnyIngredientsEditIngredientsBindingImpl extends DialogAnyIngredientsEditIngredientsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 holds the root. Nine IDs plus the root give the
        // size 10 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.HealthIdRes.view_placeholder, 1);
        sViewsWithIds.put(R.HealthIdRes.content_view, 2);
        sViewsWithIds.put(R.HealthIdRes.tv_title, 3);
        sViewsWithIds.put(R.HealthIdRes.iv_close, 4);
        sViewsWithIds.put(R.HealthIdRes.divider, 5);
        sViewsWithIds.put(R.HealthIdRes.cl_input_content, 6);
        sViewsWithIds.put(R.HealthIdRes.et_input, 7);
        sViewsWithIds.put(R.HealthIdRes.tv_count, 8);
        sViewsWithIds.put(R.HealthIdRes.tv_confirm_edit, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogAnyIngredientsEditIngredientsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogAnyIngredientsEditIngredientsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's parameters: clInputContent comes from slot 6
        // and viewPlaceholder from slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and requests a rebind, so hasPendingBindings returns true until
        // executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Every call returns true whatever the variableId, and the object is not kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
