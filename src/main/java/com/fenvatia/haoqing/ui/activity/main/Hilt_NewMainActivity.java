/*
 * Wires Hilt injection into NewMainActivity, which this class is the base of. The constructor
 * registers a context-available listener that injects once. The component manager is created
 * lazily. onCreate fetches the saved-state handle holder and gives it default extras when it is
 * invalid, and onDestroy clears it. The view-model factory is wrapped so Hilt can supply view
 * models.
 */
package com.fenvatia.haoqing.ui.activity.main;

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

public abstract class Hilt_NewMainActivity<T extends BasePresenter2, VB extends ViewBinding>
	extends BaseMVPViewBindingActivity<T,VB> implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public SavedStateHandleHolder component;

  /**
   * Makes inject() run at most once, even if the context becomes available more than once.
   */
  public boolean injected = false;

  public Hilt_NewMainActivity() {
    registerInjector();
  }

  private void registerInjector() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void injectComponent() {
    component = componentManager().getSavedStateHandleHolder();
    // Supplies the activity's default creation extras when the holder has none that are valid.
    if (component.isInvalid()) {
      component.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking on the volatile field, so concurrent callers create only one manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectComponent();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((NewMainActivityComponent) generatedComponent())
          .inject(((NewMainActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (component != null) {
      component.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
