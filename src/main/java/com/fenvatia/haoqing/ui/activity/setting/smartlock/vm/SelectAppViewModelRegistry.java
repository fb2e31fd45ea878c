package com.fenvatia.haoqing.ui.activity.setting.smartlock.vm;

import dagger.internal.j;
import dagger.internal.IdentifierNameString;

@dagger.internal.DaggerGenerated
@j
public final class SelectAppViewModelRegistry {

  /**
   * Fully qualified name of SelectAppViewModel; it must be kept in step if that class is renamed
   * or moved.
   */
  public static String CLASS_NAME = "com.fenvatia.haoqing.ui.activity.setting.smartlock.vm.SelectAppViewModel";

  @IdentifierNameString
  public static SelectAppViewModel instance;
}
