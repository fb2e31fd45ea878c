package com.fenvatia.haoqing.ui.activity.main.body;

import dagger.internal.s;
import dagger.internal.v;

import core.di.IntegralTaskListener;

import fa0.g;

@dagger.internal.e
@v
public final class BodyDetailActivityMembersInjector implements g<BodyDetailActivity> {
  public final s<IntegralTaskListener> integralTaskListenerProvider;

  public BodyDetailActivityMembersInjector(
      s<IntegralTaskListener> integralTaskListenerProvider) {
    this.integralTaskListenerProvider = integralTaskListenerProvider;
  }

  public static g<BodyDetailActivity> create(
      s<IntegralTaskListener> integralTaskListenerProvider) {
    return new BodyDetailActivityMembersInjector(integralTaskListenerProvider);
  }

  @Override
  public void injectMembers(BodyDetailActivity instance) {
    injectIntegralReport(instance, integralTaskListenerProvider.get());
  }

  /**
   * The string names the target field and the compiler does not check it, so it must follow any
   * rename.
   */
  @dagger.internal.k("com.fenvatia.haoqing.ui.activity.main.body.BodyDetailActivity.integralReport")
  public static void injectIntegralReport(BodyDetailActivity instance,
      IntegralTaskListener integralReport) {
    // Direct field write, so integralReport must stay non-private and reachable from this package.
    instance.integralReport = integralReport;
  }
}
