/*
 * Declares the data-binding type for the testactivity layout. It exposes the title TextView and a
 * bindable TestViewModel slot, and leaves setting the model to a subclass. Every inflate and bind
 * overload ends in a ViewDataBinding helper with R.layout.testactivity, and the shorter forms fill
 * in DataBindingUtil's default component.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.test.TestViewModel;

public abstract class TestactivityBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;

    /**
     * Written by the subclass setter and read by getTestViewModel; it stays null until a model is
     * set.
     */
    @Bindable
    protected TestViewModel mTestViewModel;

    protected TestactivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

    /**
     * TestactivityBindingImpl implements this by storing the model, marking it dirty and
     * requesting a rebind, so title updates on the next executeBindings.
     */
    public abstract void setTestViewModel(@Nullable TestViewModel testViewModel);

    @Nullable
    public TestViewModel getTestViewModel() {
        return mTestViewModel;
    }

    @NonNull
    public static TestactivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TestactivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument component overload, which passes a null root and false, so
        // the returned binding's root is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TestactivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id passed here decides which binding class inflateInternal builds; the type
        // argument only fixes the static return type.
        return ViewDataBinding.<TestactivityBinding>inflateInternal(inflater, R.layout.testactivity, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TestactivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TestactivityBinding>inflateInternal(inflater, R.layout.testactivity, null, false, component);
    }

    public static TestactivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TestactivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a general ViewDataBinding for the layout id; the cast holds only
        // when that layout maps to a subclass of this type.
        return (TestactivityBinding)bind(component, view, R.layout.testactivity);
    }
}
