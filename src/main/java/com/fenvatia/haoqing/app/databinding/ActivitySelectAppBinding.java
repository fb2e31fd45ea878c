/*
 * Declares the data-binding handle for the app selection screen. It holds final references to the
 * bottom FrameLayout, the RecyclerView, the title bar and the confirm text, plus a bindable
 * SelectAppViewModel slot. Every static inflate and bind path goes through ViewDataBinding with
 * the activity_select_app layout, and the overloads without a component fill in DataBindingUtil's
 * default. setViewModel is left to a subclass, which writes the field that getViewModel returns.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.app.R;
import com.fenvatia.haoqing.ui.activity.setting.smartlock.vm.SelectAppViewModel;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public abstract class ActivitySelectAppBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flBottom;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final CustomTitleView titleView;
    @NonNull
    public final TextView tvConfirm;

    /**
     * Null until a subclass's setViewModel runs.
     */
    @Bindable
    protected SelectAppViewModel mViewModel;

    /**
     * Callers pass views already located in the inflated tree; the constructor only stores them
     * after the base class is set up.
     */
    public ActivitySelectAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flBottom, RecyclerView recyclerview, CustomTitleView titleView, TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flBottom = flBottom;
        this.recyclerview = recyclerview;
        this.titleView = titleView;
        this.tvConfirm = tvConfirm;
    }

    public abstract void setViewModel(@Nullable SelectAppViewModel viewModel);

    @Nullable
    public SelectAppViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySelectAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectAppBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container's layout params are applied and nothing is
        // attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from activity_select_app instead of inflating a new one.
     */
    public static ActivitySelectAppBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySelectAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The generic type argument fixes the return type, so the layout id given must be one
        // whose binding is of this class.
        return ViewDataBinding.<ActivitySelectAppBinding>inflateInternal(inflater, R.layout.activity_select_app, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySelectAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySelectAppBinding>inflateInternal(inflater, R.layout.activity_select_app, null, false, component);
    }

    @Deprecated
    public static ActivitySelectAppBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view by layout id instead of inflating; the component may be null.
        return (ActivitySelectAppBinding)ViewDataBinding.bind(component, view, R.layout.activity_select_app);
    }
}
