package com.fenvatia.haoqing.ui.activity.family;

import dagger.hilt.codegen.OriginatingElement;

import component.ActivityComponentModule;

import entrypoint.GeneratedComponentEntryPoint;

import dagger.hilt.InstallIn;

/**
 * Generated entry point installed in the activity component. Its inject fills the fields of
 * NewAddMemberActivity.
 */
@InstallIn(ActivityComponentModule.class)
@OriginatingElement(topLevelClass = NewAddMemberActivity.class)
@GeneratedComponentEntryPoint
public interface NewAddMemberComponent {


    void inject(NewAddMemberActivity activity);
}
