package com.fenvatia.haoqing.account.login;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.fenvatia.haoqing.ui.base.mvvm.BaseMvvmDataBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import injection.LoginMvvmActivity_GeneratedInjector;

import pa0.n;

import xa0.d;
import xa0.i_2;

public abstract class Hilt_LoginMvvmActivity<VM extends ViewModel,VDB extends ViewDataBinding> extends BaseMvvmDataBindingActivity<VM, VDB> implements d {
  // Generated Component holder support
  public volatile pa0.a_2 componentManagerInstance;

  public n componentManagerHolder;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_LoginMvvmActivity() {
    super();
    registerContextListener();
  }

  private void registerContextListener() {
    // onContextAvailable fires during ComponentActivity.onCreate, before the subclass can read
    // injected fields.
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectMembers();
      }
    });
  }

  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This runs after super.onCreate, so getDefaultViewModelCreationExtras() is read on a created
    // activity.
    initComponentManager();
  }

  private void initComponentManager() {
    componentManagerHolder = componentManager().b();
    if (componentManagerHolder.c()) {
      componentManagerHolder.d(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    n holder = componentManagerHolder;
    if (holder != null) {
      holder.a();
    }
  }

  @Override
  public final pa0.a_2 componentManager() {
    // The field is volatile, so the unlocked first check never sees a half-built manager; the
    // second check under the lock stops two threads from both creating one.
    if (componentManagerInstance == null) {
      synchronized (componentLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  /**
   * Creates the component manager. Subclasses can override to return a different type of
   * component manager.
   */
  public pa0.a_2 createComponentManager() {
    return new pa0.a_2(this);
  }

  public void injectMembers() {
    // The flag makes repeat context callbacks inject only once.
    if (!injected) {
      injected = true;
      ((LoginMvvmActivity_GeneratedInjector) generatedComponent()).injectLoginMvvmActivity((LoginMvvmActivity) i_2.a(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the base factory; models that Hilt does not handle fall back to it.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
