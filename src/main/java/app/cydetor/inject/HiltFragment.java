package app.cydetor.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.ui.activity.cydetor.home.CydeTorFragment;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

/**
 * 使用了 Binding 的 Hilt 注入 Fragment 基类
 */
public abstract class HiltFragment<T extends BasePresenter2, VB extends ViewBinding> extends BaseMVPViewBindingFragment<T, VB>
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    public ContextWrapper contextWrapper;
    public boolean isHiltContext = false;
    /**
     * Volatile is required for the double-checked lock below. Without it another thread could see
     * a partly built instance.
     */
    public volatile FragmentComponentManager componentManagerInstance;
    // 创建 componentManagerInstance 时的双重检查锁
    public final Object componentLock = new Object();
    /**
     * Not volatile. It is only touched from onAttach, which runs on the main thread.
     */
    public boolean injectionDone = false;

    /**
     * Only the first call builds the wrapper. Later calls keep it even if super.getContext()
     * changes.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper  = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // 只注入一次 CydeTorFragment
    public void inject() {
        // The flag is set before injecting, so a nested call returns at once and a failed
        // injection is not retried.
        if (!injectionDone) {
            injectionDone = true;
            ((CydeTorFragmentSubcomponent) generatedComponent()).injectCydeTorFragment(
                    (CydeTorFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                // Second check under the lock, so at most one instance is ever created.
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    /**
     * Subclasses may override this. It runs at most once per fragment.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // Before attach this returns null instead of wrapping a null context. Once isHiltContext
        // is true, the same wrapper keeps being returned even after detach.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;

    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // super.onAttach must run first so that super.getContext() is non-null when the wrapper is
        // built.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned so inflated views get the context returned by i_2.c, not the
        // original one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition holds on the first attach and on re-attach to the same activity only. Both
        // onAttach overloads may run, and inject() is idempotent.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
