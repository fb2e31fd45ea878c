/*
 * Hosts RecipeListFragment, building it from two intent extras, an enter mode and a needJumpInUse
 * flag; it uses no presenter. It listens for RecipeEvents.SelectionState on the main thread. On
 * that event it finishes itself and reopens the list from the current activity with the same enter
 * mode, which rebuilds the fragment.
 */
package com.fenvatia.haoqing.health.recipe.home

import com.fenvatia.haoqing.ui.ActivityStack
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvatia.haoqing.health.databinding.ActivityRecipeListBinding
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.base.BasePresenter2
import app.health4.RecipeHolders
import app.health4.openRecipeList
import com.fenvatia.haoqing.health.export.RecipeEvents
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util7.StatusBarUtils

@Route(path = "/healthmodule/activity/recipelist")

class RecipeListActivity : BaseMVPViewBindingActivity<BasePresenter2,ActivityRecipeListBinding>(){
    companion object{
        /**
         * Falls back to "其他" when the intent or the extra is missing.
         */
        private  fun readEnterMode(activity: RecipeListActivity): String {
            return activity.intent?.getStringExtra("recipe_enter_mode") ?: "其他"
        }

        private fun readNeedJumpInUse(activity: RecipeListActivity): Boolean {
            return activity.intent?.getBooleanExtra("key_recipe_need_jump_inuse", false) ?: false
        }

    }
    /**
     * Read lazily, so the intent is first read when onCreate builds the fragment.
     */
    private val recipeEnterMode by lazy {
       readEnterMode(this)
    }
    val needJumpInUse by lazy {
        readNeedJumpInUse(this)
    }

    override fun createPresenter(): BasePresenter2? {
        return null
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtils.setFullScreenTransparent(this, true)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val recipeListFragment: RecipeListFragment =
            RecipeListFragment.newInstance(recipeEnterMode, needJumpInUse)
        // replace removes any fragment already in the container, so a recreated activity ends up
        // with one freshly built list fragment.
        supportFragmentManager.beginTransaction().replace(com.fenvatia.scale.R.id.recipe_list_container, recipeListFragment).commit()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getRecipeChangeEvent(event: RecipeEvents.SelectionState) {
        if (!this.isFinishing) {
            // When no current activity is found, the event is ignored and this activity stays
            // open.
            val currentActivity = ActivityStack.getInstance().getCurrentActivity()
            if (currentActivity != null) {
                finish()
                // Only the enter mode is passed on; needJumpInUse is not given to the reopened
                // list here.
                openRecipeList(currentActivity, recipeEnterMode)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters to match the guarded register in onCreate, so the finished activity stops
        // receiving selection events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
