/*
 * Serves as the Hilt base class for BindPhoneActivity. The constructor registers a context
 * listener that injects the activity once through BindPhoneComponent, so injection runs during the
 * super.onCreate chain before subclass code after it. The component manager is created lazily
 * under double-checked locking. onCreate fetches the SavedStateHandleHolder and hands it the view
 * model creation extras when needed, and onDestroy clears it. The view model factory is wrapped so
 * that Hilt-provided view models resolve through it.
 */
package com.fenvatia.haoqing.ui.activity.bindphone;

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

abstract class Hilt_BindPhoneActivity<T extends BasePresenter2, VB extends ViewBinding> extends BaseMVPViewBindingActivity<T, VB>
    implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  // Generated Component
  public volatile ActivityComponentManager componentManager;
  /**
   * Lock for the lazy creation in componentManager(); the volatile field lets readers skip the
   * lock once the manager is set.
   */
  public final Object componentManagerLock = new Object();

  public dagger.hilt.android.internal.managers.SavedStateHandleHolder activityComponentHolder;

  /**
   * Makes injectMembers a one-time operation, even if the context listener fires again.
   */
  public boolean injected = false;

  public Hilt_BindPhoneActivity() {
    super();
    // Registered in the constructor so the listener is in place before the activity's context
    // becomes available.
    registerContextListener();
  }

  /**
   * Creates the component manager of this activity
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Registers a context listener that injects once the context is available
   */
  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectMembers();
      }
    });
  }

  /**
   * Initialize view model holder
   */
  private void initViewModelHolder() {
    // componentManager() builds the manager on first use if the context listener has not already
    // done so.
    activityComponentHolder = componentManager().getSavedStateHandleHolder();
    // Hand the default view model creation extras to the holder when it asks for them
    if (activityComponentHolder.isInvalid()) {
      activityComponentHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  /**
   * @return A generated component instance
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * @return The activity component manager
   */
  @Override
  public final ActivityComponentManager componentManager() {
    // The outer check avoids locking on every call, and the inner check stops two racing threads
    // from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Injects this activity only once
   */
  public void injectMembers() {
    if (!injected) {
      // The flag is set before inject, so a re-entrant call cannot inject a second time.
      injected = true;
      ((BindPhoneComponent) generatedComponent())
          .inject((BindPhoneActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory, so Hilt view models resolve through Hilt and other view models
    // fall back to the default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Runs after super.onCreate, by which point injection has already happened through the context
    // listener.
    initViewModelHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // The holder is null if onCreate never reached initViewModelHolder, so clearing is skipped
    // then.
    if (activityComponentHolder != null) {
      activityComponentHolder.clear();
    }
  }
}
