/*
 * Dagger members injector for BodyDetailActivity: injectMembers takes an IntegralTaskListener from
 * its provider and stores it in the activity's integralManager field through injectIntegralReport.
 */
package com.fenvatia.haoqing.ui.activity.main.body;

import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import core.di.IntegralTaskListener;

import dagger.MembersInjector;

@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class BodyDetailActivityMembersInjector implements MembersInjector<BodyDetailActivity> {
  public final Provider<IntegralTaskListener> integralTaskListenerProvider;

  public BodyDetailActivityMembersInjector(
      Provider<IntegralTaskListener> integralTaskListenerProvider) {
    this.integralTaskListenerProvider = integralTaskListenerProvider;
  }

  public static MembersInjector<BodyDetailActivity> create(
      Provider<IntegralTaskListener> integralTaskListenerProvider) {
    return new BodyDetailActivityMembersInjector(integralTaskListenerProvider);
  }

  @Override
  public void injectMembers(BodyDetailActivity instance) {
    // Asks the provider on each injection, so whether instances are shared depends on how the
    // provider was bound.
    injectIntegralReport(instance, integralTaskListenerProvider.get());
  }

  @dagger.internal.InjectedFieldSignature("com.fenvatia.haoqing.ui.activity.main.body.BodyDetailActivity.integralManager")
  public static void injectIntegralReport(BodyDetailActivity instance,
      IntegralTaskListener integralReport) {
    // Writes the field directly, so integralManager must stay visible to this package for this
    // injector to compile.
    instance.integralManager = integralReport;
  }
}
