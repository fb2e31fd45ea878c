/*
 * Gives the settings activity Hilt field injection and Hilt-aware view models on top of the base
 * MVP view-binding activity. The constructor registers a listener, so injection runs once, as soon
 * as a context is attached. The component manager is built lazily and shared by injection,
 * generatedComponent and the saved-state holder. onCreate fetches that holder, and onDestroy
 * clears it.
 */
package com.fenvatia.haoqing.ui.activity.setting;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_SettingUserAndSafeActivity<T extends BasePresenter2, VB extends ViewBinding> extends BaseMVPViewBindingActivity<T, VB> implements GeneratedComponentManagerHolder {

    /**
     * Volatile so the unlocked null check in componentManager sees a fully constructed manager
     * published by another thread.
     */
    public volatile ActivityComponentManager componentManagerInstance;

    public final Object componentManagerLock = new Object();

    /**
     * Ensures injectActivity injects only once, even if the context listener fires more than once.
     */
    public boolean injected = false;

    /**
     * Stays null until onCreate runs initViewModelHolder; onDestroy checks for that.
     */
    public SavedStateHandleHolder componentHolder;

    public Hilt_SettingUserAndSafeActivity() {
        // Registering here, before any lifecycle callback, lets injection happen when the context
        // arrives rather than depending on subclass code.
        registerContextListener();
    }

    private void initViewModelHolder() {
        SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
        this.componentHolder = holder;
        // Extras are supplied only when the holder reports itself invalid; a valid holder keeps
        // its existing state.
        if (holder.isInvalid()) {
            this.componentHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_SettingUserAndSafeActivity.this.injectActivity();
            }
        });
    }

    public ActivityComponentManager createActivityComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt can create its own view models and hand any others
        // to the original factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Injects the activity's dependencies only once.
    public void injectActivity() {
        if (this.injected) {
            return;
        }
        // The flag is set before injecting, so a re-entrant call returns early instead of
        // injecting twice.
        this.injected = true;
        ((SettingUserAndSafeActivityInjector) generatedComponent()).inject((SettingUserAndSafeActivity) UnsafeCasts.unsafeCast(this));
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModelHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Copied to a local so the null check and clear() act on the same reference.
        SavedStateHandleHolder componentHolder = this.componentHolder;
        if (componentHolder != null) {
            componentHolder.clear();
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while no manager exists, and the second
        // check stops two threads from each creating one.
        if (this.componentManagerInstance == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = createActivityComponentManager();
                }
            }
        }
        return this.componentManagerInstance;
    }
}
