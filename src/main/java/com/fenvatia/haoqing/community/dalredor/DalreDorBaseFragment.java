package com.fenvatia.haoqing.community.dalredor;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.Preconditions;

import app.base.ViewModelViewBindingFragment;

/**
 * Hilt base of {@link DalreDorFragment}: wraps the context and injects the fragment on attach.
 */
public abstract class DalreDorBaseFragment<VM extends ViewModel,
        VB extends ViewBinding> extends ViewModelViewBindingFragment<VM, VB>
        implements GeneratedComponentManagerHolder {
    // Context wrapper created from super.getContext() in initContext().
    public ContextWrapper componentContext;

    // Created lazily in componentManager() under componentLock.
    public volatile FragmentComponentManager cachedComponentManager;

    // When true, getContext() keeps returning the wrapper even if super.getContext() is null.
    public boolean disableGetContextFix = false;

    // An object used as a synchronization lock in componentManager().
    public final Object componentLock = new Object();

    // Whether or not injection of this Fragment has occurred.
    public boolean injected = false;

    /**
     * Creates the context wrapper once and reads the getContext fix flag.
     */
    private void initContext() {
        // The wrapper and the flag are set together, only once. Later calls keep the first
        // wrapper.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Creates (once) and returns the {@link FragmentComponentManager} used by this Fragment,
     * using double-checked locking.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        // The first check skips the lock once the manager exists. Because the field is volatile,
        // other threads see the fully built manager.
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    /**
     * Creates the {@link FragmentComponentManager} that holds the generated component.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /** Injects this fragment through the generated component, once. */
    public void injectFragment() {
        // The flag is set before injecting, so a repeated or nested call never injects twice.
        if (!injected) {
            injected = true;
            // Calling generatedComponent() creates the component manager on first use.
            DalreDorFragmentInjector injector = ((DalreDorFragmentInjector) generatedComponent());
            DalreDorFragment uncheckedFragment = UnsafeCasts.unsafeCast(this);
            injector.injectDalreDorFragment(uncheckedFragment);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Returns the wrapped context, or null while detached unless the getContext fix is disabled.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // This runs only after the null check, so in the default mode the wrapper is never built
        // from a null base context.
        initContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Default ViewModel creation goes through Hilt's factory, which wraps the fragment's usual
        // default factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // super.onAttach must run first so super.getContext() is set before initContext reads it.
        super.onAttach(context);
        initContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a wrapped context so views inflated here can reach the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        // Both onAttach overloads run on one attach. The injected flag keeps the second one from
        // injecting again.
        super.onAttach(activity);
        // A fragment re-attached to a different activity fails this check.
        boolean contextValid = componentContext == null
                || FragmentComponentManager.findActivity(componentContext) == activity;
        Preconditions.checkState(
                contextValid,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");

        // Runs after the check so an invalid re-attach fails before anything is injected.
        initContext();
        injectFragment();
    }
}
