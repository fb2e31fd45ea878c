/*
 * Base fragment that does Hilt's fragment wiring by hand for a LazyLoadFragment with a presenter
 * and a view binding. On attach it first wraps the host context in a Hilt context wrapper. It then
 * injects the concrete ActivitiesFragment once, through the component it gets from a lazily built
 * FragmentComponentManager. getContext, the layout inflater and the default ViewModel factory all
 * go through Hilt, so views and ViewModels reach this fragment's bindings. Both onAttach overloads
 * keep the same order: ensureContext, then inject.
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

public abstract class HiltFragment<T extends BasePresenter2, VB extends ViewBinding> extends LazyLoadFragment<T,VB> implements GeneratedComponentManagerHolder {
    /**
     * Built once by ensureContext from the base context and never cleared here, so it stays tied
     * to the first attach.
     */
    public ContextWrapper contextWrapper;
    /**
     * True only after ensureContext has run, and only when Hilt's getContext fix flag is disabled.
     * In that case getContext keeps returning the wrapper even after the base context has become
     * null.
     */
    public boolean contextAvailable = false;

    /**
     * Volatile so that the double-checked lock in componentManager publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Set before injecting, so a repeated onAttach, or the other onAttach overload, skips
     * injection.
     */
    public boolean injected = false;

    
    /**
     * Does nothing once a wrapper exists, so the flag is read only once, from the same base
     * context the wrapper was built from.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    
    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the unlocked check keeps the usual path free of the lock, and
        // the locked check stops two threads from each creating a manager.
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
     * Overridable hook; componentManager calls it at most once for each fragment.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }


    public void inject() {
        if (!injected) {
            injected = true;
            // Both casts must hold: the generated component must implement
            // ActivitiesFragmentInjector and the running instance must be an ActivitiesFragment.
            // Otherwise attaching fails with a ClassCastException.
            ActivitiesFragmentInjector injector =((ActivitiesFragmentInjector) generatedComponent());
            ActivitiesFragment fragment = (ActivitiesFragment) UnsafeCasts.unsafeCast(this);
            injector.injectActivitiesFragment(fragment);
        }
    }

    
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Example: after detach, super.getContext() is null. With contextAvailable false this
        // returns null; with it true, the earlier wrapper is returned.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, so Hilt ViewModels are created from the component
        // and all others fall back to the default factory.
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
        // Cloning the inflater with a wrapper gives views inflated by this fragment a context that
        // also resolves to this fragment's component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Make sure inject() is called as early as possible in lifecycle.
    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Throws IllegalStateException when a wrapper already exists but belongs to a different
        // activity, for example when the fragment is reattached after its activity was recreated.
        // The wrapper and the injected fields would still point at the old activity.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        ensureContext();
        inject();
    }
}
