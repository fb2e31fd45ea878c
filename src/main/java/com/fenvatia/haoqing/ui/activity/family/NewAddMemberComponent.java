/*
 * Hilt entry point, installed in the activity component, whose single inject method lets that
 * component inject a NewAddMemberActivity.
 */
package com.fenvatia.haoqing.ui.activity.family;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = NewAddMemberActivity.class)
@GeneratedEntryPoint
public interface NewAddMemberComponent {


    void inject(NewAddMemberActivity activity);
}
