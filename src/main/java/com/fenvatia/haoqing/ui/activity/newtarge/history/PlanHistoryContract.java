/*
 * Pairs the presenter and view interfaces of the plan history screen. The presenter can load the
 * history or delete one plan by its id, and the view receives a no-data signal, the list of
 * PlanHistoryBean rows, or a delete outcome with a message.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.history;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class PlanHistoryContract {
    public static final int $stable = 0;
    
    public PlanHistoryContract() {
        super();
    }
    
    public static abstract interface PlanHistoryPresenter extends BasePresenter2 {
        
        public abstract void loadHistory();
        
        public abstract void deleteHistory(int planId);
    }
    
    public static abstract interface PlanHistoryView {
        
        public abstract void showNoData();
        
        /**
         * The wildcard list type lets implementations read PlanHistoryBean elements but not add to
         * the list.
         */
        public abstract void refreshData(@NotNull
        List<? extends PlanHistoryBean> data);
        
        public abstract void deleteHistoryData(boolean isSuccess, @NotNull
        String msg);
    }
}
