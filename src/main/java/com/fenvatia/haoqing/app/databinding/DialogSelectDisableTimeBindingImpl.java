/*
 * Builds the concrete binding for dialog_select_disable_time by mapping the root and seven id'd
 * views into an array and passing them to the parent. setViewModel only stores the model, and
 * executeBindings only clears the dirty flags, so no view is written by a binding pass.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvatia.scale.R;

public class DialogSelectDisableTimeBindingImpl extends DialogSelectDisableTimeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so these ids take slots 1 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_cancel, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_confirm, 3);
        sViewsWithIds.put(R.id.underline, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.startTimePicker, 6);
        sViewsWithIds.put(R.id.endTimePicker, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    public DialogSelectDisableTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots, one for the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogSelectDisableTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: divider comes from slot 5
        // and endTimePicker from slot 7 because of the puts above. The 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (com.fenvatia.haoqing.ui.activity.setting.smartlock.DisableTImePickerView) bindings[7]
            , (com.fenvatia.haoqing.ui.activity.setting.smartlock.DisableTImePickerView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        // Stores this binding on the root so the view can be mapped back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks a pending pass, and executeBindings resets it to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag counts as pending, so this is true from construction until the
            // first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is accepted and routed to setViewModel, and every other id returns false. A
        // non-null object of another type makes the cast throw ClassCastException.
        if (5 == variableId) {
            setViewModel((com.fenvatia.haoqing.ui.activity.setting.smartlock.vm.SmartLockViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.fenvatia.haoqing.ui.activity.setting.smartlock.vm.SmartLockViewModel ViewModel) {
        // Only stores the model; no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, since no observable fields are registered.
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
