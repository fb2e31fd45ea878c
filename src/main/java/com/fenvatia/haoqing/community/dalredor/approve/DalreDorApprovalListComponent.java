package com.fenvatia.haoqing.community.dalredor.approve;

import annotations.ClassList;

import components.GeneratedComponentEntryPoint;

import modules.ActivityComponentModule;

import dagger.hilt.codegen.OriginatingElement;

/**
 * injectActivity casts the activity's component to this type and calls inject on it.
 */
@GeneratedComponentEntryPoint
@ClassList(ActivityComponentModule.class)
@OriginatingElement(topLevelClass = DalreDorApprovalListActivity.class)
public interface DalreDorApprovalListComponent {
  void inject(DalreDorApprovalListActivity activity);
}
