package com.fenvatia.haoqing.ui.activity.main.wifimessage.system_group;

import android.content.Context;

import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterTable;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface SystemGroupContract {


    interface View {

        /**
         * The elements may be any MessageCenterTable subtype.
         */
        void refreshData(@NotNull List<? extends MessageCenterTable> listMessage);

        @NotNull
        Context getContext();
    }

    interface Presenter extends BasePresenter2 {
        void getData();
    }
}
