/*
 * Five member-edit actions: main user edit, plus adding and editing a child user or a pet.
 */
package com.fenvatia.scale.ui.activity.family;

public enum EnumEditMemberAction {
    ACTION_MAIN_USER_EDIT,    // 主用户信息编辑
    ACTION_CHILD_USER_ADD,    // 添加子用户操作
    ACTION_CHILD_USER_EDIT,   // 编辑子用户操作

    ACTION_CHILD_PET_ADD,     // 添加宠物操作
    ACTION_CHILD_PET_EDIT    // 编辑宠物操作
}
