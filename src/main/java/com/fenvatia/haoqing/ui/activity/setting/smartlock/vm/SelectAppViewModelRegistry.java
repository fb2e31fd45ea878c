/*
 * Static holder pairing the fully qualified SelectAppViewModel class name with a field typed to
 * that class; the instance field starts null.
 */
package com.fenvatia.haoqing.ui.activity.setting.smartlock.vm;

import dagger.internal.KeepFieldType;
import dagger.internal.IdentifierNameString;

@dagger.internal.DaggerGenerated
@IdentifierNameString
public final class SelectAppViewModelRegistry {

  public static String CLASS_NAME = "com.fenvatia.haoqing.ui.activity.setting.smartlock.vm.SelectAppViewModel";

  @KeepFieldType
  public static SelectAppViewModel instance;
}
