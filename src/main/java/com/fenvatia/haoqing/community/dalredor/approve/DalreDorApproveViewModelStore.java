/*
 * Carries the same two static members as DalreDorApproveViewModelRegistry: a kept-type view-model
 * field and the view model's fully qualified name for lazy key matching.
 */
package com.fenvatia.haoqing.community.dalredor.approve;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class DalreDorApproveViewModelStore {
  @KeepFieldType
  public static DalreDorApproveViewModel viewModel;

  // Class name used as the lazy map key
  public static String viewModelClassName = "com.fenvatia.haoqing.community.dalredor.approve.DalreDorApproveViewModel";
}
