package com.fenvatia.haoqing.health.rank;

import com.fenvatia.haoqing.health.bean.ZendeRaBean;

import annotations2.NonNull2;

public interface ZendeRaDetailContract {

    interface ZendeRaDetailView{
        void showZendeRaBean(@NonNull2 ZendeRaBean zendeRaBean);
    }

    interface ZendeRaDetailPresenter{
        /**
         * The view gets one non-null ZendeRaBean for these three keys.
         */
        void getZendeRaDetailList(int categoryId, int type, int tag);
    }
}
