/*
 * Base class that adds Hilt field injection to the account screen. The constructor registers a
 * context-available listener that calls inject, and the injected flag limits that to one run.
 * componentManager builds its ActivityComponentManager lazily under componentLock. inject casts
 * the generated component to LoginAccountComponent and passes this activity to it. onCreate
 * fetches the SavedStateHandleHolder and onDestroy clears it, while
 * getDefaultViewModelProviderFactory wraps the parent factory in Hilt's activity factory.
 */
package com.fenvatia.haoqing.ui.activity.loginusermanager;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_LoginAccountActivity<T extends BasePresenter2, VB extends ViewBinding> extends BaseMVPViewBindingActivity<T, VB> implements GeneratedComponentManagerHolder {
    /**
     * volatile so that the first, unlocked check in componentManager sees a fully built manager
     * without taking the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder componentLifecycle;
    public final Object componentLock;
    public boolean injected;

    public Hilt_LoginAccountActivity() {
        this.componentLock = new Object();
        this.injected = false;
        setupContextListener();
    }

    private void setupContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_LoginAccountActivity.this.inject();
            }
        });
    }

    private void injectIfNeeded() {
        SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
        this.componentLifecycle = holder;
        // An invalid holder is given the default ViewModel creation extras, so ViewModels built
        // through it have those extras available.
        if (holder.isInvalid()) {
            this.componentLifecycle.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        injectIfNeeded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before onCreate reached injectIfNeeded.
        SavedStateHandleHolder componentHolder = this.componentLifecycle;
        if (componentHolder != null) {
            componentHolder.clear();
        }
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        // The flag is set before the component call, so a repeated context callback returns here
        // instead of injecting a second time.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((LoginAccountComponent) generatedComponent()).inject((LoginAccountActivity) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each creating a manager.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
