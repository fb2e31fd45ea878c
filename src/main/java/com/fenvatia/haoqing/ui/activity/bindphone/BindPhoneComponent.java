package com.fenvatia.haoqing.ui.activity.bindphone;

import annotations.ClassList;

import components.ActivityComponentModule;

import dagger.hilt.codegen.OriginatingElement;

import generated.GeneratedComponentEntryPoint;

/**
 * Hilt entry point that injects BindPhoneActivity through inject.
 */
@GeneratedComponentEntryPoint
@OriginatingElement(topLevelClass = BindPhoneActivity.class)
@ClassList(ActivityComponentModule.class)
public interface BindPhoneComponent {  void inject(BindPhoneActivity mActivity); }
