/*
 * Pairs a view with a presenter: loadCategories takes no arguments, and the view is given one
 * non-null ZendeRaCategoryBean to show.
 */
package com.fenvatia.haoqing.health.rank;

import com.fenvatia.haoqing.health.bean.ZendeRaCategoryBean;

import androidx.annotation.NonNull;

public interface ZendeRaCategoryContract {
    interface ZendeRaCategoryView{
        void showZendeRaCategoryBean(@NonNull ZendeRaCategoryBean zendeRaCategoryBean);
    }

    interface ZendeRaCategoryPresenter{
        void loadCategories();
    }
}
