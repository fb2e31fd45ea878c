/*
 * Holds the injection state of DalreDorMainActivity. A single ActivityComponentManager is created
 * lazily and shared by componentManager and generatedComponent. inject runs from a
 * context-available listener registered in the constructor. It casts the component to
 * DalreDorMainListener and passes this activity to injectDalreDorMain.
 */
package com.fenvatia.haoqing.community.dalredor.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.dalredor.DalreDorMainListener;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of DalreDorMainActivity: builds its activity component and injects it as soon as a
 * context is available, so the Hilt fragments it hosts can attach.
 */
public abstract class Hilt_DalreDorMainActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * The field is volatile and checked twice in componentManager: the outer check skips the lock
     * once the manager exists, and the inner check keeps two racing threads from each creating a
     * manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    Hilt_DalreDorMainActivity() {
        super();
        // ComponentActivity dispatches this listener at the start of onCreate, before the
        // activity's fragments are restored, so injected fields are ready before any of them
        // attach.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void inject() {
        // The flag makes every later call a no-op, so the activity is injected only once even if
        // inject is called again.
        if (!injected) {
            injected = true;
            ((DalreDorMainListener) generatedComponent())
                .injectDalreDorMain(UnsafeCasts.<DalreDorMainActivity>unsafeCast(this));
        }
    }

    /**
     * View models of this activity are created through Hilt's factory, which wraps the default
     * factory from super.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
