/*
 * Sets the uploadUserFollowBtn field of a FoodDetailActivity from a Provider of ResultCallback2.
 * create wraps the provider in a new injector, and injectMembers asks the provider for a value on
 * each call. It hands that value to the static injectUploadUserFollowBtn, which writes the field
 * directly and also accepts null.
 */
package app.adapter;

import com.fenvatia.haoqing.health.diet.detail.FoodDetailActivity;

import app.callback3.ResultCallback2;

import androidx.annotation.Nullable;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class FoodDetailActivityMembersInjector implements MembersInjector<FoodDetailActivity> {
  public final Provider<ResultCallback2> uploadUserFollowBtnProvider;

  public FoodDetailActivityMembersInjector(
      Provider<ResultCallback2> uploadUserFollowBtnProvider) {
    this.uploadUserFollowBtnProvider = uploadUserFollowBtnProvider;
  }

  public static MembersInjector<FoodDetailActivity> create(
      Provider<ResultCallback2> uploadUserFollowBtnProvider) {
    return new FoodDetailActivityMembersInjector(uploadUserFollowBtnProvider);
  }

  @Override
  public void injectMembers(FoodDetailActivity instance) {
    // get() runs once per injectMembers call, so whether activities share one callback depends on
    // how the provider is scoped.
    injectUploadUserFollowBtn(instance, uploadUserFollowBtnProvider.get());
  }

  @InjectedFieldSignature("com.fenvatia.haoqing.health.diet.detail.FoodDetailActivity.uploadUserFollowBtn")
  public static void injectUploadUserFollowBtn(FoodDetailActivity instance,
      @Nullable ResultCallback2 uploadUserFollowBtn) {
    instance.uploadUserFollowBtn = uploadUserFollowBtn;
  }
}
