/*
 * Injects Hilt dependencies into a view-binding MVP fragment and gives it a Hilt-aware context.
 * Both onAttach overloads create the context wrapper once and then inject once, guarded by the
 * contextWrapper null check and the injected flag. Injection goes through generatedComponent(),
 * which asks a FragmentComponentManager built lazily with double-checked locking. getContext, the
 * layout inflater and the default ViewModel factory are all routed through Hilt, so views and view
 * models created by the fragment see the injected context.
 */
package account.bind;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.ui.activity.bindaccount.BindAccountFragment;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * View Binding fragment base that performs Hilt field injection for {@link BindAccountFragment}
 * when it is attached.
 */
public abstract class BaseBindingHiltFragment<T extends BasePresenter2,VB extends ViewBinding> extends BaseMVPViewBindingFragment<T,VB> implements GeneratedComponentManagerHolder {
    /**
     * Created once by initContextWrapper and returned by getContext; onAttach(Activity) also uses
     * it to detect a reattach to a different activity.
     */
    public ContextWrapper contextWrapper;
    /**
     * Read only in getContext; when true, getContext returns the wrapper even while the fragment's
     * own context is null.
     */
    public boolean disableGetContext = false;

    /** Cached component holder lazily initialized by {@link #componentManager()}. */
    public volatile FragmentComponentManager componentManager;

    /** Lock used to guard the holder creation. */
    public final Object componentLock = new Object();

    /**
     * Repeated attach calls are harmless: the wrapper is built only while null and injection runs
     * only while injected is false.
     */
    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        initContextWrapper();
        injectIfNeeded();
    }

    /**
     * checkState throws if a wrapper already exists for another activity, which happens when the
     * same fragment instance is attached to a new activity.
     */
    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initContextWrapper();
        injectIfNeeded();
    }

    /**
     * Uses super.getContext() because this class's getContext calls back into this method and
     * would recurse.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(),  this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Returns the component manager, creating it on first use.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        // The volatile field lets the unlocked first check see a fully built manager; the second
        // check under the lock stops two threads that both saw null from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Creates a new component manager for this fragment. */
    public FragmentComponentManager createComponentManager() {
        // Called from componentManager only while componentLock is held and the field is still
        // null.
        return new FragmentComponentManager(this);
    }

    /**
     * Set before the inject call, so if injection throws it is not retried on a later attach.
     */
    public boolean injected = false;

    /**
     * The casts require the generated component to implement BindAccountComponent and this
     * instance to be a BindAccountFragment; otherwise a ClassCastException is thrown.
     */
    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((BindAccountComponent) generatedComponent()).inject(((BindAccountFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    /** Return a hilt enhanced version of the fragment's context. */
    @Override
    public Context getContext() {
        // Before attach the fragment has no context and null is returned, unless the fix flag is
        // disabled, in which case the wrapper path runs.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed to Hilt as the fallback for view models that Hilt does
        // not provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns a layout inflater cloned into the Hilt context wrapper of this fragment.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wraps the original inflater in a fresh Hilt wrapper, separate from the contextWrapper
        // field, so inflated views get a Hilt-aware context.
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }
}
