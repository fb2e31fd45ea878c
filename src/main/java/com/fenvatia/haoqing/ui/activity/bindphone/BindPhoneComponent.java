/*
 * Hilt entry point installed in the activity component whose inject method fills
 * BindPhoneActivity's injected members from that component.
 */
package com.fenvatia.haoqing.ui.activity.bindphone;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = BindPhoneActivity.class)
@InstallIn(ActivityComponent.class)
public interface BindPhoneComponent {  void inject(BindPhoneActivity mActivity); }
