package com.fenvatia.haoqing.integral.newuser;

import androidx.annotation.Nullable;

import com.fenvatia.haoqing.logic.advertisement.bean.NewUserGiftBean;

/** Told by the new-user home snackbar when it goes away (closed, tapped or timed out). */
public interface NewUserMainHomeListener {

    /** The snackbar is gone; the host shows the gift (if any) in its own place. */
    void showNewUserGift(@Nullable NewUserGiftBean bean);
}
