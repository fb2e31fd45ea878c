/*
 * Adds Hilt injection and a component-bound context to a lazy-loading presenter fragment. On
 * attach, the host context is wrapped once and the fields are then injected once through
 * FollowFragmentComponent. getContext and onGetLayoutInflater hand out wrapped contexts, so
 * inflated views and context lookups go through the fragment's component. The component manager is
 * built lazily, behind a lock, on first request.
 */
package app.community.follow;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.ui.base.BasePresenter2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import app.base.lazy.LazyLoadFragment;

public abstract class HiltBaseFragment<T extends BasePresenter2,VB extends ViewBinding> extends LazyLoadFragment<T,VB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Volatile so the double-checked creation in componentManager publishes a fully built manager
     * to every thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * AndroidX's onAttach(Context) also calls onAttach(Activity), so both overloads run on one
     * attach; this flag limits injection to a single time.
     */
    public boolean injected = false;
    public ContextWrapper contextWrapper;
    // When true, getContext() skips the null check on the fragment's own context.
    public boolean disableGetContextFix = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Returns the component manager.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    // Creates the context wrapper on first use.
    public final void initContextWrapper() {
        // The wrapper is built once and kept, which is why onAttach(Activity) checks that a later
        // attach uses the same activity.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /** Injects the members of this fragment if this has not already occurred. */
    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((FollowFragmentComponent) generatedComponent()).injectFragment(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // A detached fragment reports null unless the fix flag is disabled, in which case it falls
        // through to the wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels are created through Hilt's fragment factory, with the default factory as the
        // fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The wrapper stays tied to the first activity, so attaching to a different activity fails
        // this check instead of using a stale context.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a component-bound context, so views inflated by this
        // fragment see that context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
