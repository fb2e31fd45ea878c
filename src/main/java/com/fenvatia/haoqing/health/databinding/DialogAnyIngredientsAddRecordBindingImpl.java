/*
 * Concrete data binding for the add-record dialog layout, which declares no variables or
 * expressions, so binding only does bookkeeping. The public constructor uses mapBindings to
 * collect the root and the twelve tagged views into an array. The private constructor then hands
 * those views to the parent in field order. mDirtyFlags, touched only under the object's lock,
 * records a pending rebind: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings tests it.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvatia.haoqing.health.R;

public class DialogAnyIngredientsAddRecordBindingImpl extends DialogAnyIngredientsAddRecordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slot 0 is reserved for the root, so
        // indexes run 1 to 12 and mapBindings is given size 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.HealthIdRes.tv_add_record, 1);
        sViewsWithIds.put(R.HealthIdRes.ll_select_date, 2);
        sViewsWithIds.put(R.HealthIdRes.tv_date, 3);
        sViewsWithIds.put(R.HealthIdRes.iv_close, 4);
        sViewsWithIds.put(R.HealthIdRes.tv_generate_which_plan, 5);
        sViewsWithIds.put(R.HealthIdRes.ll_option1, 6);
        sViewsWithIds.put(R.HealthIdRes.tv_option1, 7);
        sViewsWithIds.put(R.HealthIdRes.tv_option2, 8);
        sViewsWithIds.put(R.HealthIdRes.ll_option2, 9);
        sViewsWithIds.put(R.HealthIdRes.tv_option3, 10);
        sViewsWithIds.put(R.HealthIdRes.tv_option4, 11);
        sViewsWithIds.put(R.HealthIdRes.tv_confirm, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogAnyIngredientsAddRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogAnyIngredientsAddRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor, not slot order. For example, tv_confirm sits in
        // slot 12 but is the sixth view argument, bound to tvConfirm.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared first, so it carries no leftover tag when setRootTag runs.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer has already run by now, so this replaces the all-ones value
        // with 0x1 and requests the first rebind.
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
        // No variables exist, so every variableId is reported as set and the value is discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are tracked, so no observable change can ask for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to write to views. Only the pending state is reset, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
