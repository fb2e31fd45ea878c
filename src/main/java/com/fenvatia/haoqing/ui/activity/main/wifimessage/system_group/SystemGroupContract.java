package com.fenvatia.haoqing.ui.activity.main.wifimessage.system_group;

import android.content.Context;

import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterTable;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.util.List;

import annotations2.k;

public interface SystemGroupContract {


    interface View2 {

        /**
         * The elements may be any MessageCenterTable subtype.
         */
        void refreshData(@k List<? extends MessageCenterTable> listMessage);

        @k
        Context getContext();
    }

    interface Presenter extends BasePresenter2 {
        void getData();
    }
}
