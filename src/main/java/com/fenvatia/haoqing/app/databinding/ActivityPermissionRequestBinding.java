/*
 * Declares the typed data-binding handle for the permission request screen. It holds final
 * references to the layout's image, two row containers, title bar and two text views, plus a
 * bindable PermissionStateViewModel slot. Every static inflate and bind entry point ends in
 * ViewDataBinding's inflateInternal or bind with the activity_permission_request layout id, and
 * the result is cast to this type. The non-deprecated overloads fill in DataBindingUtil's default
 * component. A subclass implements setViewModel, and getViewModel reads back the field that
 * subclass writes.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvatia.haoqing.app.R;
import com.fenvatia.haoqing.ui.activity.setting.smartlock.vm.PermissionStateViewModel;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public abstract class ActivityPermissionRequestBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPermissionRequest;
    @NonNull
    public final LinearLayout llPermissionAppLayer;
    @NonNull
    public final LinearLayout llPermissionUsage;
    @NonNull
    public final CustomTitleView titleView;
    @NonNull
    public final TextView tvPermissionRequest;
    @NonNull
    public final TextView tvPermissionRequestAppLayer;

    /**
     * Written by the subclass's setViewModel and null until a model is set, so getViewModel
     * returns null before that.
     */
    @Bindable
    protected PermissionStateViewModel mViewModel;

    /**
     * The int passed to ViewDataBinding is the number of observable fields this binding may track.
     * The view arguments are supplied by the subclass after it has mapped the inflated tree.
     */
    public ActivityPermissionRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivPermissionRequest, LinearLayout llPermissionAppLayer, LinearLayout llPermissionUsage,
            CustomTitleView titleView, TextView tvPermissionRequest, TextView tvPermissionRequestAppLayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPermissionRequest = ivPermissionRequest;
        this.llPermissionAppLayer = llPermissionAppLayer;
        this.llPermissionUsage = llPermissionUsage;
        this.titleView = titleView;
        this.tvPermissionRequest = tvPermissionRequest;
        this.tvPermissionRequestAppLayer = tvPermissionRequestAppLayer;
    }

    /**
     * Abstract so the subclass can mark its bindings dirty and schedule a rebind when the model
     * changes; null is accepted.
     */
    public abstract void setViewModel(@Nullable PermissionStateViewModel viewModel);

    @Nullable
    public PermissionStateViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityPermissionRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with the default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPermissionRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated view instead of inflating; the view is expected to come from the
     * activity_permission_request layout.
     */
    public static ActivityPermissionRequestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPermissionRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by resource id and returns the binding created for
        // it; attachToRoot has the usual LayoutInflater meaning.
        return ViewDataBinding.<ActivityPermissionRequestBinding>inflateInternal(inflater, R.layout.activity_permission_request, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityPermissionRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached.
        return ViewDataBinding.<ActivityPermissionRequestBinding>inflateInternal(inflater, R.layout.activity_permission_request, null, false, component);
    }

    @Deprecated
    public static ActivityPermissionRequestBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPermissionRequestBinding)ViewDataBinding.bind(component, view, R.layout.activity_permission_request);
    }
}
