/*
 * Hilt entry point installed in the activity component, through which the generated component
 * injects the fields of a FoodDetailActivity.
 */
package app.adapter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import com.fenvatia.haoqing.health.diet.detail.FoodDetailActivity;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = FoodDetailActivity.class
)
@GeneratedEntryPoint
public interface FoodDetailSubcomponent {
  void inject(FoodDetailActivity activity);
}
