/*
 * Base activity that wires DalreDorApprovalListActivity into Hilt. The constructor registers a
 * context-available listener, so injectActivity runs when the context is attached during
 * super.onCreate, before the subclass body continues. injectActivity casts the lazily created
 * component to DalreDorApprovalListComponent and injects once. After super.onCreate, the
 * saved-state holder is fetched from the component manager and seeded with creation extras if
 * invalid; onDestroy clears it. The default view-model factory is wrapped so Hilt view models
 * resolve through this activity's component.
 */
package com.fenvatia.haoqing.community.dalredor.approve;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.ui.base.mvvm.BaseMvvmViewBindingActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_DalreDorApprovalListActivity<VM extends ViewModel, VB extends ViewBinding> extends BaseMvvmViewBindingActivity<VM, VB> implements GeneratedComponentManagerHolder {
  public SavedStateHandleHolder componentHandle;

  /**
   * Volatile so the unlocked first null check in componentManager sees a fully built manager
   * published by another thread.
   */
  public volatile ActivityComponentManager cachedComponentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Flips to true on the first injectActivity call and is never reset, so later listener calls
   * skip injection.
   */
  public boolean injected = false;

  public Hilt_DalreDorApprovalListActivity() {
    super();
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  private void initViewModelComponent() {
    // Runs after super.onCreate, by which time the listener has already created the component
    // manager through injectActivity.
    componentHandle = componentManager().getSavedStateHandleHolder();
    // An invalid holder has no creation extras yet. Giving it the default ones lets
    // SavedStateHandle-backed view models be built for this activity.
    if (componentHandle.isInvalid()) {
      componentHandle.setExtras(getDefaultViewModelCreationExtras());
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

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle bundle) {
    super.onCreate(bundle);
    initViewModelComponent();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null if the activity is destroyed without onCreate having reached initViewModelComponent.
    if (componentHandle != null) {
      componentHandle.clear();
    }
  }

  /**
   * Called at most once, from inside the lock in componentManager. Overriding it changes the
   * manager that every component lookup in this class uses.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void injectActivity() {
    // Injection happens at most once per instance. The unwrapped context must be a
    // DalreDorApprovalListActivity, or the cast throws.
    if (!injected) {
      // Set before injecting, so a reentrant call made during inject cannot inject a second time.
      injected = true;
      ((DalreDorApprovalListComponent) generatedComponent()).inject((DalreDorApprovalListActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the lock is taken only while no manager exists, so concurrent first
    // calls still end up sharing one manager.
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }
}
