/*
 * Flow: setVariable or setViewModel stores the model, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later takes and clears the bits under the lock and gives the list the model's
 * durationRepository as its adapter. The constructor maps five views, clears the tags of the root
 * and the list, and calls invalidateAll, so the first pass binds even before any model is set.
 */
package com.fenvatia.haoqing.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvatia.scale.R;

/**
 * Binds activity_select_app to a SelectAppViewModel: the list shows the model's SelectAppAdapter.
 * Dirty-flag bits: 0x1 viewModel, 0x2 invalidate-all.
 */
public class ActivitySelectAppBindingImpl extends ActivitySelectAppBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts.
        sIncludes = null;
        // Slot 0 is the tagged root and slot 1 the tagged list; the id-only views take slots 2 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.fl_bottom, 3);
        sViewsWithIds.put(R.id.tv_confirm, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySelectAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of views mapped: the two tagged ones and the three id-only ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySelectAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are read, so the local field count is 0.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.fenvatia.haoqing.ui.view.CustomTitleView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root and the list carried binding tags for mapBindings; they are reset to null once
        // mapped.
        this.mboundView0.setTag(null);
        this.recyclerview.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first executeBindings runs with no
        // model set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits; 0x2 is still inside the 0x3 mask that
                // executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit, from a model change or a full invalidation, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is "viewModel" in this module's property ids.
        if (5 == variableId) {
            setViewModel((com.fenvatia.haoqing.ui.activity.setting.smartlock.vm.SelectAppViewModel) variable);
        }
        else {
            // Any id other than 5 is left alone, and false tells the caller the variable is not
            // this binding's.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fenvatia.haoqing.ui.activity.setting.smartlock.vm.SelectAppViewModel ViewModel) {
        // The field is written outside the lock; only the dirty bits are guarded.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never dirties this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a change during binding sets fresh bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvatia.haoqing.ui.activity.setting.smartlock.vm.SelectAppViewModel viewModel = mViewModel;
        app.lockapp.adapter.SelectAppAdapter viewModelDurationRepository = null;

        // Either bit rebinds: 0x1 for a new model, 0x2 for invalidate-all.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.durationRepository
                    viewModelDurationRepository = viewModel.getDurationRepository();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model clears the adapter.
            this.recyclerview.setAdapter(viewModelDurationRepository);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
