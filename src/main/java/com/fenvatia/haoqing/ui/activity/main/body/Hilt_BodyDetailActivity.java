/*
 * Hilt base for BodyDetailActivity that performs field injection and manages the activity
 * component. The constructor registers a context-available listener that injects the activity
 * once. The component manager is created lazily under a lock and supplies generatedComponent.
 * onCreate fetches the saved-state holder after super.onCreate, and onDestroy clears it.
 */
package com.fenvatia.haoqing.ui.activity.main.body;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenvatia.haoqing.ui.activity.YmBasicActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_BodyDetailActivity extends YmBasicActivity implements GeneratedComponentManagerHolder {
    /**
     * Holder set up in onCreate and released in onDestroy.
     */
    public SavedStateHandleHolder componentHolder;
    /**
     * Lazy component manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager activityComponentManager;
    /**
     * Lock used to guard the activity component manager.
     */
    public final Object componentLock = new Object();
    /**
     * Guards injectActivity so the activity is injected at most once, even if the context listener
     * fires again.
     */
    public boolean injected = false;

    public Hilt_BodyDetailActivity() {
        super();
        // Registering in the constructor lets injection run when ComponentActivity signals context
        // availability during onCreate, before subclass code after super.onCreate reads injected
        // fields.
        addContextListener();
    }

    /**
     * Returns the generated component from the activity component manager.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models created for this activity go through Hilt's
        // factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void addContextListener() {
        // Register a OnContextAvailableListener to trigger injection.
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectActivity();
                    }
                });
    }

    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    @CallSuper
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponentHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (componentHolder != null) {
            componentHolder.clear();
        }
    }

    public final void initComponentHolder() {
        componentHolder = componentManager().getSavedStateHandleHolder();
        // An invalid holder receives the activity's default view-model creation extras.
        if (componentHolder.isInvalid()) {
            componentHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public void injectActivity() {
        if (!injected) {
            injected = true;
            ((BodyDetailActivity_GeneratedInjector) this.generatedComponent()).injectBodyDetailActivity((BodyDetailActivity) UnsafeCasts.unsafeCast(this));
        }
    }
    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Double-checked locking. The volatile field lets the unlocked first read see a fully
        // built manager, and the second check under the lock stops two threads from creating two
        // managers.
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = createComponentManager();
                }
            }
        }
        return activityComponentManager;
    }
}
