/*
 * Base fragment for a lazily loaded, view-bound page that sets up Hilt injection itself instead of
 * through a generated base class. Attaching builds a context wrapper from the host context and
 * then injects BBSHomeFragment exactly once. That injection uses a FragmentComponentManager
 * created on first use under a lock. Context lookups, layout inflation and default ViewModel
 * creation are redirected through Hilt so that they see this fragment's component.
 */
package community.ui2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.lazy.LazyLoadFragment;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltViewBindingFragment<T extends BasePresenter2, VB extends ViewBinding> extends LazyLoadFragment<T, VB> implements GeneratedComponentManagerHolder {
    /**
     * Set once on first attach or getContext call; nothing here resets it.
     */
    public ContextWrapper contextWrapper;
    /**
     * Records Hilt's getContext fix flag at the moment the wrapper is built. When true, getContext
     * still hands out the wrapper after the base context is gone.
     */
    public boolean contextAvailable = false;

    /**
     * Volatile, paired with componentLock, so readers outside the lock never see a
     * half-constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Guards inject so that the dependencies are delivered only once, even though two onAttach
     * paths call it.
     */
    public boolean injected = false;


    /**
     * Skipped when the wrapper already exists, so the wrapper and the flag are always taken from
     * the same base context.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }


    @Override
    public final FragmentComponentManager componentManager() {
        // The second null check inside the lock stops two racing threads from creating two
        // managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }


    /**
     * Override point for supplying a different manager; componentManager calls it at most once.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }


    public void inject() {
        if (!injected) {
            // Marked before the call, so a nested or repeated attach cannot inject twice.
            injected = true;
            ((BBSHomeFragmentInjector) generatedComponent())
                    .injectBBSHomeFragment((BBSHomeFragment) UnsafeCasts.unsafeCast(this));
        }
    }


    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only when the base context is null and the fix flag was not recorded as
        // disabled. Otherwise it builds the wrapper if needed and returns it.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so ViewModels annotated for Hilt are built from the component
        // and all others come from the default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a wrapper around the inflater's context, which also resolves to
        // this fragment's component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Make sure inject() is called as early as possible in lifecycle.
    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Fails with IllegalStateException if the fragment is attached again to a different
        // activity after its wrapper was built. This keeps the wrapper and the injected state
        // bound to a single activity.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        ensureContext();
        inject();
    }
}
