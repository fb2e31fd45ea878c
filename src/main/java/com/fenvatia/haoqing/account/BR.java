package com.fenvatia.haoqing.account;

/**
 * Ids of the bindable properties, as the data binding compiler writes them for the app: one value
 * per name in every BR class, _all = 0, the other names in sorted order (the numbering the app's
 * DataBinderMapperImpl lookup tables and inlined ids use).
 */
public class BR {
  public static final int _all = 0;

  public static final int click = 1;

  public static final int messagePushSettingBean = 2;

  public static final int onChecked = 3;

  public static final int onClick = 4;

  public static final int viewModel = 5;
}
