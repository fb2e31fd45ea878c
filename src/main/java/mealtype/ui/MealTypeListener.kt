package mealtype.ui

/** Told the meal type confirmed in MealTypeDialog. */
interface MealTypeListener {
    fun onMealTypeSelect(mealType: Int)
}
