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

import pa0.a_2;
import pa0.n;

import xa0.d;
import xa0.i_2;

/**
 * Hilt base that injects the history activity's fields when its context becomes available, before
 * the subclass's onCreate body runs.
 */
abstract class Hilt_NewWeightHistoryActivity<T extends BasePresenter2, VB extends ViewBinding> extends BaseMVPViewBindingActivity<T, VB> implements d {
    public volatile a_2 componentManagerCache;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public n retainedLifecycle;

    public Hilt_NewWeightHistoryActivity() {
        // Registered in the constructor so injection happens on the first context-available
        // callback during onCreate.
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
        n holder = componentManager().b();
        this.retainedLifecycle = holder;
        if (holder.c()) {
            this.retainedLifecycle.d(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, once the activity's default creation extras exist.
        injectOnCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        n coponentLifecycle = this.retainedLifecycle;
        // retainedLifecycle is set only in onCreate, so it can be null if creation never got that
        // far.
        if (coponentLifecycle != null) {
            coponentLifecycle.a();
        }
    }

    public a_2 createComponentManager() {
        return new a_2(this);
    }

    public void inject() {
        // The flag makes inject run at most once per instance, even if the callback fires again.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((WeightHistoryInjector) generatedComponent()).inject((NewWeightHistoryActivity) i_2.a(this));
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final a_2 componentManager() {
        // The field is volatile, so the unlocked read sees either null or a fully built manager.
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
