/*
 * Implements the listener wiring through dirty bits in mDirtyFlags: bit 0x1 marks a listener
 * change and bit 0x2 a full refresh. setOnChecked and invalidateAll set a bit and request a
 * rebind. executeBindings later reads and clears the bits under the object lock, then installs the
 * current listener on the calorie-excess, custom and fasting-period switches. The constructor maps
 * the ten views of the layout by index and invalidates everything, so the first rebind always
 * runs.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvatia.scale.R;

public class LayoutSmartLockDisableSelectionBindingImpl extends LayoutSmartLockDisableSelectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the six text views are found by id. Indexes 0 to 3 (the root layout and the three
        // switches) are absent here, so mapBindings locates them by their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_calorie_excess_monitoring, 4);
        sViewsWithIds.put(R.id.tv_calorie_excess_monitoring_des, 5);
        sViewsWithIds.put(R.id.tv_fasting_period_monitoring, 6);
        sViewsWithIds.put(R.id.tv_fasting_period_monitoring_desc, 7);
        sViewsWithIds.put(R.id.tv_custom_monitoring, 8);
        sViewsWithIds.put(R.id.tv_custom_monitoring_desc, 9);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public LayoutSmartLockDisableSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, one slot for each index 0 to 9 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutSmartLockDisableSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not in field order: slot 1 is the calorie switch, slot 2 the fasting-period
        // switch and slot 3 the custom switch.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Switch) bindings[1]
            , (android.widget.Switch) bindings[3]
            , (android.widget.Switch) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // The tags were only needed to locate these four views, so they are cleared once mapping
        // is done. setRootTag then associates root with this binding.
        this.llDisableSelection.setTag(null);
        this.switchCalorieExcessMonitoring.setTag(null);
        this.switchCustomMonitoring.setTag(null);
        this.switchFastingPeriodMonitoring.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped. That loses nothing,
                // because 0x2 alone already passes the 0x3 test in executeBindings.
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
        // 3 is the variable id for onChecked, the same id passed to notifyPropertyChanged below.
        // Any other id is rejected by returning false.
        if (3 == variableId) {
            setOnChecked((android.widget.CompoundButton.OnCheckedChangeListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnChecked(@Nullable android.widget.CompoundButton.OnCheckedChangeListener OnChecked) {
        this.mOnChecked = OnChecked;
        synchronized(this) {
            // Set under the lock so it cannot interleave with executeBindings reading and clearing
            // the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count passed up is 0), so a field
        // change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step. A setOnChecked arriving during the update
        // therefore sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.widget.CompoundButton.OnCheckedChangeListener onChecked = mOnChecked;
        // Either bit triggers the update. After setOnChecked the flags are 0x1, and 0x1 & 0x3 = 1;
        // after invalidateAll they are 0x2, and 0x2 & 0x3 = 2. A null listener is applied as well,
        // which removes any previous one.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchCalorieExcessMonitoring, onChecked, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchCustomMonitoring, onChecked, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchFastingPeriodMonitoring, onChecked, (androidx.databinding.InverseBindingListener)null);
        }
    }
}
