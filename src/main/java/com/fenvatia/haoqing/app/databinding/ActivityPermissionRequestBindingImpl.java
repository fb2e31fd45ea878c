/*
 * Implements the permission request binding by mapping the inflated view tree into fixed array
 * slots. It then pushes two ObservableBoolean values from PermissionStateViewModel into state
 * texts and icon visibility. A long bit mask records what changed: 0x1 the usage observable, 0x2
 * the app-layer observable, 0x4 the view model and 0x8 a full invalidation. setViewModel,
 * onFieldChange and invalidateAll set bits and request a rebind; executeBindings later takes and
 * clears the mask under the lock and refreshes only the rows whose bits are set. Local field ids 0
 * and 1 tie the change callbacks to the registrations made during binding.
 */
package com.fenvatia.haoqing.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.setting.smartlock.vm.PermissionStateViewModel;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public class ActivityPermissionRequestBindingImpl extends ActivityPermissionRequestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get slots 7 to 11 of the bindings array;
        // slots 0 to 6 hold the views mapBindings finds by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 7);
        sViewsWithIds.put(R.id.iv_permission_request, 8);
        sViewsWithIds.put(R.id.tv_permission_request, 9);
        sViewsWithIds.put(R.id.ll_permission_app_layer, 10);
        sViewsWithIds.put(R.id.ll_permission_usage, 11);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @Nullable
    private final LayoutSmartLockPermissionRequestTipsBinding mboundView11;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final ImageView mboundView5;

    public ActivityPermissionRequestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 12-slot array, indexed as set up in the static
        // block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityPermissionRequestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of local observable fields, matching the two ids handled in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (CustomTitleView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each tagged view has its tag reset to null once it has been captured from the array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // the tips layout is optional in this layout variant
        Object tipsView = bindings[6];
        // bind wraps the included view in its own binding, and an empty slot leaves the field
        // null.
        this.mboundView11 = tipsView != null ? LayoutSmartLockPermissionRequestTipsBinding.bind((View) tipsView) : null;
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvPermissionRequestAppLayer.setTag(null);
        // Stores this binding on the root view so later binding lookups on that view can find it.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, since 0x8 alone already passes both refresh checks in
                // executeBindings: 0x8 is in both 0xd and 0xe.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed, including bits left from the field's
            // all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            setViewModel((PermissionStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PermissionStateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new model changes the source of both observables, so its bit 0x4 lies in both the
            // 0xd and 0xe masks.
            mDirtyFlags |= 0x4L;
        }
        // Tells property listeners of this binding that variable 5 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the slots passed to updateRegistration in executeBindings; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasUsagePermission((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelHasAppLayerPermission((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasUsagePermission(ObservableBoolean ViewModelHasUsagePermission, int fieldId) {
        // 0 stands for a change of the whole observable
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the framework to schedule a rebind.
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasAppLayerPermission(ObservableBoolean ViewModelHasAppLayerPermission, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is read only through the 0xe mask, so only the app-layer text and
                    // icon are refreshed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the mask in one locked step means a change that arrives during
            // binding sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PermissionStateViewModel viewModel = mViewModel;
        ObservableBoolean viewModelHasAppLayerPermission = null;
        String appLayerStateText = null;
        int appLayerIconVisibility = 0;
        int usageIconVisibility;
        String usageStateText;

        // 0xf covers all four bits; if none is set, no view is touched.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is usage 0x1, model 0x4 and full 0x8, so a change only in the app-layer
            // observable (0x2) skips this block.
            long usageDirty = dirtyFlags & 0xdL;
            if (usageDirty != 0) {
                ObservableBoolean viewModelHasUsagePermission;
                if (viewModel != null) {
                    viewModelHasUsagePermission = viewModel.getUsageEnabled();
                } else {
                    viewModelHasUsagePermission = null;
                }
                // Points slot 0 at the current observable; with no model it passes null, which
                // drops the old registration so a stale observable is not watched.
                updateRegistration(0, viewModelHasUsagePermission);
                boolean hasUsagePermission;
                if (viewModelHasUsagePermission != null) {
                    hasUsagePermission = viewModelHasUsagePermission.get();
                } else {
                    // With no model or no observable, the permission counts as not granted.
                    hasUsagePermission = false;
                }
                if (usageDirty != 0) {
                    dirtyFlags |= hasUsagePermission ? 0x820L : 0x410L;
                }
                // Example: granted gives GONE for the icon and the enabled string; not granted
                // gives VISIBLE and the not-enabled string.
                usageIconVisibility = hasUsagePermission ? View.GONE : View.VISIBLE;
                usageStateText = hasUsagePermission
                        ? mboundView4.getResources().getString(R.string.smart_lock_permission_request_enabled)
                        : mboundView4.getResources().getString(R.string.smart_lock_permission_request_not_enabled);
            } else {
                usageStateText = null;
                usageIconVisibility = 0;
            }
            long appLayerDirty = dirtyFlags & 0xeL;
            if (appLayerDirty != 0) {
                // viewModelHasAppLayerPermission keeps its null start value when there is no
                // model.
                if (viewModel != null) {
                    viewModelHasAppLayerPermission = viewModel.getServiceEnabled();
                }
                updateRegistration(1, viewModelHasAppLayerPermission);
                boolean hasAppLayerPermission;
                if (viewModelHasAppLayerPermission != null) {
                    hasAppLayerPermission = viewModelHasAppLayerPermission.get();
                } else {
                    hasAppLayerPermission = false;
                }
                if (appLayerDirty != 0) {
                    dirtyFlags |= hasAppLayerPermission ? 0x280L : 0x140L;
                }
                // Without the permission, visibility stays at its initial 0, which equals
                // View.VISIBLE.
                if (hasAppLayerPermission) {
                    appLayerIconVisibility = View.GONE;
                }
                appLayerStateText = hasAppLayerPermission
                        ? tvPermissionRequestAppLayer.getResources().getString(R.string.smart_lock_permission_request_enabled)
                        : tvPermissionRequestAppLayer.getResources().getString(R.string.smart_lock_permission_request_not_enabled);
            }
        } else {
            usageStateText = null;
            usageIconVisibility = 0;
        }
            // Views are written only when their own mask matches, so the default nulls and zeros
            // above never reach a row that was not dirty.
            if ((dirtyFlags & 0xeL) != 0) {
                this.mboundView3.setVisibility(appLayerIconVisibility);
                TextViewBindingAdapter.setText(this.tvPermissionRequestAppLayer, appLayerStateText);
            }
            if ((dirtyFlags & 0xdL) != 0) {
                TextViewBindingAdapter.setText(this.mboundView4, usageStateText);
                this.mboundView5.setVisibility(usageIconVisibility);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
