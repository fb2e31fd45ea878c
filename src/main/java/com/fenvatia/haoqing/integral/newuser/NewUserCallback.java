package com.fenvatia.haoqing.integral.newuser;

import androidx.annotation.Nullable;

import com.fenvatia.haoqing.logic.advertisement.bean.NewUserGiftBean;

/** Told by the new-user home popup when it closes and when the user took its gift offer. */
public interface NewUserCallback {

    /** The popup was closed without taking the offer. */
    void onDialogClose(@Nullable NewUserGiftBean bean);

    /** The user opened the gift offer; the gift shown elsewhere may have changed. */
    void onGiftChanged(@Nullable NewUserGiftBean bean);
}
