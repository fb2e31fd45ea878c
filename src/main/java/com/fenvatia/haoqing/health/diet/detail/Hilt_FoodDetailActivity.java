/*
 * Base activity that connects FoodDetailActivity to Dagger Hilt. The constructor registers a
 * context listener, so injection runs through FoodDetailSubcomponent as soon as a context is
 * available. One lazily created ActivityComponentManager serves generatedComponent(), injection
 * and the saved-state holder. onCreate fetches that holder from the manager and onDestroy clears
 * it, and the default view-model factory is wrapped by Hilt's activity factory.
 */
package com.fenvatia.haoqing.health.diet.detail;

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

import app.adapter.FoodDetailSubcomponent;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FoodDetailActivity<T  extends BasePresenter2, VB  extends ViewBinding> extends BaseMVPViewBindingActivity<T,VB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * It is volatile so that the double-checked lock in componentManager() gives other threads a
     * fully set reference.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * This flag keeps a second context callback from injecting the activity again.
     */
    public boolean injected = false;

    public Hilt_FoodDetailActivity() {
        super();
        registerContextListener();
    }

    /**
     * Injects the activity as soon as a context becomes available.
     */
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    /**
     * Lazily creates the component manager, guarded by {@link #componentLock}.
     */
    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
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
     * Creates the component manager for this activity.
     */
    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public SavedStateHandleHolder retainedComponent;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    private void initRetainedComponent() {
        retainedComponent = componentManager().getSavedStateHandleHolder();
        // Creation extras are set only when the holder reports itself invalid, taking this
        // activity's default view-model creation extras.
        if (retainedComponent.isInvalid()) {
            retainedComponent.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate; componentManager() creates the manager here if injection has
        // not already done so.
        initRetainedComponent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers an onDestroy that runs without initRetainedComponent having set
        // the holder.
        if (retainedComponent != null) {
            retainedComponent.clear();
        }
    }

    /**
     * Injects this activity through the generated component, only once.
     */
    public void injectActivity() {
        if (!injected) {
            injected = true;
            ((FoodDetailSubcomponent) generatedComponent()).inject((FoodDetailActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
