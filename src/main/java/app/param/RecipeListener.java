package app.param;

import com.fenvatia.haoqing.health.recipe.bean.RecipeBean;

import annotations2.l_2;

public interface RecipeListener {
  /**
   * Single abstract method, so a lambda can implement this callback.
   */
  void onRecipeSelected(@l_2 RecipeBean recipeBean);
}
