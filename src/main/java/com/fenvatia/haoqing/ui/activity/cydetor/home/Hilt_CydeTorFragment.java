/*
 * Adds Hilt dependency injection to a presenter and view-binding fragment. On attach, the host
 * context is wrapped in a component context, and the concrete CydeTorFragment is injected through
 * CydeTorComponent once. getContext and the layout inflater both hand out wrapped contexts, so
 * lookups and inflated views can reach the fragment component. View models are built by the Hilt
 * default factory. The component manager is created lazily behind double-checked locking.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.haoqing.ui.base.IBasePresenter;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import hilt.Casts;
import hilt.Checks;
import hilt.ComponentManagerHolder;

public abstract class Hilt_CydeTorFragment<T extends IBasePresenter, VB extends ViewBinding> extends BaseMVPViewBindingFragment<T, VB> implements ComponentManagerHolder {
    private ContextWrapper componentContext;
    /**
     * When true, getContext keeps returning the wrapper even after super.getContext() has become
     * null.
     */
    private boolean contextFlag;
    /**
     * Volatile so that the unlocked first read in componentManager sees a fully built instance.
     */
    private volatile FragmentComponentManager componentManagerField;
    private final Object lock = new Object();
    private boolean injected = false;

    private void initComponentContext() {
        // Only the first call builds the wrapper. onAttach(Activity) compares later activities
        // against this first one to detect a reattach with a different host.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // Both onAttach overloads call inject. This flag makes only the first one reach the
        // component, so fields are injected once.
        if (!this.injected) {
            this.injected = true;
            ((CydeTorComponent) generatedComponent()).inject((CydeTorFragment) Casts.cast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // With the fix enabled and the fragment detached, this returns null like a plain Fragment
        // instead of the stale wrapper.
        if (super.getContext() == null && !this.contextFlag) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned onto a component-aware wrapper, so views inflated for this
        // fragment see the fragment component through their context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManagerField == null) {
            synchronized (this.lock) {
                // This is checked again under the lock because two threads may both have seen
                // null. Only the first creates the manager.
                if (this.componentManagerField == null) {
                    this.componentManagerField = createComponentManager();
                }
            }
        }
        return this.componentManagerField;
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean sameActivity = false;
        // This passes on first attach (no wrapper yet) or when the activity found in the existing
        // wrapper is the one now attaching. A different activity fails the check below.
        if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
            sameActivity = true;
        }
        Checks.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }
}
