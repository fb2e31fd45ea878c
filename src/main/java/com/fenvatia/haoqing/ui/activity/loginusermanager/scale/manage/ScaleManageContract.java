/*
 * Groups the two listener interfaces of scale account management: one signals that managing has
 * finished, the other delivers a refreshed, non-null family member list.
 */
package com.fenvatia.haoqing.ui.activity.loginusermanager.scale.manage;

import com.fenvatia.haoqing.logic.bean.UserBase;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ScaleManageContract {

    /**
     * 管理账号 事件监听
     */
    public interface ScaleManageAction {
        void onCompleted();
    }

    /**
     * 刷新家庭成员列表 事件监听
     */
    public interface ScaleFamilyListListener {
        /**
         * 家庭成员列表
         *
         * @param data data
         */
        void refreshScaleFamilyList(@NotNull List<UserBase> data);
    }

}
