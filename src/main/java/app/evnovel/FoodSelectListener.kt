package app.evnovel

/** Receives the ids (comma-joined) of the foods picked in [SyncFoodDialogFragment]. */
fun interface FoodSelectListener {
    fun onFoodsSelected(foodIds: String)
}
