/*
 * Callback that hands over a chosen recipe bean, which may be null.
 */
package app.param;

import com.fenvatia.haoqing.health.recipe.bean.RecipeBean;

import org.jetbrains.annotations.Nullable;

public interface RecipeListener {
  void onRecipeSelected(@Nullable RecipeBean recipeBean);
}
