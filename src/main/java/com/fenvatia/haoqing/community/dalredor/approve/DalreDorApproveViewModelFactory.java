/*
 * Dagger factory that builds a DalreDorApproveViewModel from a BuddyHttpModel. get pulls a model
 * from the provider and passes it to newInstance, which calls the constructor directly.
 */
package com.fenvatia.haoqing.community.dalredor.approve;

import community.inject.BuddyHttpModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DalreDorApproveViewModelFactory implements Factory<DalreDorApproveViewModel> {
  public final Provider<BuddyHttpModel> provider;

  public DalreDorApproveViewModelFactory(Provider<BuddyHttpModel> provider) {
    this.provider = provider;
  }

  @Override
  public DalreDorApproveViewModel get() {
    // Every get call constructs a new view model, because this factory caches nothing.
    return newInstance(provider.get());
  }

  public static DalreDorApproveViewModelFactory create(Provider<BuddyHttpModel> provider) {
    return new DalreDorApproveViewModelFactory(provider);
  }

  public static DalreDorApproveViewModel newInstance(BuddyHttpModel buddyHttpModel) {
    return new DalreDorApproveViewModel(buddyHttpModel);
  }
}
