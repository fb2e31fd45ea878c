/*
 * Collects the relative endpoint paths of the recipe and AI daily recipe APIs, together with
 * integer type, status and flag codes, in one companion object so callers can reference them as
 * compile-time constants.
 */
package health.recipe.api

class RecipeApiPaths {

    companion object {

        const val HOME_PATH = "targetweight/android/recipe/home.json"

        const val DETAIL_PATH = "targetweight/android/recipe/detail.json"

        const val LIST_PATH = "targetweight/android/recipe/list.json"

        const val LIST_PAGE_PATH = "targetweight/android/recipe/list/page.json"

        const val SWITCH_RECIPE_PATH = "targetweight/android/recipe/switchRecipe.d"

        const val LIST_BY_TAG_PATH = "targetweight/android/recipe/listByTag.json"

        const val LIST_EXECUTION_DAYS_PATH = "targetweight/android/recipe/listExecutionDays.json"

        const val TERMINATE_PATH = "targetweight/android/recipe/terminate.d"

        const val RECOMMEND_CALORY_PATH = "targetweight/android/recipe/recommendCalory.json"

        const val USER_ACTIVE_RECIPE_DETAIL_PATH =
            "targetweight/android/recipe/userActiveRecipe/detail.json"

        const val LATEST_PATH = "targetweight/android/aiDailyRecipe/getLatest.json"

        /**
         * These three paths lack the targetweight/android/ prefix that the surrounding paths
         * carry.
         */
        const val AVAILABLE_TIMES_PATH = "aiDailyRecipe/availableTimes.json"

        const val CREATE_PATH = "aiDailyRecipe/create.d"

        const val GET_BY_CODE_PATH = "aiDailyRecipe/getByCode.json"

        const val SYNC_FOOD_PATH = "targetweight/android/aiDailyRecipe/syncFood2punchcard.d"

        const val RECIPE_TYPE_2 = 2

        const val RECIPE_TYPE_1 = 1

        /**
         * The STATUS and FLAG codes share the values 0 for off and 1 for on, so a bare int does
         * not show which constant it came from.
         */
        const val STATUS_OFF = 0

        const val STATUS_ON = 1

        const val FLAG_OFF = 0

        const val FLAG_ON = 1
    }
}
