/*
 * Hilt entry point installed in the activity component; calling inject with a
 * DalreDorApprovalListActivity fills that activity's injected members, which
 * Hilt_DalreDorApprovalListActivity does once per instance.
 */
package com.fenvatia.haoqing.community.dalredor.approve;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.codegen.OriginatingElement;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = DalreDorApprovalListActivity.class)
public interface DalreDorApprovalListComponent {
  void inject(DalreDorApprovalListActivity activity);
}
