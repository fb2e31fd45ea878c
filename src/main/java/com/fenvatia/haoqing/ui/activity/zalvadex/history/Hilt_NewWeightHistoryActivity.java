/*
 * Base for the weight history activity that injects its dependencies before that activity's own
 * onCreate code runs. A context-available listener registered in the constructor calls inject,
 * which casts this to NewWeightHistoryActivity and runs the component's inject method at most
 * once. The ActivityComponentManager is built lazily under a lock and serves both
 * generatedComponent and the saved-state holder. onCreate fetches that holder and onDestroy clears
 * it. The default ViewModel factory is wrapped so the activity component can supply ViewModels.
 */
package com.fenvatia.haoqing.ui.activity.zalvadex.history;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_NewWeightHistoryActivity<T extends BasePresenter2, VB extends ViewBinding> extends BaseMVPViewBindingActivity<T, VB> implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManagerCache;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder retainedLifecycle;

    public Hilt_NewWeightHistoryActivity() {
        // Registering in the constructor makes injection happen when ComponentActivity dispatches
        // context availability during onCreate, before any subclass code after super.onCreate.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_NewWeightHistoryActivity.this.inject();
            }
        });
    }

    private void injectOnCreate() {
        // When the holder reports itself invalid, it is given the activity's default ViewModel
        // creation extras.
        SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
        this.retainedLifecycle = holder;
        if (holder.isInvalid()) {
            this.retainedLifecycle.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the parent factory instead of replacing it; the parent factory is passed along
        // with the activity.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, by which point the context listener has already injected the
        // activity.
        injectOnCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder coponentLifecycle = this.retainedLifecycle;
        // Null when the activity is destroyed without reaching injectOnCreate, hence the check.
        if (coponentLifecycle != null) {
            coponentLifecycle.clear();
        }
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        // Guards against a second injection if the context-available callback fires again.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((WeightHistoryInjector) generatedComponent()).inject((NewWeightHistoryActivity) UnsafeCasts.unsafeCast(this));
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final ActivityComponentManager componentManager() {
        // The volatile field makes a fully built manager visible to threads that read it without
        // taking the lock.
        if (this.componentManagerCache == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = createComponentManager();
                }
            }
        }
        return this.componentManagerCache;
    }
}
