/*
 * Wires the skin center layout to SkinLaunchListViewModel. The view model's repository becomes the
 * RecyclerView adapter, and its visibility LiveData drives the visibility of both the RecyclerView
 * and the new-arrival calendar text. mDirtyFlags tracks three bits: launchingVisible, viewModel
 * and full invalidate. setViewModel, the LiveData change callback and invalidateAll set these bits
 * and request a rebind. executeBindings later clears the flags and applies only the blocks whose
 * mask matches. The LiveData is registered as local field 0, so swapping the view model moves the
 * observer to the new model's LiveData.
 */
package com.fenvatia.haoqing.skin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvatia.haoqing.skin.BR;
import com.fenvatia.scale.R;

import adapter.NewArrivalAdapter;

import app.statestore.SkinLaunchListViewModel;

public class ActivityThemeSkinCenterBindingImpl extends ActivityThemeSkinCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps view ids to slots in the bindings array. Slots 0 to 2 (the root, recyclerview and
        // the calendar text) are absent here because those views are found through their binding
        // tags, which the constructor then clears.
        sViewsWithIds.put(R.id.title_view, 3);
        sViewsWithIds.put(R.id.scrollview, 4);
        sViewsWithIds.put(R.id.tv_theme_skin_recommend, 5);
        sViewsWithIds.put(R.id.tabLayout, 6);
        sViewsWithIds.put(R.id.container, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityThemeSkinCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills 8 slots: the three tag-found views plus the
        // five id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityThemeSkinCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that launchingVisible uses.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (com.fenvatia.haoqing.ui.view.CustomTitleView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerview.setTag(null);
        this.tvNewArrivalCalendar.setTag(null);
        // Records this binding on the root, so a later bind on the same view can find it again.
        setRootTag(root);
        // Sets the full-invalidate bit, so the first pass applies both the visibility and the
        // adapter bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks that executeBindings tests (0x7 and 0x6), so every
                // binding block runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is known here. Any other id returns false, so the caller can tell
        // the value was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((SkinLaunchListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SkinLaunchListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls in both 0x7 and 0x6, so a new model refreshes both the visibility and
            // the adapter.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding first, then schedules the rebind instead of running
        // it now.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the launchingVisible LiveData that executeBindings registers.
                return onChangeViewModelLaunchingVisible((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLaunchingVisible(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLaunchingVisible, int fieldId) {
        // LiveData changes arrive as BR._all. That sets only 0x1, which reruns the visibility
        // block (mask 0x7) but not the adapter block (mask 0x6).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock keeps any request made during this
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SkinLaunchListViewModel viewModel = mViewModel;
        int viewModelLaunchingVisibleGet = 0;
        NewArrivalAdapter viewModelRepository = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelLaunchingVisible = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.launchingVisible
                    viewModelLaunchingVisible = viewModel.getVisibilityLiveData();
                }
                // Also called when the LiveData is null, which drops the observer on the previous
                // model's LiveData.
                updateLiveDataRegistration(0, viewModelLaunchingVisible);


                // safeUnbox turns a missing value into 0, which is View.VISIBLE. Both views
                // therefore stay shown until the LiveData holds a value.
                if (viewModelLaunchingVisible != null) {
                    // read viewModel.launchingVisible.getValue()
                    viewModelLaunchingVisibleGet = ViewDataBinding.safeUnbox(viewModelLaunchingVisible.getValue());
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.repository
                    viewModelRepository = viewModel.getRepository();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The same integer goes straight to setVisibility on both views, so it must be
            // VISIBLE, INVISIBLE or GONE.
            this.recyclerview.setVisibility(viewModelLaunchingVisibleGet);
            this.tvNewArrivalCalendar.setVisibility(viewModelLaunchingVisibleGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null view model, the adapter is set to null and the list shows nothing.
            this.recyclerview.setAdapter(viewModelRepository);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.launchingVisible
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
