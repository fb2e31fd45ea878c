package app.health4

/** EventBus events of the recipe screens, received by the home recipe cards, the train dashboard and the target home. */
class RecipeHolders {

    /** The recipe in use changed; selected is true when a recipe method (AI custom recipe) was chosen. */
    class SelectionState @JvmOverloads constructor(val selected: Boolean = false)
}
