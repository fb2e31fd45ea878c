/*
 * Declares the presenter and view interfaces of the new target home screen. The presenter takes
 * the user's plan actions: loading, choosing plan type, days and target weight, saving settings,
 * replacing a plan and syncing recommended foods for an event id. The view receives plan data or
 * an error, recommendations and previews, loading state, and success or failure of food sync and
 * recipe changes. Unlike the history presenter, HomePresenter does not extend BasePresenter2.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.home;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fenvatia.haoqing.ui.activity.newtarge.bean.FoodsRecommend;
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetRecommendSportFoodBean;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class NewTargetHomeContract {
    public static final int $stable = 0;
    
    public NewTargetHomeContract() {
        super();
    }
    
    public static abstract interface HomePresenter {
        
        public abstract void loadPlanData();
        
        public abstract void setPlanDays(int days);
        
        /**
         * Carries everything a save needs in one call, so the createAiTarget flag, plan id and day
         * count travel together with sport level and plan type.
         */
        public abstract void savePlanSettings(int sportLevel, int planType, boolean createAiTarget, int planId, int days);
        
        /**
         * The wildcard list lets the presenter read FoodsRecommend elements but not add to the
         * list.
         */
        public abstract void syncFood(@NotNull
        String eventId, @NotNull
        List<? extends FoodsRecommend> foods);
        
        public abstract void selectPlanType(int planType);
        
        public abstract void replacePlan(int planId, int planType, int weeks);
        
        public abstract void updateTargetWeight(int planType, float targetWeight);
    }
    
    public static abstract interface HomeView {
        
        public abstract void refreshPlanData(@NotNull
        NewTargetBean totalPlanBean);
        
        public abstract void getPlanDataError(@NotNull
        String errorMsg);
        
        public abstract void refreshRecommend(@NotNull
        NewTargetRecommendSportFoodBean recommendSportFoodBean);
        
        public abstract void refreshByAcceptExtraFoodRecommend(boolean isSuccess);
        
        public abstract void showSyncLoading(boolean show);
        
        public abstract void syncFood();
        
        public abstract void syncFoodFailure(@NotNull
        String response);
        
        public abstract void useOrChangeRecipe();
        
        /**
         * Marked nullable, so callers must handle the case where the view has no recipe name to
         * report.
         */
        @Nullable
        public abstract String getRecipeName();
        
        public abstract void useOrChangeRecipeFailure(@NotNull
        String response);
        
        public abstract void showPreviewPlan(@NotNull
        NewTargetRecommendSportFoodBean showRecommendBean);
    }
}
