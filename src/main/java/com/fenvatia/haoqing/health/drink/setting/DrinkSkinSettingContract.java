/*
 * Declares a view and a presenter for picking a drink skin. The presenter loads the skin list,
 * receives scroll offsets and has a destroy hook. The view shows the list, applies a chosen
 * SkinFileInfo, reports errors, toggles loading and shows download info. It can also finish or
 * report that it has finished.
 */
package com.fenvatia.haoqing.health.drink.setting;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fenvatia.haoqing.skin.export.bean.DownloadInfo;
import com.fenvatia.haoqing.skin.export.bean.SkinBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import skinfile.SkinFileInfo;

@StabilityInferred(parameters = 1)
public final class DrinkSkinSettingContract {
    public static final int STABILITY = 0;

    public interface DrinkSkinSettingView {
        @NonNull
        Context context();

        boolean isFinish();

        void finish();

        /**
         * The list parameter is nullable, so implementations must handle null as well as an empty
         * list.
         */
        void showDrinkSkinList(@Nullable List<SkinBean> list);

        void useSkin(@NonNull SkinFileInfo info);

        void showError(@NonNull String message);

        void showOrHideLoading(boolean show);

        void showDownloadTip(@NonNull DownloadInfo downloadInfo);
    }

    public interface DrinkSkinSettingPresenter extends BasePresenter2 {
        void loadSkinList();

        void onDestroy();

        void onScrollChanged(int scrollX, int scrollY);
    }
}
