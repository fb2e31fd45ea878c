package com.fenvatia.scale.ui.activity.sportsdiet.mvp.component;

import com.fenvatia.scale.ui.activity.sportsdiet.FoodRecommendFragment;
import com.fenvatia.scale.ui.activity.sportsdiet.mvp.module.FoodRecommendModule;

/**
 * The older sport and diet DI component, written from its caller in the form its caller builds it (it stands
 * nowhere): built with a FoodRecommendModule, it injects the food recommendation tab's presenter.
 */
public final class SportsDietComponent {

    private final FoodRecommendModule foodRecommendModule;

    private SportsDietComponent(FoodRecommendModule foodRecommendModule) {
        this.foodRecommendModule = foodRecommendModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(FoodRecommendFragment fragment) {
        fragment.presenter = foodRecommendModule.providePresenter();
    }

    public static final class Builder {
        private FoodRecommendModule foodRecommendModule;

        public Builder foodRecommendModule(FoodRecommendModule module) {
            this.foodRecommendModule = module;
            return this;
        }

        public SportsDietComponent build() {
            return new SportsDietComponent(foodRecommendModule);
        }
    }
}
