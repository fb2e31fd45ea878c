/*
 * Pairs a view with a presenter for compose packages. The presenter loads a list for each
 * categoryId and handles selections, and the view shows the non-null list, toast text and loading
 * state.
 */
package com.fenvatia.haoqing.health.rank;

import com.fenvatia.haoqing.health.bean.ZendeRaComposePackageBean;
import com.fenvatia.haoqing.health.bean.ZendeRaDetailBean;

import java.util.List;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public interface ZendeRaPackageContract {

    interface ZendeRaPackageView{
        void showZendeRaComposePackageList(@NonNull List<ZendeRaComposePackageBean> list);

        void showToastStr(@NonNull String string);

        void hideLoading();

        void setLoadingState(boolean isLoading);
    }

    interface ZendeRaPackagePresenter{
        void getZendeRaComposePackageList(int categoryId);

        /**
         * Unlike selectComposePackage, this method accepts null for the bean it is given.
         */
        void selectZendeRaDetail(@Nullable ZendeRaDetailBean zendeRaDetailBean);

        void selectComposePackage(int categoryId, @NonNull ZendeRaComposePackageBean zendeRaComposePackageBean);
    }
}
