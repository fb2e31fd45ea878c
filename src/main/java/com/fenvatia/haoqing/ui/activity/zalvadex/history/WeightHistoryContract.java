/*
 * Pairs the weight-history screen with its presenters through interfaces. The view exposes paging
 * state (last date, loaded items, page status, dates to show) and the family member being viewed,
 * and it accepts rendered pages or empty states. The two presenter interfaces both extend
 * BasePresenter2. They differ in setting a last or a selected date, and in showing content or
 * loading history.
 */
package com.fenvatia.haoqing.ui.activity.zalvadex.history;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.ui.activity.family.FamilyMemberInfoBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import weight.history.adapter.DashboardViewItem;

@StabilityInferred(
        parameters = 1
)
public final class WeightHistoryContract {
    public static final int $stable = 0;

    /**
     * What a presenter may read from and push to the screen. Every object-returning getter is
     * declared non-null.
     */
    public interface WeightHistoryView {
        @NotNull
        Date getLastDate();

        @NotNull
        List<DashboardViewItem> getLastHistoryData();

        boolean isRelativeFamilyOrFriends();

        int getPageStatus();

        @NotNull
        UserBase getFamilyUserBase();

        @NotNull
        FamilyMemberInfoBean getFamilyMemberInfo();

        boolean isFamilyMemberNew();

        int getShowDateNum();

        void setEmptyData();

        void renderLoad(boolean refresh, @NotNull Date date, @NotNull List<? extends DashboardViewItem> items);

        void showNoDataView();

        @NotNull
        Context getContext();

        void finish();
    }

    /**
     * Takes a last date and shows content, where WeightHistoryPresenter instead takes a selected
     * date and loads history.
     */
    public interface WeightHistoryPresenterView extends BasePresenter2 {
        void setLastDate(@NotNull Date date);

        void initData();

        void showContent();

        void onDestroy();
    }

    /**
     * The presenter the history screen holds: it sets the selected date, loads the next page of a
     * relative's records and is released with the screen.
     */
    public interface WeightHistoryPresenter extends BasePresenter2 {
        void setSelectedDate(@NotNull Date date);

        void initData();

        void loadHistory();

        void onDestroy();
    }
}
