package app.adapter;

import annotations.ClassList;
import com.fenvatia.haoqing.health.diet.detail.FoodDetailActivity;
import components.ActivityComponentModule;
import dagger.hilt.codegen.OriginatingElement;
import entrypoint.GeneratedComponentEntryPoint;

/**
 * Entry point whose inject method fills FoodDetailActivity's injected members.
 */
@ClassList(ActivityComponentModule.class)
@OriginatingElement(
    topLevelClass = FoodDetailActivity.class
)
@GeneratedComponentEntryPoint
public interface FoodDetailSubcomponent {
  void inject(FoodDetailActivity activity);
}
