/*
 * Declares the guide layout's start view and its bindable click listener, and gives static inflate
 * and bind factories that go through the data-binding library's default component to get an
 * ActivityGuideBinding for activity_guide.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvatia.scale.R;

/**
 * Data-binding base for activity_guide: the start view and the click listener the layout hands
 * to it. The concrete subclass does the wiring.
 */
public abstract class ActivityGuideBinding extends ViewDataBinding {
    @NonNull
    public final View ivStart;

    /**
     * Written only through the subclass's setClickListener, which also marks the binding dirty so
     * the start view picks the listener up on the next pass.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    protected ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View ivStart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivStart = ivStart;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the returned binding's root is not yet in any view tree.
        return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGuideBinding bind(@NonNull View view) {
        return (ActivityGuideBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_guide);
    }
}
