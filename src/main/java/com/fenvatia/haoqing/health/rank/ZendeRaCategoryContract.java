package com.fenvatia.haoqing.health.rank;

import com.fenvatia.haoqing.health.bean.ZendeRaCategoryBean;

import annotations2.NonNull2;

public interface ZendeRaCategoryContract {
    /**
     * The view always receives a non-null category bean.
     */
    interface ZendeRaCategoryView{
        void showZendeRaCategoryBean(@NonNull2 ZendeRaCategoryBean zendeRaCategoryBean);
    }

    interface ZendeRaCategoryPresenter{
        void loadCategories();
    }
}
