/*
 * Reads family-member user rows, and marks them deleted by changing their status through
 * AccountDBManager instead of removing them.
 */
package com.fenvatia.haoqing.service;

import android.content.Context;

import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.db.AccountDBManager;

import java.util.List;

public class FamilyService {
    public Context context;

    public FamilyService(Context context) {
        this.context = context;
    }

    public void markDeleted(UserBase userInfo) {
        try {
            // Status 3 is written with an update, so the row stays in the table; failures are only
            // printed.
            userInfo.setStatus((short) 3);
            new AccountDBManager(this.context).update(userInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns whatever the manager's query yields for this id.
     */
    public List<UserBase> listUserBases(int id) {
        return new AccountDBManager(this.context, 5, new Object[]{id}).query(UserBase.class);
    }
}
