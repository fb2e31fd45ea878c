/*
 * Binds the generate-dish dialog's views without any data variables. The static ID table gives
 * each view ID a slot, mapBindings fills a 13-slot array from the inflated tree, and the private
 * constructor hands those slots to the base class in its parameter order. The dirty-flag methods
 * only record that a rebind is pending, and executeBindings clears that record because there is
 * nothing to bind.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvatia.haoqing.health.R;

/**
 * The concrete binding of dialog_any_ingredients_generate_dish, written in the form the DataBinding
 * compiler gives (DataBinderMapperImpl creates it). The layout declares no variables; the root is
 * content_view (slot 0), the other twelve IDs fill slots 1 to 12.
 */
public class DialogAnyIngredientsGenerateDishBindingImpl extends DialogAnyIngredientsGenerateDishBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view IDs and values are indexes into the bindings array that mapBindings
        // returns.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.HealthIdRes.iv_ai_suggests_recipes_bg, 1);
        sViewsWithIds.put(R.HealthIdRes.iv_close, 2);
        sViewsWithIds.put(R.HealthIdRes.tv_ai_suggests_recipes_title, 3);
        sViewsWithIds.put(R.HealthIdRes.tv_trials_left, 4);
        sViewsWithIds.put(R.HealthIdRes.cl_input_content, 5);
        sViewsWithIds.put(R.HealthIdRes.gradient_border, 6);
        sViewsWithIds.put(R.HealthIdRes.et_input, 7);
        sViewsWithIds.put(R.HealthIdRes.tv_count, 8);
        sViewsWithIds.put(R.HealthIdRes.cl_photo_recognition, 9);
        sViewsWithIds.put(R.HealthIdRes.iv_photo_recognition, 10);
        sViewsWithIds.put(R.HealthIdRes.gradient_text, 11);
        sViewsWithIds.put(R.HealthIdRes.tv_generate_now, 12);
    }

    public DialogAnyIngredientsGenerateDishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root slot 0 plus the twelve ID slots; adding an ID to the table means raising
        // this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogAnyIngredientsGenerateDishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the number of observable local fields. The casts follow the base constructor's
        // parameter order, not slot order, so slot 5 (cl_input_content) comes first and the root,
        // slot 0, comes third.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[7]
            , (com.fenvatia.haoqing.ui.view.GradientBorderView) bindings[6]
            , (com.fenvatia.haoqing.ui.view.GradientTextView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag the layout put on the root; setRootTag then records this binding on the
        // root view.
        this.contentView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so a first executeBindings pass is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, the single bit 0x1 stands for everything needing a rebind.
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
            // Returns true for any variableId and stores nothing, since the layout declares no
            // variables.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; hasPendingBindings then reports false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
