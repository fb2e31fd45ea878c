/*
 * Drives the smart-lock dialog from a SmartLockViewModel through a bit mask of dirty flags.
 * Setting the model, a LiveData change reported to onFieldChange, or invalidateAll sets a bit and
 * requests a rebind. executeBindings later takes and clears the mask under the lock, recomputes
 * only the expressions whose bits are set, and pushes the results into the views. It observes two
 * LiveData values from the model, the locked-app list and the permission flag. From them it shows
 * either an app count or a not-set message, an authorized or unauthorized label, and an icon that
 * hides once permission is granted. The two included layouts are invalidated, bound and given the
 * lifecycle owner together with this binding.
 */
package com.fenvatia.haoqing.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvatia.scale.R;

/**
 * Mask bits 0x1 to 0x20 mean, in order: the disable-selection include, the locked-app list, the
 * permission flag, the authorization-tips include, the view model, and a full invalidation.
 */
public class DialogSmartLockBindingImpl extends DialogSmartLockBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots hold every bound view and include; both includes sit under the view in
        // slot 1, and their bindings go into slots 6 and 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"layout_smart_lock_authorization_tips", "layout_smart_lock_disable_selection"},
            new int[] {6, 7},
            new int[] {R.layout.layout_smart_lock_authorization_tips,
                R.layout.layout_smart_lock_disable_selection});
        // Views that have an id but no expression are placed in slots 8 to 13, so the constructor
        // can pick them out of the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_smart_lock, 8);
        sViewsWithIds.put(R.id.iv_smart_lock_top, 9);
        sViewsWithIds.put(R.id.iv_smart_lock, 10);
        sViewsWithIds.put(R.id.view_divider, 11);
        sViewsWithIds.put(R.id.ll_system_permission_settings, 12);
        sViewsWithIds.put(R.id.ll_disable_app, 13);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public DialogSmartLockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 14-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogSmartLockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable fields and matches ids 0 to 3 in onFieldChange;
        // slot 0 is the NestedScrollView root and slot 5 the RecyclerView.
        super(bindingComponent, root, 4
            , (com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (com.fenvatia.haoqing.app.databinding.LayoutSmartLockAuthorizationTipsBinding) bindings[6]
            , (com.fenvatia.haoqing.app.databinding.LayoutSmartLockDisableSelectionBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.view.View) bindings[11]
            );
        // Bound views carry layout tags that are only needed during mapping; clearing them frees
        // each view's tag for other use.
        this.clSmartLock.setTag(null);
        // Registering the includes as contained bindings ties their rebinding to this binding's
        // own.
        setContainedBinding(this.layoutAuthorizationTips);
        setContainedBinding(this.layoutDisableSelection);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerview.setTag(null);
        setRootTag(root);
        // This replaces the initial all-ones mask with 0x20 and still forces a full first pass,
        // because every mask tested in executeBindings includes that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because a full invalidation makes any finer
                // bits redundant.
                mDirtyFlags = 0x20L;
        }
        layoutAuthorizationTips.invalidateAll();
        layoutDisableSelection.invalidateAll();
        // requestRebind schedules executeBindings instead of running it at once, so several
        // changes in a row lead to a single pass.
        requestRebind();
    }

    /**
     * Reports pending work if this binding's own mask is non-zero or if either include still has
     * bindings pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutAuthorizationTips.hasPendingBindings()) {
            return true;
        }
        if (layoutDisableSelection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the variable id this binding uses for the view model; any other id is ignored and
        // reported as not set by returning false.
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 reruns the adapter, list and permission expressions on the next pass.
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners of the @Bindable model property, under the same id 5, that it has
        // changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both includes get the same owner, so their LiveData observation follows the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        layoutAuthorizationTips.setLifecycleOwner(lifecycleOwner);
        layoutDisableSelection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 3 are the includes, 1 is the locked-app LiveData and 2 the permission
        // LiveData; an unknown id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutDisableSelection((com.fenvatia.haoqing.app.databinding.LayoutSmartLockDisableSelectionBinding) object, fieldId);
            case 1 :
                return onChangeViewModelLockedApps((androidx.lifecycle.MutableLiveData<java.util.List<com.fenvatia.haoqing.ui.activity.setting.smartlock.domain.LockedAppInfo>>) object, fieldId);
            case 2 :
                return onChangeViewModelHasSystemPermissionSet((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeLayoutAuthorizationTips((com.fenvatia.haoqing.app.databinding.LayoutSmartLockAuthorizationTipsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutDisableSelection(com.fenvatia.haoqing.app.databinding.LayoutSmartLockDisableSelectionBinding LayoutDisableSelection, int fieldId) {
        // Field id 0 means the whole object changed; returning true asks the base class to
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLockedApps(androidx.lifecycle.MutableLiveData<java.util.List<com.fenvatia.haoqing.ui.activity.setting.smartlock.domain.LockedAppInfo>> ViewModelLockedApps, int fieldId) {
        // Sets bit 0x2, so the list-derived text is recomputed on the next pass along with
        // anything else already dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasSystemPermissionSet(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasSystemPermissionSet, int fieldId) {
        // Bit 0x4 recomputes the permission label and the icon's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutAuthorizationTips(com.fenvatia.haoqing.app.databinding.LayoutSmartLockAuthorizationTipsBinding LayoutAuthorizationTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and cleared under the lock, so changes that arrive during the pass
        // set fresh bits and trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLockedAppsValueGetStringMboundView4ResourcesAndroidXDatabindingViewDataBindingSafeUnboxViewModelLockedAppsValue = null;
        int viewModelLockedAppsValueSize = 0;
        int viewModelHasSystemPermissionSetValueViewGONEViewVISIBLE = 0;
        com.fenvatia.haoqing.ui.activity.setting.smartlock.vm.SmartLockViewModel viewModel = mViewModel;
        app.lockapp.adapter.LockedAppAdapter viewModelDurationRepository = null;
        java.util.List<com.fenvatia.haoqing.ui.activity.setting.smartlock.domain.LockedAppInfo> viewModelLockedAppsValue = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxViewModelLockedAppsValue = false;
        java.lang.String viewModelHasSystemPermissionSetValueViewMboundView2ResourcesGetStringViewModelHasSystemPermissionSetValueR_string_smart_lock_authorized_R_string_smart_lock_unauthorized = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.fenvatia.haoqing.ui.activity.setting.smartlock.domain.LockedAppInfo>> viewModelLockedApps = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHasSystemPermissionSet = null;
        java.lang.Boolean viewModelHasSystemPermissionSetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasSystemPermissionSetValue = false;

        // 0x36 covers the model, both LiveData sources and a full invalidation; a pass dirtied
        // only by the includes skips this whole section.
        if ((dirtyFlags & 0x36L) != 0) {

            // The adapter is read only when the model itself changes or on a full pass, not on
            // every list update.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.durationRepository
                        viewModelDurationRepository = viewModel.getDurationRepository();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lockedApps
                        viewModelLockedApps = viewModel.getLockedApps();
                    }
                    // Re-registering on each pass moves the observer to the current LiveData, or
                    // removes it when that is null, so later list changes arrive as local field 1.
                    updateLiveDataRegistration(1, viewModelLockedApps);


                    if (viewModelLockedApps != null) {
                        // read viewModel.lockedApps.getValue()
                        viewModelLockedAppsValue = viewModelLockedApps.getValue();
                    }


                    // A null model, LiveData or list leaves the size at 0, which leads to the
                    // not-set text.
                    if (viewModelLockedAppsValue != null) {
                        // read viewModel.lockedApps.getValue().size()
                        viewModelLockedAppsValueSize = viewModelLockedAppsValue.size();
                    }


                    // read viewModel.lockedApps.getValue().size() > 0
                    androidXDatabindingViewDataBindingSafeUnboxViewModelLockedAppsValue = (viewModelLockedAppsValueSize) > (0);
                // Bits 0x400 and 0x800 exist only in this local copy and record which list-text
                // branch applies; 0x800 means the list is non-empty.
                if((dirtyFlags & 0x32L) != 0) {
                    if(androidXDatabindingViewDataBindingSafeUnboxViewModelLockedAppsValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasSystemPermissionSet
                        viewModelHasSystemPermissionSet = viewModel.getPermissionGranted();
                    }
                    // Same re-registration as for the list, here for the permission LiveData under
                    // local field 2.
                    updateLiveDataRegistration(2, viewModelHasSystemPermissionSet);


                    if (viewModelHasSystemPermissionSet != null) {
                        // read viewModel.hasSystemPermissionSet.getValue()
                        viewModelHasSystemPermissionSetValue = viewModelHasSystemPermissionSet.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasSystemPermissionSet.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHasSystemPermissionSetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasSystemPermissionSetValue);
                // safeUnbox maps a null Boolean to false, so a missing value counts as not
                // granted; 0x280 or 0x140 records the branch for this pass only.
                if((dirtyFlags & 0x34L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelHasSystemPermissionSetValue) {
                            dirtyFlags |= 0x280L;
                    }
                    else {
                            dirtyFlags |= 0x140L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasSystemPermissionSet.getValue()) ? R.string.smart_lock_authorized : R.string.smart_lock_unauthorized
                    viewModelHasSystemPermissionSetValueViewMboundView2ResourcesGetStringViewModelHasSystemPermissionSetValueR_string_smart_lock_authorized_R_string_smart_lock_unauthorized = ((androidxDatabindingViewDataBindingSafeUnboxViewModelHasSystemPermissionSetValue) ? (mboundView2.getResources().getString(R.string.smart_lock_authorized)) : (mboundView2.getResources().getString(R.string.smart_lock_unauthorized)));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasSystemPermissionSet.getValue()) ? View.GONE : View.VISIBLE
                    viewModelHasSystemPermissionSetValueViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelHasSystemPermissionSetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // The count string is formatted only on the non-empty branch; for a list of 3 items, 3 is
        // passed as the format argument.
        if ((dirtyFlags & 0x800L) != 0) {

                // read R.string.smart_lock_select_apps_count
                viewModelLockedAppsValueGetStringMboundView4ResourcesAndroidXDatabindingViewDataBindingSafeUnboxViewModelLockedAppsValue = mboundView4.getResources().getString(R.string.smart_lock_select_apps_count, viewModelLockedAppsValueSize);
        }

        // Chooses between the formatted count and the not-set text; a size of 0 gives
        // smart_lock_not_set.
        if ((dirtyFlags & 0x32L) != 0) {
                if(androidXDatabindingViewDataBindingSafeUnboxViewModelLockedAppsValue) {
                    viewModelLockedAppsValueGetStringMboundView4ResourcesAndroidXDatabindingViewDataBindingSafeUnboxViewModelLockedAppsValue = viewModelLockedAppsValueGetStringMboundView4ResourcesAndroidXDatabindingViewDataBindingSafeUnboxViewModelLockedAppsValue;
                }
                else {
                    viewModelLockedAppsValueGetStringMboundView4ResourcesAndroidXDatabindingViewDataBindingSafeUnboxViewModelLockedAppsValue = mboundView4.getResources().getString(R.string.smart_lock_not_set);
                }
        }
        // When granted, the label shows the authorized text and the image in slot 3 is GONE; when
        // not granted or null, it shows the unauthorized text and the image is VISIBLE.
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelHasSystemPermissionSetValueViewMboundView2ResourcesGetStringViewModelHasSystemPermissionSetValueR_string_smart_lock_authorized_R_string_smart_lock_unauthorized);
            this.mboundView3.setVisibility(viewModelHasSystemPermissionSetValueViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelLockedAppsValueGetStringMboundView4ResourcesAndroidXDatabindingViewDataBindingSafeUnboxViewModelLockedAppsValue);
        }
        // The adapter is whatever getDurationRepository returns; a null model leaves it null and
        // clears the adapter.
        if ((dirtyFlags & 0x30L) != 0) {
            this.recyclerview.setAdapter(viewModelDurationRepository);
        }
        // The included layouts are bound last, after this binding's own views have been updated.
        executeBindingsOn(layoutAuthorizationTips);
        executeBindingsOn(layoutDisableSelection);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
