/*
 * Base activity that injects NewAddMemberActivity through an ActivityComponentManager. Injection
 * runs once, when the context becomes available, which is before onCreate. onCreate then fetches
 * the saved-state holder, and onDestroy clears it.
 */
package com.fenvatia.haoqing.ui.activity.family;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.fenvatia.haoqing.ui.base.BaseMVPActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

abstract class Hilt_NewAddMemberActivity<T extends BasePresenter2> extends BaseMVPActivity<T> implements GeneratedComponentManagerHolder {
  /**
   * Lock that guards the one-time creation of componentManagerHolder.
   */
  public final Object lock = new Object();

  public SavedStateHandleHolder savedStateHolder;

  public Hilt_NewAddMemberActivity() {
    super();
    // Registering the listener in the constructor ensures it is in place before the activity
    // receives its context.
    registerInjectListener();
  }

  private void registerInjectListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  /**
   * Fetches the saved-state holder and hands it the default creation extras when it needs them.
   */
  private void initSavedStateHolder() {
    savedStateHolder = componentManager().getSavedStateHandleHolder();
    // Extras are handed over only when the holder reports itself invalid.
    if (savedStateHolder.isInvalid()) {
      savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Returns Hilt's activity factory built on top of the parent's default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHolder();
  }

  @Override
  public void onDestroy(){
    super.onDestroy();
    // The holder is assigned only in onCreate, so this check avoids a null call if onCreate never
    // reached initSavedStateHolder.
    if(savedStateHolder != null){
      savedStateHolder.clear();
    }
  }

  public void injectActivity() {
    // The flag limits injection to one run even if the context callback fires again. The cast
    // assumes this instance is a NewAddMemberActivity.
    if (!injected) {
      injected = true;
      NewAddMemberComponent injector = ((NewAddMemberComponent) generatedComponent());
      injector.inject((NewAddMemberActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Declared volatile so the double-checked creation in componentManager publishes a fully built
   * manager to other threads.
   */
  public volatile ActivityComponentManager componentManagerHolder;

  public boolean injected = false;

  @Override
  public final ActivityComponentManager componentManager() {
    // Checks once without the lock, then again inside it, so two threads cannot both create a
    // manager.
    if (componentManagerHolder == null) {
        synchronized (lock) {
            if (componentManagerHolder == null) {
              componentManagerHolder = createComponentManager();
            }
        }
    }
    return componentManagerHolder;
  }
}
