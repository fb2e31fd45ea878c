/*
 * Pairs a view with a presenter: loadZendeRaCategory is keyed by categoryId, type and tag, and the
 * view receives one non-null ZendeRaCategoryBean to display.
 */
package com.fenvatia.haoqing.health.rank;

import com.fenvatia.haoqing.health.bean.ZendeRaCategoryBean;

import androidx.annotation.NonNull;

public interface ZendeRaCategoryPageContract {

    interface ZendeRaCategoryPageView{
           void showZendeRaCategoryBean(@NonNull ZendeRaCategoryBean zendeRaBean);
    }

    interface ZendeRaCategoryPagePresenter{
        void loadZendeRaCategory(int categoryId, int type, int tag);
    }
}
