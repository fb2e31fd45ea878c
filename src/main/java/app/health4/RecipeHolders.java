package app.health4;

import com.fenvatia.haoqing.health.export.RecipeEvents;
import com.fenvatia.haoqing.health.recipe.bean.ActiveRecipeBean;

/**
 * EventBus events of the recipe pages. SelectionState is a subclass of RecipeEvents.SelectionState,
 * so posting it also reaches the subscribers of that name.
 */
public class RecipeHolders {

    /** A recipe was started or changed; the no-argument form is not the AI custom recipe. */
    public static class SelectionState extends RecipeEvents.SelectionState {
        public SelectionState(boolean aiCustom) {
            super(aiCustom);
        }

        public SelectionState() {
            this(false);
        }
    }

    /** The recipe in use, posted sticky before a recipe detail page opens. */
    public static class RecipeHolder {
        private final ActiveRecipeBean recipe;

        public RecipeHolder(ActiveRecipeBean recipe) {
            this.recipe = recipe;
        }

        public ActiveRecipeBean getRecipe() {
            return recipe;
        }
    }
}
