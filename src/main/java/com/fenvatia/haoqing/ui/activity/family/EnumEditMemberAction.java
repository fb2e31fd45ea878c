/*
 * Five constants that name add and edit actions for the main user, child users and pets.
 */
package com.fenvatia.haoqing.ui.activity.family;

public enum EnumEditMemberAction {
    ACTION_MAIN_USER_EDIT,
    ACTION_CHILD_USER_ADD,
    ACTION_CHILD_USER_EDIT,
    ACTION_CHILD_PET_ADD,
    ACTION_CHILD_PET_EDIT
}
