package com.fenvatia.haoqing.health.rank;

import com.fenvatia.haoqing.health.bean.ZendeRaBean;

import androidx.annotation.NonNull;

public interface ZendeRaDetailContract {

    interface ZendeRaDetailView{
        void showZendeRaBean(@NonNull ZendeRaBean zendeRaBean);
    }

    interface ZendeRaDetailPresenter{
        /**
         * The view gets one non-null ZendeRaBean for these three keys.
         */
        void getZendeRaDetailList(int categoryId, int type, int tag);
    }
}
